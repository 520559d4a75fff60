package com.ixroto.base.data.sp.setting

import com.ixroto.base.data.sp.SharedPreferencesUtil

object AppSettingSp {

    /**
     * 1.全局服务开关
     */
    fun setGlobalServerState(state: Boolean) {
        // App-wide, not per device. Reads false until first set.
        SharedPreferencesUtil.putBoolean("service_open", state)
    }

    fun getGlobalServerState(): Boolean {
        return SharedPreferencesUtil.getBoolean("service_open", false)
    }
}
