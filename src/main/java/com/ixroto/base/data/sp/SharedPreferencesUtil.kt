/*
 * Wraps one private preference file so callers store values by key alone. Non-empty strings are
 * passed through AesC.encrypt with a fixed password and saved as Base64 text. getString undoes
 * this in reverse order and returns an empty string for any missing, empty or undecodable value.
 * Other types are stored as they are.
 */
package com.ixroto.base.data.sp

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import com.ixroto.base.app.App

import org.openssl.aes.AesC

object SharedPreferencesUtil {

    /**
     * Resolved on first use of the object, so App.app must supply a context by then.
     */
    private var shared: SharedPreferences =
        App.app.getSharedPreferences("qn", Context.MODE_PRIVATE)

    private const val password = "AES_PASSWORD_PLACEHOLDER"

    fun putString(key: String, value: String) {
        // Empty values skip encryption and are saved raw, and getString returns them without
        // decrypting.
        if (value.isNotEmpty()) {
            try {
                val valueBytes = value.encodeToByteArray()
                val valueEncrypt = AesC.encrypt(valueBytes, valueBytes.size, password)
                val valueEncode = Base64.encode(valueEncrypt, Base64.DEFAULT)
                val encrypt = String(valueEncode)
                val editor = shared.edit()
                editor.putString(key, encrypt)
                editor.apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val editor = shared.edit()
            editor.putString(key, value)
            editor.apply()
        }
    }

    fun getString(key: String): String {
        var value = ""
        try {
            val values = shared.getString(key, "") ?: ""
            // Malformed Base64 throws into the catch, which leaves the result as an empty string.
            val decode = Base64.decode(values, Base64.DEFAULT)
            if (values.isNotEmpty()) {
                val decrypt = AesC.decrypt(decode, decode.size, password)
                value = String(decrypt)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    fun putBoolean(key: String, value: Boolean) {
        val editor = shared.edit()
        editor.putBoolean(key, value)
        // commit writes synchronously, unlike the apply used for strings.
        editor.commit()
    }

    fun getBoolean(key: String, value: Boolean = false): Boolean {
        return shared.getBoolean(key, value)
    }

    fun putInt(key: String, value: Int) {
        val editor = shared.edit()
        editor.putInt(key, value)
        editor.commit()
    }

    fun getInt(key: String, value: Int = 0): Int {
        return shared.getInt(key, value)
    }

    fun putLong(key: String, value: Long) {
        val editor = shared.edit()
        editor.putLong(key, value)
        editor.commit()
    }

    fun getLong(key: String): Long {
        return shared.getLong(key, 0)
    }
}
