/*
 * Wraps a callback in a new no-argument lambda that simply invokes it.
 */
package com.ixroto.mine.viewmodel

internal inline fun delShareUserResult(crossinline result: () -> Unit): () -> Unit = { result() }
