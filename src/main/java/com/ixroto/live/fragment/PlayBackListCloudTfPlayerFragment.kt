/*
 * Plays one cloud or TF-card recording at a time in a video player and drives a custom play/pause,
 * previous/next and seek-bar UI around it. The current item comes from the activity-scoped
 * PlayBackListViewModel (nowPlayAvSent2 within playbackLiveData); startPlayBack turns its Ts tag
 * into a segment URL and starts the player, while stopPlayBack releases it and sets playerReleased
 * so the next play tap reloads instead of resuming. onDate attaches a LiveVodControlView whose
 * callbacks push progress, time and play state back into the bound views, and onViewBing wires the
 * clicks, applies the portrait layout and starts the first playback. Rotation swaps between
 * portraitView and landscapeView, which resize the player and restyle the controls.
 */
package com.ixroto.live.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.bean.Ts
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.ixroto.live.view.LiveVodControlView
import com.ixroto.live.viewmode.PlayBackListViewModel
import com.beltevik.philips.iot.live.databinding.LivePlayBackListCloudTfPlayerFragmentBinding
import com.beltevik.philips.iot.res.R
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.VideoView

class PlayBackListCloudTfPlayerFragment : PlayBackListPlayerBasePage<LivePlayBackListCloudTfPlayerFragmentBinding>() {
    /**
     * Holds milliseconds per seek-bar step, computed when a drag starts and read when it ends, not
     * the clip length.
     */
    private var duration: Long = 0
    /**
     * True between stopPlayBack and the next startPlayBack; the play button reads it to choose
     * between reloading the source and resuming.
     */
    private var playerReleased = false
    private val videoPlayer: VideoView by lazy {
        binding.avvPlayer.autoWH().videoPlayer
    }

    /**
     * Creating this controller also attaches it to videoPlayer, so its first access (in onDate) is
     * what installs the controller.
     */
    private val standardVideoController by lazy {
        val orientationHelper = StandardVideoController(requireActivity())
        videoPlayer.setVideoController(orientationHelper)
        orientationHelper
    }

    /**
     * Scoped to the activity, so the device info, playlist and current item are shared with other
     * fragments of the same activity.
     */
    private val viewMode: PlayBackListViewModel by lazy {
        ViewModelProvider(this.requireActivity()).get(PlayBackListViewModel::class.java)
    }

    /**
     * Captured once in onViewBing and reapplied at each configuration change before the
     * orientation-specific margins are set.
     */
    private var originalPlayNormalParams: RelativeLayout.LayoutParams? = null

    override fun getViewBind(): LivePlayBackListCloudTfPlayerFragmentBinding {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return LivePlayBackListCloudTfPlayerFragmentBinding.inflate(layoutInflater)
        }
        return LivePlayBackListCloudTfPlayerFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Only setProgress, setSeekBarEnabled, setPlayBtnSelected and currTime reach the bound views;
     * the other callbacks do nothing, so total time, buffered progress and next/previous from the
     * control view are ignored here.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        val liveVodControlView = LiveVodControlView(requireContext())
        liveVodControlView.addControlCallBack(object : LiveVodControlView.VodControlCallBack {
            override fun addOnSeekBarChangeListener(l: SeekBar.OnSeekBarChangeListener) {

            }

            override fun setSecondaryProgress(secondaryProgress: Int) {

            }

            override fun setProgress(progress: Int) {
                binding.seekBarNormal.progress = progress
            }

            override fun totalTime(total: String?) {
            }

            override fun playNext() {
            }

            override fun playPre() {
            }

            override fun setSeekBarEnabled(enable:Boolean) {
                binding.seekBarNormal.isEnabled = enable
            }

            // The selected state set here is what the tvPlay click handler reads to decide between
            // pause and play.
            override fun setPlayBtnSelected(selected: Boolean) {
                if (selected) {
                    binding.tvPlay.isSelected = true
                    binding.tvPlay.text = getString(com.beltevik.philips.iot.res.R.string.pause)
                } else {
                    binding.tvPlay.isSelected = false
                    binding.tvPlay.text = getString(com.beltevik.philips.iot.res.R.string.play)
                }
            }

            override fun currTime(curr: String?) {
                // A null time from the control view is shown as 00:00.
                binding.tvCurrTime.text = curr ?: "00:00"
            }
        })
        standardVideoController.addControlComponent(liveVodControlView)
    }

    /**
     * The order matters: layout params are captured before portraitView changes margins, and
     * playback starts only after the listeners and the portrait layout are in place.
     */
    override fun onViewBing() {
        originalPlayNormalParams = binding.rlPlayBottomNormal.layoutParams as RelativeLayout.LayoutParams
        binding.tvPlay.setOnClickListener {
            // Not selected means currently paused or stopped; the label is blank in landscape and
            // becomes pause or play text in portrait.
            if (!binding.tvPlay.isSelected) {
                binding.tvPlay.text = if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)  {""}else{requireContext().getString(R.string.pause)}
                // Progress 0 (nothing played yet) or a released player loads the source fresh;
                // otherwise the paused player is resumed.
                if (binding.seekBarNormal.progress == 0 || playerReleased) {
                    startPlayBack()
                } else {
                    videoPlayer.resume()
                }
            } else {
                binding.tvPlay.text = if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)  {""}else{requireContext().getString(R.string.play)}
                videoPlayer.pause()
            }
        }

        binding.tvLast.setOnClickListener {
            last()
        }
        binding.tvNext.setOnClickListener {
            next()
        }
        binding.ivHp.setOnClickListener {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        binding.ivBack.setOnClickListener {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Device name fills the title row that is only visible in landscape.
        binding.tvDeviceName.text = viewMode.deviceInfo.devName

        binding.ipcVideoPanel.setOnClickListener {
            singleClickEvent()
        }

        binding.ivBack.setOnClickListener {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        addSeekBarTouchAction()
        portraitView()
        videoPlayer.setMute(false)
        startPlayBack()
    }

    /**
     * In portrait this does nothing; in landscape the title row, seek bar row and bottom controls
     * are shown or hidden together, keyed on the title row's current visibility.
     */
    private fun singleClickEvent() {
        if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (binding.llHpTitleLayout.visibility == View.VISIBLE) {
                binding.llHpTitleLayout.visibility = View.GONE
                binding.llSeekbarLayout.visibility = View.GONE
                binding.rlPlayBottomNormal.visibility = View.GONE
            } else {
                binding.llHpTitleLayout.visibility = View.VISIBLE
                binding.llSeekbarLayout.visibility = View.VISIBLE
                binding.rlPlayBottomNormal.visibility = View.VISIBLE
            }
        }
    }

    /**
     * isAdded guards against touching the player after the fragment has been detached, for example
     * from a delayed next/last callback.
     */
    override fun stopPlayBack() {
        if (isAdded) {
            videoPlayer.pause()
            videoPlayer.release()
            playerReleased = true
        }

    }

    /**
     * The old source is always released before the new URL is set; if no current item is selected
     * it returns after that release and nothing plays. The item's tag must be a Ts, otherwise the
     * cast throws.
     */
    override fun startPlayBack() {
        if (isAdded) {
            videoPlayer.pause()
            videoPlayer.release()
            val avs = viewMode.nowPlayAvSent2 ?: return
            val CloudTf = avs.tag as Ts
            videoPlayer.setUrl(replaceM3u8(CloudTf.playUrl, CloudTf.ts))
            videoPlayer.start()
            playerReleased = false
        }
    }


    /**
     * Builds a segment URL next to the playlist, e.g. url a/b/index.m3u8?k=v and ts seg01 give
     * a/b/seg01.ts?k=v. A URL whose path does not end in .m3u8 is returned unchanged.
     */
    private fun replaceM3u8(url: String, ts: String): String {
        var fileName = ts
        if (!fileName.endsWith(".ts")) {
            fileName += ".ts"
        }

        // 1) 先把参数切出来（以第一个 ? 为准）
        val q = url.indexOf('?')
        // q > 0 rather than q >= 0, so a URL beginning with '?' is treated as having no query and
        // then fails the .m3u8 test.
        val base = if (q > 0) url.substring(0, q) else url
        val query = if (q > 0) url.substring(q) else ""

        if (!base.endsWith(".m3u8")) {
            // 不是 m3u8 就别乱拼
            return url
        }

        // 2) 把 xxx.m3u8 替换成 fileName，并保留原参数
        val newBase = base.substringBeforeLast("/")
        return "$newBase/$fileName$query"
    }

    /**
     * indexOf gives -1 when the current item is not in the list, so next starts at item 0; a null
     * list skips everything silently. With 3 items and current index 2, newIndex 3 fails size >
     * newIndex and the no-next message is shown.
     */
    private fun next() {
        val currentIndex = viewMode.playbackLiveData.value?.indexOf(viewMode.nowPlayAvSent2) ?: 0
        val newIndex = currentIndex + 1
        // 检查索引是否有效
        viewMode.playbackLiveData.value?.apply {
            if (size > newIndex) {
                stopPlayBack()
                // Resets the stored progress so the new item starts from zero.
                viewMode.params = 0
                lastTime = -1
                viewMode.nowPlayAvSent2 = get(newIndex)
                // The new item starts 500 ms after the release rather than immediately;
                // startPlayBack releases once more before loading.
                binding.tvNext.postDelayed({
                    startPlayBack()
                }, 500)
            } else {
                val  string = getString(com.beltevik.philips.iot.res.R.string.no_play_next)
                showErrorMsg(string)
            }
        }
    }

    /**
     * Mirror of next: from index 0, newIndex -1 shows the no-previous message, and an item missing
     * from the list (index -1) gives -2, which also shows it.
     */
    private fun last() {
        val currentIndex = viewMode.playbackLiveData.value?.indexOf(viewMode.nowPlayAvSent2) ?: 0
        val newIndex = currentIndex - 1
        viewMode.playbackLiveData.value?.apply {
            if (newIndex >= 0) {
                stopPlayBack()
                viewMode.params = 0
                lastTime = -1
                viewMode.nowPlayAvSent2 = get(newIndex)
                binding.tvLast.postDelayed({
                    startPlayBack()
                }, 500)
            } else {
                val string = getString(com.beltevik.philips.iot.res.R.string.no_play_pre)
                showErrorMsg(string)
            }
        }
    }

    /**
     * Portrait sizes the player to screen width with height width × 0.5625 × channel count, e.g.
     * 1080 wide with 2 channels gives 1215. Landscape uses WRAP_CONTENT (-2) width and
     * MATCH_PARENT (-1) height, and for one channel sets height to the screen height and width to
     * height / 0.5625, e.g. 1080 high gives 1920.
     */
    private fun defPlayerUI(sp: Boolean = true) {
        if (sp) {
            val screenW = Screen.getWindowSize(requireContext()).width
            val channel = DeviceUtil.cloudChannelNum(viewMode.deviceInfo.devType)
            val videoViewHeight = screenW * 0.5625f * channel
            val layoutParams = binding.avvPlayer.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = screenW
            layoutParams.height = videoViewHeight.toInt()
            binding.avvPlayer.layoutParams = layoutParams
        } else {
            var w: Int = -2
            var h: Int = -1
            if (DeviceUtil.cloudChannelNum(viewMode.deviceInfo.devType) == 1) {
                h = Screen.getWindowSize(requireContext()).height //获取屏幕高度
                w = (h / 0.5625f).toInt() //高度/比例=宽度
            }
            val layoutParams = binding.avvPlayer.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = w
            layoutParams.height = h//一定要设置高度全屏
            layoutParams.topMargin = 0
            binding.avvPlayer.layoutParams = layoutParams
        }
    }


    /**
     * Shows the portrait controls, hides the landscape title row, and switches the button icons to
     * the portrait set.
     */
    private fun portraitView() {
        binding.llHpTitleLayout.visibility = View.GONE
        binding.ivHp.visibility = View.VISIBLE
        binding.tvCurrTime.visibility = View.VISIBLE
        binding.rlPlayBottomNormal.visibility = View.VISIBLE
        binding.llSeekbarLayout.visibility = View.VISIBLE

        // Must run before the gesture panel is set to wrap its content, since that panel's height
        // follows the rendered player size.
        defPlayerUI()
        val rlPlayBottomNormalParams = binding.rlPlayBottomNormal.layoutParams as RelativeLayout.LayoutParams
        rlPlayBottomNormalParams.bottomMargin = Screen.dip2px(requireContext(), 54f)
        binding.rlPlayBottomNormal.layoutParams = rlPlayBottomNormalParams

        val gestureLayout_layoutParams = binding.ipcVideoPanel.layoutParams as RelativeLayout.LayoutParams
        gestureLayout_layoutParams.height = -2 //以渲染高度为手势高度
        // Gesture panel is pushed 127 dp down and the bottom bar 54 dp up from the bottom in
        // portrait; landscape sets these to 0 and 4 dp.
        gestureLayout_layoutParams.topMargin = Screen.dip2px(requireContext(), 127f)
        binding.ipcVideoPanel.layoutParams = gestureLayout_layoutParams
        val drawablePlay = requireActivity().getDrawable(R.drawable.selector_btn_play)
        drawablePlay?.setBounds(0, 0, drawablePlay.intrinsicWidth, drawablePlay.intrinsicHeight)
        binding.tvPlay.setCompoundDrawables(null, drawablePlay, null, null)

        val drawableLast = requireActivity().getDrawable(R.mipmap.ic_play_pre)
        drawableLast?.setBounds(0, 0, drawableLast.intrinsicWidth, drawableLast.intrinsicHeight)
        binding.tvLast.setCompoundDrawables(null, drawableLast, null, null)

        val drawableNext = requireActivity().getDrawable(R.mipmap.ic_play_next)
        drawableNext?.setBounds(0, 0, drawableNext.intrinsicWidth, drawableNext.intrinsicHeight)
        binding.tvNext.setCompoundDrawables(null, drawableNext, null, null)
    }

    /**
     * Unlike portraitView it leaves the time, seek bar and bottom bar visibility as they are;
     * singleClickEvent toggles them in this orientation.
     */
    private fun landscapeView() {
        binding.llHpTitleLayout.visibility = View.VISIBLE
        binding.ivHp.visibility = View.GONE
        defPlayerUI(false)
        val rlPlayBottomNormalParams = binding.rlPlayBottomNormal.layoutParams as RelativeLayout.LayoutParams
        rlPlayBottomNormalParams.bottomMargin = Screen.dip2px(requireContext(), 4f)
        binding.rlPlayBottomNormal.layoutParams = rlPlayBottomNormalParams
        val gestureLayout_layoutParams = binding.ipcVideoPanel.layoutParams as RelativeLayout.LayoutParams
        // MATCH_PARENT so taps anywhere on the landscape screen reach singleClickEvent.
        gestureLayout_layoutParams.height = -1
        gestureLayout_layoutParams.topMargin = 0
        binding.ipcVideoPanel.layoutParams = gestureLayout_layoutParams


        val drawablePlay = requireActivity().getDrawable(R.drawable.selector_btn_play_fff)
        drawablePlay?.setBounds(0, 0, drawablePlay.intrinsicWidth, drawablePlay.intrinsicHeight)
        binding.tvPlay.setCompoundDrawables(null, drawablePlay, null, null)

        val drawableLast = requireActivity().getDrawable(R.mipmap.ic_play_pre_fff)
        drawableLast?.setBounds(0, 0, drawableLast.intrinsicWidth, drawableLast.intrinsicHeight)
        binding.tvLast.setCompoundDrawables(null, drawableLast, null, null)

        val drawableNext = requireActivity().getDrawable(R.mipmap.ic_play_next_fff)
        drawableNext?.setBounds(0, 0, drawableNext.intrinsicWidth, drawableNext.intrinsicHeight)
        binding.tvNext.setCompoundDrawables(null, drawableNext, null, null)
    }

    /**
     * Leaving the screen releases the player, and playerReleased makes the next play tap reload
     * the item instead of resuming.
     */
    override fun onPause() {
        stopPlayBack()
        super.onPause()
    }

    /**
     * Mutes and releases again even if onPause already released the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoPlayer.setMute(true)
        videoPlayer.pause()
        videoPlayer.release()
    }

    /**
     * Restoring the captured params first means the orientation-specific margins are applied to
     * that object rather than to whatever params were last set.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (originalPlayNormalParams != null) {
            binding.rlPlayBottomNormal.layoutParams = originalPlayNormalParams
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeView()
        } else {
            portraitView()
        }
    }

    /**
     * Dragging pauses the player; releasing seeks to progress × per-step milliseconds and resumes,
     * and the released progress is stored in viewMode.params either way.
     */
    private fun addSeekBarTouchAction() {
        binding.seekBarNormal.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            // If reading the duration throws, the exception is swallowed and duration keeps the
            // value from the previous drag.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                try {
                    videoPlayer.pause()
                    // Stores milliseconds per progress step, e.g. duration 120000 with max 100
                    // gives 1200, so a release at 50 seeks to 60000.
                    duration = (videoPlayer.duration / seekBar.max)
                } catch (e: Exception) {

                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = seekBar.progress
                // Progress outside 1..99, such as 0 or 100 on a bar with max 100, releases the
                // player instead of seeking; the next play tap then reloads the item.
                if (progress in 1..99) {
                    if (viewMode.nowPlayAvSent2 != null) {
                        videoPlayer.seekTo(duration * progress)
                    }
                    videoPlayer.resume()
                } else {
                    stopPlayBack()
                }
                viewMode.params = progress
            }
        })

    }
}
