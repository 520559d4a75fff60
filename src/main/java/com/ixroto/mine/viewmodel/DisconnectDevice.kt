/*
 * Tears down the P2P connection to one device through the model's p2pSdk, after a delay.
 */
package com.ixroto.mine.viewmodel

import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.utils.DeviceUtil
import kotlinx.coroutines.delay

internal suspend fun disconnectDevice(
    model: DeviceShareViewModel,
    deviceInfo: DeviceInfo
) {
    // Give the caller a moment before tearing down the P2P connection
    delay(1000L)
    // Disconnects first, then removes the connection, then clears its callback by passing null.
    model.p2pSdk.disConnect(deviceInfo.did)
    model.p2pSdk.removeConnect(deviceInfo.did)
    model.p2pSdk.setDeviceConnectCallBack(deviceInfo.did, null)
    // Heartbeat removal runs only for device types that isLowPowerDevice accepts.
    if (DeviceUtil.isLowPowerDevice(deviceInfo.devType)) {
        model.p2pSdk.removeHeartBeatLowDevice(deviceInfo.did)
    }
}
