/*
 * Shows a popup listing devices with check boxes, a hint area, an empty-state panel and cancel and
 * confirm buttons. The content view is set in init and bound in onViewCreated, so the setters and
 * showEmptyDev need that binding to exist first. setMenuData appends menus to the adapter's list
 * and, for six or more, caps the list height. Row taps and each bound row view go to the
 * OnItemListener, since the adapter only reads isSelect.
 */
package com.ixroto.base.view.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.utils.Screen
import com.beltevik.philips.iot.base.R
import com.beltevik.philips.iot.base.databinding.PopupDeviceBinding
import com.beltevik.philips.iot.base.databinding.PopupDeviceItemBinding
import razerdp.basepopup.BasePopupWindow

class PopupDevice(context: Context) : BasePopupWindow(context) {
    private lateinit var binding: PopupDeviceBinding
    val adapter by lazy { MenuAdapter() }
    private var onItemListener: OnItemListener? = null
    fun setOnItemListener(listener: OnItemListener?) { onItemListener = listener }
    /**
     * Compared with the size passed to setMenuData; at or above it, the list height is capped.
     */
    private val limitDevMaxNum = 6 /// 添加设备列表显示最大高度设备个数限制

    init {
        setContentView(R.layout.popup_device)
    }

    override fun onViewCreated(contentView: View) {
        binding = PopupDeviceBinding.bind(contentView)
        binding.rvDevice.layoutManager = LinearLayoutManager(context)
        binding.rvDevice.adapter = adapter

        // Tapping the empty area closes the popup.
        binding.vEmpty.setOnClickListener { dismiss() }
    }

    /**
     *@describe: Set Menu Data
     * */
    fun setMenuData(list: List<Menu>) {
        // Uses only the incoming list's size, not items already held: one call with 6 caps the
        // height, two calls with 3 each do not.
        limitHeight(list.size)
        adapter.menuList.addAll(list)
    }

    /**
     *@describe: Once the device count reaches the limit, the list height is capped at half the window height.
     * */
    private fun limitHeight(size: Int) {
        if (size >= limitDevMaxNum) {
            val params = binding.rvDevice.layoutParams
            // E.g. a 1920-pixel-tall window gives a 960-pixel list; below the threshold the
            // layout's own height stays.
            params.height = Screen.getWindowSize(context).height / 2
            binding.rvDevice.layoutParams = params
        }
    }

    /**
     *@describe: Set the cancel button action
     * */
    fun setCancelEvent(action: () -> Unit = {}) {
        // Replaces any earlier listener; the default action does nothing, but the button stays
        // clickable.
        binding.btnCancel.setOnClickListener { action() }
    }

    /**
     *@describe: Set the confirm button action
     * */
    fun setSureEvent(action: () -> Unit = {}) {
        binding.btnSure.setOnClickListener { action() }
    }

    /**
     *@describe: Toggle the device list, hint, empty view and buttons
     * */
    fun showEmptyDev(
        showEmpty: Boolean = false,
        showHint: Boolean = false,
        showButton: Boolean = true
    ) {
        // showEmpty hides the list and shows the empty panel together, so only one of them is
        // visible.
        binding.llDevice.visibility = if (showEmpty) View.GONE else View.VISIBLE
        binding.llHint.visibility = if (showHint) View.VISIBLE else View.GONE
        binding.llEmpty.visibility = if (showEmpty) View.VISIBLE else View.GONE
        binding.btnCancel.visibility = if (showButton) View.VISIBLE else View.GONE
        // Same condition as the cancel button, so both buttons show or hide together.
        binding.btnSure.visibility = if (!showButton) View.GONE else View.VISIBLE
    }

    /**
     *@describe: A device entry and its selection state
     * */
    data class Menu(
        val dev: DeviceInfo,
        var isSelect: Boolean = false
    )

    /**
     * Callback Item
     * */
    interface OnItemListener {
        fun onItem(position: Int, menu: Menu)
        fun onItemView(position: Int, layout: View)
    }

    inner class MenuAdapter : RecyclerView.Adapter<MenuViewHolder>() {
        val menuList by lazy { ArrayList<Menu>() }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
            val item = LayoutInflater.from(parent.context)
                .inflate(R.layout.popup_device_item, parent, false)
            return MenuViewHolder(item)
        }

        override fun getItemCount(): Int {
            return menuList.size
        }

        override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
            val menu = menuList[position]
            holder.binding.apply {
                tvDev.text = menu.dev.devName
                cbDev.isChecked = menu.isSelect
            }
            // The listener receives the Menu object itself and can flip isSelect, but the check
            // box only changes when the row is bound again.
            holder.itemView.setOnClickListener {
                onItemListener?.onItem(position, menu)
            }
            // Runs on every bind, so the listener can adjust recycled row views.
            onItemListener?.onItemView(position, holder.binding.root)
        }

    }

    class MenuViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * The binding is created on first access for each holder and then reused.
         */
        val binding by lazy { PopupDeviceItemBinding.bind(item) }
    }
}
