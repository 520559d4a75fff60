/*
 * Each test registers a fresh device id through addDevice, marked paid or not. It seeds cloud
 * records with CloudServer.postCloudRecord, opens LiveActivity with liveType 2 and finds
 * CloudPlayBackFragment with page. Waits go through waitOn, which adds the fragment tree and the
 * visible texts to a time-out failure. Deletion and download are checked on the screen and also on
 * the server or in the album directory under the app's external files. The private turnTo drives
 * the TimeWheelLayout wheels the way a user does.
 */
package com.ixroto.live.playback

import android.view.View
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.beltevik.philips.iot.base.R as BASE_R
import com.beltevik.philips.iot.live.R
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout
import com.ixroto.base.app.App
import com.ixroto.base.dialog.ConfirmDialog
import com.ixroto.base.http.HttpClient
import com.ixroto.live.dialog.CalendarCouldFragmentDialog
import com.ixroto.live.fragment.CloudPlayBackFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNumberPicker
import stubs.cloud.CloudServer
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Cloud playback as the device list opens it (/live/LiveActivity, liveType 2) against the cloud
 * stand-in: a paid device's records of today, downloading a range, deleting the day, the
 * calendar's marks, and the purchase banner of an unpaid one.
 */
class CloudPlayBackTest : PlayBackTestBase() {

    @Test
    fun paidDeviceListsTodaysRecordsAndPlaysOne() {
        // The host's media player takes any stream (its pictures are not decoded here).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
        // The middle of the id is the last six digits of System.nanoTime, so each run registers a
        // new device; a nanoTime ending in 123456 gives CLPB-123456-ABCDE. Each test keeps its own
        // five-letter suffix.
        val did = "CLPB-${"%06d".format(System.nanoTime() % 1000000)}-ABCDE"
        val dev = addDevice(did, true)
        CloudServer.postCloudRecord(did, LocalDate.now().atTime(0, 10), 30, 1)
        val live = openLive(dev, 2)
        // Alarm (type 1) ts less than a minute apart make one row.
        waitOn(live, "today's record") {
            (live.findViewById<RecyclerView?>(R.id.rv_could_play_back_list)?.adapter?.itemCount ?: 0) == 1
        }
        val cloud = page<CloudPlayBackFragment>(live)
        val list = cloud.binding.rvCouldPlayBackList
        // Measuring and laying out the list at 1080 x 1920 makes RecyclerView bind its view
        // holders. Without this, findViewHolderForAdapterPosition gives null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitOn(live, "the record playing") { cloud.binding.vvCloudPanel.isPlaying }
    }

    @Test
    fun deletingTheDayEmptiesItOnTheServerAndOnTheScreen() {
        val did = "CLPB-${"%06d".format(System.nanoTime() % 1000000)}-KLMNO"
        val dev = addDevice(did, true)
        CloudServer.postCloudRecord(did, LocalDate.now().atTime(0, 10), 30, 1)
        val live = openLive(dev, 2)
        val cloud = page<CloudPlayBackFragment>(live)
        // Kept as a lambda so each wait reads the adapter's current count, which is 0 while there
        // is no adapter.
        val rows = { cloud.binding.rvCouldPlayBackList.adapter?.itemCount ?: 0 }
        waitOn(live, "today's record") { rows() == 1 }

        cloud.binding.ivDelete.performClick()
        // The sure button is clicked only once the latest dialog is a ConfirmDialog that is
        // showing.
        waitOn(live, "the confirmation") { (ShadowDialog.getLatestDialog() as? ConfirmDialog)?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(BASE_R.id.tv_sure).performClick()
        // Both must hold: the empty-state text is shown and no rows are left.
        waitOn(live, "the day reloaded empty") { cloud.binding.tvNoRecordErrorDes.isShown && rows() == 0 }
        val today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
        // The server is asked for the same day in yyyyMMdd form and must hold no records after the
        // delete.
        assertTrue(runBlocking { HttpClient.api.getPlayUrl(did, today, dev.devType).data.records }.isEmpty())
    }

    @Test
    fun aRangeOfTheDayIsDownloadedIntoTheAlbum() {
        val did = "CLPB-${"%06d".format(System.nanoTime() % 1000000)}-UVWXY"
        val dev = addDevice(did, true)
        // 00:10:00 to 00:10:30 in three 10-second ts.
        CloudServer.postCloudRecord(did, LocalDate.now().atTime(0, 10), 30, 1)
        val live = openLive(dev, 2)
        val cloud = page<CloudPlayBackFragment>(live)
        waitOn(live, "today's record") { (cloud.binding.rvCouldPlayBackList.adapter?.itemCount ?: 0) == 1 }

        // 00:09:55 to 00:10:15: the download takes the last ts starting inside, 00:10:10, and 20 s from there.
        cloud.binding.ivDownload.performClick()
        cloud.binding.tvOpenTimeRect.performClick()
        // Each picker is opened by tapping its time text before its wheels are turned.
        cloud.binding.twlStartTimeSelect.turnTo(0, 9, 55)
        cloud.binding.tvEndTimeRect.performClick()
        cloud.binding.twlEndTimeSelect.turnTo(0, 10, 15)
        cloud.binding.btnDownload.performClick()
        val album = File(App.app.getExternalFilesDir(null), "video/$did")
        waitOn(live, "the clip in the album") { album.listFiles()?.any { it.name.endsWith(".mp4") } == true }
        // single fails if the album holds more than one mp4.
        val clip = album.listFiles()!!.single { it.name.endsWith(".mp4") }
        // The file can appear before its bytes are copied, so the test waits on its length before
        // the packet check.
        waitOn(live, "the clip copied") { clip.length() > 0 }
        // Two ts joined: whole transport-stream packets.
        assertEquals(0, clip.length() % 188)
    }

    /** Turns the wheels of a time picker to this time, as a user does (each wheel tells its listener). */
    private fun TimeWheelLayout.turnTo(hour: Int, minute: Int, second: Int) {
        // Only NumberPicker children count, and zip pairs hour, minute and second with the first
        // three of them in child order; with fewer wheels the later values go unused.
        val wheels = (0 until childCount).map { getChildAt(it) }.filterIsInstance<NumberPicker>()
        listOf(hour, minute, second).zip(wheels).forEach { (value, wheel) ->
            val old = wheel.value
            wheel.value = value
            // Setting NumberPicker.value in code does not notify the listener, so the listener
            // that the shadow recorded is called with the old and new values.
            Shadow.extract<ShadowNumberPicker>(wheel).onValueChangeListener.onValueChange(wheel, old, value)
        }
    }

    @Test
    fun theCalendarMarksTheDaysWithRecords() {
        val did = "CLPB-${"%06d".format(System.nanoTime() % 1000000)}-PQRST"
        val dev = addDevice(did, true)
        val today = LocalDate.now()
        // Another day of this month (today, the selected day, shows no point).
        val other = if (today.dayOfMonth > 1) today.withDayOfMonth(1) else today.plusDays(1)
        CloudServer.postCloudRecord(did, other.atTime(9, 0), 30, 0)
        // A record in the previous month must not mark any day in this month's view.
        CloudServer.postCloudRecord(did, today.minusMonths(1).withDayOfMonth(10).atTime(9, 0), 30, 0)
        val live = openLive(dev, 2)
        val cloud = page<CloudPlayBackFragment>(live)
        cloud.binding.tvCalendar.performClick()
        val calendar = page<CalendarCouldFragmentDialog>(live)
        // The marked days must be exactly the other day, so neither today nor last month's 10th
        // may show a point.
        waitOn(live, "the marked day") { markedDays(calendar.requireView()) == listOf(other.dayOfMonth.toString()) }
    }

    @Test
    fun unpaidDeviceShowsThePurchaseBanner() {
        // With false, markPaid is never called, so the device stays unpaid.
        val dev = addDevice("CLPB-${"%06d".format(System.nanoTime() % 1000000)}-FGHIJ", false)
        val live = openLive(dev, 2)
        waitOn(live, "the banner") { live.findViewById<View?>(R.id.fl_cloud_ad_layout)?.isShown == true }
        assertTrue(live.findViewById<View>(R.id.btn_now_try_it).isShown)
    }
}
