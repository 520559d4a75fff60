/*
 * Pairs a Ts entry with its image, day and hour-label fields.
 */
package com.ixroto.live.bean

import com.ixroto.base.bean.Ts
import ppcs.sdk.cmd.STimeDay

data class TsItem(val ts: Ts, var tsImg: String, val sTimeDay: STimeDay, var hourTime: String, var nowIsPlay: Boolean = false)
