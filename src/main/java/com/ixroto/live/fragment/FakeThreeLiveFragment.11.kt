package com.ixroto.live.fragment

import android.view.MotionEvent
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
import com.beltevik.philips.iot.live.databinding.LiveOneToThreeLiveFragmentBinding
import com.beltevik.philips.iot.res.R

class FakeThreeLiveFragment : BaseFragment<LiveOneToThreeLiveFragmentBinding>() {
    companion object

    override fun isRegisterEvent(): Boolean {
        return true
    }

    private fun TextView.simState(simState: String) {
        // Clears the text and resets to the default colors before the state picks new ones.
        stateStr()
        isVisible = true
        binding.ivBuy4g.isVisible = true
        // "2" and "6" both show the activation label; any other value hides the label and the 4G
        // buy icon.
        when(simState) {
            "1" -> {
                stateStr(context.getString(R.string.buy), type = 2)
            }
            "2" -> {
                stateStr(context.getString(R.string.will_activation))
            }
            "3" -> {
                stateStr(context.getString(R.string.be_expire), type = 1)
            }
            "6" -> {
                stateStr(context.getString(R.string.will_activation))
            }
            else -> {
                isVisible = false
                binding.ivBuy4g.isVisible = false
            }
        }
    }

    /**
     * Same mapping as simState, but there is no buy icon to toggle.
     */
    private fun TextView.aiState(simState: String) {
        stateStr()
        isVisible = true
        when(simState) {
            "1" -> {
                stateStr(context.getString(R.string.buy), type = 2)
            }
            "2" -> {
                stateStr(context.getString(R.string.will_activation))
            }
            "3" -> {
                stateStr(context.getString(R.string.be_expire), type = 1)
            }
            "6" -> {
                stateStr(context.getString(R.string.will_activation))
            }
            else -> {
                isVisible = false
            }
        }
    }

    /**
     * -1 隐藏
     * 0 正常颜色
     * 1 到期颜色
     * 2 购买颜色
     */
    private fun TextView.stateStr(str: String = "", type: Int = 0) {
        // Type 0, and any value other than 1 or 2, keeps these default colors; -1 also hides the
        // view.
        var textColor = R.color.color_FD5908
        var bg = R.drawable.shape_ffefe3_6
        when (type) {
            1 -> {
                textColor = R.color.color_ffffff
                bg = R.drawable.shape_c9d2d8_6
            }

            2 -> {
                textColor = R.color.color_0072DB
                bg = R.drawable.shape_e2eeff_6
            }
        }
        setTextColor(resources.getColor(textColor))
        background = resources.getDrawable(bg)
        with(TtfUtil) { this@stateStr.textByFontType(str) }
        (type == -1).apply { this@stateStr.hide(this) }
    }

    private var liveOnline = false
    private fun settingLiveUI(oneToThree: Boolean, ptzIpc: Int = currPtzIpc) {
        LogUtils.e("---ext settingLiveUI oneToThree $oneToThree $currPtzIpc $liveOnline")
        // Nothing to do when neither the online state nor the PTZ channel changed. Calls that omit
        // ptzIpc pass currPtzIpc, so only oneToThree is compared.
        if (liveOnline == oneToThree && currPtzIpc == ptzIpc) {
            return
        }
        currPtzIpc = ptzIpc
        ptzEnable(oneToThree)
        if (!oneToThree) {
            endRecord()
            endVideoRecord(false)
            if (requireActivity().isLandscape()) {
                binding.hpPtz.isVisible = false
                binding.llHpBottomLayout.isVisible = false
                binding.llHpTitleLayout.isVisible = true
            }
        }
        switchMenuBtnToEnable(oneToThree)
        // The landscape PTZ pad and bottom bar come back only on an offline-to-online change, so a
        // PTZ-channel change while online does not reopen them.
        if (oneToThree && requireActivity().isLandscape() && !liveOnline) {
            binding.hpPtz.isVisible = true
            binding.llHpBottomLayout.isVisible = true
        }
        binding.flLoadingLayout.bringToFront()
        binding.videoPanelOne.setEnableScale(oneToThree)
        binding.videoPanelTwo.setEnableScale(oneToThree)
        binding.videoPanelThree.setEnableScale(oneToThree)
        // Updated last: switchMenuBtnToEnable and the landscape check above must still see the
        // previous state to detect an offline-to-online change.
        liveOnline = oneToThree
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
        binding.flSpMenuLayout2.isVisible = enable
        if (enable) {
            // Icons are reset to their idle images only when coming online from offline;
            // re-enabling while already online keeps the current record, voice and mic icons.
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

    @Subscribe
    fun onCloudPayResult(cloudStorageRefresh: Event.CloudStorageRefresh) {
        LogUtils.e(">>>onCloudPayResult 333 >>" + cloudStorageRefresh.toJson() + ">>")
        // Applies only to the device shown here and marks its cloud suite state "1" locally,
        // without a refetch.
        viewMode.deviceInfo?.let {
            if (it.did == cloudStorageRefresh.did) {
                it.cstoSuitState = "1"
                binding.tvBuyCloudState.cloudState("1")
            }
        }
    }

    /**
     * Panels one, two and three map to PTZ indices 0, 1 and 2 for the device type.
     */
    private fun addVideoPanelFlingAction() {
        if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 0)) {
            binding.videoPanelOne.bindFlingAction()
        }
        if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 1)) {
            binding.videoPanelTwo.bindFlingAction(2)
        }
        if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 2)) {
            binding.videoPanelThree.bindFlingAction(2)
        }
    }

    private fun IPCVideoViewPanel.addFlingGestureDetector(event: MotionEvent) {
        flingGestureDetector.onTouchEvent(event)
    }

    private var currPtzIpc = 0
    private var nowVideoPanelMode = 0
    /**
     * Fling sends PTZ only while live, while spPtz is enabled, and while the current panel mode
     * differs from this panel's videoPanelMode (3 by default, 2 for panels two and three).
     */
    private fun IPCVideoViewPanel.bindFlingAction(videoPanelMode: Int = 3) {
        addFlingPtzAction({ ptz: Byte ->
            if (liveOnline && binding.spPtz.isEnabled
                && nowVideoPanelMode != videoPanelMode
            ) {
                viewMode.ptz(ptz)
            }
        })
    }

    /**
     * Panels two and three show the same OSD time string.
     */
    private fun initFakeTimeView() {
        viewMode.osdTimeStr.observe(this) {
            binding.tvOsdTwo.text = it
            binding.tvOsdThree.text = it
        }
    }
}
