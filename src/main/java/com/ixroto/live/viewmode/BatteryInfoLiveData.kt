/*
 * Works as a factory: every invoke creates a new LiveData for battery-level responses with no
 * value set. Each caller gets its own instance, and no state is shared.
 */
package com.ixroto.live.viewmode

import androidx.lifecycle.MutableLiveData

import ppcs.sdk.cmd.CMD

object BatteryInfoLiveData : () -> MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL_RESP> {
    override fun invoke(): MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL_RESP> =
        MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL_RESP>()
}
