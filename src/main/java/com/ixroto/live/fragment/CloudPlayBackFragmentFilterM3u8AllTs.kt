/*
 * Singleton factory that returns a new, empty ArrayList of Ts on every call, so callers never
 * share one list.
 */
package com.ixroto.live.fragment

import com.ixroto.base.bean.Ts

/**
 * 过滤后的ts列表
 */
object CloudPlayBackFragmentFilterM3u8AllTs : () -> ArrayList<Ts>{

    /**
     * 调用
     */
    override fun invoke(): ArrayList<Ts> {
        return arrayListOf()
    }
}
