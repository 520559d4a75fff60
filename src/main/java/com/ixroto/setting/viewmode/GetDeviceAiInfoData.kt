/*
 * Lazily creates one package-internal LiveData for AI info responses, so every observer shares the
 * same instance.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD

internal val getDeviceAiInfoData: MutableLiveData<CMD.IOTYPE_USER_GET_AI_INFO.IOTYPE_USER_GET_AI_INFO_RESP> by  lazy {
    MutableLiveData<CMD.IOTYPE_USER_GET_AI_INFO.IOTYPE_USER_GET_AI_INFO_RESP>()
}
