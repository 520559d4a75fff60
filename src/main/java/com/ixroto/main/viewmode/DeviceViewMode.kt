/*
 * Pages devices from the server and serves each page back out of the local Room table. It also
 * registers for push, keeps a do-not-disturb flag and drives the P2P SDK device connections.
 * queryDevice hands server rows to addDevData, which stores them and then reads the whole table
 * back through paginateList. So a list result without a search key is cut from the table, not
 * taken straight from the response. connectDevice registers this object with the SDK, and the SDK
 * reports back through onCmdCall and onConnectStatus. Both pass state on to the ConnectObserver
 * through updateDeviceInfoConnectStatue, and release detaches the connection callbacks and stops
 * the heartbeat.
 */
package com.ixroto.main.viewmode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixroto.base.bean.Login
import com.ixroto.base.bean.PushInfo
import com.ixroto.base.data.database.Interface.ObserverSelect
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.data.sp.push.PushInfoSp
import com.ixroto.base.data.sp.shop.CloudStorage
import com.ixroto.base.data.temp.DeviceTempCache
import com.ixroto.base.extra.aesDecrypt
import com.ixroto.base.extra.convertDeviceInfo
import com.ixroto.base.extra.getCreateTime
import com.ixroto.base.extra.getTopTime
import com.ixroto.base.extra.httpRequest
import com.ixroto.base.extra.ioSwitchMain
import com.ixroto.base.extra.json
import com.ixroto.base.extra.safeToInt
import com.ixroto.base.extra.saveCreateTime
import com.ixroto.base.extra.toObject
import com.ixroto.base.http.ErrorCode
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.DeviceUtil
import com.sdk.bean.Device
import com.sdk.debug.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ppcs.sdk.P2pSDK
import ppcs.sdk.cmd.CMD
import ppcs.sdk.interfaces.CmdCallBack
import ppcs.sdk.interfaces.DeviceConnectCallBack
import ppcs.sdk.interfaces.DeviceConnectCallBack.ConnectStatus

//这里处理 query 和 connect 公共的方法
class DeviceViewMode : ViewModel(), CmdCallBack, DeviceConnectCallBack {
    /**
     * Read once, on first use, from the "login" preference. When that string is empty, a Login
     * built from six empty strings is used, so the later uid reads work on an empty uid.
     */
    private val loginInfo: Login by lazy {
        val ss = SharedPreferencesUtil.getString("login")
        if (ss.isEmpty()) {
            Login("", "", "", "", "", "")
        } else {
            ss.toObject(Login::class.java)
        }
    }

    /**
     * The last do-not-disturb value stored by queryDisturb or updateDisturb; it stays 0 until one
     * of them succeeds.
     */
    private var isOpen = 0

    fun isOpen(): Int {
        return isOpen
    }

    fun setOpen(open: Int) {
        isOpen = open
    }

    /**
     * Results reach the caller only through the callbacks. The compiler callback is passed as the
     * last block of httpRequest.
     */
    fun queryDevice(
        page: Int,
        pageSize: Int,
        tabType: String = "0",
        result: (List<DeviceInfo>) -> Unit,
        error: (String, String) -> Unit,
        compiler: () -> Unit,
        key: String = "",
        localCache: Boolean = false,
        devListData: List<DeviceInfo> = ArrayList()
    ) {
        // The key is sent only when it is non-empty. For example, page 2, pageSize 20 and no key
        // give a map with three entries.
        val params = if (key.isEmpty()) {
            mapOf(
                "page" to page.toString(),
                "pageSize" to pageSize.toString(),
                "tabType" to tabType
            )
        } else {
            mapOf(
                "page" to page.toString(),
                "pageSize" to pageSize.toString(),
                "tabType" to tabType,
                "key" to key
            )
        }
        httpRequest({
            HttpClient.api.queryDevPage(params.json())
        }, {
            val list = ArrayList<DeviceInfo>()
            for (device in it.list) {
                val deviceInfo = device.convertDeviceInfo()
                deviceInfo.topTime = getTopTime(deviceInfo.did)
                // A device's create time is saved when it is first listed; the sort breaks ties on it.
                if (getCreateTime(deviceInfo.did) == 0L) saveCreateTime(deviceInfo.did, System.currentTimeMillis())
                list.add(deviceInfo)
            }
            // A search (non-empty key) returns the converted server rows directly and skips Room
            // and the total. Only tabType "0" without a key updates the stored and live device
            // count.
            if (key.isEmpty()) {
                if (tabType == "0") {
                    SharedPreferencesUtil.putInt("device_all_count", it.total)
                    mTotal.value = it.total
                }
                // On page 1 the rows are inserted inside the deleteDeleteAll callback, so the
                // insert runs after that call completes.
                if (page == 1) {
                    RoomDataBase.deleteDeleteAll {
                        addDevData(list, result, page, pageSize,devListData)
                    }
                } else {
                    addDevData(list, result, page, pageSize,devListData)
                }
            } else {
                result.invoke(list)
            }
        }, { code, msg ->
            if (localCache) {
                // With localCache set, a token-invalid code gets neither a cached result nor the
                // error callback; any other failure serves the whole Room table paginated against
                // devListData, and mTotal becomes the cached count.
                if (code.safeToInt() != ErrorCode.token无效.value) {
                    RoomDataBase.getAllDeviceInfo(object : ObserverSelect {
                        override fun onSelect(deviceList: List<DeviceInfo>) {
                            mTotal.value = deviceList.size
                            result(paginateList(deviceList, page, pageSize, devListData))
                        }
                    })
                }
            } else {
                // The error callback is reached only when localCache is false.
                error(code, msg)
            }
        }, {
            compiler()
        })
    }

    /**
     * The start index only decides whether the page is empty: when (page - 1) * pageSize is at or
     * past the list size, an empty list comes back. Past page 1, rows whose did is already in
     * devListData are dropped, and the page is taken from the front of what remains. Example: 25
     * rows, pageSize 10, page 2 and ten shown rows in devListData give start 10, 15 rows
     * remaining, and the first 10 of them returned. Page 4 gives start 30, which is past 25, so
     * the result is empty.
     */
    fun paginateList(
        list: List<DeviceInfo>,
        page: Int,
        pageSize: Int,
        devListData: List<DeviceInfo> = mutableListOf(),
    ): MutableList<DeviceInfo> {
        val startIndex = (page - 1) * pageSize
        if (startIndex >= list.size) return mutableListOf()
        var uniqueItems = list
        if (page > 1) {
            uniqueItems = list.filter { newItem ->
                devListData.none { existingItem -> newItem.did == existingItem.did }
            }.toMutableList()
        }
        val subList = if (uniqueItems.size > pageSize) {
            uniqueItems.subList(0, pageSize)  // 获取当前页的数据
        } else {
            uniqueItems
        }
        return subList.toMutableList()
    }

    /**
     * Set from the server total for tabType "0", or from the Room row count when a cached fallback
     * is served.
     */
    val mTotal: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    /**
     * The first block inserts each row and then waits 1000 ms. Only after that does the second
     * block read the whole table and paginate it with the caller's devListData.
     */
    private fun addDevData(
        list: ArrayList<DeviceInfo>,
        result: (List<DeviceInfo>) -> Unit,
        page: Int,
        pageSize: Int,
        devListData: List<DeviceInfo>,
    ) {
        ioSwitchMain({
            // The mapped list is discarded; only the insert done for each row matters.
            list.map {
                RoomDataBase.insertDeviceInfo(it, false, false)
            }
            delay(1000)
        }, {
            RoomDataBase.getAllDeviceInfo(object : ObserverSelect {
                override fun onSelect(deviceList: List<DeviceInfo>) {
                    result(paginateList(deviceList, page, pageSize, devListData))
                }
            })
        })
    }

    val shareDeviceStateLiveData: MutableLiveData<DeviceState> by lazy {
        MutableLiveData()
    }

    /**
     * The value handed to the ConnectObserver on every status update.
     */
    data class DeviceState(val did: String, val connectStatus: ConnectStatus)

    private val p2pSDK: P2pSDK by lazy { P2pSDK.getInstance() }

    /**
     * When this is null, the status updates built in updateDeviceInfoConnectStatue reach no one.
     */
    var myDeviceStateLiveData: ConnectObserver? = null

    interface ConnectObserver {
        fun onConnectStatus(deviceState: DeviceState)
    }

    /**
     * 注册设备接口
     */
    fun registerDevList(result: (List<PushInfo>) -> Unit) {
        // When the push token is empty, pushTk falls back to the register id, so both fields can
        // carry the same value. Any failure calls result with an empty list, so the caller cannot
        // tell a failure from an empty answer.
        val pushToken = PushInfoSp.getPushToken()
        val params = mapOf(
            "pushTk" to pushToken.ifEmpty { PushInfoSp.getRegisterId() },
            "registId" to PushInfoSp.getRegisterId(),
            "alias" to loginInfo.uid.aesDecrypt("AES_KEY_PLACEHOLDER")
        )
        httpRequest({
            HttpClient.api.registerDevList(params.json())
        }, {
            result(it)
        }, { _, _ ->
            result(ArrayList())
        }, {
        })
    }

    /**
     * 作用：连接设备
     */
    fun connectDevice(deviceInfos: List<DeviceInfo>) {
        // A low-power device is not connected directly; it is only added to the heartbeat. Every
        // other device gets a Device built from its row, is connected, and has its command
        // callback set to this object. The global and heartbeat callbacks and the heartbeat itself
        // are started after the loop even when the list is empty.
        deviceInfos.forEach {
            if (!DeviceUtil.isLowPowerDevice(it.devType)) {
                val device = Device()
                device.cameraMode = DeviceUtil.checkDeviceCameraType(it.devType)
                device.did = it.did
                device.pwd = it.pwd
                device.type = it.devType
                device.isShareDevice = it.isSharedDev
                device.connectMode = DeviceUtil.getConnectMode(it.did, it.devType)
                device.userId = loginInfo.uid.aesDecrypt("AES_KEY_PLACEHOLDER").safeToInt()
                p2pSDK.connect(device)
                //设置回调
                p2pSDK.setCmdCallBack(it.did, this)
            } else {
                p2pSDK.addHeartBeatLowDevice(it.did)
            }
        }
        p2pSDK.setGlobalDeviceConnectCallBack(this)
        p2pSDK.setHeartBeatDeviceConnectCallBack(this)
        p2pSDK.startHeartBeat()
    }
    /**
     * The value is stored through setOpen before action runs, so isOpen() already matches what the
     * callback receives.
     */
    fun queryDisturb(action:(Int)->Unit,error:(String)->Unit) {
        httpRequest({
            HttpClient.api.queryDisturb()
        }, {
            setOpen(it)
            action(it)
        }, { _, msg ->
            error(msg)
        }, {
        })
    }
    /**
     * isOpen changes only after the server accepts the change; on failure the old value stays.
     */
    fun updateDisturb(open: Int, action: () -> Unit, error: (String) -> Unit) {
        val params = mapOf("isOpen" to open.toString())
        httpRequest({
            HttpClient.api.updateDisturb(params.json())
        }, {
            setOpen(open)
            action()
        }, { _, msg ->
            error(msg)
        }, {
        })
    }

    /**
     * 释放sdk,关闭心跳
     */
    fun release() {
        // Only the two connection callbacks are cleared here. The per-device command callbacks set
        // in connectDevice are not removed by this method.
        p2pSDK.setGlobalDeviceConnectCallBack(null)
        p2pSDK.setHeartBeatDeviceConnectCallBack(null)
        p2pSDK.disConnectAll()
        p2pSDK.stopHeartBeat()
    }

    /**
     * 作用：切换云存储
     */
    fun notifyCloudStorage(did: String, open: Int) {
        // The device's answer comes back in onCmdCall as command type 39204.
        p2pSDK.setRecordSwitch(did, open)
    }

    /**
     * 回调监听函数
     */
    override fun onCmdCall(did: String, cmdType: Int, cmd: Any) {
        when (cmdType) {
            // 云存储开关结果
            39204 -> {
                val resp =
                    cmd as CMD.IOTYPE_USER_IPCAM_SET_CLOUD_RECORD_SWITCH.IOTYPE_USER_IPCAM_SET_ClOUD_RECORD_SWITCH_RESP
                LogUtils.e("云存储刷新:" + resp.result + "_did:" + did)
                // Clearing the flag stops the login branch below from sending the switch again for
                // this did.
                if (resp.result == 0) {
                    CloudStorage.setNowBuyDid(did, false)
                }
            }

            // 登录结果
            16 -> {
                val resp = cmd as CMD.IOCTRL_LOGIN.IOCTRL_DEV_LOGIN
                LogUtils.e("loginRes:" + resp.ret.toInt())
                // On success this clears the password-error mark, reports the device online, asks
                // for device info unless the stored pwd is "123", and resends the cloud switch if
                // the flag is still set. Return values other than 0 and 1 do nothing.
                if (resp.ret.toInt() == 0) {
                    DeviceTempCache.addPasswordError(did, false)
                    updateDeviceInfoConnectStatue(did, ConnectStatus.CONNECT_ONLINE)
                    val device = p2pSDK.getDevice(did)
                    if (device.pwd != "123") {
                        getDeviceInfo(did)
                    }
                    //判断是否购买
                    if (CloudStorage.getNowBuyDid(did)) {
                        notifyCloudStorage(did, 1)
                        LogUtils.e("云存储发送")
                    }

                } else if (resp.ret.toInt() == 1) { //密码不对
                    // After a wrong password, the callback, the link and the connection for this
                    // did are all dropped. No further command results arrive for it until
                    // connectDevice runs again.
                    DeviceTempCache.addPasswordError(did, true)
                    updateDeviceInfoConnectStatue(did, ConnectStatus.CONNECT_PASSWORD_ERROR)
                    //移除这个DID 的一切资源
                    p2pSDK.removeCallBack(did, this)
                    p2pSDK.disConnect(did)
                    p2pSDK.removeConnect(did)
                }
            }

            // 设备信息
            817 -> {
                val resp = cmd as CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP
                // Bit 0x40 of reserved[1] sets the H265 flag, e.g. 0x41 and 0x40 gives 0x40, so
                // true; 0x3F gives 0, so false.
                val reservedFlags = resp.reserved[1].toInt()
                if ((reservedFlags and 0x40) == 0x40) {
                    DeviceInfoSp.setIsSupportH265(did, true)
                } else {
                    DeviceInfoSp.setIsSupportH265(did, false)
                }
            }
        }
    }

    /**
     * 作用：设备的连接状态回调
     */
    override fun onConnectStatus(did: String, status: ConnectStatus, reConnect: Boolean) {
        // This branch only logs; the status handling comes after it.
        when (status) {
            ConnectStatus.CONNECT_OFFLINE -> {
                LogUtils.e("statue did:offline_$did")
            }

            ConnectStatus.CONNECT_ONLINE -> {
                LogUtils.e("statue did:online_$did")
            }

            else -> {}
        }
        // A known device that is not low-power has every status cached and reported. A low-power
        // device, or a did the SDK no longer knows, is reported only when it goes online or
        // offline.
        val device = p2pSDK.getDevice(did)
        if (device != null) {
            if (!DeviceUtil.isLowPowerDevice(device.type)) { //对普通设备进行操作
                DeviceTempCache.addConnectStatus(did, status.value)
                updateDeviceInfoConnectStatue(did, status)
            } else { //低频设备
                //只接受在线和离线
                if (status == ConnectStatus.CONNECT_OFFLINE || status == ConnectStatus.CONNECT_ONLINE) {
                    DeviceTempCache.addConnectStatus(did, status.value)
                    updateDeviceInfoConnectStatue(did, status)
                }
            }
        } else {
            if (status == ConnectStatus.CONNECT_OFFLINE || status == ConnectStatus.CONNECT_ONLINE) {
                DeviceTempCache.addConnectStatus(did, status.value)
                updateDeviceInfoConnectStatue(did, status)
            }
        }
        //低频设备需要接收在线和离线
    }

    private fun updateDeviceInfoConnectStatue(did: String, connectStatus: ConnectStatus) {
        // Launching on Dispatchers.Main runs the observer on the main thread, whichever thread the
        // SDK called from.
        GlobalScope.launch(Dispatchers.Main) {
            myDeviceStateLiveData?.onConnectStatus(DeviceState(did, connectStatus))
        }
    }


    /** 获取设备信息:: (是否支持 h264 还是 h265等)*/
    private fun getDeviceInfo(did: String) {
        // The answer arrives in onCmdCall as command type 817, where the H265 support flag is
        // stored.
        p2pSDK.getDeviceInfo(did)
    }

    private fun getLocalDeviceInfoData(isShare: Boolean, page: Int, size: Int) {}
}
