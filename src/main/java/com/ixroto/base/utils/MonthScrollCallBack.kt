/*
 * Callback interface that delivers one LocalDate per scroll event.
 */
package com.ixroto.base.utils

import java.time.LocalDate

interface MonthScrollCallBack {
    fun scrollEvent(day: LocalDate)
}
