package com.ixroto.live.viewmode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixroto.base.bean.Login
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.aesDecrypt
import com.ixroto.base.extra.httpRequest
import com.ixroto.base.extra.json
import com.ixroto.base.extra.safeToInt
import com.ixroto.base.extra.toObject
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.DeviceUtil
import com.sdk.bean.Device

import ppcs.sdk.P2pSDK
import ppcs.sdk.cmd.CMD
import ppcs.sdk.interfaces.CmdCallBack

class VideoPhoneCallViewMode : ViewModel(), CmdCallBack {

    private val p2pSdk by lazy {
        P2pSDK.getInstance()
    }
    /**
     * An empty stored "login" string yields a Login of empty fields instead of being parsed.
     */
    private val loginInfo by lazy {
        SharedPreferencesUtil.getString("login").run {
            if (isEmpty()) {
                Login("", "", "", "", "", "")
            } else {
                toObject(this, Login::class.java)
            }
        }
    }
    /**
     * Set only by openDev; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var deviceInfo: DeviceInfo

    val videoCallLiveData by lazy {
        MutableLiveData<CMD.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE_RESP>()
    }
    val loginDevLiveData by lazy {
        MutableLiveData<Int>()
    }


    fun insertMsgConsumed(did: String) {
        val params = mapOf("did" to did)
        httpRequest({
            HttpClient.api.insertMsgConsumed(
                params.json()
            )
        }, {
        }, { _, _ ->
        }, {
        })
    }

    fun openDev(
        deviceInfo: DeviceInfo
    ) {
        this.deviceInfo = deviceInfo
        val device = Device()
        device.cameraMode = Device.CameraMode.Single
        device.did = deviceInfo.did
        device.pwd = deviceInfo.pwd
        device.type = deviceInfo.devType
        device.isShareDevice = deviceInfo.isSharedDev
        device.connectMode = DeviceUtil.getConnectMode(deviceInfo.did, deviceInfo.devType)
        // The stored uid is decrypted, then converted to an Int for the device's userId.
        device.userId = loginInfo.uid.aesDecrypt("AES_KEY_PLACEHOLDER").safeToInt()
        p2pSdk.connect(device)
        // Registers for commands from this did; release removes it under the same did.
        p2pSdk.setCmdCallBack(deviceInfo.did, this)
    }

    /**
     * Call this to pair with openDev so the SDK stops calling back into this ViewModel.
     */
    fun release() {
        p2pSdk.removeCallBack(deviceInfo.did, this)
    }

    fun getConnectDevice(): Device {
        return p2pSdk.getDevice(deviceInfo.did)
    }

    /**
     * postValue lets this run off the main thread; unlisted cmdType values are ignored, and a cmd
     * of another type fails the cast.
     */
    override fun onCmdCall(did: String?, cmdType: Int, cmd: Any?) {
        when (cmdType) {
            16 -> {
                val cmdObj = cmd as CMD.IOCTRL_LOGIN.IOCTRL_DEV_LOGIN
                this.loginDevLiveData.postValue(cmdObj.ret.toInt())
            }

            39234 -> {
                val cmdObj =
                    cmd as CMD.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE_RESP
                this.videoCallLiveData.postValue(cmdObj)
            }

        }
    }

    fun waiteHangUpVideoPhone(isPush: Boolean) {
        // 2 ends the call; the reason is 0 when pushed, 1 otherwise
        p2pSdk.startOrEndVideoCall(
            this.deviceInfo.did,
            2,
            if (isPush) 0 else 1
        )
    }

}
