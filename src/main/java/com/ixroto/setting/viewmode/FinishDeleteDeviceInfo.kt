/*
 * Runs the caller's callback first, then resets the device's password-error flag, then clears its
 * data in the background.
 */
package com.ixroto.setting.viewmode

import com.ixroto.base.data.temp.DeviceTempCache
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun SettingViewMode.finishDeleteDeviceInfo(result: () -> Unit) {
    result()
    DeviceTempCache.addPasswordError(deviceInfo.did, false)
    // The clear step runs in GlobalScope, so this function returns before it finishes and the view
    // model cannot cancel it.
    GlobalScope.launch {
        clearDeviceAfterDelete(this@finishDeleteDeviceInfo)
    }
}
