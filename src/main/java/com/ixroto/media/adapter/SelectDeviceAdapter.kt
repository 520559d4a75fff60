/*
 * Binds DeviceItem entries to device list rows, showing the device name and marking the row as
 * chosen when select is true.
 */
package com.ixroto.media.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixroto.base.view.PhilipsTextView
import com.ixroto.media.bean.DeviceItem
import com.beltevik.philips.iot.media.R

class SelectDeviceAdapter : BaseQuickAdapter<DeviceItem, BaseViewHolder>(R.layout.media_album_device_list_item) {
    override fun convert(holder: BaseViewHolder, item: DeviceItem) {
        holder.setText(R.id.tv_device, item.devName)
        //选中状态背景
        holder.getView<PhilipsTextView>(R.id.tv_device).apply {
            // The text view's selected state drives its selected background.
            isSelected = item.select
        }
        //选中状态
        holder.getView<CheckBox>(R.id.iv_select_state).apply {
            isChecked = item.select
            // The checkbox cannot be toggled by tapping, so it only mirrors item.select.
            isClickable = false
        }
    }
}
