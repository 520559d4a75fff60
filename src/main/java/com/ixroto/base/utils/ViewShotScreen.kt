/*
 * Captures a FrameLayout into a JPEG with a 16:9 size. captureFrameLayoutAndSave sizes a bitmap
 * from the display and draws the layout's drawing cache into it. Then, 100 ms later on the main
 * thread, it draws the bitmap of each direct TextureView child over the frame and writes the file.
 * targetWidth and targetHeight are shared state: they are set on every capture and read again by
 * the delayed merge and save.
 */
package com.ixroto.base.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.TextureView
import android.view.WindowManager
import android.widget.FrameLayout
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ViewShotScreen {

    private const val TAG = "ScreenShotUtils"
    /**
     * Gates both log helpers. It is off by default.
     */
    var isLoggingEnabled: Boolean = false
    /**
     * Overwritten by calculateTargetDimensions on every capture, so a value set from outside does
     * not reach the bitmap size.
     */
    var targetWidth: Int = 0 // 设置截图宽度
    var targetHeight: Int = 0 // 设置截图高度

    private fun logDebug(message: String) {
        if (isLoggingEnabled) {
            Log.d(TAG, message)
        }
    }

    private fun logError(message: String) {
        if (isLoggingEnabled) {
            Log.e(TAG, message)
        }
    }

    private fun getScreenDimensions(context: Context): Pair<Int, Int> {
        val displayMetrics = DisplayMetrics()
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        logDebug("屏幕宽度: $screenWidth, 屏幕高度: $screenHeight")
        return Pair(screenWidth, screenHeight)
    }

    /**
     * Keeps a 16:9 frame. In landscape the height is the screen height, so 1080 gives a width of
     * 1080*16/9 = 1920. Otherwise the width is the screen width, so 1080 gives a height of
     * 1080*9/16 = 607 after integer division.
     */
    private fun calculateTargetDimensions(context: Context) {
        val (screenWidth, screenHeight) = getScreenDimensions(context)
        val requestedOrientation = context.resources.configuration.orientation
        if (requestedOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            targetHeight = screenHeight
            targetWidth = targetHeight * 16 / 9
        } else {
            targetWidth = screenWidth
            targetHeight = targetWidth * 9 / 16
        }
        logDebug("目标图片宽度: $targetWidth, 高度: $targetHeight")
    }

    fun captureFrameLayoutAndSave(context: Context, frameLayout: FrameLayout, imagePath: String) {
        calculateTargetDimensions(context)

        // Must follow calculateTargetDimensions, which sets the size. A zero width or height would
        // make createBitmap throw.
        val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // The cache is drawn unscaled at the origin, and caching is switched off again right after
        // the draw.
        frameLayout.isDrawingCacheEnabled = true
        frameLayout.buildDrawingCache(true)
        val frameLayoutCache = frameLayout.drawingCache
        if (frameLayoutCache != null) {
            canvas.drawBitmap(frameLayoutCache, 0f, 0f, null)
        }
        frameLayout.isDrawingCacheEnabled = false

        logDebug("开始合成 TextureView 内容")
        waitForTextureViewAndMerge(frameLayout, canvas) {
            saveBitmapToPath(bitmap, imagePath)
        }
    }

    private fun waitForTextureViewAndMerge(frameLayout: FrameLayout, canvas: Canvas, onComplete: () -> Unit) {
        // Returns at once. After 100 ms the TextureView content is merged into the same canvas,
        // and only then is the bitmap saved.
        Handler(Looper.getMainLooper()).postDelayed({
            logDebug("等待渲染完成，开始合成 TextureView 内容")
            mergeTextureViewToBitmap(frameLayout, canvas)
            onComplete()
        }, 100)
    }

    private fun mergeTextureViewToBitmap(frameLayout: FrameLayout, canvas: Canvas) {
        val childCount = frameLayout.childCount
        for (i in 0 until childCount) {
            val child = frameLayout.getChildAt(i)
            // Only direct children are checked, so a TextureView nested deeper is not merged.
            if (child is TextureView) {
                logDebug("发现 TextureView，正在获取其 Bitmap 内容")
                val textureView = child as TextureView
                val bitmap = textureView.bitmap
                if (bitmap != null) {
                    val textureViewRect = Rect(textureView.left, textureView.top, textureView.right, textureView.bottom)
                    logDebug("TextureView 位置信息: $textureViewRect")

                    // The texture frame is stretched over the whole target bitmap, covering what
                    // the drawing cache drew there, and is not placed at textureViewRect.
                    val destRect = Rect(0, 0, targetWidth, targetHeight)
                    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
                    canvas.drawBitmap(scaledBitmap, null, destRect, null)
                    logDebug("TextureView 内容合成到截图中")
                } else {
                    logError("无法获取 TextureView 的 Bitmap")
                }
            }
        }
    }

    private fun saveBitmapToPath(bitmap: Bitmap, imagePath: String) {
        try {
            val file = File(imagePath)
            if (file.exists()) {
                file.delete()
                logDebug("删除旧文件: $imagePath")
            }
            val fos = FileOutputStream(imagePath)
            val resizedBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
            // Saved as JPEG at quality 100. An IOException is only logged, so the caller gets no
            // sign of failure.
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            logDebug("图片保存成功: $imagePath")
        } catch (e: IOException) {
            logError("保存图片失败: ${e.message}")
            e.printStackTrace()
        }
    }
}
