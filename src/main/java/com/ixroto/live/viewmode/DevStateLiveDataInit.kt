/*
 * Supplies a new MutableLiveData for device ConnectStatus values on each call; it holds no value
 * until one is set.
 */
package com.ixroto.live.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.interfaces.DeviceConnectCallBack.ConnectStatus

private object DevStateLiveDataInit : Function0<MutableLiveData<ConnectStatus>> {
    override fun invoke(): MutableLiveData<ConnectStatus> = MutableLiveData()
}
