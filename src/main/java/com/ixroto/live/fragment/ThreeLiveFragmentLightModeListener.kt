/*
 * Closes the popup, then sets the host view model's light mode to the picked position plus one, so
 * item 0 gives mode 1.
 */
package com.ixroto.live.fragment

import com.ixroto.base.view.popup.PopupMenu

class ThreeLiveFragmentLightModeListener(private val popupMenu: PopupMenu, private val host: ThreeLiveFragment) : PopupMenu.OnItemListener {
    override fun onItem(position: Int, menu: PopupMenu.Menu) {
        popupMenu.dismiss()
        host.viewMode.setLightMode(position + 1)
    }

}
