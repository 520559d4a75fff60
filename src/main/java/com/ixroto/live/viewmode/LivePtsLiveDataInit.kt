/*
 * Returns a new MutableLiveData of Int with no value set, per call.
 */
package com.ixroto.live.viewmode

import androidx.lifecycle.MutableLiveData

private object LivePtsLiveDataInit : Function0<MutableLiveData<Int>> {
    override fun invoke(): MutableLiveData<Int> = MutableLiveData()
}
