package com.ixroto.base.view

import android.animation.Animator

/**
 * An animator listener that remembers whether its animation is running and was cancelled, so that
 * onPreAnimationEnd can chain the next animation only after a run that was not cancelled.
 */
abstract class SimpleAnimatorListener : Animator.AnimatorListener {

    private var started = false
    private var cancelled = false

    override fun onAnimationStart(animation: Animator) {
        cancelled = false
        started = true
    }

    override fun onAnimationEnd(animation: Animator) {
        onPreAnimationEnd(animation)
        started = false
    }

    /**
     * Called when the animation ends, before it counts as stopped.
     */
    open fun onPreAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationRepeat(animation: Animator) {}

    fun isStartedAndNotCancelled(): Boolean = started && !cancelled
}
