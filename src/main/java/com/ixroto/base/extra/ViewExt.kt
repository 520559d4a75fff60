/*
 * Extension helpers for Android screens: they build clickable or styled text spans, show, hide and
 * size views, filter and watch text input, and open routed web pages and bottom-sheet dialogs.
 * Dialogs go through BottomDialogFragment: createDialog wires the layout callback and click ids,
 * and showPermission and showOfflineTip configure the dialog and show it. Fling gestures on the
 * video panel become PTZ byte commands, each followed after a delay by a zero byte. Some helpers
 * have receiver forms at the end of the file that delegate to the plain functions.
 */
package com.ixroto.base.extra

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.base.app.App
import com.ixroto.base.utils.PhoneDeviceUtil
import com.ixroto.base.utils.Screen
import com.ixroto.base.utils.TtfUtil
import com.ixroto.base.view.PhilipsTextView
import com.sdk.media.IPCVideoViewPanel
import com.beltevik.philips.iot.base.R
import com.beltevik.philips.iot.res.R as ResR
import com.ixroto.base.view.ycDialog.BottomDialogFragment
import com.ixroto.base.view.ycDialog.DialogLocal
import java.util.Locale
import java.util.regex.Pattern

/**创建Span*/
fun String.toSpannableString(): SpannableString {
    return SpannableString(this)
}

/**对特定文字设置Span*/
fun String.setSpanAction(content: String, span: Any): SpannableString {
    val target = toSpannableString()
    target.setSpanAction(content, span)
    return target
}

/**
 * Spans only the first occurrence of content; indexOf returns -1 when it is absent, which the
 * start < 0 check turns into a no-op.
 */
fun SpannableString.setSpanAction(content: String, span: Any) {
    val start = indexOf(content)
    val end = start + content.length
    if (start < 0 || end > length) {
        return
    }
    setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * The receiver is the URL; clicking the span opens it through jumpWebPage, and the span draws
 * without underline because of the default.
 */
fun String.toLinkClickableSpan(): ClickableSpan {
    return getClickableSpan(clickAction = {
        jumpWebPage()
    })
}

fun getClickableSpan(
    isUnderlineText: Boolean = false,
    clickAction: (View) -> Unit = {},
    updateDsAction: (TextPaint) -> Unit = {}
): ClickableSpan {
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickAction.invoke(widget)
        }

        /**
         * Underline is set before updateDsAction runs, so the callback can still override it or
         * other paint settings.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = isUnderlineText
            updateDsAction.invoke(ds)
        }
    }
}

//获取屏幕高度（额外加16dp）
fun View.getHpScreenHeight(): Int {
    return resources.displayMetrics.heightPixels + Screen.dip2px(context, 16F)
}

/**
 * Does nothing when no view with that id exists under this view.
 */
fun View.setTextSizeById(size: Float, res: Int) {
    val v = findViewById<PhilipsTextView>(res) ?: return
    v.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
}

fun View.delayAction(duration: Long, action: () -> Unit) {
    postDelayed({
        action.invoke()
    }, duration)
}

/**
 * Disables the view for duration ms after each click, 1500 by default, so repeated taps in that
 * window are dropped; the view re-enables even if action throws nothing back.
 */
fun View.singleClick(duration: Long = 1500L, action: () -> Unit) {
    setOnClickListener {
        isEnabled = false
        action.invoke()
        postDelayed({
            isEnabled = true
        }, duration)
    }
}


/**
 * Compares only the requested orientation against the plain landscape constant, so other landscape
 * variants such as sensor landscape return false.
 */
fun Activity.isLandscape(): Boolean = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

fun Activity.isScreenHp(isHp: Boolean = false) {
    requestedOrientation =
        if (!isHp) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}

fun View.hide(hide: Boolean) {
    visibility = if (hide) View.GONE else View.VISIBLE
}

/**
 * A JVM name is needed because this and View.hide both compile to hide(View, boolean).
 */
@JvmName("hideView")
fun hide(view: View, hide: Boolean) = view.hide(hide)

/**
 * A resource id of zero or below clears the image; with openHide the view is also hidden, and
 * shown again for a positive id.
 */
fun ImageView.setImgResource(imageRes: Int, openHide: Boolean = false) {
    if (imageRes > 0) {
        setImageResource(imageRes)
        if (openHide) hide(false)
    } else {
        setImageDrawable(null)
        if (openHide) hide(true)
    }
}

/**
 * A null text returns before anything changes, a textColor of 0 keeps the current color, and with
 * isNullHide an empty string hides the view.
 */
fun TextView.setTextContentById(txtStr: String?, textColor: Int = Color.WHITE, isNullHide: Boolean = false) {
    if (txtStr == null) return
    if (textColor != 0) setTextColor(textColor)
    text = txtStr
    visibility = if (isNullHide && txtStr.isEmpty()) View.GONE else View.VISIBLE
}

/**
 * Appends the app package name and the default locale language as query parameters, then opens the
 * routed web page with the result as the "url" extra.
 */
fun String.jumpWebPage() {
    val language = Locale.getDefault().language
    val path = "${this}?appkey=${App.app.packageName}&lang=${language}"
    val bu = ARouter.getInstance().build("/web/WebActivity")
    bu.withString("url", path).navigation()
}

fun FragmentManager.showPermission(
    title: String?,
    content: String?,
    cancelCall: () -> Unit = {},
    sureCall: () -> Unit = {},
    cancel: String? = null,
    sure: String? = null,
    @LayoutRes layoutId: Int = R.layout.permission_dialog,
    mDimAmount: Float = 0.5F,
    layoutCall: (View) -> Unit = {}
): BottomDialogFragment {
    // Each button click dismisses the dialog before its callback runs; the dialog is centered,
    // given mDimAmount and shown before it is returned.
    return this.createDialog(layoutId, { v, _ ->
        v.setTextContentById(title, R.id.tv_title)
        v.setTextContentById(content, R.id.tv_content)
        cancel?.let { v.setTextContentById(cancel, R.id.tv_cancel) }
        sure?.let { v.setTextContentById(sure, R.id.tv_sure) }
        layoutCall.invoke(v)
    }, arrayOf(R.id.tv_cancel, R.id.tv_sure), { id, dialog ->
        when (id) {
            R.id.tv_cancel -> {
                dialog?.dismiss()
                cancelCall.invoke()
            }
            R.id.tv_sure -> {
                dialog?.dismiss()
                sureCall.invoke()
            }
        }
    }).apply {
        setDimAmount(mDimAmount)
        setLocal(DialogLocal.CENTER)
        show()
    }
}

fun FragmentManager.createDialog(
    @LayoutRes layoutId: Int,
    layoutCall: (View, BottomDialogFragment) -> Unit = { _, _ -> },
    views: Array<Int>? = null,
    clickEvent: (Int, BottomDialogFragment) -> Unit = { _, _ -> },
): BottomDialogFragment {
    // The dialog is configured but not shown, so callers must call show(); the view listener first
    // runs layoutCall, then binds every id in views to clickEvent with that id.
    val dialog = BottomDialogFragment.create(this@createDialog)
    dialog.setViewListener { v ->
        layoutCall.invoke(v, dialog)
        views?.forEach { v.setOnClickListenerById({ clickEvent.invoke(it.id, dialog) }, it) }
    }
    dialog.setLayoutRes(layoutId)
    // A default dim of 0.5 that callers such as showPermission may replace afterwards.
    dialog.setDimAmount(0.5F)
    return dialog.setCancelOutside(true)
}

/**
 * Any parse failure yields 0, so "12a" and "" both return 0L.
 */
fun String.parseLong(): Long {
    return try {
        toLong()
    } catch (e: Exception) {
        0L
    }
}

fun EditText.addInputBackCall(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Only the final text is reported; a null Editable is sent as an empty string.
            action.invoke(s?.toString() ?: "")
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    })
}

fun EditText.newInputFilter(action: (CharSequence, Int, Int) -> CharSequence?): InputFilter {
    // Follows InputFilter semantics: returning null keeps the input as typed, returning "" drops
    // it.
    return InputFilter { s, start, end, _, _, _ ->
        action.invoke(s.toString(), start, end)
    }
}

/**
 * Accepts digits only and at most 6 characters; the regex tests the whole source string, so
 * pasting "12a" drops all three characters.
 */
fun EditText.inputFilter(): Array<InputFilter> {
    return arrayOf(
        newInputFilter { source, start, end ->
            val pattern = Pattern.compile("[0-9]+")
            val matcher = pattern.matcher(source.toString())
            if (!matcher.matches()) "" else null
        },
        InputFilter.LengthFilter(6)
    )
}

/**
 * Sizes are in dp and height defaults to width; the view must already have layout params.
 */
fun View.size(width: Float, height: Float = width) {
    val lay = layoutParams
    lay.width = PhoneDeviceUtil.dip2px(width)
    lay.height = PhoneDeviceUtil.dip2px(height)
    layoutParams = lay
}

fun TextView.textSp(sp: Float) {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
}


/**
 * A null fragment manager shows nothing.
 */
fun showOfflineTipDialog(fragmentManager: FragmentManager?, isLow: Boolean = false, is4g: Boolean = false) {
    fragmentManager?.showOfflineTip(
        isLow,
        is4g,
        R.layout.offline_tip_dialog,
        R.id.tv_title,
        R.id.tv_content,
        R.id.iv_close
    )
}

fun FragmentManager.showOfflineTip(
    isLow: Boolean = false,
    is4g: Boolean = false,
    @LayoutRes layoutResId: Int = 0,
    titleResId: Int = 0,
    contentResId: Int = 0,
    closeResId: Int = 0,
) {
    // The body text depends on both flags, for example is4g false and isLow true picks
    // offline_tip_content_wifi_low; the close icon dismisses, and the dialog spans full width.
    val dialog = BottomDialogFragment.create(this)
    dialog.setViewListener { v ->
        val tvTitle = v.findViewById<PhilipsTextView>(titleResId)
        val tvContent = v.findViewById<PhilipsTextView>(contentResId)
        v.findViewById<ImageView>(closeResId).setOnClickListener {
            dialog?.dismiss()
        }
        //设置正文内容
        val strId =
            if (!is4g) {
                if (isLow) ResR.string.offline_tip_content_wifi_low else ResR.string.offline_tip_content_wifi
            } else {
                if (isLow) ResR.string.offline_tip_content_4g_low else ResR.string.offline_tip_content_4g
            }
        tvContent.text = dialog.resources.getString(strId)
        //设置字体类型
        TtfUtil.apply {
            tvTitle.textByFontType(ttfType = TtfUtil.TtfType.Medium)
            tvContent.textByFontType(ttfType = TtfUtil.TtfType.Medium)
        }
    }.setLayoutRes(layoutResId).setDimAmount(0.5F).setCancelOutside(true).setWidthMatch(true)
    dialog.show()
}


/**
 * Builds a readable name for the gravity bits and also sets textAlignment: START or LEFT gives
 * view start, END or RIGHT gives view end, anything else stays centered. For Gravity.CENTER no
 * edge or fill mask matches, CENTER does, so it returns "CENTER".
 */
fun View.toGravity(gravity: Int): String {
    val sb = StringBuilder("")
    var alignment = View.TEXT_ALIGNMENT_CENTER
    if (gravity and Gravity.FILL == Gravity.FILL) {
        sb.append("FILL ")
    } else {
        if (gravity and Gravity.FILL_VERTICAL == Gravity.FILL_VERTICAL) {
            sb.append("FILL_VERTICAL").append(' ')
        } else {
            if (gravity and Gravity.TOP == Gravity.TOP) {
                sb.append("TOP").append(' ')
            }
            if (gravity and Gravity.BOTTOM == Gravity.BOTTOM) {
                sb.append("BOTTOM").append(' ')
            }
        }

        if (gravity and Gravity.FILL_HORIZONTAL == Gravity.FILL_HORIZONTAL) {
            sb.append("FILL_HORIZONTAL").append(' ')
        } else {
            if (gravity and Gravity.START == Gravity.START) {
                sb.append("START").append(' ')
                alignment = View.TEXT_ALIGNMENT_VIEW_START
            } else if (gravity and Gravity.LEFT == Gravity.LEFT) {
                sb.append("LEFT").append(' ')
                alignment = View.TEXT_ALIGNMENT_VIEW_START
            }

            if (gravity and Gravity.END == Gravity.END) {
                sb.append("END").append(' ')
                alignment = View.TEXT_ALIGNMENT_VIEW_END
            } else if (gravity and Gravity.RIGHT == Gravity.RIGHT) {
                sb.append("RIGHT").append(' ')
                alignment = View.TEXT_ALIGNMENT_VIEW_END
            }
        }
    }

    if (gravity and Gravity.CENTER == Gravity.CENTER) {
        sb.append("CENTER").append(' ')
    } else {
        if (gravity and Gravity.CENTER_VERTICAL == Gravity.CENTER_VERTICAL) {
            sb.append("CENTER_VERTICAL").append(' ')
        }
        if (gravity and Gravity.CENTER_HORIZONTAL == Gravity.CENTER_HORIZONTAL) {
            sb.append("CENTER_HORIZONTAL").append(' ')
        }
    }

    // Zero gravity matches nothing and becomes "NO GRAVITY".
    if (sb.isEmpty()) {
        sb.append("NO GRAVITY").append(' ')
    }

    if (gravity and Gravity.DISPLAY_CLIP_VERTICAL == Gravity.DISPLAY_CLIP_VERTICAL) {
        sb.append("DISPLAY_CLIP_VERTICAL").append(' ')
    }
    if (gravity and Gravity.DISPLAY_CLIP_HORIZONTAL == Gravity.DISPLAY_CLIP_HORIZONTAL) {
        sb.append("DISPLAY_CLIP_HORIZONTAL").append(' ')
    }
    // Every token is appended with a trailing space and the buffer cannot be empty here, so
    // removing the last character trims that space without failing.
    sb.deleteCharAt(sb.length - 1)
    textAlignment = alignment
    return sb.toString()
}

@DrawableRes
fun ptzRtlRes(@DrawableRes res: Int): Int {
    //如果是rtl布局, 交换左右键图标
    var resId = res
    // Only the three left/right pairs swap; any other id, or a non-RTL layout, returns unchanged.
    if (isRtlUI()) {
        if (resId == ResR.mipmap.ic_ptz_left) resId = ResR.mipmap.ic_ptz_right
        else if (resId == ResR.mipmap.ic_ptz_right) resId = ResR.mipmap.ic_ptz_left
        else if (resId == ResR.mipmap.ic_ptz_left_hp) resId = ResR.mipmap.ic_ptz_right_hp
        else if (resId == ResR.mipmap.ic_ptz_right_hp) resId = ResR.mipmap.ic_ptz_left_hp
        else if (resId == ResR.mipmap.ic_call_ptz_left) resId = ResR.mipmap.ic_call_ptz_right
        else if (resId == ResR.mipmap.ic_call_ptz_right) resId = ResR.mipmap.ic_call_ptz_left
    }
    return resId
}

/**
 * Each fling direction sends its own fixed byte, with the panel's delay deciding when the zero
 * byte follows.
 */
fun IPCVideoViewPanel.addFlingPtzAction(ptzAction: (Byte) -> Unit = {}) {
    setOnFlingListener(object : IPCVideoViewPanel.OnFlingListener {
        override fun onPtzLeft(delay: Long) {
            flingPtaAction(3.toByte(), delay, ptzAction)
        }

        override fun onPtzRight(delay: Long) {
            flingPtaAction(6.toByte(), delay, ptzAction)
        }

        override fun onPtzDown(delay: Long) {
            flingPtaAction(2.toByte(), delay, ptzAction)
        }

        override fun onPtzUp(delay: Long) {
            flingPtaAction(1.toByte(), delay, ptzAction)
        }
    })
}

/**
 * The direction byte goes out at once and the zero byte after delay ms, posted on this view.
 */
fun View.flingPtaAction(downPtz: Byte, delay: Long, ptzAction: (Byte) -> Unit = {}) {
    ptzAction.invoke(downPtz)
    // 延迟后发送停止指令
    delayAction(delay) {
        ptzAction.invoke(0.toByte())
    }
}

/**
 * A null text is left untouched.
 */
fun TextView.limitLength(max: Int = 8) {
    text?.let { text = it.toString().limitLength(max) }
}

/**
 * For example "abcdefghij" with max 8 becomes "abcdefgh...".
 */
fun String.limitLength(max: Int = 8): String {
    return if (length > max) {
        substring(0, max) + "..."
    } else {
        this
    }
}

/**
 * Cuts to showSize rather than maxSize, so "abcdefghij" with the defaults becomes "abcde...".
 */
fun String.limitSize(maxSize: Int = 8, showSize: Int = 5): String {
    return if (length > maxSize) {
        substring(0, showSize) + "..."
    } else {
        this
    }
}

fun addBorderToView(view: View, borderWidth: Float = 2F, borderColor: Int = Color.RED) {
    // 在视图上设置自定义背景
    view.post {
        val borderDrawable = ShapeDrawable(RectShape()).apply {
            paint.color = Color.TRANSPARENT
            paint.strokeWidth = Screen.dip2px(view.context, borderWidth).toFloat()
            paint.style = Paint.Style.STROKE
            paint.color = borderColor
        }
        view.background = borderDrawable
    }

}

// The receiver forms that live callers use for the three helpers above.
@JvmName("ptzRtlResOf")
fun Int.ptzRtlRes(): Int = ptzRtlRes(this)

/**
 * JVM names keep these receiver forms from clashing with the plain functions, which compile to the
 * same signatures.
 */
@JvmName("addBorderTo")
fun View.addBorderToView(borderWidth: Float = 2F, borderColor: Int = Color.RED) = addBorderToView(this, borderWidth, borderColor)

/**
 * Delegates with this manager, so the same layout and ids are used as in the plain function.
 */
@JvmName("showOfflineTipDialogOn")
fun FragmentManager.showOfflineTipDialog(isLow: Boolean = false, is4g: Boolean = false) = showOfflineTipDialog(this, isLow, is4g)
