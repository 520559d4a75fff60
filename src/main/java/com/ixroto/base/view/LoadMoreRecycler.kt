package com.ixroto.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that asks for the next page when it is scrolled to its last row. While a page is
 * loading (setLoadMore(true)) no further request is made.
 */
class LoadMoreRecycler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    private var onLoadMoreListener: OnLoadMoreListener? = null
    private var isLoadMore = false

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy <= 0 || isLoadMore) return
                val manager = layoutManager as? LinearLayoutManager ?: return
                val count = adapter?.itemCount ?: 0
                if (count > 0 && manager.findLastVisibleItemPosition() >= count - 1) {
                    onLoadMoreListener?.onLoadMore()
                }
            }
        })
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        onLoadMoreListener = listener
    }

    fun setLoadMore(loadMore: Boolean) {
        isLoadMore = loadMore
    }
}
