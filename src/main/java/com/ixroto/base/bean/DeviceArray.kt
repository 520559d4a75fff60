/*
 * Wraps one page of Device records together with the overall total and the page number.
 */
package com.ixroto.base.bean

data class DeviceArray(
    val list: List<Device>,
    val total: Int,
    val page: Int
)
