/*
 * Edits the protection schedule of one weekday and can copy it to other weekdays. It shares an
 * activity-scoped SettingViewMode holding selectDetailIndex, selectProtectionList (per-hour values
 * for the day being edited) and protectionBean (the per-day lists). Hours picked in the schedule
 * view are written as 15 or 0 through the open and close buttons. Saving builds commitList and
 * sends it with setProtection, and the setProtectionLiveData observer stores it and leaves on
 * success. onHiddenChanged rebuilds the view state each time the fragment is shown again.
 */
package com.ixroto.setting.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.setting.DeviceSettingActivity
import com.ixroto.setting.view.ScheduleDayLineEdit
import com.ixroto.setting.viewmode.SettingViewMode
import com.beltevik.philips.iot.res.R
import com.beltevik.philips.iot.setting.databinding.SettingDeviceProtectionDetailFragmentBinding
import ppcs.sdk.cmd.Protection

class DeviceProtectionSettingDetailFragment :
    BaseFragment<SettingDeviceProtectionDetailFragmentBinding>() {

    /**
     * Scoped to the activity, so the selected day and schedule lists are the same objects other
     * fragments of that activity see.
     */
    private val viewMode: SettingViewMode by lazy {
        ViewModelProvider(requireActivity()).get(SettingViewMode::class.java)
    }

    /**
     * Handed by reference to the schedule view through setSelList; the open and close handlers
     * read its entries as indices into viewMode.selectProtectionList.
     */
    private val selectList by lazy {
        ArrayList<Int>()
    }

    /**
     * Snapshot of every value in selectProtectionList, given to the schedule view as its per-hour
     * state and rebuilt on each buildScheduleDayUI.
     */
    private val enableTimeList by lazy {
        ArrayList<Int>()
    }

    private val buttonList by lazy {
        ArrayList<Button>()
    }

    /**
     * Kept after a commit so that, on success, a copy of the submitted schedules becomes
     * protectionBean.protectionList (the next commit clears this list).
     */
    private val commitList = ArrayList<ArrayList<Protection>>()

    override fun getViewBind() = SettingDeviceProtectionDetailFragmentBinding.inflate(layoutInflater)

    override fun onViewBing() {
        buildScheduleDayUI()

        // Adding order fixes index 0 as sun through 6 as sat; selectDetailIndex and the commitList
        // positions in commitProtection use the same indices.
        buttonList.add(binding.sun)
        buttonList.add(binding.mon)
        buttonList.add(binding.tue)
        buttonList.add(binding.wednes)
        buttonList.add(binding.thurs)
        buttonList.add(binding.fri)
        buttonList.add(binding.sat)

        (requireActivity() as DeviceSettingActivity).setTitleStr(buttonList[viewMode.selectDetailIndex].text.toString())

        // Must run after buttonList is filled, since it indexes it by selectDetailIndex.
        selectButtonStatus()

        bindOpenAndCloseListener()

        viewMode.setProtectionLiveData.observe(this) {
            hindLoading()
            if (it.result == 0) {
                // ArrayList(commitList) copies only the outer list, so the stored day lists are
                // the same objects commitList held; a later commitList.clear() leaves them intact.
                viewMode.protectionBean?.protectionList = ArrayList(commitList)
                viewMode.getProtectionLiveData.postValue(viewMode.protectionBean)
                showSuccessMsg(getString(R.string.setting_success))
                requireActivity().onBackPressed()
            } else {
                showSuccessMsg(getString(R.string.setting_fail))
            }
        }

        binding.tvSave.setOnClickListener {
            commitProtection()
        }
    }

    private fun bindOpenAndCloseListener() {
        // Marks each index in selectList as 15 in the shared list and the view, then flips the
        // checkboxes so only close stays clickable.
        binding.open.setOnClickListener {
            if (selectList.size > 0) {
                selectList.forEach { id ->
                    viewMode.selectProtectionList?.get(id)?.value = 15
                }
            }

            binding.rightSchedule.enableSelectedHours(15)

            showOpenAndClose(true)
        }

        binding.close.setOnClickListener {
            if (selectList.size > 0) {
                selectList.forEach { id ->
                    viewMode.selectProtectionList?.get(id)?.value = 0
                }
            }

            binding.rightSchedule.disableSelectedHours()

            showOpenAndClose(false)
        }
    }

    /**
     * Example: editing Monday with Wednesday and Friday toggled gives selectAllList [3, 5];
     * commitList takes the day lists from protectionBean, and lists 3 and 5 are emptied and
     * refilled with selectProtectionList's entries. Because addAll copies references, clearing
     * commitList[it] empties the same list object protectionBean holds. The !! throws if
     * protectionBean or its list is null.
     */
    private fun commitProtection() {
        showLoading()

        // Days whose buttons are toggled on get the current day's schedule copied to them
        val selectAllList = ArrayList<Int>()
        buttonList.forEach {
            // A non-null tag means the day was toggled on as a copy target.
            if(it.tag != null){
                selectAllList.add(buttonList.indexOf(it))
            }
        }

        commitList.clear()
        if(selectAllList.size > 0){
            commitList.addAll(viewMode.protectionBean?.protectionList!!)

            selectAllList.forEach {
                commitList[it].clear()
                commitList[it].addAll(viewMode.selectProtectionList!!)
            }

            viewMode.setProtection(commitList)
        }else{
            commitList.addAll(viewMode.protectionBean?.protectionList!!)
            viewMode.setProtection(commitList)
        }
    }

    /**
     * Resets every day to enabled and grey; the click listener switches the tag between null and 1
     * together with the colours. Tags are not cleared here but on hide.
     */
    private fun selectButtonStatus() {
        buttonList.forEach {
            it.isEnabled = true

            it.setTextColor(requireContext().getColor(R.color.color_666666))
            it.setBackgroundResource(R.drawable.shape_666666_line_4)

            it.setOnClickListener {
                if (it.tag == null) {
                    it.tag = 1

                    (it as Button).setTextColor(requireContext().getColor(R.color.color_1bc7cf))
                    it.setBackgroundResource(R.drawable.shape_1bc7cf_line_4)
                } else {
                    it.tag = null

                    (it as Button).setTextColor(requireContext().getColor(R.color.color_666666))
                    it.setBackgroundResource(R.drawable.shape_666666_line_4)
                }
            }
        }

        // The day being edited is greyed out and disabled, so it cannot become its own copy
        // target.
        buttonList[viewMode.selectDetailIndex].isEnabled = false
        buttonList[viewMode.selectDetailIndex].setTextColor(requireContext().getColor(R.color.color_d9d9d9))
        buttonList[viewMode.selectDetailIndex].setBackgroundResource(R.drawable.shape_d9d9d9_line_4)
    }

    private fun buildScheduleDayUI() {
        selectList.clear()
        enableTimeList.clear()

        viewMode.selectProtectionList?.forEach {
            enableTimeList.add(it.value)
        }

        binding.rightSchedule.setSelList(selectList)
        binding.rightSchedule.setHoursOfDayEnableList(enableTimeList)
        binding.rightSchedule.setOnSelHourChangeListener(object :
            ScheduleDayLineEdit.OnSelHourChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onSelHourChange(hours: List<Int>, touchTopPos: Int) {
                binding.hintContainer.visibility = View.GONE
                binding.bubble.visibility = View.GONE

                binding.bubble.setTriangleOffset(touchTopPos + 10 * 3 + binding.rightSchedule.getOneHourHeight())

                if (hours.isNotEmpty()) {
                    val startTime = hours[0]
                    // Treats hours as a run starting at hours[0]: [9, 10] gives start 9, end 11
                    // and the text "09:00 - 11:00".
                    val endTime = hours.size + startTime

                    if (startTime < 10) {
                        if (endTime < 10) {
                            binding.selectTime.text =
                                "0" + startTime + ":" + "00" + " - 0" + endTime + ":" + "00"
                        } else {
                            binding.selectTime.text =
                                "0" + startTime + ":" + "00" + " - " + endTime + ":" + "00"
                        }
                    } else {
                        // A start of 10 or more means the end is at least 11, so neither side
                        // needs a leading zero.
                        binding.selectTime.text =
                            startTime.toString() + ":" + "00" + " - " + endTime + ":" + "00"
                    }

                    // Any disabled hour in the selection offers "open", otherwise "close"
                    var status = 0
                    // status ends as 0 if any selected hour is 0 or missing, since the loop stops
                    // at the first zero.
                    for (time in hours) {
                        status = viewMode.selectProtectionList?.get(time)?.value ?: 0

                        if(status == 0){
                            break
                        }
                    }

                    // With any zero hour the close action runs and sets every selected hour to 0;
                    // if all are non-zero the open action sets them to 15.
                    if (status == 0) {
                        // callOnClick runs the listener at once and writes the values, so the
                        // selection is set to the state that the check images then show.
                        binding.close.callOnClick()

                        showOpenAndClose(false)
                    } else {
                        binding.open.callOnClick()

                        showOpenAndClose(true)
                    }
                }
            }

            // Nothing happens when a drag ends.
            override fun onSelHourEnd() {
            }
        })
    }

    /**
     * Disables the button matching the current state, so only the opposite action can be clicked.
     */
    private fun showOpenAndClose(open: Boolean) {
        if (open) {
            binding.open.isEnabled = false
            binding.close.isEnabled = true
            binding.open.setImageResource(R.mipmap.ic_cb_select)
            binding.close.setImageResource(R.mipmap.ic_cb_no_select)
        } else {
            binding.open.isEnabled = true
            binding.close.isEnabled = false
            binding.open.setImageResource(R.mipmap.ic_cb_no_select)
            binding.close.setImageResource(R.mipmap.ic_cb_select)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Rebuilds from the view model because selectDetailIndex and selectProtectionList may have
        // changed while hidden.
        if (!hidden) {
            buildScheduleDayUI()
            selectButtonStatus()

            binding.hintContainer.visibility = View.VISIBLE
            binding.bubble.visibility = View.GONE
        }else{
            // Clears the copy targets, so the next show starts with no days toggled.
            buttonList.forEach {
                it.tag = null
            }
        }
    }

    /**
     * Intentionally empty; all setup happens in onViewBing.
     */
    override fun onDate(mInstanceState: Bundle?) {
    }
}
