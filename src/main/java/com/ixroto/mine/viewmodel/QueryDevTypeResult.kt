/*
 * Maps every entry of array.list through convertDeviceInfo and reports one devType to result,
 * calling it exactly once.
 */
package com.ixroto.mine.viewmodel

import com.ixroto.base.bean.DeviceArray
import com.ixroto.base.extra.convertDeviceInfo

suspend inline fun queryDevTypeResult(array: DeviceArray, crossinline result: (String) -> Unit) {
    // 取第一个设备的 devType，没有设备时传空串
    result(array.list.map { it.convertDeviceInfo() }.let {
        if (it.isNotEmpty()) it[0].devType else ""
    })
}
