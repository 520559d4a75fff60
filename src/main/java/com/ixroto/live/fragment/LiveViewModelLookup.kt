/*
 * Picks which ViewModelStoreOwner scopes the LiveViewModel; ViewModelProvider returns the existing
 * instance for that owner or creates a new one.
 */
package com.ixroto.live.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.ixroto.live.viewmode.LiveViewModel

private class LiveViewModelLookup(
    private val fragment: Fragment?,
    private val host: LocalPlayBackFragment
) : () -> LiveViewModel {
    override fun invoke(): LiveViewModel =
        if (fragment == null) {
            // With no fragment and no deviceInfo, the activity scope is used and shared across its
            // fragments; with deviceInfo set, the host fragment's own scope is used.
            if (host.deviceInfo == null) {
                ViewModelProvider(host.requireActivity()).get(LiveViewModel::class.java)
            } else {
                ViewModelProvider(host as ViewModelStoreOwner).get(LiveViewModel::class.java)
            }
        } else {
            ViewModelProvider(fragment).get(LiveViewModel::class.java)
        }
}
