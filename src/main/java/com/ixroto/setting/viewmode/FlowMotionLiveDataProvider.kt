/*
 * Each call of the provider below builds a new, empty MutableLiveData of Int.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

val flowMotionLiveDataProvider: () -> MutableLiveData<Int> = {
    MutableLiveData()
}
