package com.ixroto.live.playback

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.utils.Screen
import com.ixroto.live.LiveTestBase
import com.ixroto.live.fragment.CloudPlayBackFragment
import com.ixroto.live.fragment.LocalPlayBackFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.cloud.CloudServer
import java.time.LocalDate

/** A two-lens camera's SD and cloud playback, opened from the playback and cloud buttons of its row in the device list. */
class TwoLensPlayBackTest : LiveTestBase() {

    @Test
    fun sdPlaybackTakesAPanelTapInLandscapeAndTurnsBack() {
        logIn("Twin", devType = "80", lenses = 2)
        val live = tapCamera("Twin") { it.ivPlayback }
        val sd = live.liveChild<LocalPlayBackFragment>()
        with(sd.binding) {
            until("the day's events") { (rvLocalPlayBackList.adapter?.itemCount ?: 0) == 4 }
            live.toLandscape()
            until("the full-screen menu") { flHpMenu.isShown && !llPlaybackBottomLayout.isShown }
            ipcVideoPanel.tap()
            until("the first panel full, the second small over it") {
                ipcVideoPanelTwo.layoutParams.width == Screen.dip2px(live, 144f) && ipcVideoPanel.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT
            }
            live.toLandscape(false)
            until("the portrait page") { llPlaybackBottomLayout.isShown && !flHpMenu.isShown }
            assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, ipcVideoPanel.layoutParams.height)
        }
    }

    @Test
    fun cloudRecordPlaysWithItsTimeLabelOnOneOfTheTwoChannelsAndTheBarIsDragged() {
        // The host's media player takes any stream (its pictures are not decoded here).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
        logIn("Twin", devType = "80", onServer = { did ->
            CloudServer.markPaid(did)   // the plan paid, by the test's own call
            CloudServer.postCloudRecord(did, LocalDate.now().atTime(0, 10), 30, 1)
        })
        until("the camera stored") { RoomDataBase.getDeviceInfo(did("Twin")) != null }
        val live = tapCamera("Twin") { it.ivCloudStorage }
        val cloud = live.liveChild<CloudPlayBackFragment>()
        with(cloud.binding) {
            // Both lenses come in one picture, two bands tall: the panel shows one band.
            val band = flCloudPanel.layoutParams.height
            assertEquals(2 * band, vvCloudPanel.layoutParams.height)
            assertTrue(band > 0)

            until("today's record") { (rvCouldPlayBackList.adapter?.itemCount ?: 0) == 1 }
            rvCouldPlayBackList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rvCouldPlayBackList.layout(0, 0, 1080, 1920)
            rvCouldPlayBackList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            until("the record playing") { vvCloudPanel.isPlaying }
            // The record starts at 00:10:00; its label counts on with the playing.
            until("its time counted on the label") { tvHpCurrTime.text.toString().let { it.startsWith("00:10:") && it >= "00:10:02" } }

            // A finger drags the bar to the left (later in the day): the label follows it.
            val before = tvHpCurrTime.text.toString()
            tbPlaybackBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500f, 10f, 0))
            tbPlaybackBar.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 300f, 10f, 0))
            assertTrue(tvHpCurrTime.text.toString() > before)
            assertEquals(Screen.dip2px(live, 70f), (tvHpCurrTime.layoutParams as FrameLayout.LayoutParams).bottomMargin)
            tbPlaybackBar.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 300f, 10f, 0))
        }
    }
}
