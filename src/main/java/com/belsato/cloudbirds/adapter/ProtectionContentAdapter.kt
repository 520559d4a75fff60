/*
 * Shows a list of Protection items as colored line rows. addData replaces the held list and
 * redraws it, and onBindViewHolder colors each row's line by its value. A tap on any row hands the
 * full list to clickListListener.
 */
package com.belsato.cloudbirds.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beltevik.philips.iot.setting.R
import ppcs.sdk.cmd.Protection

class ProtectionContentAdapter : RecyclerView.Adapter<ProtectionContentAdapter.ProtectionContentViewHolder>() {

    /**
     * The adapter's own copy, filled only by addData; both binding and the click callback read
     * from it.
     */
    private val protectionList by lazy { arrayListOf<Protection>() }
    /**
     * Set from the parent in onCreateViewHolder, which RecyclerView runs before any
     * onBindViewHolder, so binding can resolve colors through it.
     */
    private lateinit var content: Context

    var clickListListener: ClickListListener? = null

    interface ClickListListener {
        fun onClickList(protectionList: List<Protection>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProtectionContentViewHolder {
        content = parent.context
        return ProtectionContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.setting_item_protection_content, parent, false))
    }

    override fun getItemCount(): Int {
        return protectionList.size
    }

    @SuppressLint("WrongConstant")
    override fun onBindViewHolder(holder: ProtectionContentViewHolder, position: Int) {
        val value = protectionList[position].value
        // Only a value of exactly 15 gets the color_0072DB line; every other value, such as 0 or
        // 14, gets color_C9D2D8.
        if (value == 15) holder.lineContent.setBackgroundColor(content.getColor(com.beltevik.philips.iot.res.R.color.color_0072DB))
        else holder.lineContent.setBackgroundColor(content.getColor(com.beltevik.philips.iot.res.R.color.color_C9D2D8))
        holder.itemView.setOnClickListener {
            // Passes the adapter's own list rather than the tapped item, so a listener that keeps
            // the reference sees later addData changes.
            clickListListener?.onClickList(protectionList)
        }
    }

    inner class ProtectionContentViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val lineContent: View by lazy { item.findViewById(R.id.line_content) }
    }

    fun addData(protectionList: List<Protection>){
        this.protectionList.clear()
        this.protectionList.addAll(protectionList)
        notifyDataSetChanged()
    }

}
