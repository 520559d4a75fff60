/*
 * Builds a radio-button layout for choosing between movement detection and humanoid detection. The
 * option is preselected from a stored integer, and a checked-change listener supplied by the
 * caller is attached. Set both values before show, since they are read when the layout is
 * inflated. The inflated root is passed to initAction for placement.
 */
package com.ixroto.setting.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import com.ixroto.base.utils.TtfUtil.textByFontType
import com.beltevik.philips.iot.setting.databinding.SettingPictureDetectionMenuDialogFragmentBinding

class PictureDetectionMenuDialogFragment {

    private var away: Int = 0

    private var onCheckedChangeListener: RadioGroup.OnCheckedChangeListener? = null

    private lateinit var binding: SettingPictureDetectionMenuDialogFragmentBinding

    fun setAway(away: Int) {
        this.away = away
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: RadioGroup.OnCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    private fun initLayout(layoutInflater: LayoutInflater) {
        binding = SettingPictureDetectionMenuDialogFragmentBinding.inflate(layoutInflater)
        // Only 0 and 1 are mapped, so any other value leaves both buttons unchecked.
        when (away) {
            0 -> {
                binding.rbMoveDetection.isChecked = true
            }

            1 -> {
                binding.rbHumanoidDetection.isChecked = true
            }
        }

        // Attached after preselection, so setting the initial check does not invoke the caller's
        // listener.
        binding.rgLayout.setOnCheckedChangeListener(onCheckedChangeListener)

        binding.rbMoveDetection.textByFontType()
        binding.rbHumanoidDetection.textByFontType()
    }

    fun show(
        layoutInflater: LayoutInflater,
        initAction: (View) -> Unit = { },
    ) {
        initLayout(layoutInflater)
        binding.root.apply {
            initAction(this)
        }
    }
}
