package com.ixroto.web

import com.ixroto.base.data.sp.SharedPreferencesUtil
import kotlin.text.Regex

fun handleTkParam(url: String,tkValue:String = SharedPreferencesUtil.getString("token")): String {
    // 定义正则表达式来匹配 tk 或 token 参数
    val tkPattern = Regex("([?&])tk=([^&]*)")
    val tokenPattern = Regex("([?&])token=([^&]*)")

    // 检查 URL 中是否有 tk 或 token 参数
    return when {
        // 如果有其中一个参数，替换为新的 tk 参数
        url.contains(tkPattern) -> url.replace(tkPattern, "$1tk=$tkValue")
        // A token parameter is renamed to tk and keeps its separator, so "a?token=old" becomes
        // "a?tk=v". If tk is present, token is left as it is.
        url.contains(tokenPattern) -> url.replace(tokenPattern, "$1tk=$tkValue")

        // 如果没有参数，添加新的 tk 参数
        else -> {
            // "a?x=1" gains "&tk=v", while "a?" gains only "tk=v".
            when {
                // 如果 URL 中已有 ? 参数，直接在后面加 &tk=xxx
                url.contains("?") && !url.endsWith("?") && !url.endsWith("&") -> {
                    "$url&tk=$tkValue"
                }
                // 如果 URL 中以 ? 或 & 结尾，直接加 tk=xxx
                url.contains("?") -> {
                    "${url}tk=$tkValue"
                }
                // 如果 URL 中没有参数，添加新的 tk 参数
                else -> {
                    "$url?tk=$tkValue"
                }
            }
        }
    }
}
