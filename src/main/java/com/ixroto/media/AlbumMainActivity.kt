/*
 * Hosts the media album screen as one activity that swaps three fragments in a single container:
 * an album list, a picture preview and a video preview. Callers choose a preview through
 * showPrePictureFragment or showPreVideoFragment, which set jumpAction, jumpRes and jumpIndex
 * before jumpPage shows the matching fragment. When a preview reports a deletion through
 * refreshPicture or refreshVideo, the value is kept in delRes and the activity returns to the
 * album, which reloads the picture or video list for the preview it left. Storage access goes
 * through checkPermissionAndJump, which stores a task and runs it either at once or after the
 * permission result. Toolbar buttons and back presses are forwarded to whichever fragment is
 * visible.
 */
package com.ixroto.media

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.ixroto.base.BaseActivity
import com.ixroto.media.bean.AlbumItem
import com.ixroto.media.bean.localTime
import com.ixroto.media.fragment.AlbumFragment
import com.ixroto.media.fragment.PrePictureFragment
import com.ixroto.media.fragment.PreVideoFragment
import com.beltevik.philips.iot.media.R
import com.beltevik.philips.iot.media.databinding.MediaAlbumMainActivityBinding
import com.beltevik.philips.iot.res.R as superR

/**
 * Registered with ARouter under this path, so other modules can open the screen without a direct
 * class reference.
 */
@Route(path = "/media/AlbumActivity")
class AlbumMainActivity : BaseActivity<MediaAlbumMainActivityBinding>(), PrePictureFragment.PrePictureDelCallBack,
    PreVideoFragment.PreVideoDelCallBack {
    companion object {
        /**
         * Starts the screen with an explicit intent that carries no extras, so no preview target
         * is set in advance.
         */
        fun startAlbumMainActivity(activity: Activity) {
            val intent = Intent(activity, AlbumMainActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Declared as a var but used as the album list state code; jumpAction and lastJumpAction are
     * compared against it, so it must stay distinct from the preview codes 1 and 2.
     */
    private var ALBUM_JUMP_MAIN = 0
    private var jumpAction = ALBUM_JUMP_MAIN
    private var jumpIndex = 0
    /**
     * Each fragment is created on first access and then reused, so jumpPage reassigns per-jump
     * state such as the callback and resource on every show.
     */
    private val albumFragment by lazy { AlbumFragment() }
    private val prePictureFragment by lazy { PrePictureFragment() }
    private val preVideoFragment by lazy { PreVideoFragment() }


    override fun getViewBind(): MediaAlbumMainActivityBinding =
        MediaAlbumMainActivityBinding.inflate(layoutInflater)

    /**
     * Shows the picture preview; only the first item of res is displayed. jumpIndex is reset to 0
     * because the picture branch of jumpPage does not read it.
     */
    fun showPrePictureFragment(res: List<AlbumItem> = listOf()) {
        jumpAction = ALBUM_JUMP_PREVIEW_PIC
        jumpRes = res
        jumpIndex = 0
        jumpPage()
    }

    /**
     * These fields must be set before jumpPage, because jumpPage reads them to decide what to show
     * and where the video list starts.
     */
    fun showPreVideoFragment(res: List<AlbumItem> = listOf(), index: Int = 0) {
        jumpAction = ALBUM_JUMP_PREVIEW_VIDEO
        jumpRes = res
        jumpIndex = index
        jumpPage()
    }

    /**
     * Records which preview was left, so jumpPage can choose what to reload when delRes is set;
     * for example, leaving the video preview stores 2, and getVideoAlbum then runs.
     */
    override fun onViewBing() {
        lastJumpAction = jumpAction
        jumpAction = ALBUM_JUMP_MAIN
        jumpPage()
    }

    override fun onDate(savedInstanceState: Bundle?) {}

    /**
     * Item list handed to the active preview; every show call replaces it.
     */
    private var jumpRes: List<AlbumItem> = listOf()
    /**
     * Non-empty only after a preview reports a deletion; jumpPage clears it after reloading, so it
     * acts as a one-shot flag.
     */
    private var delRes = ""
    /**
     * Preview state that was active just before the most recent return to the album.
     */
    private var lastJumpAction = ALBUM_JUMP_MAIN

    private val ALBUM_JUMP_PREVIEW_PIC = 1
    private val ALBUM_JUMP_PREVIEW_VIDEO = 2

    /**
     * Pending action for after permissions are granted; each checkPermissionAndJump call
     * overwrites it, so only the latest request is honoured.
     */
    private var jumpTask: () -> Unit = {}

    /**
     * Runs task at once when the storage permissions are held; otherwise it asks for them and
     * leaves task to onRequestPermissionsResult.
     */
    fun checkPermissionAndJump(task: () -> Unit) {
        jumpTask = task
        val readSD = ContextCompat.checkSelfPermission(
            this@AlbumMainActivity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        var readPic = false
        var readVideo = false
        // The READ_MEDIA_* permissions exist only from API 33, so they are checked only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //Android 13
            readPic = ContextCompat.checkSelfPermission(
                this@AlbumMainActivity,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
            readVideo = ContextCompat.checkSelfPermission(
                this@AlbumMainActivity,
                Manifest.permission.READ_MEDIA_VIDEO
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (!readSD || !readPic || !readVideo) {
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //Android 13
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            }
            // The request code has to match the check in onRequestPermissionsResult, or
            // jumpTask never runs.
            ActivityCompat.requestPermissions(this@AlbumMainActivity, permissions, AlbumFragment.REQUEST_ALBUM_RW)
        } else {
            task.invoke()
        }
    }


    private fun jumpPage() {
        // Either preview passes true, so showShare supplies the cancel string; the album list
        // passes false with an empty label.
        showShare(jumpAction != ALBUM_JUMP_MAIN)
        when (jumpAction) {
            ALBUM_JUMP_MAIN -> {
                albumFragment.apply {
                    // A preview deleted something, so the list of the kind that was previewed is
                    // reloaded, and delRes is then cleared so later returns do not reload again.
                    if (delRes.isNotEmpty()) {
                        if (lastJumpAction == ALBUM_JUMP_PREVIEW_PIC) {
                            getPicAlbum()
                        } else if (lastJumpAction == ALBUM_JUMP_PREVIEW_VIDEO) {
                            getVideoAlbum()
                        }
                        delRes = ""
                    }
                }
                showFragment(albumFragment, R.id.fl_fragment_container)
            }

            ALBUM_JUMP_PREVIEW_PIC -> {
                prePictureFragment.apply {
                    // Reassigned on each jump so that deletions in the picture preview reach this
                    // activity's refreshPicture.
                    callBack = (object : PrePictureFragment.PrePictureDelCallBack {
                        override fun refreshPicture(res: String) {
                            this@AlbumMainActivity.refreshPicture(res)
                        }
                    })
                    // An empty jumpRes gives an empty path instead of an index error.
                    resource = (if (jumpRes.isNotEmpty()) jumpRes[0].path else "")
                    preViewImg()
                }
                showFragment(prePictureFragment, R.id.fl_fragment_container)
            }

            ALBUM_JUMP_PREVIEW_VIDEO -> {
                preVideoFragment.apply {
                    jumpRes.map {
                        localTime(it)
                    }
                    // toList hands the player a new list plus the start index, so later
                    // reassignment of jumpRes does not change what it plays.
                    playVideo(jumpRes.toList(), jumpIndex)
                }
                showFragment(preVideoFragment, R.id.fl_fragment_container)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the code used in checkPermissionAndJump is handled here; other codes go to super
        // alone.
        if (requestCode == AlbumFragment.REQUEST_ALBUM_RW) {
            if (permissions.isNotEmpty()) {
                // only the first requested permission decides
                for (ai in grantResults.indices) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                        continue
                    else {
                        Toast.makeText(
                            this@AlbumMainActivity,
                            getString(superR.string.album_permission_tip), Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }
                // Reached when the loop finds no denial; the stored task then runs.
                jumpTask.invoke()
            } else {
                // An empty permissions array, as Android delivers when the request is interrupted,
                // is treated like a denial.
                Toast.makeText(
                    this@AlbumMainActivity,
                    getString(superR.string.album_permission_tip), Toast.LENGTH_SHORT
                ).show()
            }

        }
    }

    /**
     * Back is routed by the visible fragment: the album and video fragments handle it themselves,
     * and anything else returns to the album list.
     */
    override fun onPhoneBackPressed() {
        val visibleFragment = getCurrentVisibleFragment()
        when (visibleFragment) {
            is AlbumFragment -> {
                getCurrentVisibleFragment()?.let { (it as AlbumFragment).backAction() }
            }

            is PreVideoFragment -> {
                getCurrentVisibleFragment()?.let { (it as PreVideoFragment).backListen() }
            }

            else -> {
                onViewBing()
            }
        }
        // The activity finishes only when no fragment was visible at the moment of the press.
        if (visibleFragment == null) finish()
    }

    /**
     * Edit applies only to the album list; on a preview the click does nothing.
     */
    override fun editBtnListen() = View.OnClickListener {
        if (getCurrentVisibleFragment() is AlbumFragment) {
            getCurrentVisibleFragment()?.let { (it as AlbumFragment).editBtnListen() }
        }
    }

    /**
     * Forwards the click to whichever of the three fragments is visible; any other fragment type
     * is ignored.
     */
    override fun rightBtnListen() = View.OnClickListener {
        getCurrentVisibleFragment()?.let {
            when (it) {
                is AlbumFragment -> getCurrentVisibleFragment()?.let { (it as AlbumFragment).rightBtnListen() }
                is PrePictureFragment -> getCurrentVisibleFragment()?.let { (it as PrePictureFragment).rightBtnListen() }
                is PreVideoFragment -> getCurrentVisibleFragment()?.let { (it as PreVideoFragment).rightBtnListen() }
            }
        }

    }

    /**
     * Same dispatch as rightBtnListen, but for the second right button.
     */
    override fun right2BtnListen(): View.OnClickListener = View.OnClickListener {
        getCurrentVisibleFragment()?.let {
            when (it) {
                is AlbumFragment -> getCurrentVisibleFragment()?.let { (it as AlbumFragment).rightBtn2Listen() }
                is PrePictureFragment -> getCurrentVisibleFragment()?.let { (it as PrePictureFragment).rightBtn2Listen() }
                is PreVideoFragment -> getCurrentVisibleFragment()?.let { (it as PreVideoFragment).rightBtn2Listen() }

            }
        }
    }

    private fun showShare(show: Boolean) {
        openEdit(show, if (show) getString(superR.string.cancel) else "")
    }

    /**
     * The left label and the back button both behave like a system back press.
     */
    override fun leftStrListen() = View.OnClickListener {
        onPhoneBackPressed()
    }

    override fun backBtnListen() = View.OnClickListener {
        onPhoneBackPressed()
    }

    override fun setBackBtnImage(): Int {
        return superR.mipmap.ic_back
    }

    override fun setRightStr(): Int {
        return superR.string.select_all
    }

    override fun setLeftStr(): Int {
        return superR.string.cancel
    }

    /**
     * The title resource stays the same whichever fragment is visible.
     */
    override fun setTitle(): Int {
        return superR.string.pic
    }

    override fun setRightBtnImage(): Int {
        return superR.mipmap.ic_edit
    }

    /**
     * Called by the picture preview after a deletion; because onViewBing stores the picture state
     * in lastJumpAction, getPicAlbum runs on the way back.
     */
    override fun refreshPicture(res: String) {
        delRes = res
        onViewBing()
    }

    /**
     * Video counterpart: the video state ends up in lastJumpAction, so the album reloads through
     * getVideoAlbum.
     */
    override fun refreshVideo(res: String) {
        delRes = res
        onViewBing()
    }


}
