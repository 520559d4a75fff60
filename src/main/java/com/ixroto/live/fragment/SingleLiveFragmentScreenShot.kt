/*
 * Finishes a screenshot: clears the host's screenShoting flag, copies the file at path to a
 * picture path built from fileName and the device did, then shows a success message.
 */
package com.ixroto.live.fragment

import com.ixroto.base.extra.copyFileToAnyWhere
import com.ixroto.base.extra.createPicPath
import com.beltevik.philips.iot.res.R

class SingleLiveFragmentScreenShot(private val host: SingleLiveFragment, private val path: String, private val fileName: String) : () -> Unit {
    override fun invoke() {
        host.screenShoting = false
        copyFileToAnyWhere(path, createPicPath(fileName, host.viewMode.deviceInfo.did, false))
        host.showSuccessMsg(host.getString(R.string.shot_success))
    }

}
