package com.ixroto.live.fragment

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.utils.DeviceUtil
import com.beltevik.philips.iot.live.databinding.LiveThreeLiveFragmentBinding
import com.beltevik.philips.iot.res.R

/**
 * Live view screen that connects title bar, menu, pan-tilt, LTE, battery and video quality views
 * to the shared view model.
 */
class ThreeLiveFragment : BaseFragment<LiveThreeLiveFragmentBinding>() {

    private fun initTitleBarView() {
        binding.ivBack.setOnClickListener {
            // In landscape, back only returns the screen to portrait; the activity is finished
            // only when back is pressed in portrait.
            if (requireActivity().resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            } else {
                requireActivity().finish()
            }
        }
    }

    private fun initMenuView() {
        // Each control appears twice in the layout, and both copies get the same handler.
        voiceEvent(binding.ivVoice)
        voiceEvent(binding.ivVoice2)

        recordEvent(binding.ivRecord)
        recordEvent(binding.ivRecord2)

        binding.ivScreenShot.setOnClickListener {
            checkPicturePermission()
        }
        binding.ivScreenShot2.setOnClickListener {
            checkPicturePermission()
        }
        talkEvent(binding.ivMic)
        talkEvent(binding.ivMic2)

        autoAdjust(binding.ivBullseye)
        autoAdjust(binding.ivBullseye2)

        binding.ivTalking.apply {
            Glide.with(this.context)
                .asGif()
                .load(R.drawable.ic_talk)
                .into(this)
        }
    }

    private fun initPtzListener() {
        hpPtz()
        spPtz()
        smallPtz()
        // The pan-tilt controls start disabled after their listeners are attached.
        ptzEnable(false)
        // 云台按钮关闭
        binding.ivPtzClose.setOnClickListener {
            binding.rlPtzLayout.isVisible = false
        }

        // 迷你云台按钮关闭
        binding.ivSmallPtzClose.setOnClickListener {
            binding.flSmallPtzLayout.isVisible = false
        }
    }

    private fun initLteView() {
        if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) {
            // Observing with the fragment as owner stops updates once the fragment's lifecycle
            // ends.
            viewMode.simStateLiveData.observe(this) { resp ->
                if (resp.result < 0) {
                    // A negative result tears the session down before the dialog is shown, and
                    // dismissing the dialog closes the activity.
                    viewMode.release()
                    viewMode.disConnect()
                    showConfirmDialog(
                        message = getString(R.string.sim_not_mate_device),
                        callback = {
                            requireActivity().finish()
                        })
                    // Skips the signal icon, operator label and stored values, so nothing from a
                    // rejected response is shown or persisted.
                    return@observe
                }
                // Buckets of 25. For example, 30 gives the second icon, while 0, negatives and
                // anything above 100 give the empty icon.
                val drawable = when (resp.signalLevel) {
                    in 1..25 -> requireContext().getDrawable(R.mipmap.ic_single_1_fff)
                    in 26..50 -> requireContext().getDrawable(R.mipmap.ic_single_2_fff)
                    in 51..75 -> requireContext().getDrawable(R.mipmap.ic_single_3_fff)
                    in 76..100 -> requireContext().getDrawable(R.mipmap.ic_single_4_fff)
                     else -> requireContext().getDrawable(R.mipmap.ic_single_0_fff)
                }
                // Operator codes are the MCC/MNC values reported by the device
                when (resp.simOperator) {
                    // Codes not listed leave both labels showing their previous text.
                    46000 -> {
                        binding.tvLte.text = getString(R.string.cmcc)
                        binding.tvHpLte.text = getString(R.string.cmcc)
                    }
                    46001 -> {
                        binding.tvLte.text = getString(R.string.unicom)
                        binding.tvHpLte.text = getString(R.string.unicom)
                    }
                    46011 -> {
                        binding.tvLte.text = getString(R.string.telecom)
                        binding.tvHpLte.text = getString(R.string.telecom)
                    }
                }
                // setCompoundDrawables draws only within bounds already set on the drawable, so
                // the bounds must be set before the next two calls.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.tvLte.setCompoundDrawables(drawable, null, null, null)
                binding.tvHpLte.setCompoundDrawables(drawable, null, null, null)
                // Stored even when the operator code matched no label.
                DeviceInfoSp.setLteType(viewMode.deviceInfo.did, resp.simOperator)
                DeviceInfoSp.setLteSingle(viewMode.deviceInfo.did, resp.signalLevel)
            }
        } else {
            binding.tvLte.isVisible = false
        }
    }

    private fun initBatteryView() {
        if (DeviceUtil.isWithBattery(viewMode.deviceInfo.devType)) {
            viewMode.batteryInfoLiveData.observe(this) { resp ->
                when (resp.level) {
                    in 0..25 -> {
                        // Only the value 1 counts as USB charging; any other value shows the plain
                        // icon.
                        if (resp.usbCharging == 1) {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_1_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_1_usb)
                        } else {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_1)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_1)
                        }
                    }

                    in 26..50 -> {
                        if (resp.usbCharging == 1) {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_2_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_2_usb)
                        } else {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_2)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_2)
                        }
                    }

                    in 51..75 -> {
                        if (resp.usbCharging == 1) {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_3_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_3_usb)
                        } else {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_3)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_3)
                        }
                    }

                    else -> {
                        if (resp.usbCharging == 1) {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_4_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_4_usb)
                        } else {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_4)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_4)
                        }
                    }
                }
                DeviceInfoSp.setBatteryVolume(viewMode.deviceInfo.did, resp.level)
            }
        } else {
            binding.ivBattery.isVisible = false
        }
    }

    private fun initVideoQualityView() {
        binding.tvVideoQuality.setOnClickListener {
            showVideoQualityPopup(it)
        }
        binding.tvVideoQuality2.setOnClickListener {
            showVideoQualityPopup(it)
        }
        binding.tvHpVideoQuality.setOnClickListener {
            showVideoQualityPopup(it)
        }
    }
}
