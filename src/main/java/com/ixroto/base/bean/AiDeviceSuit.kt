package com.ixroto.base.bean

/**
 * 设备 AI 权益套餐
 */
data class AiDeviceSuit(
    val list: List<AiSr> = ArrayList()
)
