/*
 * Each call yields a new, empty MutableLiveData for record-mode set responses. Separate callers
 * therefore get separate holders.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD

internal object SetRecordModeLiveDataFactory: () -> MutableLiveData<CMD.IOCTRL_IPCAM_SETRECORD.IOTYPE_USER_IPCAM_SETRECORD_RESP> {
    override fun invoke(): MutableLiveData<CMD.IOCTRL_IPCAM_SETRECORD.IOTYPE_USER_IPCAM_SETRECORD_RESP> {
        return MutableLiveData<CMD.IOCTRL_IPCAM_SETRECORD.IOTYPE_USER_IPCAM_SETRECORD_RESP>()
    }
}
