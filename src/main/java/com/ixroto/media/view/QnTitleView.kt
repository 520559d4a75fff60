/*
 * A player control component that shows a back bar, a title and the current position. The player
 * hands it a ControlWrapper through attach, and the back action uses it to leave full screen
 * first. Only setProgress reacts to the player's callbacks: it writes the position and ignores the
 * duration.
 */
package com.ixroto.media.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.beltevik.philips.iot.media.databinding.MediaAlbumPreviewVideoTitlebarBinding
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * The player's top bar in the album preview: back, the video's date and the play position.
 */
class QnTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {

    private val bar = MediaAlbumPreviewVideoTitlebarBinding.inflate(LayoutInflater.from(context), this, true)
    private var controlWrapper: ControlWrapper? = null

    init {
        // Back goes to the activity found from the context before attach or when not in full
        // screen; if no activity is found, the click does nothing.
        bar.llBackBar.setOnClickListener {
            if (controlWrapper?.isFullScreen == true) {
                controlWrapper?.stopFullScreen()
            } else {
                PlayerUtils.scanForActivity(context)?.onBackPressed()
            }
        }
    }

    /**
     * Fills the date field of the bar; nothing else in this view writes it.
     */
    fun setTitle(title: String) {
        bar.tvDateBar.text = title
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    override fun onPlayStateChanged(playState: Int) {
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
        bar.tvCurrTimeBar.text = PlayerUtils.stringForTime(position)
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }
}
