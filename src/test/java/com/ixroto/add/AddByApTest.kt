package com.ixroto.add

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import com.ixroto.add.fragment.SwitchWifiFragment
import com.ixroto.base.data.sp.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

class AddByApTest : AddTestBase() {

    /**
     * Choose AP, hint, Wi-Fi input (the password kept under the SSID), the phone joins the
     * camera's HAP- hotspot, the camera is told the home Wi-Fi, rejoins it and is bound.
     */
    @Test
    fun apCameraIsToldTheHomeWifiAndBound() {
        val did = "MATE-555555-APCAM"
        openAddScreen().binding.tvApAdd.performClick()
        val ap = nextActivity(ApAddActivity::class.java)
        ap.addDeviceHintFragment.binding.btnHear.performClick()
        waitFor("Wi-Fi input") { ap.wifiInfoInputFragment.viewBingIsInit() }
        with(ap.wifiInfoInputFragment.binding) {
            etInputSsid.edit.setText("HomeWiFi")
            etInputPwd.edit.setText("home1234")
            btnNext.performClick()
        }
        assertEquals("home1234", SharedPreferencesUtil.getString("HomeWiFi"))
        waitFor("hotspot page") { ap.getCurrentVisibleFragment() is SwitchWifiFragment }

        // The phone joins the camera's hotspot.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = ShadowNetwork.newInstance(7)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).setTransportInfo(WifiInfo.Builder().setSsid("HAP-$did".toByteArray()).build())
        shadowOf(cm).setNetworkCapabilities(network, caps)
        shadowOf(cm).networkCallbacks.toList().forEach { it.onAvailable(network) }
        val page = ap.switchWifiFragment
        waitFor("hotspot seen") { page.apSsid == "HAP-$did" }
        page.binding.btnNext.performClick()

        nextActivity(AddDeviceActivity::class.java)
        waitFor("Wi-Fi told to the camera") { camera.device(did)?.wifiPwd == "home1234" }
        assertEquals("HomeWiFi", camera.device(did).wifiSsid)
        // The camera leaves its hotspot for the home Wi-Fi: the link drops, the app logs in again there.
        assertBound(did)
    }
}
