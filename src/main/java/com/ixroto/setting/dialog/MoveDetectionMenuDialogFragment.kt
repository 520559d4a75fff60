/*
 * Builds a radio-group view for choosing a motion sensitivity level, mapping a numeric value onto
 * one of four buttons. setSensitivity and setOnCheckedChangeListener must be called before show,
 * since both are read only while show inflates the layout. show then preselects a button and hands
 * the root view to initAction.
 */
package com.ixroto.setting.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import com.ixroto.base.utils.TtfUtil
import com.beltevik.philips.iot.setting.databinding.SettingMoveDetectionMenuDialogFragmentBinding

class MoveDetectionMenuDialogFragment : DialogFragment() {

    private lateinit var binding: SettingMoveDetectionMenuDialogFragmentBinding
    private var onCheckedChangeListener: RadioGroup.OnCheckedChangeListener? = null
    private var sensitivity: Int = 0
    private fun initLayout(layoutInflater: LayoutInflater) {
        binding =
            SettingMoveDetectionMenuDialogFragmentBinding.inflate(layoutInflater)

        // 0 checks rbClose, 1 to 25 rbLow, and 26 to 50 rbMiddle. Any other value, such as 80,
        // falls to rbHeight.
        when {
            sensitivity == 0 -> {
                binding.rbClose.isChecked = true
            }
            sensitivity in 1..25 -> {
                binding.rbLow.isChecked = true
            }
            sensitivity in 26..50 -> {
                binding.rbMiddle.isChecked = true
            }
            else -> {
                binding.rbHeight.isChecked = true
            }
        }

        // Set after the preselection, so the initial check is not reported to the listener.
        binding.rgLayout.setOnCheckedChangeListener(onCheckedChangeListener)

        TtfUtil.textByFontType(binding.rbClose)
        TtfUtil.textByFontType(binding.rbLow)
        TtfUtil.textByFontType(binding.rbMiddle)
        TtfUtil.textByFontType(binding.rbHeight)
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
