/*
 * Singleton no-argument callback whose invoke does nothing when called.
 */
package com.ixroto.live.fragment

/**
 * 删除录像文件时的空回调
 */
object CloudPlayBackFragmentDeleteTs : () -> Unit {

    override fun invoke() {
    }
}
