/*
 * Runs the settings pages of a mains camera against the app's real HTTP client and the camera's
 * recorded state. It covers renaming, reboot and SD-card format, night vision, time zone, Wi-Fi,
 * deletion, and scrolling to every visible settings row. confirm() taps the sure button of the
 * latest dialog, and serverNames() reads device names straight from the server's first page. Lists
 * are measured and laid out by hand so that RecyclerView binds the rows that are tapped.
 */
package com.ixroto.setting

import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient
import com.ixroto.setting.fragment.DeviceInfoFragment
import com.ixroto.setting.fragment.DeviceLightModeFragment
import com.ixroto.setting.fragment.DeviceSettingFragment
import com.ixroto.setting.fragment.DeviceTimeZoneSettingFragment
import com.ixroto.setting.fragment.DeviceWifiSettingFragment
import host.Host
import com.beltevik.philips.iot.base.R as BASE_R
import com.beltevik.philips.iot.res.R as RES_R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Conscrypt is switched off for every test in the class.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
class DeviceSettingTest : SettingTestBase() {

    /** Taps the sure button of the confirm dialog now showing. */
    private fun confirm() {
        // Uses the latest dialog, so confirm() must follow the tap that opened it.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(BASE_R.id.tv_sure).performClick()
    }

    /**
     * Blocks until the first page of up to 20 devices of tab type 0 comes back, then keeps only
     * their names.
     */
    private fun serverNames(): List<String> = runBlocking {
        HttpClient.api.queryDevPage(mapOf("page" to "1", "pageSize" to "20", "tabType" to "0").json())
            .data.list.map { it.devName }
    }

    @Test
    fun renameIsSavedOnTheServerAndShownOnTheDeviceList() {
        val activity = openSettings()
        (activity.current() as DeviceSettingFragment).binding.rvDeviceInfo.performClick()
        val info = activity.current() as DeviceInfoFragment
        info.binding.mivDeviceName.performClick()
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(BASE_R.id.et_content).setText("Garden")
        input.findViewById<View>(BASE_R.id.tv_sure).performClick()
        // The server is polled until the new name appears.
        waitFor("rename") { serverNames().contains("Garden") }
        activity.goBack()
        // The first back leaves the info page and the second closes the settings activity.
        activity.goBack()
        assertTrue(activity.isFinishing)
        // The tab screen's row shows the new name without being reopened.
        waitFor("name on the device list") { row().binding.tvDeviceName.text.toString() == "Garden" }
    }

    @Test
    fun rebootAndFormatReachTheCamera() {
        val activity = openSettings()
        (activity.current() as DeviceSettingFragment).binding.rvDeviceInfo.performClick()
        val info = activity.current() as DeviceInfoFragment
        info.binding.mivReboot.performClick()
        confirm()
        waitFor("reboot reply") { ShadowToast.getTextOfLatestToast() == activity.getString(RES_R.string.device_reboot_success) }
        // Exactly one reboot reached the camera.
        assertEquals(1, cam.reboots)
        // Opening the info page reads the SD card, which shows 67% before the format.
        waitFor("SD card read") { info.binding.tvProgress.text.toString() == "67%" }
        info.binding.mivFormatTf.performClick()
        confirm()
        waitFor("format reply") { ShadowToast.getTextOfLatestToast() == activity.getString(RES_R.string.tf_format_success) }
        // After the format, the value read back is 100%.
        waitFor("empty card read back") { info.binding.tvProgress.text.toString() == "100%" }
    }

    @Test
    fun nightVisionIsSentAndReadBack() {
        val activity = openSettings()
        (activity.current() as DeviceSettingFragment).binding.rlLightSetting.performClick()
        val light = activity.current() as DeviceLightModeFragment
        light.binding.rlAllColorLayout.performClick()
        waitFor("full colour read back") { light.binding.cbAllColorLight.isChecked }
        // The camera records full colour as doubleLight 2.
        assertEquals(2, cam.settings["doubleLight"])
    }

    @Test
    fun timeZoneIsSetAndReadBack() {
        val activity = openSettings()
        (activity.current() as DeviceSettingFragment).binding.mivTime.performClick()
        val zone = activity.current() as DeviceTimeZoneSettingFragment
        // The list holds 38 time zones.
        waitFor("zone list") { zone.binding.rvTimeZoneList.adapter?.itemCount == 38 }
        // The list is made visible and given a tall layout so that all 38 rows bind. Without this,
        // position 22 might have no view holder.
        zone.binding.rvTimeZoneList.visibility = View.VISIBLE
        zone.binding.rvTimeZoneList.measure(0, 0)
        zone.binding.rvTimeZoneList.layout(0, 0, 1000, 40000)
        // Row 22 is the GMT+05:30 zone.
        zone.binding.rvTimeZoneList.findViewHolderForAdapterPosition(22)!!.itemView.performClick()
        waitFor("GMT+05:30 read back") { zone.binding.tvTimeZone.text.toString() == "GMT+05:30" }
        // The camera holds 5 for the +05:30 zone.
        assertEquals(5, cam.gmtDiff)
        // The current date is shown once the zone has been read back.
        assertTrue(zone.binding.tvNowYmd.text.isNotEmpty())
    }

    @Test
    fun wifiIsSetOnTheCamera() {
        val activity = openSettings()
        (activity.current() as DeviceSettingFragment).binding.mivWifi.performClick()
        val wifi = activity.current() as DeviceWifiSettingFragment
        val list = wifi.binding.rvList
        // Three access points are listed.
        waitFor("access points") { list.adapter?.itemCount == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        // Row 1 is the access point "Neighbour". Tapping it asks for its key.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(BASE_R.id.et_content).setText("neighbour-key")
        input.findViewById<View>(BASE_R.id.tv_sure).performClick()
        waitFor("Wi-Fi set") { cam.wifiSsid == "Neighbour" }
        // The key typed in the dialog reaches the camera unchanged.
        assertEquals("neighbour-key", cam.wifiPwd)
    }

    @Test
    fun deletingTheDeviceRemovesItFromTheServerAndTheList() {
        val activity = openSettings()
        // The count is read before deleting, so that a drop of exactly one can be checked.
        val count = SharedPreferencesUtil.getInt("device_all_count")
        (activity.current() as DeviceSettingFragment).binding.btnDeleteDevice.performClick()
        confirm()
        waitFor("settings closed") { activity.isFinishing }
        // The tab screen's list drops the device without a manual refresh.
        waitFor("removed from the device list") { list.getMyDevList().none { it.did == did } }
        assertFalse(serverNames().contains("Porch"))
        // The local Room row for the device is gone as well.
        assertNull(RoomDataBase.getDeviceInfo(did))
        // The stored device count falls by exactly one.
        assertEquals(count - 1, SharedPreferencesUtil.getInt("device_all_count"))
    }

    @Test
    fun everyRowShownCanBeScrolledToOnAPhonesScreen() {
        val home = openSettings().current() as DeviceSettingFragment
        with(home.binding) {
            val rows = listOf(
                rlAlarmLayout, rlLightSetting, rlGotoShopCloudStorge, rlShareDevice, mivAiHelperSettting, mivAlarmSoundSettting,
                mivDeviceBg, mivDeviceRepair, mivDid, mivIccid, mivLedLight, mivMove, mivPetTrack, mivPictureFlip, mivPtz,
                mivRecord, mivScreenCloseSettting, mivTime, mivVoiceSetting, mivWifi, mivWorkMode
            ).filter { it.isShown }
            // These four rows must always be among those shown for a mains camera.
            assertTrue(rows.containsAll(listOf(mivRecord, mivTime, mivVoiceSetting, mivWifi)))
            for (row in rows) {
                // Passing true for immediate asks for the scroll without animation, so
                // Host.onScreen can see the row as soon as the looper runs.
                row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
                waitFor("row ${row.resources.getResourceEntryName(row.id)} on screen") { Host.onScreen(row) }
            }
        }
    }
}
