/*
 * Accepts a code and message pair and ignores both, doing nothing.
 */
package com.ixroto.mine.viewmodel

object QueryShareNumNoop : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
    }
}
