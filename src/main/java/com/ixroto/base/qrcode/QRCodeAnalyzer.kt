/*
 * Decodes QR codes and reports each decoded text through urlCallback. Camera frames go through a
 * native BarcodeDecoder loaded with detection and super-resolution models from the "model" asset
 * folder. Image files go through the ZXing QRCodeReader. encodeQRCode works the other way and
 * draws text as a square two-color bitmap. destroy releases the native decoder once frames are no
 * longer analyzed.
 */
package com.ixroto.base.qrcode

import android.content.Context
import android.graphics.Bitmap

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.internal.utils.ImageUtil

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.sdk.debug.LogUtils

import java.util.EnumMap

import me.devilsen.czxing.code.BarcodeDecoder
import me.devilsen.czxing.code.CodeResult
import me.devilsen.czxing.util.AssetUtil
import me.devilsen.czxing.util.BitmapUtil

class QRCodeAnalyzer(
    private val context: Context,
    private val urlCallback: (url: String) -> Unit
) : ImageAnalysis.Analyzer {

    /**
     * Built on first access, from analyze or destroy; after that the same decoder serves every
     * frame.
     */
    private val opencvQrCodeDecoder by lazy {
        val detectProtoPath = AssetUtil.getAbsolutePath(context, "model", "detect.prototxt")
        val detectCaffePath = AssetUtil.getAbsolutePath(context, "model", "detect.caffemodel")
        val srProtoPath = AssetUtil.getAbsolutePath(context, "model", "sr.prototxt")
        val srCaffePath = AssetUtil.getAbsolutePath(context, "model", "sr.caffemodel")
        LogUtils.e(srCaffePath)
        val decoder = BarcodeDecoder()
        decoder.setDetectModel(detectProtoPath, detectCaffePath, srProtoPath, srCaffePath)
        decoder
    }

    /**
     * 销毁libopencv的二维码识别部分
     */
    fun destroy() {
        opencvQrCodeDecoder.destroy()
    }

    override fun analyze(image: ImageProxy) {
        try {
            // For a 1280×720 frame shortSide is 720, so decodeYUV gets a 720×720 square at 0,0
            // alongside the full 1280×720 frame size.
            val shortSide = Math.min(image.width, image.height)
            val results: List<CodeResult> = opencvQrCodeDecoder.decodeYUV(
                ImageUtil.yuv_420_888toNv21(image),
                0, 0,
                shortSide, shortSide,
                image.width, image.height
            )
            // The callback runs once for each code found, and again on every later frame that
            // still shows it, so receivers can see the same text many times.
            for (qrCodeResult in results) {
                val text = qrCodeResult.text
                urlCallback.invoke(text)
            }
        } catch (e: Exception) {
            // A failed frame is only logged, and analysis goes on with the next frame.
            e.printStackTrace()
        } finally {
            // The ImageProxy is closed in every path, which lets CameraX deliver the next frame;
            // skipping the close stalls analysis.
            image.close()
        }
    }

    fun decodeImage(
        path: String
    ) {
        val bitmap = BitmapUtil.getDecodeAbleBitmap(path)
        try {
            // ARGB pixels are copied row by row with a stride equal to the width, which is the
            // layout RGBLuminanceSource reads.
            val intArray = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(intArray, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, intArray)
            val qrCodeReader = QRCodeReader()
            val result = qrCodeReader.decode(BinaryBitmap(HybridBinarizer(source)))
            val code = result.text
            urlCallback.invoke(code)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including an image with no code, reports an empty string, so the caller
            // hears back once per call.
            urlCallback.invoke("")
        } finally {
            // The bitmap is recycled in every path and must not be used after this method returns.
            bitmap.recycle()
        }
    }

    fun encodeQRCode(
        content: String,
        size: Int,
        foregroundColor: Int,
        backgroundColor: Int
    ): Bitmap? {
        val qrHints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
            put(EncodeHintType.CHARACTER_SET, "utf-8")
            // Level L is the lowest error correction, which leaves the most room for data at a
            // given size.
            put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L)
            put(EncodeHintType.MARGIN, 1) //二维码四周的边距设置
        }
        try {
            val encodeForBitMatrix = MultiFormatWriter().encode(
                content, BarcodeFormat.QR_CODE, size, size, qrHints
            )
            // The buffer is row-major: the module at x=2, y=1 of a size-3 image lands at index
            // 1*3+2 = 5.
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    if (encodeForBitMatrix[x, y]) {
                        //如果编码得BitMatrix中焦点是true，则填充前景色
                        pixels[y * size + x] = foregroundColor
                    } else {
                        // 否则填充后景色
                        pixels[y * size + x] = backgroundColor
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
            return bitmap
        } catch (e: Exception) {
            // Failures while encoding or building the bitmap are logged and fall through to the
            // null return.
            e.printStackTrace()
        }

        return null
    }

}
