/*
 * Builds the suspend handler for a device deletion; it ignores its argument, runs the callback,
 * resets the password-error flag, then disconnects the device.
 */
package com.ixroto.mine.viewmodel

import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.temp.DeviceTempCache
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal inline fun deleteDeviceInfoAction(
    crossinline result: () -> Unit,
    deviceInfo: DeviceInfo,
    model: DeviceShareViewModel
): suspend (Any) -> Unit =
    {
        result()

        DeviceTempCache.addPasswordError(deviceInfo.did, false)
        GlobalScope.launch {
            disconnectDevice(model, deviceInfo)
        }
    }
