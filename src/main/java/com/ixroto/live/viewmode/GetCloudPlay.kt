/*
 * Fills in each segment's type, start second and length, then its offset within its playlist, and
 * hands the record to result synchronously.
 */
package com.ixroto.live.viewmode

import com.ixroto.base.bean.M3u8Record

fun getCloudPlay(record: M3u8Record, result: (M3u8Record) -> Unit) {
    record.records.forEach { m3u8Item ->
        m3u8Item.list.forEach {
            // Character 0 is the type and characters 1–6 are hhmmss; for example, "1083015" gives
            // type 1 and startTime 8*3600+30*60+15 = 30615.
            val type = it.ts.substring(0, 1).toInt()
            val hour = it.ts.substring(1, 3).toInt()
            val min = it.ts.substring(3, 5).toInt()
            val sec = it.ts.substring(5, 7).toInt()
            val startTime = hour * 60 * 60 + min * 60 + sec
            val tslt = it.tslt.toInt()
            it.startTime = startTime
            it.recTime = tslt
            it.type = type
            it.playUrl = m3u8Item.playUrl
        }
    }
    record.records.forEach {
        it.list.forEach { ts1 ->
            var realStartTime = 0
            // Sums the recTime of earlier segments with the same playUrl until one with an equal
            // startTime is reached; for example, lengths 10 and 20 give the third segment 30.
            for (element in it.list) {
                if (ts1.playUrl == element.playUrl) {
                    if (ts1.startTime == element.startTime) {
                        break
                    } else {
                        realStartTime += element.recTime
                    }
                }
            }
            ts1.realStartTime = realStartTime
        }
    }
    result(record)
}
