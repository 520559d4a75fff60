/*
 * Shows and edits a device's anti-flicker settings: a switch for mode and a 50/60 Hz radio group
 * for mode2. Both controls read and write the environment data held by a SettingViewMode scoped to
 * the activity. Updates from getEnvironmentData refresh the controls. Each user change edits that
 * cached object, calls setEnvironment and shows loading, which the setEnvironmentData observer
 * hides when a reply arrives.
 */
package com.ixroto.setting.fragment

import android.os.Bundle
import android.widget.RadioGroup
import com.ixroto.base.BaseFragment
import com.ixroto.base.extra.toJson
import com.ixroto.base.utils.TtfUtil.textByFontType
import com.ixroto.setting.viewmode.SettingViewMode
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.setting.R
import com.beltevik.philips.iot.setting.databinding.SettingDeviceRepairFragmentBinding
import androidx.lifecycle.ViewModelProvider

class DeviceRepairFragment : BaseFragment<SettingDeviceRepairFragmentBinding>() {
    /**
     * Fetched from the activity, so every fragment of that activity that asks for SettingViewMode
     * gets this same instance and data.
     */
    private val viewMode: SettingViewMode by lazy { ViewModelProvider(requireActivity()).get(SettingViewMode::class.java) }

    override fun getViewBind(): SettingDeviceRepairFragmentBinding {
        return SettingDeviceRepairFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.getEnvironmentData.observe(this) {
            LogUtils.e(it.toJson())
            binding.mivAntiFlickerSwitch.switchChecked(it.mode.toInt() == 1)
            // Detaching the listener keeps the programmatic check below from being taken as a user
            // choice, which would call setEnvironment again; it is reattached after.
            binding.rgLayout.setOnCheckedChangeListener(null)
            // Any mode2 other than 4 or 5 leaves the current radio selection unchanged.
            if (it.mode2.toInt() == 4) {
                binding.rb50.isChecked = true
            } else if (it.mode2.toInt() == 5) {
                binding.rb60.isChecked = true
            }
            binding.rgLayout.setOnCheckedChangeListener(listener)

        }
        viewMode.setEnvironmentData.observe(this) {
            LogUtils.e(it.toJson())
            // Loading is hidden on any reply, whatever its content.
            hindLoading()
        }
    }


    override fun onViewBing() {
        binding.mivAntiFlickerSwitch.setOnCheckedChangeListener { button, isChecked ->
            viewMode.getEnvironmentData.value?.mode = if (isChecked) 1 else 0
            // If no environment data has arrived yet, nothing is stored and the switch state is sent.
            viewMode.setEnvironment(viewMode.getEnvironmentData.value?.mode ?: (if (isChecked) 1 else 0))
            showLoading()
        }
        binding.rgLayout.setOnCheckedChangeListener(listener)
    }

    // mode2: 4 for the 50 Hz button, 5 for the 60 Hz button
    private val listener = RadioGroup.OnCheckedChangeListener { _, i ->
        if (i == R.id.rb_50) {
            viewMode.getEnvironmentData.value?.mode2 = 4
        } else {
            viewMode.getEnvironmentData.value?.mode2 = 5
        }
        LogUtils.e(viewMode.getEnvironmentData.value?.mode2.toString())
        // Only the mode2 value is sent; choosing rb_50 sends 4.
        viewMode.setEnvironment(viewMode.getEnvironmentData.value?.mode2 ?: (if (i == R.id.rb_50) 4 else 5))
        showLoading()
    }

    override fun initTypeFace() {
        super.initTypeFace()
        binding.rb60.textByFontType()
        binding.rb50.textByFontType()
    }
}
