/*
 * Opens the settings of a battery camera at 20% battery, with a newer firmware offered by the
 * cloud server. Tapping update must show the unable_to_upgrade dialog, while nothing is set in the
 * view model or sent to the camera. After the activity is recreated, exactly one offer dialog
 * shows, and it still refuses.
 */
package com.ixroto.setting

import android.view.View
import android.widget.TextView
import com.ixroto.base.dialog.FlashVersionUpdateDialog
import com.ixroto.setting.fragment.DeviceInfoFragment
import com.ixroto.setting.fragment.DeviceSettingFragment
import com.beltevik.philips.iot.base.R as BASE_R
import com.beltevik.philips.iot.res.R as RES_R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import host.Host
import org.junit.Test
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import stubs.cloud.CloudServer

/** A battery camera at 20 %: the firmware update is refused before anything reaches the camera. */
@ConscryptMode(ConscryptMode.Mode.OFF)
class FirmwareLowBatteryTest : SettingTestBase() {

    /**
     * devType "10" makes the bound camera a battery camera.
     */
    override val devType = "10"

    @Test
    fun firmwareUpdateIsRefusedAtLowBattery() {
        CloudServer.setLatestFirmware("V99.0.0.0", "fixes")
        // The battery is set before the app first reaches the camera, so the first reading is 20.
        val activity = openSettings { battery = 20 }
        val home = activity.current() as DeviceSettingFragment
        waitFor("battery") { home.binding.tvQuantityOfElectricity.text.toString() == "20%" }
        home.binding.rvDeviceInfo.performClick()
        val info = activity.current() as DeviceInfoFragment
        var offer: FlashVersionUpdateDialog? = null
        // The offer dialog fragment is polled for in the info page's child fragments until its
        // view exists.
        waitFor("update offered") {
            offer = info.childFragmentManager.fragments.filterIsInstance<FlashVersionUpdateDialog>().firstOrNull()
            offer?.view != null
        }
        offer!!.requireView().findViewById<View>(BASE_R.id.btn_update).performClick()
        val refusal = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(RES_R.string.unable_to_upgrade), refusal.findViewById<TextView>(BASE_R.id.tv_title).text.toString())
        // A refusal leaves the view model's update value unset.
        assertNull(viewMode(activity).updateDeviceFlashLiveData.value)
        // No upgrade setting reaches the camera.
        assertNull(cam.settings["upgrade"])

        // The system creates the page again (a turn of the phone): the offer left without its page
        // closes, and the one that the page makes again works.
        refusal.dismiss()
        val again = Host.recreate(activity) as DeviceSettingActivity
        val page = again.current() as DeviceInfoFragment
        var offers = emptyList<FlashVersionUpdateDialog>()
        waitFor("update offered again") {
            // Only dialogs actually showing count, so an offer left over from the old page is not
            // counted.
            offers = page.childFragmentManager.fragments.filterIsInstance<FlashVersionUpdateDialog>().filter { it.dialog?.isShowing == true }
            offers.isNotEmpty()
        }
        // Exactly one offer shows after recreation.
        assertEquals(1, offers.size)
        offers.single().requireView().findViewById<View>(BASE_R.id.btn_update).performClick()
        assertEquals(again.getString(RES_R.string.unable_to_upgrade), ShadowDialog.getLatestDialog().findViewById<TextView>(BASE_R.id.tv_title).text.toString())
    }
}
