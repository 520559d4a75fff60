/*
 * Screenshot success callback that clears screenShoting first, then shows the shot_success message
 * on the fragment.
 */
package com.ixroto.live.fragment

import com.beltevik.philips.iot.res.R

/**
 * DoubleLiveFragment截图成功
 */
class DoubleLiveFragmentScreenShotSuccess(private val liveFragment: DoubleLiveFragment) : () -> Unit {

    /**
     * 截图成功
     */
    override fun invoke() {
        liveFragment.apply {
            screenShoting = false
            showSuccessMsg(getString(R.string.shot_success))
        }
    }
}
