/*
 * Opens the clip player for a camera of type "80" and checks two things. The first is how the clip
 * view is laid out over the panel. The second is the full-screen toggle, which keeps the same
 * activity instance while it swaps the portrait controls for the landscape ones and back.
 */
package com.ixroto.news

import android.widget.FrameLayout
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.cloud.CloudServer

/** The clip player of a two-lens camera, whose clip holds both lenses in one picture, one above the other. */
class TwoLensClipPlayerTest : NewsTestBase() {

    override val cameraType = "80"

    @Test
    fun theClipIsLaidOutOverBothChannelsWithOneShown() {
        CloudServer.postAlarm(did, 1)
        val player = openPlayer()
        val band = player.binding.flCloudPanel.layoutParams.height
        val clip = player.binding.vvCloudPanel.layoutParams as FrameLayout.LayoutParams
        assertTrue(band > 0)
        // The clip is twice the panel's height and shifted up by one panel height, so only one of
        // its two stacked pictures lies over the panel; with a band of 300 px the clip is 600 px
        // high with a top margin of -300.
        assertEquals(2 * band, clip.height)
        assertEquals(-band, clip.topMargin)
    }

    @Test
    fun theFullScreenButtonTurnsThePlayerInPlaceToItsLandscapeView() {
        CloudServer.postAlarm(did, 1)
        val player = openPlayer()
        waitFor("a clip playing") { player.currPlayMsg != null }
        assertFalse(player.binding.llTitleHp.isShown)
        player.binding.ivHp.performClick()
        // turnAsAsked applies the orientation the player requested, and assertSame shows that the
        // turn did not replace the activity.
        assertSame(player, Host.turnAsAsked(player))
        assertTrue(player.binding.llTitleHp.isShown)
        assertFalse(player.binding.ivHp.isShown)
        player.binding.ivBackHp.performClick()
        assertSame(player, Host.turnAsAsked(player))
        assertFalse(player.binding.llTitleHp.isShown)
        assertTrue(player.binding.ivHp.isShown)
    }
}
