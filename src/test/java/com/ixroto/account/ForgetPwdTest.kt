/*
 * Resets a forgotten password through the app's pages and proves the new one works. The account is
 * first registered through the API with an old password. The test then follows the login page's
 * forget link through the code page, the new-password page and the success page back to login, and
 * logs in with the new password until a token is stored.
 */
package com.ixroto.account

import com.ixroto.base.data.sp.SharedPreferencesUtil
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.cloud.CloudServer

class ForgetPwdTest : AccountTestBase() {

    @Test
    fun forgottenPasswordIsResetAndTheNewOneLogsIn() {
        val account = newAccount()
        registerOnServer(account, "old12345")
        val login = launchToLogin()
        login.accountLoginFragment.binding.tvForgetPwd.performClick()
        val forget = nextActivity(ForgetPwdActivity::class.java)
        with(forget.forgetPwdFragment.binding) {
            etInputAccount.edit.setText(account)
            tvSendCheckCode.performClick()
            // The send button turns disabled once the code request went out. The server only has a
            // code for the account after this, so it is read afterwards.
            waitFor("code sent") { !tvSendCheckCode.isEnabled }
            etInputCheckCode.edit.setText(CloudServer.verifyCode(account))
            btnNext.performClick()
        }
        // The fragments switch after the server replies, so each step waits for the next page to
        // be visible.
        waitFor("new password page") { forget.settingPwdFragment.isVisible }
        with(forget.settingPwdFragment.binding) {
            etInputPwd.edit.setText("new12345")
            etInputAgainPwd.edit.setText("new12345")
            btnSure.performClick()
        }
        waitFor("success page") { forget.pwdChangeSuccessFragment.isVisible }
        forget.pwdChangeSuccessFragment.binding.btnGoLogin.performClick()
        // Go-login finishes the forget activity, which returns to the login activity opened
        // earlier, whose fragment is reused below.
        assertTrue(forget.isFinishing)

        with(login.accountLoginFragment.binding) {
            etInputAccount.edit.setText(account)
            etInputPwd.edit.setText("new12345")
            cbAgree.isChecked = true
            btnLogin.performClick()
        }
        // Only a successful login finishes the login activity.
        waitFor("login") { login.isFinishing }
        assertTrue(SharedPreferencesUtil.getString("token").isNotEmpty())
    }
}
