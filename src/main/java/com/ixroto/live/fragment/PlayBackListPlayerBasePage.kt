package com.ixroto.live.fragment

import androidx.viewbinding.ViewBinding
import com.ixroto.base.BaseFragment

/**
 * The player page of PlayBackListActivity: the device's recording or the cloud card's record
 * that the list picked. The activity starts and stops it as it shows the player or the list.
 */
abstract class PlayBackListPlayerBasePage<T : ViewBinding> : BaseFragment<T>() {
    // 上一次收到的回放时间(秒)，-1 表示还没有收到
    var lastTime = -1

    abstract fun startPlayBack()

    abstract fun stopPlayBack()
}
