/*
 * Closes the popup menu, then passes the picked light mode to the fragment's view model.
 */
package com.ixroto.live.fragment

import com.ixroto.base.view.popup.PopupMenu

class LightModeItemListener(
    private val popupMenu: PopupMenu,
    private val fragment: FakeThreeLiveFragment
) : PopupMenu.OnItemListener {
    override fun onItem(position: Int, menu: PopupMenu.Menu) {
        popupMenu.dismiss()
        // Modes are one-based: position 0 sets mode 1.
        fragment.viewMode.setLightMode(position + 1)
    }
}
