/*
 * Holds one lazily created, package-internal LiveData shared by all observers of the device's WiFi
 * access point list.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD

/**
 * 获取设备WIFI的信息数据
 */
internal val deviceWifiApListLiveData by lazy {
    MutableLiveData<CMD.IOTYPE_USER_IPCAM_LISTWIFIAP.IOTYPE_USER_IPCAM_LISTWIFIAP_RESP>()
}
