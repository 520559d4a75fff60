/*
 * Shows a month calendar inside a dialog and passes its date limits, callback and preload hook on
 * to a QnMonthCalender. create builds the dialog and attaches the fragment manager. Callers then
 * set the callback and preload action through the setters. The calendar itself is built in
 * onViewCreated, which copies the current query date, maximum date, callback and preload action
 * into it. Values changed on the dialog after that point are not passed to the calendar.
 */
package com.ixroto.news.dialog

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.ixroto.base.view.QnMonthCalender
import com.beltevik.philips.iot.base.databinding.MonthCalendarBinding
import com.beltevik.philips.iot.news.R
import com.beltevik.philips.iot.news.databinding.NewsCalendarDialogBinding
import com.ixroto.base.view.ycDialog.BottomDialogFragment
import com.ixroto.base.view.ycDialog.DialogLocal

import java.time.LocalDate

class CalendarFragmentDialog(
    local: DialogLocal,
    fragment: Fragment? = null,
    private var queryDate: LocalDate,
    private var maxDate: LocalDate = queryDate,
) : BottomDialogFragment(local) {
    companion object {
        fun create(
            manager: FragmentManager,
            fragment: Fragment?,
            queryDate: LocalDate = LocalDate.now(),
            maxDate: LocalDate = queryDate,
        ): CalendarFragmentDialog {
            // Although the class extends BottomDialogFragment, the factory places the dialog at
            // DialogLocal.CENTER.
            val dlg = CalendarFragmentDialog(DialogLocal.CENTER, fragment, queryDate, maxDate)
            dlg.setFragmentManager(manager)
            return dlg
        }
    }

    private var qnCalenderCallBack: QnMonthCalender.QnCalenderCallBack? = null
    /**
     * The default hook does no preloading: it calls the continuation straight away with the same
     * date. A replacement can do its work first and then call the continuation.
     */
    private var preLoadAction: (LocalDate, (LocalDate) -> Unit) -> Unit = { date, doSomeThing -> doSomeThing(date) }
    private lateinit var newsCalendarDialogBinding: NewsCalendarDialogBinding
    private lateinit var calenderBinding: MonthCalendarBinding
    private lateinit var qnMonthCalender: QnMonthCalender

    override fun getLayoutRes(): Int = R.layout.news_calendar_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        newsCalendarDialogBinding = NewsCalendarDialogBinding.bind(view)
        calenderBinding = newsCalendarDialogBinding.monthCalender
        // maxDate defaults to queryDate, so unless a later limit is given, the query date is also
        // the latest date allowed.
        qnMonthCalender = QnMonthCalender(calenderBinding, queryDate, maxDate)
        qnMonthCalender.showBottomShadow = false
        qnMonthCalender.viewBing()
        qnMonthCalender.setBottomMenuLayoutVisibility(View.VISIBLE)
        // Fields are copied by value here, so the callback and preload action must be set before
        // the view is created.
        qnMonthCalender.callBack = qnCalenderCallBack
        qnMonthCalender.preLoadAction = preLoadAction
    }

    fun getQueryDate(): LocalDate {
        return queryDate
    }

    fun setQueryDate(queryDate: LocalDate) {
        // After onViewCreated this changes only the stored date, not the calendar already on
        // screen.
        this.queryDate = queryDate
    }

    fun getQnCalenderCallBack(): QnMonthCalender.QnCalenderCallBack? {
        return qnCalenderCallBack
    }

    fun setQnCalenderCallBack(qnCalenderCallBack: QnMonthCalender.QnCalenderCallBack?) {
        this.qnCalenderCallBack = qnCalenderCallBack
    }

    fun getPreLoadAction(): (LocalDate, action: (LocalDate) -> Unit) -> Unit {
        return preLoadAction
    }

    /**
     * Takes effect only if called before onViewCreated copies the hook into the calendar.
     */
    fun setPreLoadAction(preLoadAction: (LocalDate, action: (LocalDate) -> Unit) -> Unit) {
        this.preLoadAction = preLoadAction
    }
}
