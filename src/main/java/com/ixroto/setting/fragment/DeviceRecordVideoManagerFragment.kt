/*
 * Shows a device's video recording mode and its list of timed recording plans, and lets the user
 * change the mode, add and edit plans, and delete them. All device traffic goes through a
 * SettingViewMode owned by the host activity. onViewBing wires the list, radio group and buttons,
 * then requests the mode and plans. onDate handles the four LiveData replies. nowRecordMode
 * mirrors the device's mode so that checking a radio button from a reply doesn't send that mode
 * back to the device.
 */
package com.ixroto.setting.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.base.BaseFragment
import com.ixroto.base.utils.TtfUtil
import com.ixroto.setting.DeviceSettingActivity
import com.ixroto.setting.adapter.PlanListAdapter
import com.ixroto.setting.viewmode.SettingViewMode
import com.beltevik.philips.iot.setting.R
import com.beltevik.philips.iot.setting.databinding.SettingDeviceRecordVideoFragmentBinding
import ppcs.sdk.cmd.TimerPlan

class DeviceRecordVideoManagerFragment :
    BaseFragment<SettingDeviceRecordVideoFragmentBinding>() {
    /**
     * Scoped to the activity, so the plan add fragment opened from here shares this instance and
     * its nowEditPlan.
     */
    private val viewMode by lazy {
        ViewModelProvider(requireActivity())[SettingViewMode::class.java]
    }
    private val adapter by lazy {
        PlanListAdapter()
    }

    // Plan awaiting the device's delete response
    private var willDeleteRecordPlan: TimerPlan? = null
    override fun getViewBind(): SettingDeviceRecordVideoFragmentBinding {
        return SettingDeviceRecordVideoFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Starts at 0, which matches none of the mode codes, so any first radio selection counts as a
     * change.
     */
    private var nowRecordMode = 0


    override fun onDate(savedInstanceState: Bundle?) {
        // nowRecordMode is set before a button is checked, so the checked-change listener sees no
        // change and returns without sending a mode or showing loading.
        viewMode.getRecordModeLiveData.observe(this) {
            hindLoading()
            nowRecordMode = it.recordType
            when (it.recordType) {
                CLOSE_RECORD_TYPE -> {
                    binding.rbCloseRecord.isChecked = true
                }
                ALARM_RECORD_TYPE -> {
                    binding.rbAlarmRecord.isChecked = true
                }
                ALL_RECORD_TYPE -> {
                    binding.rbAllRecord.isChecked = true
                }
                PLAN_RECORD_TYPE -> {
                    binding.rbPlanRecord.isChecked = true
                }
            }
        }
        viewMode.setRecordModeLiveData.observe(this) {
            hindLoading()
            // A result of 0 means success. Any other value shows the failure message but keeps the
            // radio selection.
            if (it.result != 0) {
                showErrorMsg(
                    getString(com.beltevik.philips.iot.res.R.string.setting_fail)
                )
            }
        }
        viewMode.getRecordPlanListLiveData.observe(this) {
            adapter.addData(it.timerPlans)
        }
        viewMode.deleteRecordPlanLiveData.observe(this) {
            hindLoading()
            if (it.result == 0) {
                showSuccessMsg(
                    getString(com.beltevik.philips.iot.res.R.string.del_success)
                )
                if (willDeleteRecordPlan != null) {
                    // The list is then fetched again, so it matches what the device now holds.
                    adapter.delete(willDeleteRecordPlan!!)
                }
                viewMode.getTimeRecordPlanList()
            } else {
                showErrorMsg(
                    getString(com.beltevik.philips.iot.res.R.string.del_fail)
                )

            }
        }
    }


    override fun onViewBing() {

        binding.rvRecordPlanList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRecordPlanList.adapter = adapter
        // onItemClick stores the plan in nowEditPlan to edit it, while the add button below clears
        // it to create a new one.
        adapter.itemClickListener = (object : PlanListAdapter.ItemClickListener {
            override fun onDeleteClick(timerPlan: TimerPlan) {
                showConfirmDialog(
                    getString(com.beltevik.philips.iot.res.R.string.place_sure_delete),
                    {
                        showLoading()
                        // Loading stays visible until deleteRecordPlanLiveData replies.
                        viewMode.deleteTimeRecordPlan(timerPlan)
                        willDeleteRecordPlan = timerPlan
                    }
                )
            }

            override fun onItemClick(timerPlan: TimerPlan) {
                viewMode.nowEditPlan = timerPlan
                (requireActivity() as DeviceSettingActivity).showDeviceRecordPlanAddFragment(
                    timerPlan
                )
            }

        })
        // Only onChanged is overridden, so the title follows full data-set changes but not
        // item-range notifications.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                binding.llRecordPlanTitle.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
            }
        })

        // Only send a new mode to the device when it differs from the current one
        binding.rgRecordModeLayout.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_close_record) {
                binding.llRecordTimeListLayout.visibility = View.GONE
                if (nowRecordMode == CLOSE_RECORD_TYPE) {
                    return@setOnCheckedChangeListener
                }
                viewMode.setRecordMode(CLOSE_RECORD_TYPE)
                nowRecordMode = CLOSE_RECORD_TYPE
            } else if (checkedId == R.id.rb_all_record) {
                binding.llRecordTimeListLayout.visibility = View.GONE
                if (nowRecordMode == ALL_RECORD_TYPE) {
                    return@setOnCheckedChangeListener
                }
                viewMode.setRecordMode(ALL_RECORD_TYPE)
                nowRecordMode = ALL_RECORD_TYPE
            } else if (checkedId == R.id.rb_alarm_record) {
                binding.llRecordTimeListLayout.visibility = View.GONE
                if (nowRecordMode == ALARM_RECORD_TYPE) {
                    return@setOnCheckedChangeListener
                }
                viewMode.setRecordMode(ALARM_RECORD_TYPE)
                nowRecordMode = ALARM_RECORD_TYPE
            } else if (checkedId == R.id.rb_plan_record) {
                binding.llRecordTimeListLayout.visibility = View.VISIBLE
                if (nowRecordMode == PLAN_RECORD_TYPE) {
                    return@setOnCheckedChangeListener
                }
                viewMode.setRecordMode(PLAN_RECORD_TYPE)
                nowRecordMode = PLAN_RECORD_TYPE
            }
            // Reached only after a new mode has been sent. setRecordModeLiveData hides the loading
            // again.
            showLoading()

        }
        binding.rlAddRecordPlan.setOnClickListener {
            viewMode.nowEditPlan = null
            (requireActivity() as DeviceSettingActivity).showDeviceRecordPlanAddFragment(null)
        }
        // Runs once the listeners are in place, so the first replies update the prepared views.
        getRecordMode()
    }

    private fun getRecordMode() {
        // Both replies call hindLoading, but only the mode reply is certain to. The plan list
        // observer doesn't touch loading.
        showLoading()
        viewMode.getRecordMode()
        viewMode.getTimeRecordPlanList()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshes the mode and plans each time the fragment is shown again, such as after
        // returning from the plan add fragment.
        if (!hidden) {
            getRecordMode()
        }
    }

    override fun initTypeFace() {
        // Applies the shared font to each text label and radio button.
        binding.tvRecordModeHint.let {
            TtfUtil.textByFontType(it)
        }
        binding.tvAddRecordPlanHint.let {
            TtfUtil.textByFontType(it)
        }
        binding.tvAddRecordPlanTitle.let {
            TtfUtil.textByFontType(it)
        }
        binding.tvRecordPlanTitle.let {
            TtfUtil.textByFontType(it)
        }
        binding.rbAlarmRecord.let {
            TtfUtil.textByFontType(it)
        }
        binding.rbAllRecord.let {
            TtfUtil.textByFontType(it)
        }
        binding.rbCloseRecord.let {
            TtfUtil.textByFontType(it)
        }
        binding.rbPlanRecord.let {
            TtfUtil.textByFontType(it)
        }
    }

    /**
     * Mode codes passed to setRecordMode and compared with recordType in replies. Any other
     * recordType leaves the radio group as it was.
     */
    companion object {
        const val CLOSE_RECORD_TYPE = 16
        const val ALARM_RECORD_TYPE = 17
        const val ALL_RECORD_TYPE = 18
        const val PLAN_RECORD_TYPE = 19
    }

}
