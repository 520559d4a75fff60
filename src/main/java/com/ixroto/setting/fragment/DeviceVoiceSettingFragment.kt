/*
 * Shows and edits a device's microphone (audioIn) and speaker (audioOut) volumes with two seek
 * bars, going through a view model shared with the host activity. On view setup the current
 * volumes are requested and the observer fills both bars. When a drag ends, both label values are
 * sent. The result is reported only for sends that follow a drag. isDataChange tracks unsaved user
 * edits, so checkDataIsChange can ask before leaving.
 */
package com.ixroto.setting.fragment

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.base.view.PhilipsTextView
import com.ixroto.setting.DeviceSettingActivity
import com.ixroto.setting.viewmode.SettingViewMode
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.res.R as RES_R
import com.beltevik.philips.iot.setting.databinding.SettingDeviceVoiceSettingFragmentBinding

class DeviceVoiceSettingFragment : BaseFragment<SettingDeviceVoiceSettingFragmentBinding>() {
    /**
     * Scoped to the activity, so it holds the same instance and LiveData as the activity's other
     * screens.
     */
    private val viewMode by lazy {
        ViewModelProvider(requireActivity()).get(SettingViewMode::class.java)
    }
    private var isDataChange = false
    private var isTouchEnd = false
    override fun getViewBind() = SettingDeviceVoiceSettingFragmentBinding.inflate(layoutInflater)
    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.run {
            getDeviceVolumeLiveData.observe(this@DeviceVoiceSettingFragment) { resp ->
                binding.skMic.progress = resp.audioIn
                binding.skVoice.progress = resp.audioOut
                // Setting an unchanged progress fires no change callback, so a bar already at 0
                // would leave its label unset; the label is placed here instead.
                if (resp.audioIn == 0) {
                    progressAction(binding.skMic, binding.tvMicVoice)
                }
                if (resp.audioOut == 0) {
                    progressAction(binding.skVoice, binding.tvSpVoice)
                }
                hindLoading()
            }
            setDeviceVolumeLiveData.observe(this@DeviceVoiceSettingFragment) { code ->
                hindLoading()
                // isTouchEnd is true only between the start of a drag and this response, so a send
                // from the unsaved-changes dialog shows no message.
                if (isTouchEnd) {
                    isTouchEnd = false
                    if (code != 0) {
                        showErrorMsg(getString(RES_R.string.setting_fail))
                    } else {
                        showSuccessMsg(getString(RES_R.string.setting_success))
                    }
                    isDataChange = false
                }

            }

        }
    }

    override fun onViewBing() {
        getVolume()
        binding.skVoice.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress set from getDeviceVolumeLiveData passes false here, so only drags mark
                // the data as changed.
                isDataChange = fromUser
                progressAction(binding.skVoice, binding.tvSpVoice)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isTouchEnd = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Sends both bars' label values, not just this bar's progress.
                setDeviceVolume()
            }

        })
        binding.skMic.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                isDataChange = fromUser
                progressAction(binding.skMic, binding.tvMicVoice)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isTouchEnd = true

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                setDeviceVolume()
            }

        })
    }

    // Shows the progress value in the label and moves the label to follow the thumb
    private fun progressAction(seekBar: SeekBar, tv: PhilipsTextView) {
        tv.text = seekBar.progress.toString()
        // Posted so the widths are read after layout; before that they can be 0.
        seekBar.post {
            val tvWith = tv.width
            val sw = seekBar.width - seekBar.paddingStart - seekBar.paddingEnd
            // For example, progress 50 of max 100 on a 200 px track gives 100, then the start padding
            // is added and half the label width taken off to centre the label on the thumb.
            val newX =
                ((seekBar.progress.toFloat() / seekBar.max * sw) + seekBar.paddingLeft
                    .toFloat()) - tvWith / 2
            tv.x = newX
            if (tv.visibility != View.VISIBLE)
                tv.visibility = View.VISIBLE
        }
    }

    private fun setDeviceVolume() {
        // The labels hold each bar's progress as text via progressAction, so they parse back to
        // the same integers.
        viewMode.setVolume(
            binding.tvMicVoice.text.toString().toInt(),
            binding.tvSpVoice.text.toString().toInt()
        )

        showLoading()
    }

    private fun getVolume() {
        viewMode.getVolume()
        showLoading()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.e("hidden:$hidden")
        // Re-reads the volumes each time the fragment is shown again.
        if (!hidden)
            getVolume()
    }

    /**
     * Returns true while unsaved edits exist, right after opening the dialog, which then acts on
     * its own. One callback sends the volumes and the other discards them, and both then go back.
     */
    fun checkDataIsChange(): Boolean {
        if (isDataChange) {
            showConfirmDialog(getString(RES_R.string.your_setting_not_save), {
                setDeviceVolume()
                isDataChange = false
                (requireActivity() as DeviceSettingActivity).back()
            }, {
                isDataChange = false
                (requireActivity() as DeviceSettingActivity).back()
            }, getString(RES_R.string.not_save), getString(RES_R.string.save))
        }
        return isDataChange
    }
}
