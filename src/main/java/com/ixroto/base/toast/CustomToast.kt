package com.ixroto.base.toast

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/**
 * The app's short message, in the middle of the screen. A new message replaces the one showing.
 */
object CustomToast {

    private var toast: Toast? = null

    fun makeText(msg: String, context: Context) {
        if (msg.isEmpty()) return
        toast?.cancel()
        toast = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }
}
