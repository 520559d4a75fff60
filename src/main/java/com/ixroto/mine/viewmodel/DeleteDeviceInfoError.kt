/*
 * Wraps a two-string callback as a suspend lambda, passing code and message through unchanged.
 */
package com.ixroto.mine.viewmodel

internal inline fun deleteDeviceInfoError(
    crossinline error: (String, String) -> Unit
): suspend (String, String) -> Unit = { code, message -> error(code, message) }
