package com.ixroto.setting.viewmode

import com.ixroto.base.bean.Login
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.toObject

/**
 * 本地保存的登录信息
 */
val loginInfoProvider: () -> Login = {
    val loginCache = SharedPreferencesUtil.getString("login")
    if (loginCache.isEmpty()){
        Login("", "", "", "", "", "")
    } else {
        // Re-read from preferences and parsed on each call; nothing is cached here.
        loginCache.toObject(Login::class.java)
    }
}
