/*
 * Previews a list of album videos in a single player view. playVideo stores the list and the
 * index, and once the view has been built it rebuilds the player right away. onViewBing builds a
 * controller with cover, title and bottom control components, then sets the URL and starts
 * playback. The fragment also acts as the control view's callback, copying progress, time and play
 * state onto its own seek bar and buttons, and it steps to the previous or next item by releasing
 * and rebuilding the player. After start, the video's aspect ratio is measured into bs, which sets
 * the portrait height; landscape fills the window.
 */
package com.ixroto.media.fragment

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Toast
import com.bumptech.glide.Glide
import com.ixroto.base.BaseFragment
import com.ixroto.base.dialog.SimpleDialog
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.extra.hide
import com.ixroto.base.extra.isLandscape
import com.ixroto.base.utils.Screen
import com.ixroto.base.utils.ShareFileUtil
import com.ixroto.media.AlbumMainActivity
import com.ixroto.media.AlbumPreViewActivity
import com.ixroto.media.bean.AlbumItem
import com.ixroto.media.helper.deleteImgAndUpdateGallery
import com.ixroto.media.view.QnTitleView
import com.ixroto.media.view.QnVodControlView
import com.beltevik.philips.iot.media.R
import com.beltevik.philips.iot.media.databinding.MediaAlbumPreviewVideoFragmentBinding
import com.beltevik.philips.iot.res.R as RES_R
import java.io.File
import xyz.doikki.videocontroller.R as VideoControllerR
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videoplayer.player.BaseVideoView

class PreVideoFragment : BaseFragment<MediaAlbumPreviewVideoFragmentBinding>(),
    QnVodControlView.VodControlCallBack {
    var callBack: PreVideoDelCallBack? = null

    //视频资源path
    private var resPath: List<AlbumItem> = emptyList()

    //视频播放位置
    private var playPosition = 0

    //视频宽高比
    var bs = 9f / 16f

    /**
     * Assigned only in onViewBing when the list is non-empty. fullScreenPlay, backListen and the
     * layout's play/pause button read it, so they need at least one build with a non-empty list
     * first.
     */
    private lateinit var vodControlView: QnVodControlView

    //是否全屏
    private var isPlayFullScreen = false

    //是否在显示播放完成提示框
    private var nowIsShowDialog = false

    /**
     * A new title bar is made on every build. onGoneListener shows and hides it together with the
     * bottom control view.
     */
    private var titleBar: QnTitleView? = null

    /**
     * Set after the first onViewBing call, even when the list is empty. Before that, playVideo
     * only stores the list and index for the first build to use.
     */
    private var isPrePlay = false

    override fun getViewBind(): MediaAlbumPreviewVideoFragmentBinding {
        return MediaAlbumPreviewVideoFragmentBinding.inflate(layoutInflater)
    }

    /**
     * A null or empty list is ignored and the previous list stays. The position is not
     * range-checked, and onViewBing indexes resPath[playPosition] directly, so it must lie inside
     * the list.
     */
    fun playVideo(paths: List<AlbumItem>? = null, position: Int = 0) {
        if (paths.isNullOrEmpty()) {
            return
        }

        resPath = paths
        playPosition = position

        if (isPrePlay) {
            onViewBing()
        }
    }

    override fun onDate(savedInstanceState: Bundle?) {

    }

    /**
     * Builds a brand-new controller and set of components on every call. With an empty list it
     * only sets isPrePlay.
     */
    override fun onViewBing() {
        if (resPath.isNotEmpty()) {
            //控制器
            val controller = StandardVideoController(requireContext())
            //封面
            val thumb = PrepareView(requireActivity()).apply {
                setClickStart()
                //隐藏自带播放按钮
                findViewById<ImageView>(VideoControllerR.id.start_play).apply {
                    val playParams = layoutParams
                    playParams.width = 0
                    playParams.height = 0
                    layoutParams = playParams
                }
                findViewById<ImageView>(VideoControllerR.id.thumb)
                    .let {
                        // The cover image loads from the same path that is later given to setUrl.
                        Glide.with(this)
                            .load(resPath[playPosition].path)
                            .into(it)
                    }
            }
            controller.addControlComponent(thumb)
            //顶部标题栏
            titleBar = QnTitleView(requireContext()).apply{
                setTitle(resPath[playPosition].date)
            }
            controller.addControlComponent(titleBar)
            //底部控制栏
            vodControlView = QnVodControlView(requireContext())
            vodControlView.addControlCallBack(this)
            controller.addControlComponent(vodControlView)
            // The lock icon stays in the controller but is made invisible and can't be clicked.
            controller.findViewById<ImageView>(VideoControllerR.id.lock).alpha = 0f
            controller.findViewById<ImageView>(VideoControllerR.id.lock).isClickable = false
            // Turns off the controller's own rotation handling. Layout changes for orientation
            // come from onConfigurationChanged instead.
            controller.setEnableOrientation(false)
            //组装播放器
            binding.vVideoPreview.apply {
                setVideoController(controller)
                // Every build adds another listener. A play state of 5 opens the dialog, and the
                // nowIsShowDialog guard stops dialogs from stacking.
                addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
                    override fun onPlayerStateChanged(playerState: Int) {
                    }

                    override fun onPlayStateChanged(playState: Int) {
                        if (playState == 5) {
                            showPlaySucDialog()
                        }
                    }
                })
                setUrl(resPath[playPosition].path)
                start()
                // Called after start(), because checkVideoSize reads the video size only after a
                // 300 ms delay.
                checkVideoSize()
                // These listeners are set again on each build, and each one replaces the previous
                // listener.
                binding.ivFullScreen.setOnClickListener {
                    fullScreenPlay()
                }
                binding.llPlayPreNormal.setOnClickListener {
                    playPre()
                }
                binding.llPlayNextNormal.setOnClickListener {
                    playNext()
                }
                binding.llPlayOrPauseNormal.setOnClickListener {
                    vodControlView.togglePlay()
                }
            }
        }
        isPrePlay = true
    }

    private fun fullScreenPlay() {
        vodControlView.toggleFullScreen()
    }

    /**
     * Shares the current item's file. With an empty list, size - 1 is -1, so 0 <= -1 fails and
     * nothing happens. Share errors are shown through showErrorMsg.
     */
    fun rightBtnListen() {
        //分享
        if (playPosition <= resPath.size - 1) {
            val path = resPath[playPosition].path
            if (path.isNotEmpty()) {
                requireActivity().let {
                    ShareFileUtil.shareVideo(path, it) { str ->
                        showErrorMsg(str)
                    }
                }
            }
        }
    }

    fun rightBtn2Listen() {
        //删除
        showDelDialog()
    }

    /**
     * Playback is paused before the prompt. The item is read before the dialog opens, so the file
     * deleted on confirm is the one shown at that moment. A successful delete refreshes
     * AlbumMainActivity and posts an album list change, but resPath itself is left unchanged.
     */
    private fun showDelDialog() {
        binding.vVideoPreview.pause()
        val video = resPath[playPosition]
        val content = getString(RES_R.string.del_video)
        showConfirmDialog(content, {
            requireActivity().let {
                if (deleteImgAndUpdateGallery(File(video.path))) {
                    Toast.makeText(it, it.getString(RES_R.string.del_success), Toast.LENGTH_SHORT).show()
                    if (requireActivity() is AlbumMainActivity) {
                        (requireActivity() as? AlbumMainActivity)?.onViewBing()
                    }
                    EventBusUtil.eventBus.post(Event.AlbumListChange(AlbumFragment.REFRESH_ALBUM_VIDEO))
                } else {
                    Toast.makeText(it, it.getString(RES_R.string.del_fail), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Returns false when the back press was used to leave full screen. Otherwise it tells the host
     * activity to act (rebuild AlbumMainActivity or finish AlbumPreViewActivity) and returns true.
     */
    fun backListen(): Boolean {
        return if (binding.vVideoPreview.isFullScreen) {
            vodControlView.toggleFullScreen()
            false
        } else {
            if (requireActivity() is AlbumMainActivity) {
                (requireActivity() as AlbumMainActivity).onViewBing()
            } else if (requireActivity() is AlbumPreViewActivity) {
                (requireActivity() as AlbumPreViewActivity).finish()
            }
            true
        }
    }

    /**
     * Tapping the content dismisses the dialog, and the dismiss listener clears the flag so a
     * later trigger can show it again.
     */
    private fun showPlaySucDialog() {
        if (nowIsShowDialog) {
            return
        }
        requireActivity().let {
            val view = LayoutInflater.from(it)
                .inflate(R.layout.media_album_preview_play_success, null)
            val commonDialog = SimpleDialog.create(it, view)
            commonDialog.contentView?.setOnClickListener {
                commonDialog.dismiss()
            }
            commonDialog.setCancelable(true)
            commonDialog.setOnDismissListener {
                nowIsShowDialog = false
            }
            commonDialog.show()
            nowIsShowDialog = true
        }
    }

    /**
     * When hidden, the player is released. When shown again, the full build runs and calls setUrl
     * and start for the current item.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            binding.vVideoPreview.release()
        } else {
            onViewBing()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.vVideoPreview.resume()
    }

    override fun onPause() {
        super.onPause()
        // Pauses only when the play state equals 1. onStop then pauses without any condition.
        if (binding.vVideoPreview.currentPlayState == 1) {
            binding.vVideoPreview.pause()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.vVideoPreview.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.vVideoPreview.release()
    }

    interface PreVideoDelCallBack {
        fun refreshVideo(res: String)
    }

    /**
     * The methods from here on copy the control view's updates onto the fragment's normal-layout
     * widgets. Secondary progress and total time are ignored.
     */
    override fun setProgress(progress: Int) {
        binding.seekBarNormal.progress = progress
    }

    override fun setSecondaryProgress(progress: Int) {

    }

    override fun setSeekBarEnabled(enabled: Boolean) {
        binding.seekBarNormal.isEnabled = enabled
    }

    override fun setPlayBtnSelected(enabled: Boolean) {
        binding.ivPlay.isSelected = enabled
    }

    override fun totalTime(time: String) {

    }

    override fun currTime(time: String) {
        binding.currTimeNormal.text = time
    }

    /**
     * With size 3, position 1 plays item 2, while position 2 fails 2 < 2 and shows a toast. With
     * an empty list nothing happens at all.
     */
    override fun playNext() {
        if (resPath.isNotEmpty()) {
            val video = resPath
            val size = video.size
            if (playPosition < size - 1 && size > 1) {
                playVideoByPosition(playPosition + 1)
            } else {
                Toast.makeText(
                    requireActivity(),
                    getString(RES_R.string.no_play_next),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Mirror of playNext: at position 0 it shows a toast, and with an empty list it does nothing.
     */
    override fun playPre() {
        if (resPath.isNotEmpty()) {
            val video = resPath
            val size = video.size
            if (playPosition > 0 && size > 1) {
                playVideoByPosition(playPosition - 1)
            } else {
                Toast.makeText(
                    requireActivity(),
                    getString(RES_R.string.no_play_pre),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The listener comes from the control view. Attaching it here sends drag events from the
     * fragment's seek bar to that listener.
     */
    override fun addOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener) {
        binding.seekBarNormal.setOnSeekBarChangeListener(listener)
    }

    /**
     * Saves the full-screen state, releases the player and calls playVideo. Because isPrePlay is
     * already true by then, the player is rebuilt at once.
     */
    private fun playVideoByPosition(position: Int) {
        binding.vVideoPreview.let {
            isPlayFullScreen = it.isFullScreen
            it.release()
        }
        playVideo(resPath, position)
    }

    private fun removeViewFormParent(v: View?) {
        if (v == null) {
            return
        }
        val parent = v.parent
        if (parent is FrameLayout) {
            parent.removeView(v)
        }
    }

    /**
     * After 300 ms, and only while the fragment is still added, bs is recomputed as height /
     * width. For example, 1920x1080 gives 0.5625, which equals the default, so nothing changes.
     * 1080x1920 gives about 1.78, so in portrait the view is resized. A null size leaves bs
     * unchanged.
     */
    private fun checkVideoSize() {
        var bs2 = bs
        //获取视频宽高
        val videoView = binding.vVideoPreview
        videoView.postDelayed({
            if (!isAdded) {
                return@postDelayed
            }
            val videoSize: IntArray? = videoView.videoSize
            if (videoSize != null) {
                val playerWidth = videoSize[0]
                val playerHeight = videoSize[1]
                bs2 = (1f * playerHeight) / (1f * playerWidth)
            }
            if (bs2 != bs) {
                bs = bs2
                if (!requireActivity().isLandscape()) {
                    portraitView()
                }
            }
        }, 300)
    }

    /**
     * Passes false to hide for both this view and the title bar when the view is GONE, and true
     * otherwise, so the two always move together.
     */
    override fun onGoneListener(view: View?) {
        if (view != null) {
            if (view.visibility == View.GONE) {
                hide(view, false)
                titleBar?.let {
                    hide(it, false)
                }
            } else {
                hide(view, true)
                titleBar?.let {
                    hide(it, true)
                }
            }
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

    /**
     * The base height is width * 9/16. A taller ratio scales it by bs / (9/16), which comes to
     * width * bs. For example, width 1080 with bs 16/9 gives 607.5 * 3.16 = 1920. Ratios below
     * 9/16 keep the base height of 607.5.
     */
    private fun portraitView() {
        val width = Screen.getWindowSize(requireContext()).width
        var height = 9f / 16f * width
        val aspectRatioLocal = bs
        if (aspectRatioLocal > 9f / 16f) {
            height = height * (aspectRatioLocal / (9f / 16f))
        }
        changeAnimator(binding.vVideoPreview, width, height.toInt())
    }

    /**
     * Starts from the view's current measured size. Width and height run as two separate animators
     * with the same duration and interpolator, and each one writes its layout parameter and
     * requests layout on every frame.
     */
    private fun changeAnimator(
        view: View,
        newWidth: Int,
        newHeight: Int,
        duration: Long = 200
    ) {
        val animatorW = ValueAnimator.ofInt(view.width, newWidth)
        val animatorH = ValueAnimator.ofInt(view.height, newHeight)
        animatorW.duration = duration
        animatorH.duration = duration
        val interpolator = AccelerateDecelerateInterpolator()
        animatorW.interpolator = interpolator
        animatorH.interpolator = interpolator
        animatorW.addUpdateListener {
            view.layoutParams.width = it.animatedValue as Int
            view.requestLayout()
        }
        animatorH.addUpdateListener {
            view.layoutParams.height = it.animatedValue as Int
            view.requestLayout()
        }
        animatorW.start()
        animatorH.start()
    }

    /**
     * Sets the full window size at once, without any animation.
     */
    private fun landscapeView() {
        val width = Screen.getWindowSize(requireContext()).width
        val height = Screen.getWindowSize(requireContext()).height
        val layoutParams: ViewGroup.LayoutParams = binding.vVideoPreview.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        binding.vVideoPreview.layoutParams = layoutParams
    }
}
