package com.ixroto.setting

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.base.app.App
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.convertDeviceInfo
import com.ixroto.base.extra.json
import com.ixroto.base.extra.toJson
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.AesUtil
import com.ixroto.setting.viewmode.SettingViewMode
import com.ixroto.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import ppcs.sdk.P2pSDK
import stubs.camera.CameraStandIn
import stubs.cloud.CloudServer

/**
 * A logged-in account with one camera bound on the cloud stand-in and answering on the camera
 * stand-in; the settings page opened as the device list opens it (ARouter, deviceInfo, fromType 0).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@ConscryptMode(ConscryptMode.Mode.OFF)   // the JDK's TLS for the loopback HTTPS server and the app's client
abstract class SettingTestBase {

    companion object {
        const val KEY = "YOUR_AES_KEY_16B"
        lateinit var camera: CameraStandIn

        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            CloudServer.start()
            CloudServer.trustOnHost()
            CloudServer.pointApp()
            camera = CameraStandIn.start(0).pointPpcsHere()
        }

        private var serial = 0
    }

    lateinit var did: String
    lateinit var cam: CameraStandIn.DeviceState

    /** devType "1": a mains-powered Wi-Fi camera with no screen. */
    open val devType = "1"

    @Before
    fun loggedInWithACamera() = runBlocking {
        val account = "setting${System.nanoTime()}${serial++}@example.com"
        HttpClient.api.getVerifyCode(mapOf("account" to account, "conditionsType" to "0", "countryCode" to "US").json())
        val reg = HttpClient.api.register(
            mapOf("account" to account, "pwd" to AesUtil.encrypt("abc12345", KEY), "captcha" to CloudServer.verifyCode(account)).json()
        )
        check(reg.code == "200") { reg.msg }
        val login = HttpClient.api.login(mapOf("account" to account, "pwd" to AesUtil.encrypt("abc12345", KEY)).json()).data
        SharedPreferencesUtil.putString("login", login.toJson())
        SharedPreferencesUtil.putString("token", login.tk)
        did = "TEST-%06d-ABCDE".format((System.nanoTime() / 1000 % 1_000_000).toInt())
        cam = camera.addDevice(did, "p4ssw0rd")
        val added = HttpClient.api.addDevice(
            mapOf("did" to AesUtil.encrypt(did, KEY), "devName" to "Porch", "devType" to devType,
                "pwd" to AesUtil.encrypt("p4ssw0rd", KEY), "isCsto" to "1").json()
        )
        check(added.code == "200") { added.msg }
        Unit
    }

    @After
    fun closeLinks() {
        P2pSDK.getInstance().disConnectAll()
    }

    /** The device as the list has it: from the server's list, converted and stored by the app's own code. */
    fun listedDevice(): DeviceInfo = runBlocking {
        val page = HttpClient.api.queryDevPage(mapOf("page" to "1", "pageSize" to "20", "tabType" to "0").json())
        val info = page.data.list.map { it.convertDeviceInfo() }.first { it.did == did }
        RoomDataBase.insertDeviceInfo(info)
        waitFor("device stored") { RoomDataBase.getDeviceInfo(did) != null }
        info
    }

    /**
     * Starts the app at its launcher (logged in, so it heads for the tabs), then opens the settings
     * home through the route that the device list uses, and waits for the camera login.
     */
    fun openSettings(): DeviceSettingActivity {
        SharedPreferencesUtil.putBoolean("guide", false)
        SharedPreferencesUtil.putBoolean("agree_agreement", true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        ARouter.getInstance().build("/setting/DeviceSettingActivity")
            .withParcelable("deviceInfo", listedDevice())
            .withInt("fromType", 0)
            .navigation()
        var intent: Intent? = null
        waitFor("start of the settings") {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent?.component?.className == DeviceSettingActivity::class.java.name
        }
        val activity = Robolectric.buildActivity(DeviceSettingActivity::class.java, intent).setup().get()
        waitFor("camera login", 60_000) { viewMode(activity).loginLiveData.value?.ret?.toInt() == 0 }
        return activity
    }

    /** The page now shown, once the pending fragment transaction has run. */
    fun DeviceSettingActivity.current(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return getCurrentVisibleFragment()!!
    }

    fun viewMode(activity: DeviceSettingActivity) = ViewModelProvider(activity)[SettingViewMode::class.java]

    /** Runs the main looper, as a device would, until the condition holds (30 s at most by default). */
    fun waitFor(what: String, millis: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what (camera link ${P2pSDK.getInstance().getDevice(did)?.status}, login ${P2pSDK.getInstance().getDevice(did)?.loginStatus})")
            Thread.sleep(20)
        }
    }
}
