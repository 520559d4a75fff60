package com.ixroto.live.fragment

import com.google.common.eventbus.Subscribe
import com.ixroto.base.BaseFragment
import com.ixroto.base.event.Event
import com.ixroto.base.extra.addFlingPtzAction
import com.ixroto.base.extra.hide
import com.ixroto.base.extra.isLandscape
import com.ixroto.base.extra.toJson
import com.ixroto.base.utils.TtfUtil
import com.sdk.debug.LogUtils
import com.sdk.media.IPCVideoViewPanel
import com.beltevik.philips.iot.live.databinding.LiveDoubleLiveFragmentBinding
import com.beltevik.philips.iot.res.R
import android.widget.TextView
import android.view.View
import android.content.res.Configuration

class DoubleLiveFragment : BaseFragment<LiveDoubleLiveFragmentBinding>() {
    private var liveOnline = false
    /** 是否当前两路显示的是小的 */
    private var isTwoVideoPanelSmall = false


    override fun isRegisterEvent() = true

    private fun simState(textView: TextView, simState: String) {
        // Resets colour, background and text to the default style before the state-specific style
        // is applied.
        stateStr(textView)
        textView.visibility = View.VISIBLE
        binding.ivBuy4g.visibility = View.VISIBLE
        when (simState) {
            "1" -> stateStr(textView, textView.context.getString(R.string.buy), 2)
            "2" -> stateStr(textView, textView.context.getString(R.string.will_activation))
            "3" -> stateStr(textView, textView.context.getString(R.string.be_expire), 1)
            "6" -> stateStr(textView, textView.context.getString(R.string.will_activation))
            else -> {
                // Unknown states hide both the label and the buy icon.
                textView.visibility = View.GONE
                binding.ivBuy4g.visibility = View.GONE
            }
        }
    }

    /**
     * AI状态
     */
    private fun aiState(textView: TextView, simState: String) {
        stateStr(textView)
        textView.visibility = View.VISIBLE
        when (simState) {
            "1" -> stateStr(textView, textView.context.getString(R.string.buy), 2)
            "2" -> stateStr(textView, textView.context.getString(R.string.will_activation))
            "3" -> stateStr(textView, textView.context.getString(R.string.be_expire), 1)
            "6" -> stateStr(textView, textView.context.getString(R.string.will_activation))
            else -> {
                // Unlike simState, the buy icon is not touched here.
                textView.visibility = View.GONE
            }
        }
    }


    private fun stateStr(textView: TextView, str: String = "", type: Int = 0) {
        val textColor: Int
        val background: Int
        when (type) {

            1 -> {
                textColor = R.color.color_ffffff
                background = R.drawable.shape_c9d2d8_6
            }
            2 -> {
                textColor = R.color.color_0072DB
                background = R.drawable.shape_e2eeff_6
            }
            else -> {
                textColor = R.color.color_FD5908
                background = R.drawable.shape_ffefe3_6
            }
        }
        textView.setTextColor(textView.resources.getColor(textColor))
        textView.background = textView.resources.getDrawable(background)
        TtfUtil.textByFontType(textView, str)
        // The view is hidden only for type -1; types 0, 1 and 2 leave it shown.
        textView.hide(type == -1)
    }
    /**设置直播ui*/
    private fun settingLiveUI(online: Boolean) {
        // Repeated calls with the same state do nothing. liveOnline is only updated at the end, so
        // switchMenuBtnToEnable and the landscape check below still see the previous state.
        if (liveOnline == online) return
        ptzEnable(online)

        if (!online) {
            // Any running recording is ended before the buttons that control it are disabled.
            endRecord()
            endVideoRecord(false)
            if (requireActivity().isLandscape()) {
                binding.hpPtz.visibility = View.GONE
                binding.llHpBottomLayout.visibility = View.GONE
                binding.llHpTitleLayout.visibility = View.VISIBLE
            }
        }
        switchMenuBtnToEnable(online)
        if (online && requireActivity().isLandscape() && !liveOnline) {
            binding.hpPtz.visibility = View.VISIBLE
            binding.llHpBottomLayout.visibility = View.VISIBLE
        }
        // In landscape the loading overlay is always hidden; in portrait it shows only while
        // offline.
        if (requireActivity().isLandscape()) binding.flLoadingLayout.visibility = View.GONE
        else {
            binding.flLoadingLayout.visibility = if (!online) View.VISIBLE else View.GONE
        }
        // Keeps the overlay above both video panels.
        binding.flLoadingLayout.bringToFront()
        binding.videoPanelOne.setEnableScale(online)
        binding.videoPanelTwo.setEnableScale(online)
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
        if (enable) {
            // Icons are reset to their idle images only on an offline-to-online change; while
            // already online the current icons are left as they are.
            if (!liveOnline) {
                binding.ivRecord.setImageResource(R.mipmap.ic_no_record)
                binding.ivScreenShot.setImageResource(R.mipmap.ic_screen_shot)
                binding.ivVoice.setImageResource(R.mipmap.ic_no_voice)
                binding.ivMic.setImageResource(R.mipmap.ic_no_mic)
                binding.ivBullseye.setImageResource(R.mipmap.ic_bullseye)
            }
        } else {
            binding.ivRecord.setImageResource(R.mipmap.ic_record_disable)
            binding.ivScreenShot.setImageResource(R.mipmap.ic_shot_screen_disable)
            binding.ivVoice.setImageResource(R.mipmap.ic_voice_disable)
            binding.ivMic.setImageResource(R.mipmap.ic_mic_disable)
            binding.ivBullseye.setImageResource(R.mipmap.ic_bullseye_disable)
        }
    }

    @Subscribe
    fun onCloudPayResult(cloudStorageRefresh: Event.CloudStorageRefresh) {
        LogUtils.e(">>>onCloudPayResult 222 >>${cloudStorageRefresh.toJson()}>>")
        val deviceInfo = getViewMode().deviceInfo ?: return
        // Events for other devices are ignored; the cached state is set to "1" so it matches the
        // label.
        if (deviceInfo.did == cloudStorageRefresh.did) {
            deviceInfo.cstoSuitState = "1"
            cloudState(binding.tvBuyCloudState, "1")
        }
    }

    private fun addVideoPanelFlingAction() {
        // Only panel one gets a fling handler, as the main panel.
        bindFlingAction(binding.videoPanelOne)
    }

    private fun bindFlingAction(panel: IPCVideoViewPanel, isMainPanel: Boolean = true) {
        panel.addFlingPtzAction {
            // Flings do nothing while offline or while PTZ is disabled.
            if (liveOnline && binding.spPtz.isEnabled) {
                // In landscape only the panel matching the current small/large layout drives the PTZ
                val active =
                    panel.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE || if (isMainPanel) isTwoVideoPanelSmall else !isTwoVideoPanelSmall
                if (active) {
                    getViewMode().ptz(it)
                }
            }
        }
    }

}
