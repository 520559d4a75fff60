/*
 * Scopes the fragment's LiveViewModel to the given fragment when one is passed, and otherwise to
 * the hosting activity. Callers that share that owner get the same instance.
 */
package com.ixroto.live.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.ixroto.live.viewmode.LiveViewModel

/**
 * DoubleLiveFragment的ViewModel管理
 */
class DoubleLiveFragmentViewModel(private val fragment: Fragment?, private val liveFragment: DoubleLiveFragment) : () -> LiveViewModel {

    /**
     * 返回指定类型
     */
    override fun invoke(): LiveViewModel {
        return if (fragment == null) ViewModelProvider(liveFragment.requireActivity()).get(LiveViewModel::class.java) else ViewModelProvider(fragment).get(LiveViewModel::class.java)
    }
}
