/*
 * Shows a centered confirmation dialog configured through constructor properties. onCreate finds
 * the views, runs preInit, fills text and button listeners, then applies the confirm type, which
 * hides or shows the input field, content text, cancel button and custom container. Each button
 * closes the dialog after its listener runs. Any other dismissal runs leftEvent as if cancel had
 * been tapped.
 */
package com.ixroto.base.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.ixroto.base.extra.addInputBackCall
import com.ixroto.base.extra.hide
import com.beltevik.philips.iot.base.R
import com.beltevik.philips.iot.res.R as RES_R

class ConfirmDialog(
    context: Context,
    var contentStr: CharSequence = "",
    var cancelStr: String = context.getString(RES_R.string.cancel),
    var sureStr: String = context.getString(RES_R.string.sure),
    var leftEvent: View.OnClickListener? = null,
    var rightEvent: View.OnClickListener? = null,
    var contentColorId: Int = RES_R.color.color_15191E,
    var title: String = "",
    var confirmType: ConfirmType = ConfirmType.DEFAULT,
    var customView: View? = null
) : AppCompatDialog(context) {

    enum class ConfirmType(val type: Int) {
        DEFAULT(0), EDIT(1), SURE(2), CUSTOM(3)
    }

    var tvTitle: TextView? = null
    var tvContent: TextView? = null
    var tvCancel: TextView? = null
    var tvSure: TextView? = null
    var etInput: EditText? = null
    var flCustom: FrameLayout? = null

    companion object {
        fun create(context: Context): ConfirmDialog {
            return ConfirmDialog(context)
        }
    }

    /**
     * Runs after the views are found but before they are filled, so changes it makes to properties
     * such as title or confirmType still take effect.
     */
    var preInit: () -> Unit = {}
    var inputCall: (String) -> Unit = {}

    /**
     * Stays true unless a button was tapped. The dismiss listener reads it so that leftEvent is
     * not fired a second time.
     */
    var dismissAction: Boolean = true

    init {
        window?.let {
            it.decorView.setBackgroundColor(Color.TRANSPARENT)
            it.attributes = it.attributes
            it.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.confirm)
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvCancel = findViewById(R.id.tv_cancel)
        tvSure = findViewById(R.id.tv_sure)
        etInput = findViewById(R.id.et_input)
        flCustom = findViewById(R.id.fl_custom)
        preInit()
        // With a title set, the title view shows it at 20sp and the content view shows contentStr.
        // Without a title, the title view shows contentStr and the content view is hidden.
        val text = title.ifEmpty {
            contentStr.toString()
        }
        tvTitle?.apply {
            setText(text)
            if (title.isNotEmpty())  textSize = 20F
        }
        tvContent?.apply {
            setTextColor(context.getColor(contentColorId))
            setText(contentStr)
            hide(this, title.isEmpty())
        }
        etInput?.apply {
            addInputBackCall {
                inputCall.invoke(it)
            }
        }
        tvSure?.apply {
            setText(sureStr)
            setOnClickListener {
                rightEvent?.onClick(it)
                // Cleared before dismiss so the dismiss listener skips leftEvent.
                dismissAction = false
                dismiss()
            }
        }
        tvCancel?.apply {
            setText(cancelStr)
            hide(this@apply, cancelStr.isEmpty())
            setOnClickListener {
                leftEvent?.onClick(it)
                dismissAction = false
                dismiss()
            }
        }
        setOnDismissListener {
            if (dismissAction) {
                tvCancel?.apply {
                    leftEvent?.onClick(this)
                }
            }
        }
        // Runs last so its visibility changes override those above. For example, SURE hides cancel
        // even when cancelStr is not empty.
        initConfirmType()
    }

    private fun initConfirmType() {
        when (confirmType) {
            ConfirmType.EDIT -> {
                etInput?.run {
                    hide(this, false)
                }
                tvContent?.run {
                    hide(this, true)
                }
                tvSure?.run {
                    // The cast throws unless the button sits in a LinearLayout. Zeroing the top
                    // margin closes the gap left above the button.
                    val params = layoutParams as LinearLayout.LayoutParams
                    params.topMargin = 0
                    layoutParams = params
                }
            }
            ConfirmType.SURE -> {
                tvCancel?.run {
                    hide(this, true)
                }
            }
            ConfirmType.CUSTOM -> {
                etInput?.run {
                    hide(this, true)
                }
                tvContent?.run {
                    hide(this, true)
                }
                tvCancel?.run {
                    hide(this, true)
                }
                tvSure?.run {
                    val params = layoutParams as LinearLayout.LayoutParams
                    params.topMargin = 0
                    layoutParams = params
                }
                flCustom?.run {
                    hide(this, false)
                }
                // Added only in onCreate, so customView must be set before the dialog is first
                // shown.
                customView?.apply {
                    flCustom?.addView(this)
                }
            }
            else -> {}
        }
    }
}
