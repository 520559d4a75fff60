/*
 * Returns a new MutableLiveData of Boolean with no value set, per call.
 */
package com.ixroto.live.viewmode

import androidx.lifecycle.MutableLiveData

private object MPlaySoundLiveDataInit : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
