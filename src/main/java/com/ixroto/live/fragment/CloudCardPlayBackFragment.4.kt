package com.ixroto.live.fragment

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ixroto.base.BaseFragment
import com.ixroto.base.bean.Ts
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.extra.runOnUI
import com.ixroto.base.extra.toHHMMSS
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.live.databinding.LiveCloudCardPlayBackFragmentBinding
import com.beltevik.philips.iot.res.R

class CloudCardPlayBackFragment : BaseFragment<LiveCloudCardPlayBackFragmentBinding>() {

    /** M3U8 playback offset **/
    private var playBackM3u8Params = 0

    /** M3U8 current playback date **/
    private lateinit var nowM3u8Date: String

    private var nowPlayTs: Ts? = null

    private var lastM3u8Time: Long = 0

    private var lastPlayChannel = 0

    private lateinit var nowSelectDayTime: String

    private var online = false

    /** Current playback time **/
    private fun setCurrTime(timeValue: Int, isMove: Boolean) {
        binding.tvHpCurrTime.text = timeValue.toLong().toHHMMSS()
        binding.tvCurrTime.text = timeValue.toLong().toHHMMSS()
        if (isMove) {
            binding.tvCurrTime.setBackgroundResource(R.mipmap.ic_curr_time_bg)
            binding.tvCurrTime.setTextColor(Color.WHITE)
            // Assumes tvCurrTime sits in a LinearLayout and tvHpCurrTime in a FrameLayout; any
            // other parent throws ClassCastException.
            val layoutParams = binding.tvCurrTime.layoutParams as (LinearLayout.LayoutParams)
            layoutParams.bottomMargin = Screen.dip2px(requireContext(), 6f)
            layoutParams.height = Screen.dip2px(requireContext(), 27f)
            binding.tvCurrTime.setPaddingRelative(0, 0, 0, Screen.dip2px(requireContext(), 4f))
            // Setting layoutParams again makes the new margin and height take effect.
            binding.tvCurrTime.layoutParams = layoutParams

            binding.tvHpCurrTime.setBackgroundResource(R.mipmap.ic_curr_time_bg)
            val hpLayoutParams = binding.tvHpCurrTime.layoutParams as (FrameLayout.LayoutParams)
            hpLayoutParams.bottomMargin = Screen.dip2px(requireContext(), 70f)
            hpLayoutParams.height = Screen.dip2px(requireContext(), 27f)
            binding.tvHpCurrTime.setPaddingRelative(0, 0, 0, Screen.dip2px(requireContext(), 4f))
            binding.tvHpCurrTime.layoutParams = hpLayoutParams
        } else {
            binding.tvCurrTime.setBackgroundResource(R.drawable.shape_e9eef2_100)
            binding.tvCurrTime.setTextColor(requireContext().getColor(R.color.color_627688))
            val layoutParams = binding.tvCurrTime.layoutParams as (LinearLayout.LayoutParams)
            layoutParams.bottomMargin = Screen.dip2px(requireContext(), 10f)
            layoutParams.height = Screen.dip2px(requireContext(), 23f)
            binding.tvCurrTime.setPaddingRelative(0, 0, 0, 0)
            binding.tvCurrTime.layoutParams = layoutParams

            binding.tvHpCurrTime.setBackgroundResource(R.drawable.shape_6015191e_100)
            val hpLayoutParams = binding.tvHpCurrTime.layoutParams as FrameLayout.LayoutParams
            hpLayoutParams.bottomMargin = Screen.dip2px(requireContext(), 76f)
            hpLayoutParams.height = Screen.dip2px(requireContext(), 23f)
            binding.tvHpCurrTime.setPaddingRelative(0, 0, 0, 0)
            binding.tvHpCurrTime.layoutParams = hpLayoutParams
        }

    }

    /** Playback time controller **/
    private fun startM3u8CountTime() {
        // Prevents registering the callback twice and ticking at double speed.
        if (countTime.isCountTiming())
            return
        countTime.call { timerMethod, countTime ->
            m3u8TimeRule()
        }
        countTime.start()
    }

    /** Playback time rule **/
    private fun m3u8TimeRule() {
        // Zero means no playback offset has been set yet, so there is nothing to advance.
        if (playBackM3u8Params == 0) return
        val currPosition = binding.vvCloudPanel.currentPosition
        // The first tick after a (re)start always advances one second, because there is no earlier
        // position to compare with.
        if (lastM3u8Time == 0L) {//No previous position recorded yet
            nowPlayTs?.apply {
                var currIndex = m3u8AllTs.indexOf(nowPlayTs)
                // Current segment finished: move on to the next one, or stop at the last
                if (moveIndex >= recTime) {

                    if (currIndex >= m3u8AllTs.lastIndex) {
                        countTime.cancel()
                    } else {
                        nowPlayTs = m3u8AllTs[++currIndex]
                        playBackM3u8Params = nowPlayTs?.startTime ?: 0
                        adapter.changePlayTsState(ts)
                    }
                }
            }
            lastM3u8Time = binding.vvCloudPanel.currentPosition
            nowPlayTs?.run { moveIndex += 1 }
            // Position shown is the segment's start second plus the seconds counted inside it;
            // startTime 3600 with moveIndex 5 gives 3605, shown as 01:00:05.
            val currTime = playBackM3u8Params + nowPlayTs!!.moveIndex
            binding.tbPlaybackBar.setCurrentTime(currTime)
            binding.tbvHpPlaybackBar.setCurrentTime(currTime)
            setCurrTime(currTime, false)

        } else {//If the current frame number is not equal to the last frame number, play continuously
            // Only advance while the player's position changes, so a stalled or buffering stream
            // does not move the timeline.
            if (currPosition != lastM3u8Time) {
                var currIndex = m3u8AllTs.indexOf(nowPlayTs)
                nowPlayTs?.apply {
                    if (moveIndex >= recTime) {
                        if (currIndex >= m3u8AllTs.lastIndex) {
                            countTime.cancel()
                        } else {
                            nowPlayTs = m3u8AllTs[++currIndex]
                            playBackM3u8Params = nowPlayTs!!.startTime
                            adapter.changePlayTsState(ts)
                        }
                    }
                }
                nowPlayTs?.run { moveIndex += 1 }
                val currTime = playBackM3u8Params + nowPlayTs!!.moveIndex
                binding.tbPlaybackBar.setCurrentTime(currTime)
                binding.tbvHpPlaybackBar.setCurrentTime(currTime)
                setCurrTime(currTime, false)
            }
        }
        // Remembered for the next tick's change check.
        lastM3u8Time = currPosition
    }

    private fun stopM3u8CountTime() {
        countTime.cancel()
        // Reset so the next start goes through the first-tick branch.
        lastM3u8Time = 0
    }

    /** Get M3U8 **/
    fun getM3u8Play(
        isToday: Boolean = true,
    ) {
        // The binding and requireContext() need the fragment to be attached.
        if (!isAdded) return

        // The permission check runs before the support and online checks, so the "not playback"
        // layout is updated even for offline devices.
        if (checkNotPlayBack(viewMode.deviceInfo)) {
            showNoRecordLayout()
            LogUtils.e(">>>>无回放权限，则不请求>>>>>>>")
            return
        }

        if (DeviceUtil.isCsto(viewMode.deviceInfo).not()) {
            showNoRecordLayout()
            LogUtils.e(">>>>不支持云回放，则不请求>>>>>>>")
            return
        }

        if (online.not()) return

        LogUtils.e("nowSelectDayTime:" + nowSelectDayTime)
        // nowSelectDayTime must have the fixed layout year-month-day hour:minute:second, with
        // single separators; other lengths throw here.
        val year = nowSelectDayTime.substring(0, 4)
        val month = nowSelectDayTime.substring(5, 7)
        val day = nowSelectDayTime.substring(8, 10)

        //设置默认显示的时间(云回放)
        val time = nowSelectDayTime.substring(11, 13).toInt() * 3600 + nowSelectDayTime.substring(14, 16).toInt() * 60 + nowSelectDayTime.substring(17, 19).toInt()
        binding.tbPlaybackBar.setCurrentTime(time)
        binding.tbvHpPlaybackBar.setCurrentTime(time)
        // Date key sent with the record request, with no separators.
        nowM3u8Date = "$year$month$day"

        binding.ivPhilipsBg.visibility = View.VISIBLE
        adapter.clear()
        binding.tvCalendar.text = "$month/$day"
        showLoading()
        binding.tbPlaybackBar.clearRecordTime()
        // Stop the old day's timer and player before loading another day, so old segments cannot
        // tick over the new timeline.
        countTime.cancel()
        binding.vvCloudPanel.release()
        viewMode.setNowChannel(lastPlayChannel)

        viewMode.getCloudPlay(nowM3u8Date, {
            if (it.records.isEmpty()) {
                binding.llLoading.visibility = View.GONE
                switchMenuBtnToEnable(false)
                binding.tvNoRecordErrorDes.visibility = View.VISIBLE
                binding.llErrorLayout.visibility = View.VISIBLE
                dealLocalErrorView(true)
                dealSdStateView(false)
                showTagAndMessage(false)
            } else {
                switchMenuBtnToEnable(true)
                showTagAndMessage(true)
                setTimeBarRecord(it)
                playM3u8()
                binding.ivPhilipsBg.visibility = View.GONE
                binding.tvNoRecordErrorDes.visibility = View.GONE
                binding.llErrorLayout.visibility = View.GONE
                dealLocalErrorView(false)
                dealSdStateView(true)
            }
        }, { reason, msg ->
            showErrorMsg(msg)
        }, {
            hindLoading()
        }, isCloudCard())
    }

    private fun showNoRecordLayout() {
        binding.llLoading.visibility = View.GONE
        binding.tvNoRecordErrorDes.visibility = View.VISIBLE
        binding.llErrorLayout.visibility = View.VISIBLE
        switchMenuBtnToEnable(false, false)
    }

    private fun checkNotPlayBack(dev: DeviceInfo) : Boolean{
        val notPlayBack = DeviceUtil.isNotPlayBack(dev)
        // Only the visibility change is posted to the UI thread; the result is returned at once.
        runOnUI {
            binding.llNotPlaybackLayout.visibility = if (notPlayBack) View.VISIBLE else View.GONE
        }
        return notPlayBack
    }

}
