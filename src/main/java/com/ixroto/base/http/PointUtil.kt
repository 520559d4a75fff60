package com.ixroto.base.http

import com.sdk.debug.LogUtils

/**
 * 广告打点：name 事件名，stage 阶段（1 请求 2 成功 3 展示 4 点击 5 失败），pos 广告位，
 * type 广告类型，ok 结果（"1" 成功 "0" 失败），msg 失败原因。广告服务没有上报地址，只写日志。
 */
object PointUtil {

    fun adPoint(name: String, stage: String, pos: String, type: String, ok: String, msg: String?) {
        LogUtils.e("adPoint name:$name stage:$stage pos:$pos type:$type ok:$ok msg:${msg ?: ""}")
    }
}
