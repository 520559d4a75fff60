/*
 * Lists shared devices with a title, a delete icon and a label naming each device's shared
 * permission level. Clicks on the delete icon go to an optional listener supplied by the host.
 */
package com.ixroto.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixroto.mine.bean.ShareDevice
import com.ixroto.mine.helper.devShareLook
import com.ixroto.mine.helper.devShareLookAndVideo
import com.ixroto.mine.helper.devShareLookAndVideoAndCall
import com.beltevik.philips.iot.mine.R

class SelectShareDeviceAdapter : BaseQuickAdapter<ShareDevice, BaseViewHolder>(R.layout.mine_share_device_list_item) {
    /**
     * Set by the host. While it is null, taps on the delete icon do nothing.
     */
    var onMenuClickListener: OnMenuClickListener? = null
    override fun convert(holder: BaseViewHolder, item: ShareDevice) {
        holder.setText(R.id.tv_phone, item.title)
        // A new listener is set at each bind, so it always reports the item currently shown in the
        // recycled row. It also passes the tapped view's id so the receiver can tell which control
        // fired.
        holder.getView<ImageView>(R.id.iv_del).setOnClickListener {
            onMenuClickListener?.onMenuClick(item, it.id)
        }
        holder.setText(R.id.tv_tip,
            when (item.dev.sharedAuth) {
                devShareLook() -> context.getString(com.beltevik.philips.iot.res.R.string.only_look)
                devShareLookAndVideo() -> context.getString(com.beltevik.philips.iot.res.R.string.look_video)
                devShareLookAndVideoAndCall() -> context.getString(com.beltevik.philips.iot.res.R.string.look_video_playback)
                else -> {
                    item.dev.sharedAuth
                }
            }
        )
    }

    interface OnMenuClickListener {
        fun onMenuClick(deviceInfo: ShareDevice, resId: Int)
    }
}
