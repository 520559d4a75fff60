/*
 * Lists devices with one checkbox each and supports a single, tentative choice. tempSelectItem
 * changes the checks directly on the visible checkbox views and records selectPosition, without
 * touching the data. sureSelectItem then writes that choice into the items and clears every other
 * select flag.
 */
package com.ixroto.news.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixroto.news.bean.WarnDevInfo
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.news.R

class SelectNewsDeviceAdapter :
    BaseQuickAdapter<WarnDevInfo, BaseViewHolder>(R.layout.news_device_list_item) {

    /**
     * Starts at 0, so confirming without any tap selects the first item.
     */
    var selectPosition = 0

    override fun convert(holder: BaseViewHolder, item: WarnDevInfo) {
        //设备名称
        holder.setText(R.id.tv_title, item.devName)
        //多选框
        val ivSelectState = holder.getView<CheckBox>(R.id.iv_select_state)
        ivSelectState.isChecked = item.select
        ivSelectState.isClickable = false
    }

    /**
     * Tapping the current position does nothing. The hard cast needs the row at position to have a
     * bound view.
     */
    fun tempSelectItem(position: Int) {
        if (selectPosition != position) {
            clearPreSelectItem()
            val ivSelectState = getViewByPosition(position, R.id.iv_select_state) as CheckBox
            ivSelectState.isChecked = true
            selectPosition = position
        }
    }

    fun clearPreSelectItem() {
        val ivSelectState = getViewByPosition(selectPosition, R.id.iv_select_state) as? CheckBox
        ivSelectState?.isChecked = false
    }

    fun sureSelectItem() {
        val items = data
        if (items.size <= 0) {
            return
        }
        items.forEach {
            it.select = false
        }
        // Assumes selectPosition is still a valid index into data.
        val item = items[selectPosition]
        val ivSelectState = getViewByPosition(selectPosition, R.id.iv_select_state) as? CheckBox
        // If the row's view is not available, this falls back to true, so the stored position
        // still ends up selected.
        item.select = ivSelectState?.isChecked ?: true
        LogUtils.d(
            """selectPosition:$selectPosition""" +
                  """  ,${items[selectPosition].select}, ${ivSelectState?.isChecked}"""
        )
    }
}
