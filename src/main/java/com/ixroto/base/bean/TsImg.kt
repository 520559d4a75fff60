package com.ixroto.base.bean

/**
 * 云存储 ts 片段的缩略图地址
 */
data class TsImg(
    val playUrl: String = "",
    val ts: String = "",
    val imgUrl: String = ""
)
