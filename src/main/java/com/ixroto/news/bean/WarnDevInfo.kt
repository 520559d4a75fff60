/*
 * Mutable holder pairing a device's warning fields with per-row selection and edit-mode flags.
 */
package com.ixroto.news.bean

import com.ixroto.base.data.entity.DeviceInfo

data class WarnDevInfo(
    var devName: String = "",
    var did: String = "",
    var warnTime: String = "",
    var etypeStr: String = "",
    var select: Boolean = false,
    var isEdit: Boolean = false,
    var deviceInfo: DeviceInfo? = null
)
