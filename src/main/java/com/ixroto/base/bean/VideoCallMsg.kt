package com.ixroto.base.bean

/**
 * 未接听的视频通话消息；id 为空表示没有
 */
data class VideoCallMsg(
    val id: String = "",
    val did: String = "",
    val dsIndex: String = "",
    val dname: String = ""
)
