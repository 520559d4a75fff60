/*
 * Shows one device's live stream and everything layered on it: connection and offline state,
 * quality and light-mode menus, snapshots, video recording, two-way talk, pan/tilt buttons,
 * battery and SIM status, buy badges, and a full video call using the phone's camera.
 * LiveViewModel holds the device side and publishes results as LiveData; onDate observes them and
 * turns each one into view changes, while button handlers call back into the view model. Flags
 * such as liveOnline, isTalk, isVideoRecord, isPlaySound, isVideoPhoneTalk and isOpenCamera are
 * shared by handlers, observers and lifecycle callbacks, so each toggle must keep its flag and its
 * icons in step. onViewBing registers the permission launchers before it sets up any handler that
 * launches them, and onPause and onResume stop and restart the stream while the play mode is live.
 */
package com.ixroto.live.fragment

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.common.eventbus.Subscribe
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.extra.createPicPath
import com.ixroto.base.extra.createVideoPath
import com.ixroto.base.extra.copyFileToAnyWhere
import com.ixroto.base.extra.saveToCache
import com.ixroto.base.extra.isOpenHook
import com.ixroto.base.extra.isLandscape
import com.ixroto.base.extra.runOnUI
import com.ixroto.base.extra.hide
import com.ixroto.base.extra.delayAction
import com.ixroto.base.extra.ptzRtlRes
import com.ixroto.base.extra.addFlingPtzAction
import com.ixroto.base.extra.showOfflineTipDialog
import com.ixroto.base.extra.safeToInt
import com.ixroto.base.extra.toYYYYMMDDHHMM
import com.ixroto.base.extra.toJson
import com.ixroto.base.utils.CountTime
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.ixroto.base.utils.TtfUtil
import com.ixroto.base.utils.WebViewUtil
import com.ixroto.base.view.popup.PopupMenu
import com.ixroto.live.LiveActivity
import com.ixroto.live.videocall.VideoCamera
import com.ixroto.live.viewmode.LiveViewModel
import com.sdk.debug.LogUtils
import com.sdk.media.IPCVideoViewPanel
import com.beltevik.philips.iot.live.databinding.LiveSingleLiveFragmentBinding
import com.beltevik.philips.iot.res.R

import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ppcs.sdk.cmd.CMD
import ppcs.sdk.interfaces.DeviceConnectCallBack

/**
 * 单视频直播界面
 */
class SingleLiveFragment(fragment: Fragment? = null) :
    BaseFragment<LiveSingleLiveFragmentBinding>() {
    /**
     * Stops screenShot from overlapping captures. It is set before the panel starts writing and
     * cleared in both branches of the capture callback, so a tap while a capture is pending is
     * ignored.
     */
    var screenShoting: Boolean = false

    /**
     * Whether device audio is playing. voiceEvent flips it after changing the speaker icons.
     * callMute applies whatever value callers set first, so the normal and call layouts read one
     * flag.
     */
    private var isPlaySound: Boolean = false

    /**
     * Makes only the first onResume skip startLive. Every later resume, in live mode, restarts the
     * stream.
     */
    private var isFirstCome = true

    /**
     * Uses the fragment passed to the constructor as the ViewModel owner when there is one, so
     * fragments built with the same owner share one LiveViewModel instance and its state. Without
     * one, the instance is scoped to this fragment.
     */
    internal val viewMode by lazy {
        ViewModelProvider(fragment ?: this)[LiveViewModel::class.java]
    }

    /**
     * Becomes true only when the flip query reports exactly 3. Any other value makes it false.
     */
    private var isVideoFlip: Boolean = false
    /**
     * Talk toggle. startRecord flips it on, and endRecord forces it off.
     */
    private var isTalk: Boolean = false
    /**
     * Counts kbs updates. Updates 0, 10, 20 and so on also poll battery and SIM for devices that
     * have them.
     */
    private var time: Int = 0
    /**
     * Whether a local video recording is running. startVideoRecord flips it on, and endVideoRecord
     * forces it off.
     */
    private var isVideoRecord: Boolean = false
    /**
     * Set only by the call button. A successful videoCallLiveData result then switches to the call
     * UI, which clears the flag again. Calls started from onViewBing switch the UI themselves.
     */
    private var isVideoPhoneCall: Boolean = false
    /**
     * Microphone state during a call. callMic treats it as the current state and toggles it. To
     * force the mic off, callers set it to true and then call callMic; to turn it on, they set it
     * to false.
     */
    private var isVideoPhoneTalk: Boolean = false
    /**
     * Desired phone-camera state during a call. Unlike the mic, callCamera applies this value as
     * given instead of toggling it.
     */
    private var isOpenCamera: Boolean = false
    /**
     * True between showVideoCallUI and hindVideoCallUI. The reconnect observer and onPause read it
     * to decide whether a call must be hung up.
     */
    private var nowIsVideoCallMode: Boolean = false

    /**
     * Reused on every timer tick. It is emptied with setLength(0) before each new label is built.
     */
    private val recordTimeStringBuffer by lazy {
        StringBuffer()
    }
    /**
     * Each launcher is created in initPermissionLaunch and runs its follow-up action only on
     * grant. permissionLaunch serves push-to-talk, and videoPhoneRecordAudioPermissionLaunch
     * serves the call microphone.
     */
    private lateinit var permissionLaunch: ActivityResultLauncher<String>
    private lateinit var videoPhoneRecordAudioPermissionLaunch: ActivityResultLauncher<String>
    private lateinit var picturePermissionLaunch: ActivityResultLauncher<String>
    /**
     * Drives the recording-time label. It is started in startVideoRecord and cancelled in
     * endVideoRecord.
     */
    private val countTime by lazy {
        CountTime()
    }

    /**
     * videoPermissionLaunch starts a local recording on grant. cameraPermissionLaunch opens the
     * call camera.
     */
    private lateinit var videoPermissionLaunch: ActivityResultLauncher<String>
    private lateinit var cameraPermissionLaunch: ActivityResultLauncher<String>

    /**
     * The camera is created on first use, with the device's isSupportH265 setting and pvCamera as
     * the preview.
     */
    private val videoCameraLazy = lazy {
        val isSupportH265 = DeviceInfoSp.getIsSupportH265(viewMode.deviceInfo.did)
        VideoCamera(this, viewMode, isSupportH265).apply {
            cameraPreview = binding.pvCamera
        }
    }
    /**
     * Reads go through videoCameraLazy, so onDestroy can check isInitialized() and destroy the
     * camera only if it was ever created.
     */
    private val videoCamera: VideoCamera by videoCameraLazy

    override fun getViewBind(): LiveSingleLiveFragmentBinding {
        return LiveSingleLiveFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Hands the panel's renderer to the view model first, then registers every result observer
     * with this fragment as lifecycle owner. LiveData stops delivering to these observers once the
     * fragment is destroyed.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.setLiveMediaInterface(binding.ipcVideoPanel.videoRender)
        // The first video data proves the stream is flowing. It hides the loading and error
        // overlays and moves the live UI to its online state.
        viewMode.videoDataComeLiveData.observe(this) {
            binding.flLoadingLayout.visibility = View.GONE
            if (binding.flErrorLayout.visibility == View.VISIBLE) {
                binding.flErrorLayout.visibility = View.GONE
            }
            settingLiveUI(true)
        }
        // Both the portrait and landscape labels show the rate with two decimals; for example,
        // 12.345 becomes "12.35KB/s". Locale.ENGLISH keeps the decimal point as '.' whatever the
        // phone's language.
        viewMode.kbsLiveData.observe(this) { value ->
            binding.tvKbs.text = String.format(Locale.ENGLISH, "%.2fKB/s", value)
            binding.tvHpKbs.text = String.format(Locale.ENGLISH, "%.2fKB/s", value)
            // Polls on the first update and then on every tenth one. Battery is fetched only for
            // battery devices and SIM only for LTE devices.
            if (time % 10 == 0) {
                if (DeviceUtil.isWithBattery(viewMode.deviceInfo.devType)) {
                    viewMode.getBattery()
                }
                if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) {
                    viewMode.getSim()
                }
            }
            time += 1
        }
        // Only true values matter; false values are ignored. A reconnect shows the loading overlay
        // and ends any active call, because the call cannot continue on a dropped link.
        viewMode.reConnectLiveData.observe(this) {
            if (it) {
                binding.flLoadingLayout.visibility = View.VISIBLE
                if (nowIsVideoCallMode) {
                    LogUtils.e("视频电话 重连挂断 reConnectLiveData")
                    exitVideoCall()
                }
            }
        }

        viewMode.getVideoFlipLiveData.observe(this) {
            isVideoFlip = it == 3
        }

        // A result of 0 counts as success. Any other value shows the speak_be_used message.
        viewMode.videoCallLiveData.observe(this) {
            LogUtils.e("视频通话:>>>>${it.result}")
            if (it.result == 0) {
                // Switches to the call UI only when this fragment's call button started the
                // request.
                if (isVideoPhoneCall) {
                    switchToVideoCallUI()
                }
            } else {
                showErrorMsg(getString(R.string.speak_be_used))
            }
        }

        // On failure, endRecord resets the talk flag, the icons and the talking overlay, so the UI
        // does not claim a talk session that the device refused.
        viewMode.startSpeakLiveData.observe(this) {
            LogUtils.e("通话:>>>>${it.result}")
            if (it.result != 0) {
                endRecord()
                showErrorMsg(getString(R.string.speak_be_used))
            }
        }

        // nResult 0 means the stream started, which triggers the light-mode query. On failure,
        // only low-power devices get a dialog offering to delete the device; other types only log.
        viewMode.liveStartLiveData.observe(this) {
            if (it.nResult == 0) {
                LogUtils.e("直播的码流开启成功:${viewMode.deviceInfo.did}")
                getLightMode()
                LogUtils.e("灯光设置 >>>")
            } else {
                LogUtils.e("直播的码流开启失败:${it.nResult}")
                if (DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType)) {
                    showConfirmDialog(
                        getString(R.string.device_password_error),
                        {
                            // Deleting finishes the activity on success and shows the error
                            // message on failure. The last callback hides the loading indicator
                            // either way.
                            showLoading()
                            viewMode.deleteDeviceInfo(
                                {
                                    requireActivity().finish()
                                },
                                { _, msg ->
                                    showErrorMsg(msg.toString())
                                },
                                {
                                    hindLoading()
                                }
                            )
                        },
                        null,
                        getString(R.string.cancel),
                        getString(R.string.delete),
                        R.color.color_666666
                    )
                }
            }
        }
        // The view model calls this when the device ends the call. It runs the same teardown as
        // the hang-up button.
        viewMode.deviceEndCallVideo = {
            LogUtils.e("视频电话 回调挂断 deviceEndCallVideo")
            exitVideoCall()
        }

        // Values 1 to 3 show both light-mode buttons. Any other value hides them. The tag is set
        // only for 1 to 3, and the portrait tap handler uses it to decide whether the button may
        // reappear.
        viewMode.getLightModeLiveData.observe(this) {
            LogUtils.e("灯光设置:$it")
            viewMode.lightModeType = it
            val show = it in 1..3
            if (show) {
                binding.ivLightMode.tag = show
            }
            binding.ivHpLightMode.hide(!show)
            binding.ivLightMode.hide(!show)
        }

        //设备的状态回调 的连接状态
        viewMode.getDevStateData.observe(this) {
            LogUtils.e("设备-${viewMode.deviceInfo.devName} >>> 状态:${it.value}")
            settingLiveUI(it.value == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value)
            if (!isOpenHook()) {
                return@observe
            }
            val key = "live_offline_time_${viewMode.deviceInfo.did}"
            when (it.value) {
                // Reconnecting clears the stored offline time, so the next outage records a fresh
                // timestamp.
                DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value -> {
                    SharedPreferencesUtil.putString(key, "")
                    if (isOpenHook()) {
                        binding.tvOffline.text = ""
                    }
                    binding.flErrorLayout.visibility = View.GONE
                }

                // The first offline or failed report stores the current time, formatted by
                // toYYYYMMDDHHMM. Later reports reuse the stored value, so the label keeps showing
                // when the device first dropped rather than the latest report.
                DeviceConnectCallBack.ConnectStatus.CONNECT_OFFLINE.value, DeviceConnectCallBack.ConnectStatus.CONNECT_FAIL.value -> {
                    var time: String? = SharedPreferencesUtil.getString(key)
                    if (time.isNullOrEmpty()) {
                        time = System.currentTimeMillis().toYYYYMMDDHHMM()
                        SharedPreferencesUtil.putString(key, time)
                    }
                    if (isOpenHook()) {
                        binding.tvOffline.text =
                            String.format(getString(R.string.live_offline_tag), time)
                    }
                    binding.flErrorLayout.visibility = View.VISIBLE
                }

                else -> {
                    var time: String? = SharedPreferencesUtil.getString(key)
                    if (time.isNullOrEmpty()) {
                        if (isOpenHook()) {
                            binding.tvOffline.text = ""
                        }
                        binding.flErrorLayout.visibility = View.GONE
                    }
                }
            }
        }

    }


    /**
     * Captures isOpenVideoCall before it is reset. The activity is finished only when it was
     * opened directly into a video call. The teardown order is: mute, mic off (forced by setting
     * isVideoPhoneTalk to true before callMic toggles it), camera off, hang up with the current
     * pushFlag, destroy the camera, restore the normal UI, and clear both view-model flags.
     */
    private fun exitVideoCall() {
        val isFinishActivity = viewMode.isOpenVideoCall
        runOnUI {
            isPlaySound = false
            callMute()
            isVideoPhoneTalk = true
            callMic()
            isOpenCamera = false
            callCamera()
            viewMode.hangUpVideoPhone(viewMode.pushFlag)
            videoCamera.destroy()
            hindVideoCallUI()
            viewMode.pushFlag = false
            viewMode.isOpenVideoCall = false
            if (isFinishActivity) {
                requireActivity().finish()
            }
        }
    }

    /**
     * Starts as true so that onViewBing's settingLiveUI(false) is not swallowed by the equality
     * guard and really puts the screen into its offline state.
     */
    private var liveOnline = true
    /**
     * Does nothing when the state is unchanged. Going offline stops talk and recording without a
     * success tip, and in landscape hides the PTZ pad and bottom bar but keeps the title bar so
     * the user can still leave. The loading overlay is never shown in landscape. liveOnline is
     * updated last because switchMenuBtnToEnable reads the previous value.
     */
    private fun settingLiveUI(online: Boolean) {
        if (liveOnline == online) {
            return
        }
        ptzEnable(online)
        if (!online) {
            endRecord()
            endVideoRecord(false)
            if (requireActivity().isLandscape()) {
                binding.hpPtz.visibility = View.GONE
                binding.llHpBottomLayout.visibility = View.GONE
                binding.llHpTitleLayout.visibility = View.VISIBLE
            }
        }
        switchMenuBtnToEnable(online)
        if (online) {
            if (requireActivity().isLandscape() && !liveOnline) {
                binding.hpPtz.visibility = View.VISIBLE
                binding.llHpBottomLayout.visibility = View.VISIBLE
            }
        }
        if (requireActivity().isLandscape()) {
            binding.flLoadingLayout.visibility = View.GONE
        } else {
            binding.flLoadingLayout.visibility = if (online) View.GONE else View.VISIBLE
        }

        // Pinch-zoom on the video is only allowed while the device is online.
        binding.ipcVideoPanel.setEnableScale(online)

        liveOnline = online
    }


    /**
     * Order matters: permission launchers are registered before any handler can launch them, the
     * UI is built next, and the screen then starts offline until video arrives. In call-entry
     * mode, the call request goes out at once. The call UI appears after 200 ms on the main
     * thread, and is skipped if the fragment has been detached by then.
     */
    override fun onViewBing() {
        initPermissionLaunch()
        videoCameraGesture()
        initLiveUI()
        settingLiveUI(false)

        if (viewMode.isOpenVideoCall) {
            LogUtils.e("默认进入是视频通话")
            GlobalScope.launch(Dispatchers.Main) {
                delay(200)
                if (!isAdded) {
                    return@launch
                }
                switchToVideoCallUI()
            }
            viewMode.videoPhoneCall(viewMode.pushFlag)
        }
    }

    private fun initLiveUI() {
        initMenuView()
        initPtz()
        initHpMenuView()
        initBatteryView()
        initLteView()
        initVideoCallView()
        initPermissionFunctionView()
        initBuyView()
        binding.tvOfflineHelp.setOnClickListener {
            showOfflineTip()
        }
    }

    /**
     * A device id of -1 hides the whole buy strip and skips the rest. Otherwise the badges and
     * click handlers are set, each icon is shown by device capability, and the strip is shown if
     * at least one icon is visible.
     */
    private fun initBuyView() {
        if (viewMode.deviceInfo.id == -1L) {
            binding.hsMenu.visibility = View.GONE
            return
        }
        cloudState(binding.tvBuyCloudState, viewMode.deviceInfo.cstoSuitState)
        simState(binding.tvBuy4gState, viewMode.deviceInfo.simState)
        binding.ivBuyCloudStorage.setOnClickListener {
            toBuyCloudStorage()
        }
        binding.ivBuy4g.setOnClickListener {
            toBuy4G()
        }
        binding.ivBuyAi.setOnClickListener {

        }


        //云存储
        binding.ivBuyCloudStorage.visibility =
            if (DeviceUtil.isCsto(viewMode.deviceInfo)) View.VISIBLE else View.GONE
        //4g流量卡
        binding.ivBuy4g.visibility =
            if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) View.VISIBLE else View.GONE
        //智能小助手
        binding.ivBuyAi.visibility = View.GONE


        binding.hsMenu.visibility = if (binding.ivBuyCloudStorage.isVisible || binding.ivBuy4g.isVisible || binding.ivBuyAi.isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Clears isVideoPhoneCall so later results do not switch again. It creates and initialises the
     * camera, turns sound on, and sets the mic flag to false so callMic turns the mic on. It marks
     * the camera open, and showVideoCallUI then starts the camera and mic permission chain.
     */
    private fun switchToVideoCallUI() {
        isVideoPhoneCall = false
        videoCamera.init()
        isPlaySound = true
        callMute()
        isVideoPhoneTalk = false
        callMic()
        isOpenCamera = true
        callCamera()
        showVideoCallUI()
    }

    /**
     * Playback is wired for the owner's devices, and for shared devices whose sharedAuth converts
     * to at least 1. For example, a shared device with auth 0 returns early, so rbPlayback gets no
     * click handler.
     */
    private fun initPermissionFunctionView() {
        val isShareDevice = viewMode.deviceInfo.isSharedDev
        //录像回放
        if (!((isShareDevice && viewMode.deviceInfo.sharedAuth.safeToInt() >= 1) || !isShareDevice)) {
            return
        }
        binding.rbPlayback.setOnClickListener {
            // Assumes the host is LiveActivity and its visible fragment is LiveFragment, which
            // does the switch to local playback.
            val activity = requireActivity() as LiveActivity
            (activity.getCurrentVisibleFragment() as LiveFragment).switchLocalPlayBackFragment()
        }

        dealRecordVideoingAndTalkingExit()
    }

    /**
     * The label reads SD only when the stored type equals STREAM_MIDDLE, which is also the default
     * when nothing is stored; any other stored value reads HD. The portrait and landscape labels
     * are set the same way.
     */
    private fun initMenuView() {
        binding.tvVideoQuality.text = if (DeviceInfoSp.getLiveHdType(
                viewMode.deviceInfo.did,
                CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
            ) == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
        ) getText(R.string.sd) else getText(R.string.hd)
        binding.tvHpVideoQuality.text = if (DeviceInfoSp.getLiveHdType(
                viewMode.deviceInfo.did,
                CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
            ) == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
        ) getText(R.string.sd) else getText(R.string.hd)
        // ivHp forces landscape and ivBack forces portrait. onConfigurationChanged then rearranges
        // the layout.
        binding.ivHp.setOnClickListener {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        binding.tvDeviceTitle.text = viewMode.deviceInfo.devName
        binding.tvVideoQuality.setOnClickListener {
            showVideoQualityPopup(it)
        }
        binding.tvHpVideoQuality.setOnClickListener {
            showVideoQualityPopup(it)
        }
        binding.ivLightMode.setOnClickListener {
            showLightModePopup()
        }
        binding.ivHpLightMode.setOnClickListener {
            showLightModePopup()
        }
        voiceEvent(binding.ivVoice)
        recordEvent(binding.ivRecord)
        binding.ivScreenShot.setOnClickListener {
            showStoragePermission()
        }
        talkEvent(binding.ivMic)
        Glide.with(binding.ivTalk.context).asGif().load(R.drawable.ic_talk).into(binding.ivTalk)
        binding.ivBack.setOnClickListener {
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // A tap does nothing while offline. In landscape, the bottom bar, PTZ pad and title toggle
        // together, keyed on the bottom bar's visibility. In portrait, the kbs and battery/LTE
        // rows toggle, and the light button returns only if a supported light mode was reported.
        binding.ipcVideoPanel.setOnClickListener(object : IPCVideoViewPanel.OnClickListener {
            override fun onSingleClick() {
                if (!liveOnline) {
                    return
                }
                if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (binding.llHpBottomLayout.visibility == View.GONE) {
                        binding.llHpBottomLayout.visibility = View.VISIBLE
                        binding.hpPtz.visibility = View.VISIBLE
                        binding.llHpTitleLayout.visibility = View.VISIBLE
                    } else {
                        binding.llHpBottomLayout.visibility = View.GONE
                        binding.hpPtz.visibility = View.GONE
                        binding.llHpTitleLayout.visibility = View.GONE
                    }
                } else {
                    if (binding.llKbsLayout.visibility == View.GONE) {
                        binding.llKbsLayout.visibility = View.VISIBLE
                        binding.llBatteryLteLayout.visibility = View.VISIBLE
                        if (binding.ivLightMode.tag != null) {
                            binding.ivLightMode.visibility = View.VISIBLE
                        }
                    } else {
                        binding.llKbsLayout.visibility = View.GONE
                        binding.llBatteryLteLayout.visibility = View.GONE
                        binding.ivLightMode.visibility = View.GONE
                    }
                }
            }

            override fun onDoubleClick() {
            }

        })
        addVideoPanelFlingAction()
    }

    private fun initPermissionLaunch() {
        // A grant during a call starts the talk recording and marks the mic on. A refusal leaves
        // the mic off and shows a hint.
        videoPhoneRecordAudioPermissionLaunch = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                viewMode.startTalkRecord()
                isVideoPhoneTalk = true
            } else {
                showErrorMsg(getString(R.string.no_record_permission_hint))
            }
        }

        // Push-to-talk: a grant goes straight into startRecord.
        permissionLaunch = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                startRecord()
            } else {
                showErrorMsg(getString(R.string.no_record_permission_hint))
            }
        }

        // On grant, the capture runs 1500 ms later through binding.root.postDelayed.
        picturePermissionLaunch = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                //给界面时间渲染出来
                binding.root.postDelayed({
                    screenShot()
                }, 1500)
            } else {
                showErrorMsg(getString(R.string.no_sd_permission_hint))
            }
        }

        //录像权限
        videoPermissionLaunch = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                startVideoRecord()
            } else {
                showErrorMsg(getString(R.string.no_sd_permission_hint))
            }
        }

        //相机权限
        cameraPermissionLaunch = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            checkVideoCallRecordAudioPermission()
            if (isGranted) {
                videoCamera.openCamera()
                isOpenCamera = true
            } else {
                showErrorMsg(getString(R.string.no_camera_permission_hint))
            }
        }
    }

    /**
     * If already granted, opens the camera and then checks the microphone. Otherwise the camera
     * launcher's result callback handles both steps.
     */
    private fun checkCameraPermission() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            cameraPermissionLaunch.launch(Manifest.permission.CAMERA)
        } else {
            videoCamera.openCamera()
            isOpenCamera = true
            checkVideoCallRecordAudioPermission()
        }
    }


    /**
     * isVideoPhoneTalk becomes true only once the talk recording has actually been started, either
     * here or in the launcher's grant callback.
     */
    private fun checkVideoCallRecordAudioPermission() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            videoPhoneRecordAudioPermissionLaunch.launch(Manifest.permission.RECORD_AUDIO)
        } else {
            viewMode.startTalkRecord()
            isVideoPhoneTalk = true
            LogUtils.e("record 开启录音")
        }
    }

    //设置视频通话的view
    private fun initVideoCallView() {
        // The call button appears only on LCD devices that are owned, or shared with sharedAuth of
        // at least 1. It is otherwise left as the layout defines it.
        if (DeviceUtil.isHaveLcd(viewMode.deviceInfo.devType)) {
            val v = viewMode.deviceInfo.isSharedDev && viewMode.deviceInfo.sharedAuth.safeToInt() >= 1
            val v1 = !(viewMode.deviceInfo.isSharedDev)
            if (v || v1) {
                binding.llVideoCallBtn.visibility = View.VISIBLE
            }
        }
        // Marks the request as user-started and calls with pushFlag false.
        binding.llVideoCallBtn.setOnClickListener {
            isVideoPhoneCall = true
            viewMode.videoPhoneCall(false)
        }
        binding.tvCallPtz.setOnClickListener {
            binding.frCallPtzLayout.visibility = View.VISIBLE
        }
        binding.ivCallPtzClose.setOnClickListener {
            binding.frCallPtzLayout.visibility = View.GONE
        }
        binding.tvCallSwitchCamera.setOnClickListener {
            videoCamera.switchCamera()
        }

        // The camera flag is flipped here because callCamera applies the flag instead of toggling
        // it.
        binding.tvCallCamera.setOnClickListener {
            isOpenCamera = !isOpenCamera
            callCamera()
        }

        binding.tvCallHangUp.setOnClickListener {
            LogUtils.e("视频电话 按钮挂断 tvCallHangUp")
            exitVideoCall()
        }

        // No flip here, since callMic toggles isVideoPhoneTalk itself.
        binding.tvCallMic.setOnClickListener {
            callMic()
        }
        binding.tvCallMute.setOnClickListener {
            isPlaySound = !isPlaySound
            callMute()
        }
    }

    /**
     * Applies isPlaySound to the panel and to the call mute icon. setBounds is required because
     * setCompoundDrawables draws with the drawable's existing bounds.
     */
    private fun callMute() {
        var mute: Drawable?
        if (isPlaySound) {
            binding.ipcVideoPanel.playSound()
            mute = requireContext().getDrawable(R.mipmap.ic_call_mute)
        } else {
            binding.ipcVideoPanel.stopSound()
            mute = requireContext().getDrawable(R.mipmap.ic_call_mute_no)
        }
        mute?.setBounds(0, 0, mute.minimumWidth, mute.minimumHeight)
        binding.tvCallMute.setCompoundDrawables(null, mute, null, null)
    }

    /**
     * Toggles the mic. The off branch stops the talk recording at once. The on branch only asks
     * for permission and starts, so the open icon can appear before recording actually starts.
     */
    private fun callMic() {
        var mic: Drawable?
        if (isVideoPhoneTalk) {
            viewMode.stopTalkRecord()
            isVideoPhoneTalk = false
            mic = requireContext().getDrawable(R.mipmap.ic_call_mic_close)
        } else {
            checkVideoCallRecordAudioPermission()
            mic = requireContext().getDrawable(R.mipmap.ic_call_mic)
        }
        mic?.setBounds(0, 0, mic.minimumWidth, mic.minimumHeight)
        binding.tvCallMic.setCompoundDrawables(null, mic, null, null)
    }

    /**
     * Opens or closes the local camera and tells the device the matching camera state, using the
     * current pushFlag.
     */
    private fun callCamera() {
        var camera: Drawable?
        if (isOpenCamera) {
            videoCamera.openCamera()
            viewMode.videoPhoneOpenCamera(viewMode.pushFlag)
            camera = requireContext().getDrawable(R.mipmap.ic_call_camera_open)
        } else {
            videoCamera.closeCamera()
            viewMode.videoPhoneCloseCamera(viewMode.pushFlag)
            camera = requireContext().getDrawable(R.mipmap.ic_call_camera_close)
        }
        camera?.setBounds(0, 0, camera.minimumWidth, camera.minimumHeight)
        binding.tvCallCamera.setCompoundDrawables(null, camera, null, null)
    }

    //展示视频通话的UI
    private fun showVideoCallUI() {
        binding.llTabLine.visibility = View.GONE
        nowIsVideoCallMode = true
        binding.llPlaybackMenuLayout.visibility = View.GONE
        binding.llBottomMenuLayout.visibility = View.GONE
        binding.llPlaybackMenuLayout.visibility = View.GONE
        binding.llKbsLayout.visibility = View.GONE
        binding.llCallBottomLayout.visibility = View.VISIBLE//通话界面的整体布局
        binding.root.setBackgroundColor(requireContext().getColor(R.color.color_32363A))
        (requireActivity() as LiveActivity).setTitleBarVisibility(View.GONE)
        setStatusBarColor(R.color.color_32363A, false)
        binding.pvCamera.visibility = View.VISIBLE
        val liveLayoutParams = binding.llLiveLayout.layoutParams as FrameLayout.LayoutParams
        liveLayoutParams.topMargin = binding.ipcVideoPanel.height
        binding.llLiveLayout.layoutParams = liveLayoutParams
        binding.pvCamera.bringToFront()
        checkCameraPermission()
    }

    /**
     * Reverses showVideoCallUI. It also closes the camera, stops the talk recording, restarts the
     * live stream and silences audio. The local preview returns to the top-end corner 40dp down,
     * which discards any position the user dragged it to.
     */
    private fun hindVideoCallUI() {
        binding.llTabLine.visibility = View.VISIBLE
        nowIsVideoCallMode = false
        binding.llPlaybackMenuLayout.visibility = View.VISIBLE
        binding.llBottomMenuLayout.visibility = View.VISIBLE
        binding.llPlaybackMenuLayout.visibility = View.VISIBLE
        binding.llKbsLayout.visibility = View.VISIBLE
        binding.llCallBottomLayout.visibility = View.GONE
        binding.root.setBackgroundColor(requireContext().getColor(R.color.color_F5F8F9))
        (requireActivity() as LiveActivity).setTitleBarVisibility(View.VISIBLE)
        setStatusBarColor(R.color.color_F5F8F9, true)
        binding.pvCamera.visibility = View.GONE
        val liveLayoutParams = binding.llLiveLayout.layoutParams as FrameLayout.LayoutParams
        liveLayoutParams.topMargin = 0
        binding.llLiveLayout.layoutParams = liveLayoutParams

        videoCamera.closeCamera()
        isOpenCamera = false
        viewMode.stopTalkRecord()
        isVideoPhoneTalk = false
        viewMode.startLive()
        binding.ipcVideoPanel.stopSound()
        isPlaySound = false

        (binding.pvCamera.layoutParams as FrameLayout.LayoutParams).let {
            it.topMargin = Screen.dip2px(requireContext(), 40.0f)
            it.leftMargin = 0
            it.gravity = Gravity.END
            binding.pvCamera.layoutParams = it
        }
    }

    //拖动视频通话的本地预览
    private fun videoCameraGesture() {
        var viewX = 0f
        var viewY = 0f
        binding.pvCamera.setOnTouchListener { _, event ->
            val rawX = event.rawX.toInt()
            val rawY = event.rawY.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    viewX = event.x
                    viewY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    val width = Screen.getWindowSize(requireActivity()).width
                    val showWidth = Screen.getShowWindowSize(requireContext()).x
                    val height = Screen.getWindowSize(requireActivity()).height
                    val dip2px = Screen.dip2px(requireContext(), 120f)
                    // Height of the preview at a 16:9 ratio of its assumed 120dp width. For
                    // example, 120dp at 3x density is 360px, which gives 202.5px.
                    val itemHeight = 9 * dip2px / 16f
                    val x = rawX - viewX - (width - showWidth)
                    val y = rawY - viewY
                    val view = binding.pvCamera
                    val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                    // Each axis is updated only while the new edge stays inside the window; an
                    // out-of-range move leaves that margin as it was. Gravity is cleared so
                    // leftMargin counts from the left edge again.
                    if (x >= 0 && x < width - dip2px) {
                        layoutParams.gravity = Gravity.NO_GRAVITY
                        layoutParams.leftMargin = x.toInt()
                    }
                    if (y >= 0 && y < height - itemHeight) {
                        layoutParams.topMargin = y.toInt()
                    }
                    view.layoutParams = layoutParams
                }
            }
            return@setOnTouchListener true
        }
    }

    /**
     * Entry 0 is SD (STREAM_MIDDLE) and entry 1 is HD (STREAM_HIGH). The current resolution is
     * shown as checked. A pick updates both labels and restarts the live stream so the new
     * resolution applies.
     */
    private fun showVideoQualityPopup(showView: View) {
        val menus = arrayListOf<PopupMenu.Menu>()
        menus.add(
            PopupMenu.Menu(
                getString(R.string.sd),
                viewMode.streamResolution == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE
            )
        )
        menus.add(
            PopupMenu.Menu(
                getString(R.string.hd),
                viewMode.streamResolution == CMD.IOCTRL_LIVE.StreamResolution.STREAM_HIGH
            )
        )
        val popupMenu = PopupMenu(requireContext())
        popupMenu.setOnItemListener(object : PopupMenu.OnItemListener {
            override fun onItem(position: Int, menu: PopupMenu.Menu) {
                if (position == 0) {
                    viewMode.streamResolution = CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE
                } else {
                    viewMode.streamResolution = CMD.IOCTRL_LIVE.StreamResolution.STREAM_HIGH
                }
                binding.tvVideoQuality.text = menu.text
                binding.tvHpVideoQuality.text = menu.text
                popupMenu.dismiss()
                viewMode.startLive()
            }
        })
        // The dismiss listener restores the arrow icons, and expendQvIcon(true) after showing the
        // popup flips them to the open look.
        popupMenu.setOnDismissListener(object : PopupMenu.OnDismissListener {
            override fun onDismiss() {
                expendQvIcon(false)
            }
        })
        popupMenu.setMenuData(menus)
        popupMenu.setOffsetY(Screen.dip2px(requireContext(), -5F))

        popupMenu.setBlurBackgroundEnable(false).setBackground(0)
            .setPopupGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP).showPopupWindow(showView)
        expendQvIcon(true)
    }

    /**
     * Swaps the quality icons between the open-popup and closed versions. The landscape label gets
     * its icon on the right, the portrait label on the left.
     */
    private fun expendQvIcon(expend: Boolean) {
        runOnUI {

            val popLight =
                if (expend) R.mipmap.ic_hp_quality_light_pop else R.mipmap.ic_hp_quality_light
            binding.tvHpVideoQuality.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                popLight,
                0
            )
            if (expend) {
                binding.tvVideoQuality.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_horizon_light_pop,
                    0,
                    0,
                    0
                )
            } else {
                binding.tvVideoQuality.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_quality_light,
                    0,
                    0,
                    0
                )
            }
        }
    }

    /**
     * Menu order matches the mode numbers, so position + 1 gives modes 1 to 3, and the entry for
     * the current lightModeType is checked. In landscape the popup opens above the landscape
     * button; in portrait it opens below the portrait one.
     */
    private fun showLightModePopup() {
        val menus = arrayListOf<PopupMenu.Menu>()
        menus.add(
            PopupMenu.Menu(
                getString(R.string.light_mode_red),
                viewMode.lightModeType == 1
            )
        )
        menus.add(
            PopupMenu.Menu(
                getString(R.string.light_mode_all_color),
                viewMode.lightModeType == 2
            )
        )
        menus.add(
            PopupMenu.Menu(
                getString(R.string.light_mode_ai),
                viewMode.lightModeType == 3
            )
        )
        val menu = PopupMenu(requireContext())
        menu.setOnItemListener(object : PopupMenu.OnItemListener {
            override fun onItem(position: Int, item: PopupMenu.Menu) {
                viewMode.setLightMode(position + 1)
                menu.dismiss()
            }
        })
        menu.setMenuData(menus)

        menu.setBlurBackgroundEnable(false).setBackground(0)

        if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            menu.setOffsetY(Screen.dip2px(requireContext(), -5F))
            menu.setPopupGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
                .showPopupWindow(binding.ivHpLightMode)
        } else {
            menu.setOffsetY(Screen.dip2px(requireContext(), 5F))
            menu.setPopupGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
                .showPopupWindow(binding.ivLightMode)
        }
    }


    /**
     * Only LTE devices get the SIM observer. A negative result releases and disconnects the
     * device, then shows a dialog that finishes the activity.
     */
    private fun initLteView() {
        if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) {
            binding.tvLte.visibility = View.VISIBLE
            binding.tvHpLte.visibility = View.VISIBLE
            viewMode.simStateLiveData.observe(this) {
                if (it.result < 0) {
                    viewMode.release()
                    viewMode.disConnect()
                    showConfirmDialog(getString(R.string.sim_not_mate_device), {
                        requireActivity().finish()
                    })
                    return@observe
                }
                // Picks the signal icon by range. 1–25 gives level 1, 26–50 level 2, 51–75 level 3
                // and 76–100 level 4; 0 or anything above 100 shows level 0. For example, 60 gives
                // ic_single_3_fff.
                val signLevel = it.signalLevel
                var sign: Drawable?
                if (signLevel in 1..25) {
                    sign = requireContext().getDrawable(R.mipmap.ic_single_1_fff)
                } else if (signLevel in 26..50) {
                    sign = requireContext().getDrawable(R.mipmap.ic_single_2_fff)
                } else if (signLevel in 51..75) {
                    sign = requireContext().getDrawable(R.mipmap.ic_single_3_fff)
                } else if (signLevel in 76..100) {
                    sign = requireContext().getDrawable(R.mipmap.ic_single_4_fff)
                } else {
                    sign = requireContext().getDrawable(R.mipmap.ic_single_0_fff)
                }
                // Three operator codes each set their own label on both text views. Any other code
                // leaves the labels unchanged.
                when (it.simOperator) {
                    46000 -> {
                        binding.tvLte.setText(R.string.cmcc)
                        binding.tvHpLte.setText(R.string.cmcc)
                    }

                    46001 -> {
                        binding.tvLte.setText(R.string.unicom)
                        binding.tvHpLte.setText(R.string.unicom)
                    }

                    46011 -> {
                        binding.tvLte.setText(R.string.telecom)
                        binding.tvHpLte.setText(R.string.telecom)
                    }
                }
                // One drawable instance with its bounds set is shared by both labels. The operator
                // and signal level are then saved per device.
                sign?.setBounds(0, 0, sign.minimumWidth, sign.minimumHeight)
                binding.tvLte.setCompoundDrawables(sign, null, null, null)
                binding.tvHpLte.setCompoundDrawables(sign, null, null, null)
                DeviceInfoSp.setLteType(viewMode.deviceInfo.did, it.simOperator)
                DeviceInfoSp.setLteSingle(viewMode.deviceInfo.did, it.signalLevel.toInt())
            }
        } else {
            binding.tvLte.visibility = View.GONE
        }
    }

    /**
     * Only battery devices get the observer. The level picks one of four icons: 0–25, 26–50,
     * 51–75, and any level above 75. usbCharging == 1 selects the charging variant; for example,
     * level 40 while charging shows ic_battery_2_usb. The level is saved per device.
     */
    private fun initBatteryView() {
        if (DeviceUtil.isWithBattery(viewMode.deviceInfo.devType)) {
            binding.ivBattery.visibility = View.VISIBLE
            binding.ivHpBattery.visibility = View.VISIBLE
            viewMode.batteryInfoLiveData.observe(this) {
                //电量电池图标
                if (it.level in 0..25) {
                    if (it.usbCharging == 1) {
                        binding.ivBattery.setImageResource(R.mipmap.ic_battery_1_usb)
                        binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_1_usb)
                    } else {
                        binding.ivBattery.setImageResource(R.mipmap.ic_battery_1)
                        binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_1)
                    }
                } else if (it.level in 26..50) {
                    if (it.usbCharging == 1) {
                        binding.ivBattery.setImageResource(R.mipmap.ic_battery_2_usb)
                        binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_2_usb)
                    } else {
                        binding.ivBattery.setImageResource(R.mipmap.ic_battery_2)
                        binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_2)
                    }
                } else if (it.level in 51..75) {
                    if (it.usbCharging == 1) {
                        binding.ivBattery.setImageResource(R.mipmap.ic_battery_3_usb)
                        binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_3_usb)
                    } else {
                        binding.ivBattery.setImageResource(R.mipmap.ic_battery_3)
                        binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_3)
                    }
                } else {
                    if (it.usbCharging == 1) {
                        binding.ivBattery.setImageResource(R.mipmap.ic_battery_4_usb)
                        binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_4_usb)
                    } else {
                        binding.ivBattery.setImageResource(R.mipmap.ic_battery_4)
                        binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_4)
                    }
                }
                DeviceInfoSp.setBatteryVolume(viewMode.deviceInfo.did, it.level)
            }
        }
    }

    /**
     * The landscape buttons reuse the same handlers as the portrait ones, so both layouts share
     * one set of state flags.
     */
    private fun initHpMenuView() {
        voiceEvent(binding.tvVoice)
        recordEvent(binding.tvRecord)
        binding.tvShot.setOnClickListener {
            showStoragePermission()
        }

        talkEvent(binding.tvTalk)
        Glide.with(binding.ivHpTalk.context).asGif().load(R.drawable.ic_talk).into(binding.ivHpTalk)
    }

    /**
     * Whichever button is tapped, both the portrait and landscape icons are updated before
     * isPlaySound flips.
     */
    private fun voiceEvent(imageView: ImageView) {
        imageView.setOnClickListener {
            if (isPlaySound) {
                binding.ipcVideoPanel.stopSound()
                binding.ivVoice.setImageResource(R.mipmap.ic_no_voice)
                binding.tvVoice.setImageResource(R.mipmap.ic_no_voice_fff)
            } else {
                binding.ipcVideoPanel.playSound()
                binding.ivVoice.setImageResource(R.mipmap.ic_voice)
                binding.tvVoice.setImageResource(R.mipmap.ic_voice_fff)
            }
            isPlaySound = !isPlaySound
        }
    }

    /**
     * Starting goes through the storage permission chain, and startVideoRecord sets the flag.
     * Stopping clears the flag and ends the recording with a success tip.
     */
    private fun recordEvent(view: View) {
        view.setOnClickListener {
            if (!isVideoRecord) {
                showRecordVideoStoragePermission()
            } else {
                isVideoRecord = !isVideoRecord
                endVideoRecord()
            }
        }
    }

    /**
     * Starting goes through the audio explanation and permission chain. Stopping clears isTalk and
     * calls endRecord.
     */
    private fun talkEvent(view: View) {
        view.setOnClickListener {
            if (!isTalk) {
                showRecordAudioDialog()
            } else {
                isTalk = !isTalk
                endRecord()
            }
        }
    }

    /**
     * 1.显示使用录音的说明文件
     * 2.申请权限
     * 3.开启录音
     */
    private fun showRecordAudioDialog() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The explanation dialog appears only while the permission is missing. Confirming
            // continues to checkRecordPermission, and the other button does nothing.
            showConfirmDialog(
                getString(R.string.request_record_audio_permission_content),
                {
                    checkRecordPermission()
                },
                {

                },
                getString(R.string.not_open),
                getString(R.string.open),
                R.color.color_666666,
                getString(R.string.request_record_audio_permission_title)
            )
        } else {
            checkRecordPermission()
        }
    }

    /**
     * Asks through permissionLaunch if needed, whose grant callback calls startRecord. Otherwise
     * it starts talking right away.
     */
    private fun checkRecordPermission() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLaunch.launch(Manifest.permission.RECORD_AUDIO)
        } else {
            startRecord()
        }
    }

    /**
     * Flips isTalk, which is false on every path reaching here, so it becomes true. The mic icons
     * and talking overlays switch before the view model starts talking.
     */
    private fun startRecord() {
        binding.ivMic.setImageResource(R.mipmap.ic_mic)
        binding.tvTalk.setImageResource(R.mipmap.ic_hp_talk)
        binding.llTalking.visibility = View.VISIBLE
        binding.llHpTalking.visibility = View.VISIBLE
        isTalk = !isTalk
        viewMode.startTalk()
    }

    /**
     * Forces isTalk to false instead of flipping it, so settingLiveUI and the startSpeak failure
     * path can call it when no talk is active.
     */
    private fun endRecord() {
        viewMode.stopTalk()
        binding.ivMic.setImageResource(R.mipmap.ic_no_mic)
        binding.tvTalk.setImageResource(R.mipmap.ic_no_talk)
        binding.llTalking.visibility = View.GONE
        binding.llHpTalking.visibility = View.GONE
        isTalk = false
    }

    //截屏
    private fun screenShot() {
        if (screenShoting) {
            return
        }
        screenShoting = true
        val fileName = System.currentTimeMillis().toString() + ".jpeg"
        val path = createPicPath(fileName, viewMode.deviceInfo.did)
        binding.ipcVideoPanel.screenShot({
            if (it != null) {
                runOnUI {
                    copyFileToAnyWhere(path, createPicPath(fileName, viewMode.deviceInfo.did, false))
                    screenShoting = false
                    showSuccessMsg(getString(R.string.screen_shot_success))
                }
            } else {
                screenShoting = false
            }
        }, path, false)
    }

    /**
     * On API 33 and above it checks READ_MEDIA_IMAGES, and below that WRITE_EXTERNAL_STORAGE. When
     * that permission is missing, an explanation dialog comes first and confirming continues to
     * checkPicturePermission.
     */
    private fun showStoragePermission() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showConfirmDialog(
                getString(R.string.request_storage_permission_content),
                {
                    checkPicturePermission()
                },
                {

                },
                getString(R.string.not_open),
                getString(R.string.open),
                R.color.color_666666,
                getString(R.string.request_storage_permission_title)
            )
        } else {
            checkPicturePermission()
        }
    }

    /**
     * Uses the same per-version permission as showStoragePermission. A grant through the launcher
     * captures after a 1500 ms delay; an existing grant captures at once.
     */
    private fun checkPicturePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                picturePermissionLaunch.launch(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                screenShot()
            }
        } else {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                picturePermissionLaunch.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                screenShot()
            }
        }
    }


    /**
     * Gates on the same permission check as the screenshot path. Confirming the dialog, or an
     * existing grant, continues to checkVideoPermission.
     */
    private fun showRecordVideoStoragePermission() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showConfirmDialog(
                getString(R.string.request_storage_permission_content),
                {
                    checkVideoPermission()
                },
                {

                },
                getString(R.string.not_open),
                getString(R.string.open),
                R.color.color_666666,
                getString(R.string.request_storage_permission_title)
            )
        } else {
            checkVideoPermission()
        }
    }

    /**
     * Requests READ_MEDIA_VIDEO on API 33 and above, and READ_EXTERNAL_STORAGE below. Recording
     * starts directly or from the launcher's grant callback.
     */
    private fun checkVideoPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_MEDIA_VIDEO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                videoPermissionLaunch.launch(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                startVideoRecord()
            }
        } else {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                videoPermissionLaunch.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                startVideoRecord()
            }
        }
    }

    /**
     * Swaps the record icons, shows the timer, and hides the quality controls for the length of
     * the recording. It then flips isVideoRecord on and records to a file named by epoch
     * milliseconds plus ".mp4". The name and path are kept so endVideoRecord can copy the file
     * afterwards.
     */
    private fun startVideoRecord() {
        binding.ivRecord.setImageResource(R.mipmap.ic_record)
        binding.tvRecord.setImageResource(R.mipmap.ic_hp_record)
        binding.tvRecordVideo.visibility = View.VISIBLE
        binding.tvVideoQuality.visibility = View.GONE
        binding.llHpQualityLight.visibility = View.GONE
        isVideoRecord = !isVideoRecord
        val fileName = System.currentTimeMillis().toString() + ".mp4"
        val path = createVideoPath(fileName, viewMode.deviceInfo.did)
        nowRecordVideoFileName = fileName
        nowRecordVideoFilePath = path
        binding.ipcVideoPanel.startRecord(path)
        // Each tick rebuilds the label from the panel's recordTime as two zero-padded parts. For
        // example, 125 gives 2 and 5, shown as "02:05". A first part of 100 or more is shown
        // unpadded.
        countTime.call { _, _ ->
            val time = binding.ipcVideoPanel.recordTime
            recordTimeStringBuffer.setLength(0)
            val mm = time % 60
            val hour = time / 60L
            if (hour < 10L) {
                recordTimeStringBuffer.append("0$hour")
            } else {
                recordTimeStringBuffer.append(hour)
            }
            recordTimeStringBuffer.append(":")
            if (mm < 10L) {
                recordTimeStringBuffer.append("0$mm")
            } else {
                recordTimeStringBuffer.append(mm)
            }
            binding.tvRecordVideo.text = recordTimeStringBuffer
        }
        countTime.start()
    }

    /**
     * An empty name means there is no finished recording waiting to be copied.
     */
    private var nowRecordVideoFileName = ""
    private var nowRecordVideoFilePath = ""

    /**
     * Resets the timer UI and icons, stops the panel recording and cancels the timer. The copy to
     * the second location waits 100 ms, then clears the name so a second call does not copy again.
     * showTip false is used for silent stops such as going offline or stopLive. isVideoRecord is
     * cleared right away, before the delayed copy.
     */
    private fun endVideoRecord(showTip: Boolean = true) {
        binding.tvRecordVideo.visibility = View.GONE
        binding.tvVideoQuality.visibility = View.VISIBLE
        binding.llHpQualityLight.visibility = View.VISIBLE
        binding.tvRecordVideo.text = "00:00"
        binding.ipcVideoPanel.stopRecord()
        recordTimeStringBuffer.setLength(0)
        countTime.cancel()
        binding.ivRecord.setImageResource(R.mipmap.ic_no_record)
        binding.tvRecord.setImageResource(R.mipmap.ic_hp_no_record)
        binding.root.delayAction(100) {
            if (nowRecordVideoFileName.isNotEmpty()) {
                val path = createVideoPath(
                    nowRecordVideoFileName,
                    viewMode.deviceInfo.did,
                    false
                )
                nowRecordVideoFilePath.copyFileToAnyWhere(path)
                nowRecordVideoFileName = ""
            }
            if (showTip) {
                showSuccessMsg(getString(R.string.video_record_success))
            }
        }
        isVideoRecord = false
    }

    /**
     * The panel fills the screen, the landscape title and bottom bars are shown, and the portrait
     * info rows are hidden. The PTZ pad is hidden for device types that should not show it, and
     * the recording timer moves to 16dp left and 30dp bottom margins.
     */
    private fun landscapeView() {
        settingLiveUI(liveOnline)
        binding.ipcVideoPanel.layoutParams.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.ipcVideoPanel.layoutParams = it
        }
        binding.llHpTitleLayout.visibility = View.VISIBLE
        binding.llHpBottomLayout.visibility = View.VISIBLE
        binding.llKbsLayout.visibility = View.GONE
        binding.llBatteryLteLayout.visibility = View.GONE
        if (DeviceUtil.shouldHindPtz(viewMode.deviceInfo.devType)) {
            binding.hpPtz.visibility = View.GONE
        } else {
            binding.hpPtz.visibility = View.VISIBLE
        }
        (binding.tvRecordVideo.layoutParams as FrameLayout.LayoutParams).let {
            it.leftMargin = Screen.dip2px(requireActivity(), 16F)
            it.bottomMargin = Screen.dip2px(requireActivity(), 30F)
            binding.tvRecordVideo.layoutParams = it
        }
    }

    /**
     * The panel returns to wrap-content height, the landscape bars and PTZ pad are hidden, and the
     * info rows are shown. The recording timer returns to 20dp left and 6dp bottom margins.
     */
    private fun portraitView() {
        settingLiveUI(liveOnline)
        binding.ipcVideoPanel.layoutParams.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.ipcVideoPanel.layoutParams = it
        }
        binding.llHpTitleLayout.visibility = View.GONE
        binding.llHpBottomLayout.visibility = View.GONE
        binding.hpPtz.visibility = View.GONE
        binding.llKbsLayout.visibility = View.VISIBLE
        binding.llBatteryLteLayout.visibility = View.VISIBLE
        (binding.tvRecordVideo.layoutParams as FrameLayout.LayoutParams).let {
            it.leftMargin = Screen.dip2px(requireActivity(), 20F)
            it.bottomMargin = Screen.dip2px(requireActivity(), 6F)
            binding.tvRecordVideo.layoutParams = it
        }
    }

    /**
     * Binds both PTZ pads, then disables every PTZ control until the device comes online, since
     * ptzEnable defaults to false. The call-screen pad works the same way: pressing sends the
     * direction code and shows the pressed image, and release or cancel sends 0 and clears it.
     * Returning true keeps the UP event coming.
     */
    private fun initPtz() {
        hpPtz()
        spPtz()
        ptzEnable()
        binding.ivCallPtzUp.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    viewMode.ptz(1)
                    binding.ivCallPtzUp.setImageResource(R.mipmap.ic_call_ptz_up)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    viewMode.ptz(0)
                    binding.ivCallPtzUp.setImageDrawable(null)
                }
            }

            return@setOnTouchListener true
        }
        binding.ivCallPtzLeft.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    viewMode.ptz(3)
                    binding.ivCallPtzLeft.setImageResource(ptzRtlRes(R.mipmap.ic_call_ptz_left))
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    viewMode.ptz(0)
                    binding.ivCallPtzLeft.setImageDrawable(null)
                }
            }

            return@setOnTouchListener true
        }
        binding.ivCallPtzDown.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    viewMode.ptz(2)
                    binding.ivCallPtzDown.setImageResource(R.mipmap.ic_call_ptz_down)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    viewMode.ptz(0)
                    binding.ivCallPtzDown.setImageDrawable(null)
                }
            }

            return@setOnTouchListener true
        }
        binding.ivCallPtzRight.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    viewMode.ptz(6)
                    binding.ivCallPtzRight.setImageResource(ptzRtlRes(R.mipmap.ic_call_ptz_right))
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    viewMode.ptz(0)
                    binding.ivCallPtzRight.setImageDrawable(null)
                }
            }

            return@setOnTouchListener true
        }
    }

    /**
     * Called from outside this fragment, so it returns when the fragment is not attached. It
     * silences audio, ends talk and recording without a tip, then stops the stream.
     */
    fun stopLive() {
        if (isAdded.not()) {
            return
        }
        binding.ipcVideoPanel.stopSound()
        endRecord()
        endVideoRecord(false)
        viewMode.stopLive()
    }

    /**
     * Shows the loading overlay, which stays until the first video data hides it, and asks the
     * view model to start the stream.
     */
    fun startLive() {
        if (isAdded.not()) {
            return
        }
        binding.flLoadingLayout.visibility = View.VISIBLE
        viewMode.startLive()
    }

    /**
     * Rotation is handled here instead of by recreating the fragment. Each orientation re-lays out
     * the panel and bars.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeView()
        } else {
            portraitView()
        }
    }

    /**
     * The camera is destroyed only if it was created, and the panel is released only if the
     * binding was inflated, so teardown never creates either one.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (videoCameraLazy.isInitialized()) {
            videoCamera.destroy()
        }
        if (viewBingIsInit()) {
            binding.ipcVideoPanel.release()
        }
    }

    /**
     * When the panel has a frame, it saves the bitmap to cache and stores the returned path under
     * a per-device key. The change event is posted even without a frame.
     */
    private fun savePictureCache() {
        if (binding.ipcVideoPanel.isHaveImage) {
            val bitmap = binding.ipcVideoPanel.bitmap
            val saveToCache = bitmap.saveToCache(viewMode.deviceInfo.did)
            LogUtils.e("path:$saveToCache")
            SharedPreferencesUtil.putString(
                "did_picture_1_${viewMode.deviceInfo.did}",
                saveToCache
            )
        }
        EventBusUtil.eventBus.post(Event.LiveLastImageChange(viewMode.deviceInfo.did))
    }

    //app处于后台
    override fun onPause() {
        super.onPause()
        // Runs only while visible and in live play mode. It ends talk and recording, keeps the
        // last frame, stops the stream, and hangs up any active call.
        if (!isHidden) {
            if (viewMode.playMode == LiveViewModel.PlayMode.PlayLiveMode) {
                dealRecordVideoingAndTalkingExit()
                //保存一张图片到缓存
                savePictureCache()
                stopLive()
                if (nowIsVideoCallMode) {
                    viewMode.hangUpVideoPhone(viewMode.pushFlag)
                }
            }
        }
    }

    /**
     * Unlike settingLiveUI, this ends a running recording with the success tip.
     */
    private fun dealRecordVideoingAndTalkingExit() {
        //如果录屏状态下，就将录屏关闭掉
        if (isTalk) {
            endRecord()
        }

        if (isVideoRecord) {
            endVideoRecord()
        }
    }

    /**
     * Skips the first resume; later resumes restart the stream only when visible and in live play
     * mode.
     */
    override fun onResume() {
        super.onResume()
        if (isHidden.not()) {
            if (isFirstCome) {
                isFirstCome = false
            } else {
                if (viewMode.playMode == LiveViewModel.PlayMode.PlayLiveMode) {
                    startLive()
                }
            }
        }
    }

    private fun getLightMode() {
        viewMode.getLightMode()
    }

    private fun toBuyCloudStorage() {
        WebViewUtil.gotoBuyCloud(requireContext(), viewMode.deviceInfo)
    }

    private fun toBuy4G() {
        WebViewUtil.gotoBuyLteTraffic(requireActivity(), viewMode.deviceInfo)
    }

    /**
     * Clears and hides the badge first. Then "0" shows will_activation, "1" keeps the badge
     * hidden, "2" shows will_expire, and "3" shows be_expire in style 1. Any other value also
     * shows will_activation.
     */
    private fun cloudState(textView: TextView, cstoSuitState: String) {
        stateStr(textView, "", -1)
        when (cstoSuitState) {
            "0" -> {
                stateStr(textView, getString(R.string.will_activation), 0)
                return
            }

            "1" -> {
                return
            }

            "2" -> {
                stateStr(textView, getString(R.string.will_expire), 0)
                return
            }

            "3" -> {
                stateStr(textView, getString(R.string.be_expire), 1)
                return
            }

        }
        stateStr(textView, getString(R.string.will_activation), 0)
    }

    /**
     * "1" shows buy in style 2, "2" and "6" show will_activation, and "3" shows be_expire in style
     * 1. Any other value hides both the badge and the 4G icon.
     */
    private fun simState(textView: TextView, simState: String) {
        stateStr(textView, "")
        textView.visibility = View.VISIBLE
        binding.ivBuy4g.visibility = View.VISIBLE
        when (simState) {
            "1" -> {
                stateStr(textView, textView.context.getString(R.string.buy), 2)
            }

            "2", "6" -> {
                stateStr(textView, textView.context.getString(R.string.will_activation), 0)
            }

            "3" -> {
                stateStr(textView, textView.context.getString(R.string.be_expire), 1)
            }

            else -> {
                textView.visibility = View.GONE
                binding.ivBuy4g.visibility = View.GONE
            }
        }
    }

    private fun aiState(textView: TextView, simState: String) {
        stateStr(textView, "")
        textView.visibility = View.VISIBLE
        when (simState) {
            "1" -> {
                stateStr(textView, textView.context.getString(R.string.buy), 2)
            }

            "2", "6" -> {
                stateStr(textView, textView.context.getString(R.string.will_activation), 0)
            }

            "3" -> {
                stateStr(textView, textView.context.getString(R.string.be_expire), 1)
            }

            else -> {
                textView.visibility = View.GONE
            }
        }
    }

    // 购买云存储，流量卡的状态
    private fun stateStr(textView: TextView, str: String = "", type: Int = 0) {
        var color = R.color.color_FD5908
        var bg = R.drawable.shape_ffefe3_6
        when (type) {
            1 -> {
                color = R.color.color_ffffff
                bg = R.drawable.shape_c9d2d8_6
            }

            2 -> {
                color = R.color.color_0072DB
                bg = R.drawable.shape_e2eeff_6
            }
        }
        textView.setTextColor(textView.resources.getColor(color))
        textView.background = textView.resources.getDrawable(bg)
        TtfUtil.textByFontType(textView, str, null)
        textView.hide(type == -1)
    }

    /**
     * Binds one PTZ button: press sends downPtz and shows downBgRes, and release or cancel sends 0
     * and clears the image. Returning true consumes the press so the release is delivered here.
     */
    private fun ImageView.ptzAction(downPtz: Byte, downBgRes: Int) {
        setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    viewMode.ptz(downPtz)
                    setImageResource(downBgRes)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    viewMode.ptz(0)
                    setImageDrawable(null)
                }
            }
            return@setOnTouchListener true
        }
    }

    /**
     * Portrait pad. It uses the same codes as the call pad: 1 for the up button, 2 for down, 3 for
     * left and 6 for right.
     */
    private fun spPtz() {
        binding.ivPtzUp.ptzAction(1, R.mipmap.ic_ptz_up)
        binding.ivPtzDown.ptzAction(2, R.mipmap.ic_ptz_down)
        binding.ivPtzLeft.ptzAction(3, ptzRtlRes(R.mipmap.ic_ptz_left))
        binding.ivPtzRight.ptzAction(6, ptzRtlRes(R.mipmap.ic_ptz_right))
    }

    /**
     * Landscape pad. It sends the same codes as the portrait pad, with its own pressed images.
     */
    private fun hpPtz() {
        binding.ivHpPtzUp.ptzAction(1, R.mipmap.ic_ptz_up_hp)
        binding.ivHpPtzDown.ptzAction(2, R.mipmap.ic_ptz_down_hp)
        binding.ivHpPtzLeft.ptzAction(3, ptzRtlRes(R.mipmap.ic_ptz_left_hp))
        binding.ivHpPtzRight.ptzAction(6, ptzRtlRes(R.mipmap.ic_ptz_right_hp))

    }

    /**
     * Controls are enabled only when open is true and isAddPtz accepts the device type. The
     * default false disables all three pads.
     */
    private fun ptzEnable(open:Boolean = false) {
        val enable = open && DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 0)
        binding.apply {
            spPtz.isEnabled = enable
            ivPtzUp.isEnabled = enable
            ivPtzDown.isEnabled = enable
            ivPtzLeft.isEnabled = enable
            ivPtzRight.isEnabled = enable

            hpPtz.isEnabled = enable
            ivHpPtzUp.isEnabled = enable
            ivHpPtzDown.isEnabled = enable
            ivHpPtzLeft.isEnabled = enable
            ivHpPtzRight.isEnabled = enable

            ivCallPtzUp.isEnabled = enable
            ivCallPtzDown.isEnabled = enable
            ivCallPtzLeft.isEnabled = enable
            ivCallPtzRight.isEnabled = enable
        }
    }

    /**
     * Enabled state always follows the argument. Icons reset to their idle images only when
     * enabling after an offline period. Disabling swaps in the disabled images.
     */
    private fun switchMenuBtnToEnable(enable: Boolean) {
        binding.ivRecord.isEnabled = enable
        binding.ivScreenShot.isEnabled = enable
        binding.ivVoice.isEnabled = enable
        binding.ivMic.isEnabled = enable
        binding.ivHp.isEnabled = enable
        binding.tvVideoQuality.isEnabled = enable
        if (enable) {
            if (!liveOnline) {
                binding.ivRecord.setImageResource(R.mipmap.ic_no_record)
                binding.ivScreenShot.setImageResource(R.mipmap.ic_screen_shot)
                binding.ivVoice.setImageResource(R.mipmap.ic_no_voice)
                binding.ivMic.setImageResource(R.mipmap.ic_no_mic)
            }
        } else {
            binding.ivRecord.setImageResource(R.mipmap.ic_record_disable)
            binding.ivScreenShot.setImageResource(R.mipmap.ic_shot_screen_disable)
            binding.ivVoice.setImageResource(R.mipmap.ic_voice_disable)
            binding.ivMic.setImageResource(R.mipmap.ic_mic_disable)
        }
    }

    /**
     * Tells the dialog whether the device is low-power and whether it has 4G.
     */
    private fun showOfflineTip() {
        parentFragmentManager.showOfflineTipDialog(
            DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType),
            viewMode.deviceInfo.iS4g
        )
    }

    @Subscribe
    fun onCloudPayResult(cloudStorageRefresh: Event.CloudStorageRefresh) {
        LogUtils.e(">>>onCloudPayResult 111 >>" + cloudStorageRefresh.toJson() + ">>")
        viewMode.deviceInfo?.let {
            if (it.did == cloudStorageRefresh.did) {
                //云存储支付结果
                it.cstoSuitState = "1"
                cloudState(binding.tvBuyCloudState, "1")
            }
        }
    }


    override fun isRegisterEvent(): Boolean {
        return true
    }

    private fun addVideoPanelFlingAction() {
        bindFlingAction(binding.ipcVideoPanel)
    }

    /**
     * Fling gestures on the video move the camera only while online and while the portrait pad is
     * enabled, which is the same gate ptzEnable sets for the buttons.
     */
    private fun bindFlingAction(panel: IPCVideoViewPanel) {
        panel.addFlingPtzAction { ptz ->
            if (liveOnline && binding.spPtz.isEnabled) {
                viewMode.ptz(ptz)
            }
        }
    }
}
