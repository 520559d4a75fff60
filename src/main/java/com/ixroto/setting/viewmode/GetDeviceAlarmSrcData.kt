/*
 * Lazily creates one package-internal LiveData for alarm source responses, so every observer
 * shares the same instance.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD

internal val getDeviceAlarmSrcData: MutableLiveData<CMD.IOTYPE_USER_GET_ALARM_SRC.IOTYPE_USER_GET_ALARM_SRC_RESP> by  lazy {
    MutableLiveData<CMD.IOTYPE_USER_GET_ALARM_SRC.IOTYPE_USER_GET_ALARM_SRC_RESP>()
}
