package com.ixroto.live.fragment

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.ixroto.base.BaseFragment
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.sdk.media.IPCVideoViewPanel
import com.beltevik.philips.iot.live.databinding.LiveOneToThreeLiveFragmentBinding

/**
 * The touch listeners return true without calling performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class FakeThreeLiveFragment : BaseFragment<LiveOneToThreeLiveFragmentBinding>() {

    /**
     * Modes 0 to 3 are read here. 0 toggles the second menu row, 1 the llSpMenuLayout row, 2 and 3
     * recount layouts in landscape, and 3 enables dragging.
     */
    private var nowVideoPanelMode = 0

    private var liveOnline = false

    private fun initVideoPanelListener() {  //视频区域监听器初始化
        binding.videoPanelOne.setOnClickListener(object : IPCVideoViewPanel.OnClickListener {
            override fun onSingleClick() { //单击屏幕
                // Taps do nothing while the live view is offline.
                if (!liveOnline) return
                if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {  //横屏
                    // Panel one recounts with countThreeHpView in mode 3, while panels two and
                    // three use countOriginHpView in mode 2, before the menus are toggled.
                    if (nowVideoPanelMode == 3) {
                        countThreeHpView()
                    }
                    singleClickChangeHpMenuStatue()
                } else {
                    if (nowVideoPanelMode == 0) {
                        // The second menu row toggles only once its tag has been set.
                        if (binding.llMenuLayout2.tag != null) {
                            binding.llMenuLayout2.visibility =
                                if (binding.llMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE  //菜单显示隐藏
                            binding.llSpMenuLayout2.visibility =
                                if (binding.llSpMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE  //菜单显示隐藏
                        }
                    }
                    // tvKbs visibility serves as the state for the whole group, so these views
                    // always show and hide together.
                    if (binding.tvKbs.visibility == View.GONE) {
                        binding.tvKbs.visibility = View.VISIBLE
                        binding.ivLightMode.visibility = View.VISIBLE  //灯光模式菜单
                        binding.llThree.visibility = View.VISIBLE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.VISIBLE
                        }
                    } else {
                        binding.tvKbs.visibility = View.GONE
                        binding.ivLightMode.visibility = View.GONE  //灯光模式菜单
                        binding.llThree.visibility = View.GONE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.GONE
                        }
                    }
                }
                // The last argument is the index of the tapped panel: 0, 1 or 2.
                settingLiveUI(liveOnline, 0)
            }

            override fun onDoubleClick() { //双击屏幕

            }
        })
        binding.videoPanelTwo.setOnClickListener(object : IPCVideoViewPanel.OnClickListener {
            override fun onSingleClick() { //单击屏幕
                if (!liveOnline) return
                if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {  //横屏
                    if (nowVideoPanelMode == 2) {
                        countOriginHpView()
                    }
                    singleClickChangeHpMenuStatue()
                } else {
                    if (nowVideoPanelMode == 0) {
                        if (binding.llMenuLayout2.tag != null) {
                            binding.llMenuLayout2.visibility =
                                if (binding.llMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE  //菜单显示隐藏
                            binding.llSpMenuLayout2.visibility =
                                if (binding.llSpMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE  //菜单显示隐藏
                        }
                    }
                    if (binding.tvKbs.visibility == View.GONE) {
                        binding.tvKbs.visibility = View.VISIBLE
                        binding.ivLightMode.visibility = View.VISIBLE  //灯光模式菜单
                        binding.llThree.visibility = View.VISIBLE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.VISIBLE
                        }
                    } else {
                        binding.tvKbs.visibility = View.GONE
                        binding.ivLightMode.visibility = View.GONE  //灯光模式菜单
                        binding.llThree.visibility = View.GONE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.GONE
                        }
                    }
                }
                settingLiveUI(liveOnline, 1)
            }

            override fun onDoubleClick() { //双击屏幕

            }
        })
        binding.videoPanelThree.setOnClickListener(object : IPCVideoViewPanel.OnClickListener {
            override fun onSingleClick() { //单击屏幕
                if (!liveOnline) return
                if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {  //横屏
                    if (nowVideoPanelMode == 2) {
                        countOriginHpView()
                    }
                    singleClickChangeHpMenuStatue()
                } else {
                    if (nowVideoPanelMode == 0) {
                        if (binding.llMenuLayout2.tag != null) {
                            binding.llMenuLayout2.visibility =
                                if (binding.llMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE  //菜单显示隐藏
                            binding.llSpMenuLayout2.visibility =
                                if (binding.llSpMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE  //菜单显示隐藏
                        }
                    }
                    if (binding.tvKbs.visibility == View.GONE) {
                        binding.tvKbs.visibility = View.VISIBLE
                        binding.ivLightMode.visibility = View.VISIBLE  //灯光模式菜单
                        binding.llThree.visibility = View.VISIBLE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.VISIBLE
                        }
                    } else {
                        binding.tvKbs.visibility = View.GONE
                        binding.ivLightMode.visibility = View.GONE  //灯光模式菜单
                        binding.llThree.visibility = View.GONE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.GONE
                        }
                    }
                }
                settingLiveUI(liveOnline, 2)
            }

            override fun onDoubleClick() { //双击屏幕

            }
        })

        // Declared outside the listener so the grab offset taken on ACTION_DOWN is still there for
        // each later ACTION_MOVE.
        var x = 0f
        var y = 0f
        binding.videoPanelOne.setOnTouchListener { v, event ->
            if (nowVideoPanelMode == 3) {
                val rawX = event.rawX.toInt()
                val rawY = event.rawY.toInt() //获取绝对点坐标
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Finger offset inside the panel, so the point that was grabbed stays
                        // under the finger while dragging.
                        x = event.x
                        y = event.y
                    } //view内部触摸点
                    MotionEvent.ACTION_MOVE -> {
                        val screenW =
                            Screen.getWindowSize(requireContext()).width //获取屏幕宽，高
                        val screenH = Screen.getWindowSize(requireContext()).height
                        val viewWidth = Screen.dip2px(requireContext(), 160f) //获取view宽高
                        // The floating panel is 16:9. For example, 160dp at density 2 is 320px
                        // wide and 180px high.
                        val viewHeight = viewWidth * 9 / 16f
                        // The navigation bar and status bar sizes are subtracted from the raw X so
                        // the margin is measured from where the layout starts, not from the screen
                        // edge.
                        val left =
                            (rawX - x) - Screen.getNavigationBarHeightIfRoom(requireContext()) - Screen.getStatusBarHeight(
                                requireContext()
                            ) //抵消虚拟按键的宽度,状态栏的高度
                        val top = rawY - y
                        val layoutParams = binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams
                        // Margins change only while the new position keeps the whole panel on
                        // screen. Each axis is checked on its own, so at an edge the panel stops
                        // on that axis but can still slide along the other.
                        if (left >= 0 && left < screenW - viewWidth) layoutParams.leftMargin =
                            left.toInt() //设置view的绝对坐标
                        if (top in 0f..<(screenH - viewHeight)) layoutParams.topMargin = top.toInt()
                        // With no gravity the margins count from the top-left corner. Without
                        // this, the left and top margins would be offset from the original gravity
                        // anchor.
                        layoutParams.gravity =
                            Gravity.NO_GRAVITY //修改中心模式为初始坐标
                        // Bottom and right margins are cleared so only left and top place the
                        // panel.
                        layoutParams.bottomMargin = 0
                        layoutParams.rightMargin = 0 //清除其它方向的约束值
                        binding.videoPanelOne.layoutParams = layoutParams

                    }
                }
            }
            // The PTZ fling is fed touches only when DeviceUtil.isAddPtz allows it for this panel
            // index (0, 1 or 2).
            if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 0)) {
                addFlingGestureDetector(binding.videoPanelOne, event)
            }
            binding.videoPanelOne.gestureDetector.onTouchEvent(event)
            binding.videoPanelOne.scaleGestureDetector.onTouchEvent(event)
            // Every touch is consumed so the panel keeps getting the MOVE events for dragging,
            // after both gesture detectors have seen it.
            true
        }
        binding.videoPanelTwo.setOnTouchListener { v, event ->
            if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 1)) {
                addFlingGestureDetector(binding.videoPanelTwo, event)
            }
            binding.videoPanelTwo.gestureDetector.onTouchEvent(event)
            binding.videoPanelTwo.scaleGestureDetector.onTouchEvent(event)
            true
        }
        binding.videoPanelThree.setOnTouchListener { v, event ->
            if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 2)) {
                addFlingGestureDetector(binding.videoPanelThree, event)
            }
            binding.videoPanelThree.gestureDetector.onTouchEvent(event)
            binding.videoPanelThree.scaleGestureDetector.onTouchEvent(event)
            true
        }

    }

}
