/*
 * Builds a new CountTime per call, configured through setTime with -1, 200 and
 * TimeUnit.MILLISECONDS.
 */
package com.ixroto.live.fragment

import com.ixroto.base.utils.CountTime

import java.util.concurrent.TimeUnit

object DoubleLiveFragmentCountTime: () -> CountTime {

    /**
     * 返回值
     */
    override fun invoke(): CountTime {
        return CountTime().apply {
            setTime(-1, 200, TimeUnit.MILLISECONDS)
        }
    }
}
