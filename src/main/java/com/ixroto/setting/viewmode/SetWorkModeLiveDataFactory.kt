/*
 * Creates a new, empty MutableLiveData for battery work-mode set responses on each call.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD

/**
 * Being a function-type object, it can be handed over as a factory lambda. Each invoke gives
 * callers their own holder.
 */
internal object SetWorkModeLiveDataFactory: () -> MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE.IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE_RESP> {
    override fun invoke(): MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE.IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE_RESP> {
        return MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE.IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE_RESP>()
    }
}
