/*
 * Runs the device-add sequence for a camera over a P2P SDK, chaining each request from the reply
 * to the previous one. startAddDeviceFlow connects to the device, or reuses one the SDK already
 * holds, and registers this view model for connection and command callbacks. onCmdCall dispatches
 * replies by command type: login leads to Wi-Fi setup or a device-info request, device info leads
 * to a password change, and a successful password set leads to server registration in addDevice.
 * Outcomes and errors reach the UI only through the LiveData fields. did, pwd and type, plus
 * wifiSsid and wifiPwd when addType is 3, must be set before the flow starts.
 */
package com.ixroto.add.viewmode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixroto.base.bean.Login
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.data.temp.DeviceTempCache
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.extra.aesDecrypt
import com.ixroto.base.extra.convertDeviceInfo
import com.ixroto.base.extra.httpRequest
import com.ixroto.base.extra.json
import com.ixroto.base.extra.safeToInt
import com.ixroto.base.extra.toJson
import com.ixroto.base.extra.toObject
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.AesUtil
import com.ixroto.base.utils.DeviceUtil
import com.sdk.bean.Device
import com.sdk.debug.LogUtils
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ppcs.sdk.P2pSDK
import ppcs.sdk.cmd.CMD
import ppcs.sdk.interfaces.CmdCallBack
import ppcs.sdk.interfaces.DeviceConnectCallBack

private const val AES_KEY = "AES_KEY_PLACEHOLDER"

class AddDeviceConnectViewMode : ViewModel(), DeviceConnectCallBack, CmdCallBack {
    lateinit var did: String
    lateinit var pwd: String
    lateinit var type: String

    /**
     * Read once per view model from the "login" preference; an empty stored string gives a Login
     * of six empty fields, otherwise the stored JSON is parsed.
     */
    private val loginInfo: Login by lazy {
        val loginInfoStr = SharedPreferencesUtil.getString("login")
        if (loginInfoStr.isEmpty()) {
            Login(
                "",
                "",
                "",
                "",
                "",
                ""
            )
        } else {
            loginInfoStr.toObject(Login::class.java)
        }
    }

    lateinit var wifiSsid: String
    lateinit var wifiPwd: String
    /**
     * Starts true and is cleared by whichever of the 39274 reply or the delayed coroutine runs
     * first; that one then changes the password.
     */
    private var delayResetPass = true

    //1.默认配网后初始化设备，2.已经连接过设备，3.wifi信息下发
    var addType = 1
    val setWifiInfoLiveData by lazy { MutableLiveData<Boolean>() }
    val loginDeviceErrorLiveData by lazy { MutableLiveData<Int>() }
    val addDeviceToServerErrorLiveData by lazy { MutableLiveData<String>() }
    val deviceInfoMutableLiveData by lazy { MutableLiveData<DeviceInfo>() }
    val invalidDidLiveData by lazy { MutableLiveData<Int>() }
    private val p2pSDK by lazy { P2pSDK.getInstance() }

    /**
     * Filled by changePwd and read by the 819 reply, so the server receives the password this
     * instance generated.
     */
    private var newDevicePwd = ""
    /**
     * Stays empty until addDevice succeeds, then holds the SDK Device serialized to JSON.
     */
    var connectInfo = ""
        private set

    /**
     * If the SDK already holds this did, only its pwd and userId are updated and no connect call
     * is made; otherwise a new Device is built and connected. Callbacks are registered in both
     * cases, and reading the lateinit fields before they are set throws.
     */
    fun startAddDeviceFlow() {
        val device = p2pSDK.getDevice(did)
        if (device != null) {
            device.apply {
                // "123" is also the old password that changePwd passes to setPwd.
                pwd = "123"
                userId = loginInfo.uid.aesDecrypt(AES_KEY).safeToInt()
            }
        } else {
            // Inside this block, did, pwd and type name the Device's own properties, hence the
            // qualified this@ reads; getConnectMode then sees the values just assigned.
            with(Device()) {
                did = this@AddDeviceConnectViewMode.did
                pwd = this@AddDeviceConnectViewMode.pwd
                type = this@AddDeviceConnectViewMode.type
                connectMode = DeviceUtil.getConnectMode(did, type)
                userId = loginInfo.uid.aesDecrypt(AES_KEY).safeToInt()
                p2pSDK.connect(this)
            }
        }
        p2pSDK.setDeviceConnectCallBack(did, this)
        p2pSDK.setCmdCallBack(did, this)
    }

    /**连接状态改变*/
    override fun onConnectStatus(
        did: String,
        status: DeviceConnectCallBack.ConnectStatus,
        reConnect: Boolean
    ) {
        LogUtils.e("status:$status, did:$did")
        // Only an invalid id is acted on; every other status is only logged.
        if (status == DeviceConnectCallBack.ConnectStatus.CONNECT_INVALID_ID) {
            invalidDidLiveData.postValue(1)
            disconnectAndRemove()
        }
    }

    override fun onCmdCall(did: String, cmdType: Int, cmd: Any) {
        when (cmdType) {
            16 -> {
                with(cmd as CMD.IOCTRL_LOGIN.IOCTRL_DEV_LOGIN) {
                    if (ret.toInt() == 0) {
                        LogUtils.e("添加 type:$type")
                        // For non-LTE types, bit 0x02 of rev[3] forces type "16": rev[3] = 0x03
                        // gives 0x03 and 0x02 = 0x02, so type becomes "16".
                        if (!DeviceUtil.isLTE(type) && rev[3].toInt() and 0x02 == 0x02) {
                            type = "16"
                        }
                        LogUtils.e("登录成功")
                        // In Wi-Fi mode no device info is requested, so the 817 chain and password
                        // change do not start from this login.
                        if (addType == 3) {
                            setWifiInfoToDevice()
                        } else {
                            getDevInfo()
                        }
                        // Volume and local time are sent after either branch above.
                        setVolume()
                        sendPhoneLocalTimeToDevice()
                    } else {
                        LogUtils.e("登录失败")
                        // The nonzero ret is posted unchanged before the connection is dropped.
                        loginDeviceErrorLiveData.postValue(ret.toInt())
                        disconnectAndRemove()
                    }
                }
            }
            817 -> {
                with(
                    cmd as CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP
                ) {
                    LogUtils.e("设备消息")
                    for (i in 0 until 15) {
                        // Each pair model[i], model[i + 1] of the 16 bytes is scanned. The first
                        // "T0", "T1" or "T2" found decides the type.
                        if (model[i] == 'T'.toByte() && model[i + 1] == '0'.toByte()) {
                            type = "19"
                            break
                        } else if (model[i] == 'T'.toByte() && model[i + 1] == '1'.toByte()) {
                            type = "20"
                            break
                        } else if (model[i] == 'T'.toByte() && model[i + 1] == '2'.toByte()) {
                            type = "21"
                            break
                        }
                    }
                    //H265
                    if (reserved[1].toInt() and 0x40 == 0x40) {
                        // Bit 0x40 of reserved[1] is stored per did: 0x41 stores true, 0x01 stores
                        // false.
                        DeviceInfoSp.setIsSupportH265(did = did, isSupport = true)
                    } else {
                        DeviceInfoSp.setIsSupportH265(did = did, isSupport = false)
                    }

                    // When addType is not 1, the device type is requested first. Whichever comes
                    // first, the 39274 reply or this 5 s fallback, clears delayResetPass and calls
                    // changePwd, so the password is changed once.
                    if (addType != 1) {
                        getDevType()
                        GlobalScope.launch(Dispatchers.IO) {
                            delay(5000)
                            if (delayResetPass) {
                                delayResetPass = false
                                changePwd()
                            }
                        }
                    } else {
                        // In the default mode the password changes at once, with no type query;
                        // record mode is set only for types that are not low-power.
                        changePwd()
                        if (!DeviceUtil.isLowPowerDevice(type)) {
                            setRecordMode()
                        }
                    }
                    Unit
                }
            }
            819 -> {
                with(cmd as CMD.IOCTRL_USER_IPCAM_SETPASSWORD.IOTYPE_USER_IPCAM_SETPASSWORD_RESP) {
                    LogUtils.e("密码:$result")
                    // Only result 0 leads to server registration; any other result is only logged
                    // and the flow stops here.
                    if (result == 0) {
                        addDevice(did, type, newDevicePwd, "1")
                    }
                }
            }
            39274 -> {
                with(cmd as CMD.IOTYPE_USER_IPCAM_GET_DEVICE_TYPE.IOTYPE_USER_IPCAM_GET_DEVICE_TYPE_RESP) {
                    // Read before clearing so changePwd is skipped when the delayed fallback has
                    // already run it.
                    val pwdPending = delayResetPass
                    delayResetPass = false
                    // Zero or negative keeps the current type; single digits are zero-padded, so 7
                    // gives "07" and 12 gives "12".
                    if (deviceType > 0) {
                        if (deviceType < 10) {
                            type = "0$deviceType"
                        } else {
                            type = "$deviceType"
                        }
                    }
                    LogUtils.e("设备类型:$type")
                    if (!DeviceUtil.isLowPowerDevice(type)) {
                        setRecordMode()
                    }
                    if (pwdPending) {
                        changePwd()
                    }
                }
            }
            835 -> {
                with(cmd as CMD.IOTYPE_USER_IPCAM_SETWIFI.IOTYPE_USER_IPCAM_SETWIFI_RESP) {
                    LogUtils.e("wifi设置结果:$result")
                    if (result == 0) {
                        // Switching to 2 means a later login requests device info and the 817
                        // reply takes the type-query path.
                        addType = 2
                        setWifiInfoLiveData.postValue(true)
                    } else {
                        setWifiInfoLiveData.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * Drops both callbacks but leaves the P2P connection open.
     */
    fun release() {
        p2pSDK.removeCallBack(did, this)
        p2pSDK.setDeviceConnectCallBack(did, null)
    }

    /**
     * Used on an invalid id, a failed login and a failed server add; the connection is closed and
     * removed before the callbacks are dropped.
     */
    fun disconnectAndRemove() {
        p2pSDK.disConnect(did)
        p2pSDK.removeConnect(did)
        release()
    }


    /**
     * did and pwd are AES-encrypted before posting. On failure the message is posted, the
     * connection is dropped and the password-error flag is cleared. The last callback does
     * nothing.
     */
    private fun addDevice(did: String, devType: String, pwd: String, isCsto: String) {
        httpRequest({
            HttpClient.api.addDevice(
                mapOf(
                    "did" to AesUtil.encrypt(did, "YOUR_AES_KEY_16B"),
                    "devName" to "IPCAMERA",
                    "devType" to devType,
                    "pwd" to AesUtil.encrypt(pwd, "YOUR_AES_KEY_16B"),
                    "isCsto" to isCsto
                ).json()
            )
        }, {
            val deviceInfo = it.convertDeviceInfo()
            deviceInfoMutableLiveData.postValue(deviceInfo)
            EventBusUtil.eventBus.post(Event.AddDeviceFinish(did))
            // The SDK's Device takes the new password and type, so later connections use them.
            val device = p2pSDK.getDevice(did).apply {
                this.pwd = pwd
                this.type = devType
                this.cameraMode = DeviceUtil.checkDeviceCameraType(devType)
            }
            // Low-power devices are disconnected and marked online, while the rest stay connected
            // and are marked connected; type equals devType here, since the 819 reply passes type.
            if (DeviceUtil.isLowPowerDevice(type)) {
                p2pSDK.disConnect(did)
                p2pSDK.removeConnect(did)
                DeviceTempCache.addConnectStatus(
                    did, DeviceConnectCallBack.ConnectStatus.CONNECT_ONLINE.value
                )
            } else {
                DeviceTempCache.addConnectStatus(
                    did, DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value
                )
            }
            connectInfo = device.toJson()
            LogUtils.e("connectInfo updated, did:$did")
            DeviceTempCache.addPasswordError(did, false)
            RoomDataBase.insertDeviceInfo(deviceInfo)
            // Keeps a running count of added devices in preferences.
            val allCount = SharedPreferencesUtil.getInt("device_all_count")
            SharedPreferencesUtil.putInt("device_all_count", allCount + 1)
        }, { msg, _ ->
            addDeviceToServerErrorLiveData.postValue(msg)
            disconnectAndRemove()
            DeviceTempCache.addPasswordError(did, false)
        }, {

        })
    }

    /**获取设备信息*/
    private fun getDevInfo() {
        p2pSDK.getDeviceInfo(did)
    }

    /**获取设备类型*/
    private fun getDevType() {
        p2pSDK.getDeviceType(did)
    }

    /**简单修改密码*/
    private fun changePwd() {
        // did must have at least five characters, or substring throws.
        val did5 = did.substring(did.length - 5).toCharArray()
        // The pool holds 62 letters and digits plus the last five did characters, 67 entries in
        // all, so those five characters are more likely to be drawn; a did ending in "ABCDE" lists
        // 'A' twice.
        val chars = charArrayOf(
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm',
            'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
            did5[0], did5[1], did5[2], did5[3], did5[4]
        )
        var index = 0
        newDevicePwd = ""
        val random = SecureRandom()
        // Draws eight characters, each from a uniform index in 0 until 67.
        while (index < 8) {
            val a: Int = random.nextInt(chars.size) % chars.size
            newDevicePwd += chars[a]
            index += 1
        }
        LogUtils.e("随机密码已生成")
        // Replaces the "123" password; the device replies under command 819.
        p2pSDK.setPwd(did, "123", newDevicePwd)
    }

    /**获取卡状态*/
    private fun getIccId() {
        p2pSDK.getSimState(did)
    }

    private fun setVolume() {
        p2pSDK.setDeviceVolume(did, 100, 100)
    }

    private fun setRecordMode() {
        p2pSDK.setRecordMode(did, 18, true)
    }

    /**发送手机时区、时间到设备*/
    private fun sendPhoneLocalTimeToDevice() {
        //获取UTC时差（毫秒），值包含了夏令时
        val currentMilli = System.currentTimeMillis()
        val difference = TimeZone.getDefault().getOffset(currentMilli)
        // Integer division truncates toward zero, while mod keeps a non-negative remainder. An
        // offset of +5:30 (19800000 ms) gives zoneH 5 and zoneM 1800000 ms. An offset of -3:30
        // gives zoneH -3 and zoneM 1800000 ms.
        val zoneH = difference / 3600000 // 计算小时
        val zoneM = difference.mod(3600000) // 不足一小时的部分（毫秒）
        //24小时制，得到 yyyy-MM-dd;HH:mm:ss 类型字符串
        val DATA_FORMAT24 = "yyyy-MM-dd;HH:mm:ss"
        // The format uses the default time zone, and Locale.ENGLISH keeps the digits ASCII before
        // the string is sent as bytes.
        val format: String =
            SimpleDateFormat(DATA_FORMAT24, Locale.ENGLISH).format(currentMilli)
        p2pSDK.setDeviceTimeZone(
            did,
            zoneH,
            format.toByteArray(),
            zoneM,
            0
        )
    }

    /**wifi信息下发到设备*/
    private fun setWifiInfoToDevice() {
        // The device replies under command 835, which posts the result to setWifiInfoLiveData.
        p2pSDK.setDeviceWifi(
            did, wifiSsid,
            wifiPwd, 0, 0
        )
    }
}
