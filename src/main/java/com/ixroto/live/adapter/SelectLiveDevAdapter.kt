/*
 * Lists live devices by name, each with a checkbox that mirrors the item's select flag. The
 * checkbox is made non-clickable, so taps fall through to the row and selection changes only
 * through the data.
 */
package com.ixroto.live.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixroto.live.bean.LiveDevInfo
import com.beltevik.philips.iot.live.R

class SelectLiveDevAdapter: BaseQuickAdapter<LiveDevInfo, BaseViewHolder>(
        R.layout.live_four_live_select_list_item
) {
    override fun convert(holder: BaseViewHolder, item: LiveDevInfo) {
        holder.setText(R.id.tv_title, item.devInfo.devName)
        holder.getView<CheckBox>(R.id.cb_dev).apply {
            isChecked = item.select
            isClickable = false
        }
    }
}
