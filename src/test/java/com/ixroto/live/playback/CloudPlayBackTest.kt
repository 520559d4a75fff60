package com.ixroto.live.playback

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beltevik.philips.iot.live.R
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.cloud.CloudServer
import java.time.LocalDate

/**
 * Cloud playback as the device list opens it (/live/LiveActivity, liveType 2) against the cloud
 * stand-in: a paid device's records of today, and the purchase banner of an unpaid one.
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
    fun unpaidDeviceShowsThePurchaseBanner() {
        val dev = addDevice("CLPB-${"%06d".format(System.nanoTime() % 1000000)}-FGHIJ", false)
        val live = openLive(dev, 2)
        waitOn(live, "the banner") { live.findViewById<View?>(R.id.fl_cloud_ad_layout)?.isShown == true }
        assertTrue(live.findViewById<View>(R.id.btn_now_try_it).isShown)
    }
}
