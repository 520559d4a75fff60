/*
 * Lists Rule rows, each a line plus an optional time label. addData replaces the rules and redraws
 * them. onBindViewHolder shows the time with a dark line when isHeard is true, and otherwise hides
 * the time and uses a light line.
 */
package com.belsato.cloudbirds.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.base.view.PhilipsTextView
import com.beltevik.philips.iot.setting.R

class ProtectionRuleContentAdapter : RecyclerView.Adapter<ProtectionRuleContentAdapter.ProtectionRuleContentViewHolder>() {

    private val ruleList by lazy { arrayListOf<Rule>() }
    /**
     * Assigned in onCreateViewHolder before any bind; onBindViewHolder uses it to resolve colors.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProtectionRuleContentViewHolder {
        context = parent.context
        return ProtectionRuleContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.setting_item_protection_rule, parent, false))
    }

    override fun getItemCount(): Int {
        return ruleList.size
    }

    @SuppressLint("WrongConstant")
    override fun onBindViewHolder(holder: ProtectionRuleContentViewHolder, position: Int) {
        val rule = ruleList[position]
        if (rule.isHeard){
            holder.time.visibility = View.VISIBLE
            holder.time.text = rule.time
            holder.line.setBackgroundColor(context.getColor(com.beltevik.philips.iot.res.R.color.color_333333))
        }else{
            // GONE rather than INVISIBLE collapses the label. Resetting it here matters because a
            // recycled holder may still show an earlier row's time.
            holder.time.visibility = View.GONE
            holder.line.setBackgroundColor(context.getColor(com.beltevik.philips.iot.res.R.color.color_d9d9d9))
        }
        holder.line.visibility = View.VISIBLE
    }

    inner class ProtectionRuleContentViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val time: PhilipsTextView by lazy { item.findViewById(R.id.rule_time) }
        val line: View by lazy { item.findViewById(R.id.rule_line) }
    }

    fun addData(ruleList: List<Rule>) {
        // Clears before copying so the adapter holds exactly the passed rules, then rebinds every
        // row.
        this.ruleList.clear()
        this.ruleList.addAll(ruleList)
        notifyDataSetChanged()
    }

}
