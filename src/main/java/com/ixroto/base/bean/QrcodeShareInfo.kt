package com.ixroto.base.bean

/**
 * 二维码分享
 */
data class QrcodeShareInfo(
    var did:String = "",//设备id
    var sign:String = "",//校验签名
    var devId:String = "",
    var fromId:String = "",
    var time:String = "",
    val appId:String = "4",
    var auth:Int = 0//授权类型

)
