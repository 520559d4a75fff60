/*
 * Checks the tab screen after logging in through logInWithCameras. It covers the device list's
 * rows and online count, each tab's page, and the playback tab's empty and SD states with the
 * full-screen turn. It also covers search, four-way live, pinning and do-not-disturb. Pages are
 * found through getCurrentVisibleFragment, wrapped as visiblePage, and each asynchronous result is
 * polled with until. Started screens are read through Host.startedIntent without being built,
 * except SearchActivity, which is taken with nextActivity.
 */
package com.ixroto.main

import host.Host
import android.os.Looper
import android.view.inputmethod.EditorInfo
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.main.adapter.DeviceListAdapter
import com.ixroto.main.adapter.DeviceSearchListAdapter
import com.ixroto.main.fragment.DeviceListFragment
import com.ixroto.main.fragment.PlayBackFragment
import com.ixroto.live.fragment.LocalPlayBackFragment
import com.ixroto.mine.fragment.MineFragment
import com.ixroto.base.http.HttpClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class TabScreenTest : TabTestBase() {

    private fun TabActivity.visiblePage() = getCurrentVisibleFragment()

    @Test
    fun afterLogInTheDeviceListShowsTheServersCamerasAndHowManyAreOnline() {
        val list = logInWithCameras("Garden", "Hall").deviceList()
        until("the two cameras") { list.getMyDevList().map { it.devName }.sorted() == listOf("Garden", "Hall") }
        // The counter text is read as shown: two of two cameras online.
        until("online count") { list.binding.tvDevNum.text.toString() == "Online dev num (2/2)" }
        // The same total is kept in shared preferences under device_all_count.
        assertEquals(2, SharedPreferencesUtil.getInt("device_all_count"))
        until("the first row's camera, picture and buttons on the phone's screen") {
            // The safe cast gives null while the row is not bound yet or is another holder type,
            // so the wait polls again.
            val row = (list.binding.lmrList.findViewHolderForAdapterPosition(0) as? DeviceListAdapter.DeviceViewHolder)?.binding
            row != null && row.tvDeviceName.text.toString() == list.getMyDevList()[0].devName &&
                listOf(row.tvDeviceName, row.ivLiveBg, row.ivPlayback, row.ivSetting, row.ivShared).all { Host.onScreen(it) }
        }
    }

    @Test
    fun eachTabShowsItsPage() {
        val tabs = logInWithCameras()
        // The news page is named by a string because its fragment class is not imported; the list
        // ends on the main tab, so the device list is shown last.
        val pages = listOf(
            tabs.binding.rbPlayback to PlayBackFragment::class.java.simpleName,
            tabs.binding.rbNews to "DeviceNewsListFragment",
            tabs.binding.rbMine to MineFragment::class.java.simpleName,
            tabs.binding.rbMain to DeviceListFragment::class.java.simpleName,
        )
        for ((tab, page) in pages) {
            tab.performClick()
            until(page) { tabs.visiblePage()?.javaClass?.simpleName == page }
        }
    }

    @Test
    fun anEmptyPlaybackTabLeadsBackToTheDeviceListToAddACamera() {
        val tabs = logInWithCameras()
        tabs.binding.rbPlayback.performClick()
        until("playback page") { tabs.visiblePage() is PlayBackFragment }
        val playback = tabs.visiblePage() as PlayBackFragment
        // The layout shows the empty state from the start; the page's button acts once the local device list has come.
        until("empty state") { playback.binding.llEmptyLayout.isShown && playback.binding.tvNowBinding.hasOnClickListeners() }
        playback.binding.tvNowBinding.performClick()
        // Idling the main looper runs the work posted by the click before the tab's checked state
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tabs.binding.rbMain.isChecked)
        until("device list") { tabs.visiblePage() is DeviceListFragment }
    }

    @Test
    fun thePlaybackTabShowsSdPlaybackForAnUnpaidCameraAndTurnsToFullScreenInPlace() {
        val tabs = logInWithCameras("Porch")
        val list = tabs.deviceList()
        until("the camera listed") { list.getMyDevList().isNotEmpty() }
        tabs.binding.rbPlayback.performClick()
        until("playback page") { tabs.visiblePage() is PlayBackFragment }
        val playback = tabs.visiblePage() as PlayBackFragment
        until("SD playback") { playback.nowVisibleFragment is LocalPlayBackFragment }
        val sd = (playback.nowVisibleFragment as LocalPlayBackFragment).binding

        assertFalse(sd.flHpMenu.isShown)
        // The full-screen button asks for landscape; the tab screen takes the turn itself.
        sd.ivHp.performClick()
        // assertSame shows that the turn keeps the same TabActivity and does not open a new one.
        assertSame(tabs, Host.turnAsAsked(tabs))
        assertTrue(sd.flHpMenu.isShown)
        assertFalse(playback.binding.title.root.isShown)
        sd.ivBack.performClick()
        assertSame(tabs, Host.turnAsAsked(tabs))
        assertFalse(sd.flHpMenu.isShown)
        // Leaving full screen brings the page's title back.
        assertTrue(playback.binding.title.root.isShown)
    }

    @Test
    fun searchFindsACameraByNameAndOpensItsLiveScreen() {
        val tabs = logInWithCameras("Garden", "Hall")
        tabs.deviceList()
        tabs.supportFragmentManager.fragments.filterIsInstance<DeviceListFragment>().first()
            .binding.tvSearch.performClick()
        val search = nextActivity(SearchActivity::class.java)
        // Searching with an empty field must show the please-input toast.
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(search.getString(com.beltevik.philips.iot.res.R.string.please_input_search_key), ShadowToast.getTextOfLatestToast())

        search.binding.etSearch.setText("Hal")
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.binding.rvSearchList
        until("one result") { results.adapter?.itemCount == 1 }
        // measure(0, 0) passes unspecified specs; the list is then laid out at 320 x 480 so that
        // the first row's holder exists.
        results.measure(0, 0)
        results.layout(0, 0, 320, 480)
        val row = results.findViewHolderForAdapterPosition(0) as DeviceSearchListAdapter.DeviceSearchViewHold
        assertEquals("Hall", row.binding.tvDeviceName.text.toString())
        row.itemView.performClick()
        val live = Host.startedIntent("com.ixroto.live.LiveActivity")
        // Opening the result also finishes the search screen.
        assertTrue(search.isFinishing)
        assertEquals("Hall", live.getParcelableExtra<com.ixroto.base.data.entity.DeviceInfo>("deviceInfo")?.devName)
    }

    @Test
    fun fourWayLiveGetsEveryListedCamera() {
        val tabs = logInWithCameras("Garden", "Hall")
        val list = tabs.deviceList()
        until("the two cameras") { list.getMyDevList().size == 2 }
        tabs.supportFragmentManager.fragments.filterIsInstance<DeviceListFragment>().first().binding.ivFour.performClick()
        val four = Host.startedIntent("com.ixroto.live.FourLiveActivity")
        // Each did only has to appear somewhere in the liveDevs string; order and separators are
        // not checked.
        val devs = four.getStringExtra("liveDevs")!!
        list.getMyDevList().forEach { assertTrue(devs.contains(it.did)) }
    }

    @Test
    fun pinningACameraMovesItToTheTopAndDoNotDisturbReachesTheServer() {
        val list = logInWithCameras("Garden", "Hall").deviceList()
        until("the two cameras") { list.getMyDevList().size == 2 }
        val last = list.getMyDevList()[1].devName
        // Row 1 is the second camera, the one expected to move up.
        val row = Host.phoneRow(list.binding.lmrList, 1) as DeviceListAdapter.DeviceViewHolder
        row.binding.ivTop.performClick()
        // The size must stay 2, so pinning reorders the list and does not add a row.
        until("$last on top") { list.getMyDevList().size == 2 && list.getMyDevList()[0].devName == last }
        assertTrue(list.getMyDevList()[0].topTime > 0)

        list.binding.llSwitch.performClick()
        until("do not disturb on") { list.binding.switchMsgState.isChecked }
        // After the switch, the server's do-not-disturb query must give 1.
        assertEquals(1, runBlocking { HttpClient.api.queryDisturb().data })
    }
}
