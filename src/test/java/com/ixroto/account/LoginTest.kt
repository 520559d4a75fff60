/*
 * Checks the account login page. One test has the server refuse an unknown account and then a
 * wrong password before the right one logs in, saves the session and opens the tab screen. Another
 * test shows the page's own checks refusing a missing account, a missing password and an unticked
 * agreement, in that order. A third test shows which fields each login mode puts on the screen.
 */
package com.ixroto.account

import android.os.Looper
import com.ixroto.base.data.sp.SharedPreferencesUtil
import host.Host
import com.beltevik.philips.iot.res.R as RES_R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginTest : AccountTestBase() {

    @Test
    fun registeredAccountLogsInToTheTabsAndAnUnknownAccountOrAWrongPasswordIsRefused() {
        val account = newAccount()
        registerOnServer(account, "abc12345")
        val login = launchToLogin()
        with(login.accountLoginFragment.binding) {
            // A second newAccount name that was never registered, so the server answers that the
            // user does not exist.
            etInputAccount.edit.setText(newAccount())
            etInputPwd.edit.setText("abc12345")
            cbAgree.isChecked = true
            btnLogin.performClick()
            // The toast carries the server's message, matched exactly. The request is
            // asynchronous, hence the wait.
            waitFor("unknown account") { ShadowToast.getTextOfLatestToast() == "user does not exist" }

            etInputAccount.edit.setText(account)
            etInputPwd.edit.setText("wrong999")
            btnLogin.performClick()
            waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "wrong password" }
            // A refused login leaves the empty token that freshInstall wrote.
            assertEquals("", SharedPreferencesUtil.getString("token"))
            assertFalse(login.isFinishing)

            etInputPwd.edit.setText("abc12345")
            btnLogin.performClick()
        }
        waitFor("login") { login.isFinishing }
        assertTrue(SharedPreferencesUtil.getString("token").isNotEmpty())
        // The saved login record is the session JSON, which holds the token under the key tk.
        assertTrue(SharedPreferencesUtil.getString("login").contains("\"tk\""))
        // Robolectric only records the started activity, so the tab screen is checked by its class
        // name.
        val tabs = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.ixroto.main.TabActivity", tabs?.component?.className)
    }

    @Test
    fun emptyFieldsAndAnUntickedAgreementAreRefused() {
        val login = launchToLogin()
        val page = login.accountLoginFragment
        with(page.binding) {
            // No field filled gives the account message. Each later click fills one more field and
            // gets the next check's message, and no request is made.
            btnLogin.performClick()
            assertEquals(login.getString(RES_R.string.please_input_current_account), ShadowToast.getTextOfLatestToast())
            etInputAccount.edit.setText("someone@example.com")
            btnLogin.performClick()
            assertEquals(login.getString(RES_R.string.place_input_pwd), ShadowToast.getTextOfLatestToast())
            etInputPwd.edit.setText("abc12345")
            btnLogin.performClick()
            // With both fields filled, only the agreement is missing.
            assertEquals(login.getString(RES_R.string.place_read_and_agree_this_report), ShadowToast.getTextOfLatestToast())
            // The privacy screen opens; agreeing there ticks the box.
            nextActivity(PrivacyActivity::class.java).binding.tvSure.performClick()
            // Runs what is posted to the main looper when the privacy page closes, so the box is
            // ticked before the check.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(cbAgree.isChecked)
        }
        // None of these clicks logged in.
        assertEquals("", SharedPreferencesUtil.getString("token"))
    }

    @Test
    fun eachModeShowsItsFieldsOnAPhonesScreen() {
        val login = launchToLogin()
        with(login.accountLoginFragment.binding) {
            // Waits for layout until each of the password mode's fields is on screen, and the
            // phone field is not.
            waitFor("the password mode's fields") { listOf(etInputAccount, etInputPwd, btnLogin).all { Host.onScreen(it) } }
            assertFalse(Host.onScreen(etInputPhone))
            // Switches to the code mode, which swaps the password field for the phone, code and
            // send-SMS fields.
            rlCheckCodeLogin.performClick()
            waitFor("the code mode's fields") { listOf(etInputPhone, etInputCheckCode, tvSendSms, btnLogin).all { Host.onScreen(it) } }
            assertFalse(Host.onScreen(etInputPwd))
        }
    }
}
