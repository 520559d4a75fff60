/*
 * Shows a month calendar in a dialog, built from QnMonthCalender, and passes its events to an
 * OnSelectDayListener. onViewCreated binds the layout, builds the calendar at queryDate and wires
 * the scroll and selection callbacks. It then runs viewCreate. Scroll events report a day when the
 * visible month changes. Selections report the day and whether that day of the month has records.
 * setMonthFlag turns a per-day flag string into monthDayList, which feeds both the point markers
 * and the isPointShow flag. preLoadAction must be set before the view is created, and setMonthFlag
 * only after, because it uses the lateinit calendar.
 */
package com.ixroto.base.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.ixroto.base.utils.MonthScrollCallBack
import com.ixroto.base.view.QnMonthCalender
import com.ixroto.base.view.ycDialog.BottomDialogFragment
import com.ixroto.base.view.ycDialog.DialogLocal
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.base.R
import com.beltevik.philips.iot.base.databinding.BottomCalendarFragmentBinding
import com.beltevik.philips.iot.base.databinding.MonthCalendarBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class CalendarFragmentDialog(local: DialogLocal, nowSelectData: LocalDate = LocalDate.now(), minMonth:Long = 12, ) :
    BottomDialogFragment(local){


    interface OnSelectDayListener{
        fun onScrollEvent(day: LocalDate)
        fun onSelectDayListener(day: LocalDate,isPointShow:Boolean)
    }

    private var minMonthCount:Long = minMonth


    private var queryDate: LocalDate = nowSelectData
    private var selectDate: LocalDate = nowSelectData


    private var isFirstQuery = true


    var onSelectDayListener: OnSelectDayListener? = null

    private lateinit var qnMonthCalender: QnMonthCalender

    private var year = 0
    private var month = 0
    private lateinit var liveBottomCalenderBinding: BottomCalendarFragmentBinding

    lateinit var calenderBinding:MonthCalendarBinding


    private val monthDayList: ArrayList<Int> by lazy { arrayListOf() }

    /**
     * The default hands the day straight to next. onViewCreated copies this value into the
     * calendar, so an assignment made after the view exists does not reach it.
     */
    var preLoadAction: (day: LocalDate, next: (LocalDate) -> Unit) ->Unit = { day, next -> next(day) }



    override fun getLayoutRes(): Int {
        return R.layout.bottom_calendar_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        liveBottomCalenderBinding =  BottomCalendarFragmentBinding.bind(view)
        calenderBinding = liveBottomCalenderBinding.monthCalender
        qnMonthCalender = QnMonthCalender(
            calenderBinding, queryDate, LocalDate.now(), minMonthCount)


        qnMonthCalender.preLoadAction = preLoadAction

        qnMonthCalender.scrollCallBack = (object :MonthScrollCallBack{

            override fun scrollEvent(day: LocalDate) {

                LogUtils.e("scroll:${day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))}")

                // The first scroll is always reported. After that, a day is reported only when its
                // month value differs from queryDate's. For example, with queryDate 2024-03-10, a
                // scroll to 2024-03-20 is ignored. A scroll to 2024-04-01 is reported and becomes
                // the new queryDate.
                if (isFirstQuery){
                    isFirstQuery = false
                    getMonthRecordDay(day)
                    onSelectDayListener?.onScrollEvent(day)
                }else{
                    if (day.month.value != queryDate.monthValue) {
                        getMonthRecordDay(day)
                        onSelectDayListener?.onScrollEvent(day)
                        queryDate = day
                    }
                }
            }

        })


        qnMonthCalender.showBottomShadow = false
        qnMonthCalender.viewBing()
        qnMonthCalender.setMonthLayoutBackground(com.beltevik.philips.iot.res.R.drawable.shape_00000000)
        qnMonthCalender.setBottomMenuLayoutVisibility(View.VISIBLE)

        qnMonthCalender.callBack = (object :QnMonthCalender.QnCalenderCallBack{
            override fun onCancel() {
            }

            override fun onSureClick(day: LocalDate) {
            }

            override fun onSelectDay(day: LocalDate) {
                selectDate = day
                LogUtils.e("select:${day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))}")
                // isPointShow is true only when the day's day-of-month appears in the flag string
                // last passed to setMonthFlag.
                onSelectDayListener?.onSelectDayListener(selectDate,monthDayList.contains(day.dayOfMonth))
            }

            override fun isPoint(day: LocalDate): Boolean {
                // Only the day-of-month is compared, so the list applies to whichever month is
                // shown.
                return monthDayList.contains(day.dayOfMonth)
            }
        })

        viewCreate.invoke()
    }

    fun setMonthFlag(everyDay:String){
        buildMonthDayRecordList(everyDay)
        // Selecting queryDate again after the list is rebuilt lets the calendar pick up the new
        // points.
        qnMonthCalender.selectDay(queryDate)
    }

    private fun getMonthRecordDay(day: LocalDate) {

        year = day.year
        month = day.month.value
    }


    // Each '1' at index i marks day (i + 1) of the month as having records
    private fun buildMonthDayRecordList(everyDay: String) {
        // Clearing first drops the previous month's days. For example, "0110" yields [2, 3].
        monthDayList.clear()

        everyDay.forEachIndexed { index, c ->
            if (c.toString() == "1") {
                monthDayList.add(index + 1)
            }
        }
    }




    /**
     * Runs at the end of onViewCreated, once the calendar and its callbacks exist, so setMonthFlag
     * can be called from here.
     */
    var viewCreate:()->Unit = {

    }

    companion object{
        fun create(manager: FragmentManager,
                   selectData: LocalDate = LocalDate.now(),
                   minMonthCount: Long = 12
        ):CalendarFragmentDialog{
            // The dialog is always created with DialogLocal.CENTER, and it gets the fragment
            // manager before it is returned.
            return CalendarFragmentDialog(local = DialogLocal.CENTER,
                nowSelectData = selectData,minMonth = minMonthCount
            ).also {
                it.setFragmentManager(manager)
            }
        }
    }
}
