package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

import ppcs.sdk.cmd.CMD

/**
 * 关的人形侦测或者开的人形侦测的回调
 */
val mainSetPersonDetectDataLiveProvider: () -> MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_SET_PERSON_DETECT_ONOFF_RESP> = {
    MutableLiveData()
}
