package com.ixroto.base.bean

/**
 * 获取验证码的第一步应答：signKey 原样回传，key 为 AES 加密的签名密钥
 */
data class VerifyCode(
    val signKey: String = "",
    val key: String = ""
)
