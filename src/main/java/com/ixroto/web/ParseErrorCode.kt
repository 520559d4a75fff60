/*
 * Parses a JSON error body into H5Error and writes its numeric code into the IntRef; malformed
 * input leaves it unchanged.
 */
package com.ixroto.web

import com.google.gson.Gson
import kotlin.jvm.internal.Ref

internal fun parseErrorCode(code: String, responseCode: Ref.IntRef) {
    try {
        val h5Error: H5Error? = Gson().fromJson(code, H5Error::class.java)
        h5Error?.let {
            responseCode.element = Integer.parseInt(it.code)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
