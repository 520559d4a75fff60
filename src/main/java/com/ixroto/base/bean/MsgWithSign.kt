package com.ixroto.base.bean

/**
 * 日历上有消息标记的日期
 */
data class MsgWithSign(
    val did: String = "",
    val msgTime: String = "",
    val msgDate: String = ""
)
