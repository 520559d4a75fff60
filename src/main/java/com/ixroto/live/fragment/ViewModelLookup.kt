/*
 * Resolves the LiveViewModel, scoped to the given fragment when one is supplied, otherwise to the
 * host fragment's activity.
 */
package com.ixroto.live.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.ixroto.live.viewmode.LiveViewModel

class ViewModelLookup(
    private val fragment: Fragment?,
    private val host: FakeThreeLiveFragment
) : Function0<LiveViewModel> {
    override fun invoke(): LiveViewModel {
        return if (fragment == null) {
            // Activity scope lets the instance be shared with other fragments of that activity.
            ViewModelProvider(host.requireActivity()).get(LiveViewModel::class.java)
        } else {
            // get returns the owner's existing instance if there is one.
            ViewModelProvider(fragment).get(LiveViewModel::class.java)
        }
    }
}
