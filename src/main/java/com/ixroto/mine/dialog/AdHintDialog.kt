/*
 * Shows a centered dialog with a transparent window background. It holds a scrollable message and
 * two buttons that each run an optional listener and then dismiss. onCreate copies showMessage
 * into the text view once, so setMessage must be called before the dialog is first shown. The
 * listeners are read at click time, so they can be set at any point.
 */
package com.ixroto.mine.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.beltevik.philips.iot.mine.R

class AdHintDialog(context: Context) : AppCompatDialog(context) {
    private var showMessage = ""
    private var closeListener: View.OnClickListener ? = null
    private var keepListener: View.OnClickListener ? = null

    init {
        window?.let {
            it.decorView.setBackgroundColor(Color.TRANSPARENT)
            val lp = it.attributes
            it.attributes = lp
            it.setGravity(Gravity.CENTER)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mine_ad_hint_dialog)
        // Shows an empty string if setMessage was never given a non-null message.
        findViewById<TextView>(R.id.tv_show_message)?.text = showMessage
        // Lets long messages scroll inside the text view.
        findViewById<TextView>(R.id.tv_show_message)?.movementMethod = ScrollingMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_close_ad)?.setOnClickListener {
            // The caller's listener runs before dismiss, while the dialog is still showing.
            closeListener?.onClick(it)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_keep_ad)?.setOnClickListener {
            keepListener?.onClick(it)
            dismiss()
        }
    }
    /**
     * A null message is ignored and the earlier text is kept.
     */
    fun setMessage(message:String?){
        if (message != null){
            this.showMessage = message
        }
    }
    fun setCloseListener(closeListener: View.OnClickListener){
        this.closeListener = closeListener
    }
    fun setKeepListener(keepListener: View.OnClickListener){
        this.keepListener = keepListener
    }
}
