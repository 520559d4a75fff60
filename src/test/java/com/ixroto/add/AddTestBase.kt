package com.ixroto.add

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.add.device.SearchDeviceByMulticast
import com.ixroto.add.device.SearchDeviceByUDP
import com.ixroto.base.app.App
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.convertDeviceInfo
import com.ixroto.base.extra.json
import com.ixroto.base.extra.toJson
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.AesUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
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
import stubs.camera.CameraLanStandIn
import stubs.camera.CameraStandIn
import stubs.cloud.CloudServer
import java.net.DatagramSocket

/**
 * Adding a camera as the app does it, against the cloud stand-in, the camera stand-in (P2P) and
 * the cameras' LAN stand-in; a fresh account is logged in and the add screen is opened by its
 * route, as the device list opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@ConscryptMode(ConscryptMode.Mode.OFF)   // the JDK's TLS for the loopback HTTPS server and the app's client
abstract class AddTestBase {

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

    lateinit var camera: CameraStandIn
    lateinit var lan: CameraLanStandIn

    @Before
    fun standIns() {
        camera = CameraStandIn.start(0).pointPpcsHere()
        lan = CameraLanStandIn.start(0)
        SearchDeviceByMulticast.IP = lan.address()
        SearchDeviceByMulticast.PORT = lan.port()
        SearchDeviceByUDP.PORT = DatagramSocket(0).use { it.localPort }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        logIn()
    }

    @After
    fun stopStandIns() {
        P2pSDK.getInstance().disConnectAll()
        camera.close()
        lan.close()
    }

    /** A fresh account, registered and logged in through the app's Api, kept as LoginViewMode keeps it. */
    private fun logIn() = runBlocking {
        val account = "add${System.nanoTime()}${serial++}@example.com"
        HttpClient.api.getVerifyCode(mapOf("account" to account, "conditionsType" to "0", "countryCode" to "US").json())
        val pwd = AesUtil.encrypt("abc12345", "YOUR_AES_KEY_16B")
        HttpClient.api.register(mapOf("account" to account, "pwd" to pwd, "captcha" to CloudServer.verifyCode(account)).json())
        val login = HttpClient.api.login(mapOf("account" to account, "pwd" to pwd).json()).data
        SharedPreferencesUtil.putString("login", login.toJson())
        SharedPreferencesUtil.putString("token", login.tk)
    }

    /** The dids of the account's devices on the server. */
    fun serverDids(): List<String> = runBlocking {
        HttpClient.api.queryDevPage(mapOf("page" to "1", "pageSize" to "50", "tabType" to "0").json())
            .data.list.map { it.convertDeviceInfo().did }
    }

    /** Runs the main looper, as a device would, until the condition holds. */
    fun waitFor(what: String, seconds: Int = 30, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun <T : Activity> nextActivity(type: Class<T>, seconds: Int = 30): T {
        var intent: Intent? = null
        waitFor("start of ${type.simpleName}", seconds) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null && intent!!.component?.className == type.name
        }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The choose-how screen, opened by its route as the device list opens it. */
    fun openAddScreen(): BleAddDeviceActivity {
        // The app starts at its launcher (which marks the app as started), logged in.
        Robolectric.buildActivity(com.ixroto.splash.SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        ARouter.getInstance().build("/add/BleAddDeviceActivity").navigation()
        return nextActivity(BleAddDeviceActivity::class.java)
    }

    /** Lays a list out so that its rows exist, and returns the row at this position. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The camera was bound: AddDeviceAfterActivity opened, Room and the server list it. */
    fun assertBound(did: String): AddDeviceAfterActivity {
        val after = nextActivity(AddDeviceAfterActivity::class.java, 70)
        assertTrue(com.ixroto.base.data.database.RoomDataBase.getDeviceInfo(did) != null)
        assertTrue(serverDids().toString(), serverDids().contains(did))
        return after
    }
}
