/*
 * Creates a new MutableLiveData holding a mutable list of SAvEvent2 each call, with no list set
 * yet.
 */
package com.ixroto.live.viewmode

import androidx.lifecycle.MutableLiveData
import ppcs.sdk.cmd.SAvEvent2

private object PlaybackLiveDataInit : Function0<MutableLiveData<MutableList<SAvEvent2>>> {
    override fun invoke(): MutableLiveData<MutableList<SAvEvent2>> = MutableLiveData()
}
