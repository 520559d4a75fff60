/*
 * Drives a month date picker built on a CalendarView inside a view binding. It fills the weekday
 * header and the week-number column, wires the cancel, confirm, shadow and arrow views, and
 * reports choices through QnCalenderCallBack. viewBing must run once after construction to attach
 * listeners and draw the first month; selectDay and selectLocalDate change selectedDate
 * afterwards. Arrow clicks and swipes both go through onScrollEvent, where preLoadAction runs
 * before monthDate, the header text, the arrow states and the week numbers move to the new month.
 */
package com.ixroto.base.view

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.core.view.children
import com.kizitonwose.calendar.core.nextMonth
import com.kizitonwose.calendar.core.previousMonth
import com.kizitonwose.calendar.core.yearMonth
import com.kizitonwose.calendar.view.CalendarView
import com.ixroto.base.extra.setTextContentById
import com.ixroto.base.extra.toMMMMYYYY
import com.ixroto.base.utils.LanguageUtil
import com.ixroto.base.utils.MonthScrollCallBack
import com.ixroto.base.utils.initCalendar
import com.ixroto.base.utils.setupMonthCalendar
import com.beltevik.philips.iot.base.databinding.MonthCalendarBinding
import com.beltevik.philips.iot.res.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields

/**
 * maxDate defaults to the initial selectedDate. minMonthCount is passed to initCalendar and also
 * limits how far back the previous arrow stays enabled.
 */
class QnMonthCalender(
    private val binding: MonthCalendarBinding,
    var selectedDate: LocalDate = LocalDate.now(),
    var maxDate: LocalDate = selectedDate,
    private val minMonthCount: Long = 2
) {

    var callBack: QnCalenderCallBack? = null
    var scrollCallBack: MonthScrollCallBack? = null
    var showBottomShadow: Boolean = true
    /**
     * First day of the month scrolled to. It changes only inside onScrollEvent's continuation, so
     * until the first scroll it stays at today.
     */
    var monthDate: LocalDate = LocalDate.now()
    val monthCalendarView: CalendarView get() = binding.wcvMonthCalendar
    private val mContext: Context get() = binding.root.context
    /**
     * Chosen once at construction, so a later language change does not switch the weekday labels.
     */
    private val weekRes = if (LanguageUtil.getNowLanguage() == "zh" || LanguageUtil.getNowLanguage() == "tc") R.array.week else R.array.week_en
    /**
     * Gets the first day of the target month and a continuation. The default runs the continuation
     * at once; a replacement may delay it, and no scroll state changes until it is called.
     */
    var preLoadAction: (requestDate: LocalDate, action: (requestDate: LocalDate) -> Unit) -> Unit =
        { requestDate, action -> action(requestDate) }

    /**
     * The selected day never shows a dot, and with no callBack set no day does.
     */
    fun showPoint(day: LocalDate) = if (day == selectedDate || callBack?.isPoint(day) != true) GONE else VISIBLE

    fun selectDay(day: LocalDate) {
        selectedDate = day
        binding.llMonthLayout.visibility = VISIBLE
        updateMonthView()
    }

    fun setMonthLayoutVisibility(visibility: Int) {
        binding.llMonthLayout.visibility = visibility
    }

    fun setMonthLayoutBackground(res: Int) {
        binding.llMonthLayout.setBackgroundResource(res)
    }

    fun setBottomMenuLayoutVisibility(visibility: Int) {
        // Inverted: making the bottom menu visible hides the top cancel and confirm views, and any
        // other value shows them.
        binding.tvTopCancel.visibility = if (visibility == VISIBLE) GONE else VISIBLE
        binding.tvTopSure.visibility = if (visibility == VISIBLE) GONE else VISIBLE
    }

    fun viewBing() {
        val week = mContext.resources.getStringArray(weekRes)
        val date = selectedDate.yearMonth.atDay(1)
        setWeekNo(date)
        // Pairs each child with the week entry at the same index, so every child must be a
        // TextView and the array must have at least as many entries as there are children.
        binding.llMonthContainer.root.children.map { it as TextView }.forEachIndexed { index, textView ->
            textView.text = week[index]
        }
        binding.btnCancel.setOnClickListener {
            binding.llMonthLayout.visibility = GONE
            callBack?.onCancel() ?: return@setOnClickListener
        }
        binding.btnSure.setOnClickListener {
            binding.llMonthLayout.visibility = GONE
            onSureBtnClick(selectedDate)
        }

        monthCalendarView.monthScrollListener = {
            onScrollEvent(it.yearMonth)
        }
        binding.ivMonthPre.setOnClickListener {
            onScrollEvent(monthDate.yearMonth.previousMonth)
        }
        binding.ivMonthNext.setOnClickListener {
            onScrollEvent(monthDate.yearMonth.nextMonth)
        }

        binding.vBottomShadow.visibility = if (showBottomShadow) VISIBLE else GONE
        binding.vBottomShadow.setOnClickListener {
            binding.llMonthLayout.visibility = GONE
            callBack?.onCancel() ?: return@setOnClickListener
        }

        binding.vBottomShadow2.visibility = if (showBottomShadow) VISIBLE else GONE
        binding.vBottomShadow2.setOnClickListener {
            binding.llMonthLayout.visibility = GONE
            callBack?.onCancel() ?: return@setOnClickListener
        }
        updateMonthView()
    }

    private fun onScrollEvent(yearMonth: YearMonth) {
        val startMonth = yearMonth.atDay(1)
        // The calendar scrolls to the yearMonth argument, while monthDate, the header, the arrows
        // and the week numbers use whatever date the continuation receives.
        preLoadAction(startMonth) { requestDate ->
            monthDate = requestDate
            monthCalendarView.smoothScrollToMonth(yearMonth)
            upDateMonthCalendarTvDate(monthDate)
            scrollCallBack?.scrollEvent(monthDate)
            setIvMonthEnabled(monthDate)
            setWeekNo(requestDate)
        }
    }

    private fun updateMonthView() {
        maxDate.initCalendar(minMonthCount, 0, selectedDate) {
            monthCalendarView.setupMonthCalendar(
                it.startMonth, it.endMonth,
                selectedDate.yearMonth,
                it.daysOfWeek,
                MonthViewCalenderCallBack(this)
            )
            upDateMonthCalendarTvDate(selectedDate)
            // Passing the field itself gives a month gap of 0. This enables the previous arrow
            // when minMonthCount is at least 1 and disables the next arrow.
            setIvMonthEnabled(maxDate)
        }
    }

    private fun setIvMonthEnabled(maxDate: LocalDate) {
        // Months from the shown month to maxDate, adding 12 when the years differ. With maxDate in
        // March and November shown, (3+12)-11 = 4; with minMonthCount 2 that is above 1, so
        // previous is disabled and next is forced on.
        val num = ((if ((this.maxDate.year - maxDate.year) > 0) (this.maxDate.monthValue + 12) else this.maxDate.monthValue) - maxDate.monthValue).toLong()
        val enabled = num <= minMonthCount - 1
        binding.ivMonthPre.isEnabled = enabled
        // Compares month numbers only, ignoring the year.
        binding.ivMonthNext.isEnabled = maxDate.monthValue != this.maxDate.monthValue
        if (!enabled) {
            binding.ivMonthNext.isEnabled = true
        }
    }

    private fun upDateMonthCalendarTvDate(day: LocalDate) {
        binding.tvDate.text = day.toMMMMYYYY()
    }

    fun selectLocalDate(localDate: LocalDate?) {
        localDate ?: return
        val oldDate = selectedDate
        selectedDate = localDate
        // Both cells are rebound after selectedDate changes, so the old one drops its selection
        // look and its dot is re-evaluated by showPoint.
        monthCalendarView.notifyDateChanged(oldDate)
        monthCalendarView.notifyDateChanged(localDate)
        monthCalendarView.scrollToDate(localDate)
        upDateMonthCalendarTvDate(localDate)
        callBack?.onSelectDay(localDate)
    }

    fun onSureBtnClick(localDate: LocalDate?) {
        localDate ?: return
        callBack?.onSureClick(localDate)
    }

    fun setAllSelectEvent(content: String, action: () -> Unit) {
        binding.llMonthLayout.visibility = GONE
        binding.tvTopSure.setTextContentById(content, 0, true)
        binding.tvTopSure.setOnClickListener {
            action()
        }
    }

    fun setWeekNo(firstDayOfMonth: LocalDate) {
        // Weeks start on Monday, and week 1 is the one containing January 1.
        val weekNo = firstDayOfMonth.get(WeekFields.of(DayOfWeek.MONDAY, 1).weekOfYear())
        // Days beyond the first row, used to decide whether rows 5 and 6 are shown
        var days = firstDayOfMonth.yearMonth.lengthOfMonth() - 7
        // Sunday adds nothing. A 31-day month starting Saturday gives 31-7+6 = 30, above 28, so
        // six rows are shown; a 28-day month starting Sunday gives 21, so four rows are shown.
        if (firstDayOfMonth.dayOfWeek.value != 7) {
            days += firstDayOfMonth.dayOfWeek.value
        }
        if (days <= 21) {
            binding.tvWeekNo5.visibility = GONE
            binding.tvWeekNo6.visibility = GONE
        } else if (days <= 28) {
            binding.tvWeekNo5.visibility = VISIBLE
            binding.tvWeekNo6.visibility = GONE
        } else {
            binding.tvWeekNo5.visibility = VISIBLE
            binding.tvWeekNo6.visibility = VISIBLE
        }
        binding.tvWeek.text = binding.root.resources.getString(R.string.week_tag)
        binding.tvWeekNo1.text = weekNo.toString()
        binding.tvWeekNo2.text = (weekNo + 1).toString()
        binding.tvWeekNo3.text = (weekNo + 2).toString()
        binding.tvWeekNo4.text = (weekNo + 3).toString()
        binding.tvWeekNo5.text = (weekNo + 4).toString()
        binding.tvWeekNo6.text = (weekNo + 5).toString()
    }

    /**
     * onSureClick comes from the confirm button, and onCancel from the cancel button and both
     * shadow views. onSelectDay fires from selectLocalDate, and isPoint decides showPoint.
     */
    interface QnCalenderCallBack {
        fun onSureClick(date: LocalDate)

        fun onCancel()

        fun onSelectDay(day: LocalDate)

        fun isPoint(day: LocalDate): Boolean
    }

}
