/*
 * Singleton no-argument callback that performs no action when invoked.
 */
package com.ixroto.live.fragment

/**
 * 获取录像图片时的空回调
 */
object CloudPlayBackFragmentGetTsImg : () -> Unit {

    override fun invoke() {
    }
}
