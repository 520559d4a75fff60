/*
 * Supplies a LiveViewModel. It uses the given fragment when there is one. Otherwise it uses the
 * activity when playBackFragment.deviceInfo is null, or playBackFragment itself when deviceInfo is
 * set.
 */
package com.ixroto.live.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixroto.live.viewmode.LiveViewModel

/**
 * ViewModel初始化
 */
private class ViewModelInitializer(private val fragment: Fragment?, private val playBackFragment: CloudCardPlayBackFragment) : () -> LiveViewModel {
    override fun invoke() = when {
        fragment == null -> {
            when (playBackFragment.deviceInfo) {
                // The activity-scoped instance is shared by every caller that asks this activity
                // for it, and requireActivity throws if the fragment is not attached.
                null -> ViewModelProvider(playBackFragment.requireActivity()).get(LiveViewModel::class.java)
                else -> ViewModelProvider(playBackFragment).get(LiveViewModel::class.java)
            }
        }
        else -> ViewModelProvider(fragment).get(LiveViewModel::class.java)
    }
}
