/*
 * Draws and edits one day of 24 hourly cells. Both lists are kept by reference, so a drag writes
 * into the caller's selection list, and enabling or disabling writes into the caller's enable
 * list. A drag runs DOWN, MOVE, then UP or CANCEL: each step rebuilds the selection from the start
 * hour to the hour under the finger and reports it, and the end is reported once.
 */
package com.ixroto.setting.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.beltevik.philips.iot.res.R

/**
 * One day's protection schedule as a column of 24 hour cells. A cell whose value in the enable
 * list is non-zero is drawn as on. Dragging over the column selects a run of hours, which is
 * written into the selection list handed in by setSelList and reported to the listener.
 */
class ScheduleDayLineEdit @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * onSelHourChange gets a copy of the selection and the top pixel of its first hour;
     * onSelHourEnd follows when the finger lifts or the gesture is cancelled.
     */
    interface OnSelHourChangeListener {
        fun onSelHourChange(hours: List<Int>, touchTopPos: Int)
        fun onSelHourEnd()
    }

    private var selList: ArrayList<Int> = ArrayList()
    private var enableList: ArrayList<Int> = ArrayList()
    private var listener: OnSelHourChangeListener? = null
    private var touchStartHour = -1

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setSelList(list: ArrayList<Int>) {
        selList = list
        invalidate()
    }

    fun setHoursOfDayEnableList(list: ArrayList<Int>) {
        enableList = list
        invalidate()
    }

    fun setOnSelHourChangeListener(listener: OnSelHourChangeListener) {
        this.listener = listener
    }

    /** Sets every selected hour to the given value (15 = on). */
    fun enableSelectedHours(value: Int) {
        setSelectedHours(value)
    }

    fun disableSelectedHours() {
        setSelectedHours(0)
    }

    private fun setSelectedHours(value: Int) {
        selList.forEach { hour ->
            if (hour in enableList.indices) enableList[hour] = value
        }
        invalidate()
    }

    fun getOneHourHeight(): Int {
        // Before layout the height is 0, so the default of 24 dp per hour is used; integer
        // division drops the remainder, e.g. height 600 gives 25.
        val h = if (height > 0) height else (HOURS * DEFAULT_HOUR_DP * density).toInt()
        return h / HOURS
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = resolveSize((DEFAULT_WIDTH_DP * density).toInt(), widthMeasureSpec)
        val h = resolveSize((HOURS * DEFAULT_HOUR_DP * density).toInt(), heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val hourHeight = getOneHourHeight().toFloat()
        for (hour in 0 until HOURS) {
            val on = (enableList.getOrNull(hour) ?: 0) != 0
            paint.color = context.getColor(
                when {
                    // The selection colour wins over on, so a selected hour looks selected
                    // whatever its value.
                    selList.contains(hour) -> R.color.color_0072DB
                    on -> R.color.color_1bc7cf
                    else -> R.color.color_d9d9d9
                }
            )
            val top = hour * hourHeight
            // One pixel is left off the top and bottom of each cell to leave a gap between hours.
            canvas.drawRect(0f, top + 1, width.toFloat(), top + hourHeight - 1, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Example: y 130 with 25 px hours gives hour 5; touches above or below the column are
        // clamped to 0 or 23.
        val hour = (event.y / getOneHourHeight()).toInt().coerceIn(0, HOURS - 1)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartHour = hour
                select(hour)
            }
            MotionEvent.ACTION_MOVE -> if (touchStartHour >= 0) select(hour)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchStartHour = -1
                listener?.onSelHourEnd()
            }
        }
        // Returning true for every event keeps the whole gesture in this view.
        return true
    }

    private fun select(hour: Int) {
        selList.clear()
        // Example: down on hour 5 and a drag to 2 give [2, 3, 4, 5] and a top of 2 × 25 = 50 px.
        for (h in minOf(touchStartHour, hour)..maxOf(touchStartHour, hour)) selList.add(h)
        invalidate()
        listener?.onSelHourChange(ArrayList(selList), minOf(touchStartHour, hour) * getOneHourHeight())
    }

    private companion object {
        const val HOURS = 24
        const val DEFAULT_HOUR_DP = 24
        const val DEFAULT_WIDTH_DP = 64
    }
}
