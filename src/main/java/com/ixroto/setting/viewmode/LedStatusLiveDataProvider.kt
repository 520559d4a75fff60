package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

/**
 * 当前LED灯的显示状态
 */
val ledStatusLiveDataProvider: () -> MutableLiveData<Int> = {
    MutableLiveData()
}
