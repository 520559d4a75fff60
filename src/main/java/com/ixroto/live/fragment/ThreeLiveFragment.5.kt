package com.ixroto.live.fragment

import android.content.res.Configuration
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.ixroto.base.BaseFragment
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.sdk.media.IPCVideoViewPanel
import com.beltevik.philips.iot.live.databinding.LiveThreeLiveFragmentBinding

/**
 * Hosts three video panels; each click listener toggles overlay controls, and panel one can be
 * dragged when nowVideoPanelMode is 3.
 */
class ThreeLiveFragment : BaseFragment<LiveThreeLiveFragmentBinding>() {

    private var liveOnline: Boolean = false

    private var nowVideoPanelMode = 0

    /**
     * Installs click and touch listeners for the three panels; the index passed to settingLiveUI
     * and DeviceUtil.isAddPtz is 0, 1 or 2, matching the panel.
     */
    private fun initVideoPanelListener() {
        binding.videoPanelOne.setOnClickListener(object : IPCVideoViewPanel.OnClickListener {
            override fun onSingleClick() {
                // While offline a single click does nothing, not even settingLiveUI; double click
                // below has no such check.
                if (!liveOnline) {
                    return
                }
                // In landscape, panel one recomputes layout only in mode 3, while panels two and
                // three do so only in mode 2.
                if (requireContext().resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (nowVideoPanelMode == 3) {
                        countThreeHpView()
                    }
                    singleClickChangeHpMenuStatue()
                } else {
                    // Each of the two layouts flips its own visibility, so if they ever differ
                    // they stay out of step.
                    if (nowVideoPanelMode == 0 && binding.llMenuLayout2.tag != null) {
                        binding.llMenuLayout2.visibility =
                            if (binding.llMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        binding.llSpMenuLayout2.visibility =
                            if (binding.llSpMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                    // tvKbs visibility is the shared state for the portrait overlay; ivLightMode
                    // and llThree always follow it.
                    if (binding.tvKbs.visibility == View.GONE) {
                        binding.tvKbs.visibility = View.VISIBLE
                        binding.ivLightMode.visibility = View.VISIBLE
                        binding.llThree.visibility = View.VISIBLE
                        // llSpMenuLayout follows the overlay only in mode 1; in other modes it
                        // keeps whatever state it had.
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.VISIBLE
                        }
                    } else {
                        binding.tvKbs.visibility = View.GONE
                        binding.ivLightMode.visibility = View.GONE
                        binding.llThree.visibility = View.GONE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.GONE
                        }
                    }
                }
                settingLiveUI(liveOnline, 0)
            }

            override fun onDoubleClick() {
                settingLiveUI(liveOnline, 0)
            }
        })
        binding.videoPanelTwo.setOnClickListener(object : IPCVideoViewPanel.OnClickListener {
            override fun onSingleClick() {
                if (!liveOnline) {
                    return
                }
                if (requireContext().resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (nowVideoPanelMode == 2) {
                        countOriginHpView()
                    }
                    singleClickChangeHpMenuStatue()
                } else {
                    if (nowVideoPanelMode == 0 && binding.llMenuLayout2.tag != null) {
                        binding.llMenuLayout2.visibility =
                            if (binding.llMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        binding.llSpMenuLayout2.visibility =
                            if (binding.llSpMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                    if (binding.tvKbs.visibility == View.GONE) {
                        binding.tvKbs.visibility = View.VISIBLE
                        binding.ivLightMode.visibility = View.VISIBLE
                        binding.llThree.visibility = View.VISIBLE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.VISIBLE
                        }
                    } else {
                        binding.tvKbs.visibility = View.GONE
                        binding.ivLightMode.visibility = View.GONE
                        binding.llThree.visibility = View.GONE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.GONE
                        }
                    }
                }
                settingLiveUI(liveOnline, 1)
            }

            override fun onDoubleClick() {
                settingLiveUI(liveOnline, 1)
            }
        })
        binding.videoPanelThree.setOnClickListener(object : IPCVideoViewPanel.OnClickListener {
            override fun onSingleClick() {
                if (!liveOnline) {
                    return
                }
                if (requireContext().resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (nowVideoPanelMode == 2) {
                        countOriginHpView()
                    }
                    singleClickChangeHpMenuStatue()
                } else {
                    if (nowVideoPanelMode == 0 && binding.llMenuLayout2.tag != null) {
                        binding.llMenuLayout2.visibility =
                            if (binding.llMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        binding.llSpMenuLayout2.visibility =
                            if (binding.llSpMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                    if (binding.tvKbs.visibility == View.GONE) {
                        binding.tvKbs.visibility = View.VISIBLE
                        binding.ivLightMode.visibility = View.VISIBLE
                        binding.llThree.visibility = View.VISIBLE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.VISIBLE
                        }
                    } else {
                        binding.tvKbs.visibility = View.GONE
                        binding.ivLightMode.visibility = View.GONE
                        binding.llThree.visibility = View.GONE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.GONE
                        }
                    }
                }
                settingLiveUI(liveOnline, 2)
            }

            override fun onDoubleClick() {
                settingLiveUI(liveOnline, 2)
            }
        })
        //模式3下可拖动第一个画面
        var originX = 0F
        var originY = 0F
        // Returning true consumes every event, so the view's own onTouchEvent never runs; gestures
        // come only from the detectors fed below.
        binding.videoPanelOne.setOnTouchListener { view, event ->
            when (nowVideoPanelMode) {
                3 -> {
                    // Raw coordinates are screen-based; subtracting the in-view offset from
                    // ACTION_DOWN gives the panel's top-left corner.
                    var nowX = event.rawX.toInt()
                    var nowY = event.rawY.toInt()

                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            originX = event.x
                            originY = event.y
                        }

                        MotionEvent.ACTION_MOVE -> {
                            var screenWidth = Screen.getWindowSize(requireContext()).width
                            var screenHeight = Screen.getWindowSize(requireContext()).height
                            // Panel one is assumed to be 160dp wide at 16:9; at density 2 that is
                            // 320px by 180px.
                            var offsetWidth = Screen.dip2px(requireContext(), 160f)
                            var offsetHeight = offsetWidth * 9 / 16F

                            // X is shifted left by the navigation bar height (when there is room
                            // for it) plus the status bar height.
                            var needX = nowX - originX - Screen.getNavigationBarHeightIfRoom(requireContext()) -
                                    Screen.getStatusBarHeight(requireContext())
                            var needY = nowY - originY

                            var layoutParams = binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams
                            // Each axis moves only while inside bounds; an out-of-range move
                            // leaves that margin unchanged instead of clamping, so the panel stops
                            // at its last in-range spot.
                            if (needX >= 0F && needX < screenWidth - offsetWidth) {
                                layoutParams.leftMargin = needX.toInt()
                            }
                            if (needY >= 0F && needY < screenHeight - offsetHeight) {
                                layoutParams.topMargin = needY.toInt()
                            }
                            // Clearing gravity and the bottom and right margins leaves the
                            // position set only by the left and top margins.
                            layoutParams.gravity = 0
                            layoutParams.bottomMargin = 0
                            layoutParams.rightMargin = 0
                            // Assigning layoutParams again is what requests the relayout.
                            binding.videoPanelOne.layoutParams = layoutParams
                        }
                    }
                }
            }
            //添加镜头控制手势
            if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 0)) {
                addFlingGestureDetector(binding.videoPanelOne, event)
            }
            // Detectors receive every event in every mode, so they keep running while panel one is
            // being dragged.
            binding.videoPanelOne.gestureDetector.onTouchEvent(event)
            binding.videoPanelOne.scaleGestureDetector.onTouchEvent(event)
            return@setOnTouchListener true
        }
        binding.videoPanelTwo.setOnTouchListener { view, event ->
            //添加镜头控制手势
            if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 1)) {
                addFlingGestureDetector(binding.videoPanelTwo, event)
            }
            binding.videoPanelTwo.gestureDetector.onTouchEvent(event)
            binding.videoPanelTwo.scaleGestureDetector.onTouchEvent(event)
            return@setOnTouchListener true
        }
        binding.videoPanelThree.setOnTouchListener { view, event ->
            //添加镜头控制手势
            if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 2)) {
                addFlingGestureDetector(binding.videoPanelThree, event)
            }
            binding.videoPanelThree.gestureDetector.onTouchEvent(event)
            binding.videoPanelThree.scaleGestureDetector.onTouchEvent(event)
            return@setOnTouchListener true
        }
    }

}
