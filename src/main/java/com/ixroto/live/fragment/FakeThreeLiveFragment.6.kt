package com.ixroto.live.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import com.bumptech.glide.Glide
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.utils.DeviceUtil
import com.beltevik.philips.iot.live.databinding.LiveOneToThreeLiveFragmentBinding
import com.beltevik.philips.iot.res.R

/*
 * This file holds one part of the FakeThreeLiveFragment class: the setup code for the
 * title bar, menu, PTZ controls, LTE signal, battery and video quality views.
 *
 * Members declared elsewhere in the class and used here:
 *   val viewMode: LiveViewModel
 *   private fun autoAdjust(deviceInfo: CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP)
 *   private fun checkPicturePermission()
 *   private fun showVideoQualityPopup(showView: View)
 *   private fun ImageView.voiceEvent()
 *   private fun View.recordEvent()
 *   private fun View.talkEvent()
 *   private fun View.autoAdjust()
 *   private fun spPtz()
 *   private fun hpPtz()
 *   private fun ptzEnable(ptzEnable: Boolean)
 *   private fun smallPtz()
 */
class FakeThreeLiveFragment : BaseFragment<LiveOneToThreeLiveFragmentBinding>() {

    /**
     * 初始化title条
     */
    private fun initTitleBarView() {


        binding.ivBack.setOnClickListener {
            // In landscape, back first returns to portrait; only a back press in portrait closes
            // the activity.
            if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                requireActivity().finish()
            }
        }
    }

    /**
     * 初始化界面菜单
     */
    private fun initMenuView() {
        // 声音选择
        binding.ivVoice.voiceEvent()
        // Each control has a second view, and both get the same handler.
        binding.ivVoice2.voiceEvent()
        // 录制
        binding.ivRecord.recordEvent()
        binding.ivRecord2.recordEvent()
        // 截图
        binding.ivScreenShot.setOnClickListener { checkPicturePermission() }
        binding.ivScreenShot2.setOnClickListener { checkPicturePermission() }
        // 对讲
        binding.ivMic.talkEvent()
        binding.ivMic2.talkEvent()
        // 自动调整镜头
        binding.ivBullseye.autoAdjust()
        binding.ivBullseye2.autoAdjust()
        // 通话
        Glide
            .with(binding.ivTalking.context)
            .asGif()
            .load(R.drawable.ic_talk)
            .into(binding.ivTalking)
    }

    private fun initPtzListener() {
        hpPtz()
        spPtz()
        smallPtz()
        // All three PTZ panels are wired first, then PTZ starts disabled.
        ptzEnable(false)
        // close
        binding.ivPtzClose.setOnClickListener {
            // Close only hides the panel; its listeners stay attached.
            binding.rlPtzLayout.visibility = View.GONE
        }
        binding.ivSmallPtzClose.setOnClickListener {
            binding.flSmallPtzLayout.visibility = View.GONE
        }
    }

    /**
     * 初始化4g信号信息
     */
    private fun initLteView() {
        if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) {
            viewMode.simStateLiveData.observe(this) {
                // 小于0表示sim卡无法使用
                if (it.result < 0) {
                    // 关闭数据
                    viewMode.release()
                    viewMode.disConnect()
                    // 弹窗提示
                    showConfirmDialog(
                        getString(R.string.sim_not_mate_device),
                        {
                            requireActivity().finish()
                        })
                    // Returning here skips the icon, operator text and stored values, so an
                    // unusable SIM leaves the last shown signal in place while the dialog is up.
                    return@observe
                }
                // Levels map in quarters, e.g. 60 falls in 51..75 and shows the third bar icon; 0,
                // negatives and anything above 100 show the empty icon.
                val drawable = when (it.signalLevel) {
                    in 1..25 -> requireContext().getDrawable(R.mipmap.ic_single_1_fff)
                    in 26..50 -> requireContext().getDrawable(R.mipmap.ic_single_2_fff)
                    in 51..75 -> requireContext().getDrawable(R.mipmap.ic_single_3_fff)
                    in 76..100 -> requireContext().getDrawable(R.mipmap.ic_single_4_fff)
                    else -> requireContext().getDrawable(R.mipmap.ic_single_0_fff)
                }
                // 运营商代码
                when (it.simOperator) {
                    // Only these three operator codes change the labels; any other code leaves
                    // both texts as they were.
                    46000 -> {
                        binding.tvLte.setText(R.string.cmcc)
                        binding.tvHpLte.setText(R.string.cmcc)
                    }
                    46011 -> {
                        binding.tvLte.setText(R.string.telecom)
                        binding.tvHpLte.setText(R.string.telecom)
                    }
                    46001 -> {
                        binding.tvLte.setText(R.string.unicom)
                        binding.tvHpLte.setText(R.string.unicom)
                    }
                }
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size first; without this the icon would not appear.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.tvLte.setCompoundDrawables(drawable, null, null, null)
                binding.tvHpLte.setCompoundDrawables(drawable, null, null, null)
                // The operator code and signal level are stored per device id even when the code
                // matched none of the labels above.
                DeviceInfoSp.setLteType(viewMode.deviceInfo.did, it.simOperator)
                DeviceInfoSp.setLteSingle(viewMode.deviceInfo.did, it.signalLevel)
            }
        } else {
            // Only tvLte is hidden here; tvHpLte keeps its visibility.
            binding.tvLte.visibility = View.GONE
        }
    }

    /**
     * 初始化电池显示
     */
    private fun initBatteryView() {
        if (DeviceUtil.isWithBattery(viewMode.deviceInfo.devType)) {
            viewMode.batteryInfoLiveData.observe(this) {
                // Levels above 75 take the fourth icon; usbCharging must be exactly 1 for the
                // charging variant of each icon.
                when (it.level) {
                    in 0..25 -> {
                        if (it.usbCharging == 1) {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_1_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_1_usb)
                        } else {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_1)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_1)
                        }
                    }
                    in 26..50 -> {
                        if (it.usbCharging == 1) {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_2_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_2_usb)
                        } else {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_2)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_2)
                        }
                    }
                    in 51..75 -> {
                        if (it.usbCharging == 1) {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_3_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_3_usb)
                        } else {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_3)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_3)
                        }
                    }
                    else -> {
                        if (it.usbCharging == 1) {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_4_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_4_usb)
                        } else {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_4)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_4)
                        }
                    }
                }
                DeviceInfoSp.setBatteryVolume(viewMode.deviceInfo.did, it.level)
            }
        } else {
            // Only ivBattery is hidden here; ivHpBattery keeps its visibility.
            binding.ivBattery.visibility = View.GONE
        }
    }


    private fun initVideoQualityView() {
        // One listener serves all three quality views; the clicked view becomes the popup anchor,
        // so it opens next to whichever one was tapped.
        val onClickListener = View.OnClickListener { showAnchor ->
            showVideoQualityPopup(showAnchor)
        }
        binding.tvVideoQuality.setOnClickListener(onClickListener)
        binding.tvVideoQuality2.setOnClickListener(onClickListener)
        binding.tvHpVideoQuality.setOnClickListener(onClickListener)
    }


}
