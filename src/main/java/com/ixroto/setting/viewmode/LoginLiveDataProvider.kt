package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

import ppcs.sdk.cmd.CMD

/**
 * 监听登录设备的回调
 */
val loginLiveDataProvider: () -> MutableLiveData<CMD.IOCTRL_LOGIN.IOCTRL_DEV_LOGIN> = {
    MutableLiveData()
}
