package com.ixroto.live.viewmode

import androidx.lifecycle.MutableLiveData

/**
 * Holds no flip value until one is set, so value reads null before that.
 */
private object VideoFlipLiveDataInit : Function0<MutableLiveData<Int>> {
    override fun invoke(): MutableLiveData<Int> = MutableLiveData()
}
