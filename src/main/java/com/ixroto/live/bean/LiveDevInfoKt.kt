/*
 * Converts device readings into FourLiveView display values: operator codes become text, and
 * battery and signal levels become icons. initLiveView applies a LiveDevInfo with reset forced,
 * while later calls that pass a did apply only when it matches the view's tag.
 */
@file:JvmName("LiveDevInfoKt")

package com.ixroto.live.bean

import android.content.Context
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.live.view.FourLiveView
import com.beltevik.philips.iot.res.R

/**
 * Only three codes map to a string resource; any other code yields an empty string.
 */
fun Int.toSimOperator(context: Context): String {
    return when (this) {
        46000 -> R.string.cmcc
        46001 -> R.string.unicom
        46011 -> R.string.telecom
        else -> null
    }?.run {
        context.getString(this)
    } ?: ""
}

/**
 * Example: 60 gives ic_battery_3, or its _usb variant when usbCharging is 1; 0, negative values or
 * anything above 100 give ic_battery_0.
 */
fun Int.toBatterLevelRes(usbCharging: Int = 0) = when (this) {
    in 1..25 -> if (usbCharging == 1) R.mipmap.ic_battery_1_usb else R.mipmap.ic_battery_1
    in 26..50 -> if (usbCharging == 1) R.mipmap.ic_battery_2_usb else R.mipmap.ic_battery_2
    in 51..75 -> if (usbCharging == 1) R.mipmap.ic_battery_3_usb else R.mipmap.ic_battery_3
    in 76..100 -> if (usbCharging == 1) R.mipmap.ic_battery_4_usb else R.mipmap.ic_battery_4
    else -> R.mipmap.ic_battery_0
}

/**
 * The Byte range includes 101..127, which, like 0 and negative values, gives the level-0 icon.
 */
fun Byte.toSignalLevelRes() = when (this.toInt()) {
    in 1..25 -> R.mipmap.ic_single_1_fff
    in 26..50 -> R.mipmap.ic_single_2_fff
    in 51..75 -> R.mipmap.ic_single_3_fff
    in 76..100 -> R.mipmap.ic_single_4_fff
    else -> R.mipmap.ic_single_0_fff
}


fun FourLiveView.initLiveView(data: LiveDevInfo) {
    initBatteryAndLte(data)
    setLteAndBatteryByType(data.devInfo)
    setHpTitle(data.devInfo.devName)
    setSpDevName(data.devInfo.devName)
}

/**
 * The operator code is read from DeviceInfoSp by did, and usb charging is taken as 0.
 */
fun FourLiveView.initBatteryAndLte(data: LiveDevInfo) {
    initBatteryLevel(null, data.batteryLevel, 0, true)
    initSignalLevel(null, data.signalLevel, true)
    initSimOperator(null, DeviceInfoSp.getLteType(data.devInfo.did), true)
}

fun FourLiveView.initBatteryLevel(
    did: String? = null,
    level: Int,
    usbCharging: Int = 0,
    reset: Boolean = false
) {
    // Runs when did equals the tag stored under tv_hp_battery, or when reset is true; without
    // reset, a null did matches only an untagged view.
    if (getTag(com.beltevik.philips.iot.live.R.id.tv_hp_battery) == did || reset) {
        val toBatterLevelRes = level.toBatterLevelRes(usbCharging)
        setBatteryIcon(toBatterLevelRes)
        setBatteryIcon(toBatterLevelRes, true)
        // Text is shown only for 1..100, for example "60%"; otherwise it is blank.
        val s = "${if (level in 1..100) "$level%" else ""}"
        setBatteryValue(s)
        setBatteryValue(s, true)
    }
}

fun FourLiveView.initSimOperator(did: String? = null, operator: Int, reset: Boolean = false) {
    if (getTag(com.beltevik.philips.iot.live.R.id.tv_hp_battery) == did || reset) {
        val s = operator.toSimOperator(this.context)
        setPhoneMode(s)
        setPhoneMode(s, true)
    }
}

fun FourLiveView.initSignalLevel(did: String? = null, level: Byte, reset: Boolean = false) {
    if (getTag(com.beltevik.philips.iot.live.R.id.tv_hp_battery) == did || reset) {
        val toSignalLevelRes = level.toSignalLevelRes()
        setSignalIcon(toSignalLevelRes)
        setSignalIcon(toSignalLevelRes, true)
    }
}
