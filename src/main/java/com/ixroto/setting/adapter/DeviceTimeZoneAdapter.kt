/*
 * Lists time zones as RecyclerView rows and ticks the selected one. Row labels come from a Chinese
 * or English string array, chosen once from LanguageUtil.nowLanguage, while the row count comes
 * from DeviceTimeZoneSettingFragment.TIME_ZOOM_DATA, so the two must have matching lengths. A tap
 * only reports its position through the listener; the tick moves only when setSelectIndex is
 * called.
 */
package com.ixroto.setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.base.utils.LanguageUtil
import com.ixroto.base.utils.TtfUtil
import com.ixroto.setting.fragment.DeviceTimeZoneSettingFragment
import com.beltevik.philips.iot.setting.R
import com.beltevik.philips.iot.setting.databinding.SettingDeviceTimeZoneItemBinding

/**
 *
 * 时区列表 Adapter
 */
class DeviceTimeZoneAdapter(private var context: Context) :
    RecyclerView.Adapter<DeviceTimeZoneAdapter.DeviceTimeZoneViewHolder>() {

    //所有时区数据
    private val gmtList: Array<String> by lazy {
        // Evaluated once by lazy, so a later language change does not swap the array for this
        // adapter.
        if (LanguageUtil.nowLanguage == "zh" || LanguageUtil.nowLanguage == "tc") {
            //中文
            context.resources.getStringArray(com.beltevik.philips.iot.res.R.array.time_zone)
        } else {
            //英文
            context.resources.getStringArray(com.beltevik.philips.iot.res.R.array.time_zone_en)
        }
    }

    /**
     * -1 means no row matches, so no tick is shown.
     */
    private var selectIndex = -1//当前选择时区

    private var onItemClickListener: OnItemClickListener? = null//事件回调
    interface OnItemClickListener {
        fun onItemClick(selectIndex: Int)
    }

    inner class DeviceTimeZoneViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding: SettingDeviceTimeZoneItemBinding = SettingDeviceTimeZoneItemBinding.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceTimeZoneViewHolder {
        return DeviceTimeZoneViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.setting_device_time_zone_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // Must not exceed gmtList's length, because onBindViewHolder indexes gmtList with every
        // position up to this count.
        return DeviceTimeZoneSettingFragment.TIME_ZOOM_DATA.size
    }

    override fun onBindViewHolder(holder: DeviceTimeZoneViewHolder, position: Int) {
        val gmt = gmtList[position]
        holder.binding.tvTimeZone.text = gmt
        if (selectIndex == position) {
            holder.binding.ivSelect.visibility = View.VISIBLE
        } else {
            holder.binding.ivSelect.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            // Reports the bound position without changing selectIndex.
            onItemClickListener?.onItemClick(position)
        }

        TtfUtil.textByFontType(holder.binding.tvTimeZone)
    }

    /**
     * 设置选中项
     */
    fun setSelectIndex(selectIndex: Int) {
        this.selectIndex = selectIndex
        // Rebinds every row, so the old tick is hidden and the new one shown.
        notifyDataSetChanged()
    }

    /**
     * 设置事件回调
     */
    fun setOnClickItem(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
