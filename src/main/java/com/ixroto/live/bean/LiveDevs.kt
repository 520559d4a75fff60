package com.ixroto.live.bean

/**
 * The saved set of devices on the four-way live screen, as stored by FourLiveViewModel.
 */
data class LiveDevs(
    val devs: List<LiveDevInfo> = ArrayList()
)
