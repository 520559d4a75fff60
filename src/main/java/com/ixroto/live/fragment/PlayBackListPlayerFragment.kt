/*
 * Plays one recorded clip from a playback list held in an activity-scoped view model, and handles
 * play and pause, previous and next, seeking, and the video panel's layout for each device type
 * and orientation. Button and seek-bar listeners call startPlayBack or stopPlayBack, which pass
 * the current channel, the position in viewMode.params, and the clip's sTimeDay and event to the
 * view model. The view model reports back through two LiveData streams: status updates set the
 * play button, and timestamps advance params and the seek bar. params and lastTime are shared
 * state: each clip change sets params to 0 and lastTime to -1, so the next timestamp counts as a
 * new second.
 */
package com.ixroto.live.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.extra.safeToInt
import com.ixroto.base.extra.toHHMMSS
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.ixroto.live.viewmode.LiveViewModel
import com.ixroto.live.viewmode.PlayBackListViewModel
import com.sdk.debug.LogUtils
import com.sdk.media.IPCVideoViewPanel
import com.beltevik.philips.iot.live.databinding.LivePlayBackListPlayerFragmentBinding
import com.beltevik.philips.iot.res.R

class PlayBackListPlayerFragment : PlayBackListPlayerBasePage<LivePlayBackListPlayerFragmentBinding>() {
    /**
     * Scoped to the activity, so every user of the same activity gets this one instance, including
     * its current clip, list and position.
     */
    private val viewMode: PlayBackListViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PlayBackListViewModel::class.java)
    }
    override fun getViewBind(): LivePlayBackListPlayerFragmentBinding =
        LivePlayBackListPlayerFragmentBinding.inflate(layoutInflater)


    /**
     * Both observers use this fragment as lifecycle owner, so they stop receiving updates once the
     * fragment is destroyed.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.playBackStatusLiveData.observe(this) {
            // Every status update hides the loading indicator, including the one shown by
            // startPlayBack.
            hindLoading()
            when (it) {
                LiveViewModel.PlayBackStatus.PlayBackStop -> {
                    binding.tvPlay.isSelected = false
                }
                LiveViewModel.PlayBackStatus.PlayBackEnd -> {
                    binding.tvPlay.isSelected = false
                    // Setting the position back to 0 makes a later tap on play, which the click
                    // listener allows after PlayBackEnd, start the clip from its beginning.
                    viewMode.params = 0
                }
                LiveViewModel.PlayBackStatus.PlayBackStart -> {
                    binding.tvPlay.isSelected = true

                }
                else -> {}
            }
        }
        viewMode.playBackTimeStampLiveData.observe(this) {
            var playbackTime: Long = it.toLong()
            // Low-power and NVR devices: only the last digit of the timestamp is taken as seconds
            if (DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType) || DeviceUtil.isNvr(viewMode.deviceInfo.devType)) {
                val time = it.toString()
                // Only the final digit of the timestamp is kept and scaled to milliseconds, e.g.
                // 1234567 becomes "7" and then 7000, so time only runs from 0 to 9; the lastTime
                // check below still notices each change of that digit.
                playbackTime = time.substring(time.length - 1, time.length).safeToInt() * 1000L
            }
            // Milliseconds to whole seconds, e.g. 65400 gives 65.
            val time = (playbackTime / 1000).toInt()
            LogUtils.e("playbackTime:$time,lastTime:$lastTime")
            // params counts distinct seconds seen rather than copying the timestamp: after a
            // reset, timestamps of 3000, 3500 and 4000 add 1, 0 and 1.
            if (lastTime == -1) {
                lastTime = time
                viewMode.params += 1
            } else if (lastTime != time) {
                lastTime = time
                viewMode.params += 1
            }
            // The elvis operator binds tighter than <=, so this compares params with recTime, or
            // with 0 when no clip is set; the label stops at recTime, but the progress is still
            // assigned, and SeekBar clamps it to the max set in startPlayBack.
            if (viewMode.params <= viewMode.nowPlayAvSent2?.recTime ?: 0)
                binding.tvCurrTime.text = viewMode.params.toLong().toHHMMSS()
            binding.seekBarNormal.progress = viewMode.params
        }
    }

    override fun onViewBing() {
        // The panel's renderer is registered with the view model before the first startPlayBack
        // call.
        viewMode.addPlayBackMediaInterface(binding.ipcVideoPanel.videoRender)
        startPlayBack()
        binding.tvPlay.setOnClickListener {
            // The toggle reads the view model's status, not the button's selected state, so any
            // status other than stop or end leads to a stop.
            if (viewMode.playBackStatus == LiveViewModel.PlayBackStatus.PlayBackStop || viewMode.playBackStatus == LiveViewModel.PlayBackStatus.PlayBackEnd)
                startPlayBack()
            else
                stopPlayBack()
        }
        binding.tvLast.setOnClickListener {
            last()
        }
        binding.tvNext.setOnClickListener {
            next()
        }
        binding.ipcVideoPanel.playSound()

        binding.ivHp.setOnClickListener {
            // This only requests the rotation; the layout changes in onConfigurationChanged once
            // the new configuration arrives.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        binding.ivBack.setOnClickListener {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding.tvDeviceName.text = viewMode.playBackFileFileName

        binding.ipcVideoPanel.setOnClickListener(object : IPCVideoViewPanel.OnClickListener {
            override fun onSingleClick() {
                // Taps do nothing in portrait; in landscape the four overlay views are shown or
                // hidden together, based on llHpTitleLayout's current visibility.
                if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (binding.llHpTitleLayout.visibility == View.VISIBLE) {
                        binding.llHpTitleLayout.visibility = View.GONE
                        binding.llSeekbarLayout.visibility = View.GONE
                        binding.rlPlayBottomNormal.visibility = View.GONE
                        binding.tvCurrTime.visibility = View.GONE
                    } else {
                        binding.llHpTitleLayout.visibility = View.VISIBLE
                        binding.llSeekbarLayout.visibility = View.VISIBLE
                        binding.rlPlayBottomNormal.visibility = View.VISIBLE
                        binding.tvCurrTime.visibility = View.VISIBLE

                    }
                }
            }

            override fun onDoubleClick() {

            }
        })
        binding.seekBarNormal.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // A seek stops playback, stores the chosen progress as the new position and restarts
            // 500 ms later; startPlayBack passes params as the start point, and later timestamps
            // count up from there.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                LogUtils.e("seekBar:${seekBar.progress}")
                stopPlayBack()
                viewMode.params = seekBar.progress
                binding.root.postDelayed({
                    startPlayBack()
                }, 500)
            }
        })

        initRenderMode()
    }

    /**
     * The height comes from the window width at 16:9 with integer division, e.g. width 1080 gives
     * 9720 / 16 = 607; multi-lens types double or triple it (607 * 2 = 1214, ratio about 1.124),
     * pass the ratio to the panel and remove the top margin.
     */
    private fun initRenderMode() {
        var videoH = 0
        var videoW = 0
        var topMargin = 0
        val params = binding.ipcVideoPanel.layoutParams as RelativeLayout.LayoutParams
        videoW = Screen.getWindowSize(requireActivity()).width
        videoH = 9 * videoW / 16
        topMargin = Screen.dip2px(requireContext(), 167.0f)
        if (DeviceUtil.isXc00Double(viewMode.deviceInfo.devType)) {
            videoH *= 2
            binding.ipcVideoPanel.setRatio(videoH.toFloat() / videoW)
            topMargin = 0
        }
        if (DeviceUtil.isXc00RealThree(viewMode.deviceInfo.devType)) {
            videoH *= 3
            binding.ipcVideoPanel.setRatio(videoH.toFloat() / videoW)
            topMargin = 0
        }
        if (DeviceUtil.isXc00FakeThree(viewMode.deviceInfo.devType)) {
            videoH *= 2
            binding.ipcVideoPanel.setRatio(videoH.toFloat() / videoW)
            topMargin = 0
        }
        if (DeviceUtil.isXc00FakeFour(viewMode.deviceInfo.devType)) {
            videoH *= 2
            binding.ipcVideoPanel.setRatio(videoH.toFloat() / videoW)
            topMargin = 0
        }
        if (DeviceUtil.isXc00FakeFive(viewMode.deviceInfo.devType)) {
            videoH *= 3
            binding.ipcVideoPanel.setRatio(videoH.toFloat() / videoW)
            topMargin = 0
        }
        params.height = videoH
        params.topMargin = topMargin
        binding.ipcVideoPanel.layoutParams = params
    }

    override fun stopPlayBack() {
        // Returns when the fragment is not attached, because this is also reached from delayed
        // callbacks; nothing is sent when no clip is selected.
        if (!this.isAdded) return
        viewMode.nowPlayAvSent2?.run {
            if (DeviceUtil.isNvr(viewMode.deviceInfo.devType)) {
                viewMode.stopNvrPlayBack(
                    viewMode.nowChannel,
                    viewMode.params,
                    this.sTimeDay,
                    this.event,
                    false,
                    viewMode.nowChannel + 1
                )
            } else
                viewMode.stopPlayBack(viewMode.nowChannel, viewMode.params, this.sTimeDay, this.event)
        }

    }

    override fun startPlayBack() {

        if (!this.isAdded) return
        viewMode.nowPlayAvSent2?.run {
            // The seek bar's max uses the clip's recTime, the same bound the timestamp observer
            // compares params with.
            binding.seekBarNormal.max = this.recTime.toInt()
            if (DeviceUtil.isNvr(viewMode.deviceInfo.devType)) {
                viewMode.startNvrPlayBack(
                    viewMode.nowChannel,
                    viewMode.params,
                    this.sTimeDay,
                    this.event,
                    viewMode.nowChannel + 1
                )
            } else
                viewMode.startPlayBack(viewMode.nowChannel, viewMode.params, this.sTimeDay, this.event)
            // Loading is shown only when a request was sent; the next status update hides it.
            showLoading()
        }
    }

    private fun next() {
        // indexOf gives -1 when the current clip is missing from the list, so adding 1 selects the
        // first clip; when the list is null the run block below is skipped.
        var index = if (viewMode.playbackLiveData.value != null)
            viewMode.playbackLiveData.value!!.indexOf(viewMode.nowPlayAvSent2)
        else 0
        index += 1
        viewMode.playbackLiveData.value?.run {
            if (size > index) {
                // Stop the old clip, reset the counters, switch clips, then start after 500 ms on
                // the button's handler.
                stopPlayBack()
                viewMode.params = 0
                lastTime = -1
                viewMode.nowPlayAvSent2 = this[index]
                binding.tvNext.postDelayed({
                    startPlayBack()
                }, 500)
            }
        }
    }

    private fun last() {
        // A missing list or clip falls back to 0, which becomes -1 below, so nothing happens; the
        // same happens when the current clip is already first.
        var index = if (viewMode.playbackLiveData.value != null && viewMode.playbackLiveData.value!!.indexOf(
                viewMode.nowPlayAvSent2
            ) != -1
        )
            viewMode.playbackLiveData.value!!.indexOf(viewMode.nowPlayAvSent2)
        else 0
        index -= 1
        viewMode.playbackLiveData.value?.run {
            if (index >= 0) {
                stopPlayBack()
                viewMode.params = 0
                lastTime = -1
                viewMode.nowPlayAvSent2 = this[index]
                binding.tvLast.postDelayed({
                    startPlayBack()
                }, 500)
            }
        }
    }

    /**
     * Restores every control for portrait; the wrap-content height (-2) and the 127dp margin set
     * here are then recomputed by initRenderMode from the window width.
     */
    private fun portraitView() {
        binding.llHpTitleLayout.visibility = View.GONE
        binding.ivHp.visibility = View.VISIBLE
        binding.tvCurrTime.visibility = View.VISIBLE
        binding.rlPlayBottomNormal.visibility = View.VISIBLE
        binding.llSeekbarLayout.visibility = View.VISIBLE
        val layoutParams = binding.rlPlayBottomNormal.layoutParams as RelativeLayout.LayoutParams
        layoutParams.bottomMargin = Screen.dip2px(requireContext(), 54.0f)
        binding.rlPlayBottomNormal.layoutParams = layoutParams
        var params = binding.ipcVideoPanel.layoutParams as RelativeLayout.LayoutParams
        params.height = -2
        params.topMargin = Screen.dip2px(requireContext(), 127.0f)
        binding.ipcVideoPanel.layoutParams = params
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to the
        // intrinsic size first, or the icon would not show.
        var drawable1 = requireActivity().getDrawable(R.drawable.selector_btn_play)
        if (drawable1 != null) {
            drawable1.setBounds(0, 0, drawable1.intrinsicWidth, drawable1.intrinsicHeight)
        }
        binding.tvPlay.setCompoundDrawables(null, drawable1, null, null)
        var drawable2 = requireActivity().getDrawable(R.mipmap.ic_play_pre)
        if (drawable2 != null) {
            drawable2.setBounds(0, 0, drawable2.intrinsicWidth, drawable2.intrinsicHeight)
        }
        binding.tvLast.setCompoundDrawables(null, drawable2, null, null)
        var drawable3 = requireActivity().getDrawable(R.mipmap.ic_play_next)
        if (drawable3 != null) {
            drawable3.setBounds(0, 0, drawable3.intrinsicWidth, drawable3.intrinsicHeight)
        }
        binding.tvNext.setCompoundDrawables(null, drawable3, null, null)
        initRenderMode()
    }

    /**
     * In landscape the panel fills its parent (-1) with no top margin, the bottom bar sits 4dp
     * from the edge, and the light-colored icon set is used; initRenderMode is not called.
     */
    private fun landscapeView() {
        binding.llHpTitleLayout.visibility = View.VISIBLE
        binding.ivHp.visibility = View.GONE
        val layoutParams = binding.rlPlayBottomNormal.layoutParams as RelativeLayout.LayoutParams
        layoutParams.bottomMargin = Screen.dip2px(requireContext(), 4.0f)
        binding.rlPlayBottomNormal.layoutParams = layoutParams
        var params = binding.ipcVideoPanel.layoutParams as RelativeLayout.LayoutParams
        params.height = -1
        params.topMargin = 0
        binding.ipcVideoPanel.layoutParams = params
        var drawable1 = requireActivity().getDrawable(R.drawable.selector_btn_play_fff)
        if (drawable1 != null) {
            drawable1.setBounds(0, 0, drawable1.intrinsicWidth, drawable1.intrinsicHeight)
        }
        binding.tvPlay.setCompoundDrawables(null, drawable1, null, null)
        var drawable2 = requireActivity().getDrawable(R.mipmap.ic_play_pre_fff)
        if (drawable2 != null) {
            drawable2.setBounds(0, 0, drawable2.intrinsicWidth, drawable2.intrinsicHeight)
        }
        binding.tvLast.setCompoundDrawables(null, drawable2, null, null)
        var drawable3 = requireActivity().getDrawable(R.mipmap.ic_play_next_fff)
        if (drawable3 != null) {
            drawable3.setBounds(0, 0, drawable3.intrinsicWidth, drawable3.intrinsicHeight)
        }
        binding.tvNext.setCompoundDrawables(null, drawable3, null, null)

    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding may never have been created if the view was not built, so the panel is
        // released only when it exists.
        if (viewBingIsInit())
            binding.ipcVideoPanel.release()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation other than landscape uses the portrait layout.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeView()
        } else {
            portraitView()
        }
    }
}
