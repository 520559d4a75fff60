/*
 * Backs a device configuration screen by fetching device and share data over HTTP through
 * httpRequest callbacks, registering push credentials, and driving a P2P camera session for
 * battery work mode and cloud recording. setCmdCallBack must run before the work-mode or
 * record-switch calls so that this object receives the device's replies in onCmdCall, which hands
 * them to LiveData observers. mLoading and mErrorValue are status channels shared by several
 * requests. release detaches the callback and, for low-power devices only, also drops the
 * connection.
 */
package com.ixroto.add.viewmode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.ixroto.base.bean.ShareUser
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.sp.push.PushInfoSp
import com.ixroto.base.data.sp.shop.CloudStorage
import com.ixroto.base.extra.aesDecrypt
import com.ixroto.base.extra.convertDeviceInfo
import com.ixroto.base.extra.getUserInfo
import com.ixroto.base.extra.httpRequest
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient
import com.ixroto.base.third.PushManager
import com.ixroto.base.utils.AesUtil
import com.ixroto.base.utils.DeviceUtil
import com.sdk.bean.Device
import com.sdk.debug.LogUtils

import ppcs.sdk.P2pSDK
import ppcs.sdk.cmd.CMD
import ppcs.sdk.interfaces.CmdCallBack

class ConfigDevViewModel : ViewModel(), CmdCallBack {
    /**
     * No saved login yields a Login with empty fields (getUserInfo).
     */
    private val loginInfo by lazy { getUserInfo() }
    val mErrorValue by lazy { MutableLiveData<String>() }
    val mLoading by lazy { MutableLiveData<Boolean>() }
    private val p2pSdk by lazy { P2pSDK.getInstance() }
    /**
     * Filled from onCmdCall with postValue, so the write is queued to the main thread rather than
     * set directly.
     */
    val getWorkModeLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE.IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE_RESP>() }
    val setWorkModeLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE.IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE_RESP>() }

    fun queryDevice(did: String,
                    result: (DeviceInfo, Boolean) -> Unit) {
        // Asks for a one-item page keyed by did and reads only the first entry; an empty list sets
        // mErrorValue to an empty string instead of calling result.
        val map = mapOf("page" to "1", "pageSize" to "1", "tabType" to "0", "key" to did)
        httpRequest({ HttpClient.api.queryDevPage(map.json()) }, {
            val deviceInfo = it.list.map { it.convertDeviceInfo() }
            if (deviceInfo.isNotEmpty()) {
                val deviceBean = deviceInfo[0]
                // The flag is true only when cstoSuitState is exactly "1".
                result(deviceBean,deviceBean.cstoSuitState=="1")
            } else mErrorValue.value=""
        }, { _, _ -> }, { })
    }

    //查询分享用户-单个设备
    fun queryShareUserList(did: String,
                           result: (List<ShareUser>) -> Unit) {
        val map = mapOf("did" to AesUtil.encrypt(did, "YOUR_AES_KEY_16B"))
        httpRequest({ HttpClient.api.queryShareUserList(map.json()) }, { result(it) },
            { _, _ -> },
            { })
    }

    //请求设置推送开关接口
    fun updatepush(did: String, open: Boolean, result: () -> Unit) {
        // The switch travels as "1" or "0"; result is passed as the last httpRequest callback, not
        // the success one.
        val map = mapOf("ispush" to if (open) "1" else "0", "did" to did)
        httpRequest({ HttpClient.api.updatepush(map.json()) }, { }, { _, _ -> },
            { result() })
    }


    fun registerDevList(result: (Boolean) -> Unit) {
        mLoading.value = true
        // When the stored push token is empty, the register ID is sent as pushTk, so both fields
        // then carry the same value.
        val token = PushInfoSp.getPushToken().takeIf { it.isNotEmpty() }?:PushInfoSp.getRegisterId()
        val map = mapOf("pushTk" to token,
            "registId" to PushInfoSp.getRegisterId(),
            "alias" to loginInfo.uid.aesDecrypt(AES_KEY))
        httpRequest({ HttpClient.api.registerDevList(map.json()) }, {
            // The alias is the same decrypted uid sent in the request, applied to PushManager only
            // after the server accepts the registration.
            PushManager.setAlias(loginInfo.uid.aesDecrypt(AES_KEY))
            result(true)
        }, { _, msg ->
            mErrorValue.value = msg
            result(false)
        }, { mLoading.value = false })
    }

    fun setCmdCallBack(dev: String) {
        // A dev string that parses to null makes the let below skip both connecting and
        // registering.
        val device = Gson().fromJson(dev, Device::class.java)
        LogUtils.e("devConnect:$dev")
        device?.let {
            p2pSdk.connect(device)
            p2pSdk.setCmdCallBack(device.did, this)
        }
    }


    fun getWorkMode(did: String) {
        // The reply comes back asynchronously through onCmdCall as type 1537, not as a return
        // value here.
        mLoading.value=true
        p2pSdk.getWorkMode(did)
    }

    fun setWorkMode(did: String, mode: Int) {
        mLoading.value=true
        p2pSdk.setWorkMode(did, mode)
    }

    fun notifyCloudStorage(did: String, open:Int) {
        p2pSdk.setRecordSwitch(did,open)
    }

    /**
     * Each branch casts cmd to the response class paired with its cmdType, so a mismatched object
     * throws ClassCastException; any other cmdType is ignored.
     */
    override fun onCmdCall(did: String, cmdType: Int, cmd: Any) {
        when (cmdType) {
            1537 -> {
                val getWorkModeResp = cmd as CMD.IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE.IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE_RESP
                getWorkModeLiveData.postValue(getWorkModeResp)
            }

            1539 -> {
                val setWorkModeResp = cmd as CMD.IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE.IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE_RESP
                setWorkModeLiveData.postValue(setWorkModeResp)
            }

            39204 -> {
                val notifyResp = cmd as CMD.IOTYPE_USER_IPCAM_SET_CLOUD_RECORD_SWITCH.IOTYPE_USER_IPCAM_SET_ClOUD_RECORD_SWITCH_RESP
                LogUtils.e("云存储刷新:"+notifyResp.result+"_did:"+did)
                // Only result 0 clears the CloudStorage flag for this did; any other result is
                // just logged.
                if(notifyResp.result==0) {
                    CloudStorage.setNowBuyDid(did, false)
                }
            }
        }
    }

    fun release(did:String) {
        // Removed first so no further replies reach this view model while the connection is being
        // torn down.
        p2pSdk.removeCallBack(did, this)
        //低功耗版本 需要release
        val device = p2pSdk.getDevice(did)
        device?.let {
            // Other device types keep their connection; a did with no known device does nothing.
            if (DeviceUtil.isLowPowerDevice(it.type)) {
                p2pSdk.disConnect(did)
                p2pSdk.removeConnect(did)
            }
        }

    }

    companion object {
        // Key for encrypting the did and decrypting the stored uid
        private const val AES_KEY = "AES_KEY_PLACEHOLDER"
    }
}
