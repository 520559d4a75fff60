/*
 * Shows a full-screen preview of one album item built from the intent extras url, isVideo, date
 * and time. onDate turns these extras into a jump action and a one-item list. onViewBing then
 * calls jumpPage, which hands that list to either the picture or the video fragment and shows it
 * in the container. The right title button and the phone back key are routed to whichever fragment
 * is visible.
 */
package com.ixroto.media

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ixroto.base.BaseActivity
import com.ixroto.media.bean.AlbumItem
import com.ixroto.media.fragment.PrePictureFragment
import com.ixroto.media.fragment.PreVideoFragment
import com.beltevik.philips.iot.media.R
import com.beltevik.philips.iot.media.databinding.MediaAlbumPreviewActivityBinding

@Route(path = "/media/AlbumPreViewActivity")
class AlbumPreViewActivity : BaseActivity<MediaAlbumPreviewActivityBinding>() {
    private val url by lazy { intent?.getStringExtra("url") ?: "" }
    /**
     * Nullable because intent may be null, so it is compared with == true; a missing extra reads
     * as false.
     */
    private val isVideo by lazy { intent?.getBooleanExtra("isVideo",false) }
    private val date by lazy { intent?.getStringExtra("date") ?: "" }
    private val time by lazy { intent?.getStringExtra("time") ?: "" }
    /**
     * Starts at 0, which matches neither action constant, so jumpPage shows nothing unless onDate
     * has already set it.
     */
    private var jumpAction = 0
    private var jumpIndex = 0
    private val prePictureFragment by lazy { PrePictureFragment(com.beltevik.philips.iot.res.R.color.black) }
    private val preVideoFragment by lazy { PreVideoFragment() }
    private var jumpRes: List<AlbumItem> = emptyList()
    private val ALBUM_JUMP_PREVIEW_PIC = 1
    private val ALBUM_JUMP_PREVIEW_VIDEO = 2

    override fun onDate(savedInstanceState: Bundle?) {
        // Example: with the isVideo extra absent, isVideo is false, so the picture action (1) is
        // chosen.
        jumpAction = if (isVideo == true) ALBUM_JUMP_PREVIEW_VIDEO else ALBUM_JUMP_PREVIEW_PIC
        jumpRes = listOf(
            AlbumItem(
                isVideo = isVideo == true,
                path = url,
                date = date,
                time = time,
            )
        )
    }
    override fun getViewBind(): MediaAlbumPreviewActivityBinding {
        return MediaAlbumPreviewActivityBinding.inflate(layoutInflater)
    }

    override fun onViewBing() {
        setStatusBarColor(com.beltevik.philips.iot.res.R.color.color_000000)
        openEdit(false)
        jumpPage()
    }

    //根据跳转行为,跳转到预览图片页面或视频播放
    private fun jumpPage(){
        // Only the fragment matching the action is created, because both fragments are lazy.
        if (jumpAction == ALBUM_JUMP_PREVIEW_PIC){
            prePictureFragment.apply {
                resource = (
                    if (jumpRes.isEmpty()) ""
                    else jumpRes[0].path
                )
                // The resource is assigned and preViewImg is called before the fragment is passed
                // to showFragment.
                preViewImg()
            }.also {
                showFragment(it,R.id.fl_fragment_container)
            }
        }else if (jumpAction == ALBUM_JUMP_PREVIEW_VIDEO){
            preVideoFragment.apply {
                // jumpIndex is never changed from 0, so playback starts at the single item built
                // in onDate.
                playVideo(jumpRes.toList(), jumpIndex)
            }.also {
                showFragment(it,R.id.fl_fragment_container)
            }
        }
    }

    override fun rightBtnListen(): View.OnClickListener {
        return View.OnClickListener {
            val curFragment = getCurrentVisibleFragment()
            // The click is handled only when the visible fragment is a picture or video preview.
            if (curFragment is PrePictureFragment) {
                (getCurrentVisibleFragment() as PrePictureFragment).rightBtnListen()
            } else if (curFragment is PreVideoFragment) {
                (getCurrentVisibleFragment() as PreVideoFragment).rightBtnListen()
            }
        }
    }
    override fun onPhoneBackPressed() {
        val curFragment = getCurrentVisibleFragment()
        // On the video page, back is handed to the fragment's backListen instead of finishing the
        // activity; on any other page the activity finishes.
        if (curFragment is PreVideoFragment){
            (getCurrentVisibleFragment() as PreVideoFragment).backListen()
        }else{
            finish()
        }
        curFragment ?: also { finish() }
    }
    override fun setTitle() = com.beltevik.philips.iot.res.R.string.pic
    override fun setTitleColor(): Int {
        return Color.WHITE
    }
    override fun setBackBtnImage() = com.beltevik.philips.iot.res.R.mipmap.ic_play_back_bar
    override fun setRightBtnImage() = com.beltevik.philips.iot.res.R.mipmap.ic_share_fff
}
