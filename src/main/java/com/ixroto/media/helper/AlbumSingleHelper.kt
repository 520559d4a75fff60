/*
 * Builds one SelectorGroup and registers the picture and video tab buttons found in contentView on
 * it, both under the same group name and each with its own tag. A listener must be passed to
 * setListener before build, because build reads it only once, when it creates the group.
 */
package com.ixroto.media.helper

import android.view.View
import com.ixroto.base.view.selector.SelectorGroup
import com.ixroto.media.view.AlbumSingleButton
import com.beltevik.philips.iot.media.R

/**
 * The album's picture/video tabs (ll_left, ll_right): one single-choice group.
 */
class AlbumSingleHelper(private val contentView: View? = null) {

    companion object {
        fun crete(contentView: View): AlbumSingleHelper = AlbumSingleHelper(contentView)
    }

    val ALBUM_TAG_GROUP = "album_type"

    val ALBUM_TAG_PIC = "tag_pic"

    val ALBUM_TAG_VIDEO = "tag_video"

    var singleGroup: SelectorGroup? = null

    var picBtn: AlbumSingleButton? = null

    var videoBtn: AlbumSingleButton? = null

    private var listener: SelectorGroup.StateListener? = null

    fun setListener(listener: SelectorGroup.StateListener) {
        this.listener = listener
    }

    /**
     * With no contentView, or when an id is not found, the matching button field stays null while
     * the group is still created.
     */
    fun build(): AlbumSingleHelper {
        singleGroup = SelectorGroup().apply {
            setChoiceMode(1)
            listener?.let { setStateListener(it) }
        }
        contentView?.let { v ->
            picBtn = v.findViewById<AlbumSingleButton>(R.id.ll_left)?.apply {
                setGroup(ALBUM_TAG_GROUP, singleGroup)
                selectorTag = ALBUM_TAG_PIC
            }
            videoBtn = v.findViewById<AlbumSingleButton>(R.id.ll_right)?.apply {
                setGroup(ALBUM_TAG_GROUP, singleGroup)
                selectorTag = ALBUM_TAG_VIDEO
            }
        }
        return this
    }
}
