/*
 * An AppCompatEditText that passes its current gravity to the toGravity extension after every
 * draw, so the call repeats on each redraw rather than running once.
 */
package com.ixroto.base.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.ixroto.base.extra.toGravity

class PhilipsEditTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
): AppCompatEditText(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        autoGravity()
    }

    private fun autoGravity() {
        toGravity(gravity)
    }
}
