/*
 * Sets the quality arrow icon on both tvVideoQuality and tvHpVideoQuality: the up icon when
 * expanded, the down icon otherwise.
 */
package com.ixroto.live.fragment

import com.beltevik.philips.iot.res.R

class ExpendQvIconAction(
    private val expend: Boolean,
    private val fragment: FakeThreeLiveFragment
) : Function0<Unit> {
    override fun invoke() {
        val drawableQv = if (expend) fragment.resources.getDrawable(
            R.mipmap.ic_quality_up
        ) else fragment.resources.getDrawable(R.mipmap.ic_quality_dowon)
        // setCompoundDrawables draws nothing useful unless bounds are set, so they are taken from
        // the drawable's minimum size.
        drawableQv?.setBounds(0, 0, drawableQv.minimumWidth, drawableQv.minimumHeight)
        // The icon goes in the end (right) slot; the other three slots are cleared.
        fragment.binding.tvVideoQuality.setCompoundDrawables(
            null, null, drawableQv, null
        )
        fragment.binding.tvHpVideoQuality.setCompoundDrawables(
            null, null, drawableQv, null
        )
    }
}
