/*
 * Creates a new, empty MutableLiveData holding a Float bitrate each call.
 */
package com.ixroto.live.viewmode

import androidx.lifecycle.MutableLiveData

/** kbs (bitrate) */
private object KbsLiveDataInit : Function0<MutableLiveData<Float>> {
    override fun invoke(): MutableLiveData<Float> = MutableLiveData()
}
