/*
 * Shows a month calendar inside a bottom dialog, built centered by create. The caller sets
 * qnCalenderCallBack, selectAllCallBack and preLoadAction on the instance. onViewCreated then
 * binds the layout, builds a QnMonthCalender from queryDate and maxDate, and copies those values
 * into it once, so changes made after the view exists do not reach the calendar.
 */
package com.ixroto.media.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixroto.base.view.QnMonthCalender
import com.beltevik.philips.iot.base.databinding.MonthCalendarBinding
import com.beltevik.philips.iot.media.R
import com.beltevik.philips.iot.media.databinding.MediaAlbumCalendarFragmentBinding
import com.ixroto.base.view.ycDialog.BottomDialogFragment
import com.ixroto.base.view.ycDialog.DialogLocal
import java.time.LocalDate

class AlbumCalendarFragmentDialog(
    local: DialogLocal,
    fragment: Fragment? = null,
    var queryDate: LocalDate,
    private var maxDate: LocalDate = queryDate,
) : BottomDialogFragment(local) {

    private lateinit var calenderBinding: MonthCalendarBinding
    private lateinit var liveBottomCalenderBinding: MediaAlbumCalendarFragmentBinding

    var qnCalenderCallBack: QnMonthCalender.QnCalenderCallBack? = null
    var selectAllCallBack: View.OnClickListener? = null

    override fun getLayoutRes(): Int {
        return R.layout.media_album_calendar_fragment
    }

    private lateinit var qnMonthCalender:QnMonthCalender


    /**
     * The default hands the requested date straight back to the callback with no loading step;
     * replace it before the view is created.
     */
    var preLoadAction: (LocalDate, (LocalDate) -> Unit) -> Unit = { current, callback ->
        callback.invoke(current)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        liveBottomCalenderBinding = MediaAlbumCalendarFragmentBinding.bind(view)
        calenderBinding = liveBottomCalenderBinding.monthCalender

        // The calendar gets queryDate and maxDate as they stand at this moment.
        qnMonthCalender = QnMonthCalender(calenderBinding, queryDate, maxDate)
        qnMonthCalender.preLoadAction = preLoadAction
        qnMonthCalender.showBottomShadow = false
        qnMonthCalender.viewBing()
        qnMonthCalender.setBottomMenuLayoutVisibility(View.VISIBLE)
        qnMonthCalender.callBack = qnCalenderCallBack
        // The top all label is made visible, and its clicks go to selectAllCallBack as it is read
        // at this moment.
        liveBottomCalenderBinding.monthCalender.tvTopAll.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener(selectAllCallBack)
        }
    }

    companion object {
        /**
         * Both dates default at the call, so create(manager, null) gives queryDate and maxDate
         * both equal to today.
         */
        fun create(
            manager: FragmentManager,
            fragment: Fragment?,
            queryDate: LocalDate = LocalDate.now(),
            maxDate: LocalDate = queryDate
        ): AlbumCalendarFragmentDialog {
            return AlbumCalendarFragmentDialog(
                DialogLocal.CENTER,
                fragment,
                queryDate,
                maxDate
            ).apply {
                setFragmentManager(manager)
            }
        }
    }
}
