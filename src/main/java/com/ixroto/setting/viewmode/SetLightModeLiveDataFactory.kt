/*
 * Each invoke returns a new MutableLiveData<Int> that holds no value yet.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

internal object SetLightModeLiveDataFactory: () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>()
    }
}
