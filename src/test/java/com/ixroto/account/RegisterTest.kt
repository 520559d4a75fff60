/*
 * Registers an account through the app's register page. The verification code comes from the
 * server's log for that account. The test checks that the register button stays disabled until the
 * code and both passwords are filled, then registers and waits for the success page.
 */
package com.ixroto.account

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.cloud.CloudServer

class RegisterTest : AccountTestBase() {

    @Test
    fun registersWithTheCodeTheServerLogged() {
        val login = launchToLogin()
        login.accountLoginFragment.binding.tvNowRegister.performClick()
        val register = nextActivity(RegisterActivity::class.java)
        val account = newAccount()
        with(register.registerFragment.binding) {
            etInputAccount.edit.setText(account)
            tvSendCheckCode.performClick()
            // The send button turns disabled once the request went out, and only then does the
            // server hold a code to read.
            waitFor("code sent") { !tvSendCheckCode.isEnabled }
            // The button follows the input: it waits for every field.
            assertFalse(btnRegister.isEnabled)
            etInputCheckCode.edit.setText(CloudServer.verifyCode(account))
            etInputPwd.edit.setText("abc12345")
            etInputAgainPwd.edit.setText("abc12345")
            // The button turns enabled with the fields alone, before the agreement box is ticked.
            assertTrue(btnRegister.isEnabled)
            cbAgree.isChecked = true
            btnRegister.performClick()
        }
        // The success page appears after the server's reply, so the test waits for it.
        waitFor("success page") { register.registerSuccessFragment.isVisible }
    }
}
