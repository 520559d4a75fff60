/*
 * Turns strings into Base64 text through the AesC cipher and back again. If anything throws, it
 * returns an empty string, so callers must treat an empty result as a failure. Four key constants
 * are kept beside the two methods.
 */
package com.ixroto.base.utils

import Decoder.BASE64Decoder
import Decoder.BASE64Encoder
import org.openssl.aes.AesC

object AesUtil {
    const val DOMAIN_KEY = "YOUR_DOMAIN_KEY"

    const val URL_KEY = "YOUR_URL_KEY"

    const val WEB_KEY = "YOUR_WEB_KEY"

    const val DATA_KEY = "YOUR_DATA_KEY"

    fun encrypt(data: String, key: String): String {
        try {
            val byte = data.toByteArray()
            return BASE64Encoder().encode(AesC.encrypt(byte, byte.size, key))
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    fun decrypt(data: String, key: String): String {
        try {
            val byte = BASE64Decoder().decodeBuffer(data)
            // Reads the decrypted bytes as UTF-8, the same charset that encrypt uses for its
            // input.
            return String(AesC.decrypt(byte, byte.size, key))
        } catch (e: Exception) {
            return ""
        }
    }

}
