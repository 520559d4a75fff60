/*
 * Public, lazily created LiveData shared by all observers of the device network info response.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD

val deviceNetWorkLiveData by lazy {
    MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_IPC_NETWORK_INFO.IOTYPE_USER_IPCAM_GET_IPC_NETWORK_INFO_RESP>()
}
