package com.ixroto.news

import android.os.Looper
import android.view.View
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.dialog.ConfirmDialog
import com.ixroto.base.http.HttpClient
import com.ixroto.main.TabActivity
import com.ixroto.main.TabTestBase
import com.ixroto.news.bean.Msg
import com.ixroto.news.bean.WarnMsgRequest
import com.ixroto.news.bean.body
import com.ixroto.news.fragment.DeviceNewsListFragment
import host.Host
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * An account with one camera bound on the cloud stand-in, logged in from the launcher: the tab
 * screen, whose device list stores the camera as the app stores it.
 */
abstract class NewsTestBase : TabTestBase() {

    lateinit var account: String
    lateinit var did: String
    lateinit var tabs: TabActivity

    /** The camera's device type. */
    open val cameraType = "1"

    @Before
    fun anAccountWithACamera() {
        account = newAccount()
        registerOnServer(account, PWD)
        did = addCamera(account, "Porch", cameraType)
    }

    /** Logs in through the launcher and waits until the device list has stored the camera. */
    fun logIn(): TabActivity {
        tabs = logInFromLauncher(account)
        val list = tabs.deviceList()
        waitFor("the camera listed") { list.getMyDevList().any { it.did == did } }
        waitFor("the camera stored") { RoomDataBase.getDeviceInfo(did) != null }
        return tabs
    }

    /** The device as the device list stored it. */
    fun listedDevice(): DeviceInfo = RoomDataBase.getDeviceInfo(did)!!

    /** The news tab, tapped on the tab screen. */
    fun newsTab(): DeviceNewsListFragment {
        tabs.binding.rbNews.performClick()
        waitFor("news tab") { (tabs.getCurrentVisibleFragment() as? DeviceNewsListFragment)?.isResumed == true }
        return tabs.getCurrentVisibleFragment() as DeviceNewsListFragment
    }

    /** Logs in, opens the news tab and taps the device's newest message, as a user does: the clip player. */
    fun openPlayer(): DeviceNewsPlayBackActivity {
        logIn()
        val page = newsTab()
        waitFor("messages") { page.viewMode.mAllData.isNotEmpty() }
        val msg = page.viewMode.mAllData.first().msg
        // The host's media player (Robolectric's) plays a 10 s clip at the message's URL.
        if (msg.videoUrl.isNotEmpty()) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(msg.videoUrl), ShadowMediaPlayer.MediaInfo(10_000, 0))
        page.firstRow().performClick()
        return nextActivity(DeviceNewsPlayBackActivity::class.java)
    }

    /** The newest message's row, the list laid out tall enough that the row has its view. */
    fun DeviceNewsListFragment.firstRow(): View = Host.phoneRow(binding.lmrList, 0)!!.itemView

    /** Confirms the confirm dialog that is showing. */
    fun confirm() {
        waitFor("confirm dialog") { (ShadowDialog.getLatestDialog() as? ConfirmDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as ConfirmDialog).tvSure!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Messages of the device on the server, newest first. */
    fun serverMessageIds(): List<String> = runBlocking {
        HttpClient.api.getMessage(body(WarnMsgRequest("1", "50", Msg(did, ""), "0"))).data.list.map { it.id }
    }
}
