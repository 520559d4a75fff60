/*
 * Shows one arrow icon, chosen by expend (up when true, down when false), at the right of both
 * video-quality labels in the host's binding, so the two labels always show the same state.
 */
package com.ixroto.live.fragment

import android.graphics.drawable.Drawable
import com.beltevik.philips.iot.res.R

class ThreeLiveFragmentExpendQvIcon(private val expend: Boolean, private val host: ThreeLiveFragment) : () -> Unit {
    override fun invoke() {
        val drawable: Drawable? = if (expend) host.resources.getDrawable(R.mipmap.ic_quality_up) else host.resources.getDrawable(R.mipmap.ic_quality_dowon)
        // setCompoundDrawables draws nothing without bounds, so the icon's minimum size is used; a
        // null drawable leaves the right slot empty.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        host.binding.tvVideoQuality.setCompoundDrawables(
            null,
            null,
            drawable,
            null
        )
        host.binding.tvHpVideoQuality.setCompoundDrawables(
            null,
            null,
            drawable,
            null
        ) //画在右边
    }

}
