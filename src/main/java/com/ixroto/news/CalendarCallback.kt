/*
 * Forwards month-calendar events to the playback activity: tapping a day closes the dialog,
 * selects that date and loads its messages, and the activity's view model decides which days get a
 * dot marker.
 */
package com.ixroto.news

import com.ixroto.base.view.QnMonthCalender
import com.ixroto.news.dialog.CalendarFragmentDialog
import java.time.LocalDate

class CalendarCallback(
    private val dialog: CalendarFragmentDialog,
    private val activity: DeviceNewsPlayBackActivity
) : QnMonthCalender.QnCalenderCallBack {
    override fun onSelectDay(day: LocalDate) {
        dialog.dismiss()
        activity.selectWeekDayDate(day)
        activity.getMsgByDate(day)
    }

    override fun isPoint(day: LocalDate): Boolean {
        return activity.viewMode.isPoint(day)
    }

    /**
     * Cancel and confirm clicks are ignored; only tapping a day acts.
     */
    override fun onCancel() {

    }

    override fun onSureClick(day: LocalDate) {

    }
}
