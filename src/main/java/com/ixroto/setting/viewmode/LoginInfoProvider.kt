package com.ixroto.setting.viewmode

import com.ixroto.base.bean.Login
import com.ixroto.base.extra.getUserInfo

/**
 * 本地保存的登录信息
 */
val loginInfoProvider: () -> Login = {
    // Re-read from preferences and parsed on each call; nothing is cached here.
    getUserInfo()
}
