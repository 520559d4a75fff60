package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

import ppcs.sdk.cmd.CMD

/**
 * 录制计划的回调
 */
val recordPlanListLiveDataProvider: () -> MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_TIMER_PLAN.IOTYPE_USER_IPCAM_GET_TIMER_PLAN_RESP> = {
    MutableLiveData()
}
