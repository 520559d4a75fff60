package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData

/**
 * 视频反转的回调
 */
val videoFlipLiveDataProvider: () -> MutableLiveData<Int> = {
    MutableLiveData()
}
