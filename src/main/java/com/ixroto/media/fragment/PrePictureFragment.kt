/*
 * Shows one image file in a zoomable view and offers share and delete actions for it. The factory
 * stores the path in the fragment arguments, and onDate copies it into resource. onViewBing marks
 * the view ready, applies an optional background and starts preViewImg, which decodes the bitmap
 * off the main thread and hands it to showBitmap. Deleting asks for confirmation, removes the file
 * and tells the album screens to reload.
 */
package com.ixroto.media.fragment

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.ColorRes
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.ixroto.base.BaseFragment
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.extra.getColorByResId
import com.ixroto.base.extra.ioSwitchMain
import com.ixroto.base.utils.ShareFileUtil
import com.ixroto.media.AlbumMainActivity
import com.ixroto.media.helper.deleteImgAndUpdateGallery
import com.ixroto.media.helper.getBitmap
import com.beltevik.philips.iot.media.databinding.MediaAlbumPreviewPicFragmentBinding
import java.io.File
import com.beltevik.philips.iot.res.R as RES_R

/**
 * bgColor is a colour resource id, and the default 0 leaves the background unchanged because only
 * positive ids are applied.
 */
class PrePictureFragment(
    @ColorRes private var bgColor: Int = 0
) : BaseFragment<MediaAlbumPreviewPicFragmentBinding>() {

    var resource: String? = null
    var callBack: PrePictureDelCallBack? = null
    /**
     * preViewImg is public and returns early while this is false, so calling it before the view is
     * bound does nothing.
     */
    private var isInit = false
    override fun getViewBind(): MediaAlbumPreviewPicFragmentBinding {
        return MediaAlbumPreviewPicFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        arguments?.run {
            resource = getString("resPath")
        }

    }

    override fun onViewBing() {
        isInit = true
        val binding = binding
        if(bgColor > 0){
            binding.root.setBackgroundColor(requireActivity().getColorByResId(bgColor))
        }
        preViewImg()
    }

    fun preViewImg() {
        if(!isInit){
            return
        }
        // A null path means there is nothing to show, so no loading indicator is started.
        val path = resource ?: return
        showLoading()
        val mBinding = binding
        mBinding.sivPreview.setMaxScale(8F)
        mBinding.sivPreview.setDoubleTapZoomScale(6F)
        // The view stays hidden until a bitmap arrives, so an older image is not shown while the
        // new one decodes.
        mBinding.sivPreview.visibility = android.view.View.GONE
        // The first lambda decodes off the main thread; the second runs on the main thread, where
        // it can touch the views.
        ioSwitchMain({ path.getBitmap(requireActivity()) }, {
            hindLoading()
            showBitmap(it)
        })
    }

    private fun showBitmap(it: Bitmap?) {
        if(it == null){
            Toast.makeText(requireActivity(), requireActivity().getString(RES_R.string.preview_pic_fail), Toast.LENGTH_SHORT).show()
        } else{
            binding.sivPreview.run{
                // recycle clears any loaded image before the new bitmap is set with scale 0,
                // centre at the origin and no rotation.
                recycle()
                setImage(ImageSource.cachedBitmap(it), ImageViewState(0F, PointF(0F, 0F), 0))
                visibility = android.view.View.VISIBLE
            }
        }
    }

    fun rightBtnListen(){
        ShareFileUtil.shareImg(resource.toString(), requireActivity()){
            showErrorMsg(it)
        }
    }

    fun rightBtn2Listen(){
        showDelDialog()
    }

    private fun showDelDialog() {
        val fragment = this
        // On failure only a toast is shown; on success the album activity re-runs its binding
        // setup and an AlbumListChange event asks listeners to reload.
        showConfirmDialog(getString(RES_R.string.del_picture), {
            val activity = fragment.requireActivity()
            val res = File(fragment.resource.toString()).deleteImgAndUpdateGallery()
            if (res) {
                Toast.makeText(
                    activity,
                    activity.getString(RES_R.string.del_success),
                    Toast.LENGTH_SHORT
                ).show()
                fragment.requireActivity().run{
                    if(this is AlbumMainActivity){
                        onViewBing()
                    }
                }
                EventBusUtil.eventBus.post(Event.AlbumListChange(AlbumFragment.REFRESH_ALBUM_PIC))
            } else {
                Toast.makeText(activity, activity.getString(RES_R.string.del_fail), Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }


    companion object {
        /**
         * Fragment arguments are kept when the fragment is recreated, so onDate can read the path
         * back under the same key.
         */
        fun preViewPicture(
            res: String
        ): PrePictureFragment {
            return PrePictureFragment().apply {
                val args = Bundle()
                args.putString("resPath", res)
                arguments = args
            }
        }
    }
    interface PrePictureDelCallBack {
        fun refreshPicture(res: String)
    }



}
