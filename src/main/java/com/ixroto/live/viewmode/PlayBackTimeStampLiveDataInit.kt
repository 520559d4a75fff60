/*
 * Returns a new MutableLiveData of Long with no value set, per call.
 */
package com.ixroto.live.viewmode

import androidx.lifecycle.MutableLiveData

private object PlayBackTimeStampLiveDataInit : Function0<MutableLiveData<Long>> {
    override fun invoke(): MutableLiveData<Long> = MutableLiveData()
}
