package com.ixroto.live.fragment

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.extra.runOnUI
import com.ixroto.base.extra.saveToCache
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.ixroto.base.view.popup.PopupMenu
import com.ixroto.live.dialog.AutoAdjustDialog
import com.ixroto.live.viewmode.LiveViewModel
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.live.databinding.LiveThreeLiveFragmentBinding
import com.beltevik.philips.iot.res.R
import ppcs.sdk.cmd.CMD

@SuppressLint("MissingInflatedId", "SetTextI18n")
class ThreeLiveFragment : BaseFragment<LiveThreeLiveFragmentBinding>() {

    /**
     * Set only in countOriginHpView, to 3; onConfigurationChanged picks the layout for the new
     * orientation from this value.
     */
    private var isTalk = false
    private var isVideoRecord = false
    private var nowVideoPanelMode = 0
    private var isFirstCome = false
    private var liveOnline = false

    private fun countOriginHpView() {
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
        // Panel one is the small overlay, so only the two half-width panels are zoomable.
        binding.videoPanelOne.setEnableScale(false)
        binding.videoPanelTwo.setEnableScale(true)
        binding.videoPanelThree.setEnableScale(true)
        nowVideoPanelMode = 3
        threeViewSetting()
        // LTE and battery indicators move from the portrait views to their landscape counterparts.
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

        (binding.frVideoContainerLayout.layoutParams as LinearLayout.LayoutParams).apply {
            this.width = LinearLayout.LayoutParams.MATCH_PARENT
            this.height = LinearLayout.LayoutParams.MATCH_PARENT
            binding.frVideoContainerLayout.layoutParams = this
        }

        (binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams).apply {
            this.width = Screen.dip2px(requireContext(), 226f)
            this.height = FrameLayout.LayoutParams.WRAP_CONTENT
            this.topMargin = 0
            this.leftMargin = 0
            this.rightMargin = Screen.dip2px(requireContext(), 20f)
            this.bottomMargin = Screen.dip2px(requireContext(), 11f)
            // Panel one floats bottom-right, 226dp wide, inset 20dp from the right and 11dp from
            // the bottom.
            this.gravity = Gravity.BOTTOM or Gravity.RIGHT
            binding.videoPanelOne.layoutParams = this
        }
        // The 2px padding over a white background draws a frame around the overlay; the values are
        // raw pixels, not dp.
        binding.videoPanelOne.setPaddingRelative(2, 2, 2, 2)
        binding.videoPanelOne.setBackgroundColor(requireContext().getColor(R.color.color_ffffff))
        binding.videoPanelOne.bringToFront()
        hpSmallMenuEvent()

        // Panels two and three split the window width evenly, e.g. a 2400px wide window gives
        // 1200px each.
        val width =
            (Screen.getShowWindowSize(requireContext()).x - Screen.dip2px(requireContext(), 0f)) / 2

        (binding.videoPanelTwo.layoutParams as FrameLayout.LayoutParams).apply {
            this.width = width
            this.height = FrameLayout.LayoutParams.WRAP_CONTENT
            this.topMargin = 0
            this.leftMargin = 0
            this.rightMargin = 0
            this.bottomMargin = 0
            this.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding.videoPanelTwo.setPaddingRelative(0, 0, 0, 0)
            binding.videoPanelTwo.layoutParams = this
        }
        (binding.videoPanelThree.layoutParams as FrameLayout.LayoutParams).apply {
            this.width = width
            this.height = FrameLayout.LayoutParams.WRAP_CONTENT
            this.topMargin = 0
            this.leftMargin = 0
            this.rightMargin = 0
            this.bottomMargin = 0
            this.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            binding.videoPanelThree.setPaddingRelative(0, 0, 0, 0)
            binding.videoPanelThree.layoutParams = this
        }
        // Z-order is applied in this sequence, so later calls end up on top: the loading view
        // above the record indicator, PTZ, the bars and the overlay.
        binding.videoPanelOne.bringToFront()
        binding.llHpTitleLayout.bringToFront()
        binding.llHpBottomLayout.bringToFront()
        binding.hpPtz.bringToFront()
        binding.tvRecordVideo.bringToFront()
        binding.llLoading.bringToFront()
        // Reapplies the online or offline state to the views just rebuilt.
        settingLiveUI(liveOnline)
    }

    private fun showAutoAdjustLoadingDialog() {
        AutoAdjustDialog().show(childFragmentManager)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait uses the three-panel layout only in mode 2; landscape uses the original layout
        // only in mode 1.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            when (nowVideoPanelMode) {
                2 -> {
                    countThreeSpView()
                }

                else -> {
                    countOriginSpView()
                }
            }
        } else {
            when (nowVideoPanelMode) {
                1 -> {
                    countOriginHpView()
                }

                else -> {
                    countThreeHpView()
                }
            }
        }
    }

    fun startLive() {
        // Public and callable outside the lifecycle, so it does nothing unless the fragment is
        // attached.
        if (!isAdded) return
        binding.llLoading.visibility = View.VISIBLE
        viewMode.startLive()
    }

    fun stopLive() {
        if (!isAdded) return
        // Sound and both recordings are ended before the stream itself is stopped.
        binding.videoPanelOne.stopSound()
        endRecord()
        endVideoRecord(false)
        viewMode.stopLive(false)
    }

    override fun onPause() {
        super.onPause()
        // Only a visible fragment in live mode tears down; last frames are cached before stopLive
        // runs.
        if (!isHidden && viewMode.playMode == LiveViewModel.PlayMode.PlayLiveMode) {
            dealRecordVideoingAndTalkingExit()
            savePictureCache()
            stopLive()
        }
    }

    private fun dealRecordVideoingAndTalkingExit() {
        if (isTalk) {
            endRecord()
            // Each flag is true inside its branch, so toggling clears it.
            isTalk = !isTalk
        }
        if (isVideoRecord) {
            endVideoRecord()
            isVideoRecord = !isVideoRecord
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            // When isFirstCome is set, the first resume only clears the flag and the stream is not
            // restarted.
            if (isFirstCome) {
                isFirstCome = false
            } else {
                if (viewMode.playMode == LiveViewModel.PlayMode.PlayLiveMode) {
                    startLive()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Panels are released only if the binding was ever created.
        if (viewBingIsInit()) {
            binding.videoPanelOne.release()
            binding.videoPanelTwo.release()
            binding.videoPanelThree.release()
        }

    }

    private fun savePictureCache() {
        // A panel without an image keeps its previously stored picture path.
        if (binding.videoPanelOne.isHaveImage) {
            val path1 = binding.videoPanelOne.bitmap.saveToCache(viewMode.deviceInfo.did)
            LogUtils.e("path1:$path1")
            DeviceInfoSp.setPicture1(
                viewMode.deviceInfo.did, path1
            )
        }
        if (binding.videoPanelTwo.isHaveImage) {
            // The suffixes "1" and "2" keep the three panels' cache files from overwriting each
            // other.
            val path2 = binding.videoPanelTwo.bitmap.saveToCache(viewMode.deviceInfo.did + "1")
            LogUtils.e("path2:$path2")
            DeviceInfoSp.setPicture2(
                viewMode.deviceInfo.did, path2
            )
        }
        if (binding.videoPanelThree.isHaveImage) {
            val path3 = binding.videoPanelThree.bitmap.saveToCache(viewMode.deviceInfo.did + "2")
            LogUtils.e("path3:$path3")
            DeviceInfoSp.setPicture3(
                viewMode.deviceInfo.did, path3
            )
        }
        // Posted even when no panel had an image.
        EventBusUtil.getEventBus().post(Event.LiveLastImageChange(viewMode.deviceInfo.did))
    }

    private fun showVideoQualityPopup(showView: View?) {
        val list = mutableListOf<PopupMenu.Menu>()
        list.add(
            PopupMenu.Menu(
                getString(R.string.sd),
                viewMode.streamResolution == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE,
            )
        )
        list.add(
            PopupMenu.Menu(
                getString(R.string.hd),
                viewMode.streamResolution == CMD.IOCTRL_LIVE.StreamResolution.STREAM_HIGH,
            )
        )
        val popupMenu = PopupMenu(requireContext())
        popupMenu.setOnItemListener(object : PopupMenu.OnItemListener {
            override fun onItem(position: Int, menu: PopupMenu.Menu) {
                if (position == 0) {
                    viewMode.streamResolution = CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE
                } else {
                    viewMode.streamResolution = CMD.IOCTRL_LIVE.StreamResolution.STREAM_HIGH
                }
                // The label is mirrored to all three quality views so either orientation shows the
                // current choice.
                binding.tvVideoQuality.text = menu.text
                binding.tvVideoQuality2.text = menu.text
                binding.tvHpVideoQuality.text = menu.text
                popupMenu.dismiss()
                // Restarts the stream through the view model directly, so the loading view is not
                // shown.
                viewMode.startLive()
            }
        })
        popupMenu.setOnDismissListener(object : PopupMenu.OnDismissListener {
            override fun onDismiss() {
                // Dismissal by any means resets the arrow icon that was set to expanded after
                // showing.
                expendQvIcon(false)
            }
        })
        popupMenu.setMenuData(list)
        popupMenu.setBlurBackgroundEnable(false).setBackground(0)
        val offsetY = -5f
        popupMenu.setOffsetY(Screen.dip2px(requireContext(), offsetY))
        popupMenu.setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL).showPopupWindow(showView)
        expendQvIcon(true)
    }

    private fun expendQvIcon(expend: Boolean) {
        // Runs on the UI thread so popup callbacks can call it.
        runOnUI {
            binding.ivQv1.setImageResource(if (expend) R.drawable.ic_qv_icon_expend else R.drawable.ic_qv_icon)
            binding.ivQv2.setImageResource(if (expend) R.drawable.ic_qv_icon_expend else R.drawable.ic_qv_icon)
            binding.ivHpQv.setImageResource(if (expend) R.drawable.ic_qv_icon_expend else R.drawable.ic_qv_icon)
        }
    }

    private fun showLightModePopup() {
        val list = mutableListOf<PopupMenu.Menu>()
        list.add(
            PopupMenu.Menu(
                getString(R.string.light_mode_red),
                viewMode.lightModeType == 1
            )
        )
        list.add(
            PopupMenu.Menu(
                getString(R.string.light_mode_all_color),
                viewMode.lightModeType == 2
            )
        )
        list.add(
            PopupMenu.Menu(
                getString(R.string.light_mode_ai),
                viewMode.lightModeType == 3
            )
        )
        val menu = PopupMenu(requireContext())

        menu.setOnItemListener(object : PopupMenu.OnItemListener {
            override fun onItem(position: Int, item: PopupMenu.Menu) {
                // Menu positions 0..2 map to light mode types 1..3
                viewMode.lightModeType = position + 1
                menu.dismiss()
            }
        })

        menu.setMenuData(list)
        menu.setBlurBackgroundEnable(false).setBackground(0)

        // Landscape anchors above ivHpLightMode; portrait anchors below ivLightMode, which the
        // landscape layout hides.
        if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            menu.setOffsetY(Screen.dip2px(requireContext(), -5f))
            menu.setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL).showPopupWindow(binding.ivHpLightMode)
        } else {
            menu.setOffsetY(Screen.dip2px(requireContext(), 5f))
            menu.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                .showPopupWindow(binding.ivLightMode)
        }
    }
}
