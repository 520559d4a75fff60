package com.ixroto.live.fragment

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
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
import com.beltevik.philips.iot.live.databinding.LiveOneToThreeLiveFragmentBinding
import com.beltevik.philips.iot.res.R
import ppcs.sdk.cmd.CMD

class FakeThreeLiveFragment :
    BaseFragment<LiveOneToThreeLiveFragmentBinding>() {

    private var isTalk = false
    private var isVideoRecord = false
    private var nowVideoPanelMode: Int = 0x0001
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
        // Only the two large side panels can be zoomed. The small inset panel keeps scaling off.
        binding.videoPanelOne.setEnableScale(false)
        binding.videoPanelTwo.setEnableScale(true)
        binding.videoPanelThree.setEnableScale(true)
        nowVideoPanelMode = 0x0003
        threeViewSetting()
        // The landscape LTE and battery indicators replace the portrait ones, but only for device
        // types that have them.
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
        var layoutParams: ViewGroup.LayoutParams = binding.frVideoContainerLayout.layoutParams

        (layoutParams as LinearLayout.LayoutParams).run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.frVideoContainerLayout.layoutParams = layoutParams
        }
        layoutParams = binding.videoPanelOne.layoutParams
        (layoutParams as FrameLayout.LayoutParams).run {
            // Panel one becomes a 226 dp inset in the bottom-right corner. The 2 px padding over a
            // white background draws its border.
            width = Screen.dip2px(requireContext(), 226f)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            topMargin = 0
            leftMargin = 0
            rightMargin = Screen.dip2px(requireContext(), 20f)
            bottomMargin = Screen.dip2px(requireContext(), 11f)
            gravity = Gravity.RIGHT or Gravity.BOTTOM
            binding.videoPanelOne.layoutParams = layoutParams
            binding.videoPanelOne.setPaddingRelative(2, 2, 2, 2)
            binding.videoPanelOne.setBackgroundColor(requireContext().getColor(R.color.color_ffffff))
        }
        binding.videoPanelOne.bringToFront()
        hpSmallMenuEvent()
        var layoutParams1: ViewGroup.LayoutParams
        // Each of the two side panels gets half the window width. For example, a 2340 px wide
        // window gives each panel 1170 px. The 0 dp term subtracts nothing.
        val width = (Screen.getShowWindowSize(requireContext()).x - Screen.dip2px(requireContext(), 0f)) / 2

        layoutParams1 = binding.videoPanelTwo.layoutParams
        (layoutParams1 as FrameLayout.LayoutParams).run {
            this.width = width
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            topMargin = 0
            leftMargin = 0
            rightMargin = 0
            bottomMargin = 0
            gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        }
        binding.videoPanelTwo.setPaddingRelative(0, 0, 0, 0)
        binding.videoPanelTwo.layoutParams = layoutParams1


        layoutParams1 = binding.videoPanelThree.layoutParams

        (layoutParams1 as FrameLayout.LayoutParams).run {
            this.width = width
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            topMargin = 0
            leftMargin = 0
            rightMargin = 0
            bottomMargin = 0
            gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
        binding.videoPanelThree.setPaddingRelative(0, 0, 0, 0)
        binding.videoPanelThree.layoutParams = layoutParams1

        //同级别视图 视图置顶
        binding.videoPanelOne.bringToFront()
        binding.llHpTitleLayout.bringToFront()
        binding.llHpBottomLayout.bringToFront()
        binding.hpPtz.bringToFront()
        binding.tvRecordVideo.bringToFront()
        binding.llLoading.bringToFront()
        settingLiveUI(liveOnline)
        getLightMode()

    }

    private fun showAutoAdjustLoadingDialog() {
        AutoAdjustDialog().show(childFragmentManager)
    }

    /**
     * countOriginHpView() sets nowVideoPanelMode to 0x0003, so after one pass through it, a later
     * landscape change goes to countThreeHpView(). Only mode 0x0002 picks countThreeSpView() in
     * portrait.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (nowVideoPanelMode == 0x0002) {
                countThreeSpView()
            } else countOriginSpView()
        } else {
            if (nowVideoPanelMode == 0x0001)
                countOriginHpView()
            else countThreeHpView()
        }
    }

    fun startLive() {
        // This returns early when the fragment is not attached, so binding and viewMode are never
        // touched then.
        if (!isAdded) return
        binding.llLoading.visibility = View.VISIBLE
        viewMode.startLive()
    }

    fun stopLive() {
        if (!isAdded) return
        playSound(false)
        //结束录音
        endRecord()
        //结束录像
        endVideoRecord(false)
        viewMode.stopLive(false)
    }

    override fun onPause() {
        super.onPause()
        // Cleanup runs only while this fragment is visible and playing live. Hidden fragments and
        // playback mode are left untouched.
        if (!isHidden) {
            if (viewMode.playMode == LiveViewModel.PlayMode.PlayLiveMode) {
                dealRecordVideoingAndTalkingExit()
                // The snapshots are taken before stopLive() stops the stream.
                savePictureCache()
                stopLive()
            }
        }
    }

    private fun dealRecordVideoingAndTalkingExit() {
        if (isTalk) {
            endRecord()
            // This resets the talk flag once the recording has ended.
            isTalk = !isTalk
        }
        if (isVideoRecord) {
            endVideoRecord()
        }

    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            // While isFirstCome is set, the first resume only clears it and does not start the
            // stream.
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
        // The binding is read only if the view was created. For Xc00FakeThree devices, the three
        // media interfaces are cleared before the panels are released.
        if (viewBingIsInit()) {
            if (DeviceUtil.isXc00FakeThree(viewMode.deviceInfo.devType)) {
                viewMode.liveMediaInterface = null
                viewMode.liveMediaInterfaceTwo = null
                viewMode.liveMediaInterfaceThree = null
            }
            binding.videoPanelOne.release()
            binding.videoPanelTwo.release()
            binding.videoPanelThree.release()
        }
    }

    private fun savePictureCache() {
        // The cache keys did, did + "1" and did + "2" keep the three panel snapshots apart. A
        // panel without an image keeps its previously stored picture.
        var path: String?
        if (binding.videoPanelOne.isHaveImage()) {
            val cacheBitmap = binding.videoPanelOne.getBitmap()
            path = cacheBitmap.saveToCache(viewMode.deviceInfo.did)
            LogUtils.e("path1:" + path)
            DeviceInfoSp.setPicture1(viewMode.deviceInfo.did, path)
        }

        if (binding.videoPanelTwo.isHaveImage()) {
            val cacheBitmap = binding.videoPanelTwo.getBitmap()
            path = cacheBitmap.saveToCache(viewMode.deviceInfo.did + "1")
            LogUtils.e("path2:" + path)
            DeviceInfoSp.setPicture2(viewMode.deviceInfo.did, path)
        }
        if (binding.videoPanelThree.isHaveImage()) {
            val cacheBitmap = binding.videoPanelThree.getBitmap()
            path = cacheBitmap.saveToCache(viewMode.deviceInfo.did + "2")
            LogUtils.e("path3:" + path)
            DeviceInfoSp.setPicture3(viewMode.deviceInfo.did, path)
        }
        // This event is posted even when no panel had an image.
        EventBusUtil.eventBus.post(Event.LiveLastImageChange(viewMode.deviceInfo.did))
    }

    private fun showVideoQualityPopup(showView: View) {
        val menuDatas = ArrayList<PopupMenu.Menu>().apply {
            // The list order must match onItem. Position 0 is STREAM_MIDDLE (SD), and any other
            // position is STREAM_HIGH (HD).
            add(PopupMenu.Menu(getString(R.string.sd), viewMode.streamResolution == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE))
            add(PopupMenu.Menu(getString(R.string.hd), viewMode.streamResolution == CMD.IOCTRL_LIVE.StreamResolution.STREAM_HIGH))
        }
        val popupMenu = PopupMenu(requireContext())
        popupMenu.setOnItemListener(object : PopupMenu.OnItemListener {
            override fun onItem(position: Int, menu: PopupMenu.Menu) {
                if (position == 0) viewMode.streamResolution = CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE
                else viewMode.streamResolution = CMD.IOCTRL_LIVE.StreamResolution.STREAM_HIGH
                // All three quality labels are updated so the portrait and landscape layouts show
                // the same choice.
                binding.tvVideoQuality.text = menu.text
                binding.tvVideoQuality2.text = menu.text
                binding.tvHpVideoQuality.text = menu.text
                popupMenu.dismiss()
                // startLive() is called again so the new resolution is requested.
                viewMode.startLive()
            }
        })
        popupMenu.setOnDismissListener(object : PopupMenu.OnDismissListener {
            override fun onDismiss() {
                expendQvIcon(false)
            }
        })
        popupMenu.setMenuData(menuDatas)
        popupMenu.setBlurBackgroundEnable(false).setBackground(0)
        popupMenu.setOffsetY(Screen.dip2px(requireContext(), -5f))
        popupMenu.setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL).showPopupWindow(showView)
        expendQvIcon(true)
    }

    private fun expendQvIcon(expend: Boolean) {
        // This keeps the selected state of the quality labels in step with the popup's open state.
        // It is set true on show and false on dismiss.
        runOnUI {
            binding.tvVideoQuality.isSelected = expend
            binding.tvVideoQuality2.isSelected = expend
            binding.tvHpVideoQuality.isSelected = expend
        }
    }

    /**
     * 显示灯光模式
     */
    private fun showLightModePopup() {
        val menuDatas: ArrayList<PopupMenu.Menu> = ArrayList<PopupMenu.Menu>().also {
            it.add(PopupMenu.Menu(getString(R.string.light_mode_red), viewMode.lightModeType == 1))
            it.add(PopupMenu.Menu(getString(R.string.light_mode_all_color), viewMode.lightModeType == 2))
            it.add(PopupMenu.Menu(getString(R.string.light_mode_ai), viewMode.lightModeType == 3))
        }
        val popupMenu = PopupMenu(requireContext())
        popupMenu.setOnItemListener(object : PopupMenu.OnItemListener {
            override fun onItem(position: Int, menu: PopupMenu.Menu) {
                // 菜单位置 0..2 对应灯光模式 1..3
                viewMode.lightModeType = position + 1
                popupMenu.dismiss()
            }
        })
        popupMenu.setMenuData(menuDatas)
        popupMenu.setBlurBackgroundEnable(false).setBackground(0)
        // In landscape the popup opens above ivHpLightMode. In portrait it opens below
        // ivLightMode.
        if (requireContext().resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            popupMenu.setOffsetY(Screen.dip2px(requireContext(), -5f))
            popupMenu.setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL).showPopupWindow(binding.ivHpLightMode)
        } else {
            popupMenu.setOffsetY(Screen.dip2px(requireContext(), 5f))
            popupMenu.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).showPopupWindow(binding.ivLightMode)
        }
    }
}
