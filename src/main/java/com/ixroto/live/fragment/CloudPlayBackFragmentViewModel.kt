/*
 * Picks the ViewModelStoreOwner that scopes the playback fragment's LiveViewModel, so the model is
 * shared with whichever owner is chosen.
 */
package com.ixroto.live.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.ixroto.live.viewmode.LiveViewModel

/**
 * 播放界面的ViewModel创建
 */
class CloudPlayBackFragmentViewModel(
    private val parentFragment: Fragment?,
    private val playBackFragment: CloudPlayBackFragment,
) : () -> LiveViewModel {

    /**
     * 处理播放器的VM管理
     */
    override fun invoke(): LiveViewModel {
        // With a parent fragment, the model is scoped to that parent. Without one, a null
        // deviceInfo scopes it to the activity, and otherwise it is scoped to the playback
        // fragment itself.
        return if (parentFragment == null) {
            if (playBackFragment.deviceInfo == null) {
                ViewModelProvider(playBackFragment.requireActivity()).get(LiveViewModel::class.java)
            } else {
                ViewModelProvider(playBackFragment).get(LiveViewModel::class.java)
            }
        } else {
            ViewModelProvider(parentFragment).get(LiveViewModel::class.java)
        }
    }
}
