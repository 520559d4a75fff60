/*
 * Connects to one device over the P2P SDK, registers itself as that device's command callback, and
 * sends cloud recording switch commands whose success replies update CloudStorage. openDev must
 * run first, because release, releaseCmd and notifyCloudStorage read the lateinit deviceInfo.
 */
package com.ixroto.web.viewmode

import androidx.lifecycle.ViewModel
import com.ixroto.base.bean.Login
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.sp.shop.CloudStorage
import com.ixroto.base.extra.aesDecrypt
import com.ixroto.base.extra.getUserInfo
import com.ixroto.base.extra.safeToInt
import com.ixroto.base.utils.DeviceUtil
import com.sdk.bean.Device
import com.sdk.debug.LogUtils
import ppcs.sdk.P2pSDK
import ppcs.sdk.cmd.CMD
import ppcs.sdk.interfaces.CmdCallBack

class WebViewViewMode : ViewModel(), CmdCallBack {

    private val p2pSDK by lazy { P2pSDK.getInstance() }
    /**
     * An empty stored "login" yields a Login with six empty fields (getUserInfo).
     */
    private val loginInfo: Login by lazy {
        //  获取保存的登录信息
        getUserInfo()
    }

    private lateinit var deviceInfo: DeviceInfo   //  设备信息

    /**
     * 连接设备
     */
    fun openDev(deviceInfo: DeviceInfo) {

        this.deviceInfo = deviceInfo

        val device = Device()
        with(deviceInfo) {
            device.did = did
            device.pwd = pwd
            device.type = devType
            device.isShareDevice = isSharedDev
            device.connectMode = DeviceUtil.getConnectMode(did, devType)
            // The stored uid is AES-decrypted and converted with safeToInt to the SDK's integer
            // user id.
            device.userId = loginInfo.uid.aesDecrypt("AES_KEY_PLACEHOLDER").safeToInt()
            device.isLowDevice = true
        }
        p2pSDK.connect(device)

        // The callback is keyed by did, and releaseCmd removes it with the same did and instance.
        p2pSDK.setCmdCallBack(deviceInfo.did, this)
    }

    /**
     * 关闭设备连接（仅低功耗设备）
     */
    fun release() {
        // Devices that are not low power keep their connection.
        if (!DeviceUtil.isLowPowerDevice(deviceInfo.devType)) {
            return
        }
        p2pSDK.disConnect(deviceInfo.did)
        p2pSDK.removeConnect(deviceInfo.did)
    }

    fun releaseCmd(){
        p2pSDK.removeCallBack(deviceInfo.did, this)
    }

    /**
     * 通知云存储刷新
     */
    fun notifyCloudStorage(open: Int) {
        p2pSDK.setRecordSwitch(deviceInfo.did, open)
    }

    /**
     * Only type 39204 is handled, cast to the set-cloud-record-switch reply; other types are
     * ignored. A result of 0 clears that did's flag in CloudStorage via setNowBuyDid(did, false).
     */
    override fun onCmdCall(did: String, cmdType: Int, cmd: Any) {
        when (cmdType) {
            //设置云存储开关的响应
            39204 -> {
                val rs = cmd as CMD.IOTYPE_USER_IPCAM_SET_CLOUD_RECORD_SWITCH.IOTYPE_USER_IPCAM_SET_ClOUD_RECORD_SWITCH_RESP
                LogUtils.e("云存储刷新:" + rs.result + "_did:" + did)
                if (rs.result == 0) {
                    CloudStorage.setNowBuyDid(did,false)
                }
            }
        }
    }
}
