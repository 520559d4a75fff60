package com.ixroto.mine

import android.os.Looper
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
        val registerCode = CloudServer.verifyCode(old)
        verify.binding.tvGetCode.performClick()
        waitFor("code to the old e-mail") { CloudServer.verifyCode(old) != registerCode }
        type(verify.binding.etInputCode, CloudServer.verifyCode(old))
        verify.binding.btnNext.performClick()

        val bind = nextActivity(BindEmailActivity::class.java)
        val new = newAccount()
        type(bind.binding.etInputEmail, new)
        bind.binding.tvGetCode.performClick()
        waitFor("code to the new e-mail") { CloudServer.verifyCode(new) != null }
        type(bind.binding.etInputCode, CloudServer.verifyCode(new))
        bind.binding.btnNext.performClick()
        waitFor("bind") { bind.isFinishing }

        assertEquals(new, userInfo.email)
        mineTab().binding.rlAccountLayout.performClick()
        val info = nextActivity(AccountInfoActivity::class.java)
        assertEquals(new, info.binding.mivEmail.tvArrow.text.toString())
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        confirm()
        assertEquals("TH", spCountry)
        assertTrue(language.isFinishing)
        // The app starts again on the tab screen, in the new language.
        val restarted = nextActivity(TabActivity::class.java)
        assertEquals("th", restarted.resources.configuration.locales[0].language)
        spCountry = ""
    }

    @Test
    fun sharingADeviceByAccountPutsItInTheOtherAccountsSharedList() {
        val friend = newAccount()
        registerOnServer(friend, PWD)
        logIn(newAccount())
        val did = "HAPTEST${System.nanoTime() % 1000000}"
        runBlocking {
            HttpClient.api.addDevice(
                mapOf("did" to AesUtil.encrypt(did, KEY), "devName" to "Door", "devType" to "1",
                    "pwd" to AesUtil.encrypt("123", KEY), "isCsto" to "0").json()
            )
        }.let { assertEquals(it.msg, "200", it.code) }

        mineTab().binding.mivShare.performClick()
        val select = nextActivity(SelectDeviceActivity::class.java)
        val myDevices = select.supportFragmentManager.fragments.first { it.isVisible }.view!!
            .findViewById<RecyclerView>(com.beltevik.philips.iot.mine.R.id.rv_list)
        waitFor("my devices") { myDevices.findViewHolderForAdapterPosition(0) != null }
        myDevices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val share = nextActivity(ShareDeviceActivity::class.java)
        (share.getCurrentVisibleFragment() as ShareDeviceMenuFragment).binding.rlNumber.performClick()
        waitFor("share by account") { share.getCurrentVisibleFragment() is NumberShareDeviceFragment }
        val byAccount = share.getCurrentVisibleFragment() as NumberShareDeviceFragment
        type(byAccount.binding.etInput.edit, friend)
        byAccount.binding.btnNext.performClick()
        waitFor("share") { share.getCurrentVisibleFragment() is ShareDeviceMenuFragment }

        val session = runBlocking {
            HttpClient.api.login(mapOf("account" to friend, "pwd" to AesUtil.encrypt(PWD, KEY)).json())
        }.data!!
        SharedPreferencesUtil.putString("token", session.tk)
        val shared = runBlocking {
            HttpClient.api.queryDevPage(mapOf("page" to "1", "pageSize" to "20", "tabType" to "2").json())
        }
        assertTrue(shared.data!!.list.any { it.did == did || AesUtil.decrypt(it.did, KEY) == did })
    }

    private companion object {
        const val KEY = "YOUR_AES_KEY_16B"
    }
}
