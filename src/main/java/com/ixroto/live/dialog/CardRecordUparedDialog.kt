/*
 * Shows a centered dialog on a transparent window background, with sure and cancel buttons. Both
 * listeners are optional and are set through chainable setters. The listener fields are read when
 * a button is clicked, so a setter called after onCreate still takes effect.
 */
package com.ixroto.live.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.beltevik.philips.iot.live.R

/**
 * 卡录像升级提示dialog
 */
class CardRecordUparedDialog(context: Context) : AppCompatDialog(context) {
    private var sureListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null

    init {
        val window = window
        if (window != null) {
            window.decorView.setBackgroundColor(Color.TRANSPARENT)
            window.attributes = window.attributes
            window.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.live_card_record_upgreade_dialog)
        // The sure button closes the dialog before calling its listener, while the cancel button
        // calls its listener first and closes afterwards.
        findViewById<TextView>(R.id.tv_sure)?.setOnClickListener {
            dismiss()
            sureListener?.onClick(it)
        }
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            cancelListener?.onClick(it)
            dismiss()
        }
    }
    fun setSureListener(listener: View.OnClickListener?): CardRecordUparedDialog {
        sureListener = listener
        return this
    }
    fun setCancelListener(listener: View.OnClickListener?): CardRecordUparedDialog {
        cancelListener = listener
        return this
    }
}
