package com.ixroto.base.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.firebase.FirebaseApp
import com.ixroto.base.AuthenticationActivity
import com.ixroto.base.data.sp.setting.AppSettingSp
import com.ixroto.base.extra.DownLoadRecord
import com.ixroto.base.third.PushManager
import com.sdk.debug.LogUtils
import ppcs.sdk.P2pSDK

class App : Application() {

    companion object {
        lateinit var app: App

        /**
         * Clip download records, shared by every playback page until the account logs out.
         */
        val recordExt: DownLoadRecord
            get() = DownLoadRecord

        private const val SPLASH_ACTIVITY = "com.ixroto.splash.SplashActivity"
        private const val HOT_SPLASH_ACTIVITY = "com.ixroto.splash.HotSplashActivity"
    }

    /**
     * Activities created and not yet destroyed, oldest first.
     */
    private val activities = ArrayList<Activity>()

    private var startedCount = 0

    /**
     * True once every page has gone to the background; a return to the foreground is a warm start.
     */
    private var inBackground = false

    /**
     * Set by HotSplashActivity while it shows; no further warm-start ad is started until the app
     * has gone to the background with no HotSplashActivity left.
     */
    private var cancelHotAd = false

    override fun onCreate() {
        super.onCreate()
        app = this
        ARouter.init(this)
        // The manifest's FirebaseInitProvider does this first where the system runs providers;
        // FCM needs it before PushManager asks for its token.
        FirebaseApp.initializeApp(this)
        PushManager.init(this)
        P2pSDK.getInstance().initSdk()
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    private val lifecycleCallbacks = object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount++
            if (startedCount == 1 && inBackground) {
                inBackground = false
                onWarmStart(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            startedCount--
            if (startedCount <= 0) {
                startedCount = 0
                // A configuration change stops and restarts the same page; it is no warm start.
                if (!activity.isChangingConfigurations) {
                    inBackground = true
                    if (activities.none { it.javaClass.name == HOT_SPLASH_ACTIVITY }) {
                        cancelHotAd = false
                    }
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }
    }

    /**
     * The app came back to the foreground: the ad splash is shown over the page when the ad
     * settings turn warm-start ads on. HotSplashActivity itself decides, through AdLoading, whether
     * an ad is due, and closes at once when none is.
     */
    private fun onWarmStart(activity: Activity) {
        val name = activity.javaClass.name
        if (cancelHotAd || name == SPLASH_ACTIVITY || name == HOT_SPLASH_ACTIVITY) return
        if (!AppSettingSp.openAdShow || !AppSettingSp.adHotStartCtrl) return
        LogUtils.e("App:热启动广告")
        activity.startActivity(Intent().setClassName(this, HOT_SPLASH_ACTIVITY))
    }

    fun setCancelHotAd(cancel: Boolean) {
        cancelHotAd = cancel
    }

    /**
     * Closes every live page, the calling one included.
     */
    fun finishAll() {
        ArrayList(activities).forEach {
            if (!it.isFinishing) it.finish()
        }
    }

    /**
     * The process was reclaimed while a page was open: the app starts again from the splash, in a
     * new task, and the page that found out closes.
     */
    fun restartApp(activity: Activity) {
        val intent = Intent().setClassName(activity, SPLASH_ACTIVITY)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * The server said the token is no longer valid. Several requests can fail together, so the
     * page opens only when it is not already open.
     */
    fun showAuthenticationActivity() {
        if (activities.any { it is AuthenticationActivity && !it.isFinishing }) return
        AuthenticationActivity.startAuthenticationActivity(this)
    }

    fun checkNetWorkIsWifi(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            return manager.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
        }
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    fun getNetWorkOperatorName(): String {
        val manager = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return ""
        return manager.networkOperatorName ?: ""
    }
}
