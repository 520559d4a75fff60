/*
 * Covers the first run that freshInstall sets up: the guide is still to be seen and consent is not
 * given. Launching opens the guide with the privacy page on top of it. Agreeing stores consent and
 * closes the privacy page, and the guide's last page then leads to login and clears the guide
 * flag. Declining instead finishes both the privacy page and the guide.
 */
package com.ixroto.account

import android.view.View
import com.ixroto.account.fragment.AccountLoginFragment
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.splash.GuideActivity
import com.beltevik.philips.iot.splash.R as SplashR
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GuideAndPrivacyTest : AccountTestBase() {

    @Test
    fun firstRunGoesThroughGuideAndConsentToLogin() {
        // freshInstall left guide true and agree_agreement false, so the splash goes to the guide
        // and not to login.
        launch()
        val guide = nextActivity(GuideActivity::class.java)
        // The privacy page is started after the guide and sits above it.
        val privacy = nextActivity(PrivacyActivity::class.java)
        privacy.binding.tvSure.performClick()
        assertTrue(SharedPreferencesUtil.getBoolean("agree_agreement", false))
        assertTrue(privacy.isFinishing)

        val pager = guide.binding.viewPager
        // Without smooth scroll the page changes at once, and the wait below still lets the pager
        // settle before its children are read.
        pager.setCurrentItem(pager.adapter!!.count - 1, false)
        waitFor("last guide page") { pager.currentItem == pager.adapter!!.count - 1 }
        // Only the last page's button goes on.
        (0 until pager.childCount).mapNotNull { pager.getChildAt(it).findViewById<View>(SplashR.id.btn_step_next) }
            .forEach { it.performClick() }

        val login = nextActivity(LoginActivity::class.java)
        // With the guide flag now false, a later launch skips the guide.
        assertFalse(SharedPreferencesUtil.getBoolean("guide", true))
        assertTrue(guide.isFinishing)
        // Login opens on the account login fragment.
        assertTrue(login.supportFragmentManager.fragments.any { it is AccountLoginFragment && it.isVisible })
    }

    @Test
    fun declinedConsentLeavesTheApp() {
        launch()
        val guide = nextActivity(GuideActivity::class.java)
        val privacy = nextActivity(PrivacyActivity::class.java)
        privacy.onBackPressedDispatcher.onBackPressed()   // cannot be closed by back
        assertFalse(privacy.isFinishing)
        // Cancel stores no consent and finishes the guide underneath as well as the privacy page.
        privacy.binding.tvCancel.performClick()
        assertFalse(SharedPreferencesUtil.getBoolean("agree_agreement", true))
        assertTrue(guide.isFinishing)
        assertTrue(privacy.isFinishing)
    }
}
