/*
 * Each call creates a separate, empty MutableLiveData for the work-mode response, so two calls
 * never share observers.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

import ppcs.sdk.cmd.CMD

val workModeLiveDataProvider: () -> MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE.IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE_RESP> = {
    MutableLiveData()
}
