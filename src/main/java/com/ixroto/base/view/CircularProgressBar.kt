/*
 * onDraw paints a faint full oval as the track, then an arc from the top whose sweep is
 * proportional to progress/max. Setting max or progress clamps the value and calls invalidate, so
 * the ring redraws at once.
 */
package com.ixroto.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ixroto.base.utils.Screen
import com.beltevik.philips.iot.res.R

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max (100).
 */
class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var max: Int = 100
        set(value) {
            // At least 1, so the sweep calculation 360 * progress / max never divides by zero.
            field = value.coerceAtLeast(1)
            invalidate()
        }

    var progress: Int = 0
        set(value) {
            // Clamped against the current max; lowering max later does not re-clamp progress.
            field = value.coerceIn(0, max)
            invalidate()
        }

    private val stroke = Screen.dip2px(context, 4f).toFloat()
    private val oval = RectF()

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        // Black at about 20% alpha for the unfilled track.
        color = 0x33000000
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.color_1bc7cf)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Strokes are centred on the path, so insetting by half the stroke keeps the whole line
        // inside the padded bounds.
        val half = stroke / 2f
        oval.set(
            paddingLeft + half, paddingTop + half,
            width - paddingRight - half, height - paddingBottom - half
        )
        canvas.drawOval(oval, backgroundPaint)
        // -90 degrees is twelve o'clock; for example, progress 25 of 100 sweeps 360 * 25 / 100 =
        // 90 degrees, to three o'clock.
        canvas.drawArc(oval, -90f, 360f * progress / max, false, progressPaint)
    }
}
