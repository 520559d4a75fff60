/*
 * Passes the version list, unchanged, to the given callback on the calling thread.
 */
package com.ixroto.setting.viewmode

import com.ixroto.base.bean.DeviceVer

fun SettingViewMode.notifyDeviceVer(list: List<DeviceVer>, result :(List<DeviceVer>) ->Unit ) {
    result(list)
}
