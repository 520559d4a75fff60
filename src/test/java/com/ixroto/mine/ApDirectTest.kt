/*
 * Checks the direct hotspot path. With the phone's Wi-Fi reported as a camera's HAP- network, Next
 * on the hint page connects that camera, and it appears in the device list with the type its
 * replies give.
 */
package com.ixroto.mine

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import com.ixroto.mine.fragment.ApDirectHintFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

class ApDirectTest : MineTestBase() {

    /**
     * The phone on a camera's HAP- hotspot: Next connects that camera directly, its login, devinfo
     * and device-type replies give the type, and the device list shows it.
     */
    @Test
    fun aHapHotspotConnectsTheCameraDirectlyWithTheTypeFromItsReplies() {
        logIn(newAccount())
        val did = "APDIR-%06d-ABCDE".format(System.nanoTime() / 1000 % 1_000_000)
        // The camera answers with device type 5, which the list must show in the two-digit form
        // 05.
        camera.addDevice(did, "123").deviceType = 5
        mineTab().binding.mivApDirect.performClick()
        val ap = nextActivity(ApDirectActivity::class.java)
        val page = ap.supportFragmentManager.fragments.filterIsInstance<ApDirectHintFragment>().single()

        // The phone joins the camera's hotspot.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = ShadowNetwork.newInstance(7)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // HAP- followed by the did is the SSID the hint page must report as apSsid once it sees
        // the network.
        shadowOf(caps).setTransportInfo(WifiInfo.Builder().setSsid("HAP-$did".toByteArray()).build())
        shadowOf(cm).setNetworkCapabilities(network, caps)
        // The callbacks are called on a copy of the list, so one that registers or unregisters
        // during onAvailable does not change the list being walked.
        shadowOf(cm).networkCallbacks.toList().forEach { it.onAvailable(network) }
        waitFor("hotspot seen") { page.apSsid == "HAP-$did" }
        page.binding.btnNext.performClick()

        waitFor("connected") { ap.isFinishing }
        val listed = tabs.deviceList().getMyDevList().first()
        assertEquals(did, listed.did)
        assertEquals("05", listed.devType)
    }
}
