package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

import ppcs.sdk.cmd.CMD

/**
 * 布防计划的回调
 */
val protectionLiveDataProvider: () -> MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_MDPLAN.IOTYPE_USER_IPCAM_GET_MDPLAN_RESP> = {
    MutableLiveData()
}
