/*
 * Lazily creates one package-internal LiveData that all observers share for device connection
 * status updates.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.interfaces.DeviceConnectCallBack

internal val connectStatusLiveData by lazy {
    MutableLiveData<DeviceConnectCallBack.ConnectStatus>()
}
