package com.ixroto.live.fragment

import com.ixroto.base.utils.CountTime

import java.util.concurrent.TimeUnit

private object CountTimeProvider : () -> CountTime {
    /**
     * Each call returns a fresh CountTime, never a shared one.
     */
    override fun invoke(): CountTime {
        return CountTime().also {
            it.setTime(-1, 200, TimeUnit.MILLISECONDS)
        }
    }
}
