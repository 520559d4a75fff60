package com.ixroto.news

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.ixroto.base.BaseActivity
import com.ixroto.base.app.App
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.dialog.ConfirmDialog
import com.ixroto.base.extra.convertDeviceInfo
import com.ixroto.base.extra.json
import com.ixroto.base.extra.toJson
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.AesUtil
import com.ixroto.news.bean.Msg
import com.ixroto.splash.SplashActivity
import com.ixroto.news.bean.WarnMsgRequest
import com.ixroto.news.bean.body
import com.ixroto.news.fragment.DeviceNewsListFragment
import com.beltevik.philips.iot.news.R
import com.beltevik.philips.iot.news.databinding.NewsDebugActivityBinding
import kotlinx.coroutines.runBlocking
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog
import stubs.cloud.CloudServer

/**
 * A logged-in account with one camera bound on the cloud stand-in, stored by the app's own code
 * as the device list stores it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
abstract class NewsTestBase {

    companion object {
        const val KEY = "YOUR_AES_KEY_16B"

        @JvmStatic
        @BeforeClass
        fun startCloud() {
            CloudServer.start()
            CloudServer.trustOnHost()
            CloudServer.pointApp()
        }

        private var serial = 0
    }

    lateinit var did: String

    @Before
    fun loggedInWithACamera() = runBlocking {
        val account = "news${System.nanoTime()}${serial++}@example.com"
        HttpClient.api.getVerifyCode(mapOf("account" to account, "conditionsType" to "0", "countryCode" to "US").json())
        val reg = HttpClient.api.register(
            mapOf("account" to account, "pwd" to AesUtil.encrypt("abc12345", KEY), "captcha" to CloudServer.verifyCode(account)).json()
        )
        check(reg.code == "200") { reg.msg }
        val login = HttpClient.api.login(mapOf("account" to account, "pwd" to AesUtil.encrypt("abc12345", KEY)).json()).data
        SharedPreferencesUtil.putString("login", login.toJson())
        SharedPreferencesUtil.putString("token", login.tk)
        did = "NEWS-%06d-ABCDE".format((System.nanoTime() / 1000 % 1_000_000).toInt())
        val added = HttpClient.api.addDevice(
            mapOf("did" to AesUtil.encrypt(did, KEY), "devName" to "Porch", "devType" to "1",
                "pwd" to AesUtil.encrypt("p4ssw0rd", KEY), "isCsto" to "1").json()
        )
        check(added.code == "200") { added.msg }
        // The app starts as Android starts it: the launcher activity first.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Unit
    }

    /** The device as the list has it: from the server's list, converted and stored by the app's own code. */
    fun listedDevice(): DeviceInfo = runBlocking {
        val page = HttpClient.api.queryDevPage(mapOf("page" to "1", "pageSize" to "20", "tabType" to "0").json())
        val info = page.data.list.map { it.convertDeviceInfo() }.first { it.did == did }
        RoomDataBase.insertDeviceInfo(info)
        waitFor("device stored") { RoomDataBase.getDeviceInfo(did)?.cstoSuitState == info.cstoSuitState }
        info
    }

    /** Runs the main looper, its clock going on with the real one, until the condition holds (15 s at most). */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Waits until the app starts an activity of this type (others are passed over), and starts it. */
    fun <T : Activity> nextActivity(type: Class<T>): T {
        var intent: Intent? = null
        waitFor("start of ${type.simpleName}") {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null && intent!!.component?.className == type.name
        }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Confirms the confirm dialog that is showing. */
    fun confirm() {
        (ShadowDialog.getLatestDialog() as ConfirmDialog).tvSure!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Messages of the device on the server, newest first. */
    fun serverMessageIds(): List<String> = runBlocking {
        HttpClient.api.getMessage(body(WarnMsgRequest("1", "50", Msg(did, ""), "0"))).data.list.map { it.id }
    }
}

/**
 * The tab screen's part for the news page: a BaseActivity that shows DeviceNewsListFragment.
 */
class NewsHostActivity : BaseActivity<NewsDebugActivityBinding>() {
    val page by lazy { DeviceNewsListFragment() }
    override fun getViewBind() = NewsDebugActivityBinding.inflate(layoutInflater)
    override fun onViewBing() = showFragment(page, R.id.fl_fragment_container)
    override fun onDate(savedInstanceState: Bundle?) {}
}
