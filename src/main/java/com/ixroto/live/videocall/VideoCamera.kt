/*
 * Captures camera frames with CameraX, shows them in a preview view and passes them to the view
 * model, either as buffers from H265Encode or as rotated JPEGs. openCamera binds the preview and
 * analysis use cases to the fragment's lifecycle. The analyzer runs on the main thread, sends each
 * frame to dealH265 or dealJpeg depending on isH265, then closes it. Both paths share
 * lastVideoTime, so at most one frame is sent per 100 ms. init should run before frames arrive,
 * because a failed encoder start switches isH265 off.
 */
package com.ixroto.live.videocall

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.internal.utils.ImageUtil
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ixroto.live.viewmode.LiveViewModel
import java.io.ByteArrayOutputStream

/**
 * 将相机预览绑定到生命周期，并且在分析器方法被调用时获取图片数据。
 */
class VideoCamera(val fragment: Fragment,
    val viewModel: LiveViewModel,
    var isH265: Boolean = false
) {
    private val preview by lazy { Preview.Builder().build() }

    private var nowCameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
    private val imageAnalysis by lazy {
        // YUV_420_888 is the format ImageUtil.yuvImageToJpegByteArray converts from. The 240x320
        // target matches the encoder size in init, but CameraX treats it as a hint and may pick
        // the nearest supported size.
        ImageAnalysis.Builder().setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
            .setTargetResolution(Size(240, 320)).build()
    }

    private val h265Encode by lazy {
        H265Encode()
    }

    lateinit var cameraPreview: PreviewView

    /**
     * Time in milliseconds of the last frame sent. 0 means nothing has been sent yet, so the first
     * frame always passes the throttle.
     */
    private var lastVideoTime = 0L
    /**
     * Frame sequence number for the encoded path. It is pre-incremented, so the first buffer gets
     * 1; the JPEG path always sends 0.
     */
    private var count = 0
    fun init() {
        h265Encode.init(240, 320)
        // If the encoder cannot start, isH265 becomes false and frames fall back to the JPEG path.
        try {
            h265Encode.startEnCode()
        } catch (e: Exception) {
            e.printStackTrace()
            isH265 = false
        }

    }

    fun openCamera() {
        preview.setSurfaceProvider(cameraPreview.surfaceProvider)
        // The ImageProxy is closed after every frame, whether or not it was sent, because CameraX
        // delivers no further frames until the current one is closed.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(fragment.requireContext()), {
            if (isH265) {
                dealH265(it)
            } else {
                dealJpeg(it)
            }
            it.close()
        })
        // get() blocks until the camera provider future completes.
        val cameraProvider = ProcessCameraProvider.getInstance(fragment.requireContext()).get()
        cameraProvider.bindToLifecycle(fragment, nowCameraSelector, preview, imageAnalysis)
    }

    /**
     * Unbinds all use cases and binds again through openCamera, so the new selector, the surface
     * provider and the analyzer are all set again.
     */
    fun switchCamera() {
        if (nowCameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
            nowCameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        } else {
            nowCameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
        }
        val cameraProvider = ProcessCameraProvider.getInstance(fragment.requireContext()).get()
        cameraProvider.unbindAll()
        openCamera()
    }

    fun closeCamera() {
        val cameraProvider = ProcessCameraProvider.getInstance(fragment.requireContext()).get()
        cameraProvider.unbindAll()
    }


    /**
     * Every frame is converted to JPEG at quality 100 and rotated -90 degrees for the front camera
     * or 90 for the back, before the throttle check decides whether to encode it.
     */
    private fun dealH265(imageProxy: ImageProxy?) {
        imageProxy?.image?.let {
            val bitmapBuffer = ImageUtil.yuvImageToJpegByteArray(
                imageProxy, Rect(0, 0, imageProxy.width, imageProxy.height), 100, 0
            )
            val matrix = Matrix()
            if (nowCameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
                matrix.postRotate(-90F)
            } else {
                matrix.postRotate(90F)
            }
            val bitmap = BitmapFactory.decodeByteArray(bitmapBuffer, 0, bitmapBuffer.size)
            val newBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
            )
            val currentTime = System.currentTimeMillis()
            // Example: frames at 1000, 1050 and 1110 ms send only the first and the third, since
            // 1050 is less than 100 ms after 1000.
            if (lastVideoTime == 0L) {
                lastVideoTime = currentTime
                val bufferList = h265Encode.bitmapToH265(newBitmap, System.nanoTime())
                dealH265VideoData(bufferList)
            } else if (currentTime - lastVideoTime >= 100) {
                lastVideoTime = currentTime
                val bufferList = h265Encode.bitmapToH265(newBitmap, System.nanoTime())
                dealH265VideoData(bufferList)
            }
            newBitmap.recycle()

        }
    }

    private fun dealH265VideoData(bufferList: List<ByteArray>) {
        bufferList.forEach {
            // The last byte of each encoded buffer selects the frame command
            val p7 = it[it.lastIndex]
            // If isH265() is true, a last byte of 0x01 maps to 17 and any other value to 18.
            // Otherwise the codes are 1 and 2.
            val cmd: Int
            cmd = if (h265Encode.isH265()) {
                if (p7 == 0x01.toByte()) 17 else 18
            } else {
                if (p7 == 0x01.toByte()) 1 else 2
            }
            viewModel.writeVideoDate(it, cmd, ++count)
        }

    }


    /**
     * Uses the same throttle as dealH265, but converts to JPEG only for frames that pass it.
     */
    private fun dealJpeg(imageProxy: ImageProxy) {
        val currentTime = System.currentTimeMillis()
        if (lastVideoTime == 0L) {
            lastVideoTime = currentTime
            val bitmapBuffer = ImageUtil.yuvImageToJpegByteArray(
                imageProxy, Rect(0, 0, imageProxy.width, imageProxy.height), 100, 0
            )
            dealVideoData(bitmapBuffer)
        } else if (currentTime - lastVideoTime >= 100) {
            val bitmapBuffer = ImageUtil.yuvImageToJpegByteArray(
                imageProxy, Rect(0, 0, imageProxy.width, imageProxy.height), 100, 0
            )
            lastVideoTime = currentTime
            dealVideoData(bitmapBuffer)
        }
    }

    /**
     * Decodes the JPEG, rotates it to match the lens, then compresses it again at quality 35 and
     * sends it with command 4.
     */
    private fun dealVideoData(byteArray: ByteArray){
        val matrix = Matrix()
        if (nowCameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
            matrix.postRotate(-90F)
        } else {
            matrix.postRotate(90F)
        }
        val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        val newBitmap = Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
        )
        val by = ByteArrayOutputStream()

        newBitmap.compress(Bitmap.CompressFormat.JPEG, 35, by)
        viewModel.writeVideoDate(
            by.toByteArray(), 4, 0
        )

        bitmap.recycle()
        newBitmap.recycle()
    }

    /**
     * Only stops the encoder; releasing the camera is done by closeCamera.
     */
    fun destroy() {
        h265Encode.stopEnCode()
    }
}
