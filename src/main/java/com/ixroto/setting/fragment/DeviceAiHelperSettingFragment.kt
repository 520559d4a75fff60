/*
 * Shows and toggles a per-device AI voice-helper switch in a settings screen, saving the choice in
 * SharedPreferences under a key built from the device's did. On view setup the switch is wired to
 * aiHelperSetting and its saved state is restored. Turning the helper off goes through a
 * confirmation dialog, while turning it on happens at once. Both paths end in setAiHelperUI, which
 * stores the value, sets the switch and rewrites the status tip.
 */
package com.ixroto.setting.fragment

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.getColorByResId
import com.ixroto.base.extra.setSpanAction
import com.ixroto.base.extra.toSpannableString
import com.ixroto.base.utils.TtfUtil
import com.ixroto.setting.viewmode.SettingViewMode
import com.beltevik.philips.iot.res.R
import com.beltevik.philips.iot.setting.databinding.SettingDeviceAiHelperFragmentBinding

class DeviceAiHelperSettingFragment: BaseFragment<SettingDeviceAiHelperFragmentBinding>() {
    /**
     * Scoped to the activity, so every fragment of that activity gets the same view model and the
     * same deviceInfo.
     */
    private val viewMode: SettingViewMode by lazy {
        ViewModelProvider(requireActivity()).get(SettingViewMode::class.java)
    }
    override fun getViewBind() = SettingDeviceAiHelperFragmentBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
    }

    override fun onViewBing() {
        initNormalDeviceView()
    }

    private fun initNormalDeviceView() {
        binding.mivAiSwitch.run {
            switchEnable(false)
            setOnClickListener {
                // A checked state of true leads to the confirmation dialog; false turns the helper
                // on straight away.
                aiHelperSetting(switch.isChecked)
            }
        }

        // Defaults to off when nothing is saved for this did; restoring also writes the same value
        // back through setAiHelperUI.
        setAiHelper(SharedPreferencesUtil.getBoolean("ai_helper_checked_${viewMode.deviceInfo.did}", false))

        getAiHelperSetting()
    }

    private fun aiHelperSetting(open: Boolean) {
       if (open) {
           // Only the dialog's cancel button, labelled close, switches the helper off.
           showConfirmDialog(
               content = getString(R.string.ai_helper_voice_control_dialog_close_tip),
               cancelListener = {
                   setAiHelper(false)
               },
               cancel = getString(com.beltevik.philips.iot.res.R.string.close),
               title = getString(com.beltevik.philips.iot.res.R.string.tips)
           )
       } else {
           setAiHelper(true)
       }

    }

    private fun setAiHelper(isChecked: Boolean) {

        setAiHelperUI(isChecked)
    }

    private fun setAiHelperUI(isChecked: Boolean) {
        // Including did in the key keeps a separate setting for each device.
        SharedPreferencesUtil.putBoolean("ai_helper_checked_${viewMode.deviceInfo.did}", isChecked)
        binding.mivAiSwitch.switchChecked(isChecked)

        binding.tvStatusTip.run {
            if (isChecked) {
                configTip(
                    R.string.ai_helper_voice_control_open_tip,
                    R.string.ai_helper_voice_control_open_tip_light
                )
            } else {
                TtfUtil.textByFontType(this, getString(R.string.ai_helper_voice_control_close_tip))
            }
        }
    }

    private fun TextView.configTip(contentRes : Int, tagRes: Int) {
        // Passes the highlight text and a color span to setSpanAction, which styles that part of
        // the tip.
        val content = getString(contentRes).toSpannableString()
        val tag = getString(tagRes)

        content.setSpanAction(
            tag,
            ForegroundColorSpan(requireActivity().getColorByResId(R.color.color_0072DB))
        )
        text = content
    }

    private fun getAiHelperSetting() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) getAiHelperSetting()
    }

    override fun initTypeFace() {
        super.initTypeFace()
        TtfUtil.textByFontType(binding.tvStatusTip)
    }
}
