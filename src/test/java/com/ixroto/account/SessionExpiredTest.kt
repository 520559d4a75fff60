/*
 * Logs in through the API and stores the session the way the app keeps it, then expires it on the
 * server. Launching therefore starts with a token the server refuses and opens the session-expired
 * page. Its re-login button clears the token and opens login. Shown again with a restored token,
 * its exit button also clears the token and finishes the login page.
 */
package com.ixroto.account

import com.ixroto.base.AuthenticationActivity
import com.ixroto.base.app.App
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.json
import com.ixroto.base.extra.toJson
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.AesUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.cloud.CloudServer

class SessionExpiredTest : AccountTestBase() {

    @Test
    fun staleTokenOpensSessionExpiredWhichLogsInAgainOrExits() {
        val account = newAccount()
        registerOnServer(account, "abc12345")
        val session = runBlocking {
            HttpClient.api.login(mapOf("account" to account, "pwd" to AesUtil.encrypt("abc12345", "YOUR_AES_KEY_16B")).json())
        }.data!!
        SharedPreferencesUtil.putString("login", session.toJson())
        SharedPreferencesUtil.putString("token", session.tk)
        // Expiring after the token is stored means the app starts logged in with a token the
        // server refuses.
        CloudServer.expireSession(account)

        launch()
        val expired = nextActivity(AuthenticationActivity::class.java)
        expired.binding.tvReLogin.performClick()
        // Re-login clears the token before opening the login page.
        assertEquals("", SharedPreferencesUtil.getString("token"))
        assertTrue(expired.isFinishing)
        val login = nextActivity(LoginActivity::class.java)

        // Restores the token so the second path also starts logged in, and
        // showAuthenticationActivity opens the page directly without a launch.
        SharedPreferencesUtil.putString("token", session.tk)
        App.app.showAuthenticationActivity()
        nextActivity(AuthenticationActivity::class.java).binding.tvExit.performClick()
        assertEquals("", SharedPreferencesUtil.getString("token"))
        // Exit finishes the login activity opened by the first path.
        assertTrue(login.isFinishing)
    }
}
