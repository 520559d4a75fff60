/*
 * Plays an alarm clip in the message player, once for a camera marked paid and once for one that
 * is not. The player's progress is set by hand through the QnVodControl found in its view tree. A
 * paid camera plays on without the buy banner, and its download writes the clip to the device's
 * video path. An unpaid camera shows the banner once the preview limit is passed and refuses
 * download and share until the refresh event reports the payment.
 */
package com.ixroto.news

import android.Manifest
import android.view.View
import android.view.ViewGroup
import com.ixroto.base.app.App
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.extra.createVideoPath
import com.ixroto.base.utils.LoadDownUtil
import com.ixroto.news.helper.QnVodControl
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.cloud.CloudServer

class ClipPlayerTest : NewsTestBase() {

    /**
     * Depth-first search of the view tree that returns the first QnVodControl it meets, or null if
     * there is none, because the panel need not hold the control directly.
     */
    private fun controlOf(view: View): QnVodControl? = when (view) {
        is QnVodControl -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { controlOf(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aPaidDevicesClipPlaysAndDownloads() {
        CloudServer.markPaid(did)
        CloudServer.postAlarm(did, 1)
        shadowOf(App.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val player = openPlayer()
        val msg = player.currPlayMsg!!
        assertTrue(msg.videoUrl.isNotEmpty())
        // A quarter of the clip plays on without the buy banner.
        controlOf(player.binding.vvCloudPanel)!!.setProgress(10_000, 2_500)
        assertEquals(2500, player.binding.seekBarSp.progress)
        assertEquals(View.GONE, player.binding.llVipLayout.visibility)

        player.binding.ivDownload.performClick()
        val saved = File(createVideoPath(msg.msgTime + ".ts", did, false))
        waitFor("clip saved") { saved.exists() && saved.length() > 0 }
        // The saved clip must have the same length as the file the download wrote at
        // LoadDownUtil.filePath.
        assertEquals(File(LoadDownUtil.filePath).length(), saved.length())
    }

    @Test
    fun anUnpaidDeviceStopsAtThePreviewWithTheBannerUntilPaid() {
        CloudServer.postAlarm(did, 1)
        shadowOf(App.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val player = openPlayer()
        val msg = player.currPlayMsg!!
        val control = controlOf(player.binding.vvCloudPanel)!!
        // At 1,000 ms of 10,000 the banner is still hidden, and at 2,000 it shows, so the preview
        // limit lies between those two positions.
        control.setProgress(10_000, 1_000)
        assertEquals(View.GONE, player.binding.llVipLayout.visibility)
        control.setProgress(10_000, 2_000)
        assertEquals(View.VISIBLE, player.binding.llVipLayout.visibility)

        // Download and share are refused.
        LoadDownUtil.filePath = ""
        player.binding.ivDownload.performClick()
        player.binding.ivShare.performClick()
        waitFor("idle") { true }
        // filePath was cleared before the taps, so if it is still empty, neither button started a
        // download.
        assertEquals("", LoadDownUtil.filePath)
        assertFalse(File(createVideoPath(msg.msgTime + ".ts", did, false)).exists())

        // Paid through the stand-in, the app's refresh event lifts the gate.
        CloudServer.markPaid(did)
        // The event for this did makes the player take up the new paid state; the position of
        // 5,000 ms, past the preview limit, then shows no banner.
        EventBusUtil.eventBus.post(Event.CloudStorageRefresh(did))
        control.setProgress(10_000, 5_000)
        assertEquals(View.GONE, player.binding.llVipLayout.visibility)
        player.binding.ivDownload.performClick()
        waitFor("download started") { LoadDownUtil.filePath.isNotEmpty() }
    }
}
