package com.ixroto.live.fragment

import android.content.res.Configuration
import android.view.View
import androidx.core.view.isVisible
import com.ixroto.base.BaseFragment
import com.ixroto.base.bean.M3u8Record
import com.ixroto.base.bean.Ts
import com.ixroto.base.extra.start3SecondShowHind
import com.ixroto.live.bean.TsItem
import com.ixroto.live.view.TimeBarView
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.live.databinding.LiveCloudCardPlayBackFragmentBinding
import com.beltevik.philips.iot.res.R
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class CloudCardPlayBackFragment : BaseFragment<LiveCloudCardPlayBackFragmentBinding>() {

    private var m3u8Record: M3u8Record? = null
    private var page = 0
    private var nowPlayTs: Ts? = null //当前播放的ts视频
    private var isPlay = false
    private var isPlaySound = false
    private lateinit var nowSelectDayTime: String

    private var playBackM3u8Params = 0 //播放云端视频的api 参数

    private lateinit var nowPlayUrl: String //当前播放的地址
    private var moveIndex = 0 //进度条移动的index

    private fun switchMenuBtnToEnable(isEnable: Boolean, allowClickDateBtn: Boolean = true) {
        // The date buttons follow allowClickDateBtn independently of isEnable.
        binding.llRecordFile.isEnabled = allowClickDateBtn
        binding.tvCalendar.isEnabled = allowClickDateBtn
        if (isEnable) {
            binding.ivShot.isEnabled = true
            binding.ivVoice.isEnabled = true
            binding.ivVoicePh.isEnabled = true
            binding.ivHpVoice.isEnabled = true
            binding.ivHpShotScreen.isEnabled = true   //横竖屏截图按钮

            binding.ivChannel.setImageResource(R.mipmap.ic_channel)
            binding.ivShot.setImageResource(R.mipmap.ic_screen_shot)
            binding.ivVoice.setImageResource(R.mipmap.ic_voice)
            binding.ivRecordFile.setImageResource(R.mipmap.ic_record_file)
            binding.ivHp.isEnabled = true
            setPlaySoundState(isPlaySound)
        } else {
            binding.ivShot.isEnabled = false
            binding.ivVoice.isEnabled = false
            binding.ivVoicePh.isEnabled = false
            binding.ivHpVoice.isEnabled = false
            binding.ivHpShotScreen.isEnabled = false  //横屏截图按钮

            binding.ivChannel.setImageResource(R.mipmap.ic_channel_disable)
            binding.ivShot.setImageResource(R.mipmap.ic_shot_screen_disable)
            binding.ivVoice.setImageResource(R.mipmap.ic_voice_disable)
            binding.ivVoicePh.setImageResource(R.mipmap.ic_voice_disable)
            binding.ivRecordFile.setImageResource(R.mipmap.ic_record_file_disable)
            binding.ivHp.isEnabled = false
            // Disabling also unmutes the player and clears isPlaySound, then stops playback.
            binding.vvCloudPanel.setMute(false)
            isPlaySound = false

            stopPlay()
        }
    }

    fun stopPlay(){
        // Returns early once detached, so binding is not touched.
        if (!isAdded) return
        binding.vvCloudPanel.pause()
        getAdapter().changePlayTsState("")
    }


    private fun setTimeBarRecord(record: M3u8Record) {
        val recordTime = ArrayList<TimeBarView.RecordTime>()
        val filterTsList = ArrayList<Ts>()
        this.m3u8Record = record
        getM3u8AllTs().clear()
        var preTs: Ts? = null
        record.records.forEach {
            it.list.forEach {
                recordTime.add(
                    TimeBarView.RecordTime(
                        it.startTime.toLong(),
                        it.startTime.toLong() + it.recTime,
                        it.type
                    )
                )
                if (it.type == 1) {
                    if (preTs == null) {
                        filterTsList.add(it)
                        preTs = it
                    } else {
                        // A type-1 ts joins the filtered list only if it starts at least 60
                        // startTime units after the last ts kept. For example, starts 0, 30, 65,
                        // 100, 130 keep 0, 65 and 130.
                        if (it.startTime - preTs!!.startTime >= 60) {
                            filterTsList.add(it)
                            preTs = it
                        }
                    }

                }
            }
            // The full list keeps every ts of each group, whatever its type. Only the filtered
            // list is thinned.
            getM3u8AllTs().addAll(it.list)
        }

        getFilterM3u8AllTs().clear()
        // Reversed so the filtered list runs newest first.
        getFilterM3u8AllTs().addAll(filterTsList.reversed())
        // The page is reset before loading, so paging restarts from the new filtered list.
        page = 0
        getMoreCloudPlayBackTs()
        //刷新时间条
        binding.tbPlaybackBar.addRecordTimeList(recordTime)
        binding.tbvHpPlaybackBar.addRecordTimeList(recordTime)
    }


    private fun getTsImg(list: ArrayList<TsItem>) {
        getViewMode().getTsImage(list, {
            getAdapter().refreshTsImg(it)
        }, {
        })
    }


    private fun initM3u8Player() {
        binding.apply {

            vvCloudPanel.setOnClickListener {
                // The play icon flashes only after the player has left STATE_IDLE.
                if (binding.vvCloudPanel.getCurrentPlayState() != VideoView.STATE_IDLE) {
                    ivPlayStatue.start3SecondShowHind()
                }

                // The menu toggles only in landscape. Taps in portrait only affect the icon.
                if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (flHpMenu.isVisible) {
                        flHpMenu.isVisible = false
                    } else {
                        flHpMenu.isVisible = true
                    }
                }

            }

            ivPlayStatue.setOnClickListener {
                LogUtils.e("currentPlayState:${binding.vvCloudPanel.getCurrentPlayState()}")
                // isPlay is set by the state listener, not here. This click only issues pause or
                // resume and updates the icon and list.
                if (isPlay) {
                    vvCloudPanel.pause()
                    ivPlayStatue.setImageResource(R.mipmap.ic_play)
                    getAdapter().changePlayTsState("")
                } else {
                    vvCloudPanel.resume()
                    ivPlayStatue.setImageResource(R.mipmap.ic_pause)
                    nowPlayTs?.let {
                        getAdapter().changePlayTsState(nowPlayTs!!.ts)
                    }
                }
            }
            vvCloudPanel.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
                override fun onPlayerStateChanged(playerState: Int) {

                }

                override fun onPlayStateChanged(playState: Int) {
                    when (playState) {
                        VideoView.STATE_IDLE -> {

                        }
                        VideoView.STATE_PLAYING -> {
                            LogUtils.e("m3u8 播放中")
                            ivPlayStatue.setImageResource(R.mipmap.ic_pause)
                            isPlay = true

                        }
                        VideoView.STATE_PAUSED -> {
                            LogUtils.e("暂停播放")
                            ivPlayStatue.setImageResource(R.mipmap.ic_play)
                            isPlay = false

                        }
                        VideoView.STATE_PREPARING -> {
                            LogUtils.e("m3u8 准备中")
                            llLoading.setVisibility(View.VISIBLE)
                            moveM3u8PreIndex()
                        }
                        VideoView.STATE_PREPARED -> {
                            LogUtils.e("m3u8 准备播放")
                            llLoading.setVisibility(View.GONE)
                            // The count timer starts only once prepared and stops on error or
                            // completion.
                            startM3u8CountTime()
                            ivPlayStatue.setImageResource(R.mipmap.ic_pause)
                            isPlay = true
                        }
                        VideoView.STATE_ERROR -> {
                            LogUtils.e("m3u8 播放出错")
                            ivPlayStatue.setImageResource(R.mipmap.ic_play)
                            isPlay = false
                            stopM3u8CountTime()
                        }
                        VideoView.STATE_BUFFERING -> {

                        }
                        VideoView.STATE_BUFFERED -> {

                        }
                        VideoView.STATE_PLAYBACK_COMPLETED -> {
                            LogUtils.e("m3u8 播放完成")
                            stopM3u8CountTime()
                            // The next ts is tried before the icon is reset to play.
                            m3u8NextSwitch()
                            ivPlayStatue.setImageResource(R.mipmap.ic_play)
                            isPlay = false
                        }
                    }
                }
            })
        }
    }

    private fun m3u8NextSwitch() {
        val invislidRecordSize = if (m3u8Record?.records?.isEmpty() == true) 0 else {
            m3u8Record?.records?.size
        }

        // Auto-advance needs at least two record groups. A null record or empty records counts as
        // 0.
        if (invislidRecordSize ?: 0 > 1) {
            //最后一个视频了

            val index = m3u8Record?.records?.get(0)?.list?.indexOfFirst {
                it == nowPlayTs
            } ?: -1

            val lastIndex = m3u8Record?.records?.get(0)?.list?.lastIndex
            LogUtils.e("切换下一个 url,index:$index, lastIndex:$lastIndex")
            val isLast = index == m3u8Record?.records?.get(0)?.list?.lastIndex
            // It advances only from the last ts of the first group to the first ts of the second
            // group. Completion anywhere else leaves playback stopped.
            if (isLast) {
                nowPlayTs = m3u8Record?.records?.get(1)?.list?.get(0)
                binding.vvCloudPanel.release()
                binding.vvCloudPanel.setUrl(nowPlayTs?.playUrl)
                // Throws if the next ts or its playUrl is null.
                nowPlayUrl = nowPlayTs?.playUrl!!
                binding.vvCloudPanel.start()
                LogUtils.e("切换下一个 url:$nowPlayUrl")
            }
        }
    }

    /**
     *  移动m3u8 当前播放时间
     */
    private fun moveM3u8PreIndex() {
        nowPlayTs?.let {
            //切换到指定的播放时间点
            LogUtils.e("设置到预定的位置:startTime:${nowPlayTs!!.realStartTime}_${nowPlayTs!!.realStartTime * 1000 + moveIndex * 1000}")
            // The seek target is in milliseconds: realStartTime seconds plus moveIndex seconds.
            // For example, realStartTime 120 and moveIndex 5 give 125000. It runs on
            // STATE_PREPARING, so the jump happens when playback begins.
            binding.vvCloudPanel.skipPositionWhenPlay(nowPlayTs!!.realStartTime * 1000 + moveIndex * 1000L)
            // The API parameter uses startTime, not realStartTime, so the two time bases can
            // differ by the same moveIndex offset.
            playBackM3u8Params = it.startTime + moveIndex
        }
    }

    /**
     *  播放m3u8 流
     */
    private fun playM3u8() {
        if (m3u8Record != null && m3u8Record!!.records.size > 0) {
            val nowDay = getNowTime().substring(0, 10)
            val selectDay = nowSelectDayTime.substring(0, 10)
            // Only the first 10 characters are compared. When they match today, the latest ts is
            // played, otherwise the earliest.
            nowPlayTs = if (nowDay == selectDay) {
                m3u8Record!!.records.last().list.last()
            } else {
                m3u8Record!!.records.first().list.first()
            }

            // The old stream is paused and released before the new URL is set and started.
            binding.vvCloudPanel.pause()
            binding.vvCloudPanel.release()
            binding.vvCloudPanel.setUrl(nowPlayTs?.playUrl)
            binding.vvCloudPanel.start()
            nowPlayUrl = nowPlayTs?.playUrl!!
            nowPlayTs?.let {
                getAdapter().changePlayTsState(it.ts)
                binding.tbPlaybackBar.setCurrentTime(it.startTime)
                binding.tbvHpPlaybackBar.setCurrentTime(it.startTime)
            }
        }
    }

}
