/*
 * Lists device search results, each row showing the device name and an online or offline badge.
 * addDevices appends to the internal list and clear empties it, each followed by a full
 * notifyDataSetChanged. The badge reads the connect status for the row's did from DeviceTempCache
 * at bind time, so it is only as fresh as the row's last bind.
 */
package com.ixroto.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.temp.DeviceTempCache
import com.beltevik.philips.iot.main.R
import com.beltevik.philips.iot.main.databinding.MainSearchDeviceItemBinding
import ppcs.sdk.interfaces.DeviceConnectCallBack
import com.beltevik.philips.iot.res.R as RES_R

class DeviceSearchListAdapter : RecyclerView.Adapter<DeviceSearchListAdapter.DeviceSearchViewHold>() {
    private val deviceInfoList: ArrayList<DeviceInfo> by lazy {
        ArrayList()
    }
    private var onClickItemListener: OnClickItemListener? = null

    /**
     * Taken from the parent in onCreateViewHolder for badge colors; null until the first holder is
     * created.
     */
    private var context: Context? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeviceSearchViewHold {
        context = parent.context
        return DeviceSearchViewHold(
            LayoutInflater.from(parent.context).inflate(
                R.layout.main_search_device_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return deviceInfoList.size
    }

    override fun onBindViewHolder(holder: DeviceSearchViewHold, position: Int) {
        val item = deviceInfoList[position]
        holder.binding.tvDeviceName.text = item.devName
        val connectStatus = DeviceTempCache.getConnectStatus(item.did)
        // The if expression styles the badge and yields the string resource for setText:
        // CONNECT_SUCCESS or CONNECT_ONLINE give the 0072DB styling with online, any other status
        // gives the c9d2db/627688 styling with offline.
        holder.binding.tvDeviceState.setText(
            if (connectStatus == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value ||
                connectStatus == DeviceConnectCallBack.ConnectStatus.CONNECT_ONLINE.value
            ) {
                holder.binding.tvDeviceState.setBackgroundResource(RES_R.drawable.shape_0072db_line_160)
                context?.getColor(RES_R.color.color_0072DB)?.let {
                    holder.binding.tvDeviceState.setTextColor(it)
                }
                RES_R.string.online
            } else {
                holder.binding.tvDeviceState.setBackgroundResource(RES_R.drawable.shape_c9d2db_line_160)
                context?.getColor(RES_R.color.color_627688)?.let {
                    holder.binding.tvDeviceState.setTextColor(it)
                }
                RES_R.string.offline
            }
        )

        // The listener is read at click time, so one set after binding still applies; with none
        // set, a tap does nothing.
        holder.itemView.setOnClickListener {
            onClickItemListener?.onClickItem(item)
        }
    }

    fun addDevices(deviceInfos: List<DeviceInfo>) {
        // Appends without removing duplicates, so a device returned twice shows twice.
        deviceInfoList.addAll(deviceInfos)
        notifyDataSetChanged()
    }

    fun setOnClickItemListener(onClickItemListener: OnClickItemListener) {
        this.onClickItemListener = onClickItemListener
    }
    inner class DeviceSearchViewHold(item: View) : RecyclerView.ViewHolder(item) {
        val binding: MainSearchDeviceItemBinding = MainSearchDeviceItemBinding.bind(item)
    }

    fun clear() {
        deviceInfoList.clear()
        notifyDataSetChanged()
    }

    interface OnClickItemListener {
        fun onClickItem(deviceInfo: DeviceInfo)
    }
}
