package com.ixroto.base.bean

/**
 * 广告屏蔽设置；adBlockOff "1" 表示已关闭广告
 */
data class AdBlockConfig(
    val adBlockOff: String = "0"
)
