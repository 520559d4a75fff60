package com.ixroto.base.utils

import com.ixroto.base.bean.Login
import com.ixroto.base.extra.getUserInfo

object UserUtil {

    /**
     * The signed-in account as stored at login.
     */
    fun getLoginInfo(): Login = getUserInfo()
}
