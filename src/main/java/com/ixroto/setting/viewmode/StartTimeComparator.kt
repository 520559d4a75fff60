/*
 * Orders TimerPlan entries by ascending startTime; plans with equal start times compare as 0.
 */
package com.ixroto.setting.viewmode

import ppcs.sdk.cmd.TimerPlan

/**
 * 通过录制时间进行重新排序
 */
class StartTimeComparator : Comparator<TimerPlan>{
    override fun compare(o1: TimerPlan, o2: TimerPlan): Int {
        return when{
            o1.startTime > o2.startTime -> 1
            o1.startTime < o2.startTime -> -1
            else -> 0
        }
    }
}
