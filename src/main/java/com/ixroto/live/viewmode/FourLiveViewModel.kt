/*
 * Drives a grid of up to four live device streams: device lists come from a JSON string or the
 * local database and are exposed as LiveData, each device is connected through the P2P SDK, and a
 * low-resolution live stream is started once connection and login allow it. connectDevice
 * registers each did once and hooks this object up as that device's command, connect, live-info
 * and video callback. addLiveMediaInterface attaches a render target. The stream starts from
 * whichever event comes last: an attach after login, a successful login reply for ordinary
 * devices, or a connect success for low-power ones. Connection, bitrate, battery and SIM updates
 * go to a single ConnectObserver, and sound and talk state are mirrored into LiveData. mDevInfo
 * and mDevView, both keyed by did, are the shared state, and releaseAllDev tears both down.
 */
package com.ixroto.live.viewmode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.ixroto.base.bean.LiveDevList
import com.ixroto.base.bean.Login
import com.ixroto.base.data.database.Interface.ObserverSelect
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.aesDecrypt
import com.ixroto.base.extra.safeToInt
import com.ixroto.base.extra.toObject
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.live.bean.LiveDevInfo
import com.ixroto.live.view.FourLiveView
import com.sdk.bean.Device
import com.sdk.debug.LogUtils
import com.sdk.media.MediaInterface

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import ppcs.sdk.P2pSDK
import ppcs.sdk.cmd.CMD
import ppcs.sdk.interfaces.CmdCallBack
import ppcs.sdk.interfaces.DeviceConnectCallBack
import ppcs.sdk.interfaces.LiveInfoCallBack
import ppcs.sdk.interfaces.VideoDataComeCallBack

class FourLiveViewModel : ViewModel(), CmdCallBack,
    DeviceConnectCallBack, LiveInfoCallBack, VideoDataComeCallBack{

    /**
     * List shown in the grid; it is only assigned through refreshLiveDevs.
     */
    val mData: MutableLiveData<List<LiveDevInfo>> by lazy { MutableLiveData() }
    /**
     * Filled by getLiveDev from a JSON device list, separately from mData.
     */
    val mMyLiveDevData: MutableLiveData<List<LiveDevInfo>> by lazy {
        MutableLiveData()
    }
    /**
     * An empty string or a null parse result leaves mMyLiveDevData unchanged; otherwise every
     * entry of devs is wrapped in a LiveDevInfo, keeping its order.
     */
    fun getLiveDev(devList: String) {
        if(devList.isNotEmpty()){
            val liveDevs = Gson().fromJson<LiveDevList>(devList, LiveDevList::class.java)
            liveDevs?.let {
                mMyLiveDevData.value = it.devs.map { dev ->
                    LiveDevInfo(dev)
                }.toMutableList()
            }
        }
    }

    /**
     * The database read reports back through onSelect, and the grid is refreshed only for at most
     * four devices: three stored devices are shown, while five leave mData as it was.
     */
    fun readLocalData() {
        RoomDataBase.getAllDeviceInfo(object : ObserverSelect{
            override fun onSelect(deviceList: List<DeviceInfo>) {
                val devs = deviceList.map { dev ->
                    LiveDevInfo(dev)
                }.toMutableList()
                if(devs.size <= 4){
                    refreshLiveDevs(devs)
                }
            }
        })
    }

    /**
     * Uses setValue, so this must be called on the main thread.
     */
    fun refreshLiveDevs(liveDevs: List<LiveDevInfo>) {
       mData.value = liveDevs
    }

    /**
     * Scopes the saved list per user; for example, a uid of "42" gives the key "liveDevs_uid_42".
     */
    private fun getSaveLiveDevSpKey(): String {
        return "liveDevs_uid_" + loginInfo.uid
    }

    /**
     * Devices registered by connectDevice, unique by did; only releaseAllDev empties it.
     */
    private val mDevInfo = mutableListOf<DeviceInfo>()
    /**
     * Render target per did; the first one stored wins, and later ones for the same did are
     * ignored.
     */
    private val mDevView = hashMapOf<String, MediaInterface>()
    /**
     * Parsed on first use from the stored "login" JSON; when nothing is stored, a Login with six
     * empty fields is used instead, so uid lookups do not fail.
     */
    private val loginInfo by lazy {
        val loginJson = SharedPreferencesUtil.getString("login")
        if (loginJson.isEmpty()) Login(
            "",
            "",
            "",
            "",
            "",
            ""
        )
        else loginJson.toObject(Login::class.java)
    }

    private val p2pSDK by lazy {
        P2pSDK.getInstance()
    }

    /**
     * Skips empty dids and dids already present, so action runs only for a newly added device and
     * a repeated connectDevice call does not reconnect it.
     */
    private fun addDevInfo(dev: DeviceInfo, action: (DeviceInfo) -> Unit) {
        if (dev.did.isEmpty())
            return
        if (mDevInfo.map { it.did }.filter { it == dev.did }.isEmpty()) {
            mDevInfo.add(dev)
            action(dev)
        }
    }

    /**
     * Same first-wins guard as addDevInfo, applied to the view map; action runs only when the did
     * had no render target yet.
     */
    private fun addDevView(did: String, mediaInterface: MediaInterface, action: () -> Unit) {
        if (did.isEmpty())
            return
        if (mDevView[did] == null) {
            mDevView[did] = mediaInterface
            action.invoke()
        }
    }

    /**
     * Returns the first registered device with this did, or null.
     */
    private fun getDevInfoByDid(did: String): DeviceInfo? {
        val devInfo = mDevInfo.filter {
            it.did == did
        }
        return if (devInfo.isEmpty()) null else devInfo[0]
    }

    /**
     * For each new device, builds an SDK Device from the DeviceInfo, connects it, and then
     * registers this object for all four callback types on that did. The user id is the login uid
     * after aesDecrypt, converted with safeToInt.
     */
    fun connectDevice(deviceInfos: List<DeviceInfo>) {
        deviceInfos.forEach {
            LogUtils.e(">>>dev pre connectDevice ${it.did}")
            addDevInfo(it) { dev ->
                LogUtils.e(">>>dev connectDevice ${dev.did}")
                val device = Device()
                device.did = dev.did
                device.pwd = dev.pwd
                device.type = dev.devType
                device.isShareDevice = dev.isSharedDev
                device.connectMode = DeviceUtil.getConnectMode(dev.did, dev.devType)
                device.userId = loginInfo.uid.aesDecrypt("AES_KEY_PLACEHOLDER").safeToInt()
                device.isLowDevice = DeviceUtil.isLowPowerDevice(dev.devType)
                p2pSDK.connect(device)
                p2pSDK.setCmdCallBack(dev.did, this)
                p2pSDK.setDeviceConnectCallBack(dev.did, this)
                p2pSDK.setLiveInfoCallBack(dev.did, this)
                p2pSDK.setVideoDataComeCallBack(dev.did, this)
            }
        }

    }

    /**
     * Only the first render target for a did triggers setLiveMediaInterface.
     */
    fun addLiveMediaInterface(did: String, mediaInterface: MediaInterface) {
        addDevView(did, mediaInterface) {
            LogUtils.e(">>>dev addLiveMediaInterface $did")
            setLiveMediaInterface(did, mediaInterface)
        }
    }

    /**
     * Does nothing for dids not registered by connectDevice. A null mediaInterface skips attaching
     * and the CONNECTING report, but it can still start the stream; startAllLive relies on this
     * path.
     */
    private fun setLiveMediaInterface(did: String, mediaInterface: MediaInterface?) {
        getDevInfoByDid(did)?.also {
            mediaInterface.let {
                if (it != null) {
                    LogUtils.e(">>>dev setLiveMediaInterface $did")
                    p2pSDK.setMediaInterface(did, it)
                    updateDeviceInfoConnectStatue(did,
                        DeviceConnectCallBack.ConnectStatus.CONNECTING
                    )
                }
            }
            // If both connect and login have already succeeded, the stream starts here. Otherwise
            // onConnectStatus or the login reply in onCmdCall starts it later.
            val device = p2pSDK.getDevice(did)
            device?.also { dev ->
                if (dev.status == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS &&
                    dev.loginStatus == DeviceConnectCallBack.ConnectStatus.CONNECT_LOGIN_SUCCESS
                ) {
                    startLive(dev)
                }
            }
        }

    }

    /**
     * Defaults to the low stream with all stream types requested.
     */
    private fun startLive(
        device: Device,
        liveMode: CMD.IOCTRL_LIVE.StreamResolution = CMD.IOCTRL_LIVE.StreamResolution.STREAM_LOW
    ) {
        if (DeviceUtil.isLowPowerDevice(device.type)) {// low-power devices get the password bytes with the request
            p2pSDK.startLive(
                device.did, liveMode,
                CMD.IOCTRL_LIVE.StreamType.SIO_TYPE_ALL, 0, device.pwd.encodeToByteArray()
            )
        } else {
            p2pSDK.startLive(
                device.did, liveMode,
                CMD.IOCTRL_LIVE.StreamType.SIO_TYPE_ALL, 0, null
            )
        }
        // Data delivery is started after the live request in both branches.
        p2pSDK.startLiveData(device.did)
    }

    /**
     * By default only the live request is stopped; the data side stops only when stopData is true,
     * and every call in this class passes false.
     */
    private fun stopLive(did: String, stopData: Boolean = false) {
        p2pSDK.stopLive(did)
        if (stopData) {
            p2pSDK.stopLiveData(did)
        }
    }

    /**
     * Re-runs setLiveMediaInterface for every registered device with its stored render target,
     * which restarts the streams of devices that are connected and logged in.
     */
    fun startAllLive() {
        mDevInfo.forEach {
            val device = Device()
            device.did = it.did
            device.pwd = it.pwd
            device.type = it.devType
            device.isShareDevice = it.isSharedDev
            device.connectMode = DeviceUtil.getConnectMode(it.did, it.devType)
            setLiveMediaInterface(device.did, mDevView[device.did])
        }
    }

    /**
     * Sound and talk are stopped before the live request; the did defaults to the current device.
     */
    fun stopAllLiveAction(did: String = currDevDid) {
        stopAllAction(did)
        stopLive(did, false)
    }

    fun stopAllLive() {
        for (dev in mDevInfo) {
            stopAllLiveAction(dev.did)
        }
    }

    /**
     * devInfos refers to the same list as mDevInfo, so it is cleared only after the loop, because
     * clearing while iterating would break the loop. Each device is stopped, loses its SDK
     * callbacks and its render target, and low-power devices are also disconnected.
     */
    fun releaseAllDev() {
        val devInfos = mDevInfo
        for (dev in mDevInfo) {
            stopAllLiveAction(dev.did)
            releaseDev(dev.did, dev.devType)
            mDevView.remove(dev.did)
        }
        devInfos.clear()
    }

    /**
     * Ordinary devices stay connected with their callbacks removed; only low-power devices are
     * disconnected and removed from the SDK.
     */
    private fun releaseDev(did: String, type: String) {
        p2pSDK.setDeviceConnectCallBack(did, null)
        p2pSDK.removeCallBack(did, this)
        p2pSDK.setLiveInfoCallBack(did, null)
        p2pSDK.setVideoDataComeCallBack(did, null)
        if (DeviceUtil.isLowPowerDevice(type)) {
            p2pSDK.disConnect(did)
            p2pSDK.removeConnect(did)
        }
    }

    /**
     * Connection status reaches this observer on the main dispatcher, while bitrate, battery and
     * SIM replies are called directly from the SDK callbacks on whatever thread those run.
     */
    interface ConnectObserver {
        fun onConnectStatus(deviceState: DeviceState)
        fun onKbsLiveData(did: String, kbs: Float)
        fun onBatteryInfoLiveData(
            did: String,
            batteryInfo: CMD.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL_RESP
        )

        fun onSimStateLiveData(
            did: String,
            simState: CMD.IOTYPE_USER_IPCAM_GET_ICCID_STATUS.IOTYPE_USER_IPCAM_GET_ICCID_STATUS_RESP
        )
    }

    data class DeviceState(val did: String, val connectStatus: DeviceConnectCallBack.ConnectStatus)

    /**
     * Only one observer is held at a time; while it is null, updates are dropped.
     */
    var liveDevStateLiveData: ConnectObserver? = null

    var currentDeviceInfo: DeviceInfo? = null
    var currentFourLiveView: FourLiveView? = null
    // live control mode
    val mLoading: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val mError: MutableLiveData<String> by lazy { MutableLiveData() }
    val mPlaySound: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val mOpenTalk: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val mHpPtz: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Gives an empty did when no device is current, which is the default target of the audio, talk
     * and PTZ calls.
     */
    val currDevDid: String
        get() {
            return currentDeviceInfo?.did ?: ""
        }

    fun isWithBattery(did: String) {
        p2pSDK.getDevice(did)
    }

    fun getDeviceInfo(did: String) {
        p2pSDK.getDeviceInfo(did)
    }

    /**
     * Requests the battery level only for device types that have a battery; the reply comes back
     * as cmdType 913 in onCmdCall.
     */
    fun getBattery(did: String) {
        p2pSDK.getDevice(did)?.also {
            if (DeviceUtil.isWithBattery(it.type))
                p2pSDK.getBattryValue(did)
        }
    }

    /**
     * The SIM query goes only to LTE types; the reply comes back as cmdType 33151 in onCmdCall.
     */
    fun getSim(did: String) {
        p2pSDK.getDevice(did)?.also {//sim设备
            if (DeviceUtil.isLTE(it.type))//LTE设备
                p2pSDK.getSimState(did)
        }
    }

    /**
     * Skips device types that hide PTZ; the remaining arguments are fixed for every call.
     */
    fun ptz(did: String = currDevDid, ptz: Byte) {
        p2pSDK.getDevice(did)?.also {
            if (!DeviceUtil.shouldHindPtz(it.type))
                p2pSDK.ptz(did, ptz, 0, 3, 0)
        }
    }

    fun stopAllAction(did: String = currDevDid) {
        stopPlayVoice(did)
        stopTalk(did)
    }

    fun openHpPtz(open: Boolean = false){
        mHpPtz.value = open
    }

    /**
     * Plays sound and sets mPlaySound to true only while the device reports CONNECT_SUCCESS.
     */
    fun startPlayVoice(did: String = currDevDid) {
        p2pSDK.getDevice(did)?.also {
            if (it.status == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS) {
                p2pSDK.playSound(did)
                mPlaySound.value = true
            }
        }

    }

    /**
     * Clears the flag even if sound was never started.
     */
    fun stopPlayVoice(did: String = currDevDid) {
        p2pSDK.stopSound(did)
        mPlaySound.value = false
    }

    fun startTalk(did: String = currDevDid) {
        p2pSDK.getDevice(did)?.also {
            if (it.status == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS) {
                p2pSDK.startAudioRecord(did)
                p2pSDK.startTalkAudio(did)
                mOpenTalk.value = true
            }
        }
    }

    /**
     * Exceptions from stopping are swallowed, so mOpenTalk is always reset to false.
     */
    fun stopTalk(did: String = currDevDid) {
        try {
            p2pSDK.stopAudioRecord(did)
            p2pSDK.stopTalkAudio(did)
        } catch (error: Exception) {

        }
        mOpenTalk.value = false
    }

    /**
     * Launches on the main dispatcher, so the observer receives status on the main thread whatever
     * thread reported it.
     */
    private fun updateDeviceInfoConnectStatue(did: String, connectStatus: DeviceConnectCallBack.ConnectStatus) {
        GlobalScope.launch(Dispatchers.Main) {
            liveDevStateLiveData?.onConnectStatus(DeviceState(did, connectStatus))
        }
    }

    /**
     * Each case casts cmd to the response class for its cmdType. In the login reply (16), only
     * non-low-power devices with ret 0 start the stream here; low-power devices start on connect
     * success instead.
     */
    override fun onCmdCall(did: String, cmdType: Int, cmd: Any) {
        when (cmdType) {
            6 -> {
                val resp = cmd as CMD.IOCTRL_SPEAKER.IOCTRL_TYPE_SPEAKER_START
                // postValue is used because it works from any thread.
                startSpeakLiveData.postValue(resp)

                LogUtils.e("record start resp:" + resp.result)
            }

            16 -> {
                val resp = cmd as CMD.IOCTRL_LOGIN.IOCTRL_DEV_LOGIN
                LogUtils.e(">>>dev did:$did loginRes:${resp.ret.toInt()}")
                if (!DeviceUtil.isLowPowerDevice(p2pSDK.getDevice(did).type)
                    && resp.ret.toInt() == 0
                ) {
                    startLive(p2pSDK.getDevice(did))
                }
            }

            913 -> {
                val resp = cmd as CMD.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL_RESP
                LogUtils.e(">>>dev did:$did battryRes:${resp.level}")
                liveDevStateLiveData?.onBatteryInfoLiveData(did, resp)
            }
            33151 -> {
                val resp = cmd as CMD.IOTYPE_USER_IPCAM_GET_ICCID_STATUS.IOTYPE_USER_IPCAM_GET_ICCID_STATUS_RESP
                LogUtils.e(">>>dev did:$did signalLevel:${resp.signalLevel.toInt()} simOperator:${resp.simOperator}")
                liveDevStateLiveData?.onSimStateLiveData(did, resp)
            }
            else -> {}
        }
    }

    val startSpeakLiveData by lazy {
        MutableLiveData<CMD.IOCTRL_SPEAKER.IOCTRL_TYPE_SPEAKER_START>()
    }

    /**
     * Every status is forwarded to the observer; only low-power devices start the stream on
     * CONNECT_SUCCESS, while others wait for the login reply.
     */
    override fun onConnectStatus(did: String, status: DeviceConnectCallBack.ConnectStatus, reConnect: Boolean) {
        LogUtils.e(">>>dev success:$did status:$status")
        when (status) {
            DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS -> {
                val device = p2pSDK.getDevice(did)
                if (DeviceUtil.isLowPowerDevice(device.type)) {
                    startLive(device)
                }
            }
            else -> {}
        }
        updateDeviceInfoConnectStatue(did, status)
    }

    override fun onLiveInfoCall(did: String, ch: Int, pfs: Int, kbs: Float, online: Int) {
        liveDevStateLiveData?.onKbsLiveData(did, kbs)
    }

    /**
     * The arrival of video data is reported as CONNECT_SUCCESS, replacing the CONNECTING state set
     * when the view was attached.
     */
    override fun onVideoDataComeCall(did: String, ch: Int) {
        updateDeviceInfoConnectStatue(did, DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS)
    }

    /**
     * The arrival of audio data is treated the same way as video data.
     */
    override fun onAudioDataComeCall(did: String, ch: Int) {
        updateDeviceInfoConnectStatue(did, DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS)
    }

    fun saveCurrLiveDevs() {
    }
}
