/*
 * Decrypts a shared QR payload with AesUtil, parses it into QrcodeShareInfo, and passes the result
 * or null to a callback.
 */
package com.ixroto.base.bean

import com.google.gson.Gson
import com.ixroto.base.utils.AesUtil

/**
 * 解密二维码分享内容，失败时回调 null
 */
fun String.checkQrcodeShare(action: (qrcodeShareInfo: QrcodeShareInfo?) -> Unit){
    try {
        val data = AesUtil.decrypt(this,"YOUR_AES_KEY_16B")
        action.invoke(Gson().fromJson(data, QrcodeShareInfo::class.java))

    } catch (e: Exception) {
        // Any exception from decryption, parsing or the callback itself lands here and calls
        // action with null.
        action.invoke(null)
    }
}

/**
 * 分享二维码签名
 */
data class QrcodeSign(
    val devId: String = "",
    val sign: String = "",
    val time: String = ""
)
