/*
 * Exercises the mine tab and its settings for a freshly logged-in account: the header with account
 * and device count, custom views' layout attributes, password change, account cancellation, app
 * updates and the help page. Screens are reached by tapping rows and following nextActivity.
 * settingsPage wraps the way to the settings screen, and shownDialogWith wraps the wait for one
 * particular dialog. Tests that set a latest app version on CloudServer reset it in finally, so
 * later tests are offered no update.
 */
package com.ixroto.mine

import com.ixroto.account.LoginActivity
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.userInfo
import com.ixroto.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ixroto.base.app.App
import com.ixroto.base.extra.createLocalFilePath
import com.ixroto.mine.fragment.SettingFragment
import com.beltevik.philips.iot.base.R as BASE_R
import org.robolectric.shadows.ShadowDialog
import stubs.cloud.CloudServer
import java.io.File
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
        // The header shows the account followed by a space and >.
        assertEquals("$account >", mine.binding.tvAccount.text.toString())
        // Only the leading number and space are checked, not the wording after them; the assertion
        // message shows the actual text on failure.
        assertTrue(mine.binding.tvCount.text.toString(), mine.binding.tvCount.text.startsWith("2 "))
    }

    @Test
    fun customViewsShowTheAttributesTheirLayoutsGive() {
        // The log-in page's password field (CustomEditView) shows its layout's hint, the album row (MenuItemView) its title.
        val login = launchToLogin()
        assertEquals(login.getString(com.beltevik.philips.iot.res.R.string.input_pwd), login.accountLoginFragment.binding.etInputPwd.edit.hint?.toString())
        logIn(newAccount())
        assertEquals("Album", mineTab().binding.mivAlbum.tvTitle.text.toString())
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
            // The repeat differs on purpose, so the first Sure must be refused with the
            // pwd_not_like toast.
            type(etInputNewPwd2.edit, "new54321")
            waitFor("input") { btnSure.isEnabled }
            btnSure.performClick()
            assertEquals(reset.getString(com.beltevik.philips.iot.res.R.string.pwd_not_like), ShadowToast.getTextOfLatestToast())
            // Correcting only the repeat field is enough for the second Sure to go through.
            type(etInputNewPwd2.edit, "new12345")
            waitFor("input") { btnSure.isEnabled }
            btnSure.performClick()
        }
        waitFor("change") { reset.isFinishing }
        // After the change, the old password must no longer log in.
        assertLoginRefused(account, PWD)
        // The stored login knows a password now, so the next change asks for the old one.
        assertTrue(userInfo.pwd.isNotEmpty())
        // The next log in from the app's start takes the new password.
        freshInstall()
        // logInFromLauncher returns only once TabActivity has started, so reaching it shows the
        // new password is accepted.
        logInFromLauncher(account, "new12345")
    }

    @Test
    fun cancellingTheAccountLogsOutAndTheServerRefusesTheOldLogIn() {
        val account = newAccount()
        logIn(account)
        mineTab().binding.mivSetting.performClick()
        val settings = nextActivity(SettingActivity::class.java)
        waitFor("settings") { settings.getCurrentVisibleFragment() != null }
        (settings.getCurrentVisibleFragment() as com.ixroto.mine.fragment.SettingFragment).binding.mivSettingLogout.performClick()
        // The confirm dialog must be answered before the app returns to the login screen.
        nextActivity(LogoutActivity::class.java).binding.btnLogout.performClick()
        confirm()
        nextActivity(LoginActivity::class.java)
        assertEquals("", SharedPreferencesUtil.getString("token"))
        assertLoginRefused(account, PWD)
    }

    /**
     * Opens settings from the mine tab and returns only once SettingFragment is the visible
     * fragment.
     */
    private fun settingsPage(): SettingFragment {
        mineTab().binding.mivSetting.performClick()
        val settings = nextActivity(SettingActivity::class.java)
        waitFor("settings") { settings.getCurrentVisibleFragment() is SettingFragment }
        return settings.getCurrentVisibleFragment() as SettingFragment
    }

    /**
     * Waits until the newest dialog is showing and has a shown view with this id. The update flow
     * shows more than one dialog, and the id tells them apart.
     */
    private fun shownDialogWith(id: Int): Dialog {
        waitFor("dialog") { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(id)?.isShown == true } == true }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun anOptionalUpdateDownloadsTheApkAndHandsItToTheInstaller() {
        // A non-forced offer with a version number high enough to count as newer, and the note the
        // dialog must show.
        CloudServer.setLatestApp("99.0.0", "Faster live view", false)
        try {
            logIn(newAccount())
            settingsPage().binding.mivSettingVersion.performClick()
            val offer = shownDialogWith(BASE_R.id.btn_update)
            assertEquals("Faster live view", offer.findViewById<TextView>(BASE_R.id.tv_tip).text.toString())
            // Cancel is shown because the update is not forced.
            assertTrue(offer.findViewById<View>(BASE_R.id.tv_cancel).isShown)
            offer.findViewById<View>(BASE_R.id.btn_update).performClick()

            shownDialogWith(BASE_R.id.btn_state).findViewById<View>(BASE_R.id.btn_state).performClick()
            var install: Intent? = null
            waitFor("installer") {
                // nextStartedActivity removes the intent it returns, so each poll moves past one
                // started activity until the ACTION_VIEW one arrives.
                install = shadowOf(App.app).nextStartedActivity
                install?.action == Intent.ACTION_VIEW
            }
            // The installer intent carries the APK MIME type. The downloaded file in the down
            // folder must start with P, as a ZIP-based APK does.
            assertEquals("application/vnd.android.package-archive", install!!.type)
            val apk = File(createLocalFilePath("app-99.0.0.apk", "down", false))
            assertEquals('P'.code.toByte(), apk.readBytes()[0])
        } finally {
            // Reset even on failure, so later tests see no newer version.
            CloudServer.setLatestApp(null, "", false)
        }
    }

    @Test
    fun theVersionRowSaysUpToDateAndAForcedUpdateOffersNoSkip() {
        logIn(newAccount())
        val page = settingsPage()
        page.binding.mivSettingVersion.performClick()
        // With no newer version on the server, the version row only shows the up-to-date toast.
        waitFor("up to date") { ShadowToast.getTextOfLatestToast() == page.getString(com.beltevik.philips.iot.res.R.string.app_version_is_new) }

        CloudServer.setLatestApp("99.0.0", "Required", true)
        try {
            page.binding.mivSettingVersion.performClick()
            val offer = shownDialogWith(BASE_R.id.btn_update)
            // A forced update hides Cancel, leaving no way to skip it.
            assertFalse(offer.findViewById<View>(BASE_R.id.tv_cancel).isShown)
        } finally {
            CloudServer.setLatestApp(null, "", false)
        }
    }

    @Test
    fun helpRowOpensTheWebPageOnItsUrl() {
        logIn(newAccount())
        mineTab().binding.mivHelp.performClick()
        val web = nextActivity(WebActivity::class.java)
        // The help URL must carry the current token as the tk query parameter, and the web page
        // hides its own title bar.
        val url = shadowOf(web.webView).lastLoadedUrl
        assertTrue(url, url.contains("/support/?tk=${SharedPreferencesUtil.getString("token")}"))
        assertFalse(web.binding.title.root.isShown)
    }
}
