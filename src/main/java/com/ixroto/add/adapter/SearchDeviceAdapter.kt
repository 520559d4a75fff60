/*
 * RecyclerView adapter for devices found by a multicast search, showing each result's did and ip.
 * addSearchDeviceData skips a result when checkIsLike matches it with any entry already listed;
 * otherwise it appends the result and refreshes. clear empties the list. Rows whose result has
 * isHave set show a connected label and ignore taps. Other rows restore the layout's default label
 * and report taps through OnClickItemListener.
 */
package com.ixroto.add.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.add.device.MulticastResult
import com.ixroto.add.device.checkIsLike
import com.ixroto.base.utils.Screen
import com.beltevik.philips.iot.add.R
import com.beltevik.philips.iot.add.databinding.AddSearchDeviceItemBinding

class SearchDeviceAdapter :
    RecyclerView.Adapter<SearchDeviceAdapter.SearchDeviceViewHolder>() {
    private var clickItemListener: OnClickItemListener? = null
    private val searchDeviceList by lazy {
        arrayListOf<MulticastResult>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchDeviceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.add_search_device_item, parent, false)
        return SearchDeviceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return searchDeviceList.size
    }

    override fun onBindViewHolder(holder: SearchDeviceViewHolder, position: Int) {
        val multicastResult = searchDeviceList[position]

        holder.binding.tvDid.text = multicastResult.did
        holder.binding.tvIp.text = multicastResult.ip
        if (multicastResult.isHave){
            holder.binding.tvConnect.text = holder.itemView.context.getString(com.beltevik.philips.iot.res.R.string.connect_success_2)
            // Holders are recycled, so the click listener left by an earlier row is removed here.
            // Without this, an already-connected row could still report a tap.
            holder.itemView.setOnClickListener(null)
        }else{
            // Restores the text captured when the holder was created, undoing a connect_success_2
            // label left behind by a recycled row.
            holder.binding.tvConnect.text = holder.defaultConnectText
            holder.itemView.setOnClickListener {
                clickItemListener?.onClickItem(multicastResult)
            }
        }
        holder.binding.apply {
            var margin = Screen.dip2px(listItem.context, 10f)
            // The last row gets a 60dp bottom margin instead of 10dp. For example, with 3 items
            // only position 2 gets 60dp. Because this depends on itemCount, adding a row needs a
            // full refresh so the old last row falls back to 10dp.
            if (position == itemCount - 1) {
                margin = Screen.dip2px(listItem.context, 60f)
            }
            val layoutParams = listItem.layoutParams as RecyclerView.LayoutParams
            layoutParams.bottomMargin = margin
            listItem.layoutParams = layoutParams
        }
    }

    inner class SearchDeviceViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding: AddSearchDeviceItemBinding = AddSearchDeviceItemBinding.bind(item)
        /**
         * Read once when the holder is created, before any bind changes the text, so it keeps the
         * label from the layout.
         */
        val defaultConnectText: CharSequence = binding.tvConnect.text
    }

    interface OnClickItemListener {
        fun onClickItem(result: MulticastResult)
    }

    fun setOnClickItemListener(clickItemListener: OnClickItemListener) {
        this.clickItemListener = clickItemListener
    }


    fun addSearchDeviceData(multicastResult: MulticastResult) {
        var isHaveData = false
        // return@forEach ends only the current lambda call, so the remaining entries are still
        // checked. Once isHaveData is set to true, it stays true.
        searchDeviceList.forEach {
            if (checkIsLike(multicastResult, it)) {
                isHaveData = true
                return@forEach
            }
        }
        if (!isHaveData) {
            searchDeviceList.add(multicastResult)
            notifyDataSetChanged()
        }

    }

    /**
     * Empties the list and redraws it, so later results are matched against an empty list and all
     * of them get added again.
     */
    fun clear() {
        searchDeviceList.clear()
        notifyDataSetChanged()
    }
}
