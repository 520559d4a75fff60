/*
 * Shows two mirror switches for the device's pan-tilt motor (left-right and up-down), each loaded
 * from and saved to DeviceInfoSp under the device id from the activity-scoped SettingViewMode.
 * Each toggle is saved at once, with no confirm step, and one of two tip views is shown depending
 * on isOpenHook().
 */
package com.ixroto.setting.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.extra.isOpenHook
import com.ixroto.setting.viewmode.SettingViewMode
import com.beltevik.philips.iot.res.R
import com.beltevik.philips.iot.setting.databinding.SettingDevicePtzControlFragmentBinding

/**
 * 电机设置界面
 */
class DevicePtzControlFragment : BaseFragment<SettingDevicePtzControlFragmentBinding>() {

    /**
     * Scoped to the hosting activity, so deviceInfo.did is whatever the activity put into the
     * shared view model before this fragment was shown.
     */
    private val viewMode: SettingViewMode by lazy {
        ViewModelProvider(requireActivity())[SettingViewMode::class.java]
    }

    override fun getViewBind(): SettingDevicePtzControlFragmentBinding {
        return SettingDevicePtzControlFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {

    }

    @SuppressLint("SetTextI18n")
    override fun onViewBing() {
        // The saved value is applied before the listener is registered, so this initial sync has
        // no listener to trigger and is not written back to DeviceInfoSp.
        binding.mivLeftRightMirror.switchChecked(
            DeviceInfoSp.getPtzLeftRightMirror(
                viewMode.deviceInfo.did
            )
        )
        // Saves on every change under the current device id; the same pattern repeats below for
        // the up-down switch.
        binding.mivLeftRightMirror.setOnCheckedChangeListener { _, isChecked ->
            DeviceInfoSp.setPtzLeftRightMirror(viewMode.deviceInfo.did, isChecked)
        }
        binding.mivUpDownMirror.switchChecked(
            DeviceInfoSp.getPtzUpDownMirror(
                viewMode.deviceInfo.did
            )
        )
        binding.mivUpDownMirror.setOnCheckedChangeListener { _, isChecked ->
            DeviceInfoSp.setPtzUpDownMirror(viewMode.deviceInfo.did, isChecked)
        }
        binding.mivLeftRightMirror.setLeftContent(getString(R.string.ptz_left_right_mirror))
        binding.mivUpDownMirror.setLeftContent(getString(R.string.ptz_up_down_mirror))
        with(binding) {
            // The two conditions are opposite, so exactly one of tvTip1 and tvTip is visible.
            tvTip1.visibility = if (isOpenHook()) View.VISIBLE else View.GONE
            tvTip.visibility = if (isOpenHook()) View.GONE else View.VISIBLE
        }
    }
}
