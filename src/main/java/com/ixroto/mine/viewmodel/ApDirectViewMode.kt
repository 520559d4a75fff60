/*
 * Connects to one device over P2P and, through a chain of command replies, works out its two-digit
 * type code and posts a DeviceInfo to deviceInfoLiveData. connectDevice must run first, since it
 * registers this object as the reply callback. Each reply then triggers the next request. Replies
 * share type and defaultType, and delayResetPass makes sure the info is posted once, either by the
 * device-type reply or by a 3 s fallback.
 */
package com.ixroto.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.sdk.bean.Device
import com.sdk.debug.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ppcs.sdk.P2pSDK
import ppcs.sdk.cmd.CMD
import ppcs.sdk.interfaces.CmdCallBack

class ApDirectViewMode : ViewModel(), CmdCallBack {
    val deviceInfoLiveData: MutableLiveData<DeviceInfo> by lazy { MutableLiveData<DeviceInfo>() }
    private val p2pSDK: P2pSDK by lazy { P2pSDK.getInstance() }

    /**
     * True until the info is posted; whichever clears it first, the device-type reply or the 3 s
     * fallback, does the posting.
     */
    private var delayResetPass = true
    /**
     * Used when the device reports no usable type; a successful login reply may change it to "16"
     * before later replies read it.
     */
    private var defaultType = "01"
    private var type = ""


    fun connectDevice(deviceInfo: DeviceInfo) {
        p2pSDK.connect(Device().apply {
            cameraMode = Device.CameraMode.Single //设置摄像头模式
            did = deviceInfo.did //设置DID
            pwd = deviceInfo.pwd //设置密码
            type = deviceInfo.devType //设置设备类型
            isShareDevice = deviceInfo.isSharedDev //是否分享设备
            connectMode = 1 //设置连接模式
            userId = 0
        })
        // Routes this did's replies to onCmdCall; without it the reply chain never starts.
        p2pSDK.setCmdCallBack(deviceInfo.did, this)
        p2pSDK.startHeartBeat()
    }

    fun release() {
        p2pSDK.disConnectAll()
    }

    private fun getDevType(did: String) {
        p2pSDK.getDeviceType(did)
    }

    private fun getDevInfo(did: String) {
        p2pSDK.getDeviceInfo(did)
    }

    private fun sendDeviceInfo(did: String) {
        val deviceInfo = DeviceInfo()
        deviceInfo.did = did
        deviceInfo.pwd = "123"
        deviceInfo.devType = type
        deviceInfo.devName = "IPCAMERA"
        deviceInfo.id = -1L
        deviceInfo.cstoSuitState = "0"
        deviceInfo.isCsto = true
        deviceInfo.isSharedDev = false
        // postValue is needed because this may run on the fallback's IO coroutine, off the main
        // thread.
        deviceInfoLiveData.postValue(deviceInfo)
    }


    /**
     * Replies form a chain: cmdType 16 requests getDevInfo, 817 requests getDevType, and 39274
     * posts the device info unless the 3 s fallback has.
     */
    override fun onCmdCall(did: String, cmdType: Int, cmd: Any) {
        when (cmdType) {
            39274 -> {
                // The flag is read and cleared before posting, so the fallback will not post a
                // second time.
                val infoPending = delayResetPass
                delayResetPass = false
                val resp = cmd as CMD.IOTYPE_USER_IPCAM_GET_DEVICE_TYPE.IOTYPE_USER_IPCAM_GET_DEVICE_TYPE_RESP
                var version = ""
                // Example: deviceType 5 gives "05", 12 gives "12", and 0 or below falls back to
                // defaultType.
                version = if (resp.deviceType > 0) {
                    if (resp.deviceType < 10) {
                        "0" + resp.deviceType
                    } else {
                        resp.deviceType.toString()
                    }
                } else {
                    defaultType
                }
                type = version
                LogUtils.e("type:$version")
                if (infoPending) {
                    sendDeviceInfo(did)
                }
            }
            817 -> {
                val resp =
                    cmd as CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP
                // A later device-type reply overwrites this, so the model-based code reaches the
                // posted info only if the fallback posts first.
                type = defaultType
                var i = 0
                // Scans the first 16 model bytes for 'T' followed by '0', '1' or '2', giving "19",
                // "20" or "21"; a model containing "T1" gives "20".
                while (i < 16) {
                    if (resp.model[i] == 'T'.code.toByte()) {
                        if (resp.model[i + 1] == '0'.code.toByte()) {
                            type = "19"
                            break
                        } else if (resp.model[i + 1] == '1'.code.toByte()) {
                            type = "20"
                            break
                        } else if (resp.model[i + 1] == '2'.code.toByte()) {
                            type = "21"
                            break
                        }
                    }
                    i++
                }
                // Bit 0x40 of the second reserved byte records H.265 support for this did.
                if (resp.reserved[2 - 1].toInt() and 0x40 == 0x40) {
                    DeviceInfoSp.setIsSupportH265(did, true)
                } else {
                    DeviceInfoSp.setIsSupportH265(did, false)
                }
                getDevType(did)
                /**
                 * 都拿不到值先返回
                 */
                GlobalScope.launch(Dispatchers.IO) {
                    // After 3 s without a device-type reply, posts with whatever type holds then.
                    delay(3 * 1000L)
                    if (delayResetPass) {
                        delayResetPass = false
                        sendDeviceInfo(did)
                    }
                }
            }

            16 -> {
                val resp = cmd as CMD.IOCTRL_LOGIN.IOCTRL_DEV_LOGIN
                if (resp.ret.toInt() == 0) {
                    // Only on a successful login does bit 0x02 of rev[3] switch the default code
                    // to "16".
                    if (resp.rev[3].toInt() and 0x02 == 0x02) {
                        defaultType = "16"
                    }
                }
                // Requested even when login fails, so the chain always moves on to the device-info
                // request.
                getDevInfo(did)
            }

        }
    }


}
