package com.ixroto.live.playback

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.beltevik.philips.iot.base.R as BASE_R
import com.kizitonwose.calendar.view.CalendarView
import com.ixroto.account.AccountTestBase
import com.ixroto.account.viewmode.LoginViewMode
import com.ixroto.base.app.App
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.extra.convertDeviceInfo
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.AesUtil
import com.ixroto.live.LiveActivity
import host.Host
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import stubs.cloud.CloudServer

/** Logged in through the app's LoginViewMode, the stand-ins up; opens a device as the device list does. */
abstract class PlayBackTestBase : AccountTestBase() {

    @Before
    fun loggedIn() {
        Host.startStandIns()
        val account = newAccount()
        registerOnServer(account, "abc12345")
        var done = false
        LoginViewMode().login(account, "abc12345", { done = true }, { _, msg -> throw AssertionError(msg) }, {})
        waitFor("log in") { done }
        shadowOf(App.app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES)
        Host.launch()   // the app's start (the splash marks the app as started)
    }

    /** The device as the add flow registers it (isCsto "1"; the camera stand-in's default password) and the device list keeps it in Room. */
    fun addDevice(did: String, paid: Boolean): DeviceInfo = runBlocking {
        val params = mapOf(
            "did" to AesUtil.encrypt(did, "YOUR_AES_KEY_16B"), "devName" to "Yard", "devType" to "01",
            "pwd" to AesUtil.encrypt("123", "YOUR_AES_KEY_16B"), "isCsto" to "1"
        )
        HttpClient.api.addDevice(params.json())
        if (paid) CloudServer.markPaid(did)
        val info = HttpClient.api.addDevice(params.json()).data!!.convertDeviceInfo()
        RoomDataBase.insertDeviceInfo(info)
        info
    }.also { info -> waitFor("the device kept") { RoomDataBase.getDeviceInfo(info.did) != null } }

    /** waitFor, telling on a time-out what the screen shows. */
    fun waitOn(live: LiveActivity, what: String, condition: () -> Boolean) {
        try {
            waitFor(what, condition)
        } catch (e: AssertionError) {
            fun tree(fm: androidx.fragment.app.FragmentManager): String =
                fm.fragments.joinToString { "${it.javaClass.simpleName}(${if (it.isVisible) "shown" else "hidden"})[${tree(it.childFragmentManager)}]" }
            throw AssertionError("${e.message}; fragments ${tree(live.supportFragmentManager)}; texts ${Host.visibleTexts(live)}")
        }
    }

    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The page of this type that the live screen shows (LiveFragment holds the playback pages). */
    inline fun <reified T : Fragment> page(live: LiveActivity): T {
        var found: T? = null
        waitOn(live, "the ${T::class.java.simpleName}") {
            found = fragments(live.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isAdded && it.view != null }
            found != null
        }
        return found!!
    }

    /** The days (day cells: numbers) that the month calendar shown in this view marks with a point. */
    fun markedDays(root: View): List<String> {
        fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        val month = all(root).single { it is CalendarView }
        return all(month).filter { it.id == BASE_R.id.tv_day_item && (it as TextView).text.all(Char::isDigit) }.filter { (it.parent as View).findViewById<View>(BASE_R.id.tv_day_point).visibility == View.VISIBLE }
            .map { (it as TextView).text.toString() }
    }

    /** The device list's playback (1) and cloud (2) buttons: /live/LiveActivity with deviceInfo and liveType. */
    fun openLive(dev: DeviceInfo, liveType: Int): LiveActivity {
        ARouter.getInstance().build("/live/LiveActivity").withParcelable("deviceInfo", dev)
            .withInt("liveType", liveType).navigation()
        return nextActivity(LiveActivity::class.java)
    }
}
