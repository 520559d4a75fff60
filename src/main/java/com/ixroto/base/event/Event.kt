/*
 * Defines event message classes: each nested class is its own type, so a subscriber picks events
 * by parameter type, and the fields carry the payload, often a device's did or DeviceInfo.
 */
package com.ixroto.base.event

import com.ixroto.base.data.entity.DeviceInfo

class Event {

    /**
     * Classes with no fields signal by their type alone; they are not data classes, so two
     * instances are equal only when they are the same object.
     */
    class SwitchLocalPlayBackFragment()

    class SwitchCloudPlayBackFragment()

    class NewsAction constructor(
        val action: Int
    )

    class CloudStoragePayNotify constructor(
        val aliPay: Boolean = false
    )

    class PrivacyAction constructor(
        val requestCode: Int,
        val action: Boolean = false
    )

    class AddDeviceFinish constructor(
        val did: String
    )

    class DeleteDeviceFinish()

    /** Posted by the device settings after the cloud card's SD card was cleared (did of that device). */
    class CloudCardClearTf(val did: String)

    class CloudStorageRefresh constructor(
        val did: String
    )

    class WeChatLoginEvent constructor(
        val errorCode: Int,
        val code: String?,
        val openId: String?
    )

    class AlbumListChange constructor(
        val type: Int
    )

    class LiveLastImageChange constructor(
        val did: String
    )

    class BleConnect constructor(
        val state:Int
    )
    class UpdateDevice constructor(
        val dev: DeviceInfo
    )

    class H5toAddDevice()

    class DeleteDeviceMsg()

    class AddApDeviceFinish constructor(
        val dev: DeviceInfo
    )
}
