/*
 * Binds AlbumItem entries to album grid cells. Each cell loads a thumbnail through GlideEngine,
 * with ic_live_bg passed as the fallback image. The play icon, duration and date are shown only
 * for videos. A selection checkbox appears only in edit mode and mirrors the item's select flag.
 */
package com.ixroto.media.adapter

import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixroto.base.utils.Screen
import com.ixroto.media.bean.AlbumItem
import com.ixroto.media.bean.localDate
import com.ixroto.media.helper.GlideEngine
import com.ixroto.media.viewmodel.AlbumViewModel
import com.beltevik.philips.iot.media.R

class SelectAlbumAdapter : BaseQuickAdapter<AlbumItem, BaseViewHolder>(R.layout.media_album_list_item) {
    var callBack: AlbumViewModel.LocalQueryCallBack? = null
    override fun convert(holder: BaseViewHolder, item: AlbumItem) {
        // The dip2px value for 4f is passed along with the path and target ImageView, so the
        // rounding is in display-independent units.
        GlideEngine.createGlideEngine().loadImage(
            context,
            item.path,
            holder.getView<ImageView>(R.id.iv_bg),
            Screen.dip2px(context, 4f),
            com.beltevik.philips.iot.res.R.mipmap.ic_live_bg
        )
        holder.setVisible(R.id.iv_play, item.isVideo)
        holder.setVisible(R.id.tv_video_time, item.isVideo)
        holder.setVisible(R.id.tv_video_date, item.isVideo)
        // The date text is set even for pictures, where the view is hidden by the line above.
        holder.setText(R.id.tv_video_date, localDate(item))
        //是否编辑状态
        holder.setVisible(R.id.iv_select_state, item.isEdit)
        //选中状态
        holder.getView<CheckBox>(R.id.iv_select_state).apply {
            isChecked = item.select
            // With clicks disabled, the box cannot toggle itself, so its state changes only when
            // item.select changes and the cell is rebound.
            isClickable = false
        }
        holder.setText(R.id.tv_video_time, item.timeStr)
    }
}
