package com.ixroto.base.bean

import com.ixroto.base.data.entity.DeviceInfo

/**
 * 四分屏直播的设备列表，以 JSON 在页面间传递
 */
data class LiveDevList(
    val devs: List<DeviceInfo> = ArrayList()
)
