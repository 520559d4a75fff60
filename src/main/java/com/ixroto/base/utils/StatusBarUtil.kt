package com.ixroto.base.utils

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat

object StatusBarUtil {

    /**
     * Paints the status bar with the colour resource; darkText asks for dark icons and text on it,
     * for light colours.
     */
    @Suppress("DEPRECATION")
    fun setStatusBarColor(activity: Activity, colorResId: Int, darkText: Boolean) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, colorResId)
        val decorView = window.decorView
        decorView.systemUiVisibility = if (darkText) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
