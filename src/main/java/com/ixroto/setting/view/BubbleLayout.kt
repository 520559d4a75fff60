package com.ixroto.setting.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.beltevik.philips.iot.res.R

/**
 * A frame drawn as a speech bubble: a rounded box with a small triangle on its left edge, whose
 * vertical position is set by setTriangleOffset (pixels from the top), so it points at a row.
 */
class BubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val density = resources.displayMetrics.density
    private val triangleSize = 8 * density
    private var triangleOffset = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.getColor(R.color.color_0072DB) }
    private val path = Path()
    private val rect = RectF()

    init {
        setWillNotDraw(false)
        setPadding(triangleSize.toInt() + getPaddingLeft(), paddingTop, paddingRight, paddingBottom)
    }

    fun setTriangleOffset(offset: Int) {
        triangleOffset = offset
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(triangleSize, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, 4 * density, 4 * density, paint)
        val center = triangleOffset.toFloat().coerceIn(triangleSize, (height - triangleSize).coerceAtLeast(triangleSize))
        path.reset()
        path.moveTo(triangleSize, center - triangleSize)
        path.lineTo(0f, center)
        path.lineTo(triangleSize, center + triangleSize)
        path.close()
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
}
