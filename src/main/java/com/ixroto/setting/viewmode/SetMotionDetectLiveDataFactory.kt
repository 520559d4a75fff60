/*
 * Builds a separate, initially empty MutableLiveData for motion-detect set responses each time it
 * is invoked. Holders are never shared between calls.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD

internal object SetMotionDetectLiveDataFactory: () -> MutableLiveData<CMD.IOCTRL_USER_IPCAM_SETMOTIONDETECT.IOTYPE_USER_IPCAM_SETMOTIONDETECT_RESP> {
    override fun invoke(): MutableLiveData<CMD.IOCTRL_USER_IPCAM_SETMOTIONDETECT.IOTYPE_USER_IPCAM_SETMOTIONDETECT_RESP> {
        return MutableLiveData<CMD.IOCTRL_USER_IPCAM_SETMOTIONDETECT.IOTYPE_USER_IPCAM_SETMOTIONDETECT_RESP>()
    }
}
