/*
 * Shows the message as an error on the fragment; the code argument is ignored.
 */
package com.ixroto.live.fragment

class ErrorMsgHandler(
    private val fragment: FakeThreeLiveFragment
) : Function2<String, String, Unit> {
    override fun invoke(code: String, msg: String) {
        fragment.showErrorMsg(msg)
    }
}
