package com.ixroto.live.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ixroto.base.BaseFragment
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.beltevik.philips.iot.live.databinding.LiveThreeLiveFragmentBinding
import com.beltevik.philips.iot.res.R

// Three-panel live view; switches between the HP layout and the original split layout.
class ThreeLiveFragment : BaseFragment<LiveThreeLiveFragmentBinding>() {

    /**
     * Values for nowVideoPanelMode, one per layout.
     */
    companion object {
        private const val FOCUS_3_VIEW = 1
        private const val FOCUS_HP_VIEW = 2
    }

        private var nowVideoPanelMode = FOCUS_3_VIEW
        /**
         * Kept so a layout switch can reapply the last online state through settingLiveUI.
         */
        private var liveOnline = false

    // HP layout: main panel fills the container, the two small panels stack on the right.
    private fun countThreeHpView() {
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
        binding.videoPanelOne.enableScale = true
        binding.videoPanelTwo.enableScale = false
        binding.videoPanelThree.enableScale = false
        // The mode is assigned before threeViewSetting() runs, so that call already sees the new
        // mode.
        nowVideoPanelMode = FOCUS_HP_VIEW
        threeViewSetting()

        // The LTE and battery views are swapped only for matching device types. For other types
        // they are left as they were.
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
        // The cast requires a LinearLayout parent, and the panel casts below require a FrameLayout
        // parent. A different parent in the layout XML throws ClassCastException here.
        val params = binding.frVideoContainerLayout.layoutParams as LinearLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.frVideoContainerLayout.layoutParams = params

        // Every margin, the gravity and the padding are reset here and in countOriginSpView. This
        // lets either layout be applied after the other without leftover offsets.
        val paramsOne = (binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams)
        paramsOne.width = FrameLayout.LayoutParams.MATCH_PARENT
        paramsOne.height = FrameLayout.LayoutParams.MATCH_PARENT
        paramsOne.gravity = Gravity.NO_GRAVITY
        paramsOne.topMargin = 0
        paramsOne.leftMargin = 0
        paramsOne.rightMargin = 0
        paramsOne.bottomMargin = 0
        binding.videoPanelOne.setPaddingRelative(0, 0, 0, 0)
        binding.videoPanelOne.layoutParams = paramsOne

        val paramsTwo = (binding.videoPanelTwo.layoutParams as FrameLayout.LayoutParams)
        paramsTwo.width =
            svWidth
        paramsTwo.height = svHeight
        paramsTwo.gravity = Gravity.RIGHT
        paramsTwo.topMargin = svMarginTop + Screen.dip2px(requireContext(), 10f)
        paramsTwo.rightMargin = svRightMargin
        paramsTwo.leftMargin = 0
        paramsTwo.bottomMargin = 0
        binding.videoPanelTwo.layoutParams = paramsTwo
        binding.videoPanelTwo.setPaddingRelative(0, 0, 0, 0)
        // The small panels get a white background in this layout. countOriginSpView sets all three
        // panels back to transparent.
        binding.videoPanelTwo.setBackgroundColor(requireContext().getColor(R.color.color_ffffff))

        val paramsThree = (binding.videoPanelThree.layoutParams as FrameLayout.LayoutParams)
        paramsThree.width = svWidth
        paramsThree.height = svHeight
        paramsThree.gravity = Gravity.RIGHT
        // The third panel sits one panel height plus one more 10 dp gap below the second. With
        // svHeight = 300 and 10 dp = 30 px, the second panel's top is svMarginTop + 30 and the
        // third's is svMarginTop + 360, leaving 30 px between them.
        paramsThree.topMargin = svMarginTop + svHeight + Screen.dip2px(requireContext(), 10f) * 2
        paramsThree.rightMargin = svRightMargin
        paramsThree.leftMargin = 0
        paramsThree.bottomMargin = 0
        binding.videoPanelThree.layoutParams = paramsThree
        binding.videoPanelThree.setPaddingRelative(0, 0, 0, 0)
        binding.videoPanelThree.setBackgroundColor(requireContext().getColor(R.color.color_ffffff))


        // Each bringToFront() raises the view above all its siblings, so the last call ends on
        // top. llLoading is raised last so it covers every other view.
        binding.llHpTitleLayout.bringToFront()
        binding.llHpBottomLayout.bringToFront()
        binding.hpPtz.bringToFront()
        binding.tvRecordVideo.bringToFront()
        binding.llLoading.bringToFront()
        hpSmallMenuEvent(keepState = false)
        // Layout switches rebuild visibility, so the current online state is applied again
        // afterwards.
        settingLiveUI(liveOnline)
    }

    // Original layout: main panel on top at 16:9, the two small panels side by side below it.
    private fun countOriginSpView() {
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
        binding.videoPanelOne.enableScale = true
        binding.videoPanelTwo.enableScale = true
        binding.videoPanelThree.enableScale = true
        nowVideoPanelMode = FOCUS_3_VIEW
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
        val params = binding.frVideoContainerLayout.layoutParams as LinearLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.frVideoContainerLayout.layoutParams = params

        var paramsOne = (binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams)
        paramsOne.width = FrameLayout.LayoutParams.MATCH_PARENT
        paramsOne.height = FrameLayout.LayoutParams.WRAP_CONTENT
        paramsOne.leftMargin = 0
        paramsOne.rightMargin = 0
        paramsOne.bottomMargin = 0
        paramsOne.topMargin = Screen.dip2px(requireContext(), 0f)
        paramsOne.gravity = Gravity.NO_GRAVITY
        binding.videoPanelOne.setPaddingRelative(0, 0, 0, 0)
        binding.videoPanelOne.layoutParams = paramsOne

        hpSmallMenuEvent()
        // Despite its name, this is the main panel's height at 16:9, which is also the top offset
        // of the two small panels. For a 1080 px wide window, 1080 * 9 / 16 = 607 (integer
        // division), and width2 = 540.
        val width = (Screen.getWindowSize(requireContext()).width * 9) / 16
        val width2 = Screen.getWindowSize(requireContext()).width / 2
        var paramsTwo = (binding.videoPanelTwo.layoutParams as FrameLayout.LayoutParams)
        paramsTwo.width = width2
        paramsTwo.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The left and right gravities with half-width panels put the two small panels side by
        // side below the main one.
        paramsTwo.gravity = Gravity.LEFT
        paramsTwo.topMargin = width + Screen.dip2px(requireContext(), 0f) + Screen.dip2px(requireContext(), 0f)
        paramsTwo.leftMargin = 0
        paramsTwo.rightMargin = 0
        paramsTwo.bottomMargin = 0
        binding.videoPanelTwo.layoutParams = paramsTwo

        var paramsThree = (binding.videoPanelThree.layoutParams as FrameLayout.LayoutParams)
        paramsThree.width = width2
        paramsThree.height = ViewGroup.LayoutParams.WRAP_CONTENT
        paramsThree.gravity = Gravity.RIGHT
        paramsThree.topMargin = width + Screen.dip2px(requireContext(), 0f) + Screen.dip2px(requireContext(), 0f)
        paramsThree.leftMargin = 0
        paramsThree.rightMargin = 0
        paramsThree.bottomMargin = 0
        binding.videoPanelThree.layoutParams = paramsThree
        binding.videoPanelOne.setBackgroundColor(requireContext().getColor(R.color.color_00000000))
        binding.videoPanelTwo.setBackgroundColor(requireContext().getColor(R.color.color_00000000))
        binding.videoPanelThree.setBackgroundColor(requireContext().getColor(R.color.color_00000000))
        val params2 = (binding.tvRecordVideo.layoutParams as FrameLayout.LayoutParams)
        // This 6 dp bottom margin on the recording label is set only in this layout.
        // countThreeHpView does not change it.
        params2.bottomMargin = Screen.dip2px(requireContext(), 6f)
        binding.tvRecordVideo.layoutParams = params2

        binding.llSpMenuLayout.bringToFront()
        binding.tvKbs.bringToFront()
        binding.tvRecordVideo.bringToFront()
        binding.llLoading.bringToFront()
        settingLiveUI(liveOnline)
    }

}
