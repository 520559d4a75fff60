package com.ixroto.base.bean

/**
 * 分享用户
 */
data class ShareUser(
    val username:String = "",
    val email:String = "",
    val phone:String = "",
    var auth:String = "",
    val sharedId:String = "",
)
