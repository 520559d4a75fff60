package com.ixroto.mine

import android.widget.TextView
import com.ixroto.account.AccountTestBase
import com.ixroto.base.dialog.ConfirmDialog
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.AesUtil
import com.ixroto.mine.fragment.MineFragment
import com.beltevik.philips.iot.base.R as BASE_R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * From the launcher through the app's log in to the mine tab, against the cloud stand-in.
 * The tab screen (com.ixroto.main.TabActivity) is not in this branch's build yet, so the mine tab
 * is shown by the mine package's own host, DebugActivity.
 */
abstract class MineTestBase : AccountTestBase() {

    /** Registers account on the server and logs in through the launcher and the login page. */
    fun logIn(account: String, pwd: String = PWD) {
        registerOnServer(account, pwd)
        val login = launchToLogin()
        with(login.accountLoginFragment.binding) {
            etInputAccount.edit.setText(account)
            etInputPwd.edit.setText(pwd)
            cbAgree.isChecked = true
            btnLogin.performClick()
        }
        waitFor("login") { login.isFinishing }
    }

    fun mineTab(): MineFragment {
        val host = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        waitFor("mine tab") { host.mineFragment.isResumed }
        return host.mineFragment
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

    companion object {
        const val PWD = "abc12345"
    }
}
