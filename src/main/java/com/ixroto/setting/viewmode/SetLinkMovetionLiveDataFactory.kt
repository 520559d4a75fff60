/*
 * Supplies a new MutableLiveData for link on/off set responses. It has no value until one is set
 * or posted.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD

/**
 * As a () -> MutableLiveData object, it can be passed directly where a factory lambda is expected.
 */
internal object SetLinkMovetionLiveDataFactory: () -> MutableLiveData<CMD.IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF.IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF_RESP> {
    override fun invoke(): MutableLiveData<CMD.IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF.IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF_RESP> {
        return MutableLiveData<CMD.IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF.IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF_RESP>()
    }
}
