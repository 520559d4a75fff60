/*
 * Singleton no-argument callback whose invoke has an empty body.
 */
package com.ixroto.live.fragment

/**
 * 云台操作的空回调
 */
object DoubleLiveFragmentPtzAction : () -> Unit {

    override fun invoke() {

    }
}
