package com.ixroto.live.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ixroto.base.BaseFragment
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.beltevik.philips.iot.live.databinding.LiveOneToThreeLiveFragmentBinding
import com.beltevik.philips.iot.res.R

class FakeThreeLiveFragment : BaseFragment<LiveOneToThreeLiveFragmentBinding>() {
    private var nowVideoPanelMode = -1
    private var liveOnline = false

    // Panels one and two stacked vertically at 16:9 of the window width; panel three is hidden.
    private fun countOriginSpView(){
        // Both layout functions set each shared view's visibility explicitly, so switching modes
        // leaves nothing from the previous one.
        binding.llSpMenuLayout2.visibility = View.GONE
        binding.llMenuLayout2.visibility = View.GONE
        binding.llMenuLayout.visibility = View.VISIBLE
        binding.llPlaybackMenuLayout.visibility = View.VISIBLE

        binding.flDevPtzLayout.visibility = View.VISIBLE
        binding.llSpMenuLayout.visibility = View.VISIBLE
        binding.tvKbs.visibility = View.VISIBLE
        binding.ivLightMode.visibility = View.VISIBLE

        binding.flSmallPtzLayout.visibility = View.GONE
        binding.llHpTitleLayout.visibility = View.GONE
        binding.hpPtz.visibility = View.GONE
        binding.llHpBottomLayout.visibility = View.GONE
        binding.flHpTalking.visibility = View.GONE

        binding.videoPanelOne.setEnableScale(true)
        binding.videoPanelTwo.setEnableScale(true)
        binding.videoPanelThree.setEnableScale(true)
        // 1 marks the stacked layout; countThreeHpView sets 2 for the full-view layout.
        nowVideoPanelMode = 1
        threeViewSetting()
        // LTE and battery indicators change only for matching device types; otherwise their
        // visibility is left as it was.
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
        binding.videoPanelThree.visibility = View.GONE

        // The container's params must be LinearLayout params, and each panel's FrameLayout params;
        // any other parent type makes these casts throw.
        val frVideoContainer = binding.frVideoContainerLayout.layoutParams as LinearLayout.LayoutParams
        frVideoContainer.width = ViewGroup.LayoutParams.MATCH_PARENT
        frVideoContainer.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.frVideoContainerLayout.layoutParams = frVideoContainer

        val vp1 = binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams
        vp1.width = ViewGroup.LayoutParams.MATCH_PARENT
        vp1.height = ViewGroup.LayoutParams.WRAP_CONTENT
        vp1.leftMargin = 0
        vp1.rightMargin = 0
        vp1.bottomMargin = 0
        vp1.topMargin = Screen.dip2px(requireContext(), 0f)
        vp1.gravity = Gravity.NO_GRAVITY

        binding.videoPanelOne.setPaddingRelative(0,0,0,0)
        binding.videoPanelOne.layoutParams = vp1

        hpSmallMenuEvent()
        // Integer height of a 16:9 panel at full window width, truncated: a 1080 px wide window
        // gives 1080 * 9 / 16 = 607 px.
        val panelHeight = Screen.getWindowSize(requireContext()).width * 9 / 16
        val vp2 = binding.videoPanelTwo.layoutParams as FrameLayout.LayoutParams
        vp2.width = ViewGroup.LayoutParams.MATCH_PARENT
        vp2.height = ViewGroup.LayoutParams.WRAP_CONTENT
        vp2.leftMargin = 0
        vp2.rightMargin = 0
        vp2.bottomMargin = 0
        // Panel two starts one 16:9 panel height down, so it sits directly below panel one.
        vp2.topMargin = panelHeight
        vp2.gravity = Gravity.NO_GRAVITY

        binding.videoPanelTwo.setPaddingRelative(0,0,0,0)
        binding.videoPanelTwo.layoutParams = vp2

        val vp3 = binding.videoPanelThree.layoutParams as FrameLayout.LayoutParams
        vp3.width = ViewGroup.LayoutParams.MATCH_PARENT
        vp3.height = 0
        // Panel three gets zero height and sits below panel two; together with GONE it takes no
        // space in this mode.
        vp3.topMargin = panelHeight * 2
        vp3.leftMargin = 0
        vp3.rightMargin = 0
        vp3.bottomMargin = 0
        vp3.gravity = Gravity.NO_GRAVITY
        binding.videoPanelThree.layoutParams = vp3

        // Transparent here because countThreeHpView paints panels two and three white.
        binding.videoPanelOne.setBackgroundColor(requireContext().getColor(R.color.color_00000000))
        binding.videoPanelTwo.setBackgroundColor(requireContext().getColor(R.color.color_00000000))
        binding.videoPanelThree.setBackgroundColor(requireContext().getColor(R.color.color_00000000))


        val lp4 = binding.tvRecordVideo.layoutParams as FrameLayout.LayoutParams
        lp4.bottomMargin = Screen.dip2px(requireContext(), 6f)
        binding.tvRecordVideo.layoutParams = lp4

        binding.llSpMenuLayout.bringToFront()
        binding.tvKbs.bringToFront()
        binding.tvRecordVideo.bringToFront()

        // Brought to front last so the loading view draws above every view raised before it.
        binding.llLoading.bringToFront()
        // Reapplies the last known online state after the layout change.
        settingLiveUI(liveOnline)
    }

    // Panel one fills the container; panels two and three are small windows stacked at the right.
    private fun countThreeHpView(){
        binding.llMenuLayout2.visibility = View.GONE
        binding.llSpMenuLayout2.visibility = View.GONE

        binding.llMenuLayout.visibility = View.GONE
        binding.llPlaybackMenuLayout.visibility = View.GONE
        binding.flDevPtzLayout.visibility = View.GONE
        binding.flSmallPtzLayout.visibility = View.GONE
        binding.llSpMenuLayout.visibility = View.GONE

        binding.tvKbs.visibility = View.GONE
        binding.ivLightMode.visibility = View.GONE



        binding.llHpTitleLayout.visibility = View.VISIBLE

        binding.hpPtz.visibility = View.VISIBLE

        binding.llHpBottomLayout.visibility = View.VISIBLE

        binding.flHpTalking.visibility = View.VISIBLE

        binding.videoPanelOne.setEnableScale(true)
        // Only the full-size panel can be scaled; the two small windows cannot.
        binding.videoPanelTwo.setEnableScale(false)
        binding.videoPanelThree.setEnableScale(false)
        nowVideoPanelMode = 2
        threeViewSetting()
        if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) {
            binding.tvLte.visibility = View.GONE
            binding.tvHpLte.visibility = View.VISIBLE
        }
        if (DeviceUtil.isWithBattery(viewMode.deviceInfo.devType)) {
            binding.ivBattery.visibility = View.GONE
            binding.ivHpBattery.visibility = View.VISIBLE
        }
        binding.videoPanelOne.visibility = View.VISIBLE
        binding.videoPanelTwo.visibility = View.VISIBLE
        binding.videoPanelThree.visibility = View.VISIBLE

        val frVideoContainer = binding.frVideoContainerLayout.layoutParams as LinearLayout.LayoutParams
        frVideoContainer.width = ViewGroup.LayoutParams.MATCH_PARENT
        frVideoContainer.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.frVideoContainerLayout.layoutParams = frVideoContainer

        val vp1 = binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams
        vp1.width = ViewGroup.LayoutParams.MATCH_PARENT
        vp1.height = ViewGroup.LayoutParams.MATCH_PARENT
        vp1.gravity = Gravity.NO_GRAVITY
        vp1.topMargin = 0
        vp1.leftMargin = 0
        vp1.rightMargin = 0
        vp1.bottomMargin = 0

        binding.videoPanelOne.setPaddingRelative(0,0,0,0)
        binding.videoPanelOne.layoutParams = vp1

        val vp2 = binding.videoPanelTwo.layoutParams as FrameLayout.LayoutParams
        // Panels two and three share one size and right margin, so they line up in one column.
        vp2.width = svWidth
        vp2.height = svHeight
        vp2.gravity = Gravity.RIGHT
        vp2.topMargin = svMarginTop + Screen.dip2px(requireContext(), 10f)
        vp2.rightMargin = svRightMargin
        vp2.leftMargin = 0
        vp2.bottomMargin = 0
        binding.videoPanelTwo.layoutParams = vp2

        binding.videoPanelTwo.setPaddingRelative(0,0,0,0)
        binding.videoPanelTwo.setBackgroundColor(requireContext().getColor(R.color.color_ffffff))

        val vp3 = binding.videoPanelThree.layoutParams as FrameLayout.LayoutParams
        vp3.width = svWidth
        vp3.height = svHeight
        vp3.gravity = Gravity.RIGHT
        // Panel three sits one gap below panel two: with svMarginTop 20, svHeight 200 and a 30 px
        // gap, panel two spans 50 to 250 and panel three starts at 20 + 200 + 60 = 280.
        vp3.topMargin = svMarginTop + svHeight + Screen.dip2px(requireContext(), 10f) * 2
        vp3.rightMargin = svRightMargin
        vp3.leftMargin = 0
        vp3.bottomMargin = 0
        binding.videoPanelThree.layoutParams = vp3

        binding.videoPanelThree.setPaddingRelative(0,0,0,0)
        binding.videoPanelThree.setBackgroundColor(requireContext().getColor(R.color.color_ffffff))

        binding.llHpTitleLayout.bringToFront()
        binding.llHpBottomLayout.bringToFront()
        binding.hpPtz.bringToFront()
        binding.tvRecordVideo.bringToFront()

        // Raised after the title, bottom bar, PTZ and record views so loading stays on top.
        binding.llLoading.bringToFront()
        hpSmallMenuEvent(showChange = false)
        settingLiveUI(liveOnline)
        getLightMode()
    }
}
