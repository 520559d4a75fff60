/*
 * Lazily creates a CountTime and configures it with setTime(-1, 1, TimeUnit.SECONDS).
 */
package com.ixroto.live.fragment

import com.ixroto.base.utils.CountTime
import java.util.concurrent.TimeUnit

private val countTime by lazy {
    CountTime().apply { setTime(-1, 1, TimeUnit.SECONDS)}
}
