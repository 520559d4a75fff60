package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

import ppcs.sdk.cmd.CMD

/**
 * 时区设置回调
 */
val timeZoneLiveDataProvider: () -> MutableLiveData<CMD.IOCTRL_USER_IPCAM_GET_TIMEZONE.IOTYPE_USER_IPCAM_GET_TIMEZONE_RESP> = {
    MutableLiveData()
}
