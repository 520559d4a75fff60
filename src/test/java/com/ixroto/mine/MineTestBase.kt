package com.ixroto.mine

import android.os.Looper
import android.widget.TextView
import com.ixroto.base.dialog.ConfirmDialog
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.AesUtil
import com.ixroto.main.TabActivity
import com.ixroto.main.TabTestBase
import com.ixroto.mine.fragment.MineFragment
import com.beltevik.philips.iot.base.R as BASE_R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * From the launcher through the app's log in to the tab screen, and its mine tab tapped as a user
 * taps it, against the cloud stand-in.
 */
abstract class MineTestBase : TabTestBase() {

    lateinit var tabs: TabActivity

    /** The dids of the cameras that the last logIn bound. */
    var dids: List<String> = emptyList()

    /** Registers account on the server (owning cameras of these names) and logs in through the launcher and the login page: the tab screen. */
    fun logIn(account: String, pwd: String = PWD, vararg cameras: String): TabActivity {
        registerOnServer(account, pwd)
        dids = cameras.map { addCamera(account, it) }
        tabs = logInFromLauncher(account, pwd)
        return tabs
    }

    /** The mine tab, tapped on the tab screen. */
    fun mineTab(): MineFragment {
        tabs.binding.rbMine.performClick()
        waitFor("mine tab") { (tabs.getCurrentVisibleFragment() as? MineFragment)?.isResumed == true }
        return tabs.getCurrentVisibleFragment() as MineFragment
    }

    /** Types text into a field and lets the screen react before the next one. */
    fun type(field: android.widget.EditText, text: String) {
        field.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the sure button of the confirm dialog on screen. */
    fun confirm() {
        waitFor("confirm dialog") { (ShadowDialog.getLatestDialog() as? ConfirmDialog)?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(BASE_R.id.tv_sure).performClick()
    }

    /** The server's answer to a log in with this password. */
    fun serverLogin(account: String, pwd: String): String = runBlocking {
        HttpClient.api.login(mapOf("account" to account, "pwd" to AesUtil.encrypt(pwd, "YOUR_AES_KEY_16B")).json()).code
    }

    fun assertLoginRefused(account: String, pwd: String) = assertTrue(serverLogin(account, pwd) != "200")
}
