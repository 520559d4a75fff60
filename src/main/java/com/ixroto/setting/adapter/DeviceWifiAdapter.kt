/*
 * Shows scanned Wi-Fi access points with their SSID, a tick, a lock icon and a four-level signal
 * icon, and reports taps. addWifiAp replaces the whole list, refreshWifiAp marks one entry as
 * current, and clear empties it, each followed by a full rebind. The adapter keeps the WifiAp
 * objects it is given, so refreshWifiAp changes their status fields in place.
 */
package com.ixroto.setting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.base.utils.TtfUtil
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.setting.R
import com.beltevik.philips.iot.setting.databinding.SettingDeviceWifiItemBinding
import ppcs.sdk.cmd.WifiAp

/**
 *
 * wifi列表 Adapter
 */
class DeviceWifiAdapter : RecyclerView.Adapter<DeviceWifiAdapter.DeviceWifiViewHolder>() {

    private val wifiApList: ArrayList<WifiAp> by lazy {
        ArrayList()
    }

    private var onClickItemListener: OnClickItemListener? = null

    interface OnClickItemListener {
        fun onClickItem(ap: WifiAp)
    }

    inner class DeviceWifiViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var binding: SettingDeviceWifiItemBinding = SettingDeviceWifiItemBinding.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceWifiViewHolder {
        return DeviceWifiViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.setting_device_wifi_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return wifiApList.size
    }

    override fun onBindViewHolder(holder: DeviceWifiViewHolder, position: Int) {
        val wifiAp: WifiAp = wifiApList.get(position)

        holder.binding.tvWifiSsid.text = wifiAp.ssid
        // Status 1 or 3 shows the tick; any other value hides it while keeping its space, since
        // INVISIBLE still takes up layout room.
        if(wifiAp.status.toInt() == 1 || wifiAp.status.toInt() == 3){
            holder.binding.ivSelect.visibility = View.VISIBLE
        }else{
            holder.binding.ivSelect.visibility = View.INVISIBLE
        }
        // An enctype below 2 hides the lock; 2 and above shows it.
        if (wifiAp.enctype < 2) {
            holder.binding.ivLock.visibility = View.INVISIBLE
        } else {
            holder.binding.ivLock.visibility = View.VISIBLE
        }
        LogUtils.e("wifi_single:" + wifiAp.signal.toInt())
        // Signal buckets: 0 or below is level 0, 1 to 33 is level 1, 34 to 66 is level 2, above 66
        // is level 3; for example, 50 picks level 2.
        if(wifiAp.signal<=0){
            holder.binding.ivWifi.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_setting_wifi_single_0)
        }else if(wifiAp.signal in 1..33){
            holder.binding.ivWifi.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_setting_wifi_single_1)
        }else if(wifiAp.signal in 34..66){
            holder.binding.ivWifi.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_setting_wifi_single_2)
        }else{
            holder.binding.ivWifi.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_setting_wifi_single_3)
        }

        holder.itemView.setOnClickListener {
            // Hands over the WifiAp object itself, not its position.
            onClickItemListener?.onClickItem(wifiAp)
        }

        TtfUtil.textByFontType(holder.binding.tvWifiSsid)
    }

    /**
     * 添加点击事件监听
     */
    fun setOnClickItemListener(onClickItemListener: OnClickItemListener) {
        this.onClickItemListener = onClickItemListener
    }

    /**
     * 添加 Wifi 项
     */
    fun addWifiAp(wifiApList: List<WifiAp>) {
        // Clears first, so the list is replaced rather than appended to; only references to the
        // caller's objects are stored.
        this.wifiApList.clear()
        this.wifiApList.addAll(wifiApList)
        notifyDataSetChanged()
    }

    /**
     * 更新wifi列表
     */
    fun refreshWifiAp(ap: WifiAp) {
        // Sets every entry to status 2 and then ap to 1, so only ap keeps a tick; ap must be an
        // object held in this list, or the list shows no tick at all.
        wifiApList.forEach {
            it.status = 2
        }
        ap.status = 1
        notifyDataSetChanged()
    }

    fun clear(){
        wifiApList.clear()
        notifyDataSetChanged()
    }
}
