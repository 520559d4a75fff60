/*
 * Exposes app-wide switches and ad settings as preference-backed calls with fixed keys, none tied
 * to a device. Each getter reads SharedPreferencesUtil afresh and each setter commits right away,
 * with no cache in between. Unsaved booleans read as false and unsaved numbers as 0.
 */
package com.ixroto.base.data.sp.setting

import com.ixroto.base.data.sp.SharedPreferencesUtil

object AppSettingSp {

    /**
     * 1.全局服务开关
     */
    fun setGlobalServerState(state: Boolean) {
        SharedPreferencesUtil.putBoolean("service_open", state)
    }

    fun getGlobalServerState(): Boolean {
        return SharedPreferencesUtil.getBoolean("service_open", false)
    }

    /**
     * 2.开屏广告配置；没有保存过时广告关闭
     */
    var openAdShow: Boolean
        get() = SharedPreferencesUtil.getBoolean("ad_open_show", false)
        set(value) = SharedPreferencesUtil.putBoolean("ad_open_show", value)

    /**
     * Key strings here must stay exactly as written, because changing one makes the values saved
     * under it unreachable.
     */
    var adInScreen: Boolean
        get() = SharedPreferencesUtil.getBoolean("ad_in_screen", false)
        set(value) = SharedPreferencesUtil.putBoolean("ad_in_screen", value)

    //冷启动是否展示开屏
    var adColdStartCtrl: Boolean
        get() = SharedPreferencesUtil.getBoolean("ad_cold_start_ctrl", false)
        set(value) = SharedPreferencesUtil.putBoolean("ad_cold_start_ctrl", value)

    //冷启动展示间隔（毫秒）
    var adColdStartInr: Long
        get() = SharedPreferencesUtil.getLong("ad_cold_start_inr")
        set(value) = SharedPreferencesUtil.putLong("ad_cold_start_inr", value)

    //热启动是否展示开屏
    var adHotStartCtrl: Boolean
        get() = SharedPreferencesUtil.getBoolean("ad_hot_start_ctrl", false)
        set(value) = SharedPreferencesUtil.putBoolean("ad_hot_start_ctrl", value)

    //热启动展示间隔（毫秒）
    var adHotStartInr: Long
        get() = SharedPreferencesUtil.getLong("ad_hot_start_inr")
        set(value) = SharedPreferencesUtil.putLong("ad_hot_start_inr", value)

    /**
     * This is stored as an Int while the start intervals are Longs. Each key must keep its type,
     * since SharedPreferences throws ClassCastException when getInt reads a value saved with
     * putLong.
     */
    var adLgdWaitInr: Int
        get() = SharedPreferencesUtil.getInt("ad_lgd_wait_inr", 0)
        set(value) = SharedPreferencesUtil.putInt("ad_lgd_wait_inr", value)

    //开屏广告加载超时
    var adLgdWaitOut: Int
        get() = SharedPreferencesUtil.getInt("ad_lgd_wait_out", 0)
        set(value) = SharedPreferencesUtil.putInt("ad_lgd_wait_out", value)

    /**
     * There is no increment helper, so callers count by reading the value, adding to it and
     * writing it back.
     */
    var adShowInScreenNum: Int
        get() = SharedPreferencesUtil.getInt("ad_show_in_screen_num", 0)
        set(value) = SharedPreferencesUtil.putInt("ad_show_in_screen_num", value)

    //上次展示广告的时间
    var appAdLastTime: Long
        get() = SharedPreferencesUtil.getLong("app_ad_last_time")
        set(value) = SharedPreferencesUtil.putLong("app_ad_last_time", value)
}
