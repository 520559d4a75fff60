package com.ixroto.media.helper

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import com.ixroto.base.app.App
import com.ixroto.base.utils.Screen
import com.ixroto.media.bean.Album
import com.ixroto.media.bean.AlbumItem
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale

/**
 * The album's own files: what the app saved with createPicPath/createVideoPath(name, did, false),
 * i.e. picture/<did>/<ms>.jpeg or video/<did>/<ms>.mp4 in the app's external files folder. Newest first.
 */
fun getLocalAlbumByType(isPic: Boolean): List<Album> {
    val root = App.app.getExternalFilesDir(null) ?: App.app.filesDir
    val files = File(root, if (isPic) "picture" else "video").listFiles()
        ?.filter { it.isDirectory }
        ?.flatMap { it.listFiles()?.filter { f -> f.isFile && f.length() > 0 } ?: emptyList() }
        ?: emptyList()
    return files.sortedByDescending { it.nameTime() }
        .map { Album(it.absolutePath, if (isPic) 0 else getVideoDuration(it.absolutePath)) }
}

private fun File.nameTime(): Long = nameWithoutExtension.toLongOrNull() ?: lastModified()

/**
 * Deletes the file and tells the media store that it is gone; true when the file no longer exists.
 */
@JvmName("deleteFileAndUpdateGallery")
fun File.deleteImgAndUpdateGallery(): Boolean = deleteImgAndUpdateGallery(this)

fun deleteImgAndUpdateGallery(file: File): Boolean {
    if (file.exists() && !file.delete()) return false
    MediaScannerConnection.scanFile(App.app, arrayOf(file.absolutePath), null, null)
    return true
}

/**
 * Decodes the picture at this path, scaled down to about the window's width; null if it can't be read.
 */
fun String.getBitmap(activity: Activity): Bitmap? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(this, bounds)
    if (bounds.outWidth <= 0) return null
    val width = Screen.getWindowSize(activity).width.coerceAtLeast(1)
    var sample = 1
    while (bounds.outWidth / (sample * 2) >= width) sample *= 2
    return BitmapFactory.decodeFile(this, BitmapFactory.Options().apply { inSampleSize = sample })
}

/**
 * The video's length in ms, 0 when it can't be read.
 */
fun getVideoDuration(path: String): Long {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(path)
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
    } catch (e: Exception) {
        0
    } finally {
        retriever.release()
    }
}

/**
 * Formats the time (ms) that a file name or plain number holds: ".../picture/<did>/1700000000000.jpeg"
 * and "1700000000000" both give the same text. Unparsable input comes back as it was.
 */
@JvmName("parseDateStrOf")
fun String.parseDateStr(pattern: String): String {
    val ms = substringAfterLast('/').substringBefore('.').toLongOrNull() ?: return this
    return SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(ms))
}

fun parseDateStr(str: String, pattern: String): String = str.parseDateStr(pattern)

/**
 * A "yyyy-MM-dd" day as ms at its local start; 0 when it isn't one.
 */
fun String.parseTimeMillis(): Long = try {
    LocalDate.parse(this).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
} catch (e: Exception) {
    0
}

private fun matches(filter: String?, all: String, test: () -> Boolean): Boolean =
    filter.isNullOrEmpty() || filter.contains(all) || test()

/**
 * The days ("yyyy-MM-dd") that hold items of the chosen device (or of all, when device holds allDev).
 */
fun queryAlbumTime(items: List<AlbumItem>, device: String?, allDev: String): List<String> =
    items.filter { matches(device, allDev) { it.path.contains(device.toString()) } }
        .map { it.path.parseDateStr("yyyy-MM-dd") }
        .distinct()

/**
 * The devices (dids, the folder each file sits in) that hold items of the chosen day (or of all days).
 */
fun queryAlbumDevice(items: List<AlbumItem>, time: String?, allTime: String): List<String> =
    items.filter { matches(time, allTime) { it.path.parseDateStr("yyyy-MM-dd") == time } }
        .mapNotNull { File(it.path).parentFile?.name }
        .distinct()
