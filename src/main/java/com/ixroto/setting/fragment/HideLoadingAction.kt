/*
 * Hides the setting fragment's loading indicator when invoked as a callback.
 */
package com.ixroto.setting.fragment

class HideLoadingAction(private val fragment: DeviceSettingFragment) : () -> Unit {
    override fun invoke() {
        fragment.hindLoading()
    }
}
