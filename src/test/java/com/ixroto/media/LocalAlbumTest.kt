package com.ixroto.media

import android.Manifest
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.beltevik.philips.iot.base.R as BASE_R
import com.beltevik.philips.iot.media.R as MEDIA_R
import com.ixroto.base.app.App
import com.ixroto.base.extra.copyFileToAnyWhere
import com.ixroto.base.extra.createPicPath
import com.ixroto.base.extra.createVideoPath
import com.ixroto.base.extra.saveToFile
import com.ixroto.base.utils.Screen
import com.ixroto.media.bean.DeviceItem
import com.ixroto.media.fragment.AlbumFragment
import com.ixroto.media.fragment.PreVideoFragment
import com.ixroto.media.viewmodel.AlbumViewModel
import com.ixroto.mine.fragment.MineFragment
import com.ixroto.live.LiveActivity
import com.ixroto.live.fragment.SingleLiveFragment
import com.ixroto.main.TabActivity
import androidx.fragment.app.FragmentManager
import com.ixroto.news.NewsTestBase
import java.io.File
import java.time.LocalDate
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

class LocalAlbumTest : NewsTestBase() {

    /** An earlier screenshot of another camera, saved as live saves one: into the cache, then copied to the album folder. */
    private fun earlierScreenshot(did: String, time: Long): File {
        val name = "$time.jpeg"
        val inner = createPicPath(name, did)
        Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).saveToFile(inner)
        copyFileToAnyWhere(inner, createPicPath(name, did, false))
        return File(createPicPath(name, did, false))
    }

    /** The device list's row opens live, where `take` saves a file into this album folder (a screenshot, a recorded clip). */
    private fun savedInLive(tabs: TabActivity, folder: File, take: SingleLiveFragment.() -> Unit): File {
        Host.phoneRow(tabs.deviceList().binding.lmrList, 0)!!.itemView.performClick()
        val live = nextActivity(LiveActivity::class.java)
        fun single(fm: FragmentManager): SingleLiveFragment? =
            fm.fragments.filterIsInstance<SingleLiveFragment>().firstOrNull() ?: fm.fragments.firstNotNullOfOrNull { single(it.childFragmentManager) }
        waitFor("live") { single(live.supportFragmentManager)?.isResumed == true }
        single(live.supportFragmentManager)!!.take()
        waitFor("file saved") { folder.listFiles()?.any { it.length() > 0 } == true }
        live.finish()
        return folder.listFiles()!!.single()
    }

    /** The album, from the mine tab's album row as a user reaches it. */
    private fun openAlbum(tabs: TabActivity): AlbumMainActivity {
        tabs.binding.rbMine.performClick()
        waitFor("mine tab") { tabs.getCurrentVisibleFragment() is MineFragment }
        (tabs.getCurrentVisibleFragment() as MineFragment).binding.mivAlbum.performClick()
        return nextActivity(AlbumMainActivity::class.java)
    }

    /** The row at this index, the list laid out tall enough that the row has its view (once the list shows its files: until then the footer stands first). */
    private fun AlbumFragment.row(index: Int): View {
        waitFor("rows") { Host.phoneRow(binding.recycler, index)?.itemView?.findViewById<View>(MEDIA_R.id.iv_bg) != null }
        return binding.recycler.findViewHolderForAdapterPosition(index)!!.itemView
    }

    @Test
    fun aScreenshotShowsFiltersByDateAndDeviceAndDeletes() {
        val old = earlierScreenshot("CAM-B", System.currentTimeMillis() - 3 * 86_400_000L)
        shadowOf(App.app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val tabs = logIn()
        val today = savedInLive(tabs, File(createPicPath("x", did, false)).parentFile!!) { binding.ivScreenShot.performClick() }
        val album = openAlbum(tabs)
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
        page.row(0).performClick()
        album.findViewById<View>(BASE_R.id.iv_right2).performClick()
        confirm()
        waitFor("file deleted") { !today.exists() }
        assertTrue(old.exists())
        waitFor("list reloaded") { model.mData.value?.map { it.path } == listOf(old.path) }
    }

    @Test
    fun aRecordedClipsPreviewTurnsToFullScreenInPlaceAndBack() {
        shadowOf(App.app).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // The host's media player (Robolectric's) plays a 10 s clip from any file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        val tabs = logIn()
        val clip = savedInLive(tabs, File(createVideoPath("x", did, false)).parentFile!!) {
            waitFor("playing") { binding.ipcVideoPanel.videoRender.isHaveImage }
            binding.ivRecord.performClick()
            waitFor("recording") { binding.tvRecordVideo.isShown }
            val end = System.currentTimeMillis() + 1000
            waitFor("a second of video") { System.currentTimeMillis() > end }
            binding.ivRecord.performClick()
        }
        // The host's media retriever (Robolectric's) reads the clip's length.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(clip.path), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
        val album = openAlbum(tabs)
        val page = album.supportFragmentManager.fragments.filterIsInstance<AlbumFragment>().single()
        val model = ViewModelProvider(page)[AlbumViewModel::class.java]
        waitFor("the pictures (none)") { model.mData.value?.isEmpty() == true }
        page.binding.llRight.performClick()
        waitFor("the clip listed") { model.mData.value?.singleOrNull()?.isVideo == true }
        page.row(0).performClick()
        waitFor("the preview") { album.getCurrentVisibleFragment() is PreVideoFragment }
        val previewPage = (album.getCurrentVisibleFragment() as PreVideoFragment).binding
        val preview = previewPage.vVideoPreview

        // The full-screen button asks for landscape; the album takes the turn itself.
        previewPage.ivFullScreen.performClick()
        assertSame(album, Host.turnAsAsked(album))
        assertTrue(preview.isFullScreen)
        assertEquals(Screen.getWindowSize(album).height, preview.layoutParams.height)
        // Back leaves full screen and asks for portrait.
        album.onBackPressedDispatcher.onBackPressed()
        assertSame(album, Host.turnAsAsked(album))
        assertFalse(preview.isFullScreen)
        assertTrue(album.getCurrentVisibleFragment() is PreVideoFragment)
    }
}
