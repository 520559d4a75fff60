/*
 * Implements () -> MutableLiveData, so the object can be passed wherever a factory lambda is
 * expected. Each call returns a new, empty holder for screen-picture set responses.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD

internal object SetDevicePicLiveDataFactory: () -> MutableLiveData<CMD.IOTYPE_USER_SET_SCREEN_PIC.IOTYPE_USER_SET_SCREEN_PIC_RESP> {
    override fun invoke(): MutableLiveData<CMD.IOTYPE_USER_SET_SCREEN_PIC.IOTYPE_USER_SET_SCREEN_PIC_RESP> {
        return MutableLiveData<CMD.IOTYPE_USER_SET_SCREEN_PIC.IOTYPE_USER_SET_SCREEN_PIC_RESP>()
    }
}
