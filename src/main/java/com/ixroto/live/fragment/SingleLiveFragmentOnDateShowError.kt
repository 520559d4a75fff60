/*
 * Error callback taking a code and a message; only the message reaches the host's error display.
 */
package com.ixroto.live.fragment

class SingleLiveFragmentOnDateShowError(private val host: SingleLiveFragment) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        host.showErrorMsg(msg)
    }

}
