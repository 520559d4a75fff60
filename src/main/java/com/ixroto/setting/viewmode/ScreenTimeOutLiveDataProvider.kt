package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

/**
 * 屏幕超时时间的回调
 */
val screenTimeOutLiveDataProvider: () -> MutableLiveData<Int> = {
    MutableLiveData()
}
