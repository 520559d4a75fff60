/*
 * Produces a new, empty MutableLiveData for face OSD on/off responses each time it is invoked.
 * Observers of one holder never see values posted to another.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD

internal object SetFaceOsdLiveDataFactory: () -> MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF.IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF_RESP> {
    override fun invoke(): MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF.IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF_RESP> {
        return MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF.IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF_RESP>()
    }
}
