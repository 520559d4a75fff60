/*
 * No-argument callback that hides the fragment's loading indicator when a request ends.
 */
package com.ixroto.setting.fragment

/**
 * 请求结束时隐藏 loading。
 */
internal class AlarmLoadingHider(
    private val fragment: DeviceAlarmSettingFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.hindLoading()
    }
}
