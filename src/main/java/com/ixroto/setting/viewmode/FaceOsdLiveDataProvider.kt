package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

import ppcs.sdk.cmd.CMD

/**
 * 获取人脸OSD开关的回调
 */
val faceOsdLiveDataProvider: () -> MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_FACE_OSD_ONOFF.IOTYPE_USER_IPCAM_GET_FACE_OSD_ONOFF_RESP> = {
    MutableLiveData()
}
