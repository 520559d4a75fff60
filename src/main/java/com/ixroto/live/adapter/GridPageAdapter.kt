/*
 * Shows a list of menu entries as cells with an icon above text, sizing each cell from the window
 * width and the parent's height. Callers replace the whole list with addData, then change one
 * entry's selection with refresh, which rebinds only that cell. Clicks go to itemClickListener
 * with the position and the Menu.
 */
package com.ixroto.live.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixroto.base.app.App
import com.ixroto.base.utils.Screen
import com.ixroto.base.view.PhilipsTextView
import com.beltevik.philips.iot.live.R
import com.beltevik.philips.iot.live.databinding.LiveMenuItemBinding

class GridPageAdapter : RecyclerView.Adapter<GridPageAdapter.GridPageViewHolder>() {
    /**
     * addData adds the caller's Menu objects to this list without copying them, so a later
     * refresh(position, isSelect) also changes the caller's Menu.
     */
    private val itemList by lazy { arrayListOf<Menu>() }
    var itemClickListener: ItemClickListener? = null

    // true: items sized for a grid of 3 columns by 2 rows; false: a single row of 4 columns
    var isAutoFill = true
    inner class GridPageViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var menu: PhilipsTextView = LiveMenuItemBinding.bind(item).tvMenu
    }

    data class Menu(val name: Int, val normalId: Int, val selectId: Int, var select: Boolean)

    interface ItemClickListener {
        fun onItemClick(position: Int, menu: Menu)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridPageViewHolder {
        return GridPageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.live_menu_item, parent, false).apply {
            if (isAutoFill) {
                // With a 1080-pixel-wide window, a cell is 360 wide in grid mode and 270 wide in
                // row mode.
                layoutParams.width = Screen.getWindowSize(parent.context).width / 3
                layoutParams.height = parent.height / 2
            } else {
                layoutParams.width = Screen.getWindowSize(parent.context).width / 4
                layoutParams.height = parent.height - 2
            }
        })
    }

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: GridPageViewHolder, position: Int) {
        itemList[position].run {
            // A name of 0 marks a blank cell. Clearing the listener matters because holders are
            // recycled and may still carry an earlier entry's click handler.
            if (name == 0) {
                holder.menu.setText("")
                holder.itemView.setOnClickListener(null)
            } else {
                holder.menu.setText(name)
                holder.itemView.setOnClickListener {
                    itemClickListener?.onItemClick(position, this)
                }
            }
            // The colour is set on every bind because a reused holder may still show the previous
            // entry's state.
            holder.menu.setTextColor(Color.parseColor(if (select) "#1bc7cf" else "#666666"))
            if (normalId == 0) {
                holder.menu.setCompoundDrawables(null, null, null, null)
            } else {
                // The selected icon is used only when selectId is non-zero, so a selected entry
                // without one keeps its normal icon.
                val menuStateDrawable = if (select && selectId != 0) {
                    App.app.getDrawable(selectId)
                } else {
                    App.app.getDrawable(normalId)
                }
                // setCompoundDrawables draws nothing without bounds, so the drawable's minimum
                // size is applied here.
                menuStateDrawable?.setBounds(0, 0, menuStateDrawable.minimumWidth, menuStateDrawable.minimumHeight)
                holder.menu.setCompoundDrawables(null, menuStateDrawable, null, null)
            }
        }
    }

    fun addData(list: List<Menu>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Rebinds the cell from the current data, for example after a caller has changed a Menu
     * directly.
     */
    fun refresh(position: Int) {
        notifyItemChanged(position)
    }

    fun refresh(position: Int, isSelect: Boolean) {
        // The position must lie inside itemList, or this throws.
        itemList[position].select = isSelect
        notifyItemChanged(position)
    }
}
