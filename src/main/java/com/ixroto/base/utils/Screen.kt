package com.ixroto.base.utils

import android.content.Context
import android.graphics.Point
import android.util.Size
import android.view.WindowManager

/**
 * Screen sizes and unit conversion, in pixels.
 */
object Screen {

    /**
     * dp to px, rounded to the nearest pixel.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * The whole screen, system bars included, in the current orientation.
     */
    @Suppress("DEPRECATION")
    fun getWindowSize(context: Context): Size {
        val point = Point()
        windowManager(context).defaultDisplay.getRealSize(point)
        return Size(point.x, point.y)
    }

    /**
     * The part of the screen that the app's window gets: the screen less the navigation bar when
     * that takes room.
     */
    @Suppress("DEPRECATION")
    fun getShowWindowSize(context: Context): Point {
        val point = Point()
        windowManager(context).defaultDisplay.getSize(point)
        return point
    }

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * The navigation bar's size when it takes room from the app's window, else 0.
     */
    fun getNavigationBarHeightIfRoom(context: Context): Int {
        val real = getWindowSize(context)
        val show = getShowWindowSize(context)
        return if (real.width > real.height) real.width - show.x else real.height - show.y
    }

    private fun windowManager(context: Context): WindowManager {
        return context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }
}
