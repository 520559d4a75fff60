/*
 * Returns the stored login record by delegating to getUserInfo.
 */
package com.ixroto.base.data.sp.login

import com.ixroto.base.bean.Login
import com.ixroto.base.extra.getUserInfo

/**
 * 登录信息，保存在 "login" 下
 */
object LoginSp {

    fun getLoginInfo(): Login {
        return getUserInfo()
    }
}
