/*
 * Pairs a device id with content text and an isUpdate flag kept as a String.
 */
package com.ixroto.base.bean

data class DeviceVer(
    val did: String,
    val content: String,
    val isUpdate: String
)
