/*
 * Holds device feature checks, plus per-device values kept in SharedPreferences under keys made
 * from a prefix and the device did. isSupportCloudPurchase reads the flag written by ifCsto and,
 * for the values -1 and 1, takes its answer from isSupportCloudDisplay.
 */
package com.ixroto.base.utils

import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.sdk.debug.LogUtils

internal object Business {

    /**
     * Starts from DeviceUtil.isGunBall(type) and then forces false for the listed model types, so
     * type "110" gives false whatever isGunBall returns. A null type skips the list. action runs
     * only when the result is true.
     */
    fun isSupportGunBallLinkage(type: String?, action: () -> Unit = {}): Boolean {
        var isSupport = DeviceUtil.isGunBall(type)

        // 以下型号不支持枪球联动
        if (type != null) {
            val blackList = listOf(
                "93", "94", "95", "96",
                "109", "110", "111", "112", "113", "114", "115", "116",
                "121", "122", "123", "124", "131", "132", "133", "134"
            )

            if (blackList.contains(type)) {
                isSupport = false
            }
        }

        if (isSupport) {
            action.invoke()
        }
        return isSupport
    }

    fun isSupportCloudPurchase(deviceInfo: DeviceInfo?): Boolean {
        var isSupportCloudProduct = false
        if (deviceInfo != null) {
            val ifCsto = getIfCsto(deviceInfo.did)
            LogUtils.e("---ext CloudPurchase ${deviceInfo.did} ifCsto $ifCsto")
            // -1 means no flag has been stored for this did. For 0, or any other value, the result
            // stays false.
            when (ifCsto) {
                -1 -> {
                    isSupportCloudProduct = isSupportCloudDisplay(deviceInfo)
                }

                1 -> {
                    isSupportCloudProduct = isSupportCloudDisplay(deviceInfo)
                }

                0 -> {
                    isSupportCloudDisplay(deviceInfo)
                }
            }
        }
        LogUtils.e("---ext isSupportCloudPurchase ${deviceInfo?.did} support:$isSupportCloudProduct")
        return isSupportCloudProduct
    }

    /**
     * Stores the flag under "if_csto_<did>", using 0 unless a state is given. getIfCsto returns -1
     * until a value has been written.
     */
    fun ifCsto(did: String, state: Int = 0) {
        SharedPreferencesUtil.putInt("if_csto_$did", state)
    }

    fun getIfCsto(did: String): Int {
        return SharedPreferencesUtil.getInt("if_csto_$did", -1)
    }

    fun bindTime(did: String, time: String) {
        SharedPreferencesUtil.putString("bind_time_$did", time)
    }

    fun getBindTime(did: String): String? {
        return SharedPreferencesUtil.getString("bind_time_$did")
    }

    fun isSupportCloudDisplay(deviceInfo: DeviceInfo?): Boolean {
        return false
    }
}
