/*
 * Builds a radio-button layout with three sensitivity levels. It checks one level from a stored
 * integer and attaches a checked-change listener supplied by the caller. Call setSensitivity and
 * setOnCheckedChangeListener before show, because initLayout reads both during inflation. show
 * then passes the root view to initAction so the caller can place it.
 */
package com.ixroto.setting.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import com.ixroto.base.utils.TtfUtil.textByFontType
import com.beltevik.philips.iot.setting.databinding.SettingPictureDetectionLevelMenuDialogFragmentBinding

class PictureDetectionLevelMenuDialogFragment {

    /**
     * The default 0 falls outside both ranges, so a value that was never set checks the high
     * button, as do negatives and anything above 50.
     */
    private var sensitivity: Int = 0

    private var onCheckedChangeListener: RadioGroup.OnCheckedChangeListener? = null

    /**
     * Assigned only in initLayout, so reading it before show throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingPictureDetectionLevelMenuDialogFragmentBinding

    fun setSensitivity(sensitivity: Int) {
        this.sensitivity = sensitivity
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: RadioGroup.OnCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    private fun initLayout(layoutInflater: LayoutInflater) {
        binding = SettingPictureDetectionLevelMenuDialogFragmentBinding.inflate(layoutInflater)
        // 1..25 is low, 26..50 is middle, anything else is high
        when (sensitivity) {
            in 1..25 -> {
                binding.rbLow.isChecked = true
            }

            in 26..50 -> {
                binding.rbMiddle.isChecked = true
            }

            else -> {
                binding.rbHeight.isChecked = true
            }
        }

        // The listener is attached after the initial isChecked so that the preselection is not
        // reported; if it is null, no callback is registered.
        binding.rgLayout.setOnCheckedChangeListener(onCheckedChangeListener)

        binding.rbLow.textByFontType()
        binding.rbMiddle.textByFontType()
        binding.rbHeight.textByFontType()
    }

    fun show(
        layoutInflater: LayoutInflater,
        initAction: (View) -> Unit = { },
    ) {
        initLayout(layoutInflater)
        // Each show inflates a fresh binding, so the previous root view and its listener are
        // replaced rather than reused.
        binding.root.apply {
            initAction(this)
        }
    }
}
