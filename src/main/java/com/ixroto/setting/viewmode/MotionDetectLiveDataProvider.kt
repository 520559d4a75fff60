package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

import ppcs.sdk.cmd.CMD

/**
 * 设备移动侦测的回调
 */
val motionDetectLiveDataProvider: () -> MutableLiveData<CMD.IOCTRL_USER_IPCAM_GETMOTIONDETECT.IOTYPE_USER_IPCAM_GETMOTIONDETECT_RESP> = {
    MutableLiveData()
}
