/*
 * Opens four-way live for an account with two cameras and checks that the first two tiles each
 * render video, carry the two camera names as tags, and drop their loading and offline overlays.
 */
package com.ixroto.live

import com.ixroto.live.fragment.FourLiveFragment
import com.ixroto.main.fragment.DeviceListFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/** Four-way live from the device list's four-way button. */
class FourLiveTest : LiveTestBase() {

    @Test
    fun fourWayLivePlaysTwoCameras() {
        logIn("Garden", "Hall")
        tabs.supportFragmentManager.fragments.filterIsInstance<DeviceListFragment>().first().binding.ivFour.performClick()
        val four = nextActivity(FourLiveActivity::class.java)
        val page = four.supportFragmentManager.fragments.filterIsInstance<FourLiveFragment>().first()
        val tiles = listOf(page.binding.flv1, page.binding.flv2)
        // Rendering is checked first, and the overlays only after that, because frames can arrive
        // before the loading layout is hidden.
        until("both tiles play") { tiles.all { it.ipc_video_panel!!.videoRender.isHaveImage } }
        // A set is compared, so the test does not fix which camera lands in which tile.
        assertEquals(setOf("Garden", "Hall"), tiles.map { it.getTag(com.beltevik.philips.iot.live.R.id.tv_hp_title) }.toSet())
        until("both tiles loaded") { tiles.all { !it.ll_loading!!.isShown && !it.fl_offline!!.isShown } }
    }
}
