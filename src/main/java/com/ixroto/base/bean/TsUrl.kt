package com.ixroto.base.bean

/**
 * 云存储片段的下载地址
 */
data class TsUrl(
    val tsUrls: MutableList<String> = ArrayList(),
    val tsUrl: String? = null
)
