/*
 * Shows a popup list of text menu entries in a vertical RecyclerView, and highlights entries whose
 * isSelect is true. The constructor sets the layout, then onViewCreated binds it and attaches the
 * lazily created adapter. setMenuData feeds the adapter's list, and a tap on a row passes the
 * bound position and entry to the item listener. On dismissal the base behaviour runs first, then
 * the optional dismiss listener.
 */
package com.ixroto.base.view.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltevik.philips.iot.base.R
import com.beltevik.philips.iot.base.databinding.PopupMenuBinding
import com.beltevik.philips.iot.base.databinding.PopupMenuItemBinding
import razerdp.basepopup.BasePopupWindow

class PopupMenu(context: Context) : BasePopupWindow(context) {

    /**
     * Assigned only in onViewCreated, so setBackGroup must not be called before the content view
     * exists.
     */
    private lateinit var binding: PopupMenuBinding
    private var onDismissListener: OnDismissListener? = null
    fun setOnDismissListener(listener: OnDismissListener?) { onDismissListener = listener }
    private var onItemListener: OnItemListener? = null
    fun setOnItemListener(listener: OnItemListener?) { onItemListener = listener }

    private val adapter: MenuAdapter by lazy { MenuAdapter() }

    init {
        setContentView(R.layout.popup_menu)

    }

    override fun onDismiss() {
        super.onDismiss()
        onDismissListener?.onDismiss()
    }

    override fun onViewCreated(contentView: View) {
        binding = PopupMenuBinding.bind(contentView)
        binding.rvMenu.layoutManager = LinearLayoutManager(context)
        binding.rvMenu.adapter = adapter
    }

    fun setMenuData(menuList: List<Menu>) {
        // Appends to the existing entries rather than replacing them, so calling it twice with the
        // same list shows each entry twice.
        adapter.menuList.addAll(menuList)
    }

    data class Menu(val text: String, var isSelect: Boolean)

    /**
     * Inner so that rows can reach the popup's context for colours and its current item listener.
     */
    internal inner class MenuAdapter : RecyclerView.Adapter<MenuViewHolder>() {

        val menuList: ArrayList<Menu> by lazy { ArrayList() }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.popup_menu_item, parent, false)
            return MenuViewHolder(view)
        }

        override fun getItemCount(): Int {
            return menuList.size
        }

        override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
            val menu = menuList[position]
            holder.binding.tvMenu.text = menu.text
            if (menu.isSelect) {
                holder.binding.tvMenu.setTextColor(context.getColor(com.beltevik.philips.iot.res.R.color.color_57B3FF))
            } else {
                holder.binding.tvMenu.setTextColor(context.getColor(com.beltevik.philips.iot.res.R.color.color_ffffff))
            }
            // The position is captured when the row is bound, while the listener is read at click
            // time, so a listener set after binding still receives clicks.
            holder.itemView.setOnClickListener { onItemListener?.onItem(position, menu) }
        }
    }

    internal class MenuViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding by lazy { PopupMenuItemBinding.bind(item) }
    }

    fun setBackGroup(resId: Int) {
        binding.root.setBackgroundResource(resId)
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    interface OnItemListener {
        fun onItem(position: Int, menu: Menu)
    }
}
