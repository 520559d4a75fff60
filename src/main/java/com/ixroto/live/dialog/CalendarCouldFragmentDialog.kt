package com.ixroto.live.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseActivity
import com.ixroto.base.bean.MonthFlg
import com.ixroto.base.utils.MonthScrollCallBack
import com.ixroto.base.view.QnMonthCalender
import com.ixroto.live.viewmode.LiveViewModel
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.base.databinding.MonthCalendarBinding
import com.beltevik.philips.iot.live.R
import com.beltevik.philips.iot.live.databinding.LiveBottomCalendarFragmentBinding
import com.ixroto.base.view.ycDialog.BottomDialogFragment
import com.ixroto.base.view.ycDialog.DialogLocal
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * maxDate defaults to queryDate, so no day after the initial date is offered unless a later
 * maxDate is passed.
 */
class CalendarCouldFragmentDialog(
    local: DialogLocal,
    fragment: Fragment? = null,
    var queryDate:LocalDate,
    private val maxDate:LocalDate = queryDate
) : BottomDialogFragment(local) {

    companion object{
        fun create(
            manager: FragmentManager,
            fragment: Fragment?,
            queryDate:LocalDate = LocalDate.now(),
            maxDate:LocalDate =queryDate,
        ): CalendarCouldFragmentDialog {
            val newInstance= CalendarCouldFragmentDialog(DialogLocal.CENTER,fragment,queryDate,maxDate)
            newInstance.setFragmentManager(manager)
            return newInstance
        }
    }

    private lateinit var liveBottomCalenderBinding: LiveBottomCalendarFragmentBinding
    private lateinit var qnMonthCalender: QnMonthCalender
    private lateinit var calenderBinding: MonthCalendarBinding
    private var year:Int = 0
    private var month:Int = 0
    private val viewMode by  lazy {
        // Shares the LiveViewModel of the given fragment, or of the activity when fragment is
        // null.
        ViewModelProvider(fragment ?:requireActivity())[LiveViewModel::class.java]
    }


    var onSelectDayListener: OnSelectDayListener? = null
    private var isFirstQuery = true
    private var selectDate:LocalDate = queryDate
    /**
     * By default runs the action at once with the same date, with no preloading.
     */
    var preLoadAction: (date:LocalDate, action: (date:LocalDate)-> Unit)->Unit = { date, action ->
        action(date)
    }

    override fun getLayoutRes(): Int = R.layout.live_bottom_calendar_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        liveBottomCalenderBinding = LiveBottomCalendarFragmentBinding.bind(view)
        calenderBinding =liveBottomCalenderBinding.monthCalender
        qnMonthCalender = QnMonthCalender(calenderBinding,queryDate,maxDate,1L)
        qnMonthCalender.setPreLoadAction(preLoadAction)
        qnMonthCalender.setScrollCallBack(object : MonthScrollCallBack{
            override fun scrollEvent(day: LocalDate) {
                LogUtils.e("scroll:"+day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
                // The first scroll event always loads its month, even if it is the month of
                // queryDate.
                if (isFirstQuery){
                    isFirstQuery = false
                    getMonthRecordDay(day)
                    return
               }
               // Only the month number is compared. queryDate then tracks the last month loaded,
               // so scrolling within that month issues no new request.
               if (day.month.value != queryDate.monthValue) {
                   getMonthRecordDay(day)
                   queryDate = day
               }
            }
        })
        qnMonthCalender.setShowBottomShadow(false)
        qnMonthCalender.viewBing()
        qnMonthCalender.setBottomMenuLayoutVisibility(View.VISIBLE)
        qnMonthCalender.setCallBack(object : QnMonthCalender.QnCalenderCallBack {
            override fun onCancel() {
            }

            override fun onSureClick(date: LocalDate) {
            }

            override fun onSelectDay(date: LocalDate) {
                selectDate = date
                LogUtils.e("select:"+selectDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
                onSelectDayListener?.onSelectDayListener(selectDate)
            }

            override fun isPoint(day: LocalDate): Boolean {
                // Entries in monthFlgs must use the "yyyy-MM-dd" form for a day to be marked.
                return  monthDayList.contains(day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
            }

        })
    }

    private fun getMonthRecordDay(date:LocalDate) {
        year = date.year
        month = date.month.value
        val sb = StringBuffer()
        // Zero-pads the month to build a yyyyMM key, e.g. 2024 and 3 give "202403".
        if (month < 10) {
            sb.append("0")
            sb.append(month)
        } else {
            sb.append(month)
        }
        viewMode.getCouldMonthFlg(viewMode.deviceInfo.did,"" + year + sb,{
            buildMonthDayRecordList(it)
            // Reselects queryDate once the day list is rebuilt, after each successful load.
            qnMonthCalender.selectDay(queryDate)
        },{ _:String,msg:String ->
            (requireActivity() as BaseActivity<*>).showErrorMsg(msg)
        }){
        }
    }

    private val monthDayList: ArrayList<String> by lazy {
        arrayListOf()
    }

    /**
     * 获取天记录
     */
    private fun buildMonthDayRecordList(monthFlg: MonthFlg) {
        // Clearing first means only the most recently loaded month's days are marked.
        monthDayList.clear()
        for (i in 0 until monthFlg.monthFlgs.size) {
            monthDayList.add(monthFlg.monthFlgs[i])
        }
    }

    interface OnSelectDayListener {
        fun onSelectDayListener(date: LocalDate)
    }
}
