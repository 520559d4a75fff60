/*
 * Error callback; only the message reaches the host's error display.
 */
package com.ixroto.live.fragment

class ThreeLiveFragmentOnDateShowError(private val host: ThreeLiveFragment) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        host.showErrorMsg(msg)
    }

}
