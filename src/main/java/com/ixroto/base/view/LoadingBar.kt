/*
 * A ProgressBar whose indeterminate drawable is a LoadingDrawable, created lazily with
 * currentColor when init first touches it. The public methods forward to that drawable.
 */
package com.ixroto.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.beltevik.philips.iot.res.R

class LoadingBar : ProgressBar {

    var isBlueColor: Boolean = true
        set(value) {
            if (!value) {
                // Only false changes the drawable's color; setting true leaves it as it is.
                loadingDrawable.color = R.color.color_ffffff
            }
            field = value
        }
    /**
     * Read once, when loadingDrawable is created during construction, so later assignments do not
     * reach the drawable.
     */
    var currentColor: Int = R.color.color_0072DB
    private val loadingDrawable:LoadingDrawable by lazy { LoadingDrawable(context).apply {
        color = currentColor
    } }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init()
    }

    fun init() {
        indeterminateDrawable = loadingDrawable
    }

    fun start(){
        (indeterminateDrawable as? LoadingDrawable)?.start()
    }

    fun stop(){
        (indeterminateDrawable as? LoadingDrawable)?.stop()
    }

    fun reset(){
        loadingDrawable.reset()
    }
    fun updateAngleWithFraction(f:Float){
        loadingDrawable.updateAngleWithFraction(f)
    }

}
