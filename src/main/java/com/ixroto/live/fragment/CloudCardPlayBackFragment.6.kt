package com.ixroto.live.fragment

import android.animation.Animator
import android.content.res.Configuration
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment

import com.google.common.eventbus.Subscribe
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.event.Event
import com.ixroto.base.extra.runOnUI
import com.ixroto.base.extra.toJson
import com.ixroto.base.extra.toMMDD
import com.ixroto.base.extra.toYYYYMMDD_HHMMSS
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.live.databinding.LiveCloudCardPlayBackFragmentBinding

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar

class CloudCardPlayBackFragment : BaseFragment<LiveCloudCardPlayBackFragmentBinding>() {

    var deviceInfo: DeviceInfo? = null

    private var fragment: Fragment? = null

    //付款回调
    private var isCloudPay = false

    //是否显示了广告
    private var isShowRecordCloudA = false

    private var nowSelectDayTime: String? = null

    private fun countVideoView() {
        val width = Screen.getWindowSize(requireContext()).width
        val height = run {
            // Height uses a 16:9 ratio (0.5625 = 9/16); dual-lens types stack two frames, so the
            // height doubles. A width of 1080 gives 607, or 1215 for the doubled case.
            if (DeviceUtil.isXc00Double(viewMode.deviceInfo.devType)) {
                (width * 0.5625f * 2).toInt()
            } else {
                (width * 0.5625f).toInt()
            }
        }
        binding.vvCloudPanel.layoutParams = binding.vvCloudPanel.layoutParams.apply {
            this.width = width
            this.height = height
        }
    }

    private fun getNowTime(): String {
        val time = Calendar.getInstance().timeInMillis
        return time.toYYYYMMDD_HHMMSS()
    }

    private fun landscapeView() {
        val devId = viewMode.deviceInfo.devType
        // Multi-channel devices delegate their layout to oneToMoreChanelUI for the current
        // channel.
        if (DeviceUtil.cloudChannelNum(devId) > 1) {
            oneToMoreChanelUI(viewMode.nowChannel)
        } else {
            binding.flCloudPanel.layoutParams = binding.flCloudPanel.layoutParams.apply {
                // -1 is MATCH_PARENT, so the panel fills the landscape screen.
                width = -1
                height = -1
            }
            binding.vvCloudPanel.layoutParams = binding.vvCloudPanel.layoutParams.apply {
                width = -1
                height = -1
            }
        }
        binding.tbvHpPlaybackBar.setFontColor(Color.WHITE)
        binding.flHpMenu.visibility = View.VISIBLE
        binding.llCloudBottomLayout.visibility = View.GONE
        binding.ivHp.visibility = View.GONE
        binding.llHpBottomMenuLayout.visibility = View.VISIBLE
        binding.tbvHpPlaybackBar.visibility = View.VISIBLE
        binding.llHpTitleLayout.visibility = View.VISIBLE
        binding.iUpgreadeRecordCloudAd.root.visibility = View.GONE


    }

    private fun portraitView() {
        val devId = viewMode.deviceInfo.devType
        if (DeviceUtil.cloudChannelNum(devId) > 1) {
            oneToMoreChanelUI(viewMode.nowChannel)
        } else {
            binding.flCloudPanel.layoutParams = binding.flCloudPanel.layoutParams.apply {
                width = -1
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            countVideoView()
        }
        binding.flHpMenu.visibility = View.GONE
        binding.llCloudBottomLayout.visibility = View.VISIBLE
        binding.ivHp.visibility = View.VISIBLE
        // Landscape always hides the ad; portrait restores it only if it was shown before.
        if (isShowRecordCloudA) {
            binding.iUpgreadeRecordCloudAd.root.visibility = View.VISIBLE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeView()
        } else {
            portraitView()
        }
    }

    override fun onDestroyView() {
        // The player is released before super.onDestroyView, while binding still points at this
        // view.
        binding.vvCloudPanel.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Hidden fragments were already paused in onHiddenChanged, so only a visible one pauses
        // here.
        if (!isHidden) {
            binding.vvCloudPanel.pause()
            // An empty string clears the list's playing-segment highlight while playback is
            // stopped.
            adapter.changePlayTsState("")
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            binding.vvCloudPanel.resume()
            // The payment result is checked again each time a visible fragment resumes.
            checkPayResult()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Until a device is assigned, hide and show changes leave the player untouched.
        if (deviceInfo == null) return
        if (hidden) {
            binding.vvCloudPanel.pause()
            adapter.changePlayTsState("")
        } else {
            binding.vvCloudPanel.resume()
        }
    }

    override fun onDestroy() {
        // The timer is cancelled in onDestroy, not onDestroyView, so it runs across view
        // recreation.
        countTime.cancel()
        super.onDestroy()
    }

    private fun getTsByDay(day: LocalDate) {
        binding.tvCalendar.text = day.toMMDD()
        // Selecting a day starts playback from midnight of that day, in "yyyy-MM-dd 00:00:00"
        // form.
        nowSelectDayTime = day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + " 00:00:00"
        getM3u8Play(false)
    }

    /**
     * 播放窗口缩放动画
     * isExpand 放大缩小
     */
    private fun expandRetractPlaybackAnimation(isExpand: Boolean) {
        //播放视图宽高
        val playBackWidth: Int = Screen.getWindowSize(requireContext()).width
        // The panel animates between one 16:9 height and twice that. A width of 1080 gives 607 to
        // 1214; integer doubling can be one pixel short of countVideoView's float result.
        val playBackHeight = (playBackWidth * 0.5625f).toInt()
        //动画起止高度
        val valueArray = when {
            isExpand -> intArrayOf(playBackHeight, playBackHeight * 2)
            else -> intArrayOf(playBackHeight * 2, playBackHeight)
        }
        ObjectAnimator.ofInt(*valueArray).apply {
            interpolator = LinearInterpolator()
            duration = 200
            addUpdateListener { retractAndExpandPlayback(it, isExpand) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }.start()
    }

    /**
     * 缩放播放窗口
     * isExpand 放大缩小
     */
    private fun retractAndExpandPlayback(valueAnimation: ValueAnimator, isExpand: Boolean) {
        //播放视图宽高
        val playBackWidth: Int = Screen.getWindowSize(requireContext()).width
        val layoutParams = binding.vvCloudPanel.layoutParams
        layoutParams.width = playBackWidth
        // ofInt makes animatedValue an Int, so this cast holds on every frame.
        layoutParams.height = valueAnimation.animatedValue as Int
        binding.vvCloudPanel.layoutParams = layoutParams
        if (isExpand) {
            // This runs on every animation frame; the visibility checks make each change happen
            // once per run.
            if (binding.ivHp.visibility != View.VISIBLE) {
                binding.ivHp.visibility = View.VISIBLE
            }
            //显示选择时间view
            if (valueAnimation.animatedFraction > 0.2f) {
                if (binding.rlPlaybackTypeLayout.visibility != View.VISIBLE) {
                    binding.rlPlaybackTypeLayout.visibility = View.VISIBLE
                    binding.llMenuLayout.visibility = View.VISIBLE
                }
            }
            if (valueAnimation.animatedFraction > 0.5f) {
                if (binding.tbPlaybackBar.visibility != View.VISIBLE) {
                    //显示时间轴view
                    binding.tbPlaybackBar.visibility = View.VISIBLE
                    binding.flUpArrowLayout.visibility = View.VISIBLE
                    binding.flDownArrowLayout.visibility = View.GONE

                }
            }
        } else {
            if (binding.ivHp.visibility == View.VISIBLE) {
                binding.ivHp.visibility = View.GONE
            }
            if (valueAnimation.animatedFraction > 0.2f) {
                if (binding.tbPlaybackBar.visibility == View.VISIBLE) {
                    //隐藏时间轴view
                    binding.tbPlaybackBar.visibility = View.GONE
                }
            }
            if (valueAnimation.animatedFraction > 0.5) {
                if (binding.rlPlaybackTypeLayout.visibility == View.VISIBLE) {
                    binding.rlPlaybackTypeLayout.visibility = View.GONE
                    binding.llMenuLayout.visibility = View.GONE
                    binding.flUpArrowLayout.visibility = View.GONE
                    binding.flDownArrowLayout.visibility = View.VISIBLE

                }
            }
        }
    }

    @Subscribe
    fun onCloudPayResult(cloudStorageRefresh: Event.CloudStorageRefresh) {
        LogUtils.e(">>>onCloudPayResult yyy >>${cloudStorageRefresh.toJson()}>>")
        // The event may arrive on any thread; the view changes are posted to the UI thread.
        runOnUI(this) {
            viewMode.deviceInfo?.let {
                // Events for other devices are ignored.
                if (it.did == cloudStorageRefresh.did) {
                    it.cstoSuitState = "1"
                    isCloudPay = true
                    binding.llSdStateTextLayout.visibility = View.GONE
                    binding.flCloudAdLayout.visibility = View.GONE
                    binding.iCloudCardTotalAd.root.visibility = View.GONE
                    binding.iUpgreadeRecordCloudAd.root.visibility = View.GONE
                    // The no-record hook runs only when the upgrade prompt is showing.
                    if (binding.tvCloudUpgrade.visibility == View.VISIBLE) {
                        deaLocalNoRecordHook(true)
                    }
                }
            }
        }
    }
}
