/*
 * Shows TimerPlan entries in a RecyclerView, each row with its text and a delete icon. addData
 * replaces the whole list, delete removes one entry, and both redraw every row. Taps go to
 * itemClickListener; the adapter never removes anything itself, so a delete has to come back
 * through delete.
 */
package com.ixroto.setting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beltevik.philips.iot.setting.R
import com.beltevik.philips.iot.setting.databinding.SettingRecordPlanItemBinding
import ppcs.sdk.cmd.TimerPlan

class PlanListAdapter: androidx.recyclerview.widget.RecyclerView.Adapter<PlanListAdapter.PlanListViewHolder>() {

    /**
     * Filled only through addData, which copies the given elements in, so later changes to the
     * caller's list do not show here.
     */
    private val planList: ArrayList<TimerPlan> by lazy { ArrayList() }

    var itemClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanListViewHolder {
        val inflate =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.setting_record_plan_item, parent, false)

        return PlanListViewHolder(inflate)
    }

    override fun getItemCount(): Int = planList.size

    override fun onBindViewHolder(holder: PlanListViewHolder, position: Int) {
        // The item is captured at bind time, but itemClickListener is read at click time, so a
        // listener set later still gets clicks from rows already on screen.
        val item = planList[position]

        holder.binding.tvRecordTime.text = item.toString()

        //点击删除
        holder.binding.ivDelete.setOnClickListener { itemClickListener?.onDeleteClick(item) }
        //点击item
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(item) }

    }

    fun addData(list: List<TimerPlan>) {
        planList.clear()
        planList.addAll(list)
        notifyDataSetChanged()
    }

    fun delete(timerPlan: TimerPlan) {
        // Removes the first entry equal to timerPlan; a plan not in the list changes nothing but
        // still redraws all rows.
        planList.remove(timerPlan)
        notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onDeleteClick(timerPlan: TimerPlan)

        fun onItemClick(timerPlan: TimerPlan)

    }

    inner class PlanListViewHolder(item: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(item) {
        val binding = SettingRecordPlanItemBinding.bind(item)
    }
}
