/*
 * Public, lazily created LiveData shared by all observers of device environment responses.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD

/**
 * 获取设备环境数据
 */
val getEnvironmentData by lazy {
    MutableLiveData<CMD.IOTYPE_GET_ENVIRONMENT.IOTYPE_GET_ENVIRONMENT_RESP>()
}
