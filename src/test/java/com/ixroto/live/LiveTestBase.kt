package com.ixroto.live

import host.Host
import android.Manifest
import android.content.res.Configuration
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beltevik.philips.iot.main.databinding.MainDeviceItemBinding
import com.ixroto.base.app.App
import com.ixroto.live.fragment.LiveFragment
import com.ixroto.main.TabActivity
import com.ixroto.main.TabTestBase
import com.ixroto.main.adapter.DeviceListAdapter
import com.ixroto.main.fragment.AllDeviceListFragment
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.camera.CameraStandIn

/** The live screen as the app opens it: log in from the launcher, tap the camera's row in the device list. */
abstract class LiveTestBase : TabTestBase() {

    lateinit var tabs: TabActivity
    lateinit var list: AllDeviceListFragment
    private val controllers = HashMap<LiveActivity, ActivityController<LiveActivity>>()

    @Before
    fun grantLivePermissions() {
        shadowOf(App.app).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )
    }

    /** Logs in owning cameras of these names and this device type (onServer: as logInWithCameras); each camera stand-in gets the lenses and set-up given. */
    fun logIn(
        vararg names: String, devType: String = "1", lenses: Int = 1, onServer: (String) -> Unit = {},
        setUp: (CameraStandIn.DeviceState) -> Unit = {}
    ) {
        tabs = logInWithCameras(*names, devType = devType, onServer = onServer)
        list = tabs.deviceList()
        until("the cameras in the list") { list.getMyDevList().size == names.size }
        list.getMyDevList().forEach { camera.device(it.did).apply { this.lenses = lenses; setUp(this) } }
    }

    fun did(name: String): String = list.getMyDevList().single { it.devName == name }.did

    /** Taps the camera's row in the device list (or a button of the row: playback, cloud): the live screen it starts. */
    fun tapCamera(name: String, on: (MainDeviceItemBinding) -> View = { it.root }): LiveActivity {
        val index = list.getMyDevList().indexOfFirst { it.devName == name }
        on((Host.phoneRow(list.binding.lmrList, index) as DeviceListAdapter.DeviceViewHolder).binding).performClick()
        val controller = Robolectric.buildActivity(LiveActivity::class.java, Host.startedIntent(LiveActivity::class.java.name)).setup()
        controllers[controller.get()] = controller
        return controller.get()
    }

    fun openLive(name: String, devType: String = "1", lenses: Int = 1, setUp: (CameraStandIn.DeviceState) -> Unit = {}): LiveActivity {
        logIn(name, devType = devType, lenses = lenses, setUp = setUp)
        return tapCamera(name)
    }

    /** Live screens left open are closed, so that their view models stop listening to the cameras. */
    @After
    fun closeLive() {
        controllers.keys.toList().forEach { it.close() }
    }

    /** Leaves the live screen as the back key does: finished and destroyed. */
    fun LiveActivity.close() {
        finish()
        controllers.remove(this)!!.pause().stop().destroy()
    }

    /** Turns the phone to landscape (or back): the live screen takes the change itself (configChanges). */
    fun LiveActivity.toLandscape(landscape: Boolean = true) {
        val turned = Configuration(resources.configuration)
        turned.orientation = if (landscape) Configuration.ORIENTATION_LANDSCAPE else Configuration.ORIENTATION_PORTRAIT
        controllers[this]!!.configurationChange(turned)
    }

    /** A finger's tap on the view (down, then up 50 ms later). */
    fun View.tap() {
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }

    /** The live child that LiveFragment shows for the camera (Single/Double/Three/FakeThreeLiveFragment). */
    inline fun <reified T : Fragment> LiveActivity.liveChild(): T {
        var child: T? = null
        until("${T::class.java.simpleName} shown") {
            val live = supportFragmentManager.fragments.filterIsInstance<LiveFragment>().firstOrNull()
            child = live?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()
            child?.view != null
        }
        return child!!
    }

    /** Taps what opens a popup menu, then the menu's item at this index. */
    fun choose(index: Int, open: () -> Unit) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val before = app.latestPopupWindow
        open()
        var popup: PopupWindow? = null
        until("the popup menu") { popup = app.latestPopupWindow; popup != before && popup!!.isShowing }
        fun find(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val menu = find(popup!!.contentView)!!
        menu.measure(0, 0)
        menu.layout(0, 0, 320, 480)
        menu.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }
}
