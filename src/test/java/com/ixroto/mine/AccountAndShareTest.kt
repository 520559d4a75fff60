/*
 * Drives account and sharing flows from the mine tab as a user would: changing the e-mail, binding
 * a first phone, switching language, sharing a device by account, logging out, and changing a
 * shared user's level. Each test logs a fresh account in through the base class and taps through
 * the screens with nextActivity. Verification codes are read straight from CloudServer. Where the
 * result lives on the server, the test calls HttpClient.api itself with the token held in
 * SharedPreferencesUtil. Dids and passwords are encrypted with the class's KEY, the same way the
 * app encodes them.
 */
package com.ixroto.mine

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.ixroto.account.AccountModifyActivity
import com.ixroto.account.LoginActivity
import com.ixroto.account.fragment.AccountModifyFragment
import com.beltevik.philips.iot.mine.R as MINE_R
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.json
import com.ixroto.base.extra.spCountry
import com.ixroto.base.extra.userInfo
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.AesUtil
import com.ixroto.main.TabActivity
import com.ixroto.mine.fragment.NumberShareDeviceFragment
import com.ixroto.mine.fragment.SettingFragment
import com.ixroto.mine.fragment.ShareDeviceMenuFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import host.Host
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.cloud.CloudServer
import java.time.Duration

class AccountAndShareTest : MineTestBase() {

    @Test
    fun changingTheEmailWithTheLoggedCodesShowsItOnAccountInfo() {
        val old = newAccount()
        logIn(old)
        mineTab().binding.rlAccountLayout.performClick()
        nextActivity(AccountInfoActivity::class.java).binding.mivEmail.performClick()

        val verify = nextActivity(ResetVerifyCodeActivity::class.java)
        // The old account already has a code from its registration. Keeping it lets the wait below
        // notice when tapping Get code replaces it.
        val registerCode = CloudServer.verifyCode(old)
        verify.binding.tvGetCode.performClick()
        waitFor("code to the old e-mail") { CloudServer.verifyCode(old) != registerCode }
        type(verify.binding.etInputCode, CloudServer.verifyCode(old))
        verify.binding.btnNext.performClick()

        val bind = nextActivity(BindEmailActivity::class.java)
        val new = newAccount()
        type(bind.binding.etInputEmail, new)
        bind.binding.tvGetCode.performClick()
        // The new address has never been sent a code, so any non-null value means the send went
        // through.
        waitFor("code to the new e-mail") { CloudServer.verifyCode(new) != null }
        type(bind.binding.etInputCode, CloudServer.verifyCode(new))
        bind.binding.btnNext.performClick()
        // The bind screen finishing marks the server's acceptance; only then are the stored user
        // and a freshly opened account info page checked.
        waitFor("bind") { bind.isFinishing }

        assertEquals(new, userInfo.email)
        mineTab().binding.rlAccountLayout.performClick()
        val info = nextActivity(AccountInfoActivity::class.java)
        assertEquals(new, info.binding.mivEmail.tvArrow.text.toString())
    }

    @Test
    fun bindingAFirstPhoneWithTheLoggedCodeShowsItOnAccountInfo() {
        logIn(newAccount())
        mineTab().binding.rlAccountLayout.performClick()
        nextActivity(AccountInfoActivity::class.java).binding.mivPhone.performClick()
        val modify = nextActivity(AccountModifyActivity::class.java)
        val page = modify.supportFragmentManager.fragments.filterIsInstance<AccountModifyFragment>().single()
        // A ten-digit number starting with 555, made unique from the clock. For 1234567890
        // microseconds, the remainder modulo 10_000_000 is 4567890; padded to seven digits, that
        // gives 5554567890.
        val phone = "555" + (System.nanoTime() / 1000 % 10_000_000).toString().padStart(7, '0')
        type(page.binding.etInputAccount.edit, phone)
        page.binding.tvSendCheckCode.performClick()
        waitFor("code to the phone") { CloudServer.verifyCode(phone) != null }
        type(page.binding.etInputCheckCode.edit, CloudServer.verifyCode(phone))
        // Next is clicked only after the wait sees it enabled following both inputs.
        waitFor("input") { page.binding.btnNext.isEnabled }
        page.binding.btnNext.performClick()
        waitFor("bind") { modify.isFinishing }

        assertEquals(phone, userInfo.phone)
        mineTab().binding.rlAccountLayout.performClick()
        assertEquals(phone, nextActivity(AccountInfoActivity::class.java).binding.mivPhone.tvArrow.text.toString())
    }

    @Test
    fun choosingALanguageRestartsIntoTheTabsInThatLanguage() {
        logIn(newAccount())
        mineTab().binding.mivSetting.performClick()
        val settings = nextActivity(SettingActivity::class.java)
        (settings.getCurrentVisibleFragment() as SettingFragment).binding.mivSettingLanguage.performClick()
        val language = nextActivity(LanguageSettingActivity::class.java)
        val list = language.binding.languageList
        // The third entry (Thai) is not the current language.
        waitFor("language list") { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Advances the main looper's clock by 400 ms, so work posted with a delay after the tap
        // runs before confirm() looks for the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        confirm()
        // The choice is stored as the upper-case country code, while the restarted activity's
        // locale reports the lower-case language.
        assertEquals("TH", spCountry)
        assertTrue(language.isFinishing)
        // The app starts again on the tab screen, in the new language.
        val restarted = nextActivity(TabActivity::class.java)
        assertEquals("th", restarted.resources.configuration.locales[0].language)
        // spCountry is shared app state; clearing it keeps the Thai choice from carrying over into
        // later tests.
        spCountry = ""
    }

    @Test
    fun sharingADeviceByAccountPutsItInTheOtherAccountsSharedList() {
        val friend = newAccount()
        registerOnServer(friend, PWD)
        logIn(newAccount())
        // Built from the clock so each run registers a different device. The suffix has up to six
        // digits and is not padded, e.g. HAPTEST123456 or HAPTEST42.
        val did = "HAPTEST${System.nanoTime() % 1000000}"
        runBlocking {
            // The device is added through the Api with the logged-in owner's token, not through
            // the UI, so the share flow has something to pick. The assertion prints the server's
            // message when the code is not 200.
            HttpClient.api.addDevice(
                mapOf("did" to AesUtil.encrypt(did, KEY), "devName" to "Door", "devType" to "1",
                    "pwd" to AesUtil.encrypt("123", KEY), "isCsto" to "0").json()
            )
        }.let { assertEquals(it.msg, "200", it.code) }

        mineTab().binding.mivShare.performClick()
        val select = nextActivity(SelectDeviceActivity::class.java)
        val myDevices = select.supportFragmentManager.fragments.first { it.isVisible }.view!!
            .findViewById<RecyclerView>(com.beltevik.philips.iot.mine.R.id.rv_list)
        // The row (not the empty view) once the share counts have redrawn the list.
        waitFor("my devices") {
            myDevices.findViewHolderForAdapterPosition(0)?.itemView
                ?.findViewById<android.widget.TextView>(com.beltevik.philips.iot.mine.R.id.tv_tip)?.text?.isNotEmpty() == true
        }
        myDevices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        var share = nextActivity(ShareDeviceActivity::class.java)
        (share.getCurrentVisibleFragment() as ShareDeviceMenuFragment).binding.rlNumber.performClick()
        waitFor("share by account") { share.getCurrentVisibleFragment() is NumberShareDeviceFragment }
        val byAccount = share.getCurrentVisibleFragment() as NumberShareDeviceFragment
        type(byAccount.binding.etInput.edit, friend)
        byAccount.binding.btnNext.performClick()
        waitFor("share") { share.getCurrentVisibleFragment() is ShareDeviceMenuFragment }
        // The system creates the page again (a turn of the phone): it comes back on its menu.
        share = Host.recreate(share) as ShareDeviceActivity
        // After recreation, the last fragment in the manager must be the menu, and visible, rather
        // than the account page that was open before.
        waitFor("menu again") { share.supportFragmentManager.fragments.last().let { it is ShareDeviceMenuFragment && it.isVisible } }

        // To check the receiving side, the test logs in as the friend over the Api and puts that
        // token in place, so queryDevPage answers for the friend.
        val session = runBlocking {
            HttpClient.api.login(mapOf("account" to friend, "pwd" to AesUtil.encrypt(PWD, KEY)).json())
        }.data!!
        SharedPreferencesUtil.putString("token", session.tk)
        val shared = runBlocking {
            // Reads the first page of twenty with tabType 2, the list the assertion below searches
            // for the shared device.
            HttpClient.api.queryDevPage(mapOf("page" to "1", "pageSize" to "20", "tabType" to "2").json())
        }
        // The did may come back plain or encrypted with KEY, so either form counts as a match.
        assertTrue(shared.data!!.list.any { it.did == did || AesUtil.decrypt(it.did, KEY) == did })
    }

    @Test
    fun loggingOutFromAccountInfoEndsTheSessionAndTheNextStartAsksToLogIn() {
        logIn(newAccount())
        // Kept before logging out, so the server can be asked afterwards whether it still accepts
        // this token.
        val token = SharedPreferencesUtil.getString("token")
        mineTab().binding.rlAccountLayout.performClick()
        nextActivity(AccountInfoActivity::class.java).binding.btnLoginOut.performClick()
        confirm()
        nextActivity(LoginActivity::class.java)
        // Logout leaves both the stored login and the token as empty strings.
        assertEquals("", SharedPreferencesUtil.getString("login"))
        assertEquals("", SharedPreferencesUtil.getString("token"))
        // What the app reads of the user now is empty, not missing.
        assertEquals("", userInfo.uid)
        // The next start from the launcher asks for a log in again.
        launchToLogin()
        // The server has dropped the old session.
        SharedPreferencesUtil.putString("token", token)
        // The query runs with the old token restored. The token is emptied again before the
        // assertion, so a failure still leaves no session behind for later tests.
        val answer = runBlocking { HttpClient.api.queryDevPage(mapOf("page" to "1", "pageSize" to "20", "tabType" to "0").json()) }
        SharedPreferencesUtil.putString("token", "")
        // Any code other than 200 counts as the server refusing the dropped session.
        assertTrue(answer.code != "200")
    }

    @Test
    fun theOwnerChangesASharedUsersLevelAndRemovesThem() {
        val friend = newAccount()
        registerOnServer(friend, PWD)
        logIn(newAccount(), PWD, "Door")
        // dids is read as holding the cameras the base class's logIn added; single() fails unless
        // there is exactly one, the one named Door.
        val did = dids.single()
        // A lambda, so each call builds a new map with the encrypted did, which the calls then
        // extend with their own fields.
        val body = { mapOf("did" to AesUtil.encrypt(did, KEY)) }
        // The share is set up over the Api with level 1, so the UI part of the test starts from
        // one shared user.
        runBlocking { HttpClient.api.addShareUser((body() + mapOf("toAccount" to friend, "auth" to "1")).json()) }
            .let { assertEquals(it.msg, "200", it.code) }
        // Asks the server on every call, which is what lets the waits below poll it.
        val serverUsers = { runBlocking { HttpClient.api.queryShareUserList(body().json()) }.data!! }

        mineTab().binding.mivShare.performClick()
        val select = nextActivity(SelectDeviceActivity::class.java)
        val myDevices = select.supportFragmentManager.fragments.first { it.isVisible }.view!!
            .findViewById<RecyclerView>(MINE_R.id.rv_list)
        // The row tells the share count once the server has given it.
        val sharedOnce = String.format(select.getString(com.beltevik.philips.iot.res.R.string.dev_share_count), 1)
        waitFor("my devices") {
            myDevices.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(MINE_R.id.tv_tip)?.text?.toString() == sharedOnce
        }
        myDevices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val share = nextActivity(ShareDeviceActivity::class.java)
        val menu = share.getCurrentVisibleFragment() as ShareDeviceMenuFragment
        val users = menu.binding.rlUserList
        // Both the adapter's data and a bound view holder are needed before the row can be
        // clicked.
        waitFor("the shared user") { menu.adapter.data.size == 1 && users.findViewHolderForAdapterPosition(0) != null }

        // The row opens the level dialog: view and playback.
        users.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("level dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(MINE_R.id.rb_all)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<RadioButton>(MINE_R.id.rb_all).performClick()
        confirm()
        // Choosing rb_all and confirming moves the level from 1 to 2, checked first on the server,
        // then in the menu's adapter.
        waitFor("level on the server") { serverUsers().single().auth == "2" }
        waitFor("level in the row") { menu.adapter.data.single().auth == "2" }

        // The row's delete, confirmed: the server no longer lists the user.
        users.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(MINE_R.id.iv_del).performClick()
        confirm()
        waitFor("removed in the list") { menu.adapter.data.isEmpty() }
        // Once the list is empty, the server is asked directly, so the removal is known to have
        // reached it.
        assertTrue(serverUsers().isEmpty())
    }

    /**
     * Encrypts dids and passwords in this class's own Api calls and decrypts dids read back from
     * the server.
     */
    private companion object {
        const val KEY = "YOUR_AES_KEY_16B"
    }
}
