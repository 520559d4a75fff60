package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

import ppcs.sdk.cmd.CMD

/**
 * 设置报警源的回调
 */
val setDeviceAlarmSrcDataProvider: () -> MutableLiveData<CMD.IOTYPE_USER_SET_ALARM_SRC.IOTYPE_USER_SET_ALARM_SRC_RESP> = {
    MutableLiveData()
}
