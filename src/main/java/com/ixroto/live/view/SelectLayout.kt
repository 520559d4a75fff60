/*
 * Wraps its children in a FrameLayout that owns one extra overlay view used as a selection marker.
 * Setting isSelect draws a border drawable on the overlay or clears it. A configuration change
 * hides the overlay outside portrait unless isHpCanSelect is true. Both paths bring the overlay to
 * the front so it stays above later children.
 */
package com.ixroto.live.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.beltevik.philips.iot.res.R

class SelectLayout : FrameLayout {
    private var selectView:View? = null
    /**
     * Read only in onConfigurationChanged, so changing it takes effect on the next configuration
     * change.
     */
    var isHpCanSelect:Boolean = false
    constructor(context: Context):super(context){
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?): super(context,attrs){
        initView(context)
    }
    private fun initView(context: Context){
        selectView = View(context)
        addView(selectView)
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // For example, landscape with isHpCanSelect false gives GONE. Portrait, or any orientation
        // with the flag true, gives VISIBLE.
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT && !isHpCanSelect) {
            selectView?.visibility = View.GONE
        }else{
            selectView?.visibility = View.VISIBLE
        }
        // Both constructors call initView, so selectView is set by the time this runs.
        selectView!!.bringToFront()
    }
    var isSelect = false
        set(value) {
            field = value
            if (value){
                selectView?.setBackgroundResource(R.drawable.shape_0072db_line)
            }else{
                selectView?.setBackgroundColor(Color.TRANSPARENT)
            }

            selectView?.bringToFront()
        }
}
