/*
 * Callback that sets the fragment's screenShoting flag back to false without showing any message.
 */
package com.ixroto.live.fragment

/**
 * DoubleLiveFragment重置截图标记
 */
class DoubleLiveFragmentScreenShotReset(private val liveFragment: DoubleLiveFragment) : () -> Unit {

    /**
     * 重置截图标记
     */
    override fun invoke() {
        liveFragment.screenShoting = false
    }
}
