/*
 * Creates a new, value-less MutableLiveData for video-to-device responses on every call, the same
 * type that VideoPhoneCallViewMode exposes as videoCallLiveData.
 */
package com.ixroto.live.viewmode

import androidx.lifecycle.MutableLiveData

import ppcs.sdk.cmd.CMD

internal object VideoCallLiveDataInitializer : Function0<MutableLiveData<CMD.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE_RESP>> {
    override fun invoke() = MutableLiveData<CMD.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE_RESP>()
}
