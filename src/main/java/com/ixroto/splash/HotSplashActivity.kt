/*
 * Shows a full-screen splash ad when the app is resumed, and closes itself when the ad closes,
 * fails, or the timer gives up. onDate sets the hot-ad flag on App, cancels AutoSize adaptation,
 * starts the CountTime timer and asks AdLoading to load. The first success attaches SplashAd to
 * the content view and cancels the timer. onDestroy releases both the ad and the timer.
 */
package com.ixroto.splash

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ixroto.base.BaseActivity
import com.ixroto.base.ad.AdInterface
import com.ixroto.base.ad.AdLoading
import com.ixroto.base.ad.SplashAd
import com.ixroto.base.app.App
import com.ixroto.base.utils.CountTime
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.splash.databinding.SplashSplashActivityBinding
import java.util.concurrent.TimeUnit
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.internal.CancelAdapt

class HotSplashActivity: BaseActivity<SplashSplashActivityBinding>(),CancelAdapt {

    /**
     * Set on the first onAdSuccess so that later success callbacks cannot show the ad a second
     * time.
     */
    private var isShowAd = false
    /**
     * Built on first use in startCountTime; this same instance is cancelled on ad success and in
     * onDestroy.
     */
    private val countTime: CountTime by lazy {
        val countTime = CountTime()
        countTime.setTime(8, 1, TimeUnit.SECONDS)
        countTime
    }

    override fun getViewBind(): SplashSplashActivityBinding {
        return SplashSplashActivityBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        App.app.setCancelHotAd(true)
        //热启动还原适配
        AutoSize.cancelAdapt(this)
        LogUtils.e("HotSplashActivity:热启动")
        startCountTime()
        AdLoading.load(this, true, object : AdInterface {
            override fun onAdClick() {
            }

            override fun onAdClose() {
                finish()
            }

            override fun onAdFailed() {
                finish()
            }

            override fun onAdSuccess(any: Any) {
                if (!isShowAd) {
                    isShowAd = true
                    val container = findViewById<View>(android.R.id.content) as ViewGroup
                    SplashAd.show(container)
                    // Stops the timer so its fallback cannot finish the screen while the ad is
                    // showing.
                    countTime.cancel()
                }

            }

        })
    }

    override fun onViewBing() {
        // 在 Android 8.0 (API 26) 上不固定屏幕方向
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun setFullScreen(): Boolean {
        return true
    }

    /**
     * Empty on purpose: back presses are ignored, so only ad close, ad failure or the timer end
     * this screen.
     */
    override fun onPhoneBackPressed() {
        //关闭返回键：重写此函数拦截返回键点击事件
    }

    private fun startCountTime() {
        countTime.call { time, _ ->
            if (time == 8L) {
                if (AdLoading.isLoadSplash) {
                    SplashAd.accelerateAdCallBack()
                } else
                    finish()
            }

        }
        countTime.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        SplashAd.destroy()
        countTime.cancel()
    }

}
