/*
 * Closes the popup when a light-mode item is picked and sets mode position + 1, so the first item
 * (position 0) sets mode 1.
 */
package com.ixroto.live.fragment

import com.ixroto.base.view.popup.PopupMenu

/**
 * 灯光模式监听
 */
class DoubleLiveFragmentLightModeListener(private val popupMenu: PopupMenu, private val liveFragment: DoubleLiveFragment) : PopupMenu.OnItemListener {

    /**
     * 点击
     */
    override fun onItem(position: Int, menu: PopupMenu.Menu) {
        popupMenu.dismiss()
        liveFragment.viewMode.setLightMode(position + 1)
    }
}
