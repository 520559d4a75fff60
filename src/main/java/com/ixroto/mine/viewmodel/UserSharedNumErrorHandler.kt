/*
 * Forwards code and msg unchanged to the error callback, once.
 */
package com.ixroto.mine.viewmodel

suspend inline fun userSharedNumErrorHandler(code:String, msg:String, crossinline error: (String, String) -> Unit) {
    error(code, msg)
}
