/*
 * Listens to the fragment's expand or retract animation and acts only when it ends. It then sets
 * the fragment's llAllLayout background to color_F5F8F9 when expanding or to color_ffffff when
 * retracting. The direction is fixed when the listener is constructed.
 */
package com.ixroto.live.fragment

import android.animation.Animator

import com.beltevik.philips.iot.res.R

/**
 * 展开收缩回放动画监听
 */
class CloudPlayBackFragmentExpandRetractListener(
    private val isExpand: Boolean,
    private val fragment: CloudPlayBackFragment
) : Animator.AnimatorListener {

    /**
     * 动画结束
     */
    override fun onAnimationEnd(animation: Animator) {
        // requireContext throws if the fragment is no longer attached when the animation ends.
        fragment.apply {
            if (isExpand) {
                //展开
                binding.llAllLayout.setBackgroundColor(requireContext().getColor(R.color.color_F5F8F9))
            } else {
                //收缩
                binding.llAllLayout.setBackgroundColor(requireContext().getColor(R.color.color_ffffff))
            }
        }
    }


    /**
     * 忽略相关重写
     */
    override fun onAnimationStart(animator: Animator) {
        //none
    }


    override fun onAnimationCancel(animator: Animator) {
        //none
    }

    override fun onAnimationRepeat(animator: Animator) {
        //none
    }
}
