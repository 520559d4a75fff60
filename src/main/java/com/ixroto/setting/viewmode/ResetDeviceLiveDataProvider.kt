/*
 * Each call yields a fresh MutableLiveData of Int with no value set.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

val resetDeviceLiveDataProvider: () -> MutableLiveData<Int> = {
    MutableLiveData()
}
