/*
 * Opens the settings as device type "10", taps the work-mode item to reach the work-mode page and
 * waits until the page's view model has read the current mode. It then picks always-on and
 * low-power in turn, each time waiting until the camera's stored workMode becomes 1 and then 0.
 */
package com.ixroto.setting

import com.ixroto.setting.fragment.DeviceSettingFragment
import com.ixroto.setting.fragment.DeviceWorkModeFragment
import org.junit.Test
import org.robolectric.annotation.ConscryptMode

/** A battery camera's work mode, switched and switched back on its page. */
@ConscryptMode(ConscryptMode.Mode.OFF)
class WorkModeTest : SettingTestBase() {

    override val devType = "10"

    @Test
    fun workModeIsSwitchedAndSwitchedBack() {
        val activity = openSettings()
        (activity.current() as DeviceSettingFragment).binding.mivWorkMode.performClick()
        val page = activity.current() as DeviceWorkModeFragment
        // The clicks below come only after the read has returned, so they act on a page that shows
        // its current mode.
        waitFor("work mode read") { viewMode(activity).getWorkModeLiveData.value != null }
        page.binding.rbAlwaysWorkMode.performClick()
        waitFor("always on") { cam.settings["workMode"] == 1 && viewMode(activity).setWorkModeLiveData.value != null }
        page.binding.rbLowPowerMode.performClick()
        // Only the camera's value is checked here, because setWorkModeLiveData already holds the
        // reply to the first set and cannot tell this one apart.
        waitFor("low power again") { cam.settings["workMode"] == 0 }
    }
}
