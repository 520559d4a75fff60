package com.ixroto.news

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.beltevik.philips.iot.base.R as BASE_R
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.WeekFields
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.cloud.CloudServer

class AlarmMessagesTest : NewsTestBase() {

    /** The week strip's dots, by the text of their day cell ("Today" or the day of the month). */
    private fun stripDots(root: View): Map<String, View> {
        val dots = HashMap<String, View>()
        fun walk(v: View) {
            if (v !is ViewGroup) return
            val day = v.findViewById<TextView>(BASE_R.id.tv_day_item)
            val dot = v.findViewById<View>(BASE_R.id.tv_day_point)
            if (day != null && day.parent == v && dot?.parent == v) {
                if (day.isShown) dots[day.text.toString()] = dot
            } else for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return dots
    }

    @Test
    fun postedAlarmsShowUnderTheirDayWithADotAndADeleteReachesTheServer() {
        // Another day of this week strip (the week of today, within today's month), earlier if it can be.
        val today = LocalDate.now()
        val weekStart = today.with(WeekFields.of(Locale.ENGLISH).dayOfWeek(), 1)
        val strip = (0L..6L).map { weekStart.plusDays(it) }.filter { it != today && it.month == today.month }
        // (A strip with no other day of this month, a few days a year, leaves out only the dot check.)
        val otherDay = strip.lastOrNull { it < today } ?: strip.firstOrNull()

        val first = CloudServer.postAlarm(did, 1)
        Thread.sleep(5)
        val second = CloudServer.postAlarm(did, 2)
        val other = otherDay?.let { CloudServer.postAlarm(did, 3, it.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()) }
        logIn()
        val page = newsTab()
        waitFor("messages") { page.viewMode.mAllData.size == 2 }
        // The day's messages, newest first, "Today (2)".
        assertEquals(listOf(second, first), page.viewMode.mAllData.map { it.msg.id })
        assertTrue(page.binding.tvMsgCount.text.toString().contains("2"))
        // The other day with a message has its dot on the strip; the selected day and days without messages have none.
        if (otherDay != null) {
            waitFor("the strip's dots") { stripDots(page.binding.wcvWeekCalendar)[otherDay.dayOfMonth.toString()]?.visibility == View.VISIBLE }
            val dots = stripDots(page.binding.wcvWeekCalendar)
            assertEquals(View.GONE, dots[page.getString(com.beltevik.philips.iot.res.R.string.today)]!!.visibility)
            strip.filter { it != otherDay }.forEach { assertEquals(it.toString(), View.GONE, dots[it.dayOfMonth.toString()]!!.visibility) }
        }

        // Edit: the tab bar gives way to the page's edit bars; select the newest one and delete it.
        with(page.binding) {
            ivEdit.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(page.viewMode.isEdit.value == true)
            assertEquals(View.GONE, tabs.binding.flBottom.visibility)
            page.firstRow().performClick()
            assertTrue(page.viewMode.mAllData.first().select)
            ivEditDel.performClick()
        }
        confirm()
        waitFor("delete on the server") { serverMessageIds().toSet() == setOfNotNull(first, other) }
        waitFor("row removed") { page.viewMode.mAllData.map { it.msg.id } == listOf(first) }
        waitFor("tab bar back") { tabs.binding.flBottom.visibility == View.VISIBLE }
    }
}
