package com.ixroto.base.bean

/**
 * 单个设备的 AI 权益
 */
data class AiSr(
    val did: String = ""
)
