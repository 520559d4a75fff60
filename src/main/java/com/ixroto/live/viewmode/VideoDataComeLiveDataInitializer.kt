/*
 * Each invocation returns a new MutableLiveData of Int holding no value.
 */
package com.ixroto.live.viewmode

import androidx.lifecycle.MutableLiveData

internal object VideoDataComeLiveDataInitializer : Function0<MutableLiveData<Int>> {
    override fun invoke() = MutableLiveData<Int>()
}
