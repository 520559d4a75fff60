/*
 * Sends the user from the launch screen to login, the guide or the main tab screen, based on a
 * stored token, a push payload in the launch intent and a server query. With no "token"
 * preference, splashEvent waits two seconds on a coroutine and then opens login or the guide. With
 * a token, checkPush looks for a push entry carrying "did", and if none is found, getVideoCallMsg
 * asks the server and builds a PushNotify from its answer. splashEvent reads the token again, so a
 * push only reaches the tab screen when the user is logged in. onDestroy cancels the delayed
 * navigation held in splashJob.
 */
package com.ixroto.splash

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.base.BaseActivity
import com.ixroto.base.app.AppStatusManager
import com.ixroto.base.bean.PushNotify
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.httpRequest
import com.ixroto.base.extra.isOpenHook
import com.ixroto.base.extra.toObject
import com.ixroto.base.http.HttpClient
import com.ixroto.base.third.PushManager
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.splash.databinding.SplashSplashActivityBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class SplashActivity : BaseActivity<SplashSplashActivityBinding>() {

    /**
     * Set only on the no-token path of splashEvent; it stays null when navigation happens at once.
     */
    private var splashJob: Job? = null

    override fun onDestroy() {
        // Cancelling stops the two-second delay, so no screen is opened after this activity is
        // gone.
        splashJob?.cancel()
        splashJob = null
        super.onDestroy()
    }

    override fun getViewBind(): SplashSplashActivityBinding {
        return SplashSplashActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already 1 while the base class's onCreate
        // runs.
        AppStatusManager.APP_STATUS = 1
        super.onCreate(savedInstanceState)
    }

    override fun onViewBing() {
        setStatusBarColor(com.beltevik.philips.iot.res.R.color.color_00326b)

        val token: String? = SharedPreferencesUtil.getString("token")

        if (token.isNullOrEmpty()) {
            splashEvent(null)
        } else {
            val mPushNotify = checkPush()
            if (mPushNotify == null) {
                getVideoCallMsg()
            } else {
                splashEvent(mPushNotify)
            }
        }
    }

    private fun checkPush(): PushNotify? {
        var mPushNotify: PushNotify? = null

        val jsonArray = if (null != intent) {
            PushManager.parseData(intent)
        } else {
            null
        }

        LogUtils.e("FCM:$jsonArray")

        if (null != jsonArray) {
            // The first entry with a "did" key wins and is converted whole into a PushNotify;
            // later entries are ignored. Null is returned when no entry matches or when no array
            // is parsed.
            for (i in 0 until jsonArray.length()) {
                val data: JSONObject = jsonArray.getJSONObject(i)
                // 判断是否包含某个key
                if (data.has("did")) {
                    val json: String = data.toString()
                    return json.toObject(PushNotify::class.java)
                }
            }
            return mPushNotify
        } else {
            return mPushNotify
        }
    }


    override fun setFullScreen(): Boolean {
        return true
    }

    override fun onDate(savedInstanceState: Bundle?) {

    }


    /**
     *
     * 引导页
     */
    private fun guideEvent() {
        GuideActivity.startGuideActivity(this)
        // Finishing removes the splash from the back stack, so pressing back does not return here.
        finish()
    }


    /**
     * 开屏
     * 是否登录
     * 是否打开过引用
     */
    private fun splashEvent(pushNotify: PushNotify?) {
        val token: String? = SharedPreferencesUtil.getString("token")
        if (token.isNullOrEmpty()) {
            splashJob = GlobalScope.launch {
                delay(2000)
                // Skips navigation if the activity was finished during the two-second wait.
                if (isFinishing) return@launch
                if (isOpenHook()) {
                    ARouter.getInstance().build("/account/LoginActivity")
                        .navigation()
                    finish()
                } else {
                    // The default of true means the guide opens when the "guide" key was never
                    // written.
                    if (SharedPreferencesUtil.getBoolean("guide", true)) {
                        // 打开了引导页
                        guideEvent()

                    } else {
                        // 没打开引导页
                        ARouter.getInstance().build("/account/LoginActivity")
                            .navigation()
                        finish()
                    }
                }
            }
        } else {
            if (null != pushNotify) {
                // 携带推送消息
                ARouter.getInstance().build("/main/TabActivity")
                    .withParcelable("pushNotify", pushNotify)
                    .navigation()
            } else {
                // 无推送消息
                ARouter.getInstance().build("/main/TabActivity")
                    .navigation()
            }
            // Called on both branches, which also makes isFinishing true for the check in
            // getVideoCallMsg's last callback.
            finish()
        }
    }

    private fun getVideoCallMsg() {
        httpRequest(
            { HttpClient.api.getVideoCallMsg() },
            { result ->
                if (result.id.isNotEmpty()) {
                    // Only did, dsIndex and dname come from the result; the last three fields are
                    // fixed values. An empty result id creates no PushNotify here.
                    val pushNotify = PushNotify(
                        result.did,
                        result.dsIndex,
                        result.dname,
                        "21",
                        "14",
                        "5"
                    )
                    splashEvent(pushNotify)
                }
            },
            { _, _ -> },
            {
                // This callback opens the main screen without a push, unless the result has
                // already opened it.
                if (!isFinishing) splashEvent(null)
            },
        )
    }

}
