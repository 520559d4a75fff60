/*
 * Public, lazily created LiveData shared by all observers of device volume responses.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD

val getDeviceVolumeLiveData by  lazy {
    MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_VOLUME.IOTYPE_USER_IPCAM_GET_VOLUME_RESP>()
}
