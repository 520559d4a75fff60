/*
 * Error callback that ignores the code and shows only the message on the fragment.
 */
package com.ixroto.live.fragment

/**
 * 错误相关处理
 */
class DoubleLiveFragmentErrorHandler(private val liveFragment: DoubleLiveFragment) : (String,String) -> Unit {

    /**
     * 控制回调错误
     */
    override fun invoke(code: String, msg: String) {
        liveFragment.showErrorMsg(msg)
    }
}
