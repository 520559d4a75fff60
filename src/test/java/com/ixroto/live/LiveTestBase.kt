package com.ixroto.live

import android.Manifest
import androidx.fragment.app.Fragment
import com.ixroto.base.app.App
import com.ixroto.live.fragment.LiveFragment
import com.ixroto.main.TabTestBase
import com.ixroto.main.adapter.DeviceListAdapter
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** The live screen as the app opens it: log in from the launcher, tap the camera's row in the device list. */
abstract class LiveTestBase : TabTestBase() {

    @Before
    fun grantLivePermissions() {
        shadowOf(App.app).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )
    }

    /** Logs in owning one camera of this device type and taps its row: the live screen. */
    fun openLive(name: String, devType: String = "1"): LiveActivity {
        val list = logInWithCameras(name, devType = devType).deviceList()
        until("the camera in the list") { list.getMyDevList().size == 1 }
        val rows = list.binding.lmrList
        rows.measure(0, 0)
        rows.layout(0, 0, 320, 4000)
        (rows.findViewHolderForAdapterPosition(0) as DeviceListAdapter.DeviceViewHolder).itemView.performClick()
        return nextActivity(LiveActivity::class.java)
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
}
