package com.ixroto.live.fragment

import android.content.pm.ActivityInfo
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.view.ViewGroup
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.sdk.media.MediaInterface
import com.beltevik.philips.iot.live.databinding.LiveThreeLiveFragmentBinding
import com.beltevik.philips.iot.res.R
import java.util.Locale
import ppcs.sdk.cmd.CMD

class ThreeLiveFragment : BaseFragment<LiveThreeLiveFragmentBinding>() {


    private var time = 0

    private var nowVideoPanelMode = 0

    private var liveOnline = false



    private fun initKBSView() {
        // The three quality labels show SD only when the stored type equals STREAM_MIDDLE. Any
        // other value shows HD.
        binding.tvVideoQuality.text = if (DeviceInfoSp.getLiveHdType(
                viewMode.deviceInfo.did,
                CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
            ) == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
        ) getText(R.string.sd) else getText(R.string.hd)
        binding.tvVideoQuality2.text = if (DeviceInfoSp.getLiveHdType(
                viewMode.deviceInfo.did,
                CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
            ) == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
        ) getText(R.string.sd) else getText(R.string.hd)
        binding.tvHpVideoQuality.text = if (DeviceInfoSp.getLiveHdType(
                viewMode.deviceInfo.did,
                CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
            ) == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
        ) getText(R.string.sd) else getText(R.string.hd)
        // Both buttons only request landscape orientation. The layout change follows from the
        // activity's rotation.
        binding.ivHp.setOnClickListener {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        binding.ivHp2.setOnClickListener {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        viewMode.kbsLiveData.observe(this) {
            binding.tvKbs.text = String.format(Locale.ENGLISH, "%.2fKB/s", it)
            binding.tvHpKbs.text = String.format(Locale.ENGLISH, "%.2fKB/s", it)
            // The counter is checked before it is incremented. So battery and SIM are queried on
            // the first KB/s update and then on every tenth one after that, only for device types
            // that have them.
            if (0 == (time) % 10) {
                if (DeviceUtil.isWithBattery(viewMode.deviceInfo.devType)) {
                    viewMode.getBattery()
                }
                if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) {
                    viewMode.getSim()
                }
            }
            time += 1
        }
        // Only a true value changes the loading view. False leaves its visibility as it is.
        viewMode.reConnectLiveData.observe(this) {
            if (it) binding.llLoading.visibility = View.VISIBLE
        }
    }


    private fun initLiveView() {
        val devType = viewMode.deviceInfo.devType
        // 三目机型
        if (DeviceUtil.isXc00RealThree(devType)) {
            binding.videoPanelOne.setRenderMode(DeviceUtil.renderMode(devType, 0))
            binding.videoPanelTwo.setRenderMode(DeviceUtil.renderMode(devType, 1))
            binding.videoPanelThree.setRenderMode(DeviceUtil.renderMode(devType, 2))
            viewMode.liveMediaInterfaceTwo = binding.videoPanelTwo.videoRender as MediaInterface
            viewMode.liveMediaInterfaceThree = binding.videoPanelThree.videoRender as MediaInterface
            viewMode.liveMediaInterface = binding.videoPanelOne.videoRender as MediaInterface
        } else {
            viewMode.liveMediaInterface = binding.videoPanelOne.videoRender as MediaInterface
            viewMode.liveMediaInterfaceTwo = binding.videoPanelTwo.videoRender as MediaInterface
            viewMode.liveMediaInterfaceThree = binding.videoPanelThree.videoRender as MediaInterface
        }
    }

    /**
     * 3 宫格
     */
    private fun countThreeSpView() {


        binding.llPlaybackMenuLayout.visibility = View.VISIBLE
        binding.tvKbs.visibility = View.VISIBLE
        binding.ivLightMode.visibility = View.VISIBLE
        binding.flDevPtzLayout.visibility = View.GONE
        binding.flSmallPtzLayout.visibility = View.GONE
        //横屏视图
        binding.llHpTitleLayout.visibility = View.GONE
        binding.hpPtz.visibility = View.GONE
        binding.llHpBottomLayout.visibility = View.GONE
        binding.flHpTalking.visibility = View.GONE
        binding.videoPanelOne.setEnableScale(true)
        binding.videoPanelTwo.setEnableScale(true)
        binding.videoPanelThree.setEnableScale(true)
        nowVideoPanelMode = 0
        threeViewSetting()
        // Portrait indicators are shown and landscape ones hidden. Other device types leave both
        // unchanged.
        if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) {
            binding.tvLte.visibility = View.VISIBLE
            binding.tvHpLte.visibility = View.GONE
        }
        if (DeviceUtil.isWithBattery(viewMode.deviceInfo.devType)) {
            binding.ivBattery.visibility = View.VISIBLE
            binding.ivHpBattery.visibility = View.GONE
        }
        binding.videoPanelOne.visibility = View.VISIBLE
        binding.videoPanelTwo.visibility = View.VISIBLE
        binding.videoPanelThree.visibility = View.VISIBLE

        // This cast requires the container's parent to be a LinearLayout. The panel casts below
        // need a FrameLayout parent.
        var params = binding.frVideoContainerLayout.layoutParams as LinearLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.frVideoContainerLayout.layoutParams = params
        hpSmallMenuEvent()
        // This is the visible window height less 50dp, used as the usable height for the layout
        // below.
        val showHeight = Screen.getShowWindowSize(requireContext()).y - Screen.dip2px(requireContext(), 50f)
        // Each panel is 16:9 at full window width, using integer division. For example, a width of
        // 1080 gives 1080 * 9 / 16 = 607 px. The three panels are stacked at top margins 0, 607
        // and 1214.
        var videoHeight = Screen.getWindowSize(requireContext()).width * 9 / 16
        var param =
            binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams
        param.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.NO_GRAVITY
            topMargin = 0
            leftMargin = 0
            rightMargin = 0
            bottomMargin = 0
        }
        binding.videoPanelOne.layoutParams = param
        param =
            binding.videoPanelTwo.layoutParams as FrameLayout.LayoutParams
        param.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            topMargin = videoHeight
            leftMargin = 0
            rightMargin = 0
            bottomMargin = 0
            gravity = Gravity.NO_GRAVITY
        }
        binding.videoPanelTwo.layoutParams = param
        param =
            binding.videoPanelThree.layoutParams as FrameLayout.LayoutParams
        param.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            topMargin = videoHeight * 2
            leftMargin = 0
            rightMargin = 0
            bottomMargin = 0
            gravity = Gravity.NO_GRAVITY
        }
        binding.videoPanelThree.layoutParams = param

        binding.videoPanelOne.setPaddingRelative(0, 0, 0, 0)
        binding.videoPanelTwo.setPaddingRelative(0, 0, 0, 0)
        binding.videoPanelThree.setPaddingRelative(0, 0, 0, 0)
        binding.videoPanelOne.setBackgroundColor(requireContext().getColor(R.color.color_00000000))
        binding.videoPanelTwo.setBackgroundColor(requireContext().getColor(R.color.color_00000000))
        binding.videoPanelThree.setBackgroundColor(requireContext().getColor(R.color.color_00000000))
        binding.llMenuLayout.visibility = View.GONE
        binding.flDevPtzLayout.visibility = View.GONE
        binding.llMenuLayout2.visibility = View.VISIBLE
        binding.llSpMenuLayout2.visibility = View.VISIBLE
        binding.llSpMenuLayout.visibility = View.GONE
        val menuParams = binding.llSpMenuLayout2.layoutParams as FrameLayout.LayoutParams
        var param2 = binding.tvRecordVideo.layoutParams as FrameLayout.LayoutParams

        // The space left under the three stacked panels decides where the menu goes. If it is more
        // than 108dp, the menu and the record button are raised by exactly that remainder. For
        // example, showHeight 2000 minus 3 * 607 leaves 179 px. Otherwise llMenuLayout2 is tagged
        // true and the record button sits 48dp from the bottom.
        if (showHeight - 3 * videoHeight > Screen.dip2px(requireContext(), 108f)) {
            menuParams.bottomMargin = showHeight  - 3 * videoHeight
            binding.llSpMenuLayout2.layoutParams = menuParams
            param2.bottomMargin = showHeight - 3 * videoHeight
            binding.tvRecordVideo.layoutParams = param2
        } else {
            binding.llMenuLayout2.tag =  true
            param2.bottomMargin = Screen.dip2px(requireContext(), 48f)
            binding.tvRecordVideo.layoutParams = param2
        }

        // Each bringToFront puts its view on top, so the loading view ends up above everything
        // else.
        binding.llSpMenuLayout.bringToFront()
        binding.tvKbs.bringToFront()
        binding.tvRecordVideo.bringToFront()
        binding.llLoading.bringToFront()
        // The live UI is reapplied with the current online state after the layout reset.
        settingLiveUI(liveOnline)
    }


}
