package com.ixroto.live.fragment

import android.content.pm.ActivityInfo
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.sdk.media.MediaInterface
import com.beltevik.philips.iot.live.databinding.LiveOneToThreeLiveFragmentBinding
import com.beltevik.philips.iot.res.R
import java.util.Locale
import ppcs.sdk.cmd.CMD

class FakeThreeLiveFragment : BaseFragment<LiveOneToThreeLiveFragmentBinding>() {
    private var nowVideoPanelMode = 0//0代表三分屏
    private var time: Int = 0
    private var liveOnline = false//直播状态

    private fun initKBSView() {
        // The fallback passed to getLiveHdType is STREAM_MIDDLE, so a device with no stored choice
        // shows SD.
        binding.tvVideoQuality.text =
            if (DeviceInfoSp.getLiveHdType(
                    viewMode.deviceInfo.did, CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
                ) == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
            ) getText(R.string.sd) else getText(
                R.string.hd
            )
        binding.tvVideoQuality2.text =
            if (DeviceInfoSp.getLiveHdType(
                    viewMode.deviceInfo.did, CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
                ) == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
            ) getText(R.string.sd) else getText(
                R.string.hd
            )
        binding.tvHpVideoQuality.text =
            if (DeviceInfoSp.getLiveHdType(
                    viewMode.deviceInfo.did, CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
                ) == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
            ) getText(R.string.sd) else getText(
                R.string.hd
            )
        binding.ivHp.setOnClickListener {
            // Both full-screen buttons only request landscape orientation.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        binding.ivHp2.setOnClickListener {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        //流量速度
        viewMode.kbsLiveData.observe(this) { kbs ->
            binding.tvKbs.text = String.format(Locale.ENGLISH, "%.2fKB/s", kbs)
            // Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale, giving
            // for example "12.50KB/s".
            binding.tvHpKbs.text = String.format(Locale.ENGLISH, "%.2fKB/s", kbs)
            // time is checked before it is incremented, so battery and SIM queries run on the
            // first speed update and then on every tenth one.
            if ((time % 10) == 0) {
                if (DeviceUtil.isWithBattery(viewMode.deviceInfo.devType)) {
                    viewMode.getBattery()
                }
                if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) {
                    viewMode.getSim()
                }
            }
            time += 1
        }
        //重连
        viewMode.reConnectLiveData.observe(this) { bol ->
            if (bol) {
                binding.llLoading.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 设置视频播放
     */
    private fun initLiveView() {
        if (DeviceUtil.isFakeThree(viewMode.deviceInfo.devType)) {
            binding.videoPanelTwo.setRenderMode(
                DeviceUtil.renderMode(
                    viewMode.deviceInfo.devType, 1
                )
            )
            binding.videoPanelThree.setRenderMode(
                DeviceUtil.renderMode(
                    viewMode.deviceInfo.devType, 2
                )
            )
            // In this branch the main panel's render mode is not set here, and it is registered
            // first rather than last.
            viewMode.setLiveMediaInterface(binding.videoPanelOne.videoRender as MediaInterface)
            viewMode.setLiveMediaInterfaceTwo(binding.videoPanelTwo.videoRender as MediaInterface)
            viewMode.setLiveMediaInterfaceThree(binding.videoPanelThree.videoRender as MediaInterface)
        } else {
            binding.videoPanelOne.setRenderMode(
                DeviceUtil.renderMode(
                    viewMode.deviceInfo.devType, 0
                )
            )
            binding.videoPanelTwo.setRenderMode(
                DeviceUtil.renderMode(
                    viewMode.deviceInfo.devType, 1
                )
            )
            binding.videoPanelThree.setRenderMode(
                DeviceUtil.renderMode(
                    viewMode.deviceInfo.devType, 2
                )
            )
            viewMode.setLiveMediaInterfaceTwo(binding.videoPanelTwo.videoRender as MediaInterface)
            viewMode.setLiveMediaInterfaceThree(binding.videoPanelThree.videoRender as MediaInterface)
            viewMode.setLiveMediaInterface(binding.videoPanelOne.videoRender as MediaInterface)
        }
    }


    /**
     * 三分屏初始化
     */
    private fun countThreeSpView() {
        binding.llPlaybackMenuLayout.visibility = View.VISIBLE
        binding.tvKbs.visibility = View.VISIBLE
        binding.ivLightMode.visibility = View.VISIBLE
        binding.flDevPtzLayout.visibility = View.GONE
        binding.flSmallPtzLayout.visibility = View.GONE
        binding.llHpTitleLayout.visibility = View.GONE
        binding.hpPtz.visibility = View.GONE
        binding.llHpBottomLayout.visibility = View.GONE
        binding.flHpTalking.visibility = View.GONE
        binding.videoPanelOne.setEnableScale(true)
        binding.videoPanelTwo.setEnableScale(true)
        binding.videoPanelThree.setEnableScale(true)
        nowVideoPanelMode = 0
        threeViewSetting()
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
        // This cast requires the container's parent to be a LinearLayout, and the panel casts
        // below require a FrameLayout parent. Otherwise a ClassCastException is thrown.
        binding.frVideoContainerLayout.layoutParams =
            (binding.frVideoContainerLayout.layoutParams as LinearLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = LinearLayout.LayoutParams.WRAP_CONTENT
            }
        //隐藏群组竖屏操作 改成三分屏的竖屏操作布局
        hpSmallMenuEvent()
        //设置宽高
        val windowHeight =
            Screen.getShowWindowSize(requireContext()).y - Screen.dip2px(requireContext(), 50f)
        // This is the height of a 16:9 panel spanning the full screen width, not a width. For
        // example, a 1080 px width gives 1080 * 9 / 16 = 607 px, with integer division dropping
        // the remainder.
        val windowWidth = Screen.getWindowSize(requireContext()).width * 9 / 16//锁定横纵比
        binding.videoPanelOne.layoutParams =
            (binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                gravity = Gravity.NO_GRAVITY
                topMargin = 0
                leftMargin = 0
                rightMargin = 0
                bottomMargin = 0
            }
        binding.videoPanelTwo.layoutParams =
            (binding.videoPanelTwo.layoutParams as FrameLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                // Panels are stacked by top margin rather than by a linear parent: 0, one panel
                // height, then two. With 607 px panels, the tops are at 0, 607 and 1214.
                topMargin = windowWidth
                leftMargin = 0
                rightMargin = 0
                bottomMargin = 0
                gravity = Gravity.NO_GRAVITY
            }
        binding.videoPanelThree.layoutParams =
            (binding.videoPanelThree.layoutParams as FrameLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                topMargin = windowWidth * 2
                leftMargin = 0
                rightMargin = 0
                bottomMargin = 0
                gravity = Gravity.NO_GRAVITY
            }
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
        val spLayoutParams = binding.llSpMenuLayout2.layoutParams as FrameLayout.LayoutParams
        val recordLP = binding.tvRecordVideo.layoutParams as FrameLayout.LayoutParams
        // This is the space left under the three stacked panels. For example, 2340 px shown height
        // minus 50 dp at density 3 (150 px) gives 2190; 2190 minus 3 * 607 leaves 369 px.
        val bottomMargin = windowHeight - (windowWidth * 3)
        // The menu and record button are offset by the leftover space only when it exceeds 108 dp.
        // Otherwise the record button gets a fixed 48 dp margin, and the tag on llMenuLayout2
        // records the shortfall.
        if (bottomMargin > Screen.dip2px(requireContext(), 108f)) {
            spLayoutParams.bottomMargin = bottomMargin
            binding.llSpMenuLayout2.layoutParams = spLayoutParams
            recordLP.bottomMargin = bottomMargin
            binding.tvRecordVideo.layoutParams = recordLP
        } else {
            binding.llMenuLayout2.tag = true
            recordLP.bottomMargin = Screen.dip2px(requireContext(), 48f)
            binding.tvRecordVideo.layoutParams = recordLP
        }
        // Each bringToFront raises its view above the others, so call order sets the stacking and
        // llLoading, called last, ends on top.
        binding.llSpMenuLayout.bringToFront()
        binding.tvKbs.bringToFront()
        binding.tvRecordVideo.bringToFront()
        binding.llLoading.bringToFront()
        // The layout has just been rebuilt, so the last known live state is reapplied to it.
        settingLiveUI(liveOnline)
    }

}
