package com.ixroto.base.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.view.View
import android.view.WindowManager
import com.ixroto.base.app.App
import com.sdk.debug.LogUtils

object PhoneDeviceUtil {

    val phoneType: String
        get() = Build.BRAND

    fun getPushPhoneOs(): Int {
        LogUtils.e("brand:$phoneType")
        return 1
    }

    //判断是否需要navigation 状态栏占位
    fun getNavigationBarHeightIfRoom(context: Context): Int =
        if (getNavigationGestureEnable(context)) 0 else getCurrentNavigationBarHeight(context as Activity)

    /**
     * 判断设备是否使用手势导航
     */
    fun getNavigationGestureEnable(context: Context): Boolean {
        // Reads a brand-specific Settings.Global key. When the key is absent the default 0 is
        // returned, which counts as gesture navigation off.
        val id = Settings.Global.getInt(context.contentResolver, getDeviceInfo(), 0)

        Log.e("enable", "enable:$id")
        return id != 0
    }

    /**
     * 判断设备品牌
     */
    private fun getDeviceInfo(): String {
        Log.e("brand", "brand:$phoneType")
        // Brands are matched ignoring case. An empty brand and any unlisted brand fall back to the
        // same key as HUAWEI.
        return if (TextUtils.isEmpty(phoneType)) "navigationbar_is_min"
        else if (phoneType.equals("HUAWEI", true)) "navigationbar_is_min"
        else if (phoneType.equals("XIAOMI", true)) "force_fsg_nav_bar"
        else if (phoneType.equals("VIVO", true)) "navigation_gesture_on"
        else if (phoneType.equals("OPPO", true)) "navigation_gesture_on"
        else "navigationbar_is_min"
    }


    private fun getCurrentNavigationBarHeight(activity: Activity): Int {
        return if (isNavigationBarShown(activity)) {
            getNavigationBarHeight(activity)
        } else {
            0
        }
    }

    /**
     * A missing navigationBarBackground view counts as hidden, as do INVISIBLE and GONE.
     */
    private fun isNavigationBarShown(activity: Activity): Boolean {
        //虚拟键的view,为空或者不可见时是隐藏状态
        val view: View = activity.findViewById(android.R.id.navigationBarBackground) ?: return false
        val visible: Int = view.getVisibility()
        return visible == View.VISIBLE
    }

    fun getNavigationBarHeight(context: Context): Int {
        val resources: Resources = context.resources
        val identifier: Int = resources.getIdentifier("navigation_bar_height",
            "dimen", "android")
        // getIdentifier returns 0 when the dimen does not exist, so the height falls back to 0.
        return if (identifier > 0) {
            resources.getDimensionPixelSize(identifier)
        } else 0
    }

    //获取屏幕的真实尺寸
    fun getWindowSize(activity: Activity): Size {
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        val point = Point()
        // getRealSize includes system decoration such as the navigation bar.
        defaultDisplay.getRealSize(point)
        return Size(point.x, point.y)
    }

    /**
     * Converts density independent pixels to device specific pixels.
     *
     * @param context The context to get resources and device specific display metrics from
     * @param dp      The dp to turn in to pixels
     * @return px value of dip for this device
     */
    fun dip2px(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Rounds half away from zero. With density 2.75, 1 dp gives 2.75 + 0.5 = 3.25, which
        // becomes 3, and -1 dp gives -3.25, which becomes -3; plain truncation would give 2 and
        // -2.
        return (dp * scale + 0.5f * if (dp >= 0) 1 else -1).toInt()
    }

    /**
     * Converts density independent pixels to device specific pixels.
     *
     * @param dp The dp to turn in to pixels
     * @return px value of dip for this device
     */
    fun dip2px(dp: Float): Int {
        // Same rounding as above, but takes the density from the application resources instead of
        // a passed context.
        val scale = App.app.resources.displayMetrics.density
        return (dp * scale + 0.5f * if (dp >= 0) 1 else -1).toInt()
    }
}
