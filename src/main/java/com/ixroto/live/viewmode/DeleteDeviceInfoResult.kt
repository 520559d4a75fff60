/*
 * Runs local cleanup after a device is deleted. The caller's callback fires first, then non-shared
 * devices are reset and the device's password-error state is set to false. After a one-second
 * delay, the P2P connection, its callbacks and its low-power heartbeat are torn down. Finally the
 * device row is deleted and the stored device count is decremented.
 */
package com.ixroto.live.viewmode

import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.data.temp.DeviceTempCache
import com.ixroto.base.utils.DeviceUtil

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeleteDeviceInfoResult(private val result: () -> Unit, private val viewModel: LiveViewModel) {
    fun run() {
        result()
        if (!viewModel.deviceInfo.isSharedDev) {
            viewModel.resetDevice()
        }
        DeviceTempCache.addPasswordError(viewModel.deviceInfo.did, false)
        GlobalScope.launch {
            // The teardown runs on GlobalScope one second after run() returns, so it is not
            // cancelled together with the view model.
            delay(1000)
            //断开连接并清除设备的所有回调
            viewModel.p2pSDK.disConnect(viewModel.deviceInfo.did)
            viewModel.p2pSDK.removeConnect(viewModel.deviceInfo.did)
            viewModel.p2pSDK.removeCallBack(viewModel.deviceInfo.did, viewModel)
            viewModel.p2pSDK.setDeviceConnectCallBack(viewModel.deviceInfo.did, null)
            viewModel.p2pSDK.setVideoDataComeCallBack(viewModel.deviceInfo.did, null)
            viewModel.p2pSDK.setLiveInfoCallBack(viewModel.deviceInfo.did, null)
            viewModel.p2pSDK.setPlayBackTimeStampCallBack(viewModel.deviceInfo.did, null)
            viewModel.p2pSDK.setLiveDataCallBack(viewModel.deviceInfo.did, null)
            if (DeviceUtil.isLowPowerDevice(viewModel.deviceInfo?.devType))
                viewModel.p2pSDK.removeHeartBeatLowDevice(viewModel.deviceInfo.did)
            // The did is asserted non-null; a null did throws here, after the P2P teardown has
            // already run.
            RoomDataBase.deleteDeviceInfo(viewModel.deviceInfo.did!!)
            val count = SharedPreferencesUtil.getInt("device_all_count")
            SharedPreferencesUtil.putInt("device_all_count", count - 1)
        }
    }
}
