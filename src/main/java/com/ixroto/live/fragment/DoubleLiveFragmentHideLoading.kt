/*
 * Callback that hides the fragment's loading dialog through its hindLoading method.
 */
package com.ixroto.live.fragment

/**
 * DoubleLiveFragment隐藏加载框
 */
class DoubleLiveFragmentHideLoading(private val liveFragment: DoubleLiveFragment) : () -> Unit {

    /**
     * 隐藏加载框
     */
    override fun invoke() {
        liveFragment.hindLoading()
    }
}
