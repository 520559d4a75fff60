package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

import ppcs.sdk.cmd.CMD

/**
 * 获取人形侦测开关的回调
 */
val mainGetPersonDetectDataLiveProvider: () -> MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_GET_PERSON_DETECT_ONOFF_RESP> = {
    MutableLiveData()
}
