package com.ixroto.base.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * A counter that ticks on the main thread. After start, the callback gets 1, 2, 3 … one period
 * apart, with the unit given to setTime. A count of -1 ticks until cancel; any other count stops
 * after the tick that reports it.
 */
class CountTime {

    private val handler = Handler(Looper.getMainLooper())
    private var count: Long = -1
    private var period: Long = 1
    private var unit: TimeUnit = TimeUnit.SECONDS
    private var elapsed: Long = 0
    private var running = false
    private var callBack: ((Long, TimeUnit) -> Unit)? = null

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            elapsed++
            val last = count >= 0 && elapsed >= count
            if (last) running = false
            callBack?.invoke(elapsed, unit)
            if (!last && running) handler.postDelayed(this, unit.toMillis(period))
        }
    }

    fun setTime(count: Long, period: Long, unit: TimeUnit) {
        this.count = count
        this.period = period
        this.unit = unit
    }

    fun call(callBack: (Long, TimeUnit) -> Unit) {
        this.callBack = callBack
    }

    /**
     * Starts again from 0; a count already running is restarted.
     */
    fun start() {
        handler.removeCallbacks(tick)
        elapsed = 0
        running = true
        handler.postDelayed(tick, unit.toMillis(period))
    }

    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }

    fun isCountTiming(): Boolean = running
}
