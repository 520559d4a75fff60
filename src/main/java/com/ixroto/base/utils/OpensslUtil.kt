/*
 * Encrypts strings with RSA using an embedded public key, and encrypts or decrypts strings with
 * AES through AesC using a caller-supplied key. Ciphertext is exchanged as Base64 text. RSA
 * failures during encryption give null, and AES failures give an empty string instead of an
 * exception. aesEncrypt and aesDecrypt undo each other when given the same key.
 */
package com.ixroto.base.utils

import Decoder.BASE64Decoder
import Decoder.BASE64Encoder

import android.util.Base64

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher

import org.openssl.aes.AesC

object OpensslUtil {

    /**
     * Base64 text of an X.509 public key, decoded again on every call.
     */
    private const val RSA_KEY =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAt+867MIrHT3+EBVGTxcQC72m+3zyW8VCGbSAussgtZdIaQGJrovGScrRwlHhipVV79hWB4TWR9rb6KhFwH+eYgB2rUZXSGa2uqx0u/+YC3IT1jZ2YJCrW4wdGEc3aG+QQbld0MhU9P6zi/6gyjzeRVZcOzcHTEiZQ2urZsrRrV4vllbRaK0ceia5CCaOgng54MXCMMMQRj9ublVCBue8jUOSeApDYSENGg0ZhnYWrGrs1dWp2hxVr98QzKM87KYtgyx3J6jGWPLIehtSlJBjJ3SjbGLosZS7UZcCaQzvq3IWzarotZJU+L8kfJft4yCOq5AoF/yJW3xYWn0+A9+YfwIDAQAB"

    /**
     * Key parsing and cipher setup sit outside the try, so errors there are thrown to the caller.
     * PKCS#1 v1.5 padding limits input to the modulus size minus 11 bytes, and longer UTF-8 input
     * fails in doFinal and returns null.
     */
    fun rsaEncrypt(value: String): String? {
        // 获取公钥
        val publicKey = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(RSA_KEY.toByteArray(), Base64.DEFAULT)))

        // 设置公钥
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply {
            init(Cipher.ENCRYPT_MODE, publicKey)
        }
        return try {
            // 加密后的字符串
            Base64.encodeToString(cipher.doFinal(value.toByteArray()), Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun aesEncrypt(data: String, key: String): String {
        return try {
            // Kotlin encodes the string as UTF-8 here.
            val bytes = data.toByteArray()
            val encrypt = AesC.encrypt(bytes, bytes.size, key)
            val encoder = BASE64Encoder()
            // aesDecrypt reads this text back with the matching BASE64Decoder.
            encoder.encode(encrypt)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    fun aesDecrypt(data: String, key: String): String {
        return try {
            val decode = BASE64Decoder()
            val buffer = decode.decodeBuffer(data)
            // The decrypted bytes are read as UTF-8, mirroring the encoding used in aesEncrypt.
            String(AesC.decrypt(buffer, buffer.size, key))
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }
}
