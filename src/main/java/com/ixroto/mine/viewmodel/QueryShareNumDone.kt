/*
 * A callback that takes no arguments and does nothing when invoked.
 */
package com.ixroto.mine.viewmodel

object QueryShareNumDone : () -> Unit {
    override fun invoke() {
    }
}
