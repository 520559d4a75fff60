/*
 * Pairs a device with its title, id, selection flag and share count. A shareNum of -1 gives a
 * blank tip.
 */
package com.ixroto.mine.bean

import com.ixroto.base.data.entity.DeviceInfo

data class ShareDevice(val title: String, val did: String, var select: Boolean = false,
                       var dev: DeviceInfo, var shareNum: Int = -1)
