package com.ixroto.setting.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.base.extra.safeToInt
import com.ixroto.base.utils.TtfUtil
import com.ixroto.setting.DeviceSettingActivity
import com.ixroto.setting.dialog.PlanRecordTimeSelectDialogFragment
import com.ixroto.setting.viewmode.SettingViewMode
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.res.R
import com.beltevik.philips.iot.setting.databinding.SettingDeviceRecordPlanAddFragmentBinding
import ppcs.sdk.cmd.TimerPlan

/**
 * 增加录像计划或编辑录像计划界面
 */
@SuppressLint("SetTextI18n")
class DeviceRecordPlanAddFragment : BaseFragment<SettingDeviceRecordPlanAddFragmentBinding>() {

    private val viewMode: SettingViewMode by lazy {
        ViewModelProvider(requireActivity())[SettingViewMode::class.java]
    }
    private var startTimeHour = 0
    private var startTimeMin = 0
    private var endTimeHour = 0
    private var endTimeMin = 0

    override fun getViewBind(): SettingDeviceRecordPlanAddFragmentBinding {
        return SettingDeviceRecordPlanAddFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // A result of 0 means success. The list is refreshed and the view returns to the record
        // manager. The loading shown in saveRecordPlan is hidden on both outcomes.
        viewMode.addRecordPlanLiveData.observe(this) {
            hindLoading()
            if (it.result == 0) {
                showSuccessMsg(getString(R.string.setting_success))
                viewMode.getTimeRecordPlanList()
                (requireActivity() as DeviceSettingActivity).showDeviceRecordVideoManagerFragment()
            } else {
                showErrorMsg(getString(R.string.setting_fail))
            }
        }
    }

    override fun onViewBing() {
        (requireActivity() as DeviceSettingActivity).apply {
            // The activity's shared right-hand button is rebound to save this plan each time the
            // view is bound.
            setRightOnClickListener {
                saveRecordPlan()
            }
        }
        binding.llStartTime.setOnClickListener {
            PlanRecordTimeSelectDialogFragment.create(childFragmentManager).apply {
                this.setOnLinkageSelectedListener { obj1, obj2, obj3 ->
                    startTimeHour = obj1.toString().substring(0, 2).safeToInt()
                    startTimeMin = obj2.toString().substring(0, 2).safeToInt()
                    LogUtils.e("startTime:$startTimeHour:$startTimeMin")
                    showTimeSetting()
                }
                setDimAmount(0.5f)
                setCancelOutside(true)
                setWidthMatch(true)
                show()
            }
        }
        binding.llEndTime.setOnClickListener {
            PlanRecordTimeSelectDialogFragment.create(childFragmentManager).apply {
                this.setOnLinkageSelectedListener { obj1, obj2, obj3 ->
                    endTimeHour = obj1.toString().substring(0, 2).safeToInt()
                    endTimeMin = obj2.toString().substring(0, 2).safeToInt()
                    LogUtils.e("endTime:$endTimeHour:$endTimeMin")
                    showTimeSetting()
                }
                setDimAmount(0.5f)
                setCancelOutside(true)
                setWidthMatch(true)
                show()
            }
        }
        // When editing, the fields are prefilled from the selected plan. Otherwise they stay at 0,
        // shown as 00:00.
        viewMode.nowEditPlan?.run {
            startTimeHour = startHour.toInt()
            startTimeMin = startMin.toInt()
            endTimeHour = endHour.toInt()
            endTimeMin = endMin.toInt()
            showTimeSetting()
        }
    }

    private fun showTimeSetting() {
        // getNumStr pads to two digits: 7 gives "07", 13 gives "13".
        binding.tvStartTime.text = "${getNumStr(startTimeHour.toByte())}:${getNumStr(startTimeMin.toByte())}"
        binding.tvEndTime.text = "${getNumStr(endTimeHour.toByte())}:${getNumStr(endTimeMin.toByte())}"
    }

    private fun getNumStr(num: Byte): String {
        return if (num < 10) {
            "0${num.toInt()}"
        } else num.toString()
    }

    private fun saveRecordPlan() {
        if (startTimeHour == -1 || startTimeMin == -1) {
            showErrorMsg(getString(R.string.place_select_start_time))
            return
        }
        if (endTimeHour == -1 || endTimeMin == -1) {
            showErrorMsg(getString(R.string.place_select_end_time))
            return
        }
        // Times are compared as minutes since midnight. For example, 08:30 is 510 and 09:00 is
        // 540, so 08:30–09:00 passes. An equal start and end is rejected, and a plan cannot cross
        // midnight.
        if (startTimeHour * 60 + startTimeMin >= endTimeHour * 60 + endTimeMin) {
            showErrorMsg(getString(R.string.end_time_should_big_start_time))
            return
        }
        val timePlan = TimerPlan().apply {
            startHour = startTimeHour.toByte()
            startMin = startTimeMin.toByte()
            endHour = endTimeHour.toByte()
            endMin = endTimeMin.toByte()
        }
        var isHaved = false
        if (viewMode.nowEditPlan == null) {
            for (timeSetting in viewMode.timerPlanList.orEmpty()) {
                if (isTimeInRange(timePlan, timeSetting)) {
                    isHaved = true
                    break
                }
            }
        } else {
            // An edited plan keeps its own index, so the loop below can skip it.
            timePlan.index = viewMode.nowEditPlan?.index!!
            for (timeSetting in viewMode.timerPlanList.orEmpty()) {
                // Skip the plan being edited, so it is not reported as overlapping itself.
                if (timeSetting.index == timePlan.index) {
                    continue
                }
                if (isTimeInRange(timePlan, timeSetting)) {
                    isHaved = true
                    break
                }
            }
        }
        if (isHaved) {
            showErrorMsg(getString(R.string.this_time_be_haved))
            return
        }
        showLoading()
        if (viewMode.nowEditPlan == null) {
            // A new plan takes the highest index in 0..20 that is not in use. For example, with
            // existing indices 1 and 2 it gets 20. An empty list always gets index 1.
            if (viewMode.timerPlanList?.size ?: 0 > 0) {
                // 取未被已有计划占用的索引编号（最后一个空闲的）
                for (i in 0..20) {
                    var isMatch = false
                    for (j in 0 until viewMode.timerPlanList!!.size) {
                        if (viewMode.timerPlanList!![j].index == i.toByte()) {
                            isMatch = true
                            break
                        }
                    }
                    if (!isMatch) {
                        timePlan.index = i.toByte()
                    }
                }
            } else timePlan.index = 1
        }
        viewMode.addTimeRecordPlan(timePlan)
    }

    private fun isTimeInRange(
        checkTimePlan: TimerPlan,
        timeRange: TimerPlan
    ): Boolean {
        // Both bounds are inclusive, so a plan that only touches an existing plan's start or end
        // still counts as overlapping. Either the new plan starts inside the existing one, or the
        // existing one starts inside the new plan.
        val timeRange1 = timeRange.startTime..timeRange.endTime
        val timeRange2 = checkTimePlan.startTime..checkTimePlan.endTime
        return checkTimePlan.startTime in timeRange1 ||
                timeRange.startTime in timeRange2
    }

    override fun initTypeFace() {
        with(binding){
            //修改字体

            TtfUtil.textByFontType(tvStartTime)
            TtfUtil.textByFontType(tvEndTime)
            TtfUtil.textByFontType(tvEndTimeTitle)
            TtfUtil.textByFontType(tvStartTimeTitle)
        }

    }

    /**
     * Null resets every field to 0. Nothing is redrawn here; onHiddenChanged shows the new values
     * once the fragment is visible.
     */
    fun setPlanTime(timerPlan: TimerPlan? = null) {
        timerPlan?.run {
            startTimeHour = startHour.toInt()
            startTimeMin = startMin.toInt()
            endTimeHour = endHour.toInt()
            endTimeMin = endMin.toInt()
        } ?: kotlin.run {
            startTimeHour = 0
            startTimeMin = 0
            endTimeHour = 0
            endTimeMin = 0
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Redraw on show, since setPlanTime may have changed the fields while the fragment was
        // hidden.
        if (!hidden) {
            showTimeSetting()
        }
    }
}
