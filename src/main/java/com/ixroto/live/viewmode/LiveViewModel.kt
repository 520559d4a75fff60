/*
 * Connects the app to one P2P camera through P2pSDK, turns the SDK's callbacks into LiveData for
 * the live view, SD-card playback and cloud screens, and wraps the cloud-record HTTP calls.
 * openDev must run first: it sets deviceInfo and streamResolution, starts the connection and
 * registers this object as the device's callback target, and any method that reads deviceInfo
 * fails before that. Live view or playback then starts from one of three places:
 * setLiveMediaInterface when the link is already up, the CONNECT_SUCCESS report in onConnectStatus
 * for low-power devices, or the login reply (command type 16) in onCmdCall for other devices. In
 * the last two, playMode picks between live view and resuming an SD-card event. Device replies
 * arrive in onCmdCall keyed by a numeric command type and are posted, sometimes filtered, to the
 * matching LiveData; release removes the registrations again.
 */
package com.ixroto.live.viewmode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixroto.base.bean.Login
import com.ixroto.base.bean.M3u8Record
import com.ixroto.base.bean.MonthFlg
import com.ixroto.base.bean.TsImg
import com.ixroto.base.bean.TsUrl
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.data.sp.login.LoginSp
import com.ixroto.base.data.sp.shop.CloudStorage
import com.ixroto.base.data.temp.DeviceTempCache
import com.ixroto.base.extra.aesDecrypt
import com.ixroto.base.extra.httpRequest
import com.ixroto.base.extra.json
import com.ixroto.base.extra.safeToInt
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.AesUtil
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.view.Circular.CustomPZTCircleView.CarViewDirection
import com.ixroto.live.bean.TsItem
import com.sdk.bean.Device
import com.sdk.debug.LogUtils
import com.sdk.media.MediaInterface

import java.text.SimpleDateFormat

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import ppcs.sdk.P2pSDK
import ppcs.sdk.bean.LiveAVFrame
import ppcs.sdk.cmd.CMD
import ppcs.sdk.cmd.SAvEvent2
import ppcs.sdk.cmd.STimeDay
import ppcs.sdk.interfaces.CmdCallBack
import ppcs.sdk.interfaces.DeviceConnectCallBack
import ppcs.sdk.interfaces.DownLoadCallBack
import ppcs.sdk.interfaces.LiveDataCallBack
import ppcs.sdk.interfaces.LiveInfoCallBack
import ppcs.sdk.interfaces.LivePtsCallBack
import ppcs.sdk.interfaces.PlayBackTimeStampCallBack
import ppcs.sdk.interfaces.VideoDataComeCallBack

/**
 * Implements seven SDK callback interfaces so that one instance can be passed to every setter in
 * openDev and cleared in release; the class is open, so screens can subclass it.
 */
open class LiveViewModel : ViewModel(), CmdCallBack, DeviceConnectCallBack,
    VideoDataComeCallBack, LiveInfoCallBack, PlayBackTimeStampCallBack, LiveDataCallBack,
    LivePtsCallBack {
    /**
     * Read from LoginSp once, on first use; openDev uses its uid for the Device's userId, so a
     * later login change in LoginSp is not seen by this instance.
     */
    private val loginInfo: Login by lazy {
        LoginSp.getLoginInfo()
    }

    var pushFlag: Boolean = false
    /**
     * Set only by openDev; any method reading did, devType or pwd throws
     * UninitializedPropertyAccessException if it is called before openDev.
     */
    lateinit var deviceInfo: DeviceInfo

    /**
     * The object returned by getInstance gets initSdk the first time this property is read, once
     * per ViewModel instance.
     */
    internal val p2pSDK: P2pSDK by lazy {
        P2pSDK.getInstance().apply { initSdk() }
    }

    // 当前在哪一个播放fragment中
    var playMode: PlayMode = PlayMode.PlayLiveMode
    // 打开界面是否是视频呼叫，用来做直播码流特殊处理
    var isOpenVideoCall: Boolean = false
    /**
     * Chosen in openDev (STREAM_MIDDLE during a video call, otherwise the per-device value last
     * saved by startLive) and read by startLive, so startLive must not run before openDev.
     */
    lateinit var streamResolution: CMD.IOCTRL_LIVE.StreamResolution
    //云台通道
    var ptzChannel: Byte = 0

    /**
     * Passed as the params argument when SD-card playback is resumed after a login reply or
     * connect report.
     */
    var params: Int = 0

    var lightModeType: Int = 0

    /**
     * Makes onLiveData run deviceEndCallVideo once per run of end-of-call frames; the next
     * ordinary video frame clears it.
     */
    private var videoCallBeEnd = false

    /**
     * Mirrors the last state posted to playBackStatusLiveData so it can be read synchronously; it
     * starts at PlayBackIdle and changes only in the command 795 branch of onCmdCall.
     */
    var playBackStatus = PlayBackStatus.PlayBackIdle
    /**
     * Last device-info reply (command 817), kept for synchronous reads; null until the first reply
     * arrives.
     */
    var deviceInfoResp: CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP? =
        null

    //--------------------Sd卡回放---------
    var nowPlayAvSent2: SAvEvent2? = null
    var nowChannel: Int = 0
    //--------------------begin 基础数据、例如在线人数 流量 重连---------------
    val videoDataComeLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
    /**
     * Running rate for onLiveInfoCall: a channel other than 0 stores its kbs here, and channel 0
     * adds its own, posts the sum and resets this to 0.
     */
    private var allKbs: Float = 0f
    /**
     * Receives 1 when a login or connect succeeds in SDLiveMode while nowPlayAvSent2 is null; that
     * post takes the place of starting playback.
     */
    val searchPlayBackLiveData: MutableLiveData<Any> by lazy {
        MutableLiveData<Any>()
    }

    /**
     * Receives the summed rate once per channel-0 report from onLiveInfoCall.
     */
    val kbsLiveData: MutableLiveData<Float> by lazy {
        MutableLiveData<Float>()
    }

    /**
     * Receives the isReConnect flag of each CONNECTING report.
     */
    val reConnectLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val playBackStatusLiveData: MutableLiveData<PlayBackStatus> by lazy {
        MutableLiveData<PlayBackStatus>()
    }

    /**
     * Receives each timestamp from onPlayBackTimeStampCall unchanged.
     */
    val playBackTimeStampLiveData: MutableLiveData<Long> by lazy {
        MutableLiveData<Long>()
    }


    /**
     * Filled from command 913 replies.
     */
    val batteryInfoLiveData: MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL_RESP> by lazy {
        MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL_RESP>()
    }

    //sim卡状态
    val simStateLiveData: MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_ICCID_STATUS.IOTYPE_USER_IPCAM_GET_ICCID_STATUS_RESP> by lazy {
        // Filled from command 33151 replies, after the result has been cached in DeviceTempCache.
        MutableLiveData<CMD.IOTYPE_USER_IPCAM_GET_ICCID_STATUS.IOTYPE_USER_IPCAM_GET_ICCID_STATUS_RESP>()
    }
    //下载文件
    val downLoadFileLiveData: MutableLiveData<CMD.IOTYPE_HOST_DOWNLOAD_FILE.IOTYPE_HOST_DOWNLOAD_FILE_RESP> by lazy {
        // Filled from command 33069 replies.
        MutableLiveData<CMD.IOTYPE_HOST_DOWNLOAD_FILE.IOTYPE_HOST_DOWNLOAD_FILE_RESP>()
    }
    //停止下载文件
    val downLoadFileStopLiveData: MutableLiveData<CMD.IOTYPE_HOST_DOWNLOAD_FILE_STOP.IOTYPE_HOST_STOP_DOWNLOAD_FILE_RESP> by lazy {
        // Filled from command 33071 replies.
        MutableLiveData<CMD.IOTYPE_HOST_DOWNLOAD_FILE_STOP.IOTYPE_HOST_STOP_DOWNLOAD_FILE_RESP>()
    }
    //设备信息
    val deviceInfoLiveData: MutableLiveData<CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP> by lazy {
        // Filled from command 817 replies; the same object is stored in deviceInfoResp first.
        MutableLiveData<CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP>()
    }
    //设备存储一个月是否存在可取回放列表
    val deviceExitRecordPlayBackLiveData: MutableLiveData<CMD.IOCTRL_HOST_GET_EVERYDAY_EXISTED_RECORD_FLAG.IOCTRL_HOST_GET_EVERYDAY_EXISTED_RECORD_FLAG_RESP> by lazy {
        // Filled from command 1288 replies.
        MutableLiveData<CMD.IOCTRL_HOST_GET_EVERYDAY_EXISTED_RECORD_FLAG.IOCTRL_HOST_GET_EVERYDAY_EXISTED_RECORD_FLAG_RESP>()
    }
    //设备和手机视频消息
    val videoCallLiveData: MutableLiveData<CMD.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE_RESP> by lazy {
        // Filled from command 39234 replies.
        MutableLiveData<CMD.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE_RESP>()
    }

    //开始通话
    val startSpeakLiveData: MutableLiveData<CMD.IOCTRL_SPEAKER.IOCTRL_TYPE_SPEAKER_START> by lazy {
        // Filled from command 6 replies; the reply is posted before its result is logged.
        MutableLiveData<CMD.IOCTRL_SPEAKER.IOCTRL_TYPE_SPEAKER_START>()
    }

    //画面镜像
    val getVideoFlipLiveData: MutableLiveData<Int> by lazy {
        // Receives the mode of command 883 replies as an Int.
        MutableLiveData<Int>()
    }

    // 云台 自动初始化
    val autoJustInitLiveData: MutableLiveData<Int> by lazy {
        // Receives the result field of command 4111 replies.
        MutableLiveData<Int>()
    }

    // 云台 设置调整位置
    val setAutoJustPositionLiveData: MutableLiveData<Int> by lazy {
        // Receives the result field of command 4109 replies.
        MutableLiveData<Int>()
    }

    // 设备端结束视频通话时回调
    var deviceEndCallVideo: () -> Unit = {}

    //--------------------end 基础数据、例如在线人数 流量 重连---------------


    //--------------------begin 直播回放--------------
    // 直播相关的ui反馈
    val liveStartLiveData: MutableLiveData<CMD.IOCTRL_LIVE.IOCTRL_TYPE_LIVE_START_RESP> by lazy {
        // Filled from command 2 replies; for low-power devices the password-error cache is updated
        // before the post.
        MutableLiveData<CMD.IOCTRL_LIVE.IOCTRL_TYPE_LIVE_START_RESP>()
    }
    //回放列表相关信息
    val playbackLiveData: MutableLiveData<List<SAvEvent2>> by lazy {
        // Receives the filtered event list from command 793 replies, or an empty list when the
        // reply's count is 0.
        MutableLiveData<List<SAvEvent2>>()
    }

    val getPetLedSwitchLiveData: MutableLiveData<Int> by lazy {
        // Receives the state of command 33181 replies.
        MutableLiveData<Int>()
    }

    val getPetTrackSwitchLiveData: MutableLiveData<Int> by lazy {
        // Receives the state of command 33173 replies.
        MutableLiveData<Int>()
    }
    //双光源灯
    val getLightModeLiveData: MutableLiveData<Int> by lazy {
        // Receives the mode of command 33125 replies; setLightMode requests a fresh reading right
        // after each set.
        MutableLiveData<Int>()
    }


    /**
     * Receives every status passed to onConnectStatus, including those its when ignores.
     */
    val getDevStateData by lazy {
        MutableLiveData<DeviceConnectCallBack.ConnectStatus>()
    }
    //是否播放声音
    val mPlaySound: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Replaced as a whole by each command 4113 reply; nothing else here clears or edits it.
     */
    var ptzInfoList: MutableList<CMD.IOTYPE_GET_PTZ_INFO.IOTYPE_GET_PTZ_INFO_RESP.PtzInfo> =
        mutableListOf()
    /**
     * Only the size is posted; the entries are in ptzInfoList, which is assigned before the post.
     */
    val ptzInfoListInit: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Receives the raw pts seconds from onLivePts.
     */
    val livePtsLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
    /**
     * Receives the string built by parseOsdTime.
     */
    val osdTimeStr: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }


    /**
     * Only device types accepted by DeviceUtil.reqPtzChannelInfo send the request; the SDK's
     * return value is logged but not checked.
     */
    fun getPtzChannelInfo() {
        if (DeviceUtil.reqPtzChannelInfo(deviceInfo.devType)) {
            val result = p2pSDK.getPtzChannel(deviceInfo.did)
            LogUtils.e("---kkk 获取云台通道列表 发送结果 $result ")
        }
    }

    /**
     * Sends did encrypted with AesUtil and isSharedDev as a string; the three callbacks are passed
     * straight on as httpRequest's success, error and fourth blocks.
     */
    fun deleteDeviceInfo(result: () -> Unit, error: (errno: String, errmsg: String) -> Unit,
                         compiler: () -> Unit) {
        val deleteMap = mapOf(
            "did" to AesUtil.encrypt(deviceInfo.did, "YOUR_AES_KEY_16B"), "isSharedDev" to
                    deviceInfo.isSharedDev.toString()
        )
        httpRequest(
            { HttpClient.api.deleteDev(deleteMap.json()) }, {
                result.invoke()
            }, { errno, errmsg ->
                error.invoke(errno, errmsg)
            }, {
                compiler.invoke()
            }
        )
    }

    /**
     * Takes did as a parameter rather than reading deviceInfo, so this call does not depend on
     * openDev having run.
     */
    fun getCouldMonthFlg(did: String, ym: String, result: (monthFlg: MonthFlg) -> Unit,
                         error: (errno: String, errmsg: String) -> Unit, compiler: () -> Unit) {
        httpRequest(
            { HttpClient.api.getMonthFlg(did, ym) }, {
                result.invoke(it)
            }, { errno, errmsg ->
                error.invoke(errno, errmsg)
            }, {
                compiler.invoke()
            }
        )
    }

    /**
     * Unlike deleteDeviceInfo, this sends deviceInfo.did without encrypting it.
     */
    fun deleteTs(date: String, result: () -> Unit, error: (errno: String, errmsg: String) -> Unit,
                 compiler: () -> Unit) {
        val map = mapOf(
            "did" to deviceInfo.did, "date" to date
        )
        httpRequest(
            { HttpClient.api.deleteTs(map.json()) }, {
                result.invoke()
            }, { errno, errmsg ->
                error.invoke(errno, errmsg)
            }, {
                compiler.invoke()
            }
        )
    }

    /**
     * date, ts and tslt are forwarded unchanged together with deviceInfo.did.
     */
    fun getDownTsUrl(
        date: String, ts: String, tslt: String, result: (TsUrl) -> Unit,
        error: (errno: String, errmsg: String) -> Unit, compiler: () -> Unit
    ) {
        httpRequest(
            { HttpClient.api.downTs(deviceInfo.did, date, ts, tslt) },
            {
                result.invoke(it)
            }, { errno, errmsg ->
                error.invoke(errno, errmsg)
            }, {
                compiler.invoke()
            }
        )
    }


    /**
     * The response does not go to result directly: the response and result are both passed to the
     * package-level getCloudPlay function.
     */
    fun getCloudPlay(date: String, result: (M3u8Record) -> Unit,
                     error: (errno: String, errmsg: String) -> Unit, compiler: () -> Unit) {
        httpRequest(
            { HttpClient.api.getPlayUrl(deviceInfo.did, date, deviceInfo.devType) }, {
                com.ixroto.live.viewmode.getCloudPlay(it, result)
            }, { errno, errmsg ->
                error.invoke(errno, errmsg)
            }, {
                compiler.invoke()
            }
        )

    }

    // The cloud card's records are kept by the same cloud-storage calls as the cloud's own.
    fun getCloudPlay(date: String, successBlock: (M3u8Record) -> Unit,
                     failedBlock: (errno: String, errmsg: String) -> Unit, challengeBlock: () -> Unit,
                     isCloudTfCard: Boolean) = getCloudPlay(date, successBlock, failedBlock, challengeBlock)

    /**
     * Delegates to the five-argument getCouldMonthFlg with the same did, month and callbacks.
     */
    fun getCouldMonthFlg(did: String, ym: String, successBlock: (monthFlg: MonthFlg) -> Unit,
                         failedBlock: (errno: String, errmsg: String) -> Unit, challengeBlock: () -> Unit,
                         isCloudTfCard: Boolean) = getCouldMonthFlg(did, ym, successBlock, failedBlock, challengeBlock)

    /**
     * Issues the same download-URL request as getDownTsUrl.
     */
    fun getCloudCardDownTs(date: String, ts: String, tslt: String, successBlock: (TsUrl) -> Unit,
                           failedBlock: (errno: String, errmsg: String) -> Unit, challengeBlock: () -> Unit) =
        getDownTsUrl(date, ts, tslt, successBlock, failedBlock, challengeBlock)

    /**
     * Builds {"data":[{"playUrl":…,"ts":…},…]} from each item's ts in list order and sends it as a
     * UTF-8 JSON body; a failure is only logged, so callers get no error callback, just the
     * compiler block.
     */
    fun getTsImage(tsList: MutableList<TsItem>, result: (MutableList<TsImg>) -> Unit,
                   compiler: () -> Unit) {
        val jsonArray = JsonArray()
        val json = JsonObject()
        // An empty tsList still sends {"data":[]}.
        for (i in tsList) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("playUrl", i.ts.playUrl)
            jsonObject.addProperty("ts", i.ts.ts)
            jsonArray.add(jsonObject)
        }
        json.add("data", jsonArray)
        httpRequest(
            { HttpClient.api.getPlayUrlImg(json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())) }, {
                // The reply list is copied into a new MutableList before it is handed to result.
                result.invoke(it.toMutableList())
            }, { errno, errmsg ->
                LogUtils.e("errno:${errno}__errmsg:$errmsg")
            }, {
                compiler.invoke()
            }
        )
    }

    /* region 开发常用方法 */
    // 连接开发
    fun openDev(
        deviceInfo: DeviceInfo,
        cameraMode: Device.CameraMode = Device.CameraMode.Single
    ) {
        // Stored first because every SDK call and callback registration below keys on
        // deviceInfo.did.
        this.deviceInfo = deviceInfo
        // A video call always opens on STREAM_MIDDLE, and because startLive skips saving while
        // isOpenVideoCall is set, the stored choice is not overwritten.
        if (isOpenVideoCall) {
            this.streamResolution = CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE
        } else {//获得之前的画质
            // STREAM_MIDDLE's value is the default when nothing is stored, so a device never set
            // before gets MIDDLE; any stored value other than MIDDLE's maps to STREAM_HIGH.
            streamResolution =
                if (DeviceInfoSp.getLiveHdType(
                        deviceInfo.did,
                        CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
                    ) == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
                ) {
                    CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE
                } else {
                    CMD.IOCTRL_LIVE.StreamResolution.STREAM_HIGH
                }
        }
        // Carries credentials, camera mode, connect mode and the low-power flag taken from
        // deviceInfo and DeviceUtil; p2pSDK.connect receives it.
        val l = Device().apply {
            this.cameraMode = cameraMode
            did = deviceInfo.did
            pwd = deviceInfo.pwd
            type = deviceInfo.devType
            isShareDevice = deviceInfo.isSharedDev
            connectMode =
                DeviceUtil.getConnectMode(deviceInfo.did, deviceInfo.devType)
            // The stored uid is encrypted; it is decrypted and converted with safeToInt before
            // use.
            userId = this@LiveViewModel.loginInfo.uid.aesDecrypt("AES_KEY_PLACEHOLDER").safeToInt()
            isLowDevice = DeviceUtil.isLowPowerDevice(deviceInfo.devType)
        }
        p2pSDK.connect(l)
        // connect() has already started the connect loop, and a quick connect reports
        // CONNECT_SUCCESS before the callback below is set. A low-power device's live starts on
        // that report only, so a success missed while not yet logged in is reported at the end.
        val device = p2pSDK.getDevice(deviceInfo.did)
        val connectedUnheard = device.status == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS
        p2pSDK.setDeviceConnectCallBack(deviceInfo.did, this)
        p2pSDK.setCmdCallBack(deviceInfo.did, this)
        p2pSDK.setVideoDataComeCallBack(deviceInfo.did, this)
        p2pSDK.setLiveInfoCallBack(deviceInfo.did, this)
        p2pSDK.setPlayBackTimeStampCallBack(deviceInfo.did, this)
        // LiveDataCallBack is registered only for devices with an LCD, so onLiveData and the
        // end-of-call detection run only for them.
        if (DeviceUtil.isHaveLcd(deviceInfo.devType)) {
            p2pSDK.setLiveDataCallBack(deviceInfo.did, this)
        }
        // Only openLivePts device types get the pts callback, so osdTimeStr updates only for them.
        if (DeviceUtil.openLivePts(deviceInfo.devType)) {
            p2pSDK.setLivePtsCallBack(deviceInfo.did, this)
        }
        if (connectedUnheard && DeviceUtil.isLowPowerDevice(deviceInfo.devType)
            && device.loginStatus != DeviceConnectCallBack.ConnectStatus.CONNECT_LOGIN_SUCCESS
        ) {
            // Replayed with isReConnect false through the same handler a real report reaches, so
            // live or playback starts by the usual path.
            onConnectStatus(deviceInfo.did, DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS, false)
        }
    }

    //设置音视频渲染
    fun setLiveMediaInterface(mediaInterface: MediaInterface?) {
        // Always handed to the SDK; null clears the renderer and starts nothing.
        p2pSDK.setMediaInterface(deviceInfo.did, mediaInterface)
        if (mediaInterface != null) {
            val device = p2pSDK.getDevice(deviceInfo.did)
            // Live view starts here only when the link is both connected and logged in; otherwise
            // it starts later, from the login reply or the connect report.
            if (device.status == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS && device.loginStatus == DeviceConnectCallBack.ConnectStatus.CONNECT_LOGIN_SUCCESS) {
                startLive()
                getVideoFlip()
            }
        }
    }

    //设置音视频渲染
    fun setLiveMediaInterfaceTwo(mediaInterface: MediaInterface?) {
        // Only registers the renderer for this slot; unlike setLiveMediaInterface it starts
        // nothing.
        p2pSDK.setMediaInterface_2(deviceInfo.did, mediaInterface)
    }

    fun setLiveMediaInterfaceThree(mediaInterface: MediaInterface?) {
        p2pSDK.setMediaInterface_3(deviceInfo.did, mediaInterface)
    }

    fun resetDevice() {
        p2pSDK.resetDevice(deviceInfo.did, 1)
    }

    fun setPositionPtz(xAddress: Short, yAddress: Short) {
        p2pSDK.setPtzPosition(deviceInfo.did, xAddress, yAddress)
    }

    //云台相关
    fun initAdJustPtz() {
        p2pSDK.autoAdjustInit(deviceInfo.did, 0)
    }

    fun setAdJustPosition(xAddress: Short, yAddress: Short) {
        p2pSDK.setAdJustPosition(deviceInfo.did, 1, xAddress, yAddress)
    }

    //下载文件
    fun downLoadFile(channel: Int, sTimeDay: STimeDay) {
        p2pSDK.downLoadFile(deviceInfo.did, channel, sTimeDay)
    }

    //开始下载到指定路径
    fun startDownLoadFile(downLoadFilePath: String) {
        p2pSDK.startDownLoadFile(deviceInfo.did, downLoadFilePath)
    }

    fun setDownLoadCallBack(downLoadCallBack: DownLoadCallBack) {
        p2pSDK.setDownLoadCallBack(deviceInfo.did, downLoadCallBack)
    }

    fun stopDownLoadFile(channel: Int) {
        p2pSDK.stopDownLoadFile(deviceInfo.did, channel)
    }

    fun setPlayBackMediaInterface(mediaInterface: MediaInterface?) {
        p2pSDK.setPlayBackMediaInterface(deviceInfo.did, mediaInterface)
    }

    fun setPlayBackMediaInterface2(mediaInterface: MediaInterface?) {
        p2pSDK.setPlayBackMediaInterface2(deviceInfo.did, mediaInterface)
    }

    fun getDeviceInfo_2() {
        p2pSDK.getDeviceInfo(deviceInfo.did)
    }

    /**
     * Looked up from the SDK on every read, not cached, so status and loginStatus are current.
     */
    val connectDevice: Device get() {
        return p2pSDK.getDevice(deviceInfo.did)
    }

    //释放
    fun release() {
        // Undoes openDev's registrations; the cmd callback is removed with removeCallBack rather
        // than a null setter. Only low-power devices are disconnected and removed, so other
        // devices stay connected in the SDK after release.
        p2pSDK.setDeviceConnectCallBack(deviceInfo.did, null)
        p2pSDK.removeCallBack(deviceInfo.did, this)
        p2pSDK.setVideoDataComeCallBack(deviceInfo.did, null)
        p2pSDK.setLiveInfoCallBack(deviceInfo.did, null)
        p2pSDK.setPlayBackTimeStampCallBack(deviceInfo.did, null)
        // Cleared for every device type, including those openDev never registered it for.
        p2pSDK.setLiveDataCallBack(deviceInfo.did, null)
        if (DeviceUtil.isLowPowerDevice(deviceInfo.devType)) {
            p2pSDK.disConnect(deviceInfo.did)
            p2pSDK.removeConnect(deviceInfo.did)
        }
        if (DeviceUtil.openLivePts(deviceInfo.devType)) {
            p2pSDK.setLivePtsCallBack(deviceInfo.did, null)
        }
    }

    //断开连接
    fun disConnect() {
        p2pSDK.disConnect(deviceInfo.did)
    }

    //停止直播
    fun stopLive(stopData: Boolean = false) {
        // Live data stops only when stopData is true, while startLive always starts it.
        p2pSDK.stopLive(deviceInfo.did)
        if (stopData) {
            p2pSDK.stopLiveData(deviceInfo.did)
        }
    }

    fun setVideoFlip(flip: Int) {
        p2pSDK.switchFlip(deviceInfo.did, 0, flip.toByte())
    }

    //左右翻转 上下翻转 需主动获取
    fun getVideoFlip() {
        p2pSDK.getFlip(deviceInfo.did, 0)
    }

    /**
     * Reads the per-device mirror settings on every call and swaps the direction code to match the
     * flipped picture; every command is sent with trailing arguments 3 and 0.
     */
    fun ptz(ptz: Byte) {
        val mirror = DeviceInfoSp.getPtzLeftRightMirror(deviceInfo.did)
        val upTrunDown = DeviceInfoSp.getPtzUpDownMirror(deviceInfo.did)
        // A local copy, so the car override never changes the field; the -1 check comes after the
        // override, so a car always goes ahead on channel 1.
        var ptzChannel = this.ptzChannel
        if (DeviceUtil.isTelecontrolCar(deviceInfo.devType)) {
            ptzChannel = 1
        }
        //不支持云台
        if (ptzChannel.toInt() == -1) {
            LogUtils.e("no support ptz!!! -1")
            return
        }
        // 左右镜像时交换左右方向
        if (mirror) {
            // Each swap returns at once, so codes 3 and 6 never reach the up/down check; other
            // codes such as 4, 5, 7 and 8 are sent unchanged.
            if (ptz == 3.toByte()) {
                p2pSDK.ptz(
                    deviceInfo.did, 6,
                    ptzChannel, 3, 0
                )
                return
            } else if (ptz == 6.toByte()) {
                p2pSDK.ptz(
                    deviceInfo.did, 3,
                    ptzChannel, 3, 0
                )
                return
            }
        }
        // 上下镜像时交换上下方向
        if (upTrunDown) {
            if (ptz == 1.toByte()) {
                p2pSDK.ptz(
                    deviceInfo.did, 2,
                    ptzChannel, 3, 0
                )
                return
            } else if (ptz == 2.toByte()) {
                p2pSDK.ptz(
                    deviceInfo.did, 1,
                    ptzChannel, 3, 0
                )
                return
            }
        }
        // Reached when neither mirror applies or the code is not one of 1, 2, 3 and 6; for example
        // code 4 with both mirrors on is sent as 4.
        p2pSDK.ptz(deviceInfo.did, ptz, ptzChannel, 3, 0)
    }

    //小车控制
    fun carPtz(motion: CarViewDirection) {
        // Uses the same codes as ptz (up 1, down 2, left 3, right 6, up-left 4, up-right 7,
        // down-left 5, down-right 8) with channel 0 and the last three arguments 0; mirror
        // settings are not applied, and any other direction sends 0.
        when (motion) {
            CarViewDirection.DirectionUp -> {
                p2pSDK.ptz(
                    deviceInfo.did, 1,
                    0, 0, 0
                )
            }

            CarViewDirection.DirectionDown -> {
                p2pSDK.ptz(
                    deviceInfo.did, 2,
                    0, 0, 0
                )
            }

            CarViewDirection.DirectionLeft -> {
                p2pSDK.ptz(
                    deviceInfo.did, 3,
                    0, 0, 0
                )
            }

            CarViewDirection.DirectionRight -> {
                p2pSDK.ptz(
                    deviceInfo.did, 6,
                    0, 0, 0
                )
            }

            CarViewDirection.DirectionUpLeft -> {
                p2pSDK.ptz(
                    deviceInfo.did, 4,
                    0, 0, 0
                )
            }

            CarViewDirection.DirectionUpRight -> {
                p2pSDK.ptz(
                    deviceInfo.did, 7,
                    0, 0, 0
                )
            }

            CarViewDirection.DirectionDownLeft -> {
                p2pSDK.ptz(
                    deviceInfo.did, 5,
                    0, 0, 0
                )
            }

            CarViewDirection.DirectionDownRight -> {
                p2pSDK.ptz(
                    deviceInfo.did, 8,
                    0, 0, 0
                )
            }

            else -> {
                p2pSDK.ptz(
                    deviceInfo.did, 0,
                    0, 0, 0
                )
            }
        }
    }

    //开始通话
    fun startTalk() {
        // Local recording starts before the talk channel, and stopTalk stops them in the same
        // order.
        p2pSDK.startAudioRecord(deviceInfo.did)
        p2pSDK.startTalkAudio(deviceInfo.did)
    }

    //停止通话
    fun stopTalk() {
        p2pSDK.stopAudioRecord(deviceInfo.did)
        p2pSDK.stopTalkAudio(deviceInfo.did)
    }

    //单独开启和关闭录音
    fun startTalkRecord() {
        p2pSDK.startAudioRecord(deviceInfo.did)
    }

    fun stopTalkRecord() {
        p2pSDK.stopAudioRecord(deviceInfo.did)
    }


    /** logic **/
    // 开启播放
    fun startLive() {
        // Low-power devices send the device password as bytes with the start request; other
        // devices pass null.
        if (DeviceUtil.isLowPowerDevice(deviceInfo.devType)) {
            p2pSDK.startLive(deviceInfo.did, streamResolution, CMD.IOCTRL_LIVE.StreamType.SIO_TYPE_ALL, 0, deviceInfo.pwd.encodeToByteArray())
        } else {
            p2pSDK.startLive(deviceInfo.did, streamResolution, CMD.IOCTRL_LIVE.StreamType.SIO_TYPE_ALL, 0, null)
        }
        // Data start always follows the start request; stopLive(true) is its counterpart.
        p2pSDK.startLiveData(deviceInfo.did)
        // The resolution is saved per device only outside video calls; openDev reads this value
        // back on the next open.
        if (!isOpenVideoCall) {
            DeviceInfoSp.setLiveHdType(
                deviceInfo.did,
                streamResolution.value
            )
        }
    }

    /** 信息 */
    //电量
    fun getBattery() {
        p2pSDK.getBattryValue(deviceInfo.did)
    }

    //sim
    fun getSim() {
        p2pSDK.getSimState(deviceInfo.did)
    }

    //获取某天的回放列表
    fun getPlayBack(channel: Int, year: Int, month: Int, day: Int) {
        // Covers the whole given day, from 00:00:00 to 23:59:59; year is narrowed to Short and
        // month and day to Byte, so callers pass calendar values such as month 12 and day 31.
        val startDay = STimeDay().apply {
            this.year = year.toShort()
            this.month = month.toByte()
            this.day = day.toByte()
            hour = 0
            minute = 0
            second = 0
        }
        val endDay = STimeDay().apply {
            this.year = year.toShort()
            this.month = month.toByte()
            this.day = day.toByte()
            hour = 23
            minute = 59
            second = 59
        }
        p2pSDK.getPlayBackListByDay(deviceInfo.did, channel, startDay, endDay)
    }

    //获取月历
    fun getMonthFlag(year: Int, month: Int, channel: Int) {
        p2pSDK.getMonthFlag(deviceInfo.did, 1, year, month, channel)
    }

    /** 回放相关 */
    fun startPlayBack(channel: Int, params: Int, sTimeDay: STimeDay, event: Byte) {
        LogUtils.e("channel:$channel")
        p2pSDK.playVideoRecord(deviceInfo.did, channel, params, sTimeDay, event)
    }

    fun stopPlayBack(
        channel: Int, params: Int, sTimeDay: STimeDay, event: Byte, stopData: Boolean =
            false
    ) {
        LogUtils.e("channel:$channel")
        // As in stopLive, record data stops only when stopData is true.
        p2pSDK.stopVideoRecord(deviceInfo.did, channel, params, sTimeDay, event)
        if (stopData) {
            p2pSDK.stopVideoRecordData(deviceInfo.did)
        }
    }

    fun videoPhoneCall(isPush: Boolean) {
        // The four video-call methods differ only in the code sent (1, 4, 3 and 0); each sends 1
        // as the last argument when isPush is false and 0 when it is true.
        p2pSDK.startOrEndVideoCall(deviceInfo.did, 1, if (!isPush) 1 else 0)
    }

    fun videoPhoneOpenCamera(isPush: Boolean) {
        p2pSDK.startOrEndVideoCall(deviceInfo.did, 4, if (!isPush) 1 else 0)
    }

    fun videoPhoneCloseCamera(isPush: Boolean) {
        p2pSDK.startOrEndVideoCall(deviceInfo.did, 3, if (!isPush) 1 else 0)
    }

    fun hangUpVideoPhone(isPush: Boolean) {
        p2pSDK.startOrEndVideoCall(deviceInfo.did, 0, if (!isPush) 1 else 0)
    }

    fun writeVideoDate(byteArray: ByteArray, type: Int, count: Int) {
        p2pSDK.writeVideoData(deviceInfo.did, byteArray, type, count)
    }

    fun getPetLedSwitch() {
        p2pSDK.getPetLedSwitch(deviceInfo.did)
    }

    fun setPetLedSwitch(state: Int) {
        p2pSDK.setPetLedSwitch(deviceInfo.did, state)
    }

    fun getPetTrackSwitch() {
        p2pSDK.getPetTrackSwitch(deviceInfo.did)
    }

    fun setPetTrackSwitch(state: Int) {
        p2pSDK.setPetTrackSwitch(deviceInfo.did, state)
    }

    fun setLightMode(mode: Int) {
        p2pSDK.setDoubleLight(deviceInfo.did, mode)
        // Reads the mode back right after setting it, so a new value can reach
        // getLightModeLiveData through a command 33125 reply.
        getLightMode()
    }

    fun getLightMode() {
        p2pSDK.getDoubleLight(deviceInfo.did)
    }

    //通知设备云存储状态
    fun notifyCloudStorage(open: Int) {
        // Sends open unchanged; the login handler calls this with 1 while CloudStorage flags the
        // did.
        p2pSDK.setRecordSwitch(deviceInfo.did, open)
    }

    /* region 回调 */
    // cmd
    override fun onCmdCall(did: String, cmdType: Int, cmd: Any) {
        // Each branch casts cmd to the reply type for its cmdType, so an object of another type
        // throws ClassCastException, and unlisted types are ignored. postValue lets this run on
        // SDK threads; if several values arrive before the main thread runs, observers see only
        // the last.
        when (cmdType) {
            6 -> {// 开始对讲
                val talkAudio = cmd as CMD.IOCTRL_SPEAKER.IOCTRL_TYPE_SPEAKER_START
                startSpeakLiveData.postValue(talkAudio)
                LogUtils.e("record start resp:" + talkAudio.result)
            }

            7 -> {// 停止对讲
                val talkAudio = cmd as CMD.IOCTRL_SPEAKER.IOCTRL_TYPE_SPEAKER_STOP
                LogUtils.e("record stop resp:" + talkAudio.result)
            }

            2 -> {// 开启直播
                val videoStart = cmd as CMD.IOCTRL_LIVE.IOCTRL_TYPE_LIVE_START_RESP
                // Only low-power devices update the password-error cache here: nResult 0 clears it
                // and anything else sets it.
                if (DeviceUtil.isLowPowerDevice(deviceInfo.devType)) {
                    if (videoStart.nResult == 0) {
                        DeviceTempCache.addPasswordError(deviceInfo.did, false)
                    } else {
                        DeviceTempCache.addPasswordError(deviceInfo.did, true)
                    }
                }
                liveStartLiveData.postValue(videoStart)
            }

            16 -> {// 设备登录
                val login = cmd as CMD.IOCTRL_LOGIN.IOCTRL_DEV_LOGIN
                // Non-low-power devices start live view or playback here on login ret 0; low-power
                // devices already did that on CONNECT_SUCCESS in onConnectStatus.
                if (!DeviceUtil.isLowPowerDevice(deviceInfo.devType)) {
                    if (login.ret.toInt() == 0) {
                        if (playMode == PlayMode.PlayLiveMode) {
                            getVideoFlip()
                            startLive()
                            getLightMode()
                            getPtzChannelInfo()
                        } else if (playMode == PlayMode.SDLiveMode) {
                            // Resumes the selected event on channel 0 with the params field; with
                            // no event selected, posts 1 to searchPlayBackLiveData.
                            nowPlayAvSent2?.let {
                                startPlayBack(0, params, it.sTimeDay, it.event)
                            } ?: apply {
                                searchPlayBackLiveData.postValue(1)
                            }
                        }
                    }
                } else {
                    // Runs whatever login.ret is: the cloud-storage switch 1 is sent again at each
                    // low-power login while CloudStorage flags the did, until a command 39204
                    // reply with result 0 clears the flag.
                    if (CloudStorage.getNowBuyDid(did)) {
                        notifyCloudStorage(1)
                        LogUtils.e("云存储发送")
                    }
                }
                // Applies to both device kinds; ret values other than 0 and 1 leave the cached
                // password-error flag unchanged.
                if (login.ret.toInt() == 0) {
                    DeviceTempCache.addPasswordError(deviceInfo.did, false)
                } else if (login.ret.toInt() == 1) {
                    DeviceTempCache.addPasswordError(deviceInfo.did, true)
                }
            }

            // video
            793 -> {//消息回放返回
                val listEvent =
                    cmd as CMD.IOCTRL_USER_IPCAM_LISTEVENT.IOTYPE_USER_IPCAM_LISTEVENT_RESP
                if (listEvent.count > 0) {
                    var evenList = listEvent.stEvent.toMutableList()
                    val removeList = arrayListOf<SAvEvent2>()
                    // Drops events whose year is 1970, whose recTime is outside 1 to 3600 or whose
                    // month or day is not above 0; for example recTime 4000 or 0 is dropped and
                    // 1800 is kept.
                    for (i in 0..evenList.size.minus(1)) {
                        if (1970 == evenList[i].sTimeDay.year.toInt()) {
                            removeList.add(evenList[i])
                            continue
                        }
                        if (evenList[i].recTime > 3600) {
                            removeList.add(evenList[i])
                            continue
                        }
                        if (evenList[i].recTime <= 0) {
                            removeList.add(evenList[i])
                            continue
                        }

                        if (evenList[i].sTimeDay.month <= 0 || evenList[i].sTimeDay.day <= 0) {
                            removeList.add(evenList[i])
                        }
                    }
                    evenList.removeAll(removeList)
                    // Compares only the first two events' time of day: 10:00:00 (36000 s) before
                    // 09:30:00 (34200 s) counts as descending, so the whole list is reversed;
                    // lists of 0 or 1 events are left as they are.
                    if (evenList.size > 1) {
                        if (evenList[0].sTimeDay.hour * 60 * 60 + evenList[0].sTimeDay.minute * 60 + evenList[0].sTimeDay.second > evenList[1].sTimeDay.hour * 60 * 60 + evenList[1].sTimeDay.minute * 60 + evenList[1].sTimeDay.second) {
                            evenList = evenList.reversed().toMutableList()
                        }
                    }
                    playbackLiveData.postValue(evenList)
                } else {
                    playbackLiveData.postValue(mutableListOf())
                }
            }

            883 -> {// 画面翻转
                val video = cmd as CMD.IOCTRL_USER_IPCAM_GET_VIDEOMODE.IOTYPE_USER_IPCAM_GET_VIDEOMODE_RESP
                getVideoFlipLiveData.postValue(video.mode.toInt())
            }

            795 -> {// 回放控制
                val playControl =
                    cmd as CMD.IOCTRL_USER_IPCAM_RECORD_PLAYCONTROL.IOTYPE_USER_IPCAM_RECORD_PLAYCONTROL_RESP
                // Codes 0, 1, 16 and 7 map to Pause, Stop, Start and End; any other code leaves
                // both the LiveData and the field unchanged.
                when (playControl.command) {
                    0 -> {
                        playBackStatusLiveData.postValue(PlayBackStatus.PlayBackPause)
                        playBackStatus = PlayBackStatus.PlayBackPause
                    }

                    1 -> {
                        playBackStatusLiveData.postValue(PlayBackStatus.PlayBackStop)
                        playBackStatus = PlayBackStatus.PlayBackStop
                    }

                    16 -> {
                        playBackStatusLiveData.postValue(PlayBackStatus.PlayBackStart)
                        playBackStatus = PlayBackStatus.PlayBackStart
                    }

                    7 -> {
                        playBackStatusLiveData.postValue(PlayBackStatus.PlayBackEnd)
                        playBackStatus = PlayBackStatus.PlayBackEnd
                    }

                    else -> {}
                }
            }

            913 -> {// 电量
                val battery =
                    cmd as CMD.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL_RESP
                batteryInfoLiveData.postValue(battery)
            }

            33151 -> {// sim卡状态
                val sim =
                    cmd as CMD.IOTYPE_USER_IPCAM_GET_ICCID_STATUS.IOTYPE_USER_IPCAM_GET_ICCID_STATUS_RESP
                // Cached before the post, so DeviceTempCache already holds the result when
                // observers run.
                DeviceTempCache.addSimCirClip(deviceInfo.did, sim.result)
                simStateLiveData.postValue(sim)
            }

            33181 -> {
                val petLed = cmd as CMD.IOTYPE_USER_PET_LED.IOTYPE_USER_SET_GET_PET_LED_RESP
                getPetLedSwitchLiveData.postValue(petLed.state)
            }

            33173 -> {
                val petTrack = cmd as CMD.IOTYPE_USER_PET_TRACK.IOTYPE_USER_SET_GET_PET_TRACK_RESP
                getPetTrackSwitchLiveData.postValue(petTrack.state)
            }

            33125 ->
            {// 双光源灯
                val lightMode =
                    cmd as CMD.IOTYPE_USER_IPCAM_GET_DOUBLE_LIGHT_MODE.IOTYPE_USER_IPCAM_GET_DOUBLE_LIGHT_MODE_RESP
                getLightModeLiveData.postValue(lightMode.mode)
            }


            817 -> {// 设备信息
                val devInfo =
                    cmd as CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP
                // Stored before the post, so observers can also read deviceInfoResp.
                this.deviceInfoResp = devInfo
                deviceInfoLiveData.postValue(devInfo)
            }

            39204 -> {// 云存储开关
                val recordSwitch =
                    cmd as CMD.IOTYPE_USER_IPCAM_SET_CLOUD_RECORD_SWITCH.IOTYPE_USER_IPCAM_SET_ClOUD_RECORD_SWITCH_RESP
                LogUtils.e("云存储刷新:${recordSwitch.result}_did:$did")
                // Only result 0 clears the flag; any other result keeps it, so the login handler
                // sends notifyCloudStorage(1) again at the next login.
                if (recordSwitch.result == 0) {
                    CloudStorage.setNowBuyDid(did, false)
                }
            }

            1288 -> {
                val exitRecord =
                    cmd as CMD.IOCTRL_HOST_GET_EVERYDAY_EXISTED_RECORD_FLAG.IOCTRL_HOST_GET_EVERYDAY_EXISTED_RECORD_FLAG_RESP
                deviceExitRecordPlayBackLiveData.postValue(exitRecord)
            }

            33069 -> {
                val downLoadFile =
                    cmd as CMD.IOTYPE_HOST_DOWNLOAD_FILE.IOTYPE_HOST_DOWNLOAD_FILE_RESP
                downLoadFileLiveData.postValue(downLoadFile)
            }

            33071 -> {
                val downLoadFileStop =
                    cmd as CMD.IOTYPE_HOST_DOWNLOAD_FILE_STOP.IOTYPE_HOST_STOP_DOWNLOAD_FILE_RESP
                downLoadFileStopLiveData.postValue(downLoadFileStop)
            }

            39234 -> {
                val videoToDevice =
                    cmd as CMD.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE_RESP
                videoCallLiveData.postValue(videoToDevice)
            }

            // 云台
            4109 -> {
                val adJustPTZ = cmd as CMD.IOTYPE_ADJUST_PTZ.IOTYPE_ADJUST_PTZ_RESP
                setAutoJustPositionLiveData.postValue(adJustPTZ.result)
            }

            4111 -> {
                val gotoPTZ = cmd as CMD.IOTYPE_GOTO_PTZ_ORIGIN.IOTYPE_GOTO_PTZ_ORIGIN_RESP
                autoJustInitLiveData.postValue(gotoPTZ.result)
            }

            4113 -> {
                val ptzInfoListInitResp =
                    cmd as CMD.IOTYPE_GET_PTZ_INFO.IOTYPE_GET_PTZ_INFO_RESP
                // Each reply replaces the list rather than adding to it.
                this.ptzInfoList = ptzInfoListInitResp.ptzInfoList.toMutableList()
                ptzInfoListInit.postValue(ptzInfoList.size)
            }
            else -> {}
        }
    }

    // connect
    override fun onConnectStatus(
        did: String,
        status: DeviceConnectCallBack.ConnectStatus,
        isReConnect: Boolean
    ) {
        // Only CONNECT_SUCCESS and CONNECTING are handled; every status, handled or not, is then
        // posted to getDevStateData.
        when (status) {
            DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS -> {
                LogUtils.e("did_success_:$did")
                // Low-power devices start here, in the same way as the login branch of onCmdCall
                // does for other devices; other devices do nothing on connect and wait for the
                // login reply. The SD branch asks for device info first.
                if (DeviceUtil.isLowPowerDevice(deviceInfo.devType)) {
                    if (playMode == PlayMode.PlayLiveMode) {
                        getVideoFlip()
                        startLive()
                        getLightMode()
                        DeviceUtil.isStreetLamp(deviceInfo.devType)
                        getPtzChannelInfo()
                    } else if (playMode == PlayMode.SDLiveMode) {
                        getDeviceInfo_2()
                        // Same resume rule as the login handler: replay the selected event on
                        // channel 0, or post 1 when none is selected.
                        if (nowPlayAvSent2 != null) {
                            nowPlayAvSent2?.let {
                                startPlayBack(0, params, it.sTimeDay, it.event)
                            }
                        } else {
                            searchPlayBackLiveData.postValue(1)
                        }
                    }
                }
            }

            DeviceConnectCallBack.ConnectStatus.CONNECTING -> {
                LogUtils.e("连接中：$isReConnect")
                reConnectLiveData.postValue(isReConnect)//正在连接
            }

            else -> {}
        }
        getDevStateData.postValue(status)
    }

    /**
     * Posts the channel number of each data-arrival report.
     */
    override fun onVideoDataComeCall(did: String, ch: Int) {
        videoDataComeLiveData.postValue(ch)//数据来了
    }

    /**
     * Example: channel 1 reports 30.0 and then channel 0 reports 50.0, so allKbs becomes 30.0,
     * 80.0 is posted, and allKbs goes back to 0.
     */
    override fun onLiveInfoCall(did: String, ch: Int, pfs: Int, kbs: Float, online: Int) {
        if (ch == 0) {
            allKbs += kbs
            kbsLiveData.postValue(allKbs)//数据来了
            allKbs = 0F
        } else {
            allKbs = kbs
        }
    }

    // audio
    override fun onAudioDataComeCall(did: String, ch: Int) {
    }

    // play back
    override fun onPlayBackTimeStampCall(timeStamp: Long) {
        // Posts each timestamp as received.
        playBackTimeStampLiveData.postValue(timeStamp)
    }


    override fun onLiveData(liveAVFrame: LiveAVFrame) {
        // A frame with rev[0] equal to 2 runs deviceEndCallVideo once; later frames with 2 are
        // ignored until a frame whose VFrameType is not P2PKIT_VFRAME_OTHER arrives with rev[0] 0
        // and re-arms it.
        if (liveAVFrame.rev[0] == 2.toByte() && !videoCallBeEnd) {
            deviceEndCallVideo.invoke()
            videoCallBeEnd = true
        } else if (liveAVFrame.VFrameType != LiveAVFrame.P2PKIT_VFRAME_OTHER && liveAVFrame.rev[0] == 0.toByte()) {
            videoCallBeEnd = false
        }
    }

    /**
     * The raw seconds are posted first and the formatted string second.
     */
    override fun onLivePts(time: Int) {
        livePtsLiveData.postValue(time)
        parseOsdTime(time)
    }

    /**
     * it is in seconds and is multiplied by 1000L, so the product is a Long and cannot overflow
     * Int. Example: a pts 90,000 s behind the phone clock exceeds 86,400,000 ms, so phone time is
     * shown; 3,600 s behind, or any time ahead, shows the device time.
     */
    private fun parseOsdTime(it: Int) {
        // A new formatter is built on each call, so concurrent onLivePts calls share no
        // SimpleDateFormat state; it formats in the phone's default time zone.
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        var timeStr: String = simpleDateFormat.format(it * 1000L)
        // 设备时间比当前时间早超过一天时显示手机当前时间
        if (System.currentTimeMillis() - it * 1000L > 86400000L) {
            timeStr = simpleDateFormat.format(System.currentTimeMillis())
        }
        osdTimeStr.postValue(timeStr)
    }


    /**
     * PlayBackIdle is only the field's starting value; the other four states come from command 795
     * codes 16, 0, 1 and 7.
     */
    enum class PlayBackStatus {
        PlayBackIdle,//没数据
        PlayBackStart,// 播放
        PlayBackPause, // 暂停
        PlayBackStop, // 停止
        PlayBackEnd // 播放完成
    }

    /**
     * The login and connect handlers act only for PlayLiveMode and SDLiveMode; in CloudLiveMode
     * neither starts anything on the device.
     */
    enum class PlayMode {
        PlayLiveMode,//预览
        SDLiveMode,//回放
        CloudLiveMode //云存储回放
    }

}
