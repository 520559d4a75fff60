package com.ixroto.live.playback

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beltevik.philips.iot.base.R as BASE_R
import com.beltevik.philips.iot.live.R
import com.ixroto.base.dialog.ConfirmDialog
import com.ixroto.base.http.HttpClient
import com.ixroto.live.dialog.CalendarCouldFragmentDialog
import com.ixroto.live.fragment.CloudPlayBackFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubs.cloud.CloudServer
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Cloud playback as the device list opens it (/live/LiveActivity, liveType 2) against the cloud
 * stand-in: a paid device's records of today, deleting the day, the calendar's marks, and the
 * purchase banner of an unpaid one.
 */
class CloudPlayBackTest : PlayBackTestBase() {

    @Test
    fun paidDeviceListsTodaysRecords() {
        val did = "CLPB-${"%06d".format(System.nanoTime() % 1000000)}-ABCDE"
        val dev = addDevice(did, true)
        CloudServer.postCloudRecord(did, LocalDate.now().atTime(0, 10), 30, 1)
        val live = openLive(dev, 2)
        // Alarm (type 1) ts less than a minute apart make one row.
        waitOn(live, "today's record") {
            (live.findViewById<RecyclerView?>(R.id.rv_could_play_back_list)?.adapter?.itemCount ?: 0) == 1
        }
    }

    @Test
    fun deletingTheDayEmptiesItOnTheServerAndOnTheScreen() {
        val did = "CLPB-${"%06d".format(System.nanoTime() % 1000000)}-KLMNO"
        val dev = addDevice(did, true)
        CloudServer.postCloudRecord(did, LocalDate.now().atTime(0, 10), 30, 1)
        val live = openLive(dev, 2)
        val cloud = page<CloudPlayBackFragment>(live)
        val rows = { cloud.binding.rvCouldPlayBackList.adapter?.itemCount ?: 0 }
        waitOn(live, "today's record") { rows() == 1 }

        cloud.binding.ivDelete.performClick()
        waitOn(live, "the confirmation") { (ShadowDialog.getLatestDialog() as? ConfirmDialog)?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(BASE_R.id.tv_sure).performClick()
        waitOn(live, "the day reloaded empty") { cloud.binding.tvNoRecordErrorDes.isShown && rows() == 0 }
        val today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
        assertTrue(runBlocking { HttpClient.api.getPlayUrl(did, today, dev.devType).data.records }.isEmpty())
    }

    @Test
    fun theCalendarMarksTheDaysWithRecords() {
        val did = "CLPB-${"%06d".format(System.nanoTime() % 1000000)}-PQRST"
        val dev = addDevice(did, true)
        val today = LocalDate.now()
        // Another day of this month (today, the selected day, shows no point).
        val other = if (today.dayOfMonth > 1) today.withDayOfMonth(1) else today.plusDays(1)
        CloudServer.postCloudRecord(did, other.atTime(9, 0), 30, 0)
        CloudServer.postCloudRecord(did, today.minusMonths(1).withDayOfMonth(10).atTime(9, 0), 30, 0)
        val live = openLive(dev, 2)
        val cloud = page<CloudPlayBackFragment>(live)
        cloud.binding.tvCalendar.performClick()
        val calendar = page<CalendarCouldFragmentDialog>(live)
        waitOn(live, "the marked day") { markedDays(calendar.requireView()) == listOf(other.dayOfMonth.toString()) }
    }

    @Test
    fun unpaidDeviceShowsThePurchaseBanner() {
        val dev = addDevice("CLPB-${"%06d".format(System.nanoTime() % 1000000)}-FGHIJ", false)
        val live = openLive(dev, 2)
        waitOn(live, "the banner") { live.findViewById<View?>(R.id.fl_cloud_ad_layout)?.isShown == true }
        assertTrue(live.findViewById<View>(R.id.btn_now_try_it).isShown)
    }
}
