package com.ixroto.base.extra

import android.graphics.Bitmap
import com.ixroto.base.app.App
import java.io.File
import java.io.FileOutputStream

/**
 * 本地文件路径：isCache 为 true 时在应用缓存目录，否则在应用的外部文件目录（相册读取这里）。
 * 目录不存在时创建。
 */
fun createLocalFilePath(name: String, dir: String, isCache: Boolean = true): String {
    val root = if (isCache) App.app.cacheDir else (App.app.getExternalFilesDir(null) ?: App.app.filesDir)
    val folder = File(root, dir)
    if (!folder.exists()) {
        folder.mkdirs()
    }
    return File(folder, name).absolutePath
}

/**
 * 设备截图路径：picture/<did>/<name>
 */
fun createPicPath(name: String, did: String, isCache: Boolean = true): String {
    return createLocalFilePath(name, "picture/$did", isCache)
}

/**
 * 设备录像路径：video/<did>/<name>
 */
fun createVideoPath(name: String, did: String, isCache: Boolean = true): String {
    return createLocalFilePath(name, "video/$did", isCache)
}

/**
 * 复制文件，目标已存在时覆盖；成功返回 true
 */
fun copyFileToAnyWhere(fromPath: String, toPath: String): Boolean {
    return try {
        val from = File(fromPath)
        if (!from.exists()) return false
        from.copyTo(File(toPath), true)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * 保存为 JPEG 文件；成功返回 true
 */
fun Bitmap.saveToFile(path: String): Boolean {
    return try {
        val file = File(path)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { compress(Bitmap.CompressFormat.JPEG, 90, it) }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * 保存直播最后一帧，返回路径（保存失败时为空串）
 */
fun Bitmap.saveToCache(did: String): String {
    val path = createLocalFilePath("$did.jpeg", "last_frame")
    return if (saveToFile(path)) path else ""
}
