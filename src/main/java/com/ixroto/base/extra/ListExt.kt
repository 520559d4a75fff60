/*
 * Helpers for paged RecyclerView lists. refresh puts a page of results into a BaseQuickAdapter.
 * addLoadMoreListener asks for the next page when a downward scroll reaches the last row.
 * onDateChanged reports the adapter's item count after every kind of data change.
 */
package com.ixroto.base.extra

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 刷新列表数据：第一页替换，之后的页追加
 */
fun <T> BaseQuickAdapter<T, *>.refresh(list: List<T>?, isFirstPage: Boolean = true) {
    if (isFirstPage) {
        setList(list)
    } else if (!list.isNullOrEmpty()) {
        addData(list)
    }
}

/**
 * 滑到最后一项时加载更多；isLoading 返回 true 时不再触发
 */
fun RecyclerView.addLoadMoreListener(onLoad: () -> Unit, isLoading: () -> Boolean) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Upward or zero scrolls are ignored. The caller's isLoading guard is the only thing
            // that stops repeated requests while the last row stays visible.
            if (dy <= 0 || isLoading()) return
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val count = recyclerView.adapter?.itemCount ?: 0
            // With 20 items, the load fires once position 19 is visible; an empty adapter never
            // triggers it.
            if (count > 0 && manager.findLastVisibleItemPosition() >= count - 1) {
                onLoad()
            }
        }
    })
}

/**
 * 列表数据变化（刷新、插入、删除、更新）时回调，参数为当前条目数
 */
fun RecyclerView.Adapter<*>.onDateChanged(action: (Int) -> Unit) {
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            action(itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            // Reports the adapter's total count, not the range's itemCount parameter, which
            // shadows it here.
            action(this@onDateChanged.itemCount)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            action(this@onDateChanged.itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            action(this@onDateChanged.itemCount)
        }
    })
}

/**
 * 滚动到 position，并距顶部 offset 像素
 */
fun RecyclerView.scrollToPositionWithOffset(position: Int, offset: Int) {
    (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
}
