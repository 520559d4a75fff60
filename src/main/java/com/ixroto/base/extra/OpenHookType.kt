package com.ixroto.base.extra

/**
 * 文件名：com.ixroto.base.extra.OpenHookType
 * 描述：是否开启钩子类型
 */
object OpenHookType {
    //开启钩子
    const val OPEN_HOOK=1
    //关闭钩子
    const val CLOSE_HOOK=0
}
