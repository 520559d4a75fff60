/*
 * Resolves the LiveViewModel, scoped to the given fragment when one is passed and to the host's
 * activity when it is null; callers using the same owner get the same instance.
 */
package com.ixroto.live.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixroto.live.viewmode.LiveViewModel

class SingleLiveFragmentViewMode(private val fragment: Fragment?, private val host: SingleLiveFragment) : () -> LiveViewModel {
    override fun invoke(): LiveViewModel {
        return if (fragment == null) {
            // requireActivity throws if the host is not attached to an activity.
            ViewModelProvider(host.requireActivity()).get(
                LiveViewModel::class.java
            )
        } else {
            ViewModelProvider(fragment).get(
                LiveViewModel::class.java
            )
        }
    }

}
