/*
 * Holds one lazily created, package-internal LiveData shared by all observers of timer-plan add
 * responses.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD

/**
 * 回复后的数据
 */
internal val addRecordPlanLiveData by lazy {
    MutableLiveData<CMD.IOTYPE_USER_IPCAM_ADD_TIMER_PLAN.IOTYPE_USER_IPCAM_ADD_TIMER_PLAN_RESP>()
}
