/*
 * Checks the message list's pure parsing helpers and the album filter against fixed local times,
 * with no screen involved.
 */
package com.ixroto.news

import com.ixroto.media.viewmodel.AlbumViewModel
import com.ixroto.news.helper.parseDateStr
import com.ixroto.news.helper.parseMsgDate
import com.ixroto.news.helper.parseTime
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsRulesTest {

    @Test
    fun messageTimesAndDaysParse() {
        // Epoch milliseconds for a fixed local time; the helpers take them as a string, which is
        // why toString() comes before parseDateStr.
        val ms = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse("2024-03-05 14:07:09")!!.time
        // Hour headers and row times of the message list.
        assertEquals("14:00", ms.toString().parseDateStr("HH:00"))
        // The pattern is applied as given, so the "|" separator comes through literally in the
        // output.
        assertEquals("2024-03-05|14:07:09", ms.toString().parseDateStr("yyyy-MM-dd|HH:mm:ss"))
        assertEquals("2024-03-05", LocalDate.of(2024, 3, 5).parseMsgDate())
        // An unparsable time counts as the epoch.
        assertEquals(0L, "not a time".parseTime())
    }

    @Test
    fun albumFiltersMatchTheDayAndDeviceOfTheFileName() {
        // One minute before midnight must still count as 2024-03-05 and not 2024-03-06, as the
        // assertions below require.
        val ms = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).parse("2024-03-05 23:59")!!.time
        val path = "/data/files/picture/CAM-A/$ms.jpeg"
        val model = AlbumViewModel()
        // The values "allTime" and "allDev", as well as null, turn the day and device filters off,
        // so the file matches whatever its name holds.
        assertTrue(model.addAlbum(path, "allTime", "allDev"))
        assertTrue(model.addAlbum(path, null, null))
        assertTrue(model.addAlbum(path, "2024-03-05", "CAM-A"))
        assertFalse(model.addAlbum(path, "2024-03-06", "CAM-A"))
        assertFalse(model.addAlbum(path, "2024-03-05", "CAM-B"))
        // A file whose name holds no time matches no day.
        assertFalse(model.addAlbum("/data/files/picture/CAM-A/shot.jpeg", "2024-03-05", "allDev"))
    }
}
