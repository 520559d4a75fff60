package com.ixroto.live.playback

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.beltevik.philips.iot.live.R
import com.ixroto.base.app.App
import com.ixroto.live.fragment.LiveFragment
import com.ixroto.live.viewmode.LiveViewModel
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/**
 * SD-card playback as the device list opens it (/live/LiveActivity, liveType 1) against the camera
 * stand-in: the day's events, playing one, and downloading one into the album.
 */
class SdPlayBackTest : PlayBackTestBase() {

    @Test
    fun dayIsListedPlayedAndAClipDownloadedIntoTheAlbum() {
        val dev = addDevice("SDPB-${"%06d".format(System.nanoTime() % 1000000)}-ABCDE", false)
        val live = openLive(dev, 1)

        // The camera's four events of today, newest first.
        waitOn(live, "the day's events") {
            (live.findViewById<RecyclerView?>(R.id.rv_local_play_back_list)?.adapter?.itemCount ?: 0) == 4
        }
        val list = live.findViewById<RecyclerView>(R.id.rv_local_play_back_list)
        val texts = { Host.visibleTexts(live) }
        waitOn(live, "the rows shown") { texts().contains("18:45:30") && texts().contains("08:00:00") }

        // Play the first row: the camera answers the play control with a start.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val liveFragment = live.supportFragmentManager.fragments.single { it is LiveFragment }
        val viewModel = ViewModelProvider(liveFragment)[LiveViewModel::class.java]
        waitOn(live, "playback start") { viewModel.playBackStatus == LiveViewModel.PlayBackStatus.PlayBackStart }

        // Download it: size (33069), the file's packets, then the copy into the album.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_download).performClick()
        val album = File(App.app.getExternalFilesDir(null), "video/${dev.did}")
        waitOn(live, "the clip in the album") { album.listFiles()?.any { it.name.endsWith(".mp4") } == true }
        val clip = album.listFiles()!!.single { it.name.endsWith(".mp4") }
        val cached = File(App.app.cacheDir, "video/${dev.did}/${clip.name}")
        assertTrue(cached.length() > 0)
        assertEquals(cached.length(), clip.length())
    }
}
