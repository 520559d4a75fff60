/*
 * Public, lazily created LiveData shared by all observers of battery level responses.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD

val getBatteryLiveData by lazy {
    MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL_RESP>()
}
