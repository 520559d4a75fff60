package com.ixroto.live.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseActivity
import com.ixroto.base.utils.MonthScrollCallBack
import com.ixroto.base.view.QnMonthCalender
import com.ixroto.live.viewmode.LiveViewModel
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.base.databinding.MonthCalendarBinding
import com.beltevik.philips.iot.live.databinding.LiveBottomCalendarFragmentBinding
import com.ixroto.base.view.ycDialog.BottomDialogFragment
import com.ixroto.base.view.ycDialog.DialogLocal
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class CalendarFragmentDialog(
    local: DialogLocal,
    fragment: Fragment? = null,
    nowSelectData: LocalDate = LocalDate.now()
) :
    BottomDialogFragment(local) {

    companion object {

        fun create(
            manager: FragmentManager,
            fragment: Fragment?,
            selectData: LocalDate = LocalDate.now()
        ): CalendarFragmentDialog {
            return CalendarFragmentDialog(DialogLocal.CENTER, fragment, selectData).apply {
                manager.apply {
                    setFragmentManager(this)
                }
            }
        }
    }

    private fun getMonthRecordDay(day: LocalDate) {
        year = day.year
        month = day.monthValue
        viewMode.getMonthFlag(year, month, viewMode.getNowChannel())
    }

    override fun getLayoutRes(): Int {
        return com.beltevik.philips.iot.live.R.layout.live_bottom_calendar_fragment
    }

    private lateinit var calenderBinding: MonthCalendarBinding
    private lateinit var liveBottomCalenderBinding: LiveBottomCalendarFragmentBinding
    var onSelectDayListener: OnSelectDayListener? = null


    /**
     * Lazy because requireActivity() only works once the dialog is attached. When a fragment is
     * given, its LiveViewModel is shared instead of the activity's.
     */
    private val viewMode: LiveViewModel by lazy {
        if (fragment == null) {
            ViewModelProvider(requireActivity()).get(
                LiveViewModel::class.java
            )
        } else {
            ViewModelProvider(fragment).get(
                LiveViewModel::class.java
            )
        }
    }
    private lateinit var qnMonthCalender: QnMonthCalender
    private var queryDate: LocalDate = nowSelectData
    private var isFirstQuery = true
    private var selectDate = nowSelectData
    private var year = 0
    private var month = 0
    /**
     * By default the action runs at once. A replacement must still call action(day), or the
     * preload step stops there.
     */
    var preLoadAction: (day: LocalDate, action: (day: LocalDate) -> Unit) -> Unit = { day, action ->
        action(day)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        liveBottomCalenderBinding = LiveBottomCalendarFragmentBinding.bind(view)
        calenderBinding = liveBottomCalenderBinding.monthCalender
        qnMonthCalender = QnMonthCalender(calenderBinding, queryDate)

        qnMonthCalender.setPreLoadAction(preLoadAction)
        qnMonthCalender.apply {
            setScrollCallBack(object : MonthScrollCallBack {
                override fun scrollEvent(day: LocalDate) {
                    LogUtils.e("scroll:${day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))}")
                    // The first scroll event always queries, even for the starting month; after
                    // that a query is sent only when the month value differs from queryDate's.
                    if (isFirstQuery) {
                        isFirstQuery = false
                        getMonthRecordDay(day)
                    } else if (day.month.value != queryDate.monthValue) {
                        getMonthRecordDay(day)
                        // queryDate is moved after the request, so the observer re-selects the
                        // month that was asked for.
                        queryDate = day
                    }

                }
            })
            setShowBottomShadow(false)
            viewBing()
            setMonthLayoutBackground(com.beltevik.philips.iot.res.R.drawable.shape_00000000)
            setBottomMenuLayoutVisibility(View.VISIBLE)
            setCallBack(object : QnMonthCalender.QnCalenderCallBack {
                override fun onSelectDay(day: LocalDate) {
                    selectDate = day
                    LogUtils.e("select:${day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))}")
                    onSelectDayListener?.onSelectDayListener(selectDate)
                }

                override fun onCancel() {
                }

                override fun isPoint(day: LocalDate): Boolean {
                    // Only the day of the month is compared, so monthDayList must hold the days of
                    // the month on screen.
                    return monthDayList.contains(day.dayOfMonth)
                }

                override fun onSureClick(day: LocalDate) {
                }

            })
        }

        setMonthFlagLiveData()
    }

    private val monthDayList by lazy {
        arrayListOf<Int>()
    }

    private fun setMonthFlagLiveData() {
        viewMode.getDeviceExitRecordPlayBackLiveData()
            .observe(this) {
                (requireActivity() as BaseActivity<*>).hindLoading()
                LogUtils.e("month:${it.everyDay}")
                buildMonthDayRecordList(it.everyDay)
                // Re-selecting after the list is rebuilt lets the calendar redraw its record
                // markers for the new month.
                qnMonthCalender.selectDay(queryDate)
            }
    }

    // Each '1' at position i marks day i + 1 of the month as having recordings
    private fun buildMonthDayRecordList(everyDay: String) {
        // Cleared first so days from the previous month's result do not carry over.
        monthDayList.clear()
        everyDay.forEachIndexed { index, _ ->
            if (everyDay[index].toString() == "1") {
                // Example: "0101" gives [2, 4].
                monthDayList.add(index + 1)
            }
        }
    }

    interface OnSelectDayListener {
        fun onSelectDayListener(day: LocalDate)
    }
}
