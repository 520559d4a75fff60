/*
 * Supplies a fresh MutableLiveData for ICCID status responses on each call, holding no value until
 * one is set or posted.
 */
package com.ixroto.live.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD.IOTYPE_USER_IPCAM_GET_ICCID_STATUS.IOTYPE_USER_IPCAM_GET_ICCID_STATUS_RESP

private object SimStateLiveDataInit :
    Function0<
            MutableLiveData<IOTYPE_USER_IPCAM_GET_ICCID_STATUS_RESP>
            > {
    override fun invoke(): MutableLiveData<IOTYPE_USER_IPCAM_GET_ICCID_STATUS_RESP> =
        MutableLiveData()
}
