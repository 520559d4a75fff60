/*
 * Shows the result message to the user and ignores the code argument.
 */
package com.ixroto.setting.fragment

class DeleteDeviceErrorHandler(private val fragment: DeviceSettingFragment) : (String, String) -> Unit {
    override fun invoke(code: String, resultMsg: String) {
        fragment.showErrorMsg(resultMsg)
    }
}
