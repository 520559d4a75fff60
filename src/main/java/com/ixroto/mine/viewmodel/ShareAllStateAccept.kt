/*
 * Ignores code and message and always calls the wrapped action with true.
 */
package com.ixroto.mine.viewmodel

class ShareAllStateAccept(private val action: (Boolean) -> Unit) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        action(true)
    }
}
