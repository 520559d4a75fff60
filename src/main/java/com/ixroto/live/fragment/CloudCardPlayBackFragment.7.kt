package com.ixroto.live.fragment

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.extra.getDayInYear
import com.ixroto.base.extra.getCurrentTimeMMDD
import com.ixroto.base.extra.isCloudTfCard
import com.ixroto.base.extra.isGoogleTag
import com.ixroto.base.extra.isLandscape
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.ixroto.base.utils.WebViewUtil
import com.ixroto.base.view.popup.PopupMenu
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.live.databinding.LiveCloudCardPlayBackFragmentBinding
import com.beltevik.philips.iot.res.R
import ppcs.sdk.interfaces.DeviceConnectCallBack

class CloudCardPlayBackFragment :
    BaseFragment<LiveCloudCardPlayBackFragmentBinding>() {

    /**
     * Builds one menu entry per cloud channel. Labels are 1-based and the entry matching
     * viewMode.nowChannel is marked; with zero channels the popup is shown empty.
     */
    private fun showChannelPopup(rightView: View, marginTop: Float) {
        val keyList = mutableListOf<PopupMenu.Menu>()
        val maxChannel = DeviceUtil.cloudChannelNum(viewMode.deviceInfo.devType)
        for (i in 0 until maxChannel) {
            keyList.add(
                PopupMenu.Menu(
                    "${getString(R.string.channel)}${i + 1}",
                    viewMode.nowChannel == i
                )
            )
        }
        val popupMenu = PopupMenu(requireContext())
        popupMenu.setOnItemListener(object : PopupMenu.OnItemListener {
            override fun onItem(position: Int, menu: PopupMenu.Menu) {
                // The 0-based menu position is used directly as the channel index and stored in
                // both fields.
                viewMode.nowChannel = position
                lastPlayChannel = position
                LogUtils.e("---ext showChannelPopup oneToThreeChanel $position")
                oneToMoreChanelUI(position)
                popupMenu.dismiss()
            }
        })
        popupMenu.setMenuData(keyList)
        // marginTop is in dp and converted to pixels for the offset.
        popupMenu.setOffsetY(
            Screen.dip2px(
                requireContext(),
                marginTop
            )
        )
        popupMenu.setPopupGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
            .setBlurBackgroundEnable(false)
            .setBackground(0)
            .showPopupWindow(rightView)
    }

    private fun oneToMoreChanelUI(currChannel: Int) {
        // 0.5625 is 9/16, a 16:9 panel height taken from the window width. For example, a width of
        // 1080 gives 607.5, truncated to 607 px per channel.
        var moreChannelHigh = Screen.getWindowSize(requireContext()).width * 0.5625f
        var oneChanelHigh = moreChannelHigh.toInt()
        val maxChannelNum = DeviceUtil.cloudChannelNum(viewMode.deviceInfo.devType)
        val isLandscape = isLandscape(requireActivity())
        if (isLandscape) {
            // In landscape, each channel instead fills the full window height.
            moreChannelHigh = Screen.getWindowSize(requireContext()).height * 1.0f
            oneChanelHigh = moreChannelHigh.toInt()
        }
        val blockParams = binding.flCloudPanel.layoutParams as LinearLayout.LayoutParams
        blockParams.width = Screen.getWindowSize(requireContext()).width
        blockParams.height = moreChannelHigh.toInt()
        val oneHigh = blockParams.height
        blockParams.gravity = Gravity.CENTER
        binding.flCloudPanel.layoutParams = blockParams

        // The video view stacks all channels vertically; a negative top margin scrolls to the chosen one
        val playLayoutParams = binding.vvCloudPanel.layoutParams as FrameLayout.LayoutParams
        playLayoutParams.width = Screen.getWindowSize(requireContext()).width
        // The view is tall enough for every channel: 607 px × 4 channels = 2428 px.
        playLayoutParams.height = oneHigh * maxChannelNum
        playLayoutParams.topMargin = 0
        playLayoutParams.bottomMargin = 0
        // This shifts the chosen channel into the visible panel. For example, channel 2 at 607 px
        // gives -1214.
        playLayoutParams.topMargin = -oneChanelHigh * currChannel
        binding.vvCloudPanel.layoutParams = playLayoutParams
        LogUtils.e("---ext oneToMoreChanelUI currChanel $currChannel maxChannel $maxChannelNum ${playLayoutParams.topMargin}")
    }

    /** 是否云存储卡设备 */
    private fun isCloudCard(): Boolean {
        return isCloudTfCard(viewMode.deviceInfo.did)
    }

    private var nowSelectDayTime = ""

    fun dealSdStateView(isShow: Boolean) {
        // NVR devices never show the SD state row and return before any listener is attached.
        if (DeviceUtil.isNvr(viewMode.deviceInfo.devType)) {
            binding.llSdStateTextLayout.visibility = View.GONE
            return
        }

        binding.llSdStateTextLayout.setOnClickListener {
            // Clicks are ignored while the upgrade-record ad is visible.
            if (!(binding.iUpgreadeRecordCloudAd.root.visibility == View.VISIBLE)) {
                val sdCardFree = DeviceInfoSp.getDeviceSdCardFree(viewMode.deviceInfo.did)
                binding.vRedHint.visibility = View.GONE
                WebViewUtil.gotoLocalPlayBackOptimize(
                    requireContext(),
                    viewMode.deviceInfo,
                    4,
                    100,
                    sdCardFree,
                    if (isGoogleTag()) "Q98" else "L106",
                    2
                )
                // A timestamp is recorded only when free space is 0–19; negative values and values
                // of 20 or more skip it.
                if (sdCardFree in 0..19) {
                    DeviceInfoSp.setDeviceCloudCardStateShow(
                        viewMode.deviceInfo.did,
                        System.currentTimeMillis(),
                        "SdState"
                    )
                }
            }
        }
        binding.iCloudCardTotalAd.tvUpdateCloud.setOnClickListener {
            WebViewUtil.gotoBuyCloud(requireContext(), viewMode.deviceInfo)
        }
        // Closing the ad records the time under "SdTotal". That stored state decides whether the
        // ad reappears below.
        binding.iCloudCardTotalAd.ivClose.setOnClickListener {
            binding.iCloudCardTotalAd.root.visibility = View.GONE
            DeviceInfoSp.setDeviceCloudCardStateShow(
                viewMode.deviceInfo.did,
                System.currentTimeMillis(),
                "SdTotal"
            )
        }
        // The SD state row and ad appear only for devices that support cloud storage but have
        // none.
        if (isShow
            && viewMode.deviceInfo.isSupportCloud
            && !viewMode.deviceInfo.isHaveCloudStorage
        ) {
            val sdCardFree = DeviceInfoSp.getDeviceSdCardFree(viewMode.deviceInfo.did)
            if (sdCardFree in 0..19) {
                // The red hint needs both low free space (0–19) and the stored "SdState" flag to
                // be set.
                binding.vRedHint.visibility =
                    if (DeviceInfoSp.getDeviceCloudCardStateShow(
                            viewMode.deviceInfo.did, "SdState"
                        )
                    ) View.VISIBLE else View.GONE
            } else {
                binding.vRedHint.visibility = View.GONE
            }
            binding.llSdStateTextLayout.visibility = View.VISIBLE
            binding.iCloudCardTotalAd.root.visibility =
                if (DeviceInfoSp.getDeviceCloudCardStateShow(
                        viewMode.deviceInfo.did, "SdTotal"
                    )
                ) View.VISIBLE else View.GONE
            binding.iCloudCardTotalAd.tvFreePercent.setText(
                "$sdCardFree" + "%"
            )
        } else {
            binding.llSdStateTextLayout.visibility = View.GONE
            binding.iCloudCardTotalAd.root.visibility = View.GONE
        }
    }


    fun dealLocalErrorView(isShow: Boolean) {
        dealCloudAdView(isShow)
        deaLocalNoRecordHook(isShow)
        // A null connection or null status counts as neither reasoning-offline nor offline.
        val isReasoning = viewMode.connectDevice?.status != null &&
                viewMode.connectDevice?.status?.value == DeviceConnectCallBack.ConnectStatus.CONNECT_REASONING_OFFLINE.value
        val isOffLine = viewMode.connectDevice?.status != null &&
                viewMode.connectDevice?.status?.value == DeviceConnectCallBack.ConnectStatus.CONNECT_OFFLINE.value
        // This runs after the no-record view is set up, so the offline message overrides it.
        if (isReasoning || isOffLine) {
            showOfflineState()
        }
    }

    private fun showOfflineState() {
        hindLoading()
        // Pausing also clears the adapter's playing-TS marker so no segment stays highlighted.
        if (binding.vvCloudPanel.isPlaying) {
            binding.vvCloudPanel.pause()
            adapter.changePlayTsState("")
        }
        dealSdStateView(false)
        showTagAndMessage(false)
        switchMenuBtnToEnable(false, false)
        binding.llLoading.visibility = View.GONE
        binding.llErrorLayout.visibility = View.VISIBLE
        binding.tvSolution.visibility = View.VISIBLE
        binding.tvCloudUpgrade.visibility = View.GONE
        binding.tvErrorDes.setText(getString(R.string.device_offline_not_can_playback))
        binding.tvSolution.setOnClickListener {
            WebViewUtil.gotoLocalPlayBackOptimize(
                requireContext(),
                viewMode.deviceInfo,
                1,
                0,
                0,
                "L95", 2
            )
        }
    }

    private fun deaLocalNoRecordHook(isShow: Boolean) {
        binding.llLoading.visibility = View.GONE
        binding.llErrorLayout.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.tvSolution.visibility = View.GONE
        val nowYearDay = getDayInYear(getCurrentTimeMMDD())
        // nowSelectDayTime must hold at least 10 characters here, or substring throws.
        val playDay = getDayInYear(nowSelectDayTime.substring(0, 10))
        // The selected day counts as recent when it is less than 3 days of the year earlier. For
        // example, today 100 and selected 98 gives a difference of 2, which shows today_no_record.
        if (isShow && (nowYearDay - playDay) < 3) {
            binding.tvCloudUpgrade.visibility = View.GONE
            binding.tvErrorDes.setText(getString(R.string.today_no_record))
        } else if (isShow
            && viewMode.deviceInfo.isSupportCloud
            && !viewMode.deviceInfo.isHaveCloudStorage
        ) {
            binding.tvCloudUpgrade.visibility = View.VISIBLE
            binding.tvErrorDes.setText(getString(R.string.video_not_record_goto_upgrade))
        } else {
            binding.tvCloudUpgrade.visibility = View.GONE
            binding.tvErrorDes.setText(getString(R.string.select_day_no_record))
        }
        binding.tvCloudUpgrade.setOnClickListener {
            WebViewUtil.gotoBuyCloud(requireContext(), viewMode.deviceInfo)
        }
    }

}
