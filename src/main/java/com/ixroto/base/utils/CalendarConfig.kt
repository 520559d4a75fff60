package com.ixroto.base.utils

import java.time.DayOfWeek
import java.time.YearMonth

/**
 * The months a calendar offers (startMonth to endMonth), the month it opens on and the order of
 * the week days, as initCalendar works them out.
 */
class CalendarConfig(
    val startMonth: YearMonth,
    val endMonth: YearMonth,
    val currentMonth: YearMonth,
    val daysOfWeek: List<DayOfWeek>
)
