package com.ixroto.setting.viewmode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * After the server has deleted the device and its link is closed, the SDK drops this view model's
 * callbacks for it, so no late reply for the deleted device reaches the closing page.
 */
suspend fun clearDeviceAfterDelete(viewMode: SettingViewMode) = withContext(Dispatchers.Main) {
    viewMode.p2pSdk.removeCallBack(viewMode.deviceInfo.did, viewMode)
    viewMode.p2pSdk.setDeviceConnectCallBack(viewMode.deviceInfo.did, null)
}
