package com.ixroto.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import xyz.doikki.videoplayer.player.VideoView

/**
 * A frame around a video player. The page sizes the frame; after autoWH() the picture is
 * stretched to the frame's width and height, so stacked lens views line up with it.
 */
class AutoVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val videoPlayer: VideoView = VideoView(context)

    init {
        addView(
            videoPlayer,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    fun autoWH(): AutoVideoView {
        videoPlayer.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT)
        return this
    }
}
