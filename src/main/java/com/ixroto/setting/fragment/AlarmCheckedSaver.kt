/*
 * Saves one alarm switch state per device when invoked as a no-argument callback.
 */
package com.ixroto.setting.fragment

import com.ixroto.base.data.sp.SharedPreferencesUtil

/**
 * 把报警开关状态写到 SharedPreferences，key=`alarm_checked_<did>`。
 */
internal class AlarmCheckedSaver(
    private val fragment: DeviceAlarmSettingFragment,
    private val isChecked: Boolean,
) : () -> Unit {
    override fun invoke() {
        // The device id is read when invoke runs, so the key follows whichever device the fragment
        // holds at that moment.
        SharedPreferencesUtil.putBoolean("alarm_checked_" + fragment.viewMode.deviceInfo.did, isChecked)
    }
}
