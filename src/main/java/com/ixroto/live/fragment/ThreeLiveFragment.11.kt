package com.ixroto.live.fragment

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.common.eventbus.Subscribe
import com.ixroto.base.BaseFragment
import com.ixroto.base.event.Event
import com.ixroto.base.extra.addFlingPtzAction
import com.ixroto.base.extra.hide
import com.ixroto.base.extra.isLandscape
import com.ixroto.base.extra.toJson
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.TtfUtil
import com.sdk.debug.LogUtils
import com.sdk.media.IPCVideoViewPanel
import com.beltevik.philips.iot.live.databinding.LiveThreeLiveFragmentBinding
import com.beltevik.philips.iot.res.R

class ThreeLiveFragment : BaseFragment<LiveThreeLiveFragmentBinding>() {

    companion object

    private var liveOnline = false
    private var currPtzIpc = 0
    private var nowVideoPanelMode = 3

    private fun cloudState(cloudView: TextView, cstoSuitState: String) {
        //“0”:待激活 “1”:不显示 “2”:即将到期 “3”:已过期 其余值显示待激活
        stateStr(cloudView, type = -1)
        when (cstoSuitState) {
            "0" -> {
                stateStr(cloudView, getString(R.string.will_activation))
            }
            "1" -> {
            }
            "2" -> {
                stateStr(cloudView, getString(R.string.will_expire))
            }
            "3" -> {
                stateStr(cloudView, getString(R.string.be_expire), 1)
            }
            else -> {
                stateStr(cloudView, getString(R.string.will_activation))
            }
        }
    }

    private fun simState(simView: TextView, simState: String) {
        // Reset to the default style and show both views. Unknown states hide the label and the 4G
        // buy icon together.
        stateStr(simView)
        simView.isVisible = true
        binding.ivBuy4g.isVisible = true
        when (simState) {
            "1" -> {
                stateStr(simView, simView.context.getString(R.string.buy), 2)
            }
            "2" -> {
                stateStr(simView, simView.context.getString(R.string.will_activation))
            }
            "3" -> {
                stateStr(simView, simView.context.getString(R.string.be_expire), 1)
            }
            "6" -> {
                stateStr(simView, simView.context.getString(R.string.will_activation))
            }
            else -> {
                simView.isVisible = false
                binding.ivBuy4g.isVisible = false
            }
        }
    }

    private fun aiState(aiView: TextView, simState: String) {
        stateStr(aiView)
        aiView.isVisible = true
        when (simState) {
            "1" -> {
                stateStr(aiView, aiView.context.getString(R.string.buy), 2)
            }
            "2" -> {
                stateStr(aiView, aiView.context.getString(R.string.will_activation))
            }
            "3" -> {
                stateStr(aiView, aiView.context.getString(R.string.be_expire), 1)
            }
            "6" -> {
                stateStr(aiView, aiView.context.getString(R.string.will_activation))
            }
            else -> {
                aiView.isVisible = false
            }
        }
    }

    // 按类型设置状态标签的文字、颜色和背景，type 为 -1 时隐藏
    private fun stateStr(view: TextView, str: String = "", type: Int = 0) {
        var tColor = R.color.color_FD5908
        var bGround = R.drawable.shape_ffefe3_6
        // Type 0 is the default orange style, 1 the expired grey style, and 2 the blue buy style.
        // Type -1 keeps the default colors but hides the view.
        when (type) {
            1 -> {
                tColor = R.color.color_ffffff
                bGround = R.drawable.shape_c9d2d8_6
            }
            2 -> {
                tColor = R.color.color_0072DB
                bGround = R.drawable.shape_e2eeff_6
            }
        }
        view.setTextColor(view.resources.getColor(tColor))
        view.background = view.resources.getDrawable(bGround)
        TtfUtil.textByFontType(view, str)
        view.hide(type == -1)
    }

    /**
     * 根据实时画面变化 UI
     */
    private fun settingLiveUI(online: Boolean, ptzIpc: Int = currPtzIpc) {
        // Skip when neither the online state nor the PTZ camera index changed. liveOnline is
        // written only at the end, so every check below still sees the previous state.
        if (liveOnline == online && currPtzIpc == ptzIpc)//数据一致 不重复设置UI
            return
        currPtzIpc = ptzIpc
        ptzEnable(online)
        if (!online) {
            endRecord()
            endVideoRecord(false)
            // In landscape, losing the stream hides the PTZ and bottom bars but keeps the title
            // bar so the user can still leave.
            if (requireActivity().isLandscape()) {
                binding.hpPtz.isVisible = false
                binding.llHpBottomLayout.isVisible = false
                binding.llHpTitleLayout.isVisible = true
            }

        }
        switchMenuBtnToEnable(online)
        if (online && requireActivity().isLandscape()) {
            // Panels are shown only when coming online, not when only the PTZ index changed while
            // already online.
            if (!liveOnline) {
                binding.hpPtz.isVisible = true
                binding.llHpBottomLayout.isVisible = true
            }
        }
        binding.flLoadingLayout.bringToFront()
        // The loading overlay is never shown in landscape. In portrait it shows only while
        // offline, and bringToFront keeps it above the video panels.
        binding.flLoadingLayout.setVisibility(
            if (requireActivity().isLandscape()) {
                View.GONE
            } else {
                if (!online) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        )
        // Pinch scaling is allowed only while the stream is online.
        binding.videoPanelOne.setEnableScale(online)
        binding.videoPanelTwo.setEnableScale(online)
        binding.videoPanelThree.setEnableScale(online)
        // Must stay last: switchMenuBtnToEnable and the landscape block read liveOnline as the old
        // value to detect an offline-to-online transition.
        liveOnline = online
    }

    private fun switchMenuBtnToEnable(enable: Boolean) {
        binding.ivRecord.isEnabled = enable
        binding.ivScreenShot.isEnabled = enable
        binding.ivVoice.isEnabled = enable
        binding.ivMic.isEnabled = enable
        binding.ivBullseye.isEnabled = enable
        binding.ivHp.isEnabled = enable
        binding.tvVideoQuality.isEnabled = enable

        binding.ivRecord2.isEnabled = enable
        binding.ivScreenShot2.isEnabled = enable
        binding.ivVoice2.isEnabled = enable
        binding.ivMic2.isEnabled = enable
        binding.ivBullseye2.isEnabled = enable
        binding.ivHp2.isEnabled = enable
        binding.tvVideoQuality2.isEnabled = enable

        binding.flSpMenuLayout2.visibility = if (enable) View.VISIBLE else View.GONE
        if (enable) {
            // Icons are reset to their idle images only on the offline-to-online transition, so a
            // repeat call while already online keeps the current icon states.
            if (!liveOnline) {
                binding.ivRecord.setImageResource(R.mipmap.ic_no_record)
                binding.ivScreenShot.setImageResource(R.mipmap.ic_screen_shot)
                binding.ivVoice.setImageResource(R.mipmap.ic_no_voice)
                binding.ivMic.setImageResource(R.mipmap.ic_no_mic)
                binding.ivBullseye.setImageResource(R.mipmap.ic_bullseye)

                binding.ivRecord2.setImageResource(R.mipmap.ic_no_record)
                binding.ivScreenShot2.setImageResource(R.mipmap.ic_screen_shot)
                binding.ivVoice2.setImageResource(R.mipmap.ic_no_voice)
                binding.ivMic2.setImageResource(R.mipmap.ic_no_mic)
                binding.ivBullseye2.setImageResource(R.mipmap.ic_bullseye)
            }
        } else {
            binding.ivRecord.setImageResource(R.mipmap.ic_record_disable)
            binding.ivScreenShot.setImageResource(R.mipmap.ic_shot_screen_disable)
            binding.ivVoice.setImageResource(R.mipmap.ic_voice_disable)
            binding.ivMic.setImageResource(R.mipmap.ic_mic_disable)
            binding.ivBullseye.setImageResource(R.mipmap.ic_bullseye_disable)

            binding.ivRecord2.setImageResource(R.mipmap.ic_record_disable)
            binding.ivScreenShot2.setImageResource(R.mipmap.ic_shot_screen_disable)
            binding.ivVoice2.setImageResource(R.mipmap.ic_voice_disable)
            binding.ivMic2.setImageResource(R.mipmap.ic_mic_disable)
            binding.ivBullseye2.setImageResource(R.mipmap.ic_bullseye_disable)

        }

    }

    @Subscribe()
    fun onCloudPayResult(cloudStorageRefresh: Event.CloudStorageRefresh) {
        LogUtils.e(">>>onCloudPayResult 333 >>" + cloudStorageRefresh.toJson() + ">>")
        val deviceBean = viewMode.deviceInfo
        if (deviceBean != null && deviceBean.did == cloudStorageRefresh.did) {
            // After a payment refresh for this device, record state "1" so the cloud label stays
            // hidden. Events for other devices are ignored.
            deviceBean.cstoSuitState = "1"
            cloudState(binding.tvBuyCloudState, "1")
        }
    }

    private fun addVideoPanelFlingAction() {
        // The second argument is the panel index (0, 1, 2) checked for PTZ support; each panel
        // binds independently.
        if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 0)) {
            binding.videoPanelOne.bindFlingAction()
        }
        if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 1)) {
            binding.videoPanelTwo.bindFlingAction(videoPanelMode = 2)
        }
        if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 2)) {
            binding.videoPanelThree.bindFlingAction(videoPanelMode = 2)
        }
    }

    private fun IPCVideoViewPanel.addFlingGestureDetector(event: MotionEvent) {
        flingGestureDetector.onTouchEvent(event)
    }

    private fun IPCVideoViewPanel.bindFlingAction(videoPanelMode: Int = 3) {
        addFlingPtzAction {
            // 正在播放实时监控 并且控制面板是可用的
            if (liveOnline && binding.spPtz.isEnabled && nowVideoPanelMode != videoPanelMode) {
                viewMode.ptz(it)
            }
        }
    }

    private fun switchCurrPtz(currIpc: Int) {
        // Unlike settingLiveUI, this always refreshes PTZ enablement, even when the online state
        // is unchanged.
        currPtzIpc = currIpc
        ptzEnable(liveOnline)
    }

    override fun isRegisterEvent(): Boolean = true

}
