package com.ixroto.base.utils

import android.content.Context
import android.graphics.Point
import android.util.Size
import android.view.WindowManager

/**
 * Screen sizes and unit conversion, in pixels. The conversion and the navigation bar rules are
 * PhoneDeviceUtil's; the sizes here take any Context (a view's or a fragment's).
 */
object Screen {

    fun dip2px(context: Context, dpValue: Float): Int = PhoneDeviceUtil.dip2px(context, dpValue)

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
     * The navigation bar's height when it takes room; the context must be the page (an Activity).
     */
    fun getNavigationBarHeightIfRoom(context: Context): Int = PhoneDeviceUtil.getNavigationBarHeightIfRoom(context)

    private fun windowManager(context: Context): WindowManager {
        return context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }
}
