/*
 * Singleton factory that returns a new, empty ArrayList of Ts per call.
 */
package com.ixroto.live.fragment

import com.ixroto.base.bean.Ts

/**
 * 录像ts列表
 */
object CloudPlayBackFragmentM3u8AllTs : () -> ArrayList<Ts>{

    override fun invoke(): ArrayList<Ts> {
        return arrayListOf()
    }
}
