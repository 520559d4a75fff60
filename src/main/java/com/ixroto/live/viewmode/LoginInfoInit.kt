/*
 * Builds a Login from the JSON string stored under the "login" key in shared preferences.
 */
package com.ixroto.live.viewmode

import com.ixroto.base.bean.Login
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.toObject

private object LoginInfoInit : Function0<Login> {
    /**
     * An empty stored string, or a null parse result, gives a Login of six empty strings.
     */
    override fun invoke(): Login {
        return SharedPreferencesUtil
            .getString("login")
            .takeIf { it.isNotEmpty() }
            ?.toObject(Login::class.java)
            ?: Login("", "", "", "", "", "")
    }
}
