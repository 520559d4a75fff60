package com.ixroto.news

import android.os.Looper
import android.view.View
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.cloud.CloudServer

class AlarmMessagesTest : NewsTestBase() {

    @Test
    fun postedAlarmsShowUnderTheirDayWithADotAndADeleteReachesTheServer() {
        val first = CloudServer.postAlarm(did, 1)
        Thread.sleep(5)
        val second = CloudServer.postAlarm(did, 2)
        logIn()
        val page = newsTab()
        waitFor("messages") { page.viewMode.mAllData.size == 2 }
        // Newest first, the day marked on the calendar, "Today (2)".
        assertEquals(listOf(second, first), page.viewMode.mAllData.map { it.msg.id })
        assertTrue(page.viewMode.isPoint(LocalDate.now()))
        assertFalse(page.viewMode.isPoint(LocalDate.now().minusDays(1)))
        assertTrue(page.binding.tvMsgCount.text.toString().contains("2"))

        // Edit: the tab bar gives way to the page's edit bars; select the newest one and delete it.
        with(page.binding) {
            ivEdit.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(page.viewMode.isEdit.value == true)
            assertEquals(View.GONE, tabs.binding.flBottom.visibility)
            lmrList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertTrue(page.viewMode.mAllData.first().select)
            ivEditDel.performClick()
        }
        confirm()
        waitFor("delete on the server") { serverMessageIds() == listOf(first) }
        waitFor("row removed") { page.viewMode.mAllData.map { it.msg.id } == listOf(first) }
        waitFor("tab bar back") { tabs.binding.flBottom.visibility == View.VISIBLE }
    }
}
