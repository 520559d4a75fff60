package com.ixroto.base.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows part of a picture that holds several lens views stacked top to bottom: after
 * setImageRatio(show, total) only the top show/total of the picture is drawn, scaled to fill the
 * view. Without a ratio the whole picture fills the view.
 */
class CroppedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var showSplits = 1
    private var totalSplits = 1

    fun setImageRatio(show: Int, total: Int) {
        if (show <= 0 || total <= 0) return
        showSplits = show.coerceAtMost(total)
        totalSplits = total
        if (showSplits < totalSplits) {
            scaleType = ScaleType.MATRIX
            updateMatrix()
        } else {
            scaleType = ScaleType.CENTER_CROP
        }
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        if (scaleType == ScaleType.MATRIX) updateMatrix()
        return changed
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (scaleType == ScaleType.MATRIX) updateMatrix()
    }

    private fun updateMatrix() {
        val d = drawable ?: return
        val viewW = (width - paddingLeft - paddingRight).toFloat()
        val viewH = (height - paddingTop - paddingBottom).toFloat()
        if (viewW <= 0 || viewH <= 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val partW = d.intrinsicWidth.toFloat()
        val partH = d.intrinsicHeight.toFloat() * showSplits / totalSplits
        // Centre-crop the top part into the view.
        val scale = maxOf(viewW / partW, viewH / partH)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate((viewW - partW * scale) / 2f, (viewH - partH * scale) / 2f)
        imageMatrix = matrix
    }
}
