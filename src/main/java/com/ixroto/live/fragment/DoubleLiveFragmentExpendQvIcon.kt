/*
 * Sets the quality arrow icon on both tvVideoQuality and tvHpVideoQuality, using the up icon when
 * expanded and the down icon otherwise.
 */
package com.ixroto.live.fragment

import com.beltevik.philips.iot.res.R

/**
 * 根据展开状态切换清晰度图标
 */
class DoubleLiveFragmentExpendQvIcon(private val expend: Boolean, private val liveFragment: DoubleLiveFragment): () -> Unit {

    /**
     * 更新清晰度图标
     */
    override fun invoke() {
        val drawable = if (expend) {
            liveFragment.resources.getDrawable(R.mipmap.ic_quality_up)
        } else {
            liveFragment.resources.getDrawable(R.mipmap.ic_quality_dowon)
        }
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable is first sized
        // to its minimum width and height.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        liveFragment.binding.tvVideoQuality.setCompoundDrawables(null, null, drawable, null)
        liveFragment.binding.tvHpVideoQuality.setCompoundDrawables(null, null, drawable, null)
    }
}
