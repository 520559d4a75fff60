package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

import ppcs.sdk.cmd.CMD

/**
 * 人脸打开开关的回调
 */
val faceLiveDataProvider: () -> MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_FACE_DETECT_ONOFF.IOTYPE_USER_IPCAM_GET_FACE_DETECT_ONOFF_RESP> = {
    MutableLiveData()
}
