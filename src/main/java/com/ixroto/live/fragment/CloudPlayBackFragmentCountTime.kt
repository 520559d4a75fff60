/*
 * Factory that builds a new CountTime on each call, configured through setTime with -1, 1 and
 * TimeUnit.SECONDS.
 */
package com.ixroto.live.fragment

import com.ixroto.base.utils.CountTime

import java.util.concurrent.TimeUnit

/**
 * 每秒触发一次的计时器
 */
object CloudPlayBackFragmentCountTime : () -> CountTime{

    override fun invoke(): CountTime {
        return CountTime().apply {
            setTime(-1,1,TimeUnit.SECONDS)
        }
    }
}
