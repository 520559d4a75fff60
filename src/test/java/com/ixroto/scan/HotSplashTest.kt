/*
 * Drives warm starts of the app with no user logged in, using activity controllers to move a page
 * between foreground and background. The setup turns hot-start ads on and cold-start ads off, and
 * sets the interval and the last ad time to zero, so any return from the background qualifies for
 * the ad splash. The tests check three things: the splash appears and then finishes while the page
 * beneath stays open; it stays away when nothing went to the background or the hot-start switch is
 * off; and AdLoading answers at once or later depending on its flag and the interval.
 */
package com.ixroto.scan

import com.ixroto.account.LoginActivity
import com.ixroto.base.ad.AdInterface
import com.ixroto.base.ad.AdLoading
import com.ixroto.base.app.App
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.data.sp.setting.AppSettingSp
import com.ixroto.splash.HotSplashActivity
import com.ixroto.splash.SplashActivity
import host.Host
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Warm start: the app goes to the background and comes back; the ad stand-in has no ad. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class HotSplashTest {

    @Before
    fun loggedOutAdsOn() {
        Host.startStandIns()
        // An empty token leaves no user logged in, which is why the start leads to the login page.
        SharedPreferencesUtil.putString("token", "")
        SharedPreferencesUtil.putBoolean("guide", false)
        AppSettingSp.openAdShow = true
        AppSettingSp.adHotStartCtrl = true
        AppSettingSp.adColdStartCtrl = false
        // With an interval of zero and a last ad time of zero, every warm start counts as past the
        // interval.
        AppSettingSp.adHotStartInr = 0
        AppSettingSp.appAdLastTime = 0
    }

    /** From the start to the login page, the splash gone as Android ends a finished activity. */
    private fun startToLogin(): ActivityController<LoginActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The login page is built from the intent the splash started; the splash then goes through
        // pause, stop and destroy.
        val login = Robolectric.buildActivity(LoginActivity::class.java, Host.startedIntent(LoginActivity::class.java.name)).setup()
        splash.pause().stop().destroy()
        return login
    }

    private fun backgroundAndBack(page: ActivityController<*>) {
        page.pause().stop()
        // Stop followed by restart and resume is how a page comes back from the background.
        page.restart().resume()
    }

    @Test
    fun backFromTheBackgroundShowsTheAdSplashThenThePageThatWasOpen() {
        val login = startToLogin()
        backgroundAndBack(login)
        val hot = Host.nextActivity(HotSplashActivity::class.java)
        // With no ad to show, the splash finishes by itself, and the login page beneath it must
        // stay open.
        Host.waitFor("the splash to go on without an ad") { hot.isFinishing }
        assertFalse(login.get().isFinishing)
    }

    @Test
    fun noAdSplashWhenTheAdSettingsAreOffOrBeforeTheAppWentToTheBackground() {
        val login = startToLogin()
        // Pause and resume without a stop is not a trip to the background, so nothing starts
        // within 300 ms.
        login.pause().resume()
        assertNull(Host.nextStarted(300))
        AppSettingSp.adHotStartCtrl = false
        // With the hot-start switch off, even a real trip to the background starts nothing.
        backgroundAndBack(login)
        assertNull(Host.nextStarted(300))
    }

    @Test
    fun theWarmStartIntervalDecidesWhetherTheAdServiceIsAsked() {
        var failed = false
        val answer = object : AdInterface {
            override fun onAdClick() {}
            override fun onAdClose() {}
            override fun onAdFailed() { failed = true }
            override fun onAdSuccess(any: Any) {}
        }
        val app = RuntimeEnvironment.getApplication()
        // With the flag true and the last ad long past, the request goes out and the failure
        // arrives later, so failed is still false right after the call.
        AdLoading.load(app, true, answer)
        assertFalse("last ad long ago: the ad service is asked and answers later", failed)
        Host.waitFor("the ad service's answer") { failed }

        failed = false
        // With the flag false, the cold-start switch, which setup turned off, makes load call
        // onAdFailed before it returns.
        AdLoading.load(app, false, answer)
        assertTrue("cold-start ads off: answered at once", failed)

        failed = false
        AppSettingSp.adHotStartInr = 60_000
        // The last ad was 10 s ago and the interval is 60 s, so the call fails at once instead of
        // asking.
        AppSettingSp.appAdLastTime = System.currentTimeMillis() - 10_000
        AdLoading.load(app, true, answer)
        assertTrue("within the interval: answered at once", failed)
    }
}
