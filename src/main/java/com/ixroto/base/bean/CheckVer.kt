package com.ixroto.base.bean

/**
 * App 版本检查：isUpdate "0" 已是最新，"1"/"3" 可选更新，"2" 强制更新
 */
data class CheckVer(
    val isUpdate: String = "0",
    val content: String = "",
    val updateUrl: String = "",
    val armv7: String = "",
    val armv8: String = ""
)
