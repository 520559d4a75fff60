package com.ixroto.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.ixroto.base.app.App
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.AesUtil
import com.ixroto.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        fun startCloud() {
            CloudServer.start()
            CloudServer.trustOnHost()
            CloudServer.pointApp()
        }

        private var serial = 0
    }

    /** SharedPreferencesUtil keeps one preferences object for the whole run: start each test logged out, first run. */
    @Before
    fun freshInstall() {
        SharedPreferencesUtil.putString("token", "")
        SharedPreferencesUtil.putString("login", "")
        SharedPreferencesUtil.putBoolean("guide", true)
        SharedPreferencesUtil.putBoolean("agree_agreement", false)
        SharedPreferencesUtil.putBoolean("login_save", false)
    }

    /** A fresh e-mail account name, so that tests sharing the server do not meet. */
    fun newAccount(): String = "user${System.nanoTime()}${serial++}@example.com"

    /** Runs the main looper, as a device would, until the condition holds (10 s at most). */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Waits until the app starts an activity of this type (others started meanwhile are passed over), and starts it. */
    fun <T : Activity> nextActivity(type: Class<T>): T {
        var intent: Intent? = null
        waitFor("start of ${type.simpleName}") {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null && intent!!.component?.className == type.name
        }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The launcher activity, started as Android starts it. */
    fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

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
