/*
 * Exposes one call, del, which sends delRequest with an empty map through httpRequest and passes
 * success, error and completion straight to the caller's callbacks.
 */
package com.ixroto.mine.viewmodel

import androidx.lifecycle.ViewModel
import com.ixroto.base.extra.httpRequest

/**
 * Cancels the signed-in account (Api.del through delRequest).
 */
class LogoutViewModel : ViewModel() {

    fun del(success: () -> Unit, error: (String, String) -> Unit, complete: () -> Unit) {
        httpRequest(
            { delRequest(mapOf()) },
            { success() },
            { code, msg -> error(code, msg) },
            { complete() }
        )
    }
}
