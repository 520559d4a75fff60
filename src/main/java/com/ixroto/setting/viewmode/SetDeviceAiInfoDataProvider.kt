package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

import ppcs.sdk.cmd.CMD

/**
 * 设置AI信息的回调
 */
val setDeviceAiInfoDataProvider: () -> MutableLiveData<CMD.IOTYPE_USER_SET_AI_INFO.IOTYPE_USER_SET_AI_INFO_RESP> = {
    MutableLiveData()
}
