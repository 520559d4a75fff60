/*
 * Shows an authentication screen with two choices, and both first blank the stored "token"
 * preference and call App.app.finishAll(). Re-login also asks the Room database to delete
 * everything and then routes to the login screen through ARouter. The companion starter launches
 * the page from the App object with FLAG_ACTIVITY_NEW_TASK, because Android needs a new task when
 * an activity is started from a non-activity context.
 */
package com.ixroto.base

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.base.app.App
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.utils.TtfUtil
import com.beltevik.philips.iot.base.databinding.AuthenticationActivityBinding

/**
 * @description：认证的页面
 */
class AuthenticationActivity : BaseActivity<AuthenticationActivityBinding>() {

    override fun getViewBind(): AuthenticationActivityBinding {

        return AuthenticationActivityBinding.inflate(layoutInflater)
    }

    /**
     * 初始化事件
     */
    override fun onViewBing() {
        setFullScreen(true)

        binding.tvExit.setOnClickListener {
            SharedPreferencesUtil.putString("token", "")
            App.app.finishAll()
        }

        binding.tvReLogin.setOnClickListener {
            SharedPreferencesUtil.putString("token", "")
            App.app.finishAll()
            // The callback passed here is empty and the navigation below sits outside it, so
            // routing to login does not wait on it.
            RoomDataBase.deleteDeleteAll {
            }
            ARouter.getInstance().build("/account/LoginActivity").navigation()
        }
    }

    override fun initTypeFace() {
        super.initTypeFace()
        binding.apply {
            tvContent.typeface = TtfUtil.regular
            tvTitle.typeface = TtfUtil.medium
            tvExit.typeface = TtfUtil.medium
            tvReLogin.typeface = TtfUtil.medium
        }
    }

    override fun onDate(savedInstanceState: Bundle?) {

    }

    companion object {

        /**
         * 在新任务栈中启动这个页面
         */
        fun startAuthenticationActivity(app: App) {
            val intent = Intent(app.applicationContext, AuthenticationActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            app.startActivity(intent)
        }
    }

}
