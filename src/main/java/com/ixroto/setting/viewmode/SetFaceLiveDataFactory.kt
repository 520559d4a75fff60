/*
 * Gives a fresh MutableLiveData for face-detect on/off responses on each call.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD

/**
 * Implementing the function type lets this object stand in for a lambda, for example as a lazy
 * initializer.
 */
internal object SetFaceLiveDataFactory: () -> MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF.IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF_RESP> {
    override fun invoke(): MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF.IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF_RESP> {
        return MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF.IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF_RESP>()
    }
}
