/*
 * Sets the fragment's llAllLayout background when an expand or collapse animation ends. The color
 * is color_F5F8F9 if the animation expanded and color_ffffff otherwise, and the other animation
 * events are ignored.
 */
package com.ixroto.live.fragment

import android.animation.Animator
import com.beltevik.philips.iot.res.R

/**
 * 展开收起的动画监听器
 */
internal class ExpandRetractAnimatorListener(private val isExpand: Boolean, private val fragment: CloudCardPlayBackFragment) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        if (isExpand) {
            // requireContext throws if the fragment is detached by the time the animation ends.
            fragment.binding.llAllLayout.setBackgroundColor(fragment.requireContext().getColor(R.color.color_F5F8F9))
        } else {
            fragment.binding.llAllLayout.setBackgroundColor(fragment.requireContext().getColor(R.color.color_ffffff))
        }
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
