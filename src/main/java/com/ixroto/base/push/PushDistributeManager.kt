/*
 * Turns a push notification into navigation by looking up the device it names with a one-item
 * device query and then opening a screen through ARouter. Both entry points run the same lookup
 * inside httpRequest callbacks, so the result arrives asynchronously and failures are only logged.
 * When a device is found, message type 14 opens the video call screen and other types are routed
 * by jump type in notifyAction.
 */
package com.ixroto.base.push

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.base.bean.DeviceArray
import com.ixroto.base.bean.PushNotify
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.extra.convertDeviceInfo
import com.ixroto.base.extra.httpRequest
import com.ixroto.base.extra.json
import com.ixroto.base.extra.safeToInt
import com.ixroto.base.http.HttpClient
import com.sdk.debug.LogUtils

object PushDistributeManager {

    /**
     * 推送信息处理
     */
    fun distribute(pushNotify: PushNotify, isActive: Boolean = false) {
        // Type 14 is handled even when isActive is false; every other type starts the lookup only
        // when isActive is true.
        if (pushNotify.messageType.safeToInt() == 14) {
            startDeviceLive(pushNotify)
            return
        }
        if (isActive) {
            startDeviceLive(pushNotify)
        }
    }

    private fun startDeviceLive(pushNotify: PushNotify) {
        // Page 1 with page size 1, keyed by the pushed did, so at most one device is expected
        // back.
        val map = mapOf("page" to "1", "pageSize" to "1", "key" to pushNotify.did, "tabType" to "0")
        httpRequest({
            HttpClient.api.queryDevPage(map.json())
        }, { deviceArray: DeviceArray ->
            var it: DeviceInfo? = null
            // Keeps the last converted item, so an empty list leaves it null.
            deviceArray.list.forEach { item ->
                it = item.convertDeviceInfo()
            }
            //如果来电处理跳转
            it?.let { info ->
                if (pushNotify.messageType.safeToInt() == 14) {
                    ARouter.getInstance().build("/live/VideoPhoneCallActivity")
                            .withParcelable("deviceInfo", info)
                            .navigation()
                } else {
                    notifyAction(pushNotify.jumpType.safeToInt(), info)
                }
            }
            // Leaves the callback once a device was handled, so the tab fallback below runs only
            // when the query returned no device.
            it?.let {
                return@httpRequest
            }
            ARouter.getInstance().build("/main/TabActivity").navigation()
        }, { _, msg -> LogUtils.e("push:$msg") }, {})
    }

    /**
     * Unlike distribute, this runs the lookup for every message type, and its callback yields an
     * Intent only on the no-device path.
     */
    fun disIntent(pushNotify: PushNotify, context: Context, result: (Intent) -> Unit) {
        val map = mapOf("page" to "1", "pageSize" to "1", "key" to pushNotify.did, "tabType" to "0")
        httpRequest({
            HttpClient.api.queryDevPage(map.json())
        }, { deviceArray: DeviceArray ->
            var it: DeviceInfo? = null
            deviceArray.list.forEach { item ->
                it = item.convertDeviceInfo()
            }
            val intent = Intent()
            //如果来电处理跳转
            it?.let { info ->
                if (pushNotify.messageType.safeToInt() == 14) {
                    ARouter.getInstance().build("/live/VideoPhoneCallActivity")
                            .withParcelable("deviceInfo", info)
                            .navigation()

                } else {
                    notifyAction(pushNotify.jumpType.safeToInt(), info)
                }
            }
            it?.let {
                return@httpRequest
            }
            // When a device is found, the code navigates directly and result is never called.
            intent.setClassName(context, "com.ixroto.main.TabActivity")
            result(intent)
        }, { _, msg -> LogUtils.e("push:$msg") }, {})
    }

    /**
     * Maps jump types to screens: 2 opens live view, 3 opens playback with the did passed
     * separately, 5 opens the video call, and 1 or any other value, such as 4, opens the main tab
     * screen.
     */
    private fun notifyAction(jumpType: Int, dev: DeviceInfo) {
        when (jumpType) {
            1 -> {
                ARouter.getInstance().build("/main/TabActivity").navigation()
            }
            2 -> {
                ARouter.getInstance().build("/live/LiveActivity")
                        .withParcelable("deviceInfo", dev)
                        .navigation()
            }
            3 -> {
                ARouter.getInstance().build("/news/DeviceNewsPlayBackActivity")
                        .withString("did", dev.did)
                        .withParcelable("deviceInfo", dev)
                        .navigation()
            }
            5 -> {
                ARouter.getInstance().build("/live/VideoPhoneCallActivity")
                        .withParcelable("deviceInfo", dev)
                        .navigation()
            }
            else -> {
                ARouter.getInstance().build("/main/TabActivity").navigation()
            }
        }
    }
}
