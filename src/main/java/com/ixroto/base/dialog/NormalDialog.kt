/*
 * A centered confirm dialog. Its chained setters only store values in fields, and onCreate, which
 * runs when the dialog is first shown, inflates normal_dialog and copies those values onto the
 * views. Set everything before the first show, because later setter calls change the fields but
 * not views that already exist. The cancel button runs its listener and then dismisses, the sure
 * button dismisses and then runs its listener, and the close icon only dismisses.
 */
package com.ixroto.base.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.beltevik.philips.iot.base.R
import com.beltevik.philips.iot.res.R as RES_R

class NormalDialog(context: Context) : AppCompatDialog(context) {

    private var sureListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null
    private var titleStr: String = context.getString(RES_R.string.tip)
    private var msgStr: CharSequence = ""
    private var cancelStr: String = context.getString(RES_R.string.cancel)
    private var sureStr: String = context.getString(RES_R.string.sure)
    private var isShowCancelBtn = true
    private var isShowClose = false
    /**
     * Size in sp, applied to the message text only.
     */
    private var textSize = 14
    private var isShowTitle = true
    private var cancelTextColor = context.getColor(RES_R.color.color_999999)
    private var sureTextColor = context.getColor(RES_R.color.color_0072DB)
    private var msgTextColor = context.getColor(RES_R.color.color_000000)
    /**
     * Value in dp, converted to pixels in onCreate and used for both the top and bottom margins of
     * the message.
     */
    private var margin = 0

    init {
        window?.apply {
            // Clears the window's own background so only the inflated layout is drawn.
            decorView.setBackgroundColor(Color.TRANSPARENT)
            attributes = attributes
            setGravity(Gravity.CENTER)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.normal_dialog)
        findViewById<TextView?>(R.id.tv_title)?.visibility = if (isShowTitle) View.VISIBLE else View.GONE
        findViewById<TextView?>(R.id.tv_title)?.text = titleStr
        findViewById<TextView?>(R.id.tv_msg)?.text = msgStr
        findViewById<TextView?>(R.id.tv_cancel)?.text = cancelStr
        // The cancel listener runs while the dialog is still showing, and dismiss follows it.
        findViewById<TextView?>(R.id.tv_cancel)?.setOnClickListener {
            cancelListener?.onClick(it)
            this@NormalDialog.dismiss()
        }
        findViewById<TextView?>(R.id.tv_sure)?.text = sureStr
        // The order is reversed here: dismiss is requested first, then the sure listener runs.
        findViewById<TextView?>(R.id.tv_sure)?.setOnClickListener {
            this@NormalDialog.dismiss()
            sureListener?.onClick(it)
        }
        findViewById<ImageView>(R.id.iv_close)?.setOnClickListener{
            this@NormalDialog.dismiss()
        }
        findViewById<ImageView>(R.id.iv_close)?.visibility = if (isShowClose) View.VISIBLE else View.GONE
        // The divider shares the cancel button's visibility, so hiding the button also hides the
        // line beside it.
        findViewById<View?>(R.id.v_h_line)?.visibility = if (isShowCancelBtn) View.VISIBLE else View.GONE
        findViewById<TextView?>(R.id.tv_cancel)?.visibility =
            if (isShowCancelBtn.not()) View.GONE else View.VISIBLE
        findViewById<TextView?>(R.id.tv_msg)?.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize.toFloat())
        findViewById<TextView?>(R.id.tv_cancel)?.setTextColor(cancelTextColor)
        findViewById<TextView?>(R.id.tv_sure)?.setTextColor(sureTextColor)
        findViewById<TextView?>(R.id.tv_msg)?.setTextColor(msgTextColor)
        val tvMsg = findViewById<TextView?>(R.id.tv_msg)
        // The message view's layout params must be MarginLayoutParams, or this cast throws.
        val param = tvMsg?.layoutParams as ViewGroup.MarginLayoutParams
        // Converts dp to pixels, dropping any fraction: a margin of 8 at density 2.75 gives 22.0,
        // so 22 px.
        param.bottomMargin = (margin* context.resources.displayMetrics.density).toInt()
        param.topMargin = param.bottomMargin
        tvMsg?.layoutParams = param
    }

    fun setSureListener(sureListener: View.OnClickListener?) = apply {
        this.sureListener = sureListener
    }

    fun setCancelListener(cancelListener: View.OnClickListener?) = apply {
        this.cancelListener = cancelListener
    }

    fun setTitle(title: String) = apply {
        this.titleStr = title
    }

    fun setMsg(msg: CharSequence) = apply {
        this.msgStr = msg
    }

    fun setCancel(cancelBtnText: String) = apply {
        this.cancelStr = cancelBtnText
    }

    fun setSure(sureBtnText: String) = apply {
        this.sureStr = sureBtnText
    }

    /**
     * Passing true shows the cancel button and its divider, and false hides both.
     */
    fun showCancelBtn(hind: Boolean) = apply {
        isShowCancelBtn = hind
    }
    fun showClose(hind: Boolean) = apply {
        isShowClose = hind
    }

    fun setMsgTextSize(textSize: Int) = apply {
        this.textSize = textSize
    }

    fun showTitle(hind: Boolean) = apply {
        this.isShowTitle = hind
    }

    fun setCancelTextColor(textColor: Int) = apply {
        this.cancelTextColor = textColor
    }

    fun setSureTextColor(textColor: Int) = apply {
        this.sureTextColor = textColor
    }

    fun setMsgTextColor(textColor: Int) = apply {
        this.msgTextColor = textColor
    }

    /**
     * The stored value sets both the top and bottom margins of the message, not only the top.
     */
    fun setMarginTop(margin: Int) = apply {
        this.margin = margin
    }
}
