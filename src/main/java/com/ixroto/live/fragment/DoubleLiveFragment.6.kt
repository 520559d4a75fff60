package com.ixroto.live.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.ixroto.live.dialog.AutoAdjustDialog
import com.beltevik.philips.iot.live.databinding.LiveDoubleLiveFragmentBinding
import java.util.Locale
import ppcs.sdk.cmd.CMD

class DoubleLiveFragment : BaseFragment<LiveDoubleLiveFragmentBinding>() {

    private var isTwoVideoPanelSmall: Boolean = false
    private var readY = 0
    private var realX = 0
    private var showBullseyeOneCount: Boolean = false
    private var time = 0
    private var nowIsCarMotionPtz: Boolean = false
    private var liveOnline: Boolean = false

    private fun initKBSView() {
        viewMode.getKbsLiveData().observe(this) { data: Float? ->
            binding.tvKbs.text =
                String.format(Locale.ENGLISH, "%.2fKB/s", data)
            binding.tvHpKbs.text =
                String.format(Locale.ENGLISH, "%.2fKB/s", data)
            // Battery and SIM are polled on every tenth bitrate update, starting with the first
            // one, when time is 0.
            if (time % 10 == 0) {
                if (DeviceUtil.isWithBattery(viewMode.deviceInfo.devType)) {
                    viewMode.getBattery()
                }
                if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) {
                    viewMode.getSim()
                }
            }
            time++
        }
        viewMode.getReConnectLiveData().observe(
            this
        ) { data: Boolean? ->
            if (data!!) {
                //显示loading
                binding.llLoading.visibility = View.VISIBLE
            }
        }
    }

    private fun initLiveView() {
        countSpView()
        val type = viewMode.deviceInfo.devType
        // For these types, channel 0 goes to panel one and channel 1 to panel two before the
        // renders are handed to viewMode. Other types keep each render's default mode.
        if (DeviceUtil.isXc00Double(type, false) || DeviceUtil.isFakeDouble(type)) {
            binding.videoPanelOne.videoRender.setRenderMode(DeviceUtil.renderMode(type, 0))
            binding.videoPanelTwo.videoRender.setRenderMode(DeviceUtil.renderMode(type, 1))
            viewMode.setLiveMediaInterfaceTwo(binding.videoPanelTwo.videoRender)
            viewMode.setLiveMediaInterface(binding.videoPanelOne.videoRender)

        } else {
            viewMode.setLiveMediaInterface(binding.videoPanelOne.videoRender)
            viewMode.setLiveMediaInterfaceTwo(binding.videoPanelTwo.videoRender)
        }

    }

    private fun initMenuPage() {
        binding.tvShot.setOnClickListener {
            checkPicturePermission()
        }
        binding.tvVideoQuality.setText(
            if (DeviceInfoSp.getLiveHdType(
                    viewMode.deviceInfo.did,
                    CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
                ) == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
            ) getText(
                com.beltevik.philips.iot.res.R.string.sd
            ) else getText(
                com.beltevik.philips.iot.res.R.string.hd
            )
        )
        // The landscape label uses the same rule, so both labels stay in step.
        binding.tvHpVideoQuality.setText(
            if (DeviceInfoSp.getLiveHdType(
                    viewMode.deviceInfo.did,
                    CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
                ) == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
            ) getText(
                com.beltevik.philips.iot.res.R.string.sd
            ) else getText(
                com.beltevik.philips.iot.res.R.string.hd
            )
        )
        binding.ivHp.setOnClickListener {
            // Only the orientation is requested here. The layout switch happens when
            // onConfigurationChanged reports landscape.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        voiceEvent(binding.ivVoice)
        recordEvent(binding.ivRecord)
        binding.ivScreenShot.setOnClickListener {
            checkPicturePermission()
        }
        talkEvent(binding.ivMic)
        autoAdjust(binding.ivBullseye)
        Glide.with(binding.ivTalking.context).asGif()
            .load(com.beltevik.philips.iot.res.R.drawable.ic_talk).into(binding.ivTalking)
    }

    /**
     * Portrait layout: both panels are full width, stacked, and scalable. It runs at init and on
     * each return to portrait, so every landscape-only view is hidden again here.
     */
    private fun countSpView() {
        realX = Screen.getWindowSize(requireContext()).width
        // 0.5625 is 9/16, so each panel is 16:9. A width of 1080 gives 607.5, truncated to 607.
        readY = (0.5625f * realX).toInt()
        (binding.flVideoPanelOne.layoutParams as FrameLayout.LayoutParams).run {
            width = FrameLayout.LayoutParams.MATCH_PARENT
            height = readY
            gravity = Gravity.NO_GRAVITY
            rightMargin = 0
            leftMargin = 0
            topMargin = 0
            bottomMargin = 0
            binding.flVideoPanelOne.layoutParams = this
        }
        (binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams).run {
            height = readY
            width = FrameLayout.LayoutParams.MATCH_PARENT
            binding.videoPanelOne.layoutParams = this
        }
        (binding.flVideoPanelTwo.layoutParams as FrameLayout.LayoutParams).run {
            width = FrameLayout.LayoutParams.MATCH_PARENT
            height = readY
            // Panel two sits directly below panel one by using panel one's height as its top
            // margin.
            topMargin = readY
            rightMargin = 0
            leftMargin = 0
            bottomMargin = 0
            binding.flVideoPanelTwo.layoutParams = this
        }
        binding.llHpTitleLayout.visibility = View.GONE
        binding.hpPtz.visibility = View.GONE
        binding.llHpBottomLayout.visibility = View.GONE
        //车辆机器人没有标靶
        if (DeviceUtil.isTelecontrolCar(viewMode.deviceInfo.devType)) {
            binding.llBullseye.visibility = View.GONE
            binding.tvBullseye.visibility = View.GONE
            binding.ivBullseyeMove.visibility = View.GONE
            binding.llHpPtzSwitch.visibility = View.VISIBLE
        } else {
            //显示一个标靶
            if (showBullseyeOneCount) {
                binding.ivBullseyeMove.visibility = View.VISIBLE
            }
            binding.llBullseye.visibility = View.VISIBLE
            binding.tvBullseye.visibility = View.VISIBLE
            binding.llHpPtzSwitch.visibility = View.GONE
        }
        binding.llKbsLayout.visibility = View.VISIBLE
        binding.llBatteryLteLayout.visibility = View.VISIBLE
        binding.hpCarPtz.visibility = View.GONE
        binding.viewHpCarMotion.visibility = View.GONE

        //show
        binding.flPtzLayout.visibility = View.VISIBLE
        binding.llMenuLayout.visibility = View.VISIBLE
        binding.llPlaybackMenuLayout.visibility = View.VISIBLE
        binding.flLightMode.visibility = View.VISIBLE
        //hp
        binding.ivHpLightMode.visibility = View.GONE
        binding.flHpTalking.visibility = View.GONE
        binding.videoPanelOne.setEnableScale(true)
        binding.videoPanelTwo.setEnableScale(true)
        binding.tvRecordVideo.bringToFront()
        settingLiveUI(liveOnline)
    }

    /**
     * Landscape layout: panel one fills the screen height. Panel two floats at the right as a
     * 144dp-wide inset, 110dp from the top and 20dp from the edge.
     */
    private fun countHpView() {
        //初始化横屏开始
        val screenHeight = Screen.getWindowSize(requireContext()).height
        (binding.flVideoPanelOne.layoutParams as FrameLayout.LayoutParams).run {
            width = FrameLayout.LayoutParams.MATCH_PARENT
            height = screenHeight
            binding.flVideoPanelOne.layoutParams = this
        }
        (binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams).run {
            height = screenHeight
            width = FrameLayout.LayoutParams.MATCH_PARENT
            binding.videoPanelOne.layoutParams = this
        }
        (binding.flVideoPanelTwo.layoutParams as FrameLayout.LayoutParams).run {
            width = Screen.dip2px(requireContext(), 144f)
            height = FrameLayout.LayoutParams.WRAP_CONTENT
            topMargin = Screen.dip2px(requireContext(), 110f)
            rightMargin = Screen.dip2px(requireContext(), 20f)
            gravity = Gravity.RIGHT
            binding.flVideoPanelTwo.layoutParams = this
        }
        (binding.videoPanelTwo.layoutParams as FrameLayout.LayoutParams).run {
            width = FrameLayout.LayoutParams.MATCH_PARENT
            height = FrameLayout.LayoutParams.WRAP_CONTENT
            binding.videoPanelTwo.layoutParams = this
        }
        binding.llKbsLayout.visibility = View.GONE
        binding.llBatteryLteLayout.visibility = View.GONE
        binding.llHpTitleLayout.visibility = View.VISIBLE
        binding.llHpBottomLayout.visibility = View.VISIBLE
        if (DeviceUtil.isTelecontrolCar(viewMode.deviceInfo.devType)) {
            // Car devices show either the motion pad or the PTZ pad, chosen by nowIsCarMotionPtz.
            if (nowIsCarMotionPtz) {
                binding.viewHpCarMotion.visibility = View.VISIBLE
            } else {
                binding.hpCarPtz.visibility = View.VISIBLE
            }
        } else {
            binding.hpPtz.visibility = View.VISIBLE
        }

        //hide
        binding.flPtzLayout.visibility = View.GONE
        binding.llMenuLayout.visibility = View.GONE
        binding.llPlaybackMenuLayout.visibility = View.GONE
        binding.flLightMode.visibility = View.GONE
        //hp
        binding.ivHpLightMode.visibility = View.VISIBLE
        binding.ivBullseyeMove.visibility = View.GONE
        binding.flHpTalking.visibility = View.VISIBLE
        isTwoVideoPanelSmall = true
        // The small inset panel must not be pinch-scaled. countSpView turns scaling back on.
        binding.videoPanelTwo.setEnableScale(false)
        // Raise panel two first, then the record label, so the label ends up above the floating
        // inset.
        binding.flVideoPanelTwo.bringToFront()
        binding.tvRecordVideo.bringToFront()

        settingLiveUI(liveOnline)
    }

    private fun showAutoAdjustLoadingDialog() {
        val dialog: AutoAdjustDialog = AutoAdjustDialog()
        dialog.show(childFragmentManager)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation other than landscape, including undefined, falls back to the portrait
        // layout.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            countHpView()
        } else {
            countSpView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The car PTZ timer is cancelled even when the binding was never created.
        cancelCarPtzTimer()
        // Panels and binding are touched only after the view binding exists.
        if (viewBingIsInit()) {
            val type = viewMode.deviceInfo.devType
            // Only XC00 double devices clear both render interfaces before release. Fake-double
            // types skip this.
            if (DeviceUtil.isXc00Double(type, false)) {
                viewMode.setLiveMediaInterfaceTwo(null)
                viewMode.setLiveMediaInterface(null)
            }
            viewMode.release()
            binding.videoPanelOne.release()
            binding.videoPanelTwo.release()
        }
    }

}
