/*
 * Feeds a pager of menu pages, where each page is a three-column grid driven by its own
 * GridPageAdapter held in gridPageAdapterList. Binding attaches the page's adapter and passes down
 * the shared itemClickListener. refresh calls are routed to one page's adapter by page index.
 */
package com.ixroto.live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.live.adapter.decoration.GridDivider
import com.beltevik.philips.iot.live.R
import com.beltevik.philips.iot.live.databinding.LiveLiveMenuPageBinding

class ViewPageAdapter: RecyclerView.Adapter<ViewPageAdapter.ViewPageViewHolder>() {

    private val gridPageAdapterList: ArrayList<GridPageAdapter> by lazy {
        ArrayList()
    }
    /**
     * This value is copied into a page's adapter only when that page is bound, so setting it later
     * reaches only pages bound afterwards.
     */
    var itemClickListener: GridPageAdapter.ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.live_live_menu_page, parent, false
        )
        return ViewPageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return gridPageAdapterList.size
    }

    override fun onBindViewHolder(holder: ViewPageViewHolder, position: Int) {
        holder.page.adapter = gridPageAdapterList[position]
        gridPageAdapterList[position].itemClickListener = itemClickListener
    }

    /**
     * Pages can only be added, and each addition rebinds all pages.
     */
    fun addData(adapter: GridPageAdapter) {
        gridPageAdapterList.add(adapter)
        notifyDataSetChanged()
    }

    /**
     * index selects the page and position the grid cell. An index outside the list throws.
     */
    fun refresh(index: Int, position: Int) {
        gridPageAdapterList[index].refresh(position)
    }

    fun refresh(index: Int, position: Int, isSelect: Boolean) {
        gridPageAdapterList[index].refresh(position, isSelect)
    }

    inner class ViewPageViewHolder(item: View): RecyclerView.ViewHolder(item) {
        /**
         * The layout manager and divider are set once per holder, so rebinding a recycled page
         * does not stack extra decorations.
         */
        val page: RecyclerView = LiveLiveMenuPageBinding.bind(item).apply {
            rvPage.layoutManager = GridLayoutManager(item.context, 3)
            rvPage.addItemDecoration(GridDivider(item.context))
        }.rvPage
    }
}
