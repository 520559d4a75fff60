/*
 * Ends a screenshot: clears the host's screenShoting flag, then shows the shot-success message.
 */
package com.ixroto.live.fragment

import com.beltevik.philips.iot.res.R

class ThreeLiveFragmentScreenShotSuccess(private val host: ThreeLiveFragment) : () -> Unit {
    override fun invoke() {
        host.screenShoting = false
        host.showSuccessMsg(host.getString(R.string.shot_success))
    }

}
