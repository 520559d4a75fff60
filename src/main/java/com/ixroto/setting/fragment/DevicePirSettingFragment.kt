/*
 * Shows a motion-detect switch and a two-level sensitivity choice, built from the motionDetect
 * object cached in the activity-shared SettingViewMode. Turning the switch on, or picking a level,
 * calls setMotionDetect. Its first argument is 1 when motionDetect.channel is 1 and 2 otherwise,
 * and its second is the level; turning the switch off sends 0, 0. After each send the cached
 * sensitivity is updated at once, so rebuilding the view reflects it. The view is rebuilt on every
 * unhide, and the result observer hides loading and reports success or failure.
 */
package com.ixroto.setting.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.setting.DeviceSettingActivity
import com.ixroto.setting.viewmode.SettingViewMode
import com.beltevik.philips.iot.setting.databinding.SettingDevicePirSettingFragmentBinding

class DevicePirSettingFragment : BaseFragment<SettingDevicePirSettingFragmentBinding>() {

    override fun getViewBind(): SettingDevicePirSettingFragmentBinding {
        return SettingDevicePirSettingFragmentBinding.inflate(layoutInflater)
    }

    private val viewMode: SettingViewMode by lazy { ViewModelProvider(requireActivity())[SettingViewMode::class.java] }

    override fun onViewBing() {
        // Casts the host activity, so this fragment must live in a DeviceSettingActivity.
        binding.mivAlarmTimeSetting.setOnClickListener {
            (requireActivity() as DeviceSettingActivity).showDeviceProtectionSettingFragment()
        }
        initPirSettingView()
    }

    override fun onDate(savedInstanceState: Bundle?) {

    }

    /**
     * Local mirror of the switch, recomputed on each init and flipped in the switch listener.
     */
    private var isOpenPir = false

    /**
     * Keeps the result observer from being added again when initPirSettingView reruns on unhide.
     */
    private var isResultObserved = false

    private fun initPirSettingView() {
        // Off only when a cached motionDetect exists with sensitivity 0; a null motionDetect
        // counts as on.
        isOpenPir = !(viewMode.motionDetect != null && viewMode.motionDetect?.sensitivity == 0)
        binding.mivPirSetting.switchChecked(isOpenPir)
        binding.mivPirSetting.setOnCheckedChangeListener { buttonView, isChecked ->
            showLoading()
            if (isChecked) {
                val isMultiCamera = viewMode.motionDetect?.channel == 1
                // A cached sensitivity of 0 or a missing object sends level 1, otherwise the
                // cached level; for example, a cached 2 sends 2.
                viewMode.setMotionDetect(if (isMultiCamera) 1 else 2,
                    if (viewMode.motionDetect?.sensitivity == 0 || viewMode.motionDetect == null) 1 else viewMode.motionDetect?.sensitivity!!)
                // With a null motionDetect nothing is cached, so the next init still reads the
                // switch as on.
                viewMode.motionDetect?.sensitivity = if (viewMode.motionDetect?.sensitivity == 0 || viewMode.motionDetect == null) 1 else viewMode.motionDetect?.sensitivity!!
            } else {
                viewMode.setMotionDetect(0, 0)
                viewMode.motionDetect?.sensitivity = 0
            }
            // Flipped rather than taken from isChecked, so it matches the switch only if the
            // listener fires once per real change.
            isOpenPir = !isOpenPir
            if (isOpenPir) {
                binding.llPirSettingLayout.visibility = View.VISIBLE
                // Only 1 and 2 map to a radio button; other values leave the group as it was.
                when (viewMode.motionDetect?.sensitivity) {
                    1 -> binding.rbNormal.isChecked = true
                    2 -> binding.rbHeight.isChecked = true
                }
            } else
                binding.llPirSettingLayout.visibility = View.GONE
        }
        // Showing the stored level sends nothing: the listener is set again below.
        binding.rgLayout.setOnCheckedChangeListener(null)
        if (isOpenPir) {
            binding.llPirSettingLayout.visibility = View.VISIBLE
            when (viewMode.motionDetect?.sensitivity) {
                1 -> binding.rbNormal.isChecked = true
                2 -> binding.rbHeight.isChecked = true
            }
        } else
            binding.llPirSettingLayout.visibility = View.GONE
        //设置结果
        if (!isResultObserved) {
            isResultObserved = true
            viewMode.setMotionDetectLiveData.observe(this) {
                hindLoading()
                // A result of 0 is success; any other value shows the failure message.
                if (it.result == 0) {
                    showSuccessMsg(getString(com.beltevik.philips.iot.res.R.string.setting_success))
                } else showErrorMsg(getString(com.beltevik.philips.iot.res.R.string.setting_fail))
            }
        }
        // Attached after the stored level is shown, so only user picks send a level.
        binding.rgLayout.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == com.beltevik.philips.iot.setting.R.id.rb_normal) {
                val isMultiCamera = viewMode.motionDetect?.channel == 1
                viewMode.setMotionDetect(if (isMultiCamera) 1 else 2, 1)
                viewMode.motionDetect?.sensitivity = 1
            } else if (checkedId == com.beltevik.philips.iot.setting.R.id.rb_height) {
                val isMultiCamera = viewMode.motionDetect?.channel == 1
                viewMode.setMotionDetect(if (isMultiCamera) 1 else 2, 2)
                viewMode.motionDetect?.sensitivity = 2
            }
            // Runs for any checkedId, including ones that send nothing.
            showLoading()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Rebuilds the switch, layout and radios from the cached motionDetect each time the
            // fragment is shown.
            initPirSettingView()
        }
    }
}
