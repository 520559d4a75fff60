/*
 * Each invoke returns a fresh, unset LiveData for device-info responses; this object caches no
 * instance.
 */
package com.ixroto.live.viewmode

import androidx.lifecycle.MutableLiveData

import ppcs.sdk.cmd.CMD

object DeviceInfoLiveData : () -> MutableLiveData<CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP> {
    override fun invoke(): MutableLiveData<CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP> =
        MutableLiveData<CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP>()
}
