/*
 * Backs a device settings screen. It opens or reuses a P2P link to the camera named by deviceInfo
 * and sends each setting read or write through the shared P2pSDK. Every reply comes back in
 * onCmdCall, which casts the payload by its command code and posts it to one MutableLiveData for
 * the screen to observe. Account-side settings (device name, deletion, push switch, push interval,
 * firmware version check) go instead through httpRequest to ApiService, with the caller's result,
 * error and completion lambdas. deviceInfo must be set and connectDev called before replies can
 * arrive, and release undoes connectDev's callback registration.
 */
package com.ixroto.setting.viewmode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixroto.base.bean.DeviceVer
import com.ixroto.base.bean.Login
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.temp.DeviceTempCache
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.extra.aesDecrypt
import com.ixroto.base.extra.httpRequest
import com.ixroto.base.extra.jsonObject
import com.ixroto.base.extra.safeToInt
import com.ixroto.base.http.ApiService
import com.ixroto.base.utils.AesUtil
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.UserUtil
import com.sdk.bean.Device
import com.sdk.debug.LogUtils
import ppcs.sdk.P2pSDK
import ppcs.sdk.cmd.CMD
import ppcs.sdk.cmd.Protection
import ppcs.sdk.cmd.TimerPlan
import ppcs.sdk.cmd.WifiAp
import ppcs.sdk.interfaces.CmdCallBack
import ppcs.sdk.interfaces.DeviceConnectCallBack
import ppcs.sdk.interfaces.DeviceConnectCallBack.ConnectStatus

/**
 * Key passed to AesUtil.encrypt for the did sent by updateDevName, deleteDeviceInfo,
 * queryPushIntervalTime and updatePushIntervalTime; checkDeviceVer and updatepush send the did
 * they are given without encrypting it.
 */
private const val AES_KEY = "YOUR_AES_KEY_16B"

/**
 * Implements both SDK callback interfaces so that one instance receives the connection changes and
 * the command replies for its device. Results only leave through postValue, which hands the value
 * to the main thread, so the SDK callbacks need not run there.
 */
class SettingViewMode : ViewModel(), DeviceConnectCallBack, CmdCallBack {

    /**
     * Must be assigned before any other member is used. Every P2P call and every encrypted did
     * reads it, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var deviceInfo: DeviceInfo

    //界面来源类型  0:一般类型
    var settingFromWhere = 0

    /**
     * Private and only read in loginAfterNeedGetInfo; while it is false, the post-login batch also
     * requests the device picture with seq 121.
     */
    private var isLastGetBg = false

    /**
     * Resolved from UserUtil on first use, which is when connectDev builds a new Device. After
     * that the cached Login is reused, so a later change to the stored login is not seen by this
     * instance.
     */
    private val loginInfo: Login by lazy { UserUtil.getLoginInfo() }

    // 当前录像选择的详细配置的子item位置
    var selectDetailIndex = 0

    //当前编辑中的计划时间
    var nowEditPlan: TimerPlan? = null

    //移动侦测配置
    var motionDetect: CMD.IOCTRL_USER_IPCAM_GETMOTIONDETECT.IOTYPE_USER_IPCAM_GETMOTIONDETECT_RESP? =
        null

    /**
     * Replaced on every timer-plan list reply in onCmdCall. It holds the same list object as the
     * posted response, already sorted in place by startTime.
     */
    var timerPlanList: ArrayList<TimerPlan>? = null
    /**
     * Set by onCmdCall just before the same response is posted to getProtectionLiveData, so an
     * observer of that LiveData can also read it here.
     */
    var protectionBean: CMD.IOTYPE_USER_IPCAM_GET_MDPLAN.IOTYPE_USER_IPCAM_GET_MDPLAN_RESP? = null
    /**
     * Written through setSelectProtectionList or by direct assignment; no method in this class
     * reads it.
     */
    var selectProtectionList: List<Protection>? = null

    /**
     * A var already gives the JVM a setter named setSelectProtectionList taking the same type, so
     * this function would clash with it. JvmName renames the function on the JVM only: Kotlin
     * callers keep the name setSelectProtectionList, and Java callers see selectProtections.
     */
    @JvmName("selectProtections")
    fun setSelectProtectionList(list: List<Protection>?) { selectProtectionList = list }

    /**
     * Same clash as above with the generated setter of selectDetailIndex, resolved by exposing
     * this function to Java as selectDetail.
     */
    @JvmName("selectDetail")
    fun setSelectDetailIndex(index: Int) { selectDetailIndex = index }


    //连接设备状态回调
    val connectStatusLiveData: MutableLiveData<ConnectStatus> by lazy { MutableLiveData<ConnectStatus>() }

    //新增录制计划回调
    val addRecordPlanLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_ADD_TIMER_PLAN.IOTYPE_USER_IPCAM_ADD_TIMER_PLAN_RESP>() }

    //删除录制计划回调
    val deleteRecordPlanLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_DELETE_TIMER_PLAN.IOTYPE_USER_IPCAM_DELETE_TIMER_PLAN_RESP>() }

    //获取工作模式回调
    val getWorkModeLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE.IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE_RESP>() }

    //设置工作模式回调
    val setWorkModeLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE.IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE_RESP>() }

    //获取设备信息
    val deviceInfoLiveData by lazy { MutableLiveData<CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP>() }

    //获取设备网络信息
    val deviceNetWorkLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_IPC_NETWORK_INFO.IOTYPE_USER_IPCAM_GET_IPC_NETWORK_INFO_RESP>() }

    //重置设备
    val resetDeviceLiveData by lazy { MutableLiveData<Int>() }

    //格式化TF卡
    val tfLiveData by lazy { MutableLiveData<CMD.IOCTRL_USER_IPCAM_FORMATEXTSTORAGE.IOTYPE_USER_IPCAM_FORMATEXTSTORAGE_RESP>() }

    //获取设备声音
    val getDeviceVolumeLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_VOLUME.IOTYPE_USER_IPCAM_GET_VOLUME_RESP>() }

    //配置设备声音
    val setDeviceVolumeLiveData by lazy { MutableLiveData<Int>() }

    //配置LED
    val setLedStateLiveData by lazy { MutableLiveData<Int>() }

    //读取LED
    val getLedStateLiveData by lazy { MutableLiveData<CMD.IOCTRL_GET_LED_STATE.IOCTRL_GET_LED_STATE_RESP>() }

    //获取流光
    val getFlowMotionLiveData by lazy { MutableLiveData<Int>() }

    //配置流光
    val setFlowMotionLiveData by lazy { MutableLiveData<Int>() }

    //配置设备上下颠倒
    val setVideoFlipLiveData by lazy { MutableLiveData<Int>() }

    //读取设备上下颠倒
    val getVideoFlipLiveData by lazy { MutableLiveData<Int>() }

    //读取设备双光灯模式
    val getLightModeLiveData by lazy { MutableLiveData<Int>() }

    //设置设备双光灯模式
    val setLightModeLiveData by lazy { MutableLiveData<Int>() }

    //获取设备WIFI热点列表
    val deviceWifiApListLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_LISTWIFIAP.IOTYPE_USER_IPCAM_LISTWIFIAP_RESP>() }

    //设置wifi连接
    val setWifiInfoLiveData by lazy { MutableLiveData<Int>() }

    //读取设备时区
    val getTimeZoneLiveData by lazy { MutableLiveData<CMD.IOCTRL_USER_IPCAM_GET_TIMEZONE.IOTYPE_USER_IPCAM_GET_TIMEZONE_RESP>() }

    //设置设备时区
    val setTimeZoneLiveData by lazy { MutableLiveData<Int>() }

    //获取设备电池电量
    val getBatteryLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL_RESP>() }

    //更新设备Flash
    val updateDeviceFlashLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_UPGRADE.IOTYPE_USER_IPCAM_SET_UPGRADE_RESP>() }

    //获取移动侦测配置
    val getMotionDetectLiveData by lazy { MutableLiveData<CMD.IOCTRL_USER_IPCAM_GETMOTIONDETECT.IOTYPE_USER_IPCAM_GETMOTIONDETECT_RESP>() }

    //设置移动侦测配置
    val setMotionDetectLiveData by lazy { MutableLiveData<CMD.IOCTRL_USER_IPCAM_SETMOTIONDETECT.IOTYPE_USER_IPCAM_SETMOTIONDETECT_RESP>() }

    //获取登陆成功命令
    val loginLiveData by lazy { MutableLiveData<CMD.IOCTRL_LOGIN.IOCTRL_DEV_LOGIN>() }

    //获取移动侦测区域配置
    val getProtectionLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_MDPLAN.IOTYPE_USER_IPCAM_GET_MDPLAN_RESP>() }

    //设置移动侦测区域配置
    val setProtectionLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_MDPLAN.IOTYPE_USER_IPCAM_SET_MDPLAN_RESP>() }

    //获取录像模式
    val getRecordModeLiveData by lazy { MutableLiveData<CMD.IOCTRL_IPCAM_GETRECORD.IOTYPE_USER_IPCAM_GETRECORD_RESP>() }

    //设置录像模式
    val setRecordModeLiveData by lazy { MutableLiveData<CMD.IOCTRL_IPCAM_SETRECORD.IOTYPE_USER_IPCAM_SETRECORD_RESP>() }

    //获取录像计划配置
    val getRecordPlanListLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_TIMER_PLAN.IOTYPE_USER_IPCAM_GET_TIMER_PLAN_RESP>() }

    //主机人形检测查询
    val mainGetPersonDetectDataLive by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_GET_PERSON_DETECT_ONOFF_RESP>() }

    //随机人形检测查询
    val followGetPersonDetectDataLive by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_SLV_GET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_SLV_GET_PERSON_DETECT_ONOFF_RESP>() }

    //主机人形OSD查询
    val mainGetPersonOsdDataLive by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_GET_PERSON_OSD_ONOFF_RESP>() }

    //随机人形OSD查询
    val followGetPersonOsdDataLive by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_SLV_GET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_SLV_GET_PERSON_OSD_ONOFF_RESP>() }

    //主机人形检测修改
    val mainSetPersonDetectDataLive by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_SET_PERSON_DETECT_ONOFF_RESP>() }

    //跟随人形检测修改
    val followSetPersonDetectDataLive by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_SLV_SET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_SLV_SET_PERSON_DETECT_ONOFF_RESP>() }

    //主机人形OSD修改
    val mainSetPersonOsdDataLive by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_SET_PERSON_OSD_ONOFF_RESP>() }

    //跟随人形OSD修改
    val followSetPersonOsdDataLive by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_SLV_SET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_SLV_SET_PERSON_OSD_ONOFF_RESP>() }

    //设置人脸识别
    val setFaceLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF.IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF_RESP>() }

    //获取人脸识别
    val getFaceLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_FACE_DETECT_ONOFF.IOTYPE_USER_IPCAM_GET_FACE_DETECT_ONOFF_RESP>() }

    //设置人脸OSD
    val setFaceOsdLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF.IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF_RESP>() }

    //获取人脸OSD
    val getFaceOsdLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_FACE_OSD_ONOFF.IOTYPE_USER_IPCAM_GET_FACE_OSD_ONOFF_RESP>() }

    //设置随动 联动
    val setLinkMovetionLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF.IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF_RESP>() }

    //主机获取随动联动状态
    val getLinkMovetionLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_IPCAM_SLV_GET_LINK_ONOFF.IOTYPE_USER_IPCAM_SLV_GET_LINK_ONOFF_RESP>() }

    //获取LED灯状态
    val getLedStatusLiveData by lazy { MutableLiveData<Int>() }

    //设置LED灯状态
    val setLedStatusLiveData by lazy { MutableLiveData<Int>() }

    //获取屏幕超时
    val getScreenTimeOutLiveData by lazy { MutableLiveData<Int>() }

    //设置屏幕超时
    val setScreenTimeOutLiveData by lazy { MutableLiveData<Int>() }

    //修改设备名称
    val updateDevNameLiveData by lazy { MutableLiveData<String>() }

    //获取屏幕图片
    val getDevicePicLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_GET_SCREEN_PIC.IOTYPE_USER_GET_SCREEN_PIC_RESP>() }

    //设置屏幕图片
    val setDevicePicLiveData by lazy { MutableLiveData<CMD.IOTYPE_USER_SET_SCREEN_PIC.IOTYPE_USER_SET_SCREEN_PIC_RESP>() }

    //获取设备声音
    val getDeviceAlarmSrcData by lazy { MutableLiveData<CMD.IOTYPE_USER_GET_ALARM_SRC.IOTYPE_USER_GET_ALARM_SRC_RESP>() }

    //设置设备声音
    val setDeviceAlarmSrcData by lazy { MutableLiveData<CMD.IOTYPE_USER_SET_ALARM_SRC.IOTYPE_USER_SET_ALARM_SRC_RESP>() }

    //查询AI套装
    val getDeviceAiInfoData by lazy { MutableLiveData<CMD.IOTYPE_USER_GET_AI_INFO.IOTYPE_USER_GET_AI_INFO_RESP>() }

    //设置AI套装
    val setDeviceAiInfoData by lazy { MutableLiveData<CMD.IOTYPE_USER_SET_AI_INFO.IOTYPE_USER_SET_AI_INFO_RESP>() }

    //设置环境模式
    val setEnvironmentData by lazy { MutableLiveData<CMD.IOTYPE_SET_ENVIRONMENT.IOTYPE_SET_ENVIRONMENT_RESP>() }

    //获取环境模式
    val getEnvironmentData by lazy { MutableLiveData<CMD.IOTYPE_GET_ENVIRONMENT.IOTYPE_GET_ENVIRONMENT_RESP>() }

    /**
     * Process-wide SDK instance. Callbacks are registered on it per did, so this view model only
     * hears about deviceInfo.did once connectDev has run.
     */
    internal val p2pSdk: P2pSDK by lazy { P2pSDK.getInstance() }

    // 登录成功后拉取设置页需要的设备状态
    private fun loginAfterNeedGetInfo() {
        // These calls only send requests. The answers arrive later through onCmdCall, so the order
        // here fixes the order of sending, not the order of the replies. The flip is read on
        // channel 0 only.
        getVideoFlip()
        getFlowMotion()
        getLedStatus()
        getEnvironment()
        if (!isLastGetBg) {
            // Skipped when isLastGetBg is true; 121 is passed through to the SDK as the seq
            // argument unchanged.
            getDevicePic(121)
        }
        // Battery is read only for types that DeviceUtil reports as low power, the same test
        // release uses to decide whether to drop the connection.
        if (DeviceUtil.isLowPowerDevice(deviceInfo.devType)) {
            getDeviceBattery()
        }
    }

    /**
     * Sends a body of the form {"verList":[ ... ]} holding one object built by jsonObject from the
     * did and version arguments. The did goes out as given, not encrypted. On success the parsed
     * List<DeviceVer> goes to result, and the error and completion lambdas are handed to
     * httpRequest unchanged. Example: did "A1" and version "2.0" produce a verList with exactly
     * one entry.
     */
    fun checkDeviceVer(
        did: String,
        version: String,
        result: (List<DeviceVer>) -> Unit,
        error: (errorCode: String, errorMsg: String) -> Unit,
        compiler: () -> Unit
    ) {
        val params = mapOf("did" to did, "version" to version)
        val verListArray = JsonArray()
        verListArray.add(params.jsonObject())
        val bodyParam = JsonObject()
        bodyParam.add("verList", verListArray)
        httpRequest(
            { ApiService.checkDeviceVer(bodyParam) },
            { result(it) },
            { errorCode, errorMsg -> error(errorCode, errorMsg) },
            { compiler() }
        )
    }

    /**
     * The did is encrypted with AES_KEY, while devName is sent as plain text. devName is passed on
     * to saveDevName so that it writes the same name the server accepted.
     */
    fun updateDevName(
        devName: String,
        result: () -> Unit,
        error: (errorCode: String, errorMsg: String) -> Unit,
        compiler: () -> Unit
    ) {
        val params = mapOf("did" to AesUtil.encrypt(deviceInfo.did, AES_KEY), "devName" to devName)
        httpRequest(
            { ApiService.updateDevName(params) },
            // Only after the server accepts it: the page's callback, then the stored row and the
            // LiveData; on error both keep their old values.
            { saveDevName(result, devName) },
            { errorCode, errorMsg -> error(errorCode, errorMsg) },
            { compiler() }
        )
    }

    /**
     * Sends the encrypted did plus isSharedDev turned into a string. Only on success is the P2P
     * link for this did torn down, before result runs. On error the connection stays up and only
     * error is called.
     */
    fun deleteDeviceInfo(
        result: () -> Unit,
        error: (errorCode: String, errorMsg: String) -> Unit,
        compiler: () -> Unit
    ) {
        val params = mapOf(
            "did" to AesUtil.encrypt(deviceInfo.did, AES_KEY),
            "isSharedDev" to deviceInfo.isSharedDev.toString()
        )
        httpRequest(
            { ApiService.deleteDeviceInfo(params) },
            {
                // Same disConnect-then-removeConnect pair as in release and in the wrong-password
                // branch of onCmdCall.
                p2pSdk.disConnect(deviceInfo.did)
                p2pSdk.removeConnect(deviceInfo.did)
                result()
            },
            { errorCode, errorMsg -> error(errorCode, errorMsg) },
            { compiler() }
        )
    }

    /**
     * Unlike its neighbours, this uses the did argument as given rather than deviceInfo.did
     * encrypted. open maps to ispush "1" for true and "0" for false.
     */
    fun updatepush(
        did: String,
        open: Boolean,
        result: () -> Unit,
        error: (errorCode: String, errorMsg: String) -> Unit,
        compiler: () -> Unit
    ) {
        val params = mapOf("ispush" to if (open) "1" else "0", "did" to did)
        httpRequest(
            { ApiService.updatepush(params) },
            { result() },
            { errorCode, errorMsg -> error(errorCode, errorMsg) },
            { compiler() }
        )
    }

    /**
     * Failures and completion are swallowed by empty lambdas, so result runs only on success and
     * the caller gets no callback at all when the request fails.
     */
    fun queryPushIntervalTime(result: (intervalTime: String) -> Unit) {
        // Encrypted once here and passed to ApiService as a single argument instead of a parameter
        // map.
        val did = AesUtil.encrypt(deviceInfo.did, AES_KEY)
        httpRequest(
            { ApiService.queryPushIntervalTime(did) },
            { result(it) },
            { _, _ -> },
            { }
        )
    }

    /**
     * limitTime is sent as its decimal string, for example 30 becomes "30", next to the encrypted
     * did.
     */
    fun updatePushIntervalTime(
        limitTime: Int,
        result: () -> Unit,
        error: (errorCode: String, errorMsg: String) -> Unit,
        compiler: () -> Unit
    ) {
        val params = mapOf("did" to AesUtil.encrypt(deviceInfo.did, AES_KEY), "limitTime" to "$limitTime")
        httpRequest(
            { ApiService.updatePushIntervalTime(params) },
            { result() },
            { errorCode, errorMsg -> error(errorCode, errorMsg) },
            { compiler() }
        )
    }

    /**
     * If the SDK already holds a Device for this did, no new connection is started, whatever its
     * current status. Otherwise a Device is filled from deviceInfo and the login, and connect is
     * called. Either way both callbacks are registered afterwards, so reopening settings for a
     * device that is already connected still routes its replies here.
     */
    fun connectDev() {
        //判断是否已经连接
        if (p2pSdk.getDevice(deviceInfo.did) != null) {
            if (p2pSdk.getDevice(deviceInfo.did).status == ConnectStatus.CONNECT_SUCCESS) {

            }
        } else {
            val device = Device()
            device.did = deviceInfo.did
            device.pwd = deviceInfo.pwd
            device.type = deviceInfo.devType
            // The connect mode is chosen by DeviceUtil from both the did and the device type.
            device.connectMode = DeviceUtil.getConnectMode(deviceInfo.did, deviceInfo.devType)
            // The account uid is stored encrypted; it is decrypted with the given string key, and
            // safeToInt turns the result into the numeric user id the SDK expects.
            device.userId = loginInfo.uid.aesDecrypt("AES_KEY_PLACEHOLDER").safeToInt()
            //低功耗设备特殊操作
            device.isLowDevice = DeviceUtil.isLowPowerDevice(deviceInfo.devType);
            p2pSdk.connect(device)
        }
        // Registration is keyed by did. release clears both callbacks with the same did, so the
        // two must stay paired.
        p2pSdk.setDeviceConnectCallBack(deviceInfo.did, this)
        p2pSdk.setCmdCallBack(deviceInfo.did, this)

    }

    /**
     * Call when the settings page closes; after this, replies for the did no longer reach this
     * object. The P2P link itself is dropped only when settingFromWhere is 0 and the device is low
     * power. Every other case leaves the connection open.
     */
    fun release() {
        //页面关闭后,将相关的监听都清空
        p2pSdk.removeCallBack(deviceInfo.did, this)
        p2pSdk.setDeviceConnectCallBack(deviceInfo.did, null)
        if (settingFromWhere == 0) {
            if (DeviceUtil.isLowPowerDevice(deviceInfo.devType)) {
                p2pSdk.disConnect(deviceInfo.did)
                p2pSdk.removeConnect(deviceInfo.did)
            }
        }
    }

    /**
     * Like the other one-line wrappers below, this only sends the request for deviceInfo.did; its
     * outcome arrives later through onCmdCall as a posted LiveData value.
     */
    fun setWorkMode(mode: Int) {
        p2pSdk.setWorkMode(deviceInfo.did, mode)
    }

    fun getWorkMode() {
        p2pSdk.getWorkMode(deviceInfo.did)
    }

    fun getProtection() {
        p2pSdk.getProtection(deviceInfo.did)
    }

    /**
     * The nested lists are passed to the SDK exactly as built by the caller.
     */
    fun setProtection(list: java.util.ArrayList<java.util.ArrayList<Protection>>) {
        p2pSdk.setProtection(deviceInfo.did, list)
    }

    fun getMotionDetect_2() {
        p2pSdk.getMotionDetect(deviceInfo.did)
    }

    fun setMotionDetect(channel: Int, sensitivity: Int) {
        p2pSdk.setMotionDetect(deviceInfo.did, channel, sensitivity)
    }

    fun updateDeviceFlash() {
        p2pSdk.updateDeviceFlash(deviceInfo.did)
    }

    fun sendDeviceTimeZone(timeZone: Int, timeStr: String, localUtc: Int, desOn: Int) {
        // toByteArray uses UTF-8, so an ASCII string such as "GMT+08" becomes 6 bytes; the SDK
        // receives bytes, not the string.
        p2pSdk.setDeviceTimeZone(deviceInfo.did, timeZone, timeStr.toByteArray(), localUtc, desOn)
    }

    fun getDeviceTimeZone() {
        p2pSdk.getDeviceTimeZone(deviceInfo.did)
    }

    fun getDeviceInfo_2() {
        p2pSdk.getDeviceInfo(deviceInfo.did)
    }

    fun getDeviceLanIp() {
        p2pSdk.getDeviceLanIp(deviceInfo.did)
    }

    fun rebootDevice() {
        // Reboot and reset share one SDK call and differ only in the second argument, 0 here and 1
        // in resetDevice. The reset-reply branch of onCmdCall therefore carries results for both.
        p2pSdk.resetDevice(deviceInfo.did, 0)
    }

    fun resetDevice() {
        p2pSdk.resetDevice(deviceInfo.did, 1)
    }

    fun formatTf() {
        p2pSdk.formatTf(deviceInfo.did)
    }

    fun setVolume(audioIn: Int, audioOut: Int) {
        p2pSdk.setDeviceVolume(deviceInfo.did, audioIn, audioOut)
    }

    fun getVolume() {
        p2pSdk.getDeviceVolume(deviceInfo.did)
    }

    /**
     * Sends the same request as getLedStatus below.
     */
    fun getLedStatue() {
        p2pSdk.getLedStatus(deviceInfo.did)
    }

    fun setLedStatue(state: Int) {
        // toByte keeps only the low 8 bits: 1 stays 1, 255 becomes -1, and 256 becomes 0.
        // setLedStatus does the same conversion.
        p2pSdk.setLedStatus(deviceInfo.did, state.toByte())
    }

    fun getFlowMotion() {
        // Flow motion is read and written through the SDK's move-tracker mode calls.
        p2pSdk.getMoveTrackerMode(deviceInfo.did)
    }

    fun setFlowMotion(onOff: Int) {
        p2pSdk.setMoveTrackerMode(deviceInfo.did, onOff)
    }


    fun setVideoFlip(flip: Int) {
        // Channel 0 is always written. Types that DeviceUtil reports as double camera or fake
        // three also get channel 1, and real three gets channels 1 and 2. Example: a real-three
        // device receives three switchFlip calls, for channels 0, 1 and 2, all with the same byte.
        p2pSdk.switchFlip(deviceInfo.did, 0, flip.toByte())
        if (DeviceUtil.isDoubleCamera(deviceInfo.devType)
            || DeviceUtil.isFakeThree(deviceInfo.devType)
        ) {
            p2pSdk.switchFlip(deviceInfo.did, 1, flip.toByte())
        }
        if (DeviceUtil.isRealThree(deviceInfo.devType)) {
            p2pSdk.switchFlip(deviceInfo.did, 1, flip.toByte())
            p2pSdk.switchFlip(deviceInfo.did, 2, flip.toByte())
        }
    }

    fun getVideoFlip() {
        // Reads channel 0 only, although setVideoFlip may write up to three channels.
        p2pSdk.getFlip(deviceInfo.did, 0)
    }

    fun setLightMode(mode: Int) {
        p2pSdk.setDoubleLight(deviceInfo.did, mode)
    }

    fun getLightMode() {
        p2pSdk.getDoubleLight(deviceInfo.did)
    }

    fun getWifiApList() {
        p2pSdk.getApWifiList(deviceInfo.did)
    }

    fun setWifiInfoToDevice(ap: WifiAp, pwd: String) {
        // ssid, mode and enctype come from the chosen access point, while the password is supplied
        // separately by the caller.
        p2pSdk.setDeviceWifi(deviceInfo.did, ap.ssid, pwd, ap.mode, ap.enctype)
    }

    fun setRecordMode(recordMode: Int) {
        // Passes true as the third argument, as getRecordMode does.
        p2pSdk.setRecordMode(deviceInfo.did, recordMode, true)
    }

    fun getTimeRecordPlanList() {
        p2pSdk.getTimeRecordPlanList(deviceInfo.did)
    }

    fun addTimeRecordPlan(timerPlan: TimerPlan) {
        p2pSdk.addTimeRecordPlan(deviceInfo.did, timerPlan)
    }

    fun deleteTimeRecordPlan(timerPlan: TimerPlan) {
        p2pSdk.deleteTimeRecordPlan(deviceInfo.did, timerPlan)
    }

    fun getRecordMode() {
        p2pSdk.getRecordMode(deviceInfo.did, true)
    }

    fun setPersonDetect(channel: Int, onOff: Int) {
        // channel selects which camera the person-detect switch applies to, and is passed to the
        // SDK unchanged; the OSD pair below takes it the same way.
        p2pSdk.setPersonDetect(deviceInfo.did, channel, onOff)
    }

    fun getPersonDetect(channel: Int) {
        p2pSdk.getPersonDetect(deviceInfo.did, channel)
    }

    fun setPersonOsd(channel: Int, onOff: Int) {
        p2pSdk.setPersonOsd(deviceInfo.did, channel, onOff)
    }

    fun getPersonOsd(channel: Int) {
        p2pSdk.getPersonOsd(deviceInfo.did, channel)
    }

    fun setFaceDetect(onOff: Int) {
        p2pSdk.setFaceDetect(deviceInfo.did, onOff)
    }

    fun getFaceDetect() {
        p2pSdk.getFaceDetect(deviceInfo.did)
    }

    fun setFaceOsd(onOff: Int) {
        p2pSdk.setFaceOsd(deviceInfo.did, onOff)
    }

    fun getFaceOsd() {
        p2pSdk.getFaceOsd(deviceInfo.did)
    }

    fun getDeviceBattery() {
        // Used directly by the screen and also by the post-login batch for low-power devices.
        p2pSdk.getBattryValue(deviceInfo.did)
    }

    fun getLinkMoveTrackerOnOFF() {
        p2pSdk.getLinkMoveTrackerMode(deviceInfo.did)
    }

    fun setLinkMoveTrackerOnOFF(onOff: Int) {
        p2pSdk.setLinkMoveTrackerMode(deviceInfo.did, onOff)
    }

    fun getLedStatus() {
        p2pSdk.getLedStatus(deviceInfo.did)
    }

    fun setLedStatus(onOff: Int) {
        // Same request as setLedStatue, with the same Int-to-Byte narrowing.
        p2pSdk.setLedStatus(deviceInfo.did, onOff.toByte())
    }

    fun getLcdTimeOut() {
        p2pSdk.getLcdTimeOut(deviceInfo.did)
    }

    fun setLcdTimeOut(timeOut: Int) {
        p2pSdk.setLcdTimeOut(deviceInfo.did, timeOut)
    }

    /**
     * Forwards the reply unchanged; it is only called from onCmdCall.
     */
    private fun dealDevInfoData(resp: CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP) {
        deviceInfoLiveData.postValue(resp)
    }

    private fun dealNetWorkData(resp: CMD.IOTYPE_USER_IPCAM_GET_IPC_NETWORK_INFO.IOTYPE_USER_IPCAM_GET_IPC_NETWORK_INFO_RESP) {
        deviceNetWorkLiveData.postValue(resp)
    }

    fun getDevicePic(seq: Int) {
        // seq is passed through unchanged; the post-login batch calls this with 121.
        p2pSdk.getDevicePic(deviceInfo.did, seq)
    }

    fun setDevicePic(
        seq: Int,
        width: Int,
        height: Int,
        picLength: IntArray,
        picData: ByteArray
    ) {
        // All picture arguments, including the length array and raw bytes, go to the SDK as given,
        // with no size check here.
        p2pSdk.setDevicePic(deviceInfo.did, seq, width, height, picLength, picData);
    }

    fun getDeviceAiSuit() {
        p2pSdk.getAiInfo(deviceInfo.did)
    }

    fun getAlarmSoundList() {
        p2pSdk.getAlarmSrc(deviceInfo.did)
    }

    fun setAlarmSound(index: Int) {
        p2pSdk.setAlarmSrc(deviceInfo.did, index)
    }

    fun getEnvironment() {
        p2pSdk.getEnvironment(deviceInfo.did)
    }

    fun setEnvironment(mode: Byte) {
        // Takes a Byte, so callers holding an Int mode must narrow it first.
        p2pSdk.setEnvironment(deviceInfo.did, mode)
    }

    /**
     * Matches cmdType against the known reply codes and casts cmd to the response class for that
     * code. A payload of any other class under a listed code throws ClassCastException, and
     * unlisted codes are ignored. The did argument is used only by the login branch, because
     * registration already limits callbacks to this device.
     */
    override fun onCmdCall(did: String, cmdType: Int, cmd: Any) {
        when (cmdType) {
            // ret 0 first sends the post-login batch of reads and then posts the login. ret 1
            // marks a password error in DeviceTempCache, unregisters this object, drops the
            // connection and posts a LiveLastImageChange event. Any other ret does nothing, so
            // loginLiveData is posted only on success.
            16 -> {
                val resp = (cmd as CMD.IOCTRL_LOGIN.IOCTRL_DEV_LOGIN)
                LogUtils.e("resp:${resp.ret.toInt()}")
                if (resp.ret.toInt() == 0) {
                    loginAfterNeedGetInfo()
                    loginLiveData.postValue(resp)
                } else if (resp.ret.toInt() == 1) {
                    DeviceTempCache.addPasswordError(did, true)
                    p2pSdk.removeCallBack(did, this)
                    p2pSdk.disConnect(did)
                    p2pSdk.removeConnect(did)
                    EventBusUtil.eventBus.post(Event.LiveLastImageChange(did))
                }
            }
            // The cast is not assigned; it smart-casts cmd for the next line. This code posts
            // timeouts as it is, while the read reply below, with the same response class, posts
            // timeouts.toInt().
            39236 -> {
                (cmd as CMD.IOTYPE_USER_IPCAM_SET_GET_TIMEOUT.IOTYPE_USER_IPCAM_SET_GET_TIMEOUT_RESP)
                setScreenTimeOutLiveData.postValue(cmd.timeouts)
            }
            39238 -> {
                getScreenTimeOutLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_SET_GET_TIMEOUT.IOTYPE_USER_IPCAM_SET_GET_TIMEOUT_RESP).timeouts.toInt())
            }
            1290 -> {
                val resp = (cmd as CMD.IOCTRL_GET_LED_STATE.IOCTRL_GET_LED_STATE_RESP)
                getLedStateLiveData.postValue(resp)
            }
            1292 -> {
                setLedStateLiveData.postValue((cmd as CMD.IOCTRL_SET_LED_STATE.IOTRL_SET_LED_STATE_RESP).status.toInt())
            }
            913 -> {
                getBatteryLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL_RESP))
            }
            1537 -> {
                getWorkModeLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE.IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE_RESP))
            }
            1539 -> {
                setWorkModeLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE.IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE_RESP))
            }
            785 -> {
                setRecordModeLiveData.postValue((cmd as CMD.IOCTRL_IPCAM_SETRECORD.IOTYPE_USER_IPCAM_SETRECORD_RESP))
            }
            787 -> {
                getRecordModeLiveData.postValue((cmd as CMD.IOCTRL_IPCAM_GETRECORD.IOTYPE_USER_IPCAM_GETRECORD_RESP))
            }
            // In-place sort by startTime, skipped for zero or one plans. Example: start times 600,
            // 0 and 300 become 0, 300 and 600. sortWith is stable, so equal start times keep the
            // device's order. The posted resp carries the sorted list too.
            33139 -> {
                val resp = (cmd as CMD.IOTYPE_USER_IPCAM_GET_TIMER_PLAN.IOTYPE_USER_IPCAM_GET_TIMER_PLAN_RESP)
                val timerPlans = resp.timerPlans
                if (timerPlans.size > 1) {
                    timerPlans.sortWith(compareBy { it.startTime })
                }
                timerPlanList = timerPlans
                getRecordPlanListLiveData.postValue(resp)
            }
            33141 -> {
                addRecordPlanLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_ADD_TIMER_PLAN.IOTYPE_USER_IPCAM_ADD_TIMER_PLAN_RESP))
            }
            33143 -> {
                deleteRecordPlanLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_DELETE_TIMER_PLAN.IOTYPE_USER_IPCAM_DELETE_TIMER_PLAN_RESP))
            }
            805 -> {
                setMotionDetectLiveData.postValue(cmd as CMD.IOCTRL_USER_IPCAM_SETMOTIONDETECT.IOTYPE_USER_IPCAM_SETMOTIONDETECT_RESP)
            }

            // The cache is set before postValue, so when an observer runs on the main thread
            // motionDetect already holds this reply.
            807 -> {
                val resp = (cmd as CMD.IOCTRL_USER_IPCAM_GETMOTIONDETECT.IOTYPE_USER_IPCAM_GETMOTIONDETECT_RESP)
                motionDetect = resp
                getMotionDetectLiveData.postValue(resp)
            }
            // As above, protectionBean is updated before the post, so observers see the same value
            // in both places.
            33043 -> {
                val resp = (cmd as CMD.IOTYPE_USER_IPCAM_GET_MDPLAN.IOTYPE_USER_IPCAM_GET_MDPLAN_RESP)
                protectionBean = resp
                getProtectionLiveData.postValue(resp)
            }
            33041 -> {
                setProtectionLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_SET_MDPLAN.IOTYPE_USER_IPCAM_SET_MDPLAN_RESP))
            }
            1138 -> {
                getTimeZoneLiveData.postValue((cmd as CMD.IOCTRL_USER_IPCAM_GET_TIMEZONE.IOTYPE_USER_IPCAM_GET_TIMEZONE_RESP))
            }
            1140 -> {
                setTimeZoneLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_SET_TIMEZONE.IOTYPE_USER_IPCAM_SET_TIMEZONE_RESP).result)
            }
            833 -> {
                deviceWifiApListLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_LISTWIFIAP.IOTYPE_USER_IPCAM_LISTWIFIAP_RESP))
            }
            835 -> {
                setWifiInfoLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_SETWIFI.IOTYPE_USER_IPCAM_SETWIFI_RESP).result)
            }
            1545 -> {
                mainGetPersonDetectDataLive.postValue((cmd as CMD.IOTYPE_USER_IPCAM_GET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_GET_PERSON_DETECT_ONOFF_RESP))
            }
            1553 -> {
                mainSetPersonDetectDataLive.postValue((cmd as CMD.IOTYPE_USER_IPCAM_SET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_SET_PERSON_DETECT_ONOFF_RESP))
            }
            1543 -> {
                mainSetPersonOsdDataLive.postValue((cmd as CMD.IOTYPE_USER_IPCAM_SET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_SET_PERSON_OSD_ONOFF_RESP))
            }
            1541 -> {
                mainGetPersonOsdDataLive.postValue((cmd as CMD.IOTYPE_USER_IPCAM_GET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_GET_PERSON_OSD_ONOFF_RESP))
            }
            1813 -> {
                getLinkMovetionLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_SLV_GET_LINK_ONOFF.IOTYPE_USER_IPCAM_SLV_GET_LINK_ONOFF_RESP))
            }
            1811 -> {
                setLinkMovetionLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF.IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF_RESP))
            }
            1801 -> {
                followGetPersonDetectDataLive.postValue((cmd as CMD.IOTYPE_USER_IPCAM_SLV_GET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_SLV_GET_PERSON_DETECT_ONOFF_RESP))
            }
            1809 -> {
                followSetPersonDetectDataLive.postValue((cmd as CMD.IOTYPE_USER_IPCAM_SLV_SET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_SLV_SET_PERSON_DETECT_ONOFF_RESP))
            }
            1799 -> {
                followSetPersonOsdDataLive.postValue((cmd as CMD.IOTYPE_USER_IPCAM_SLV_SET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_SLV_SET_PERSON_OSD_ONOFF_RESP))
            }
            1797 -> {
                followGetPersonOsdDataLive.postValue((cmd as CMD.IOTYPE_USER_IPCAM_SLV_GET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_SLV_GET_PERSON_OSD_ONOFF_RESP))
            }
            33147 -> {
                getFlowMotionLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_GET_FLOW_MOTION_STATUS.IOTYPE_USER_IPCAM_GET_FLOW_MOTION_STATUS_RESP).status)
            }
            33149 -> {
                setFlowMotionLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_SET_FLOW_MOTION.IOTYPE_USER_IPCAM_SET_FLOW_MOTION_STATUS_RESP).result)
            }
            883 -> {
                getVideoFlipLiveData.postValue((cmd as CMD.IOCTRL_USER_IPCAM_GET_VIDEOMODE.IOTYPE_USER_IPCAM_GET_VIDEOMODE_RESP).mode.toInt())
            }
            881 -> {
                setVideoFlipLiveData.postValue((cmd as CMD.IOCTRL_USER_IPCAM_SET_VIDEOMODE.IOTYPE_USER_IPCAM_SET_VIDEOMODE_RESP).result.toInt())
            }
            33125 -> {
                getLightModeLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_GET_DOUBLE_LIGHT_MODE.IOTYPE_USER_IPCAM_GET_DOUBLE_LIGHT_MODE_RESP).mode)
            }
            33127 -> {
                setLightModeLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_SET_DOUBLE_LIGHT_MODE.IOTYPE_USER_IPCAM_SET_DOUBLE_LIGHT_MODE_RESP).result)
            }
            // Routed through the private helpers, which only post.
            817 -> {
                dealDevInfoData((cmd as CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP))
            }
            39188 -> {
                dealNetWorkData((cmd as CMD.IOTYPE_USER_IPCAM_GET_IPC_NETWORK_INFO.IOTYPE_USER_IPCAM_GET_IPC_NETWORK_INFO_RESP))
            }
            33047 -> {
                updateDeviceFlashLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_SET_UPGRADE.IOTYPE_USER_IPCAM_SET_UPGRADE_RESP))
            }
            // Receives results from both rebootDevice and resetDevice, since both send the same
            // SDK request.
            33045 -> {
                resetDeviceLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_SET_RESET.IOTYPE_USER_IPCAM_SET_RESET_RESP).result)
            }
            897 -> {
                tfLiveData.postValue((cmd as CMD.IOCTRL_USER_IPCAM_FORMATEXTSTORAGE.IOTYPE_USER_IPCAM_FORMATEXTSTORAGE_RESP))
            }
            33049 -> {
                getDeviceVolumeLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_GET_VOLUME.IOTYPE_USER_IPCAM_GET_VOLUME_RESP))
            }
            33051 -> {
                setDeviceVolumeLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_SET_VOLUME.IOTYPE_USER_IPCAM_SET_VOLUME_RESP).result)
            }
            33165 -> {
                getDevicePicLiveData.postValue((cmd as CMD.IOTYPE_USER_GET_SCREEN_PIC.IOTYPE_USER_GET_SCREEN_PIC_RESP))
            }
            33163 -> {
                setDevicePicLiveData.postValue((cmd as CMD.IOTYPE_USER_SET_SCREEN_PIC.IOTYPE_USER_SET_SCREEN_PIC_RESP))
            }
            33167 -> {
                getDeviceAlarmSrcData.postValue((cmd as CMD.IOTYPE_USER_GET_ALARM_SRC.IOTYPE_USER_GET_ALARM_SRC_RESP))
            }
            33169 -> {
                setDeviceAlarmSrcData.postValue((cmd as CMD.IOTYPE_USER_SET_ALARM_SRC.IOTYPE_USER_SET_ALARM_SRC_RESP))
            }
            33177 -> {
                getDeviceAiInfoData.postValue((cmd as CMD.IOTYPE_USER_GET_AI_INFO.IOTYPE_USER_GET_AI_INFO_RESP))
            }
            33179 -> {
                setDeviceAiInfoData.postValue((cmd as CMD.IOTYPE_USER_SET_AI_INFO.IOTYPE_USER_SET_AI_INFO_RESP))
            }
            1559 -> {
                getFaceLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_GET_FACE_DETECT_ONOFF.IOTYPE_USER_IPCAM_GET_FACE_DETECT_ONOFF_RESP))
            }
            1561 -> {
                setFaceLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF.IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF_RESP))
            }
            1557 -> {
                setFaceOsdLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF.IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF_RESP))
            }
            1555 -> {
                getFaceOsdLiveData.postValue((cmd as CMD.IOTYPE_USER_IPCAM_GET_FACE_OSD_ONOFF.IOTYPE_USER_IPCAM_GET_FACE_OSD_ONOFF_RESP))
            }
            865 -> {
                setEnvironmentData.postValue((cmd as CMD.IOTYPE_SET_ENVIRONMENT.IOTYPE_SET_ENVIRONMENT_RESP))
            }
            867 -> {
                getEnvironmentData.postValue((cmd as CMD.IOTYPE_GET_ENVIRONMENT.IOTYPE_GET_ENVIRONMENT_RESP))
            }
        }
    }

    /**
     * Every status is posted to connectStatusLiveData, whether or not it is a reconnect; reConnect
     * is not passed on to observers.
     */
    override fun onConnectStatus(
        did: String,
        status: ConnectStatus,
        reConnect: Boolean
    ) {
        when (status) {
            ConnectStatus.CONNECT_SUCCESS -> {

            }
            else -> {

            }
        }
        connectStatusLiveData.postValue(status)

    }

    fun setDeviceAi(open: Boolean) {
    }


}
