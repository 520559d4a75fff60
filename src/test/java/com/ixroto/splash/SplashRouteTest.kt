/*
 * Launches the splash activity logged out and checks where it routes. On a first run it goes to
 * the guide, only after at least two seconds, with nothing started at once; once the guide flag is
 * stored false it goes to login. In both cases the splash is finishing afterwards.
 */
package com.ixroto.splash

import com.ixroto.account.LoginActivity
import com.ixroto.base.data.sp.SharedPreferencesUtil
import host.Host
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)   // the JDK's TLS for the loopback HTTPS server and the app's client
class SplashRouteTest {

    @Before
    fun loggedOut() {
        Host.startStandIns()
        SharedPreferencesUtil.putString("token", "")
    }

    @Test
    fun firstRunShowsTheGuideAfterTwoSeconds() {
        val start = System.currentTimeMillis()
        val splash = Host.launch()
        // Right after setup nothing has been started, so the guide can only come later.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        Host.nextActivity(GuideActivity::class.java)
        // start is taken before launch, so the 2 s covers the splash's whole stay, and
        // nextActivity sleeps in real time while it runs the looper.
        assertTrue(System.currentTimeMillis() - start >= 2_000)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun guideSeenGoesToLogin() {
        // A stored false for "guide" makes the splash skip the guide and go straight to login.
        SharedPreferencesUtil.putBoolean("guide", false)
        val splash = Host.launch()
        Host.nextActivity(LoginActivity::class.java)
        assertTrue(splash.isFinishing)
    }
}
