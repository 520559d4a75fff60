/*
 * Shows a list of APN entries in a popup from the BasePopupWindow library. setApnConfigData copies
 * entries into the popup's own list, which the inner adapter reads. A tap only reports its adapter
 * position and entry to the listener. Moving the tick and closing the popup happen only when the
 * caller then calls changSelectApnConfig.
 */
package com.ixroto.add.Popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltevik.philips.iot.add.R
import com.beltevik.philips.iot.add.databinding.AddApnItemPrpupBinding
import com.beltevik.philips.iot.add.databinding.AddApnPopupBinding
import razerdp.basepopup.BasePopupWindow

/**
 * The APN authentication choice: a list of entries, the selected one ticked; a tap reports the
 * entry to the listener.
 */
class ApnSelectPopup(context: Context) : BasePopupWindow(context) {

    /**
     * selected is a var, so changSelectApnConfig can flip it in place; the entry objects are
     * shared with the list the caller passed.
     */
    data class ApnConfig(val name: String, var selected: Boolean)

    interface OnItemListener {
        fun onItem(position: Int, apnConfig: ApnConfig)
    }

    private var onItemListener: OnItemListener? = null
    private val apnConfigData: MutableList<ApnConfig> = ArrayList()
    private val adapter = ApnAdapter()

    init {
        setContentView(R.layout.add_apn_popup)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = AddApnPopupBinding.bind(contentView)
        binding.rvSelectList.layoutManager = LinearLayoutManager(context)
        binding.rvSelectList.adapter = adapter
    }

    fun setOnItemListener(listener: OnItemListener) {
        onItemListener = listener
    }

    /**
     * Replaces the whole list and redraws every row; passing an empty list leaves no rows.
     */
    fun setApnConfigData(data: MutableList<ApnConfig>) {
        apnConfigData.clear()
        apnConfigData.addAll(data)
        adapter.notifyDataSetChanged()
    }

    fun changSelectApnConfig(position: Int) {
        // Example: with three entries and position 2, entries 0 and 1 are cleared and entry 2 is
        // ticked. A position outside the list clears every tick.
        apnConfigData.forEachIndexed { index, apnConfig -> apnConfig.selected = index == position }
        adapter.notifyDataSetChanged()
        dismiss()
    }

    private inner class ApnAdapter : RecyclerView.Adapter<ApnAdapter.Holder>() {
        inner class Holder(val binding: AddApnItemPrpupBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(AddApnItemPrpupBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = apnConfigData.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val apnConfig = apnConfigData[position]
            holder.binding.tvName.text = apnConfig.name
            holder.binding.tvSelect.visibility = if (apnConfig.selected) View.VISIBLE else View.INVISIBLE
            holder.binding.root.setOnClickListener {
                // The position is read when the row is tapped, not captured at bind time, so it
                // stays correct after the list changes.
                onItemListener?.onItem(holder.bindingAdapterPosition, apnConfig)
            }
        }
    }
}
