package com.ixroto.base.utils

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.urlEncode
import com.ixroto.base.http.URLConfig
import java.util.Locale

/**
 * Opens the shop pages of the cloud-storage web site in the app's web page. Each URL carries the
 * session token, the language and the app key, as the order page of the mine tab does.
 */
object WebViewUtil {

    /**
     * Cloud-storage purchase, for one device or (device null) for the account's devices.
     * lowPower tells the page to offer the plans of battery devices.
     */
    fun gotoBuyCloud(context: Context, deviceInfo: DeviceInfo?, lowPower: Boolean? = false) {
        var url = "${URLConfig.CLOUD_STORGE_WEB_API}/cloudstorge/philips/buy?${commonParams(context)}"
        if (deviceInfo != null) {
            url += "&did=${deviceInfo.did}&devType=${deviceInfo.devType}"
        }
        url += "&lowPower=${if (lowPower == true) 1 else 0}&topStatusHeight=0&navHeight=50"
        open(url, false)
    }

    /**
     * 4G data top-up for the device's SIM: the device's own shop address when the server gave one,
     * else the top-up page for its ICCID.
     */
    fun gotoBuyLteTraffic(activity: Activity, deviceInfo: DeviceInfo) {
        val url = if (deviceInfo.simBuyUrl.isNotEmpty()) {
            deviceInfo.simBuyUrl
        } else {
            "${URLConfig.CLOUD_STORGE_WEB_API}/4GWeb/4G/recharge?token=${token()}" +
                    "&lang=${Locale.getDefault().language}&appkey=4&iccid=${deviceInfo.iccid}&did=${deviceInfo.did}"
        }
        open(url, true)
    }

    /**
     * The page that explains how to improve SD-card playback: type names the case (1 device
     * offline, 4 card nearly full), progress and sdCardFree describe the card, tag names the entry
     * point and source the page that opened it.
     */
    fun gotoLocalPlayBackOptimize(
        context: Context,
        deviceInfo: DeviceInfo,
        type: Int,
        progress: Int,
        sdCardFree: Int,
        tag: String,
        source: Int
    ) {
        val url = "${URLConfig.CLOUD_STORGE_WEB_API}/cloudstorge/philips/localPlayBackOptimize?" +
                commonParams(context) +
                "&did=${deviceInfo.did}&devType=${deviceInfo.devType}&type=$type&progress=$progress" +
                "&sdCardFree=$sdCardFree&tag=${tag.urlEncode()}&source=$source&topStatusHeight=0&navHeight=50"
        open(url, false)
    }

    private fun token(): String = SharedPreferencesUtil.getString("token")

    private fun commonParams(context: Context): String {
        return "token=${token()}&lang=${Locale.getDefault().language}&appkey=${context.packageName}"
    }

    private fun open(url: String, showTitleBar: Boolean) {
        ARouter.getInstance().build("/web/WebActivity")
            .withString("url", url)
            .withBoolean("isShowTitleBar", showTitleBar)
            .navigation()
    }
}
