package com.ixroto.base.view

import com.ixroto.base.utils.CalenderCallBack
import java.time.LocalDate

/**
 * Connects the day cells of a month calendar to its QnMonthCalender: the cells show its points and
 * its selected day, and a tap selects the day there.
 */
class MonthViewCalenderCallBack(private val calender: QnMonthCalender) : CalenderCallBack {

    override fun isPoint(day: LocalDate): Int = calender.showPoint(day)

    override fun selectFlag(): LocalDate? = calender.selectedDate

    override fun selectDate(date: LocalDate?) {
        calender.selectLocalDate(date)
    }
}
