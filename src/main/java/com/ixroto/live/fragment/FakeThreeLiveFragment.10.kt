package com.ixroto.live.fragment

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
import com.beltevik.philips.iot.live.databinding.LiveOneToThreeLiveFragmentBinding
import com.beltevik.philips.iot.res.R

class FakeThreeLiveFragment : BaseFragment<LiveOneToThreeLiveFragmentBinding>() {

    // 三个窗口的呈现模式
    private var nowVideoPanelMode = 0

    // 当前激活的ptz画面
    private var currPtzIpc = 0
    private var isTalk = false
    private var isPlaySound = false
    private var isVideoRecord = false//录像
    private var nowIsAutoAdjust = false//正在设置自适应
    private fun initBuyView() {
        with(binding) {
            tvBuyCloudState.cloudState(viewMode.deviceInfo.cstoSuitState)
            tvBuy4gState.simState(viewMode.deviceInfo.simState)
            ivBuyCloudStorage.setOnClickListener { //跳转云套餐购买页面
                toBuyCloudStorage()
            }
            ivBuy4g.setOnClickListener { // 跳转4g流量购买页面
                toBuy4G()
            }
            ivBuyAi.setOnClickListener {
            }
            ivBuyCloudStorage.visibility = if (DeviceUtil.isCsto(viewMode.deviceInfo)) View.VISIBLE else View.GONE
            ivBuy4g.visibility = if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) View.VISIBLE else View.GONE
            ivBuyAi.visibility = View.GONE
            // ivBuyAi is always GONE here, so scBuy is shown only when the cloud or 4G entry is
            // visible.
            scBuy.visibility = if (ivBuyCloudStorage.visibility == View.VISIBLE
                || ivBuy4g.visibility == View.VISIBLE
                || ivBuyAi.visibility == View.VISIBLE
            ) View.VISIBLE else View.GONE
        }


    }

    private fun toBuyCloudStorage() { //跳转云套餐购买页面
         WebViewUtil.gotoBuyCloud(requireContext(),viewMode.deviceInfo)
    }

    private fun toBuy4G() { // 跳转4g流量购买页面
         WebViewUtil.gotoBuyLteTraffic(requireActivity(),viewMode.deviceInfo)
    }

    private fun ImageView.voiceEvent() {
        setOnClickListener {
            // Each tap flips the current state. isPlaySound is updated only after both panels'
            // icons are set.
            playSound(!isPlaySound)
        }
    }

    private fun playSound(play :Boolean) {//播放或停止视频声音
        if (play) {
            binding.videoPanelOne.playSound()
        } else {
            binding.videoPanelOne.stopSound()
        }
        with(binding){
            ivVoice.setImageResource((if (play) R.mipmap.ic_voice else R.mipmap.ic_no_voice))
            tvVoice.setImageResource((if (play) R.mipmap.ic_voice_fff else R.mipmap.ic_no_voice_fff))
            ivVoice2.setImageResource((if (play) R.mipmap.ic_voice else R.mipmap.ic_no_voice))
        }
        isPlaySound = play
    }
    // 录像
    private fun View.recordEvent() {
        setOnClickListener {
            if (isVideoRecord) {
                endVideoRecord()
            } else {
                checkVideoPermission()
            }
        }
    }
    // 对讲
    private fun View.talkEvent() {
        setOnClickListener {
            if (isTalk) {
                endRecord()
                isTalk = false
            } else {
                checkRecordPermission()
                // isTalk becomes true as soon as the permission check is started.
                isTalk = true
            }
        }
    }
    private fun View.autoAdjust(){
        visibility = if (DeviceUtil.isAutoAdjust(viewMode.deviceInfo.devType)) View.VISIBLE else View.GONE
        setOnClickListener {
            showLoading()
            // The flag is raised before the device info request is sent.
            nowIsAutoAdjust = true
            viewMode.getDeviceInfo_2()
        }
    }
    /**
     * close starts true, so llThree.hide receives true for any mode other than 0 or 1. Modes 0 and
     * 1 only change the label and icon shown.
     */
    private fun threeViewSetting() {//三画面一二切换显示显示
        var close = true
        when (nowVideoPanelMode) {
            0 -> {//切换成关闭
                close = false
                TtfUtil.textByFontType(binding.tvThree,getString(R.string.close_screen))
                binding.ivThree.setImageResource(R.mipmap.ic_three_retract)
            }

            1 -> {//切换成展开
                close = false
                TtfUtil.textByFontType(binding.tvThree,getString(R.string.expend_screen))
                binding.ivThree.setImageResource(R.mipmap.ic_three_expand)
            }
        }
        binding.llThree.hide(close)
    }

    private fun getLightMode() {
        viewMode.getLightMode()
    }

    private fun TextView.leftDrawable(res: Int) {
        val iState = requireContext().getDrawable(res)
        if (iState != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so they are set to
            // its minimum size. A null drawable clears the left drawable.
            iState.setBounds(0, 0, iState.minimumWidth, iState.minimumHeight)
        }
        setCompoundDrawables(iState, null, null, null)
    }


    private fun ImageView.ptzAction(downPtz: Byte, downBgRes: Int) {
        setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    viewMode.ptz(downPtz)
                    setImageResource(downBgRes)
                }

                MotionEvent.ACTION_UP -> {
                    // A press sends its direction code and releasing sends 0, so the pad moves
                    // only while it is held down.
                    viewMode.ptz(0)
                    setImageDrawable(null)
                }
            }
            // Returning true consumes the whole gesture, so this view keeps receiving the events
            // after ACTION_DOWN, including the ACTION_UP that sends ptz(0).
            true
        }
    }

    // 底座ptz
    private fun spPtz() {
        with(binding) {
            // All three pad sets share the same direction codes, so each set sends the same
            // command for the same direction.
            ivPtzUp.ptzAction(1, R.mipmap.ic_ptz_up)
            ivPtzDown.ptzAction(2, R.mipmap.ic_ptz_down)
            ivPtzLeft.ptzAction(3, R.mipmap.ic_ptz_left.ptzRtlRes())
            ivPtzRight.ptzAction(6, R.mipmap.ic_ptz_right.ptzRtlRes())
        }
    }

    // 小球ptz
    private fun hpPtz() {
        with(binding) {
            ivHpPtzUp.ptzAction(1, R.mipmap.ic_ptz_up_hp)
            ivHpPtzDown.ptzAction(2, R.mipmap.ic_ptz_down_hp)
            ivHpPtzLeft.ptzAction(3, R.mipmap.ic_ptz_left_hp.ptzRtlRes())
            ivHpPtzRight.ptzAction(6, R.mipmap.ic_ptz_right_hp.ptzRtlRes())
        }
    }

    // 云台可不可用
    private fun ptzEnable(ptzEnable: Boolean = false) {
        viewMode.ptzChannel =
            DeviceUtil.ptzChannel(viewMode.deviceInfo.devType, currPtzIpc, viewMode.ptzInfoList).toByte()
        // The parameter defaults to false, so calling ptzEnable() with no argument disables every
        // pad. A ptzChannel of -1 also keeps all three pad sets disabled.
        val enable = ptzEnable
                && DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, currPtzIpc)
                && viewMode.ptzChannel != (-1).toByte()
        with(binding) {
            spPtz.isEnabled = enable
            ivPtzUp.isEnabled = enable
            ivPtzDown.isEnabled = enable
            ivPtzLeft.isEnabled = enable
            ivPtzRight.isEnabled = enable
            hpPtz.isEnabled = enable
            ivHpPtzUp.isEnabled = enable
            ivHpPtzDown.isEnabled = enable
            ivHpPtzLeft.isEnabled = enable
            ivHpPtzRight.isEnabled = enable
            smallPtz.isEnabled = enable
            ivPtzUpSmall.isEnabled = enable
            ivPtzDownSmall.isEnabled = enable
            ivPtzLeftSmall.isEnabled = enable
            ivPtzRightSmall.isEnabled = enable
        }
        // The border highlight is refreshed even when the pads are disabled.
        resetBorderUI(currPtzIpc)
    }

    private fun resetBorderUI(currPtzIpc: Int) {
        // All three borders are cleared first so that only the panel for currPtzIpc is
        // highlighted. Any value outside 0..2 leaves every panel unhighlighted.
        binding.videoPanelOneBorder.addBorderToView(0f)
        binding.videoPanelTwoBorder.addBorderToView(0f)
        binding.videoPanelThreeBorder.addBorderToView(0f)
        when (currPtzIpc) {
            0 -> binding.videoPanelOneBorder.addBorderToView(0f, resources.getColor(R.color.color_0072DB))
            1 -> binding.videoPanelTwoBorder.addBorderToView(0f, resources.getColor(R.color.color_0072DB))
            2 -> binding.videoPanelThreeBorder.addBorderToView(0f, resources.getColor(R.color.color_0072DB))
        }
    }

    // 方向图标ptz
    private fun smallPtz() {
        with(binding) {
            ivPtzUpSmall.ptzAction(1, R.mipmap.ic_ptz_up)
            ivPtzDownSmall.ptzAction(2, R.mipmap.ic_ptz_down)
            ivPtzLeftSmall.ptzAction(3, R.mipmap.ic_ptz_left.ptzRtlRes())
            ivPtzRightSmall.ptzAction(6, R.mipmap.ic_ptz_right.ptzRtlRes())
        }
    }

    private fun showOfflineTip() {
        parentFragmentManager.showOfflineTipDialog(
            DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType),
            viewMode.deviceInfo.iS4g
        )
    }

    //云套餐状态 "0：待激活;1：正常;2：快到期;3：已经过期"
    private fun TextView.cloudState(cstoSuitState: String) {
        // State is reset with type -1 before the switch, so "1" (normal) shows only that reset.
        // Unknown codes are treated like "0", awaiting activation. Only "3" passes 1.
        stateStr(type = -1)
        when (cstoSuitState) {
            "0" -> stateStr(getString(R.string.will_activation))
            "1" -> {}
            "2" -> stateStr(getString(R.string.will_expire))
            "3" -> stateStr(getString(R.string.be_expire), 1)
            else -> {
                stateStr(getString(R.string.will_activation))
            }
        }
    }

}
