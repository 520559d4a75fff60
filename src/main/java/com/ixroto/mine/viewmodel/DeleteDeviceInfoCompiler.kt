/*
 * Wraps a plain no-argument callback as a suspend lambda that invokes it.
 */
package com.ixroto.mine.viewmodel

internal inline fun invokeCompiler(crossinline compiler: () -> Unit): suspend () -> Unit =
    { compiler() }
