package com.ixroto.mine.helper

import android.graphics.Color
import android.widget.ImageView
import com.ixroto.base.qrcode.QRCodeAnalyzer
import com.ixroto.base.utils.Screen

/**
 * Draws content as a black-on-white QR code of size pixels into imageView; a content that cannot
 * be encoded leaves the view empty.
 */
fun createQrCode(
    imageView: ImageView,
    content: String,
    size: Int = Screen.dip2px(imageView.context, 160f)
) {
    val bitmap = QRCodeAnalyzer(imageView.context) {}.encodeQRCode(content, size, Color.BLACK, Color.WHITE)
    imageView.setImageBitmap(bitmap)
}
