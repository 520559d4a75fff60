package com.ixroto.base.bean

/**
 * 短信/邮箱验证码校验结果；result 为 "PASS" 表示通过
 */
data class CheckSms(
    val account: String = "",
    val result: String = ""
)
