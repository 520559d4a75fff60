/*
 * Checks one-lens live screens opened from the device list. Each test logs in, taps a camera row,
 * waits for the SingleLiveFragment to render, and then drives one control, such as quality,
 * screenshot, recording, rotation, PTZ or talk. It then waits until the camera state, the album
 * folders or the SharedPreferences reflect the change. Waits poll with until because the stream
 * and the camera replies arrive asynchronously.
 */
package com.ixroto.live

import com.beltevik.philips.iot.res.R
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.createPicPath
import com.ixroto.base.extra.createVideoPath
import com.ixroto.live.fragment.SingleLiveFragment
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import android.view.MotionEvent
import android.view.ViewGroup
import java.io.File

/** One-lens live opened from the device list against the camera stand-in. */
class SingleLiveTest : LiveTestBase() {

    @Test
    fun liveReachesPlayingWithItsSpeedShown() {
        val single = openLive("Garden").liveChild<SingleLiveFragment>()
        with(single.binding) {
            until("video frames rendered") { ipcVideoPanel.videoRender.isHaveImage }
            until("playing") { !flLoadingLayout.isShown && !flErrorLayout.isShown }
            // For example, "12.5KB/s" loses its suffix to give 12.5, which is above zero; the wait
            // also requires the text to end in "KB/s".
            until("a speed shown") { tvKbs.text.endsWith("KB/s") && tvKbs.text.removeSuffix("KB/s").toString().toFloat() > 0f }
            assertTrue(ivScreenShot.isEnabled)
            until("the video on the phone's screen, 16:9 of its width at least") {
                // The height uses integer division: a width of 1080 needs a height of at least
                // 1080*9/16 = 607.
                Host.onScreen(ipcVideoPanel) && ipcVideoPanel.height >= ipcVideoPanel.width * 9 / 16
            }
        }
    }

    @Test
    fun hdChoiceRestartsTheStreamAndIsKeptForThatCamera() {
        logIn("Garden", "Hall")
        val garden = did("Garden")
        val live = tapCamera("Garden")
        val single = live.liveChild<SingleLiveFragment>()
        until("SD stream") { single.binding.ipcVideoPanel.videoRender.isHaveImage }
        // The first open asks the camera for resolution 2, shown as SD.
        assertEquals(2, camera.device(garden).liveResolution)
        assertEquals(live.getString(R.string.sd), single.binding.tvVideoQuality.text.toString())

        // Menu index 1 is HD, which the camera records as resolution 1.
        choose(1) { single.binding.tvVideoQuality.performClick() }
        until("HD asked of the camera") { camera.device(garden).liveResolution == 1 }
        assertEquals(live.getString(R.string.hd), single.binding.tvVideoQuality.text.toString())
        live.close()

        // Resetting to 0 means the next wait for 1 can only pass on a fresh request from the
        // reopened screen.
        camera.device(garden).liveResolution = 0
        val again = tapCamera("Garden").liveChild<SingleLiveFragment>()
        until("HD asked again") { camera.device(garden).liveResolution == 1 }
        assertEquals(live.getString(R.string.hd), again.binding.tvVideoQuality.text.toString())
        // Hall still streams SD, so the HD choice is kept per camera and not for every camera.
        val hall = tapCamera("Hall").liveChild<SingleLiveFragment>()
        until("Hall streams SD") { camera.device(did("Hall")).liveResolution == 2 }
        assertEquals(live.getString(R.string.sd), hall.binding.tvVideoQuality.text.toString())
    }

    @Test
    fun screenshotAndRecordedClipLandInTheAlbum() {
        val live = openLive("Garden")
        val did = did("Garden")
        val single = live.liveChild<SingleLiveFragment>()
        with(single.binding) {
            until("playing") { ipcVideoPanel.videoRender.isHaveImage && ivScreenShot.isEnabled }
            ivScreenShot.performClick()
            // Only the parent folder of the built path is used, as the album folder for this DID's
            // pictures.
            val pictures = File(createPicPath("x", did, false)).parentFile!!
            until("picture in the album") { pictures.listFiles()?.any { it.name.endsWith(".jpeg") && it.length() > 0 } == true }

            ivRecord.performClick()
            until("recording") { tvRecordVideo.isShown }
            // Waits at least one second of real time so the clip has a length before recording
            // stops.
            val end = System.currentTimeMillis() + 1000
            until("a second of video") { System.currentTimeMillis() > end }
            // Both "00:01" and "00:02" are accepted to allow for timing slack in the counter.
            until("the clip's length in minutes and seconds") { tvRecordVideo.text.toString() in setOf("00:01", "00:02") }
            ivRecord.performClick()
            val videos = File(createVideoPath("x", did, false)).parentFile!!
            until("clip in the album") { videos.listFiles()?.any { it.name.endsWith(".mp4") && it.length() > 0 } == true }
            assertTrue(!tvRecordVideo.isShown)
        }
    }

    @Test
    fun turnedToLandscapeTheVideoFillsTheScreenAndTurnedBackTheListControlsReturn() {
        val live = openLive("Garden")
        val single = live.liveChild<SingleLiveFragment>()
        with(single.binding) {
            until("playing") { ipcVideoPanel.videoRender.isHaveImage && llKbsLayout.isShown }
            live.toLandscape()
            until("the full-screen controls") { llHpTitleLayout.isShown && !llKbsLayout.isShown }
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ipcVideoPanel.layoutParams.height)
            live.toLandscape(false)
            until("the portrait controls") { !llHpTitleLayout.isShown && llKbsLayout.isShown }
            assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, ipcVideoPanel.layoutParams.height)
        }
    }

    @Test
    fun leavingLiveKeepsTheLastFrameForTheDeviceList() {
        val live = openLive("Garden")
        val single = live.liveChild<SingleLiveFragment>()
        until("playing") { single.binding.ipcVideoPanel.videoRender.isHaveImage }
        live.close()
        // The last frame's file path is stored under "did_picture_1_" plus the DID when the live
        // screen is left.
        val picture = File(SharedPreferencesUtil.getString("did_picture_1_${did("Garden")}"))
        assertTrue(picture.isFile && picture.length() > 0)
    }

    @Test
    fun ptzPadMovesTheCameraWhilePressed() {
        val live = openLive("Garden")
        val single = live.liveChild<SingleLiveFragment>()
        val state = camera.device(did("Garden"))
        until("pads enabled") { single.binding.ivPtzLeft.isEnabled }
        // While the pad is held down, the camera records 3, and releasing it with ACTION_UP brings
        // it back to 0.
        single.binding.ivPtzLeft.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        until("camera turns left") { state.lastPtzControl == 3 }
        single.binding.ivPtzLeft.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5f, 5f, 0))
        until("camera stops") { state.lastPtzControl == 0 }
    }

    @Test
    fun talkSendsThePhonesAudioToTheCamera() {
        val live = openLive("Garden")
        val single = live.liveChild<SingleLiveFragment>()
        val state = camera.device(did("Garden"))
        until("playing") { single.binding.ivMic.isEnabled }
        single.binding.ivMic.performClick()
        // The talk setting on the camera and the talking banner must change together; the audio
        // bytes are then checked apart from them.
        until("talking on the camera") { state.settings["talk"] == 1 && single.binding.llTalking.isShown }
        until("audio reaches the camera") { state.talkBytes > 0 }
        single.binding.ivMic.performClick()
        until("talk stopped") { state.settings["talk"] == 0 && !single.binding.llTalking.isShown }
    }

    @Test
    fun aSimCardOfAnotherDeviceClosesLiveWithADialog() {
        // A SIM result of -1 on a type "12" camera makes the screen show the sim_not_mate_device
        // dialog.
        val live = openLive("Van", devType = "12") { it.simResult = -1 }   // a 4G camera
        live.liveChild<SingleLiveFragment>()
        until("the SIM dialog") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(com.beltevik.philips.iot.base.R.id.tv_content)
                ?.text?.toString() == live.getString(R.string.sim_not_mate_device)
        }
        // Confirming the dialog finishes the live screen.
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.beltevik.philips.iot.base.R.id.tv_sure).performClick()
        assertTrue(live.isFinishing)
    }
}
