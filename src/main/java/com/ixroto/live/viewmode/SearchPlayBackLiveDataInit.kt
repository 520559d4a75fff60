/*
 * Returns a new MutableLiveData typed Any with no value set, per call.
 */
package com.ixroto.live.viewmode

import androidx.lifecycle.MutableLiveData

private object SearchPlayBackLiveDataInit : Function0<MutableLiveData<Any>> {
    override fun invoke(): MutableLiveData<Any> = MutableLiveData()
}
