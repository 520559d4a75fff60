/*
 * Binds each SoundItem to a radio button whose checked state comes only from item.select. A row
 * tap just reports the item to itemClickListener, so the shown selection changes only after the
 * caller updates select and the rows are rebound.
 */
package com.ixroto.setting.adapter

import android.widget.RadioButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixroto.base.utils.TtfUtil
import com.beltevik.philips.iot.setting.R

class SelectAlarmSoundAdapter :
    BaseQuickAdapter<SelectAlarmSoundAdapter.SoundItem, BaseViewHolder>(R.layout.setting_device_alarm_sound_setting_item) {

    var itemClickListener: ItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: SoundItem) {
        holder.getView<RadioButton>(R.id.rb_alarm_sound)?.apply {
            TtfUtil.textByFontType(this, item.title)
            isChecked = item.select
        }

        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(item)
        }
    }


    /**
     * Only title and select are used in binding; index is carried for the listener's side.
     */
    data class SoundItem(val title: String, val index: Int, var select: Boolean = false)


    interface ItemClickListener {
        fun onItemClick(item: SoundItem)
    }

}
