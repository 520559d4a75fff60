/*
 * RecyclerView adapter that lists scanned Bluetooth devices, with one row per distinct deviceName.
 * addBleDevice appends each new device to bleResultList and records its name in bleHashMap, and
 * that map is used only as a duplicate check. The list alone drives the item count and binding.
 * Tapping a row's connect view hands that row's device to the ItemClick listener registered
 * through setItemClick.
 */
package com.ixroto.add.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.base.bluetoooth.BluetoothDevice
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.add.R
import com.beltevik.philips.iot.add.databinding.AddBleDeviceItemBinding

class BleDeviceAdapter(private var context: Context) :
    RecyclerView.Adapter<BleDeviceAdapter.BleDeviceViewHolder>() {

    private var itemClick: ItemClick? = null

    /**
     * Rows appear in insertion order. This list and bleHashMap are only ever written together, so
     * they always hold the same devices.
     */
    private val bleResultList : ArrayList<BluetoothDevice> by lazy {
        arrayListOf<BluetoothDevice>()
    }

    private val bleHashMap : HashMap<String,BluetoothDevice> by lazy {
        hashMapOf()
    }

    inner class BleDeviceViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var binding: AddBleDeviceItemBinding = AddBleDeviceItemBinding.bind(item)
    }

    interface ItemClick{
        fun onClick(bluetoothDevice: BluetoothDevice)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BleDeviceViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.add_ble_device_item, parent, false)
        return BleDeviceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return bleResultList.size
    }

    override fun onBindViewHolder(holder: BleDeviceViewHolder, position: Int) {
        val bleDevice = bleResultList[position]
        LogUtils.e("蓝牙:"+context.getString(com.beltevik.philips.iot.res.R.string.device_id_text))
        // device_id_text is used as a format string, with deviceName as its only argument.
        val format =
            String.format(
                context.getString(com.beltevik.philips.iot.res.R.string.device_id_text),
                bleDevice.deviceName
            )
        holder.binding.tvDeviceId.text = format
        // A new listener is set on every bind, which replaces the one left from the holder's
        // previous row. If setItemClick was never called, a tap does nothing.
        holder.binding.tvConnect.setOnClickListener {

            itemClick?.onClick(bleDevice)

        }
    }

    fun addBleDevice(bleDevice: BluetoothDevice) {
        // A device whose name has already been seen is dropped, even if it is a different object.
        // Each accepted device refreshes the whole list.
        if (!bleHashMap.containsKey(bleDevice.deviceName)){
            bleResultList.add(bleDevice)
            bleHashMap[bleDevice.deviceName] = bleDevice
            notifyDataSetChanged()
        }
    }


    fun setItemClick(itemClick: ItemClick) {
        this.itemClick = itemClick
    }


}
