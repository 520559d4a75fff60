package com.ixroto.live.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.ixroto.base.BaseFragment
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.sdk.media.IPCVideoViewPanel
import com.beltevik.philips.iot.live.databinding.LiveDoubleLiveFragmentBinding
import com.beltevik.philips.iot.res.R

/**
 * Exactly one of the two panels is full-size and the other is a small floating preview;
 * isTwoVideoPanelSmall decides which, and only the small one can be dragged.
 */
class DoubleLiveFragment : BaseFragment<LiveDoubleLiveFragmentBinding>() {

    private var isTwoVideoPanelSmall = false
    private var nowIsCarMotionPtz: Boolean = false
    private var liveOnline = false

    /**
     * Both panels share one touch offset, which works because only the small panel updates it.
     */
    private fun initHpMenuView() {
        with(binding) {
            ivBack.apply {
                // Leaving full screen only forces portrait; the panel layout is not reset here.
                setOnClickListener {
                    //切换竖屏
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }

            // Touch offset shared by both draggable panels
            var viewX = 0f
            var viewY = 0f
            flVideoPanelTwo.apply {
                setOnTouchListener { view, motionEvent ->
                    if (isTwoVideoPanelSmall && this@DoubleLiveFragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        val mx = motionEvent.rawX.toInt()
                        val my = motionEvent.rawY.toInt()
                        when (motionEvent.action) {

                            MotionEvent.ACTION_DOWN -> {
                                // The touch point inside the panel, so the panel keeps its offset
                                // under the finger while moving instead of jumping to its corner.
                                viewX = motionEvent.x
                                viewY = motionEvent.y
                            }

                            MotionEvent.ACTION_MOVE -> {
                                val screenWidth = Screen.getWindowSize(requireActivity()).width
                                val screenHeight = Screen.getWindowSize(requireActivity()).height
                                val width = Screen.dip2px(requireContext(), 144f)
                                // The preview is 16:9 of its width. For example, if dip2px gives
                                // 432 px, height is 432 * 9 / 16 = 243.0 px.
                                val height = width * 9 / 16f
                                // New left edge, found by taking the finger's screen X, the inner
                                // offset, and the nav and status bar heights away. For example,
                                // rawX 900, offset 40, nav 100 and status 60 give 700.
                                val x: Float = mx - viewX - Screen.getNavigationBarHeightIfRoom(requireContext()) - Screen.getStatusBarHeight(requireContext())
                                val y: Float = my - viewY
                                val params2 = layoutParams as FrameLayout.LayoutParams
                                // A move that would push the panel off screen is ignored on that
                                // axis, so the panel stays at its last valid spot. Gravity is
                                // cleared here because RIGHT, set when the panel shrinks, would
                                // override leftMargin.
                                if (0 <= x && x < screenWidth - width) {
                                    params2.gravity = Gravity.NO_GRAVITY
                                    params2.leftMargin = x.toInt()
                                }
                                if (0 <= y && y < screenHeight - height) {
                                    params2.topMargin = y.toInt()
                                }
                                // Reassigning the params is what requests a new layout with the
                                // new margins.
                                layoutParams = params2
                            }
                        }

                    }
                    // Every event, drag included, still goes to the panel's gesture detector, and
                    // the listener always consumes it.
                    videoPanelTwo.gestureDetector.onTouchEvent(motionEvent)
                    true
                }
            }
            flVideoPanelOne.apply {
                setOnTouchListener { view, motionEvent ->
                    if (!isTwoVideoPanelSmall && this@DoubleLiveFragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        val mx = motionEvent.rawX.toInt()
                        val my = motionEvent.rawY.toInt()
                        when (motionEvent.action) {

                            MotionEvent.ACTION_DOWN -> {
                                viewX = motionEvent.x
                                viewY = motionEvent.y
                            }

                            MotionEvent.ACTION_MOVE -> {
                                val screenWidth = Screen.getWindowSize(requireActivity()).width
                                val screenHeight = Screen.getWindowSize(requireActivity()).height
                                val width = Screen.dip2px(requireContext(), 144f)
                                val height = width * 9 / 16f
                                val x: Float = mx - viewX - Screen.getNavigationBarHeightIfRoom(requireContext()) - Screen.getStatusBarHeight(requireContext())
                                val y: Float = my - viewY
                                val params2 = layoutParams as FrameLayout.LayoutParams
                                if (0 <= x && x < screenWidth - width) {
                                    params2.gravity = Gravity.NO_GRAVITY
                                    params2.leftMargin = x.toInt()
                                }
                                if (0 <= y && y < screenHeight - height) {
                                    params2.topMargin = y.toInt()
                                }
                                layoutParams = params2
                            }
                        }

                    }
                    videoPanelOne.gestureDetector.onTouchEvent(motionEvent)
                    true
                }
            }
            videoPanelOne.setOnClickListener(object : IPCVideoViewPanel.OnClickListener {
                override fun onSingleClick() {
                    // Taps are ignored until the stream is online.
                    if (!liveOnline) return
                    if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        //横屏
                        if (isTwoVideoPanelSmall) {
                            //第二个是小的
                            if (llHpTitleLayout.visibility == View.GONE) {
                                //单击显示菜单
                                llHpTitleLayout.visibility = View.VISIBLE
                                llHpBottomLayout.visibility = View.VISIBLE
                                // The PTZ control shown depends on device type; for a
                                // remote-control car, nowIsCarMotionPtz picks the motion area or
                                // the all-direction pad.
                                when {
                                    DeviceUtil.isTelecontrolCar(viewMode.deviceInfo.devType) -> {
                                        if (nowIsCarMotionPtz) {
                                            //遥控车中间稍微透明的控制区域view显示
                                            viewHpCarMotion.visibility = View.VISIBLE
                                        } else {
                                            //遥控车  全向区域 显示
                                            hpCarPtz.visibility = View.VISIBLE
                                        }
                                    }
                                    else -> {
                                        //云台全向
                                        hpPtz.visibility = View.VISIBLE
                                    }
                                }
                            } else {
                                //单击隐藏菜单
                                llHpTitleLayout.visibility = View.GONE
                                // Hiding clears every PTZ control, since either one may be
                                // showing.
                                hpPtz.visibility = View.GONE

                                llHpBottomLayout.visibility = View.GONE


                                hpCarPtz.visibility = View.GONE
                                viewHpCarMotion.visibility = View.GONE

                            }

                        } else {
                            // Panel one is the small one here, so a tap swaps the panels: panel
                            // one fills the window and panel two shrinks to a 144 dp preview, 110
                            // dp from the top and 20 dp from the right.
                            isTwoVideoPanelSmall = true
                            val windowSize = Screen.getWindowSize(requireContext())
                            flVideoPanelOne.updateLayoutParams<FrameLayout.LayoutParams> {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                height = windowSize.height
                                topMargin = 0
                                rightMargin = 0
                                leftMargin = 0
                                bottomMargin = 0
                                gravity = Gravity.NO_GRAVITY
                            }
                            // Zoom is enabled only on whichever panel is full-size.
                            videoPanelOne.setEnableScale(true)

                            videoPanelOne.updateLayoutParams<FrameLayout.LayoutParams> {

                                height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            flVideoPanelTwo.updateLayoutParams<FrameLayout.LayoutParams> {
                                width = Screen.dip2px(requireContext(), 144f)
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                                topMargin = Screen.dip2px(requireContext(), 110f)
                                rightMargin = Screen.dip2px(requireContext(), 20f)
                                leftMargin = 0
                                bottomMargin = 0
                                gravity = Gravity.RIGHT
                            }
                            // Order matters: the small panel is raised above the full one, then
                            // every overlay is raised after it so the controls stay above the
                            // preview.
                            flVideoPanelTwo.bringToFront()
                            videoPanelTwo.setEnableScale(false)
                            videoPanelTwo.updateLayoutParams<FrameLayout.LayoutParams> {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                            llHpTitleLayout.bringToFront()
                            llHpBottomLayout.bringToFront()
                            hpPtz.bringToFront()
                            tvRecordVideo.bringToFront()
                            viewHpCarMotion.bringToFront()
                            hpCarPtz.bringToFront()
                            // If the menu was already open, the PTZ control hidden while panel two
                            // was full-size is shown again for the current device type.
                            if (llHpTitleLayout.visibility == View.VISIBLE) {
                                if (DeviceUtil.isTelecontrolCar(viewMode.deviceInfo.devType)) {
                                    if (nowIsCarMotionPtz) {
                                        viewHpCarMotion.visibility = View.VISIBLE
                                    } else {
                                        hpCarPtz.visibility = View.VISIBLE
                                    }
                                } else {
                                    hpPtz.visibility = View.VISIBLE
                                }
                            }

                        }
                    } else {
                        //竖屏
                        if (llKbsLayout.visibility == View.GONE) {
                            llKbsLayout.visibility = View.VISIBLE
                            flLightMode.visibility = View.VISIBLE
                        } else {
                            llKbsLayout.visibility = View.GONE
                            flLightMode.visibility = View.GONE
                        }

                    }
                }

                // Double tap has no effect in either orientation.
                override fun onDoubleClick() {
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        //横屏

                    }
                }

            })
            videoPanelTwo.setOnClickListener(object : IPCVideoViewPanel.OnClickListener {
                override fun onSingleClick() {
                    if (!liveOnline) return
                    if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        //横屏
                        if (isTwoVideoPanelSmall) {
                            // Mirror of the swap on panel one: panel two becomes full-size and
                            // panel one the preview.
                            isTwoVideoPanelSmall = false
                            val windowSize = Screen.getWindowSize(requireContext())
                            flVideoPanelTwo.updateLayoutParams<FrameLayout.LayoutParams> {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                height = windowSize.height
                                topMargin = 0
                                rightMargin = 0
                                leftMargin = 0
                                bottomMargin = 0
                                gravity = Gravity.NO_GRAVITY
                            }
                            videoPanelTwo.setEnableScale(true)

                            videoPanelTwo.updateLayoutParams<FrameLayout.LayoutParams> {

                                height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            flVideoPanelOne.updateLayoutParams<FrameLayout.LayoutParams> {
                                width = Screen.dip2px(requireContext(), 144f)
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                                topMargin = Screen.dip2px(requireContext(), 110f)
                                rightMargin = Screen.dip2px(requireContext(), 20f)
                                leftMargin = 0
                                bottomMargin = 0
                                gravity = Gravity.RIGHT
                            }
                            flVideoPanelOne.bringToFront()
                            videoPanelOne.setEnableScale(false)
                            videoPanelOne.updateLayoutParams<FrameLayout.LayoutParams> {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                            llHpTitleLayout.bringToFront()
                            llHpBottomLayout.bringToFront()
                            hpPtz.bringToFront()
                            tvRecordVideo.bringToFront()
                            viewHpCarMotion.bringToFront()
                            hpCarPtz.bringToFront()
                            if (llHpBottomLayout.visibility == View.VISIBLE) {
                                //显示完整菜单  需要隐藏全向云台和遥控车的按钮
                                hpCarPtz.visibility = View.GONE
                                viewHpCarMotion.visibility = View.GONE
                                hpPtz.visibility = View.GONE
                            }
                        } else {
                            //第二个是大的
                            if (llHpTitleLayout.visibility == View.GONE) {
                                //单击显示菜单
                                llHpTitleLayout.visibility = View.VISIBLE
                                // While panel two is full-size the menu opens without any PTZ
                                // control.
                                hpPtz.visibility = View.GONE

                                llHpBottomLayout.visibility = View.VISIBLE

                                hpCarPtz.visibility = View.GONE
                                viewHpCarMotion.visibility = View.GONE
                            } else {
                                //单击隐藏菜单
                                llHpTitleLayout.visibility = View.GONE
                                hpPtz.visibility = View.GONE

                                llHpBottomLayout.visibility = View.GONE

                                hpCarPtz.visibility = View.GONE
                                viewHpCarMotion.visibility = View.GONE

                            }
                        }

                    } else {
                        //竖屏
                        if (binding.llKbsLayout.visibility == View.GONE) {
                            binding.llKbsLayout.visibility = View.VISIBLE
                            binding.flLightMode.visibility = View.VISIBLE
                        } else {
                            binding.llKbsLayout.visibility = View.GONE
                            binding.flLightMode.visibility = View.GONE
                        }
                    }
                }

                override fun onDoubleClick() {
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    }
                }

            })
            ivLightMode.setOnClickListener {
                showLightModePopup()
            }
            ivHpLightMode.setOnClickListener {
                showLightModePopup()
            }
            voiceEvent(tvVoice)
            recordEvent(tvRecord)
            talkEvent(tvTalk)
            autoAdjust(tvBullseye)
            // The talk indicator is an animated GIF, so it is loaded with Glide rather than set as
            // a plain image.
            Glide.with(ivHpTalking.context).asGif().load(R.drawable.ic_talk).into(ivHpTalking)
            addVideoPanelFlingAction()
        }
    }



}
