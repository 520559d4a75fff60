/*
 * Calls result, saves devName to Room under deviceInfo.did, then posts it to
 * updateDevNameLiveData's observers.
 */
package com.ixroto.setting.viewmode

import com.ixroto.base.data.database.RoomDataBase

internal fun SettingViewMode.saveDevName(result: () -> Unit, devName: String) {
    result()
    RoomDataBase.updateDeviceDevName(deviceInfo.did, devName)
    updateDevNameLiveData.postValue(devName)
}
