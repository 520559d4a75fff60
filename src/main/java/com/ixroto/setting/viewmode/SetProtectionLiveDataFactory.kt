/*
 * Returns a fresh MutableLiveData for MD plan set responses on every invoke. Observers see nothing
 * until a value is set or posted.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD

internal object SetProtectionLiveDataFactory: () -> MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_MDPLAN.IOTYPE_USER_IPCAM_SET_MDPLAN_RESP> {
    override fun invoke(): MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_MDPLAN.IOTYPE_USER_IPCAM_SET_MDPLAN_RESP> {
        return MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_MDPLAN.IOTYPE_USER_IPCAM_SET_MDPLAN_RESP>()
    }
}
