/*
 * Sets up the calendar library's week strip and month grid so that each day cell shows its number,
 * an optional dot and a selection state, all driven by a CalenderCallBack. initCalendar works out
 * the month range, the current month and the ordered weekdays that the two setup functions take.
 * Each setup function installs a day binder, sets the range and scrolls to the current month. On
 * each bind, the binder asks the callback for the dot visibility and the selected date, and a
 * styling routine picks one of three looks and sends taps back to callback.selectDate.
 */
package com.ixroto.base.utils

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.WeekDay
import com.kizitonwose.calendar.core.WeekDayPosition
import com.kizitonwose.calendar.core.atStartOfMonth
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.yearMonth
import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.kizitonwose.calendar.view.WeekCalendarView
import com.kizitonwose.calendar.view.WeekDayBinder
import com.ixroto.base.view.PhilipsTextView
import com.beltevik.philips.iot.base.databinding.MonthCalendarDayItemBinding
import com.beltevik.philips.iot.res.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * The range is built from the receiver's month. With the default counts, a receiver in month M
 * gives M-12 through M+12, which is 25 months, with M as the current month. The config is handed
 * to action synchronously instead of being returned.
 */
fun LocalDate.initCalendar(
    minCount: Long = 12,
    maxCount: Long = 12,
    day: LocalDate? = null,
    action: (CalendarConfig) -> Unit
) {
    // Locale.ENGLISH sets the first day of the week by that locale's rule instead of the device
    // locale, and daysOfWeek lists all seven days starting from it.
    val firstDay = WeekFields.of(Locale.ENGLISH).firstDayOfWeek
    val daysOf = daysOfWeek(firstDay)
    val cYear = yearMonth
    action.invoke(CalendarConfig(cYear.minusMonths(minCount), cYear.plusMonths(maxCount), cYear, daysOf))
}

/**
 * This takes the first day of the week from the default locale, so its order can differ from the
 * list that initCalendar builds.
 */
@UiThread
fun LocalDate.weeks(): List<DayOfWeek> = daysOfWeek()

//设置日码年月日历横排(一周)
@UiThread
fun WeekCalendarView.setupWeekCalendar(
    startMonth: YearMonth,
    endMonth: YearMonth,
    currentMonth: YearMonth,
    daysOfWeek: List<DayOfWeek>,
    callBack: CalenderCallBack
) {
    class WeekDayViewContainer(view: View) : ViewContainer(view) {
        val dayView: PhilipsTextView = MonthCalendarDayItemBinding.bind(view).tvDayItem
        val point: View = MonthCalendarDayItemBinding.bind(view).tvDayPoint

        lateinit var day: WeekDay
    }
    dayBinder = (object : WeekDayBinder<WeekDayViewContainer> {
        override fun create(view: View) = WeekDayViewContainer(view)
        override fun bind(container: WeekDayViewContainer, data: WeekDay) {
            // Only days inside the setup range are active; padding days outside it get no dot and
            // the hidden styling.
            val canClick = data.position == WeekDayPosition.RangeDate
            container.day = data
            // isPoint must return a View visibility constant such as VISIBLE or GONE, because its
            // result is assigned directly.
            container.point.visibility = if (canClick) callBack.isPoint(data.date) else View.GONE
            bindDateWeek(data.date, container.dayView, canClick, callBack)
        }
    })
    // The week view takes dates, so the range is widened to whole months, from the first day of
    // startMonth to the last day of endMonth.
    val startMonths = startMonth.atStartOfMonth()
    val endMonths = endMonth.atEndOfMonth()
    // daysOfWeek.first() sets which day begins each row; an empty list throws
    // NoSuchElementException here.
    setup(startMonths, endMonths, daysOfWeek.first())
    scrollToWeek(currentMonth.atStartOfMonth())
}

//设置日码年月日历竖排(一月)
@UiThread
fun CalendarView.setupMonthCalendar(
    startMonth: YearMonth,
    endMonth: YearMonth,
    currentMonth: YearMonth,
    daysOfWeek: List<DayOfWeek>,
    callBack: CalenderCallBack
) {
    class DayViewContainer(view: View) : ViewContainer(view) {
        val dayView: PhilipsTextView = MonthCalendarDayItemBinding.bind(view).tvDayItem
        val point: View = MonthCalendarDayItemBinding.bind(view).tvDayPoint

        lateinit var day: CalendarDay
    }
    dayBinder = (object : MonthDayBinder<DayViewContainer> {
        override fun create(view: View) = DayViewContainer(view)
        override fun bind(container: DayViewContainer, data: CalendarDay) {
            // Only days of the month being shown are active; the leading and trailing days from
            // neighbouring months get no dot and the hidden styling.
            val canClick = data.position == DayPosition.MonthDate
            container.day = data
            container.point.visibility = if (canClick) callBack.isPoint(data.date) else View.GONE
            bindDateMonth(data.date, container.dayView, canClick, callBack)
        }
    })
    setup(startMonth, endMonth, daysOfWeek.first())
    scrollToMonth(currentMonth)
}

/**
 * Styles a week cell in priority order. The selected date gets the filled highlight with white
 * text, even outside the ten-year window. Next, dates from ten years before today through today
 * get dark text. Everything else, future or older, is greyed and not clickable. Example: tomorrow
 * is active by position but falls into the last branch, so tapping it does nothing.
 */
private fun bindDateWeek(date: LocalDate, dayView: TextView, isSelectable: Boolean, callBack: CalenderCallBack) {
    val today = LocalDate.now()
    dayView.text = if (date == today) dayView.context.getString(R.string.today) else date.dayOfMonth.toString()
    // setOnClickListener makes the view clickable, so the later isClickable = false assignments
    // are what actually block taps and must stay after this line.
    dayView.setOnClickListener { callBack.selectDate(date) }
    if (isSelectable) {
        dayView.isClickable = true
        if (date == callBack.selectFlag()) {
            dayView.setBackgroundResource(R.drawable.shape_0072db_100)
            dayView.setTextColor(dayView.context.getColor(R.color.white))
        } else if (date in today.minusYears(10)..today) {
            dayView.background = null
            dayView.setTextColor(dayView.context.getColor(R.color.color_15191E))
        } else {
            dayView.background = null
            dayView.setTextColor(dayView.context.getColor(R.color.color_C9D2D8))
            dayView.isClickable = false
        }
    } else {
        dayView.isClickable = false
        dayView.setTextColor(dayView.context.getColor(R.color.color_00000000))
        dayView.background = null
    }
}

/**
 * Follows the same rules as bindDateWeek, but the cell always shows the day number, and the
 * selected date gets an outlined drawable with dark text instead of a filled one.
 */
private fun bindDateMonth(date: LocalDate, dayView: TextView, isSelectable: Boolean, callBack: CalenderCallBack) {
    val today = LocalDate.now()
    dayView.text = date.dayOfMonth.toString()
    dayView.setOnClickListener { callBack.selectDate(date) }
    if (isSelectable) {
        dayView.isClickable = true
        if (date == callBack.selectFlag()) {
            dayView.setBackgroundResource(R.drawable.shape_0072db_oval_line)
            dayView.setTextColor(dayView.context.getColor(R.color.color_15191E))
        } else if (date in today.minusYears(10)..today) {
            dayView.background = null
            dayView.setTextColor(dayView.context.getColor(R.color.color_15191E))
        } else {
            dayView.background = null
            dayView.setTextColor(dayView.context.getColor(R.color.color_C9D2D8))
            dayView.isClickable = false
        }
    } else {
        dayView.isClickable = false
        dayView.setTextColor(dayView.context.getColor(R.color.color_00000000))
        dayView.background = null
    }
}
