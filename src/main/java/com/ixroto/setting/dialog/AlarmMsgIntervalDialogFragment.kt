/*
 * Builds a radio-group view for picking an interval in seconds, preselecting the button that
 * matches the stored value. setSensitivity and setOnCheckedChangeListener are read only inside
 * show, so they must be called before it. show inflates the layout and hands its root view to
 * initAction, which decides where that view goes.
 */
package com.ixroto.setting.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import com.ixroto.base.utils.TtfUtil
import com.beltevik.philips.iot.setting.databinding.SettingDeviceAlarmMsgIntervalDialogBinding

class AlarmMsgIntervalDialogFragment : DialogFragment() {

    private lateinit var binding: SettingDeviceAlarmMsgIntervalDialogBinding
    private var onCheckedChangeListener: RadioGroup.OnCheckedChangeListener? = null
    /**
     * The default of 60 preselects rbOneM.
     */
    private var sensitivity: Int = 60
    private fun initLayout(layoutInflater: LayoutInflater) {
        binding =
            SettingDeviceAlarmMsgIntervalDialogBinding.inflate(layoutInflater)

        // Only the exact values 60, 180, 300, 600, 1200 and 1800 match; any other, such as 120,
        // leaves every button unchecked.
        when (sensitivity) {
            60 -> {
                binding.rbOneM.isChecked = true
            }
            180 -> {
                binding.rbThreeM.isChecked = true
            }
            300 -> {
                binding.rbFiveM.isChecked = true
            }
            600 -> {
                binding.rbTenM.isChecked = true
            }
            1200 -> {
                binding.rbTwentyM.isChecked = true
            }
            1800 -> {
                binding.rbThirtyM.isChecked = true
            }
        }

        // Attached after the preselection above, so setting the initial check does not fire the
        // listener.
        binding.rgLayout.setOnCheckedChangeListener(onCheckedChangeListener)

        TtfUtil.textByFontType(binding.rbOneM)
        TtfUtil.textByFontType(binding.rbThreeM)
        TtfUtil.textByFontType(binding.rbFiveM)
        TtfUtil.textByFontType(binding.rbTenM)
        TtfUtil.textByFontType(binding.rbTwentyM)
        TtfUtil.textByFontType(binding.rbThirtyM)
    }

    fun show(layoutInflater: LayoutInflater, initAction: (View) -> Unit = {}) {
        initLayout(layoutInflater)
        initAction(binding.root)
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: RadioGroup.OnCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    fun setSensitivity(sensitivity: Int) {
        this.sensitivity = sensitivity
    }
}
