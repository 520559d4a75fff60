package com.ixroto.account

import android.app.Activity
import com.ixroto.base.app.App
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.AesUtil
import com.ixroto.splash.SplashActivity
import host.Host
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.cloud.CloudServer

/**
 * Runs the app's own App and activities against the cloud stand-in (stubs.cloud.CloudServer) on
 * loopback; pointApp sets the URLConfig entries that the app's DNS hook reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@ConscryptMode(ConscryptMode.Mode.OFF)   // the JDK's TLS for the loopback HTTPS server and the app's client
abstract class AccountTestBase {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startCloud() = Host.startStandIns()

        private var serial = 0
    }

    /** SharedPreferencesUtil keeps one preferences object for the whole run: start each test logged out, first run, on a phone with its cameras. */
    @Before
    fun freshInstall() {
        Host.phoneCameras()
        SharedPreferencesUtil.putString("token", "")
        SharedPreferencesUtil.putString("login", "")
        SharedPreferencesUtil.putBoolean("guide", true)
        SharedPreferencesUtil.putBoolean("agree_agreement", false)
        SharedPreferencesUtil.putBoolean("login_save", false)
    }

    /** A fresh e-mail account name, so that tests sharing the server do not meet. */
    fun newAccount(): String = "user${System.nanoTime()}${serial++}@example.com"

    fun waitFor(what: String, condition: () -> Boolean) = Host.waitFor(what, condition)

    fun <T : Activity> nextActivity(type: Class<T>): T = Host.nextActivity(type)

    fun launch(): SplashActivity = Host.launch()

    /** From the launcher to the login page, the guide already seen. */
    fun launchToLogin(): LoginActivity {
        SharedPreferencesUtil.putBoolean("guide", false)
        launch()
        return nextActivity(LoginActivity::class.java)
    }

    /** An account registered through the app's Api, the e-mail code read from the server's log. */
    fun registerOnServer(account: String, pwd: String) = runBlocking {
        val sign = HttpClient.api.getVerifyCode(
            mapOf("account" to account, "conditionsType" to "0", "countryCode" to "US").json()
        )
        check(sign.code == "200") { sign.msg }
        val code = CloudServer.verifyCode(account)
        val reg = HttpClient.api.register(
            mapOf("account" to account, "pwd" to AesUtil.encrypt(pwd, "YOUR_AES_KEY_16B"), "captcha" to code).json()
        )
        check(reg.code == "200") { reg.msg }
    }
}
