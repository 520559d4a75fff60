/*
 * Decodes an image file, keeps one half or one quarter of it as chosen by a CropArea value, and
 * writes the result back over the same file. cropImage checks that the file exists, decodes it,
 * sends the bitmap to one of the private crop helpers through an exhaustive when, and hands the
 * result to saveBitmapToFile. saveBitmapToFile picks the encoding from the file extension.
 * Failures are logged and reported as false. cropFrameLayout does no cropping; it delegates to
 * ViewShotScreen to capture a layout into the path.
 */
package com.ixroto.base.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.widget.FrameLayout
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.io.use

/**
 * @function: //裁剪图片
 * */
object ImageCropper {


    private const val TAG = "--ext ImageCropper"

    /**
     * 方向
     * */
    enum class CropArea {
        /**
         * Each value names the region that is kept; the rest of the image is discarded.
         */
        TOP, BOTTOM, LEFT, RIGHT, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    /**
     * 裁剪图片
     * */
    fun cropImage(imagePath: String, cropArea: CropArea): Boolean {
        val originalFile = File(imagePath)
        if (!originalFile.exists()) {
            Log.e(TAG, "文件不存在：$imagePath")
            return false
        }

        // 解码图片
        val originalBitmap = BitmapFactory.decodeFile(imagePath) ?: run {
            Log.e(TAG, "无法解码图片：$imagePath")
            return false
        }

        // 根据裁剪区域调用对应的私有裁剪方法
        val croppedBitmap = when (cropArea) {
            CropArea.TOP -> cropTop(originalBitmap)
            CropArea.BOTTOM -> cropBottom(originalBitmap)
            CropArea.LEFT -> cropLeft(originalBitmap)
            CropArea.RIGHT -> cropRight(originalBitmap)
            CropArea.TOP_LEFT -> cropTopLeft(originalBitmap)
            CropArea.TOP_RIGHT -> cropTopRight(originalBitmap)
            CropArea.BOTTOM_LEFT -> cropBottomLeft(originalBitmap)
            CropArea.BOTTOM_RIGHT -> cropBottomRight(originalBitmap)
        }

        // 保存裁剪后的图片
        return saveBitmapToFile(croppedBitmap, originalFile)
    }

    /**
     * Passes the layout's own context to the capture call. Nothing is returned, so callers get no
     * success flag.
     */
    fun cropFrameLayout (imagePath: String, layout: FrameLayout) {
        ViewShotScreen.captureFrameLayoutAndSave(layout.context, layout, imagePath)
    }

    /**
     * 保存 Bitmap 到文件
     * */
    private fun saveBitmapToFile(bitmap: Bitmap, file: File): Boolean {
        return try {
            // FileOutputStream truncates the file as it opens, so the image is encoded in memory
            // before the file is opened.
            val format = when (file.extension.lowercase()) {
                "png" -> Bitmap.CompressFormat.PNG
                "webp" -> Bitmap.CompressFormat.WEBP
                else -> Bitmap.CompressFormat.JPEG
            }
            val bytes = ByteArrayOutputStream()
            // When encoding fails, the method returns before the file is opened, so the original
            // file is left untouched.
            if (!bitmap.compress(format, 100, bytes)) {
                Log.e(TAG, "保存失败：${file.absolutePath}")
                return false
            }
            FileOutputStream(file).use { out ->
                bytes.writeTo(out)
            }
            true
        } catch (e: IOException) {
            Log.e(TAG, "保存失败：${file.absolutePath}", e)
            false
        }
    }

    /**
     * 裁剪上半部分
     */
    private fun cropTop(bitmap: Bitmap): Bitmap {
        // Integer division rounds down. A 101-pixel-high image keeps rows 0 to 49.
        val height = bitmap.height / 2
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, height)
    }

    /**
     * 裁剪下半部分
     */
    private fun cropBottom(bitmap: Bitmap): Bitmap {
        val height = bitmap.height / 2
        // y is height minus half: for 101 rows, y = 51 and 50 rows are kept, so row 50 is in
        // neither the top nor the bottom crop.
        return Bitmap.createBitmap(bitmap, 0, bitmap.height - height, bitmap.width, height)
    }

    /**
     * 裁剪左半部分
     */
    private fun cropLeft(bitmap: Bitmap): Bitmap {
        val width = bitmap.width / 2
        return Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.height)
    }

    /**
     * 裁剪右半部分
     */
    private fun cropRight(bitmap: Bitmap): Bitmap {
        val width = bitmap.width / 2
        // Same rounding horizontally. A 101-pixel-wide image keeps columns 51 to 100.
        return Bitmap.createBitmap(bitmap, bitmap.width - width, 0, width, bitmap.height)
    }

    /**
     * 裁剪左上角部分
     */
    private fun cropTopLeft(bitmap: Bitmap): Bitmap {
        val width = bitmap.width / 2
        val height = bitmap.height / 2
        return Bitmap.createBitmap(bitmap, 0, 0, width, height)
    }

    /**
     * 裁剪右上角部分
     */
    private fun cropTopRight(bitmap: Bitmap): Bitmap {
        val width = bitmap.width / 2
        val height = bitmap.height / 2
        return Bitmap.createBitmap(bitmap, bitmap.width - width, 0, width, height)
    }

    /**
     * 裁剪左下角部分
     */
    private fun cropBottomLeft(bitmap: Bitmap): Bitmap {
        val width = bitmap.width / 2
        val height = bitmap.height / 2
        return Bitmap.createBitmap(bitmap, 0, bitmap.height - height, width, height)
    }

    /**
     * 裁剪右下角部分
     */
    private fun cropBottomRight(bitmap: Bitmap): Bitmap {
        val width = bitmap.width / 2
        val height = bitmap.height / 2
        // For a 200×101 image, x = 100, y = 51, and the result is 100×50.
        return Bitmap.createBitmap(bitmap, bitmap.width - width, bitmap.height - height, width, height)
    }
}
