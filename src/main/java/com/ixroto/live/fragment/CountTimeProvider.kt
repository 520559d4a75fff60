/*
 * Builds a new CountTime on each call, configured through setTime with -1 and 200 milliseconds.
 */
package com.ixroto.live.fragment

import com.ixroto.base.utils.CountTime

import java.util.concurrent.TimeUnit

object CountTimeProvider : Function0<CountTime> {
    override fun invoke(): CountTime {
        return CountTime().apply {
            setTime(-1, 200, TimeUnit.MILLISECONDS)
        }
    }
}
