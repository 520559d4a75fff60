/*
 * Lets the user pick which alarm sound a device plays and switch linked alarming on or off,
 * through a radio group and a sound list. Requests go out through SettingViewMode, and results
 * come back on three LiveData streams observed in onDate. Reading the sound list sets the radio
 * buttons. A successful sound change then turns linkage on, and the motion-detect result shows a
 * message. The isLinkAlarm, firstCome and showTip flags are shared between the radio listener and
 * these observers, and deviceInfo must be set before onDate runs for the device to be connected.
 */
package com.ixroto.setting.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.extra.refresh
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.setting.DeviceSettingActivity
import com.ixroto.setting.adapter.SelectAlarmSoundAdapter
import com.ixroto.setting.viewmode.SettingViewMode
import com.beltevik.philips.iot.setting.R
import com.beltevik.philips.iot.setting.databinding.SettingDeviceAlarmSoundSettingFragmentBinding
import java.util.Locale

class DeviceAlarmSoundSettingFragment: BaseFragment<SettingDeviceAlarmSoundSettingFragmentBinding>() {

    private val viewMode by lazy{
        ViewModelProvider(this).get(SettingViewMode::class.java)
    }

    private val adapter by lazy {
        SelectAlarmSoundAdapter()
    }

    var deviceInfo: DeviceInfo? = null

    //是否联动报警
    var isLinkAlarm:Boolean = false

    /**
     * 1-based index of the sound last requested or shown, with 0 until one is chosen.
     */
    private var selectIndex:Int = 0

    //灵敏度
    var sensitivity:Int = 0

    /**
     * Set by openLinkAlarm and cleared by the motion-detect observer once it has shown a message.
     */
    var showTip:Boolean = false

    //首次进入时忽略选中回调
    var firstCome = true

    override fun getViewBind(): SettingDeviceAlarmSoundSettingFragmentBinding {
        return SettingDeviceAlarmSoundSettingFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {

        // Observed once; showTip lets only the first result after a request show a message, and
        // results that arrive while hidden are dropped.
        viewMode.setMotionDetectLiveData.observe(this){
            hindLoading()
            if(this.isHidden || !showTip){
                return@observe
            }
            showTip = false
            if (it.result == 0) {
                showSuccessMsg(getString(com.beltevik.philips.iot.res.R.string.setting_success))
            } else {
                showSuccessMsg(getString(com.beltevik.philips.iot.res.R.string.setting_fail))
            }
        }

        // More than one sound source syncs the radio group to the device's current index, for
        // example num 3 and selectIndex 2 with linkage on checks rb_two; otherwise the activity
        // switches to its alarm fragment instead.
        viewMode.getDeviceAlarmSrcData.observe(this){
            if (this.isHidden) {
                return@observe
            }
            hindLoading()
            if (it.num > 1) {
                alarmSoundSetting(it.selectIndex)
            } else {
                (requireActivity() as DeviceSettingActivity).showDeviceAlarmFragment()
            }
        }

        viewMode.setDeviceAlarmSrcData.observe(this){
            hindLoading()
            // State 0 chains into openLinkAlarm(true), so choosing a sound also enables linkage;
            // if linkage is already on, that call only shows success and sends nothing more.
            if (it.state == 0) {
                openLinkAlarm(true)
            } else {
                showSuccessMsg(getString(com.beltevik.philips.iot.res.R.string.setting_fail))
            }
        }

        // With no deviceInfo the view model is neither given a device nor connected.
        deviceInfo?.let {
            viewMode.deviceInfo = it
            viewMode.connectDev()

        }

    }

    override fun onViewBing()  = binding.run {
        rgLayout.layoutManager = LinearLayoutManager(rgLayout.context, RecyclerView.VERTICAL, false)
        rgLayout.adapter = adapter
        rgLayout.setHasFixedSize(true)

        // List items carry the same 1-based sound index that the radio buttons use.
        adapter.itemClickListener = (object : SelectAlarmSoundAdapter.ItemClickListener {
            override fun onItemClick(item: SelectAlarmSoundAdapter.SoundItem) {
                setAlarmSoundType(item.index)
            }
        })

        initAlarmSoundView()
        getAlarmSoundType()

        Unit
    }

    private fun initAlarmSoundView() {

        binding.rgRecordModeLayout.setOnCheckedChangeListener { group, checkedId ->
            if(firstCome){
                firstCome = false
                return@setOnCheckedChangeListener
            }
            when (checkedId) {
                R.id.rb_close -> {

                    openLinkAlarm(false)
                }
                R.id.rb_one -> {

                    setAlarmSoundType(1)
                }

                R.id.rb_two -> {
                    setAlarmSoundType(2)
                }

                R.id.rb_three -> {

                    setAlarmSoundType(3)
                }

            }
        }

    }

    //开启/关闭联动报警
    private fun openLinkAlarm(isCheck: Boolean) {
        showTip = true
        // An unchanged state sends no device call and reports success at once.
        if(isLinkAlarm == isCheck){
            showSuccessMsg(getString(com.beltevik.philips.iot.res.R.string.setting_success))
            return
        }
        isLinkAlarm = isCheck
        showLoading()

        // Low-power devices take 1 to switch linkage on, other devices take 3, and both take 2 to
        // switch it off; sensitivity is passed through unchanged.
        if(DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType)){
            viewMode.setMotionDetect(if(isLinkAlarm) 1  else 2, sensitivity)
        } else {
            viewMode.setMotionDetect(if(isLinkAlarm) 3 else 2, sensitivity)
        }
    }

    // 获取报警声的类型
    private fun getAlarmSoundType() {
        showLoading()
        viewMode.getAlarmSoundList()
    }

    // 设置警报声
    private fun setAlarmSoundType(index: Int) {
        showLoading()
        selectIndex = index
        viewMode.setAlarmSound(index)
    }

    private fun alarmSoundSetting(currIndex: Int) {
        // With linkage off, rb_close is checked whatever the index; an index outside 1..3 leaves
        // the group as it was.
        if (isLinkAlarm) {
            when (currIndex) {
                1 -> {
                    binding.rbOne.isChecked = true
                }
                2 -> {
                    binding.rbTwo.isChecked = true

                }
                3 -> {
                    binding.rbThree.isChecked = true
                }
            }
        } else {
            binding.rbClose.isChecked = true
        }
    }

    /**
     * Builds one item per source, numbered from 1, for example total 3 with currIndex 2 gives
     * items 1, 2 and 3 with only item 2 selected; Locale.ENGLISH keeps the number in ASCII digits.
     */
    private fun refreshList(total: Int, currIndex: Int) {
        selectIndex = currIndex
        val list = mutableListOf<SelectAlarmSoundAdapter.SoundItem>()
        for (i in 0 until total) {
            val name = String.format(Locale.ENGLISH, getString(com.beltevik.philips.iot.res.R.string.alarm_sound_source_tag), i + 1)
            list.add(SelectAlarmSoundAdapter.SoundItem(name, i + 1, (i + 1) == currIndex))
        }

        adapter.refresh(list)

    }

    private fun setSoundListIndex() {
        // Position i holds sound index i + 1, so only the item matching selectIndex stays
        // selected.
        adapter.data.forEachIndexed { i, item ->
            item.select = i + 1 == selectIndex
        }
        adapter.notifyDataSetChanged()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment is shown again, it queries the device afresh, and the answer
        // reaches the getDeviceAlarmSrcData observer.
        if (!hidden) {
            getAlarmSoundType()
        }
    }

    /**
     * These values match the 1-based indices used by the radio buttons and the list items.
     */
    companion object {
        const val ALARM_SOUND_ONE = 1

        const val ALARM_SOUND_TWO = 2

        const val ALARM_SOUND_THREE = 3
    }

}
