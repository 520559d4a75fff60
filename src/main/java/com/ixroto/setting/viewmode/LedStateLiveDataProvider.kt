package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

import ppcs.sdk.cmd.CMD

/**
 * 当前设备灯光开关状态的回调
 */
val ledStateLiveDataProvider: () -> MutableLiveData<CMD.IOCTRL_GET_LED_STATE.IOCTRL_GET_LED_STATE_RESP> = {
    MutableLiveData()
}
