package com.ixroto.base.bean

/**
 * 有告警消息的设备
 */
data class WarnDev(
    val did: String = "",
    val devName: String = "",
    val etypeStr: String = "",
    val warnTime: String = ""
)
