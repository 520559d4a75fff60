package com.ixroto.live.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.base.utils.Screen

/**
 * A thin line between the cells of a grid: right of every cell but the last in a row, and below
 * every row but the last.
 */
class GridDivider(context: Context) : RecyclerView.ItemDecoration() {
    private val size = Screen.dip2px(context, 1f).coerceAtLeast(1)
    private val paint = Paint().apply { color = 0x1F000000 }

    private fun spanCount(parent: RecyclerView) =
        (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val span = spanCount(parent)
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val right = if ((position + 1) % span == 0) 0 else size
        val bottom = if (position / span == (count - 1) / span) 0 else size
        outRect.set(0, 0, right, bottom)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + size).toFloat(), (child.bottom + size).toFloat(), paint)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), (child.right + size).toFloat(), (child.bottom + size).toFloat(), paint)
        }
    }
}
