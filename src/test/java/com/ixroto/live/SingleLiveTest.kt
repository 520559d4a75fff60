package com.ixroto.live

import com.ixroto.live.fragment.SingleLiveFragment
import org.junit.Assert.assertTrue
import org.junit.Test

/** One-lens live opened from the device list against the camera stand-in. */
class SingleLiveTest : LiveTestBase() {

    @Test
    fun liveReachesPlayingWithItsSpeedShown() {
        val single = openLive("Garden").liveChild<SingleLiveFragment>()
        with(single.binding) {
            until("video frames rendered") { ipcVideoPanel.videoRender.isHaveImage }
            until("playing") { !flLoadingLayout.isShown && !flErrorLayout.isShown }
            until("a speed shown") { tvKbs.text.endsWith("KB/s") && tvKbs.text.removeSuffix("KB/s").toString().toFloat() > 0f }
            assertTrue(ivScreenShot.isEnabled)
        }
    }
}
