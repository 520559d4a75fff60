/*
 * Decides whether to show a splash ad on a cold or hot start, using values read from AppSettingSp.
 * It then either loads the ad through SplashAd or reports failure to the caller's AdInterface at
 * once. load compares the time since the last ad with the interval for the start type, and also
 * requires the global ad switch. loadSplashAd sets isLoadSplash and passes SplashAd's callbacks on
 * to the caller.
 */
package com.ixroto.base.ad

import android.content.Context
import com.ixroto.base.data.sp.setting.AppSettingSp
import com.sdk.debug.LogUtils

/**
 * 广告加载
 */
object AdLoading {

    /**
     * Set true as soon as a splash load starts and never reset in this object; other code can read
     * it but only this object writes it.
     */
    var isLoadSplash: Boolean = false
        private set

    fun load(context: Context, isHot: Boolean, adInterface: AdInterface) {
        LogUtils.e("广告:这里不进入")
        val adSwitch = AppSettingSp.openAdShow
        val adInScreen = AppSettingSp.adInScreen
        val isColdStart = AppSettingSp.adColdStartCtrl
        val coldStartInr = AppSettingSp.adColdStartInr
        val isHotStart = AppSettingSp.adHotStartCtrl
        val hotStartInr = AppSettingSp.adHotStartInr
        val waitInr = AppSettingSp.adLgdWaitInr
        val waitOut = AppSettingSp.adLgdWaitOut
        val showInScreenNum = AppSettingSp.adShowInScreenNum
        val appAdLastTime = AppSettingSp.appAdLastTime
        // Stays false when the matching start control is off, so no ad loads.
        var isAdOpen = false
        if (isHot) {
            // Example: hot interval 30000 and last ad 40000 ms ago gives 40000 > 30000, so the ad
            // shows; an elapsed time exactly equal to the interval does not.
            if (isHotStart) {
                //距上次广告的时间超过启动间隔才展示
                isAdOpen = (System.currentTimeMillis() - appAdLastTime) > hotStartInr
            }
        } else {
            if (isColdStart) {
                //距上次广告的时间超过启动间隔才展示
                isAdOpen = (System.currentTimeMillis() - appAdLastTime) > coldStartInr
            }
        }
        LogUtils.e("广告:coldStart:$isColdStart")
        LogUtils.e("广告:isAdOpen:$isAdOpen")
        if (adSwitch && isAdOpen) {
            LogUtils.e("广告:加载开屏")
            loadSplashAd(context, waitOut, adInterface)
        } else {
            // The caller gets onAdFailed even when an ad is merely not due yet, not only when
            // loading fails.
            adInterface.onAdFailed()
        }

    }

    /**
     * 加载开屏广告
     */
    private fun loadSplashAd(context: Context, timeOut: Int, adInterface: AdInterface) {
        isLoadSplash = true
        SplashAd.load(context, timeOut, object : AdInterface {
            // Clicks are not passed on to the caller.
            override fun onAdClick() {
            }

            override fun onAdClose() {
                adInterface.onAdClose()
            }

            override fun onAdFailed() {
                LogUtils.e("广告:加载开屏失败")
                adInterface.onAdFailed()
            }

            override fun onAdSuccess(any: Any) {
                LogUtils.e("广告:加载开屏成功")
                adInterface.onAdSuccess(any)
            }
        })

    }
}
