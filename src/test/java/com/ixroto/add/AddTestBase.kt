package com.ixroto.add

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.add.device.SearchDeviceByMulticast
import com.ixroto.add.device.SearchDeviceByUDP
import com.ixroto.base.extra.convertDeviceInfo
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient
import com.ixroto.main.TabActivity
import com.ixroto.main.TabTestBase
import com.ixroto.main.fragment.AllDeviceListFragment
import com.ixroto.main.fragment.DeviceListFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.camera.CameraLanStandIn
import java.net.DatagramSocket

/**
 * Adding a camera as the app does it, against the cloud stand-in, the camera stand-in (P2P) and
 * the cameras' LAN stand-in: a new account logged in from the launcher, the add screen opened by
 * the device list's add button.
 */
abstract class AddTestBase : TabTestBase() {

    lateinit var lan: CameraLanStandIn
    lateinit var tabs: TabActivity
    lateinit var list: AllDeviceListFragment

    @Before
    fun lanStandIn() {
        lan = CameraLanStandIn.start(0)
        SearchDeviceByMulticast.IP = lan.address()
        SearchDeviceByMulticast.PORT = lan.port()
        SearchDeviceByUDP.PORT = DatagramSocket(0).use { it.localPort }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
    }

    @After
    fun stopStandIns() {
        camera.acceptAnyDid = true
        lan.close()
    }

    /**
     * From the launcher, a new account owning the cameras [owned] (did to name) logged in; on the
     * tab screen's device list, the add button: the choose-how screen.
     */
    fun openAddScreen(vararg owned: Pair<String, String>): BleAddDeviceActivity {
        val account = newAccount()
        registerOnServer(account, PWD)
        owned.forEach { (did, name) -> addCamera(account, name, did = did) }
        tabs = logInFromLauncher(account)
        list = tabs.deviceList()
        waitFor("the account's cameras listed") { list.getMyDevList().size == owned.size }
        tabs.supportFragmentManager.fragments.filterIsInstance<DeviceListFragment>().first()
            .binding.ivSmallAdd.performClick()
        return nextActivity(BleAddDeviceActivity::class.java)
    }

    /** The dids of the account's devices on the server. */
    fun serverDids(): List<String> = runBlocking {
        HttpClient.api.queryDevPage(mapOf("page" to "1", "pageSize" to "50", "tabType" to "0").json())
            .data.list.map { it.convertDeviceInfo().did }
    }

    /** Lays a list out so that its rows exist, and returns the row at this position. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The camera was bound: AddDeviceAfterActivity opened, Room, the server and the tab screen's device list hold it. */
    fun assertBound(did: String): AddDeviceAfterActivity {
        val after = nextActivity(AddDeviceAfterActivity::class.java)
        assertTrue(com.ixroto.base.data.database.RoomDataBase.getDeviceInfo(did) != null)
        assertTrue(serverDids().toString(), serverDids().contains(did))
        waitFor("$did on the device list") { list.getMyDevList().any { it.did == did } }
        return after
    }
}
