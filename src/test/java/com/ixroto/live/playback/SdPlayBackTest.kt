package com.ixroto.live.playback

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.beltevik.philips.iot.live.R
import com.ixroto.base.app.App
import com.ixroto.live.dialog.CalendarFragmentDialog
import com.ixroto.live.fragment.LiveFragment
import com.ixroto.live.fragment.LocalPlayBackFragment
import com.ixroto.live.viewmode.LiveViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.time.LocalDate

/**
 * SD-card playback as the device list opens it (/live/LiveActivity, liveType 1) against the camera
 * stand-in: the day's events, playing one, downloading one into the album, and the calendar's marks.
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
        // The rows as a screen of 1080 x 1920 lays them out.
        fun row(position: Int): View {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
            else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        assertTrue(texts(row(0)).contains("18:45:30"))
        assertTrue(texts(row(3)).contains("08:00:00"))

        // Play the first row: the camera answers the play control with a start.
        row(0).performClick()
        val liveFragment = live.supportFragmentManager.fragments.single { it is LiveFragment }
        val viewModel = ViewModelProvider(liveFragment)[LiveViewModel::class.java]
        waitOn(live, "playback start") { viewModel.playBackStatus == LiveViewModel.PlayBackStatus.PlayBackStart }

        // Download it: size (33069), the file's packets, then the copy into the album.
        row(0).findViewById<View>(R.id.iv_download).performClick()
        val album = File(App.app.getExternalFilesDir(null), "video/${dev.did}")
        waitOn(live, "the clip in the album") { album.listFiles()?.any { it.name.endsWith(".mp4") } == true }
        val clip = album.listFiles()!!.single { it.name.endsWith(".mp4") }
        val cached = File(App.app.cacheDir, "video/${dev.did}/${clip.name}")
        assertTrue(cached.length() > 0)
        assertEquals(cached.length(), clip.length())
    }

    @Test
    fun theCalendarMarksTheDaysTheCardHoldsRecordsOf() {
        val dev = addDevice("SDPB-${"%06d".format(System.nanoTime() % 1000000)}-FGHIJ", false)
        val live = openLive(dev, 1)
        val sd = page<LocalPlayBackFragment>(live)
        waitOn(live, "the day's events") { (sd.binding.rvLocalPlayBackList.adapter?.itemCount ?: 0) == 4 }
        sd.binding.tvCalendar.performClick()
        val calendar = page<CalendarFragmentDialog>(live)
        // The camera's card holds records up to today; today, the selected day, shows no point.
        val expected = (1 until LocalDate.now().dayOfMonth).map { it.toString() }
        waitOn(live, "the marked days") { markedDays(calendar.requireView()) == expected }
    }
}
