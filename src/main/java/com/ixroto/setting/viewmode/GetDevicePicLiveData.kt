/*
 * Public, lazily created LiveData shared by all observers of screen picture responses.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD

/**
 * 获取设备照片的数据
 */
val getDevicePicLiveData by lazy {
    MutableLiveData<CMD.IOTYPE_USER_GET_SCREEN_PIC.IOTYPE_USER_GET_SCREEN_PIC_RESP>()
}
