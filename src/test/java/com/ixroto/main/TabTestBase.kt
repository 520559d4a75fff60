package com.ixroto.main

import com.ixroto.account.AccountTestBase
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.AesUtil
import com.ixroto.main.fragment.AllDeviceListFragment
import com.ixroto.main.fragment.DeviceListFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import ppcs.sdk.P2pSDK
import stubs.camera.CameraStandIn

/**
 * The tab screen reached from the launcher by logging in, with cameras owned on the cloud
 * stand-in and answering in the camera stand-in.
 */
abstract class TabTestBase : AccountTestBase() {

    companion object {
        const val PWD = "abc12345"
        private const val KEY = "YOUR_AES_KEY_16B"
        val camera: CameraStandIn by lazy { CameraStandIn.start(0) }
        private var serial = (System.nanoTime() / 1000 % 900_000).toInt()
    }

    @Before
    fun pointCamera() {
        camera.pointPpcsHere()
    }

    /** The app's camera sessions end with the test, as with the app's process (P2pSDK lives for the whole run). */
    @After
    fun disconnectCameras() {
        P2pSDK.getInstance().disConnectAll()
    }

    /** The shared host's wait: the main looper run, its clock kept with real time, 20 s at most. */
    fun until(what: String, condition: () -> Boolean) = waitFor(what, condition)

    /** A camera of this name (and device type) bound to the account through the app's Api; returns its did. */
    fun addCamera(
        account: String, name: String, devType: String = "1",
        did: String = "TEST-%06d-ABCDE".format(serial++ % 1_000_000)
    ): String = runBlocking {
        camera.addDevice(did, "pw123")
        val login = HttpClient.api.login(mapOf("account" to account, "pwd" to AesUtil.encrypt(PWD, KEY)).json())
        SharedPreferencesUtil.putString("token", login.data.tk)
        val added = HttpClient.api.addDevice(
            mapOf(
                "did" to AesUtil.encrypt(did, KEY), "devName" to name, "devType" to devType,
                "pwd" to AesUtil.encrypt("pw123", KEY), "isCsto" to "0"
            ).json()
        )
        check(added.code == "200") { added.msg }
        SharedPreferencesUtil.putString("token", "")
        did
    }

    /** A new account owning cameras of these names (and device type; onServer is given each did before the log-in), logged in from the launcher: the tab screen. */
    fun logInWithCameras(vararg names: String, devType: String = "1", onServer: (String) -> Unit = {}): TabActivity {
        val account = newAccount()
        registerOnServer(account, PWD)
        names.forEach { onServer(addCamera(account, it, devType)) }
        return logInFromLauncher(account)
    }

    /** The account logged in from the launcher, as a user types it: the tab screen. */
    fun logInFromLauncher(account: String, pwd: String = PWD): TabActivity {
        val login = launchToLogin()
        with(login.accountLoginFragment.binding) {
            etInputAccount.edit.setText(account)
            etInputPwd.edit.setText(pwd)
            cbAgree.isChecked = true
            btnLogin.performClick()
        }
        return nextActivity(TabActivity::class.java)
    }

    fun TabActivity.deviceList(): AllDeviceListFragment {
        until("device list page") { supportFragmentManager.fragments.any { it is DeviceListFragment } }
        val page = supportFragmentManager.fragments.filterIsInstance<DeviceListFragment>().first()
        until("device list") { page.childFragmentManager.fragments.any { it is AllDeviceListFragment } }
        return page.childFragmentManager.fragments.filterIsInstance<AllDeviceListFragment>().first()
    }
}
