/*
 * Runs the given action once, inline, and does nothing else.
 */
package com.ixroto.mine.viewmodel

suspend inline fun userSharedNumCompletion(crossinline action: () -> Unit) {
    action()
}
