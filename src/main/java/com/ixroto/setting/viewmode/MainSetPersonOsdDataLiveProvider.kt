package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

import ppcs.sdk.cmd.CMD

/**
 * 设置人形OSD开关的回调
 */
val mainSetPersonOsdDataLiveProvider: () -> MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_SET_PERSON_OSD_ONOFF_RESP> = {
    MutableLiveData()
}
