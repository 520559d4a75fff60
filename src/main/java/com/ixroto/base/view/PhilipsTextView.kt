/*
 * A text view that chooses its font through textByFontType from the text_type attribute, then
 * calls toGravity with its current gravity during setup and after every draw. Only the attrs
 * constructor runs this setup; the one-argument constructor applies neither.
 */
package com.ixroto.base.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ixroto.base.extra.toGravity
import com.ixroto.base.utils.TtfUtil
import com.ixroto.base.utils.TtfUtil.textByFontType
import com.beltevik.philips.iot.res.R

class PhilipsTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        var typedArray : TypedArray? = null
        attrs?.apply {
            typedArray = context.obtainStyledAttributes(this, R.styleable.PhilipsTextView)
            // text_type 1, or no value, selects the default font; any other value selects Medium
            // with an empty first argument.
            if (typedArray!!.getInt(R.styleable.PhilipsTextView_text_type, 1) == 1){
                textByFontType()
            }else{
                textByFontType("", TtfUtil.TtfType.Medium)
            }

        } ?: run {
            // Reached only when attrs is null, since apply returns its non-null receiver.
            textByFontType()
        }
        typedArray?.recycle()

        autoGravity()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        autoGravity()
    }

    private fun autoGravity() {
        toGravity(gravity)
    }
}
