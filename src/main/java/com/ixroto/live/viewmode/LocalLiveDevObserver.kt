/*
 * Keeps only the chosen live devices that still exist in the database and pushes them to the grid.
 */
package com.ixroto.live.viewmode

import com.ixroto.base.data.database.Interface.ObserverSelect
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.extra.toJson
import com.ixroto.live.bean.LiveDevs
import com.sdk.debug.LogUtils

class LocalLiveDevObserver(
    private val liveDevs: LiveDevs,
    private val model: FourLiveViewModel,
    private val localSize: Int
) : ObserverSelect {
    /**
     * Matches by did; if fewer survive than localSize, for example 3 of 4, saveCurrLiveDevs is
     * called.
     */
    override fun onSelect(deviceList: List<DeviceInfo>) {
        LogUtils.e(">>>dev onSelect size:${deviceList.size} result:${deviceList.toJson()}")
        var any = liveDevs.devs.filter { dev ->
            deviceList.any { it.did == dev.devInfo.did }
        }
        LogUtils.e(">>>dev any result: ${any.toJson()}")
        model.refreshLiveDevs(any.toMutableList())
        if(any.size < localSize){
            model.saveCurrLiveDevs()
        }
    }
}
