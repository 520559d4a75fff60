package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

/**
 * 灯光模式的回调
 */
val lightModeLiveDataProvider: () -> MutableLiveData<Int> = {
    MutableLiveData()
}
