/*
 * Completes a screenshot: it clears the loading and in-progress state, builds the device's picture
 * path, crops for one-to-more devices, copies the file there and shows a success message.
 */
package com.ixroto.live.fragment

import com.ixroto.base.extra.copyFileToAnyWhere
import com.ixroto.base.extra.createPicPath
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.ImageCropper
import com.beltevik.philips.iot.res.R as RES_R

private class ScreenShotSaver (
    private val fragment: LocalPlayBackFragment,
    private val fileName: String,
    private val path: String
) : () -> Unit {
    override fun invoke() {
        fragment.hindLoading()
        fragment.screenShoting = false
        val picPath = createPicPath(fileName, fragment.viewMode.deviceInfo.did, false)
        // Only one-to-more device types get the video panel crop; for any other type the file is
        // copied without cropping.
        if (DeviceUtil.isOneToMore(fragment.viewMode.deviceInfo.devType) ) {
            ImageCropper.cropFrameLayout(path, fragment.binding.ipcVideoPanel)
        }
        copyFileToAnyWhere(path, picPath)
        fragment.showSuccessMsg(fragment.getString(RES_R.string.shot_success))
    }
}
