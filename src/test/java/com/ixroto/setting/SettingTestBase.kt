package com.ixroto.setting

import host.Host
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixroto.main.TabActivity
import com.ixroto.main.TabTestBase
import com.ixroto.main.adapter.DeviceListAdapter
import com.ixroto.main.fragment.AllDeviceListFragment
import com.ixroto.setting.fragment.DeviceSettingFragment
import com.ixroto.setting.viewmode.SettingViewMode
import com.beltevik.philips.iot.base.R as BASE_R
import com.beltevik.philips.iot.res.R as RES_R
import org.junit.After
import org.robolectric.Shadows.shadowOf
import ppcs.sdk.P2pSDK
import stubs.camera.CameraStandIn

/**
 * A new account with one camera ("Porch") bound on the cloud stand-in and answering on the camera
 * stand-in, logged in from the launcher; the settings page opened from the tab screen's device
 * list by the camera row's settings button, as a user opens it.
 */
abstract class SettingTestBase : TabTestBase() {

    lateinit var did: String
    lateinit var cam: CameraStandIn.DeviceState
    lateinit var tabs: TabActivity
    lateinit var list: AllDeviceListFragment

    /** devType "1": a mains-powered Wi-Fi camera with no screen. */
    open val devType = "1"

    @After
    fun closeLinks() {
        P2pSDK.getInstance().disConnectAll()
    }

    /** The camera's row on the tab screen's device list, laid out as on a screen. */
    fun row(): DeviceListAdapter.DeviceViewHolder {
        val position = list.getMyDevList().indexOfFirst { it.did == did }
        return Host.phoneRow(list.binding.lmrList, position) as DeviceListAdapter.DeviceViewHolder
    }

    /**
     * From the launcher: logs in, waits for the camera on the device list, taps its settings
     * button, and waits until the settings home shows the camera online. [camera] readies the
     * camera before the app first reaches it.
     */
    fun openSettings(camera: CameraStandIn.DeviceState.() -> Unit = {}): DeviceSettingActivity {
        val account = newAccount()
        registerOnServer(account, PWD)
        did = addCamera(account, "Porch", devType)
        cam = TabTestBase.camera.device(did).apply(camera)
        tabs = logInFromLauncher(account)
        list = tabs.deviceList()
        waitFor("the camera on the list") { list.getMyDevList().any { it.did == did } }
        row().binding.ivSetting.performClick()
        val activity = nextActivity(DeviceSettingActivity::class.java)
        val home = activity.current() as DeviceSettingFragment
        waitFor("camera online") { home.binding.tvState.text.toString() == activity.getString(RES_R.string.online) }
        return activity
    }

    /** The title bar's back button, as a user taps it. */
    fun DeviceSettingActivity.goBack() {
        findViewById<View>(BASE_R.id.iv_back).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The page now shown, once the pending fragment transaction has run. */
    fun DeviceSettingActivity.current(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return getCurrentVisibleFragment()!!
    }

    fun viewMode(activity: DeviceSettingActivity) = ViewModelProvider(activity)[SettingViewMode::class.java]
}
