package com.ixroto.media

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.beltevik.philips.iot.base.R as BASE_R
import com.ixroto.base.app.App
import com.ixroto.base.extra.copyFileToAnyWhere
import com.ixroto.base.extra.createPicPath
import com.ixroto.base.extra.saveToFile
import com.ixroto.media.bean.DeviceItem
import com.ixroto.media.fragment.AlbumFragment
import com.ixroto.media.viewmodel.AlbumViewModel
import com.ixroto.mine.fragment.MineFragment
import com.ixroto.live.LiveActivity
import com.ixroto.live.fragment.SingleLiveFragment
import com.ixroto.main.TabActivity
import androidx.fragment.app.FragmentManager
import com.ixroto.news.NewsTestBase
import java.io.File
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LocalAlbumTest : NewsTestBase() {

    /** An earlier screenshot of another camera, saved as live saves one: into the cache, then copied to the album folder. */
    private fun earlierScreenshot(did: String, time: Long): File {
        val name = "$time.jpeg"
        val inner = createPicPath(name, did)
        Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).saveToFile(inner)
        copyFileToAnyWhere(inner, createPicPath(name, did, false))
        return File(createPicPath(name, did, false))
    }

    /** The device list's row opens live; its screenshot button saves a picture into the album folder. */
    private fun screenshotInLive(tabs: TabActivity): File {
        val rows = tabs.deviceList().binding.lmrList
        rows.measure(0, 0)
        rows.layout(0, 0, 320, 4000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val live = nextActivity(LiveActivity::class.java)
        fun single(fm: FragmentManager): SingleLiveFragment? =
            fm.fragments.filterIsInstance<SingleLiveFragment>().firstOrNull() ?: fm.fragments.firstNotNullOfOrNull { single(it.childFragmentManager) }
        waitFor("live") { single(live.supportFragmentManager)?.isResumed == true }
        val folder = File(createPicPath("x", did, false)).parentFile!!
        single(live.supportFragmentManager)!!.binding.ivScreenShot.performClick()
        waitFor("screenshot saved") { folder.listFiles()?.any { it.length() > 0 } == true }
        live.finish()
        return folder.listFiles()!!.single()
    }

    @Test
    fun aScreenshotShowsFiltersByDateAndDeviceAndDeletes() {
        val old = earlierScreenshot("CAM-B", System.currentTimeMillis() - 3 * 86_400_000L)
        shadowOf(App.app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val tabs = logIn()
        val today = screenshotInLive(tabs)
        // The album row of the mine tab, as a user reaches it.
        tabs.binding.rbMine.performClick()
        waitFor("mine tab") { tabs.getCurrentVisibleFragment() is MineFragment }
        (tabs.getCurrentVisibleFragment() as MineFragment).binding.mivAlbum.performClick()
        val album = nextActivity(AlbumMainActivity::class.java)
        val page = album.supportFragmentManager.fragments.filterIsInstance<AlbumFragment>().single()
        val model = ViewModelProvider(page)[AlbumViewModel::class.java]
        waitFor("pictures") { model.mData.value?.size == 2 }
        assertEquals(listOf(today.path, old.path), model.mData.value!!.map { it.path })

        // Date filter: the days with pictures are offered, and one day keeps its picture alone.
        assertEquals(setOf(LocalDate.now().toString(), LocalDate.now().minusDays(3).toString()), model.mTimeData.value!!.toSet())
        model.selectTime(LocalDate.now().toString())
        waitFor("date filter") { model.mData.value?.map { it.path } == listOf(today.path) }
        model.resetQueryTime()
        // Device filter.
        model.selectDevice(DeviceItem("CAM-B"))
        waitFor("device filter") { model.mData.value?.map { it.path } == listOf(old.path) }
        model.selectDevice(DeviceItem("allDev"))
        waitFor("no filter") { model.mData.value?.size == 2 }

        // Edit, select the first, delete: the title bar's buttons.
        album.findViewById<View>(BASE_R.id.iv_edit).performClick()
        waitFor("edit mode") { model.isEdit.value == true }
        // The rows as a phone's screen, taller than Robolectric's, lays them out under the title bar.
        waitFor("rows") {
            page.binding.recycler.run { measure(0, 0); layout(0, 0, 320, 4000); findViewHolderForAdapterPosition(0) != null }
        }
        page.binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        album.findViewById<View>(BASE_R.id.iv_right2).performClick()
        confirm()
        waitFor("file deleted") { !today.exists() }
        assertTrue(old.exists())
        waitFor("list reloaded") { model.mData.value?.map { it.path } == listOf(old.path) }
    }
}
