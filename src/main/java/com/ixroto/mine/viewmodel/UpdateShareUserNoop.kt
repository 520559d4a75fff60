/*
 * A no-argument callback that does nothing when invoked.
 */
package com.ixroto.mine.viewmodel

object UpdateShareUserNoop : () -> Unit {
    override fun invoke() {
    }
}
