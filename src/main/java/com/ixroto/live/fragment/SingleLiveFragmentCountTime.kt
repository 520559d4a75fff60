/*
 * Builds a new CountTime on every call, set through setTime to -1 and 200 in milliseconds.
 */
package com.ixroto.live.fragment

import com.ixroto.base.utils.CountTime
import java.util.concurrent.TimeUnit

object SingleLiveFragmentCountTime : () -> CountTime {
    override fun invoke(): CountTime {
        return CountTime().apply { this.setTime(TimeUnit.MILLISECONDS.toMillis(-1), 200, TimeUnit.MILLISECONDS) }
    }

}
