/*
 * Host hooks: dot visibility per date, the selected date, and tap handling.
 */
package com.ixroto.base.utils

import java.time.LocalDate

interface CalenderCallBack {
    fun isPoint(day: LocalDate): Int
    fun selectFlag(): LocalDate?
    fun selectDate(date: LocalDate?)
}
