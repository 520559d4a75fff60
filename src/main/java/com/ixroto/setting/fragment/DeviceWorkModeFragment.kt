/*
 * Shows the device's work mode as two radio buttons and sends a new mode when the user picks the
 * other one. The mode is read from SettingViewMode when the view is bound and each time the
 * fragment is shown again, and the reply checks the matching button. nowWorkMode holds the last
 * known mode, so a check that already matches it, including one made by the reply itself, sends
 * nothing.
 */
package com.ixroto.setting.fragment

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.ixroto.base.BaseFragment
import com.ixroto.base.utils.TtfUtil
import com.ixroto.setting.viewmode.SettingViewMode
import com.beltevik.philips.iot.setting.databinding.SettingDeviceWorkModeFragmentBinding

class DeviceWorkModeFragment : BaseFragment<SettingDeviceWorkModeFragmentBinding>() {

    private val viewMode: SettingViewMode by lazy {
        ViewModelProvider(requireActivity())[SettingViewMode::class.java]
    }

    // The device's work mode, as reported or as last set, -1 until known
    private var nowWorkMode = -1

    override fun getViewBind(): SettingDeviceWorkModeFragmentBinding {
        return SettingDeviceWorkModeFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {

        viewMode.getWorkModeLiveData.observe(this) {
            hindLoading()
            // Stored before a button is checked, because checking it fires the group listener,
            // which then sees the same mode and returns without sending it back. Values other than
            // 0 and 1 leave the buttons unchanged.
            nowWorkMode = it.workMode
            when (it.workMode) {
                0 -> binding.rbLowPowerMode.isChecked = true
                1 -> binding.rbAlwaysWorkMode.isChecked = true
            }
        }
        viewMode.setWorkModeLiveData.observe(this) {
            hindLoading()
            if (it.result == 0) {
                // The new mode is read from the buttons rather than from the reply: with low power
                // checked it becomes 0, otherwise 1.
                nowWorkMode = if (binding.rbLowPowerMode.isChecked) 0 else 1
                val string = getString(com.beltevik.philips.iot.res.R.string.setting_success)
                showSuccessMsg(string)
            } else {
                val string = getString(com.beltevik.philips.iot.res.R.string.setting_fail)
                showErrorMsg(string)
            }
        }
    }

    override fun onViewBing() {
        // Button ids map to the same codes the get reply uses: low power is 0 and always working
        // is 1.
        binding.rgLayout.setOnCheckedChangeListener{ _, i ->
            when(i){
                com.beltevik.philips.iot.setting.R.id.rb_low_power_mode->{
                    if (nowWorkMode == 0){
                        return@setOnCheckedChangeListener
                    }
                    viewMode.setWorkMode(0)
                }
                com.beltevik.philips.iot.setting.R.id.rb_always_work_mode->{
                    if (nowWorkMode == 1){
                        return@setOnCheckedChangeListener
                    }
                    viewMode.setWorkMode(1)
                }
            }
            // The loading indicator shown here is hidden again by the set-mode result observer.
            showLoading()
        }
        getWorkMode()
    }

    private fun getWorkMode(){
        showLoading()
        viewMode.getWorkMode()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            // Reads the mode again each time the fragment becomes visible after being hidden.
            getWorkMode()
        }
    }

    override fun initTypeFace() {
        binding.apply {
            with(TtfUtil) {
                tvAlwaysWorkMode.textByFontType()
                tvLowPowerMode.textByFontType()
                // Both radio buttons use the Medium font, while the two text labels keep the
                // default one.
                rbAlwaysWorkMode.textByFontType(ttfType = TtfUtil.TtfType.Medium)
                rbLowPowerMode.textByFontType(ttfType = TtfUtil.TtfType.Medium)
            }
        }
    }

}
