package com.ixroto.setting

import android.view.MotionEvent
import com.ixroto.setting.fragment.DeviceAlarmSettingFragment
import com.ixroto.setting.fragment.DevicePirSettingFragment
import com.ixroto.setting.fragment.DeviceProtectionSettingDetailFragment
import com.ixroto.setting.fragment.DeviceProtectionSettingFragment
import com.ixroto.setting.fragment.DeviceSettingFragment
import host.Host
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.ConscryptMode

/** A battery camera's alarm schedule, an hour range of one day edited on that day's page. */
@ConscryptMode(ConscryptMode.Mode.OFF)
class AlarmScheduleTest : SettingTestBase() {

    override val devType = "10"

    /** Whether the camera's week plan has this hour of this day on: four bits an hour, the even hour low. */
    private fun cameraOn(day: Int, hour: Int): Boolean {
        val pair = cam.mdPlan[day * 12 + hour / 2].toInt()
        return (if (hour % 2 == 0) pair else pair shr 4) and 0x0F != 0
    }

    @Test
    fun selectedHoursChangeOnlyByTheButtons() {
        // Monday 8:00 to 10:00 on at the camera.
        val activity = openSettings { mdPlan[1 * 12 + 8 / 2] = 0xFF.toByte() }
        (activity.current() as DeviceSettingFragment).binding.rlAlarmLayout.performClick()
        (activity.current() as DeviceAlarmSettingFragment).binding.mivPirSetting.performClick()
        (activity.current() as DevicePirSettingFragment).binding.mivAlarmTimeSetting.performClick()
        val week = activity.current() as DeviceProtectionSettingFragment
        waitFor("Monday's hours") { week.binding.protectionContent2.adapter!!.itemCount == 24 }
        Host.phoneRow(week.binding.protectionContent2, 0)!!.itemView.performClick()
        val day = activity.current() as DeviceProtectionSettingDetailFragment
        val hour = day.binding.rightSchedule.getOneHourHeight()
        // A finger's drag: down, moves (two within the last hour), up.
        fun drag(from: Int, to: Int) = listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to).forEach { (action, h) ->
            day.binding.rightSchedule.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, h * hour + hour / 2f, 0))
        }
        // The hours that are on, selected; then 10:00 to 12:00 selected and switched on; saved.
        drag(8, 9)
        drag(10, 11)
        day.binding.open.performClick()
        day.binding.tvSave.performClick()
        waitFor("saved") { activity.current() === week }
        assertTrue((8..11).all { cameraOn(1, it) })
    }
}
