/*
 * Supplies a fresh MutableLiveData for live-start IOCTRL responses each call; no value is held
 * until one is set.
 */
package com.ixroto.live.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.CMD.IOCTRL_LIVE.IOCTRL_TYPE_LIVE_START_RESP

private object LiveStartLiveDataInit :
    Function0<MutableLiveData<IOCTRL_TYPE_LIVE_START_RESP>> {
    override fun invoke(): MutableLiveData<IOCTRL_TYPE_LIVE_START_RESP> =
        MutableLiveData()
}
