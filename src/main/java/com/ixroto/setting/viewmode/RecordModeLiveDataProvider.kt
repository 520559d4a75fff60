package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

import ppcs.sdk.cmd.CMD

/**
 * 录制模式的回调
 */
val recordModeLiveDataProvider: () -> MutableLiveData<CMD.IOCTRL_IPCAM_GETRECORD.IOTYPE_USER_IPCAM_GETRECORD_RESP> = {
    MutableLiveData()
}
