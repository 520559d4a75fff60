/*
 * Checks the multi-lens live screens chosen by device type: "17" opens DoubleLiveFragment, "27"
 * ThreeLiveFragment and "28" FakeThreeLiveFragment. Each test opens live with a preset camera
 * state, waits until the lenses render, acts through the screen's views or popup menus, and then
 * waits on the camera's recorded settings or the panels' layout. The checks cover light mode, the
 * three-pane and original view switch, auto-adjust, PTZ on the selected lens only, and swapping
 * lenses in landscape.
 */
package com.ixroto.live

import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.utils.Screen
import com.ixroto.live.dialog.AutoAdjustDialog
import com.ixroto.live.fragment.DoubleLiveFragment
import com.ixroto.live.fragment.FakeThreeLiveFragment
import com.ixroto.live.fragment.LiveFragment
import com.ixroto.live.fragment.ThreeLiveFragment
import com.ixroto.live.viewmode.LiveViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Two- and three-lens cameras (device types that DeviceUtil maps to Double/ThreeLiveFragment). */
class MultiLensLiveTest : LiveTestBase() {

    /**
     * Asks a ViewModelProvider owned by the screen's first LiveFragment for LiveViewModel. It
     * returns the instance already in that fragment's store, or creates one if there is none.
     */
    private fun LiveActivity.model(): LiveViewModel =
        ViewModelProvider(supportFragmentManager.fragments.filterIsInstance<LiveFragment>().first())[LiveViewModel::class.java]

    @Test
    fun twoLensCameraFillsBothPanelsAndKeepsTheLightModeSet() {
        // The camera starts with doubleLight 1; menu index 1 then sets it to 2, so the setting
        // moves from the index plus one.
        val live = openLive("Twin", devType = "17", lenses = 2) { it.settings["doubleLight"] = 1 }
        val did = did("Twin")
        val double = live.liveChild<DoubleLiveFragment>()
        with(double.binding) {
            until("both lenses rendered") { videoPanelOne.videoRender.isHaveImage && videoPanelTwo.videoRender.isHaveImage }
            until("light mode read") { ivLightMode.isShown }
            choose(1) { ivLightMode.performClick() }
        }
        until("full colour set on the camera") { camera.device(did).settings["doubleLight"] == 2 }
        // Closing and tapping again builds a new screen, so lightModeType 2 must come from the
        // camera's stored setting and not from the old screen.
        live.close()
        val again = tapCamera("Twin")
        again.liveChild<DoubleLiveFragment>()
        until("full colour read back") { again.model().lightModeType == 2 }
    }

    @Test
    fun threeLensCameraFillsThreePanesAndSwitchesBetweenThreePaneAndOriginalView() {
        // Here doubleLight starts at 3, and menu index 0 later sets 1, so the wait cannot pass on
        // the starting value.
        val live = openLive("Triple", devType = "27", lenses = 3) { it.settings["doubleLight"] = 3 }
        val three = live.liveChild<ThreeLiveFragment>()
        with(three.binding) {
            until("three lenses rendered") {
                listOf(videoPanelOne, videoPanelTwo, videoPanelThree).all { it.videoRender.isHaveImage }
            }
            // Each click on llThree toggles the PTZ pad: shown, hidden, shown again.
            assertTrue(flDevPtzLayout.isShown)    // the original view: the pad for the lens
            llThree.performClick()
            assertTrue(!flDevPtzLayout.isShown)
            llThree.performClick()
            assertTrue(flDevPtzLayout.isShown)
            until("light mode read") { ivLightMode.isShown }
            choose(0) { ivLightMode.performClick() }
        }
        until("red light set on the camera") { camera.device(did("Triple")).settings["doubleLight"] == 1 }
    }

    @Test
    fun autoAdjustGoesToThePositionOfTheCamerasModelAndCompletes() {
        // The model "P3" on the camera decides where auto-adjust sends the lens: adjustY 35 and
        // adjustX 50.
        val live = openLive("Twin", devType = "17", lenses = 2) { it.model = "P3" }
        val double = live.liveChild<DoubleLiveFragment>()
        until("playing") { double.binding.videoPanelOne.videoRender.isHaveImage && double.binding.ivBullseye.isEnabled }
        double.binding.ivBullseye.performClick()
        until("the P3 position on the camera") { camera.device(did("Twin")).settings["adjustY"] == 35 }
        assertEquals(50, camera.device(did("Twin")).settings["adjustX"])
        val progress = double.childFragmentManager.fragments.filterIsInstance<AutoAdjustDialog>().single()
        // The main looper is advanced by PROGRESS_MAX seconds so the dialog's progress can run to
        // its end without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AutoAdjustDialog.PROGRESS_MAX.toLong()))
        until("the progress closed") { !progress.isAdded }
    }

    @Test
    fun splitThreeViewCameraFillsItsThreePanes() {
        // Two lenses with type "28" still fill three panes through FakeThreeLiveFragment.
        val live = openLive("Split", devType = "28", lenses = 2)
        val fake = live.liveChild<FakeThreeLiveFragment>()
        with(fake.binding) {
            until("three panes rendered") {
                listOf(videoPanelOne, videoPanelTwo, videoPanelThree).all { it.videoRender.isHaveImage }
            }
            until("a speed shown") { tvKbs.text.endsWith("KB/s") }
        }
    }

    @Test
    fun ptzPadsActOnTheSelectedLensOnly() {
        val live = openLive("Triple", devType = "27", lenses = 3)
        val three = live.liveChild<ThreeLiveFragment>()
        with(three.binding) {
            until("PTZ on the first lens") { videoPanelOne.videoRender.isHaveImage && ivPtzUp.isEnabled }
            videoPanelTwo.tap()
            // Selecting the second lens disables the pads, and reselecting the first enables them
            // again.
            until("no PTZ on the second lens") { !ivPtzUp.isEnabled }
            videoPanelOne.tap()
            until("PTZ back on the first lens") { ivPtzUp.isEnabled }
            // Only ACTION_DOWN is sent, and the pressed pad shows up on the camera as
            // lastPtzControl 1.
            ivPtzUp.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        }
        until("the camera turns up") { camera.device(did("Triple")).lastPtzControl == 1 }
    }

    @Test
    fun inLandscapeTappingTheSmallPanelSwapsTheTwoLenses() {
        val live = openLive("Twin", devType = "17", lenses = 2)
        val double = live.liveChild<DoubleLiveFragment>()
        // The small panel's width is 144 dp in pixels on this screen, which is what the layout
        // check compares against.
        val small = Screen.dip2px(live, 144f)
        with(double.binding) {
            until("both lenses rendered") { videoPanelOne.videoRender.isHaveImage && videoPanelTwo.videoRender.isHaveImage }
            live.toLandscape()
            until("the second lens small") {
                flVideoPanelTwo.layoutParams.width == small && flVideoPanelOne.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Tapping the small second panel swaps the widths, so panel one becomes the small one
            // and panel two fills the screen.
            flVideoPanelTwo.tap()
            until("the lenses swapped") {
                flVideoPanelOne.layoutParams.width == small && flVideoPanelTwo.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }
}
