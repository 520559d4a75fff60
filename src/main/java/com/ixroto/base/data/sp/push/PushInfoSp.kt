/*
 * Reads and writes two push-registration strings through SharedPreferencesUtil, each under its own
 * fixed key.
 */
package com.ixroto.base.data.sp.push

import com.ixroto.base.data.sp.SharedPreferencesUtil

/**
 * 推送注册信息：FCM token 与推送厂商 registId
 */
object PushInfoSp {

    fun setPushToken(token: String?) {
        // A null token is written as an empty string rather than null.
        SharedPreferencesUtil.putString("push_token", token ?: "")
    }

    fun getPushToken(): String {
        return SharedPreferencesUtil.getString("push_token")
    }

    fun setRegisterId(registerId: String) {
        SharedPreferencesUtil.putString("push_register_id", registerId)
    }

    fun getRegisterId(): String {
        return SharedPreferencesUtil.getString("push_register_id")
    }
}
