/*
 * A FrameLayout whose height is forced to its width divided by 1.8 (width 360 gives height 200).
 * Its children are clipped to a rectangle that has only the bottom two corners rounded.
 * onSizeChanged stores the bounds and rebuilds the clip path, and setCornerRadius rebuilds it with
 * the new radius.
 */
package com.ixroto.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class ItemBackGroundLayout : FrameLayout {
    private var cornerRadius = 0F
    private val clipPath = Path()
    private val rect = RectF()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val desiredHeight = (widthSize / 1.8F).toInt()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY)
        )
        setMeasuredDimension(widthSize, desiredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect.set(0F, 0F, w.toFloat(), h.toFloat())
        updateClipPath()
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // The clip applies only to children drawn in dispatchDraw, not to this layout's own
        // background.
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    /**
     * If this is called before layout, the path is built on an empty rect and is rebuilt with this
     * radius when onSizeChanged runs.
     */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        updateClipPath()
    }

    private fun updateClipPath() {
        clipPath.reset()
        clipPath.addRoundRect(
            rect,
            floatArrayOf(0F, 0F, 0F, 0F, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
            Path.Direction.CW
        )
        invalidate()
    }
}
