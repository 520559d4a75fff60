package com.ixroto.base.bean

/**
 * 按配网 token 查到的预添加设备
 */
data class PreDid(
    val did: String = ""
)
