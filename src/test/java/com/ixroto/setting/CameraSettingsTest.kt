package com.ixroto.setting

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.ixroto.base.dialog.FlashVersionUpdateDialog
import com.ixroto.setting.fragment.DeviceAlarmSettingFragment
import com.ixroto.setting.fragment.DeviceInfoFragment
import com.ixroto.setting.fragment.DeviceSettingFragment
import com.ixroto.setting.fragment.DeviceVoiceSettingFragment
import com.beltevik.philips.iot.base.R as BASE_R
import com.beltevik.philips.iot.res.R as RES_R
import com.beltevik.philips.iot.setting.R as SETTING_R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.cloud.CloudServer

/** Voice and motion sensitivity sent and read back, on a mains camera. */
class CameraSettingsTest : SettingTestBase() {

    @Test
    fun voiceIsSentAndReadBack() {
        val activity = openSettings()
        (activity.getCurrentVisibleFragment() as DeviceSettingFragment).binding.mivVoiceSetting.performClick()
        val voice = activity.getCurrentVisibleFragment() as DeviceVoiceSettingFragment
        waitFor("volume read") { voice.binding.tvMicVoice.text.toString() == "80" }
        voice.binding.skMic.progress = 40
        shadowOf(voice.binding.skMic).onSeekBarChangeListener.onStopTrackingTouch(voice.binding.skMic)
        waitFor("volume set") { cam.settings["volumeIn"] == 40 }
        activity.back()
        (activity.getCurrentVisibleFragment() as DeviceSettingFragment).binding.mivVoiceSetting.performClick()
        waitFor("volume read back") { voice.binding.tvMicVoice.text.toString() == "40" }
    }

    @Test
    fun motionSensitivityIsSentAndReadBack() {
        val activity = openSettings()
        (activity.getCurrentVisibleFragment() as DeviceSettingFragment).binding.rlAlarmLayout.performClick()
        val alarm = activity.getCurrentVisibleFragment() as DeviceAlarmSettingFragment
        alarm.binding.mivMoveDetection.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RadioButton>(SETTING_R.id.rb_middle).performClick()
        dialog.findViewById<View>(BASE_R.id.tv_sure).performClick()
        waitFor("sensitivity set") { cam.settings["motion1"] == 50 }
        waitFor("label") { alarm.binding.mivMoveDetection.tvContent.text.toString() == activity.getString(RES_R.string.middle) }
    }
}
