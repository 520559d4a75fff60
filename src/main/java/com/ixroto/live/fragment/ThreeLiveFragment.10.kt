package com.ixroto.live.fragment

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixroto.base.BaseFragment
import com.ixroto.base.extra.addBorderToView
import com.ixroto.base.extra.hide
import com.ixroto.base.extra.ptzRtlRes
import com.ixroto.base.extra.showOfflineTipDialog
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.TtfUtil
import com.ixroto.base.utils.WebViewUtil
import com.beltevik.philips.iot.live.databinding.LiveThreeLiveFragmentBinding
import com.beltevik.philips.iot.res.R

class ThreeLiveFragment : BaseFragment<LiveThreeLiveFragmentBinding>() {
    private var nowVideoPanelMode = 0

    // 当前是否声音状态
    private var isPlaySound = false

    // 是否正在对讲
    private var isTalk = false

    private var task = 0
    private var isVideoRecord = false

    private var nowGetLanguageInfo = false
    private var noGetPkeyInfo = false

    private var currIpc = 0

    // 当前正在操作的云台对象
    private var currPtzIpc = currIpc

    private var isPkey: Boolean = false

    private var ptzChannelList = arrayListOf<Int>()

    private var devModel = ""

    private var nowGetDeviceInfo = false

    private var isPutDevicehnfo = false

    private var nowIsAutoAdjust = false
    private var currRecordPlaybackSize: Int = 0

    private var isVideoHD = false

    private var isVideoDisConnect = true

    private var isBleComConnected = false
    private fun initBuyView() {
        cloudState(binding.tvBuyCloudState, viewMode.deviceInfo.cstoSuitState)
        simState(binding.tvBuy4gState, viewMode.deviceInfo.simState)
        binding.ivBuyCloudStorage.setOnClickListener { toBuyCloudStorage() }
        binding.ivBuy4g.setOnClickListener { toBuy4G() }
        binding.ivBuyAi.setOnClickListener { }
        binding.ivBuyCloudStorage.visibility =
            if (DeviceUtil.isCsto(viewMode.deviceInfo)) View.VISIBLE else View.GONE
        binding.ivBuy4g.visibility =
            if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) View.VISIBLE else View.GONE
        binding.ivBuyAi.visibility = View.GONE

        // This must run after the three entries get their visibility. ivBuyAi is always GONE, so
        // scBuy shows only when cloud storage or 4G is offered.
        binding.scBuy.visibility = if (
            binding.ivBuyCloudStorage.visibility == View.VISIBLE
            || binding.ivBuy4g.visibility == View.VISIBLE
            || binding.ivBuyAi.visibility == View.VISIBLE
        ) View.VISIBLE else View.GONE
    }

    private fun toBuyCloudStorage() {
        val deviceInfo = viewMode.deviceInfo
        WebViewUtil.gotoBuyCloud(requireContext(), deviceInfo)
    }

    private fun toBuy4G() {
        val deviceInfo = viewMode.deviceInfo
        WebViewUtil.gotoBuyLteTraffic(requireActivity(), deviceInfo)
    }

    private fun voiceEvent(voiceEvent: ImageView) {
        voiceEvent.setOnClickListener {
            if (!isPlaySound) {
                binding.videoPanelOne.playSound()
                binding.ivVoice.setImageResource(R.mipmap.ic_voice)
                binding.tvVoice.setImageResource(R.mipmap.ic_voice_fff)
                binding.ivVoice2.setImageResource(R.mipmap.ic_voice)
            } else {
                binding.videoPanelOne.stopSound()
                binding.ivVoice.setImageResource(R.mipmap.ic_no_voice)
                binding.tvVoice.setImageResource(R.mipmap.ic_no_voice_fff)
                binding.ivVoice2.setImageResource(R.mipmap.ic_no_voice)
            }
            // The icons are set from the old value, then the flag flips, so the icons show the new
            // state.
            isPlaySound = !isPlaySound
        }
    }

    private fun recordEvent(recordEvent: View) {
        recordEvent.setOnClickListener {
            if (isVideoRecord) {
                endVideoRecord()
                isVideoRecord = !isVideoRecord
            } else {
                checkVideoPermission()
                isVideoRecord = !isVideoRecord
            }
        }
    }

    private fun talkEvent(talkEvent: View) {
        talkEvent.setOnClickListener {
            if (isTalk) {
                endRecord()
                isTalk = !isTalk
            } else {
                checkRecordPermission()
                isTalk = !isTalk
            }
        }
    }

    private fun autoAdjust(autoAdjust: View) {
        autoAdjust.visibility =
            if (DeviceUtil.isAutoAdjust(viewMode.deviceInfo.devType)) View.VISIBLE else View.GONE
        autoAdjust.setOnClickListener {
            showLoading()
            nowIsAutoAdjust = true
            viewMode.getDeviceInfo_2()
        }
    }

    private fun threeViewSetting() {
        var isChange = false
        when (nowVideoPanelMode) {
            0 -> {
                TtfUtil.textByFontType(binding.tvThree, getString(R.string.close_screen))
                binding.ivThree.setImageResource(R.mipmap.ic_three_retract)
            }

            1 -> {
                TtfUtil.textByFontType(binding.tvThree, getString(R.string.expend_screen))
                binding.ivThree.setImageResource(R.mipmap.ic_three_expand)
            }

            else -> {
                isChange = true
            }
        }
        // isChange is true only for modes other than 0 and 1. In that case no text or icon is set.
        binding.llThree.hide(isChange)
    }

    private fun getLightMode() {
        viewMode.getLightMode()
    }

    // 设置左侧图标
    private fun leftDrawable(leftDrawable: TextView, res: Int) {
        val drawable = requireContext().getDrawable(res)
        // setCompoundDrawables draws nothing without bounds, so they are set from the drawable's
        // minimum size.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        leftDrawable.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * 云台控制, 按下时发送云台方向并显示按下图标, 抬起时发送 0 并清除图标
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun ptzAction(actionView: ImageView, ptzChannel: Byte, imageRes: Int) {
        actionView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    viewMode.ptz(ptzChannel)
                    actionView.setImageResource(imageRes)
                }

                MotionEvent.ACTION_UP -> {
                    // Releasing sends 0 and clears the pressed icon, so movement is sent only
                    // while a finger is down.
                    viewMode.ptz(0)
                    actionView.setImageDrawable(null)

                }
            }
            // Returning true consumes every touch event, so the view keeps getting the later
            // events of a gesture up to ACTION_UP, and no click listener on it fires.
            true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun spPtz() {
        ptzAction(binding.ivPtzUp, 1, R.mipmap.ic_ptz_up)
        ptzAction(binding.ivPtzDown, 2, R.mipmap.ic_ptz_down)
        ptzAction(binding.ivPtzLeft, 3, R.mipmap.ic_ptz_left.ptzRtlRes())
        // All three pads use the same direction codes: 1 up, 2 down, 3 left and 6 right. Only the
        // left and right icons go through ptzRtlRes.
        ptzAction(binding.ivPtzRight, 6, R.mipmap.ic_ptz_right.ptzRtlRes())
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun hpPtz() {
        ptzAction(binding.ivHpPtzUp, 1, R.mipmap.ic_ptz_up_hp)
        ptzAction(binding.ivHpPtzDown, 2, R.mipmap.ic_ptz_down_hp)
        ptzAction(binding.ivHpPtzLeft, 3, R.mipmap.ic_ptz_left_hp.ptzRtlRes())
        ptzAction(binding.ivHpPtzRight, 6, R.mipmap.ic_ptz_right_hp.ptzRtlRes())
    }

    // 更新ptz使能状态
    private fun ptzEnable(ptz: Boolean = false) {
        // The channel is stored on viewMode before the enable check, which compares it against -1.
        viewMode.ptzChannel =
            DeviceUtil.ptzChannel(viewMode.deviceInfo.devType, currPtzIpc, viewMode.ptzInfoList)
                .toByte()
        // Enabled only when all three hold: the ptz argument is true, isAddPtz passes for
        // currPtzIpc, and the channel is not -1. Calling ptzEnable() with no argument always
        // disables every pad, because the default is false. If DeviceUtil.ptzChannel returns -1,
        // toByte() keeps it as -1 and the pads stay disabled.
        var enable =
            if (ptz && DeviceUtil.isAddPtz(
                    viewMode.deviceInfo.devType,
                    currPtzIpc
                ) && viewMode.ptzChannel != (-1).toByte()
            ) true
            else false
        binding.spPtz.isEnabled = enable
        binding.ivPtzUp.isEnabled = enable
        binding.ivPtzDown.isEnabled = enable
        binding.ivPtzLeft.isEnabled = enable
        binding.ivPtzRight.isEnabled = enable

        binding.hpPtz.isEnabled = enable
        binding.ivHpPtzUp.isEnabled = enable
        binding.ivHpPtzDown.isEnabled = enable
        binding.ivHpPtzLeft.isEnabled = enable
        binding.ivHpPtzRight.isEnabled = enable

        binding.smallPtz.isEnabled = enable
        binding.ivPtzUpSmall.isEnabled = enable
        binding.ivPtzDownSmall.isEnabled = enable
        binding.ivPtzLeftSmall.isEnabled = enable
        binding.ivPtzRightSmall.isEnabled = enable

        // The blue border follows currPtzIpc to show which panel the pads act on.
        resetBorderUI(currPtzIpc)
    }

    private fun resetBorderUI(index: Int) {
        // All three borders are cleared first so at most one panel is highlighted. An index
        // outside 0..2 leaves none highlighted.
        binding.videoPanelOneBorder.addBorderToView(0f)
        binding.videoPanelTwoBorder.addBorderToView(0f)
        binding.videoPanelThreeBorder.addBorderToView(0f)
        when (index) {
            0 -> binding.videoPanelOneBorder.addBorderToView(0f, resources.getColor(R.color.color_0072DB))
            1 -> binding.videoPanelTwoBorder.addBorderToView(0f, resources.getColor(R.color.color_0072DB))
            2 -> binding.videoPanelThreeBorder.addBorderToView(0f, resources.getColor(R.color.color_0072DB))
        }
    }

    private fun smallPtz() {
        ptzAction(binding.ivPtzUpSmall, 1, R.mipmap.ic_ptz_up)
        ptzAction(binding.ivPtzDownSmall, 2, R.mipmap.ic_ptz_down)
        ptzAction(binding.ivPtzLeftSmall, 3, R.mipmap.ic_ptz_left.ptzRtlRes())
        ptzAction(binding.ivPtzRightSmall, 6, R.mipmap.ic_ptz_right.ptzRtlRes())
    }

    // 显示离线提示弹窗
    private fun showOfflineTip() {
        parentFragmentManager.showOfflineTipDialog(
            DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType),
            viewMode.deviceInfo.iS4g
        )
    }
}
