/*
 * Wraps an AppCompatDialog around a supplied view, centred on a transparent window. The
 * constructor sets the window dim amount only when it is zero or above. The companion factories
 * pass a dim of 0 when noBgColor is true, and otherwise pass the given dim through, where the
 * default of -1 keeps the window's own dim.
 */
package com.ixroto.base.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatDialog

class SimpleDialog constructor(context: Context, dimAmount: Float = -1f, val contentView: View? = null, ) :
    AppCompatDialog(context) {
    init {
        window?.let {
            it.decorView.setBackgroundColor(Color.TRANSPARENT)
            val layoutParams = it.attributes
            // A negative value keeps the default dim, and values above 1 are clamped: 1.5 becomes
            // 1, while 0.4 stays 0.4.
            if (dimAmount >= 0) {
                layoutParams.dimAmount = if (dimAmount > 1) 1f else dimAmount
            }
            it.attributes = layoutParams
            it.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached here rather than in the constructor, so it is added when the dialog
        // is created.
        contentView?.let {
            super.setContentView(it)
        }
    }

    /**
     * Returns this so calls can chain. A null content view, or an id not found in it, is silently
     * ignored.
     */
    fun setOnClickListener(viewId: Int, event: View.OnClickListener ): SimpleDialog {
        contentView?.let {view ->
            view.findViewById<View>(viewId)?.let {btn ->
                btn.setOnClickListener(event)
            }
        }
        return this
    }

    companion object {
        fun create(context: Context, view: View, noBgColor: Boolean = false, dimAmount: Float = -1f,) = if (noBgColor) {
            SimpleDialog(context, 0f,  view)
        } else {
            create(context, dimAmount,  view)
        }

        fun create(context: Context, dimAmount: Float, view: View) = SimpleDialog(context, dimAmount,  view)

    }
}
