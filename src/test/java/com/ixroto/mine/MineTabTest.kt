package com.ixroto.mine

import com.ixroto.account.LoginActivity
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.userInfo
import com.ixroto.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MineTabTest : MineTestBase() {

    @Test
    fun headerShowsTheLoggedInAccountAndTheDeviceCount() {
        val account = newAccount()
        logIn(account, PWD, "Garden", "Hall")
        // The device list counts the server's cameras; the mine tab shows the count when tapped.
        waitFor("device count") { SharedPreferencesUtil.getInt("device_all_count") == 2 }
        val mine = mineTab()
        assertEquals("$account >", mine.binding.tvAccount.text.toString())
        assertTrue(mine.binding.tvCount.text.toString(), mine.binding.tvCount.text.startsWith("2 "))
    }

    @Test
    fun passwordChangeLetsTheNextLogInUseTheNewPassword() {
        val account = newAccount()
        logIn(account)
        mineTab().binding.rlAccountLayout.performClick()
        nextActivity(AccountInfoActivity::class.java).binding.mivResetPwd.performClick()
        val reset = nextActivity(ResetPwdActivity::class.java)
        with(reset.binding) {
            // Typed one field after the other, as a user does.
            type(etInputOldPwd.edit, PWD)
            type(etInputNewPwd.edit, "new12345")
            type(etInputNewPwd2.edit, "new54321")
            waitFor("input") { btnSure.isEnabled }
            btnSure.performClick()
            assertEquals(reset.getString(com.beltevik.philips.iot.res.R.string.pwd_not_like), ShadowToast.getTextOfLatestToast())
            type(etInputNewPwd2.edit, "new12345")
            waitFor("input") { btnSure.isEnabled }
            btnSure.performClick()
        }
        waitFor("change") { reset.isFinishing }
        assertLoginRefused(account, PWD)
        assertEquals("200", serverLogin(account, "new12345"))
        // The stored login knows a password now, so the next change asks for the old one.
        assertTrue(userInfo.pwd.isNotEmpty())
    }

    @Test
    fun cancellingTheAccountLogsOutAndTheServerRefusesTheOldLogIn() {
        val account = newAccount()
        logIn(account)
        mineTab().binding.mivSetting.performClick()
        val settings = nextActivity(SettingActivity::class.java)
        waitFor("settings") { settings.getCurrentVisibleFragment() != null }
        (settings.getCurrentVisibleFragment() as com.ixroto.mine.fragment.SettingFragment).binding.mivSettingLogout.performClick()
        nextActivity(LogoutActivity::class.java).binding.btnLogout.performClick()
        confirm()
        nextActivity(LoginActivity::class.java)
        assertEquals("", SharedPreferencesUtil.getString("token"))
        assertLoginRefused(account, PWD)
    }

    @Test
    fun helpRowOpensTheWebPageOnItsUrl() {
        logIn(newAccount())
        mineTab().binding.mivHelp.performClick()
        val web = nextActivity(WebActivity::class.java)
        val url = shadowOf(web.webView).lastLoadedUrl
        assertTrue(url, url.contains("/support/?tk=${SharedPreferencesUtil.getString("token")}"))
        assertFalse(web.binding.title.root.isShown)
    }
}
