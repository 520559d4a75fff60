/*
 * A plain dialog asks for one line of text, with its title, hint and starting text taken from the
 * constructor. Pressing Sure passes the current text to the listener but does not close the
 * dialog, so the listener has to dismiss it if needed. Pressing Cancel only dismisses. Views are
 * looked up by id with safe calls, so a missing view is skipped without an error.
 */
package com.ixroto.base.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialog
import com.ixroto.base.utils.TtfUtil
import com.ixroto.base.utils.TtfUtil.TtfType.Medium
import com.ixroto.base.view.PhilipsTextView
import com.beltevik.philips.iot.base.R

class InputDialog(
    context: Context,
    private val title: String,
    private val hint:String,
    private val textInputListener: OnInputTextListener,
    private val content: String = ""
) : AppCompatDialog(context) {
    init {
        window?.apply {
            decorView.setBackgroundColor(Color.TRANSPARENT)
            attributes = attributes
            setGravity(Gravity.CENTER)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.input_dialog)
        // The hint and the starting content both go into the same edit field.
        findViewById<EditText>(R.id.et_content)?.setHint(hint)
        findViewById<EditText>(R.id.et_content)?.setText(content)
        findViewById<PhilipsTextView>(R.id.tv_title)?.text = title
        findViewById<View>(R.id.tv_sure)?.setOnClickListener {
            // The text is read when the button is pressed, so any edits made in the dialog are
            // included.
            val text = findViewById<EditText>(R.id.et_content)?.text.toString()
            textInputListener.onInputText(text)
        }
        findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            dismiss()
        }
        initTypeFace()
    }

    private fun initTypeFace(){
        with(TtfUtil) {
            findViewById<EditText>(R.id.et_content)?.let { it.textByFontType() }
            findViewById<PhilipsTextView>(R.id.tv_title)?.let { it.textByFontType(null, Medium) }
            findViewById<PhilipsTextView>(R.id.tv_sure)?.let { it.textByFontType(null, Medium) }
            findViewById<PhilipsTextView>(R.id.tv_cancel)?.let { it.textByFontType(null, Medium) }
        }
    }

    /**
     * Implemented by the caller to receive the entered text.
     */
    interface OnInputTextListener{
        fun onInputText(text:String)
    }
}
