/*
 * Changes voice, motion and recording-plan settings through the settings pages of a mains camera
 * (the base class's default devType). Each test then reads the value back, either from the state
 * the camera records or from what the app shows after reopening the page. pickTime() drives the
 * plan page's time-wheel dialog fragment. The last test recreates the activity while the wheels
 * are open, and checks that no wheel dialog is left showing.
 */
package com.ixroto.setting

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import com.ixroto.setting.fragment.DeviceAlarmSettingFragment
import com.ixroto.setting.dialog.PlanRecordTimeSelectDialogFragment
import com.ixroto.setting.fragment.DeviceRecordPlanAddFragment
import com.ixroto.setting.fragment.DeviceRecordVideoManagerFragment
import com.ixroto.setting.fragment.DeviceSettingFragment
import com.ixroto.setting.fragment.DeviceVoiceSettingFragment
import com.beltevik.philips.iot.base.R as BASE_R
import com.beltevik.philips.iot.setting.R as SETTING_R
import org.junit.Assert.assertEquals
import host.Host
import org.junit.Test
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Voice and motion sensitivity sent and read back, on a mains camera. */
@ConscryptMode(ConscryptMode.Mode.OFF)
class CameraSettingsTest : SettingTestBase() {

    /**
     * The camera starts at volume 80. Setting 40 must reach the camera and come back when the page
     * is opened again.
     */
    @Test
    fun voiceIsSentAndReadBack() {
        val activity = openSettings()
        (activity.current() as DeviceSettingFragment).binding.mivVoiceSetting.performClick()
        val voice = activity.current() as DeviceVoiceSettingFragment
        // 80 appears only once the page has read the volume from the camera.
        waitFor("volume read") { voice.binding.tvMicVoice.text.toString() == "80" }
        voice.binding.skMic.progress = 40
        // Setting progress in code does not call onStopTrackingTouch, and the value is only sent
        // when that call is made, so the listener is called through the shadow.
        shadowOf(voice.binding.skMic).onSeekBarChangeListener.onStopTrackingTouch(voice.binding.skMic)
        // The camera records the microphone volume under "volumeIn".
        waitFor("volume set") { cam.settings["volumeIn"] == 40 }
        activity.goBack()
        (activity.current() as DeviceSettingFragment).binding.mivVoiceSetting.performClick()
        // Reopening the page makes the view model read the volume again, so 40 must come back from
        // the camera.
        waitFor("volume read back") { viewMode(activity).getDeviceVolumeLiveData.value?.audioIn == 40 }
        assertEquals("40", voice.binding.tvMicVoice.text.toString())
    }

    @Test
    fun motionSensitivityIsSentAndReadBack() {
        val activity = openSettings()
        (activity.current() as DeviceSettingFragment).binding.rlAlarmLayout.performClick()
        val alarm = activity.current() as DeviceAlarmSettingFragment
        alarm.binding.mivMoveDetection.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The middle option is expected to send 50.
        dialog.findViewById<RadioButton>(SETTING_R.id.rb_middle).performClick()
        dialog.findViewById<View>(BASE_R.id.tv_sure).performClick()
        waitFor("sensitivity set") { cam.settings["motion1"] == 50 }
        activity.goBack()
        (activity.current() as DeviceSettingFragment).binding.rlAlarmLayout.performClick()
        // After the page is reopened, the view model's motion detect value carries the sensitivity
        // read back.
        waitFor("sensitivity read back") { viewMode(activity).motionDetect?.sensitivity == 50 }
    }

    /** Picks hour and minute on the time wheels that the plan page opens from this row. */
    private fun pickTime(page: DeviceRecordPlanAddFragment, row: View, hour: Int, minute: Int) {
        row.performClick()
        // The dialog fragment is added to the page's child fragment manager. Its view is only
        // present once it is created.
        waitFor("time wheels") { page.childFragmentManager.fragments.any { it is PlanRecordTimeSelectDialogFragment && it.view != null } }
        val dialog = page.childFragmentManager.fragments.first { it is PlanRecordTimeSelectDialogFragment }
        val wheels = ArrayList<NumberPicker>()
        // Walks the tree depth first, so the wheels are collected in layout order: hour first,
        // then minute.
        fun collect(v: View) {
            if (v is NumberPicker) wheels.add(v) else if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(dialog.requireView())
        listOf(hour, minute).forEachIndexed { i, value ->
            wheels[i].value = value
            // Assigning value does not fire the change listener, so it is called by hand with the
            // new value.
            shadowOf(wheels[i]).onValueChangeListener.onValueChange(wheels[i], 0, value)
        }
        dialog.requireView().findViewById<View>(SETTING_R.id.tv_top_sure).performClick()
        // The dialog must be gone before the next row is tapped.
        waitFor("wheels closed") { page.childFragmentManager.fragments.none { it is PlanRecordTimeSelectDialogFragment } }
    }

    @Test
    fun recordingPlanIsSentAndReadBack() {
        val activity = openSettings()
        (activity.current() as DeviceSettingFragment).binding.mivRecord.performClick()
        val manager = activity.current() as DeviceRecordVideoManagerFragment
        manager.binding.rlAddRecordPlan.performClick()
        val add = activity.current() as DeviceRecordPlanAddFragment
        // 8:00 start and 9:30 end.
        pickTime(add, add.binding.llStartTime, 8, 0)
        pickTime(add, add.binding.llEndTime, 9, 30)
        // Hours are shown zero-padded to two digits.
        assertEquals("08:00", add.binding.tvStartTime.text.toString())
        // The title bar's right button saves the plan.
        activity.findViewById<View>(BASE_R.id.tv_right).performClick()
        // After saving, the manager page is back and lists the single plan.
        waitFor("plan listed") { activity.current() === manager && manager.binding.rvRecordPlanList.adapter?.itemCount == 1 }
        // The camera now holds exactly one timer plan.
        assertEquals(1, cam.timerPlans.size)
        val rows = manager.binding.rvRecordPlanList
        rows.measure(0, 0)
        // Measure and layout make the RecyclerView bind its rows. Without them
        // findViewHolderForAdapterPosition returns null.
        rows.layout(0, 0, 320, 2000)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // Start and end are joined by "~", e.g. 8:00 and 9:30 give "08:00~09:30".
        assertEquals("08:00~09:30", row.findViewById<TextView>(SETTING_R.id.tv_record_time).text.toString())

        // The time wheels open again and the system creates the page again (a turn of the phone):
        // the wheels, left without their page, close.
        manager.binding.rlAddRecordPlan.performClick()
        val again = activity.current() as DeviceRecordPlanAddFragment
        // This opens the wheels again, so a dialog is showing when the activity is recreated.
        again.binding.llStartTime.performClick()
        waitFor("time wheels again") { again.childFragmentManager.fragments.any { it is PlanRecordTimeSelectDialogFragment && it.view != null } }
        // Host.recreate returns the new activity instance, and its fragments are the ones checked
        // next.
        val recreated = Host.recreate(activity) as DeviceSettingActivity
        waitFor("wheels closed") {
            // Looks one level into each page's child fragments, where the wheels were added.
            recreated.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .none { it is PlanRecordTimeSelectDialogFragment && it.dialog?.isShowing == true }
        }
    }
}
