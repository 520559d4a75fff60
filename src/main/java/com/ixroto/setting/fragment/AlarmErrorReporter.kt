/*
 * Failure callback that shows its second string argument as an error message and ignores the
 * first.
 */
package com.ixroto.setting.fragment

/**
 * 失败回调：展示 `showErrorMsg(msg)`，第一个参数不使用。
 */
internal class AlarmErrorReporter(
    private val fragment: DeviceAlarmSettingFragment,
) : (String, String) -> Unit {
    override fun invoke(ignored: String, msg: String) {
        fragment.showErrorMsg(msg)
    }
}
