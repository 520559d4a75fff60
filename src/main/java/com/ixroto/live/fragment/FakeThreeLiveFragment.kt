/*
 * Drives a live-view screen with three video panels for one camera, laid out in one of four
 * arrangements chosen by nowVideoPanelMode: three panels stacked in portrait (0), two panels
 * stacked in portrait (1), panel one full with two small panels in landscape (2), and panels two
 * and three side by side with panel one small in landscape (3). LiveData observers on the shared
 * LiveViewModel feed connection state, video arrival, light mode, battery, SIM and bitrate into
 * the views. Click and touch handlers start recording, talk, screenshots and PTZ moves. liveOnline
 * and currPtzIpc are shared by settingLiveUI, ptzEnable and the fling handlers, and decide which
 * controls are enabled and which panel receives PTZ commands.
 */
package com.ixroto.live.fragment

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.base.utils.CountTime
import com.ixroto.base.utils.Screen
import com.ixroto.live.viewmode.LiveViewModel
import com.beltevik.philips.iot.live.databinding.LiveOneToThreeLiveFragmentBinding
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.hide
import com.ixroto.base.extra.isLandscape
import com.ixroto.base.extra.isOpenHook
import com.ixroto.base.extra.toYYYYMMDDHHMM
import com.ixroto.base.utils.DeviceUtil
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.res.R
import ppcs.sdk.interfaces.DeviceConnectCallBack
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import com.ixroto.base.extra.createVideoPath
import com.ixroto.base.extra.safeToInt
import com.ixroto.base.utils.TtfUtil
import com.ixroto.live.LiveActivity
import ppcs.sdk.cmd.CMD
import androidx.core.view.isGone
import com.bumptech.glide.Glide
import com.ixroto.base.extra.copyFileToAnyWhere
import com.ixroto.base.extra.createPicPath
import com.ixroto.base.extra.delayAction
import com.ixroto.base.extra.runOnUI
import com.ixroto.base.utils.ImageCropper
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.MotionEvent
import com.sdk.media.IPCVideoViewPanel
import android.content.pm.ActivityInfo
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.sdk.media.MediaInterface
import java.util.Locale
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.extra.saveToCache
import com.ixroto.base.view.popup.PopupMenu
import com.ixroto.live.dialog.AutoAdjustDialog
import android.widget.ImageView
import android.widget.TextView
import com.ixroto.base.extra.addBorderToView
import com.ixroto.base.extra.ptzRtlRes
import com.ixroto.base.extra.showOfflineTipDialog
import com.ixroto.base.utils.WebViewUtil
import com.google.common.eventbus.Subscribe
import com.ixroto.base.extra.addFlingPtzAction
import com.ixroto.base.extra.toJson

/**
 * The class puts raw OnTouchListeners on the video panels and PTZ buttons that consume every event
 * without calling performClick, and this annotation silences the lint warning for those listeners.
 */
@SuppressLint("ClickableViewAccessibility")
class FakeThreeLiveFragment(fragment: Fragment? = null) : BaseFragment<LiveOneToThreeLiveFragmentBinding>() {

    // Shares the view model of the given fragment when one is passed in
    internal val viewMode: LiveViewModel by lazy { ViewModelProvider(fragment ?: this)[LiveViewModel::class.java] }
    /**
     * Lazy so that requireContext runs only after the fragment is attached; it holds 108 dp
     * converted to pixels.
     */
    private val minHeight by lazy { Screen.dip2px(requireContext(), 108f) }
    // set while waiting for device info before starting the auto adjust
    private var nowIsAutoAdjust: Boolean = false
    /**
     * True from startVideoRecord until endVideoRecord. recordEvent reads it to pick start or stop,
     * and dealRecordVideoingAndTalkingExit reads it to decide whether a recording must be closed.
     */
    private var isVideoRecord: Boolean = false
    //是否倒立
    private var isVideoFlip: Boolean = false
    /**
     * Re-entry guard for screenShot: it is set before the three panel captures and cleared on the
     * UI thread after the third copy, so a second tap in between returns at once.
     */
    private var screenShoting: Boolean = false
    /**
     * Makes only the first onResume skip startLive; every later resume in live play mode restarts
     * the stream.
     */
    private var isFirstCome:Boolean = true
    /**
     * Counts bitrate updates from kbsLiveData. Battery and SIM are queried when the count is a
     * multiple of 10, so they are queried on the 1st, 11th, 21st update and so on.
     */
    private var time = 0
    /**
     * Talk state used by talkEvent and dealRecordVideoingAndTalkingExit; startRecord sets it and
     * endRecord clears it.
     */
    private var isTalk = false
    /**
     * Current audio state of panel one; voiceEvent passes its negation to playSound, which stores
     * the new value.
     */
    private var isPlaySound: Boolean = false
    // 当前激活的ptz画面
    private var currPtzIpc = 0
    // 三个窗口的呈现模式
    private var nowVideoPanelMode = 0
    /**
     * Reused by the record timer tick; it is cleared with setLength(0) before each format so the
     * text never accumulates.
     */
    private val recordTimeStringBuffer by lazy { StringBuffer() }
    //权限请求
    private lateinit var permissionLaunch: ActivityResultLauncher<String>
    /**
     * Each launcher is lateinit and is assigned only in onViewBing, so every click path that calls
     * launch must be wired after that point; initLiveUI runs last in onViewBing for this reason.
     */
    private lateinit var picturePermissionLaunch: ActivityResultLauncher<String>
    private lateinit var videoPermissionLaunch: ActivityResultLauncher<String>
    private val countTime by lazy { CountTime() }

    /**
     * Layout mode numbers stored in nowVideoPanelMode and set by countThreeSpView (0),
     * countOriginSpView (1), countThreeHpView (2) and countOriginHpView (3). VIDEO_SMALL has the
     * same value as SP_THREE_VIDEO_MODE and is what the llThree toggle compares against.
     */
    companion object {
        const val SP_THREE_VIDEO_MODE = 0
        const val SP_ORIGIN_VIDEO_MODE = 1
        const val HP_THREE_VIDEO_MODE = 2
        const val HP_ORIGIN_VIDEO_MODE = 3
        private const val VIDEO_SMALL = 0          //1/3模式
    }

    /**
     * Width of the landscape side menu flHpSmall when it is expanded; hpSmallMenuEvent switches
     * between this value and WRAP_CONTENT.
     */
    private val width by lazy { Screen.dip2px(requireActivity(), 144f) }
    /**
     * Size of each small panel in landscape mode 2. Height keeps 16:9 using integer division, for
     * example 372 px wide gives 372 * 9 / 16 = 209 px.
     */
    private val svWidth by lazy { Screen.dip2px(requireActivity(), 124f) }
    private val svHeight by lazy { svWidth * 9 / 16 }
    /**
     * Top offset of the first small panel in mode 2; the second small panel is placed one svHeight
     * plus gaps below it.
     */
    private val svMarginTop by lazy { Screen.dip2px(requireActivity(), 108f) }
    private val svRightMargin by lazy { Screen.dip2px(requireActivity(), 26f) }

    /**
     * Last online state applied by settingLiveUI. It starts true so that the settingLiveUI(false)
     * call in initLiveUI differs from it and actually disables the controls.
     */
    private var liveOnline = true
    /**
     * Inflates the binding from this fragment's layoutInflater; BaseFragment holds the result as
     * binding.
     */
    override fun getViewBind(): LiveOneToThreeLiveFragmentBinding = LiveOneToThreeLiveFragmentBinding.inflate(layoutInflater)

    //大窗口录像
    private var nowRecordVideoFileName = ""
    /**
     * Path of panel one's recording in the per-device video folder produced by createVideoPath
     * with its default arguments; the copy target is made with the third argument false.
     */
    private var nowRecordVideoFilePath = ""
    //小窗口录像
    private var nowRecordVideoFileName1 = ""
    private var nowRecordVideoFilePath1 = ""

    /**
     * Registers all view-model observers against this fragment's lifecycle; each handler only
     * updates views or forwards to another view-model call.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        // The first video frames mean the stream is up: loading and error overlays are hidden and
        // settingLiveUI(true) enables controls. The loading animation and text colour are reset so
        // the overlay looks right the next time it is shown.
        viewMode.videoDataComeLiveData.observe(this) {
            binding.run {
                llLoading.visibility = View.GONE
                latLoading.setAnimation(R.raw.loading)
                tvLoading.setTextColor(requireContext().getColor(R.color.color_ffffff))
                if (flErrorLayout.isVisible) {
                    flErrorLayout.visibility = View.GONE
                }
                settingLiveUI(true)
            }
        }

        viewMode.getVideoFlipLiveData.observe(this) {
            LogUtils.e("videoFlip:$it")
            // Only the value 3 counts as flipped; null or any other value clears the flag.
            isVideoFlip = it != null && it == 3
        }

        viewMode.startSpeakLiveData.observe(this) {
            LogUtils.e("通话:>>>>${it.result}")
            // A non-zero result means talk could not start; endRecord resets the mic icons and the
            // talk flag so the UI does not stay in talking state.
            if (it.result != 0) {
                endRecord()
                showErrorMsg(getString(R.string.speak_be_used))
            }
        }

        // Second step of the auto-adjust chain. The click in View.autoAdjust shows loading, sets
        // nowIsAutoAdjust and requests device info. Here the loading is hidden, and only when the
        // flag was set is it cleared and the PTZ adjust initialised with a progress dialog. Device
        // info that arrives for other reasons only hides loading.
        viewMode.deviceInfoLiveData.observe(this) {
            hindLoading()
            if (nowIsAutoAdjust) {
                nowIsAutoAdjust = false
                viewMode.initAdJustPtz()
                showAutoAdjustLoadingDialog()
            }
        }

        // Third step of the chain: a result of 0 moves to autoAdjust with the cached device info
        // reply. Any other result, or a missing reply, ends the chain silently.
        viewMode.autoJustInitLiveData.observe(this) {
            if (it == 0) {
                val deviceInfo = viewMode.deviceInfoResp
                if (deviceInfo != null) {
                    autoAdjust(deviceInfo)
                }
            }
        }

        // Result 0 means the live stream opened, after which the light mode is queried so the
        // light button can be shown. On failure, only low-power devices get a dialog; its delete
        // action removes the device, runs DeleteDeviceSuccessAction on success and hides the
        // loading in both failure callbacks.
        viewMode.liveStartLiveData.observe(this) {
            if (it.nResult == 0) {
                LogUtils.e("直播的码流开启成功")
                getLightMode()
                LogUtils.e("灯光设置 >>>")
            } else {
                LogUtils.e("直播的码流开启失败:${it.nResult}")
                if (DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType)) {
                    showConfirmDialog(
                        getString(R.string.device_password_error),
                        {
                            showLoading()
                            viewMode.deleteDeviceInfo(
                                { DeleteDeviceSuccessAction(this@FakeThreeLiveFragment)() },
                                { _, _ -> hindLoading() },
                                { hindLoading() }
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

        // Caches the mode in the view model so showLightModePopup can tick the current item. The
        // light button appears only for modes 1..3, so for example 0 hides it. Only the button for
        // the current orientation is updated.
        viewMode.getLightModeLiveData.observe(this) {
            LogUtils.e("灯光设置:$it")
            viewMode.lightModeType = it
            val showLight = it in 1..3
            val activity = requireActivity()
            val landscape = activity.isLandscape()
            binding.run {
                if (landscape) {
                    llHpLightMode.hide(!showLight)
                } else {
                    ivLightMode.hide(!showLight)
                }
            }
        }

        // Connection state changes first push the online flag through settingLiveUI. The
        // offline-time handling after it runs only when isOpenHook() is true. The stored time is
        // keyed by device id.
        viewMode.getDevStateData.observe(this) {
            LogUtils.e("设备-${viewMode.deviceInfo.devName} >>> 状态:${it.value}")
            val success = it.value == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value
            settingLiveUI(success)
            if (!isOpenHook()) return@observe
            val sp = "live_offline_time_${viewMode.deviceInfo.did}"
            when (it.value) {
                // On success the stored offline time is cleared, so the next failure records a
                // fresh time.
                DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value -> {
                    //如果设备上线，清理缓存的离线时间
                    SharedPreferencesUtil.putString(sp, "")
                    if (isOpenHook()) {
                        binding.tvOffline.text = ""
                    }
                    binding.flErrorLayout.visibility = View.GONE
                }

                // Offline and fail share one branch. An already stored time is reused, so repeated
                // failures keep showing the time of the first one rather than the latest, until a
                // success clears it.
                DeviceConnectCallBack.ConnectStatus.CONNECT_OFFLINE.value,
                DeviceConnectCallBack.ConnectStatus.CONNECT_FAIL.value -> {
                    val offlineTime = SharedPreferencesUtil.getString(sp)
                    val time = if (offlineTime.isNullOrEmpty()) {
                        val time = System.currentTimeMillis().toYYYYMMDDHHMM()
                        SharedPreferencesUtil.putString(sp, time)
                        time
                    } else {
                        offlineTime
                    }
                    if (isOpenHook()) {
                        binding.tvOffline.text = String.format(getString(R.string.live_offline_tag), time)
                    }
                    binding.flErrorLayout.visibility = View.VISIBLE
                }

                else -> {
                    // Other states hide the error layout only when no offline time is stored; with
                    // a stored time the layout keeps its current visibility.
                    val offlineTime = SharedPreferencesUtil.getString(sp)
                    if (offlineTime.isNullOrEmpty()) {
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
     * Sets the title, registers the three permission launchers and only then builds the UI,
     * because initLiveUI wires the click handlers that call launch on them.
     */
    override fun onViewBing() {
        binding.run {
            tvDeviceTitle.text = viewMode.deviceInfo.devName
        }
        // Mic permission result: granted continues straight into startRecord; refusal shows a hint
        // and leaves talk off.
        permissionLaunch = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                startRecord()
            } else {
                showErrorMsg(getString(R.string.no_record_permission_hint))
            }
        }
        videoPermissionLaunch =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) {
                    startVideoRecord()
                } else {
                    showErrorMsg(getString(R.string.no_sd_permission_hint))
                }
            }
        picturePermissionLaunch =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) {
                    // After a granted storage permission the capture waits 1500 ms before running,
                    // instead of running at once as the already-granted path does.
                    binding.root.postDelayed({
                        screenShot()
                    }, 1500)
                } else {
                    showErrorMsg(getString(R.string.no_sd_permission_hint))
                }
            }
        initLiveUI()
    }

    //初始化直播的ui
    private fun initLiveUI() {
        // Render targets are attached first so the view model can deliver frames. The rest wires
        // views, then settingLiveUI(false) starts everything disabled until the connection or
        // first frames report online. countThreeSpView sets the starting layout to mode 0.
        initLiveView()
        initKBSView()
        initVideoQualityView()
        initBatteryView()
        initLteView()
        initMenuView()
        initTitleBarView()
        initVideoPanelListener()
        initPtzListener()
        initHpMenuView()
        initPermissionFunctionView()
        initBuyView()
        initHpSmallMenu()
        binding.tvOfflineHelp.setOnClickListener {
            showOfflineTip()
        }
        settingLiveUI(false)
        addVideoPanelFlingAction()
        countThreeSpView()
        initFakeTimeView()
    }

    private fun initPermissionFunctionView() {
        // Playback is wired for the owner's devices and for shared devices whose sharedAuth parses
        // to at least 1; for example a shared device with "0" gets no playback click handler.
        if (!viewMode.deviceInfo.isSharedDev || viewMode.deviceInfo.sharedAuth.safeToInt() >= 1) {
            binding.rbPlayback.setOnClickListener {
                // Assumes the host is LiveActivity and its visible fragment is LiveFragment;
                // either cast throws ClassCastException otherwise.
                val currentVisibleFragment =
                    (requireActivity() as LiveActivity).getCurrentVisibleFragment()
                (currentVisibleFragment as LiveFragment).switchLocalPlayBackFragment()
            }
            dealRecordVideoingAndTalkingExit()
        }

        binding.rbPtz.setOnClickListener {
            // Picks between the large and the small PTZ pad by looking at flDevPtzLayout, so the
            // two pads are shown alternately.
            val newVisibility = binding.flDevPtzLayout.visibility == View.GONE
            binding.rlPtzLayout.hide(newVisibility)
            binding.flSmallPtzLayout.hide(!newVisibility)
        }

        binding.llThree.setOnClickListener {
            // Toggles between the two portrait layouts: mode 0 (three panels) goes to mode 1 (two
            // panels), and any other mode goes back to mode 0.
            if (nowVideoPanelMode == VIDEO_SMALL) {
                countOriginSpView()
            } else {   //如果当前是大窗口模式，则切换为小窗口模式
                countThreeSpView()
            }
        }

    }

    private fun initHpSmallMenu() {
        // Anchors the landscape side menu to the right edge at 92.5 dp from the top and 13 dp from
        // the right, using the expanded width.
        val layoutParams = binding.flHpSmall.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.RIGHT
        layoutParams.width = width
        layoutParams.topMargin = Screen.dip2px(requireActivity(), 92.5f)
        layoutParams.rightMargin = Screen.dip2px(requireActivity(), 13f)
        binding.flHpSmall.layoutParams = layoutParams

        val vHpSmallSl = binding.vHpSmall.layoutParams as LinearLayout.LayoutParams
        vHpSmallSl.width = svWidth
        // The spacer behind the small panels is sized for two small panels plus one 10 dp gap,
        // matching the gap countThreeHpView leaves between them.
        vHpSmallSl.height = svHeight * 2 + Screen.dip2px(requireContext(), 10f)
        vHpSmallSl.topMargin = Screen.dip2px(requireContext(), 10f)
        binding.vHpSmall.layoutParams = vHpSmallSl

        val llHpSmallSl = binding.llHpSmall.layoutParams as LinearLayout.LayoutParams
        llHpSmallSl.topMargin = Screen.dip2px(requireContext(), 10f)
        llHpSmallSl.bottomMargin = Screen.dip2px(requireContext(), 10f)
        llHpSmallSl.leftMargin = Screen.dip2px(requireContext(), 10f)
        llHpSmallSl.rightMargin = Screen.dip2px(requireContext(), 10f)
        binding.llHpSmall.layoutParams = llHpSmallSl

        binding.tvHpSmall.setOnClickListener {
            // Collapses the side menu when panel two is showing and expands it otherwise. hideView
            // false keeps the menu itself visible in both cases.
            hpSmallMenuEvent(binding.videoPanelTwo.visibility == View.VISIBLE, false)
        }

    }

    /**
     * Defaults (false, true) are used by layout switches: panels two and three visible, side menu
     * hidden. With hideVideo true the label reads expand and the menu shrinks to WRAP_CONTENT;
     * otherwise it reads hide and takes the fixed width.
     */
    private fun hpSmallMenuEvent(hideVideo: Boolean = false, hideView: Boolean = true){
        if(hideVideo){
            TtfUtil.textByFontType(binding.tvHpSmall, getString(R.string.expend_screen))
            binding.ivHpSmall.setImageResource(R.mipmap.ic_three_expand)
            val layoutParams = binding.flHpSmall.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.flHpSmall.layoutParams = layoutParams
        }else{
            TtfUtil.textByFontType(binding.tvHpSmall, getString(R.string.hide_screen))
            binding.ivHpSmall.setImageResource(R.mipmap.ic_three_retract)
            val layoutParams = binding.flHpSmall.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = width
            binding.flHpSmall.layoutParams = layoutParams
        }

        binding.videoPanelTwo.hide(hideVideo)
        binding.videoPanelThree.hide(hideVideo)
        binding.vHpSmall.hide(hideVideo)
        binding.flHpSmall.hide(hideView)

        // Each bringToFront moves a view to the top of its parent, so the call order sets the
        // stacking. Panels two and three end up above the side menu, which sits above
        // videoPanelSmall.
        binding.videoPanelSmall.bringToFront()
        binding.flHpSmall.bringToFront()
        binding.videoPanelTwo.bringToFront()
        binding.videoPanelThree.bringToFront()
    }

    /**
     * Sends an adjust target for the model. The first value is 50 in every branch; the second is
     * chosen by the second model byte when the first byte matches. Models with other first bytes,
     * and unlisted second bytes, get (50, 0).
     */
    private fun autoAdjust(deviceInfo: CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP) {
        if (deviceInfo.model[0].toInt() == 0x50) {//"P" 开头的机型
            when (deviceInfo.model[1].toInt()) {
                0x30, 0x31 ->
                    viewMode.setAdJustPosition(50, 0);

                0x32 ->
                    viewMode.setAdJustPosition(50, 100);

                0x33 ->
                    viewMode.setAdJustPosition(50, 35);

                0x34 ->
                    viewMode.setAdJustPosition(50, 50);
                else ->
                    viewMode.setAdJustPosition(50, 0);
            }
        } else {
            viewMode.setAdJustPosition(50, 0);
        }
    }

    //启动视频录像
    private fun checkVideoPermission() {
        // On Android 13 (TIRAMISU) and later, video access is checked with READ_MEDIA_VIDEO;
        // earlier versions use READ_EXTERNAL_STORAGE. When the permission is already held,
        // recording starts at once; otherwise the launcher callback starts it after a grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.READ_MEDIA_VIDEO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                videoPermissionLaunch.launch(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                startVideoRecord()
            }
        } else {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                videoPermissionLaunch.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                startVideoRecord()
            }
        }
    }

    private fun startVideoRecord() {
        // Switches every record button to the active icon, shows the timer and hides the quality
        // selectors, which endVideoRecord shows again.
        binding.ivRecord.setImageResource(R.mipmap.ic_record)
        binding.tvRecord.setImageResource(R.mipmap.ic_hp_record)
        binding.ivRecord2.setImageResource(R.mipmap.ic_record)

        binding.tvRecordVideo.visibility = View.VISIBLE
        binding.tvVideoQuality.visibility = View.GONE
        binding.tvVideoQuality2.visibility = View.GONE
        binding.llHpQualityLight.visibility = View.GONE

        // File names come from the current time in milliseconds. Panel two uses the same clock
        // plus 1, so the two names differ even when both are made in the same millisecond.
        val videoFileName1 = "${System.currentTimeMillis()}.mp4"
        val videoFilePath1 =
            createVideoPath(videoFileName1, viewMode.deviceInfo.did)
        nowRecordVideoFileName = videoFileName1
        nowRecordVideoFilePath = videoFilePath1

        binding.videoPanelOne.startRecord(videoFilePath1)

        // Only fake-three devices record panel two. Otherwise the second name and path are emptied
        // so endVideoRecord skips the second copy.
        if (DeviceUtil.isFakeThree(viewMode.deviceInfo.devType)) {
            val videoFileName2 = "${System.currentTimeMillis() + 1}.mp4"
            val videoFilePath2 =
                createVideoPath(videoFileName2, viewMode.deviceInfo.did)
            nowRecordVideoFileName1 = videoFileName2
            nowRecordVideoFilePath1 = videoFilePath2
            binding.videoPanelTwo.startRecord(videoFilePath2)
        } else {
            nowRecordVideoFileName1 = ""
            nowRecordVideoFilePath1 = ""
        }

        // Each tick formats panel one's recordTime as minutes:seconds with zero padding. For
        // example 125 gives 125 / 60 = 2 and 125 % 60 = 5, shown as "02:05". Minutes are not
        // capped, so 6000 gives "100:00".
        countTime.call { aLong, _ ->
            val recordTime: Long = binding.videoPanelOne.recordTime
            recordTimeStringBuffer.setLength(0)
            val num1 = recordTime % 60
            val num2 = recordTime / 60
            if (num2 < 10) {
                recordTimeStringBuffer.append("0$num2")
            } else {
                recordTimeStringBuffer.append(num2)
            }
            recordTimeStringBuffer.append(":")
            if (num1 < 10) {
                recordTimeStringBuffer.append("0$num1")
            } else {
                recordTimeStringBuffer.append(num1)
            }
            binding.tvRecordVideo.text = recordTimeStringBuffer
        }

        // The flag is set only after the recorders and timer have started, so recordEvent treats
        // the next tap as stop.
        countTime.start()
        isVideoRecord = true
    }

    /**
     * showTip is false when recording is ended by stopLive or by going offline, so those paths
     * show no success toast. The views are reset to idle before the recorders are stopped.
     */
    private fun endVideoRecord(showTip: Boolean = true) {
        binding.tvRecordVideo.visibility = View.GONE
        binding.tvVideoQuality.visibility = View.VISIBLE
        binding.tvVideoQuality2.visibility = View.VISIBLE
        binding.llHpQualityLight.visibility = View.VISIBLE
        binding.tvRecordVideo.text = "00:00"
        recordTimeStringBuffer.setLength(0)
        binding.ivRecord.setImageResource(R.mipmap.ic_no_record)
        binding.tvRecord.setImageResource(R.mipmap.ic_hp_no_record)
        binding.ivRecord2.setImageResource(R.mipmap.ic_no_record)
        // Both recorders are told to stop even when no recording is running, because stopLive and
        // settingLiveUI(false) call this regardless of isVideoRecord.
        binding.videoPanelOne.stopRecord()
        if (DeviceUtil.isFakeThree(viewMode.deviceInfo.devType)) {
            binding.videoPanelTwo.stopRecord()
        }
        countTime.cancel()
        // Copy each finished recording into the album once the recorder has released it
        binding.root.delayAction(100) {
            // An empty name means nothing was recorded, or the copy already ran. The name is
            // cleared after copying so a second call cannot copy the same file again.
            if (nowRecordVideoFileName.isNotEmpty()) {
                nowRecordVideoFilePath.copyFileToAnyWhere(
                    createVideoPath(
                        nowRecordVideoFileName,
                        viewMode.deviceInfo.did,
                        false
                    )
                )
                nowRecordVideoFileName = ""
            }
        }
        binding.root.delayAction(100) {
            if (nowRecordVideoFileName1.isNotEmpty()) {
                nowRecordVideoFilePath1.copyFileToAnyWhere(
                    createVideoPath(
                        nowRecordVideoFileName1,
                        viewMode.deviceInfo.did,
                        false
                    )
                )
                nowRecordVideoFileName1 = ""
            }
        }
        if (showTip) {
            showSuccessMsg(getString(R.string.video_record_success))
        }
        isVideoRecord = false
    }

    /**
     * Talk needs RECORD_AUDIO. When it is already granted, talk starts directly; otherwise it
     * starts in the permission callback after a grant.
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
    private fun startRecord() {
        // This sets the flag; endRecord always sets it back to false.
        isTalk = true
        viewMode.startTalk()
        binding.ivMic.setImageResource(R.mipmap.ic_mic)
        binding.ivMic2.setImageResource(R.mipmap.ic_mic)
        binding.tvTalk.setImageResource(R.mipmap.ic_hp_talk)
        binding.llTalking.visibility = View.VISIBLE
        binding.llHpTalking.visibility = View.VISIBLE
    }

    /**
     * Stops talk in the view model and resets both portrait mics, the landscape talk button and
     * both talking indicators, then clears the talk flag.
     */
    private fun endRecord() {
        viewMode.stopTalk()
        binding.ivMic.setImageResource(R.mipmap.ic_no_mic)
        binding.ivMic2.setImageResource(R.mipmap.ic_no_mic)
        binding.tvTalk.setImageResource(R.mipmap.ic_no_talk)
        binding.llTalking.visibility = View.GONE
        binding.llHpTalking.visibility = View.GONE
        isTalk = false
    }

    private fun checkPicturePermission() {
        // Screenshots need READ_MEDIA_IMAGES on Android 13 and later and WRITE_EXTERNAL_STORAGE
        // before it. Only the already-granted path captures at once.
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
     * Captures the three panels in turn. For each one, createPicPath gives a cache path and a
     * non-cache path (isCache = false) from the same name; the panel is cropped into the cache
     * file and copied to the other path. The second and third names add 1 ms to the current time.
     * The flag reset and toast are posted with runOnUI after the third copy.
     */
    private fun screenShot() {
        if (screenShoting) return
        screenShoting = true
        "${System.currentTimeMillis()}.jpeg".let { fileName ->
            val file = createPicPath(fileName, viewMode.deviceInfo.did)
            val copyFile =
                createPicPath(fileName, viewMode.deviceInfo.did, isCache = false)
            ImageCropper.cropFrameLayout(file, binding.videoPanelOne)
            file.copyFileToAnyWhere(copyFile)

            "${System.currentTimeMillis() + 1}.jpeg".let { fileName ->
                val file = createPicPath(fileName, viewMode.deviceInfo.did)
                val copyFile =
                    createPicPath(fileName, viewMode.deviceInfo.did, isCache = false)
                ImageCropper.cropFrameLayout(file, binding.videoPanelTwo)
                file.copyFileToAnyWhere(copyFile)

                "${System.currentTimeMillis() + 1}.jpeg".let { fileName ->
                    val file = createPicPath(fileName, viewMode.deviceInfo.did)
                    val copyFile =
                        createPicPath(fileName, viewMode.deviceInfo.did, isCache = false)
                    ImageCropper.cropFrameLayout(file, binding.videoPanelThree)
                    file.copyFileToAnyWhere(copyFile)

                    runOnUI {
                        screenShoting = false
                        showSuccessMsg(getString(R.string.shot_success))
                    }
                }

            }

        }
    }

    private fun initHpMenuView() {
        // The landscape buttons reuse the portrait handlers, so both orientations share the
        // recording, talk and sound state flags.
        binding.tvShot.setOnClickListener {
            checkPicturePermission()
        }
        binding.ivLightMode.setOnClickListener { showLightModePopup() }
        binding.ivHpLightMode.setOnClickListener { showLightModePopup() }
        binding.tvVoice.voiceEvent()
        binding.tvRecord.recordEvent()
        binding.tvTalk.talkEvent()
        // Sets the landscape auto-adjust button's visibility from the device type and starts the
        // same device-info request as the portrait buttons.
        binding.tvBullseye.autoAdjust()
        binding.ivHpTalking.run {
            Glide.with(context).asGif()
                .load(R.drawable.ic_talk).into(this)
        }
    }

    /**
     * hpPtz stands for all three landscape overlays: when it is gone all three are shown,
     * otherwise all three are hidden.
     */
    private fun singleClickChangeHpMenuStatue() {
        if (binding.hpPtz.isGone) {
            binding.hpPtz.visibility = View.VISIBLE
            binding.llHpTitleLayout.visibility = View.VISIBLE
            binding.llHpBottomLayout.visibility = View.VISIBLE
        } else {
            binding.hpPtz.visibility = View.GONE
            binding.llHpTitleLayout.visibility = View.GONE
            binding.llHpBottomLayout.visibility = View.GONE
        }
    }

    /**
     * The three panels share the same single-click logic and differ only in which mode triggers a
     * swap and in the panel index passed to settingLiveUI. Double clicks do nothing.
     */
    private fun initVideoPanelListener() {  //视频区域监听器初始化
        binding.videoPanelOne.setOnClickListener(object : IPCVideoViewPanel.OnClickListener {
            override fun onSingleClick() { //单击屏幕
                // Clicks while offline are ignored entirely, so neither the menu toggle nor the
                // PTZ panel selection changes.
                if (!liveOnline) return
                if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {  //横屏
                    // In mode 3, panel one is the small bottom-right window; tapping it switches
                    // to mode 2, where it fills the screen.
                    if (nowVideoPanelMode == 3) {
                        countThreeHpView()
                    }
                    singleClickChangeHpMenuStatue()
                } else {
                    if (nowVideoPanelMode == 0) {
                        // The tag is set by countThreeSpView when the portrait menu would overlap
                        // the panels; only then does a tap toggle the two overlaid menus in mode
                        // 0.
                        if (binding.llMenuLayout2.tag != null) {
                            binding.llMenuLayout2.visibility =
                                if (binding.llMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE  //菜单显示隐藏
                            binding.llSpMenuLayout2.visibility =
                                if (binding.llSpMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE  //菜单显示隐藏
                        }
                    }
                    // tvKbs stands for the group: when it is gone the bitrate, light button and
                    // panel-mode toggle are shown, and in mode 1 the side menu too. Otherwise they
                    // are all hidden.
                    if (binding.tvKbs.visibility == View.GONE) {
                        binding.tvKbs.visibility = View.VISIBLE
                        binding.ivLightMode.visibility = View.VISIBLE  //灯光模式菜单
                        binding.llThree.visibility = View.VISIBLE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.VISIBLE
                        }
                    } else {
                        binding.tvKbs.visibility = View.GONE
                        binding.ivLightMode.visibility = View.GONE  //灯光模式菜单
                        binding.llThree.visibility = View.GONE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.GONE
                        }
                    }
                }
                // liveOnline is passed unchanged, so this call only takes effect when the tapped
                // panel differs from currPtzIpc. It then moves PTZ control and the blue border to
                // panel 0.
                settingLiveUI(liveOnline, 0)
            }

            override fun onDoubleClick() { //双击屏幕

            }
        })
        binding.videoPanelTwo.setOnClickListener(object : IPCVideoViewPanel.OnClickListener {
            override fun onSingleClick() { //单击屏幕
                if (!liveOnline) return
                if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {  //横屏
                    // In mode 2, panels two and three are the small windows; tapping either one
                    // switches to mode 3, where they fill the screen side by side.
                    if (nowVideoPanelMode == 2) {
                        countOriginHpView()
                    }
                    singleClickChangeHpMenuStatue()
                } else {
                    if (nowVideoPanelMode == 0) {
                        if (binding.llMenuLayout2.tag != null) {
                            binding.llMenuLayout2.visibility =
                                if (binding.llMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE  //菜单显示隐藏
                            binding.llSpMenuLayout2.visibility =
                                if (binding.llSpMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE  //菜单显示隐藏
                        }
                    }
                    if (binding.tvKbs.visibility == View.GONE) {
                        binding.tvKbs.visibility = View.VISIBLE
                        binding.ivLightMode.visibility = View.VISIBLE  //灯光模式菜单
                        binding.llThree.visibility = View.VISIBLE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.VISIBLE
                        }
                    } else {
                        binding.tvKbs.visibility = View.GONE
                        binding.ivLightMode.visibility = View.GONE  //灯光模式菜单
                        binding.llThree.visibility = View.GONE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.GONE
                        }
                    }
                }
                // Selects panel 1 for PTZ and its border when it is not already the current panel.
                settingLiveUI(liveOnline, 1)
            }

            override fun onDoubleClick() { //双击屏幕

            }
        })
        binding.videoPanelThree.setOnClickListener(object : IPCVideoViewPanel.OnClickListener {
            override fun onSingleClick() { //单击屏幕
                if (!liveOnline) return
                if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {  //横屏
                    if (nowVideoPanelMode == 2) {
                        countOriginHpView()
                    }
                    singleClickChangeHpMenuStatue()
                } else {
                    if (nowVideoPanelMode == 0) {
                        if (binding.llMenuLayout2.tag != null) {
                            binding.llMenuLayout2.visibility =
                                if (binding.llMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE  //菜单显示隐藏
                            binding.llSpMenuLayout2.visibility =
                                if (binding.llSpMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE  //菜单显示隐藏
                        }
                    }
                    if (binding.tvKbs.visibility == View.GONE) {
                        binding.tvKbs.visibility = View.VISIBLE
                        binding.ivLightMode.visibility = View.VISIBLE  //灯光模式菜单
                        binding.llThree.visibility = View.VISIBLE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.VISIBLE
                        }
                    } else {
                        binding.tvKbs.visibility = View.GONE
                        binding.ivLightMode.visibility = View.GONE  //灯光模式菜单
                        binding.llThree.visibility = View.GONE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.GONE
                        }
                    }
                }
                // Selects panel 2 for PTZ and its border when it is not already the current panel.
                settingLiveUI(liveOnline, 2)
            }

            override fun onDoubleClick() { //双击屏幕

            }
        })

        // Finger offset inside panel one, recorded on ACTION_DOWN and captured by the touch lambda
        // so later moves keep the same point under the finger.
        var x = 0f
        var y = 0f
        binding.videoPanelOne.setOnTouchListener { v, event ->
            if (nowVideoPanelMode == 3) {
                val rawX = event.rawX.toInt()
                val rawY = event.rawY.toInt() //获取绝对点坐标
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        x = event.x
                        y = event.y
                    } //view内部触摸点
                    MotionEvent.ACTION_MOVE -> {
                        val screenW =
                            Screen.getWindowSize(requireContext()).width //获取屏幕宽，高
                        val screenH = Screen.getWindowSize(requireContext()).height
                        val viewWidth = Screen.dip2px(requireContext(), 160f) //获取view宽高
                        val viewHeight = viewWidth * 9 / 16f
                        // The left edge subtracts the navigation bar and status bar sizes from the
                        // raw X, so the margin is measured inside the content area in landscape.
                        val left =
                            (rawX - x) - Screen.getNavigationBarHeightIfRoom(requireContext()) - Screen.getStatusBarHeight(
                                requireContext()
                            ) //抵消虚拟按键的宽度,状态栏的高度
                        val top = rawY - y
                        val layoutParams = binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams
                        // A margin is updated only while the new value keeps a 160 dp wide, 16:9
                        // window on screen; a move past an edge leaves that margin where it was.
                        if (left >= 0 && left < screenW - viewWidth) layoutParams.leftMargin =
                            left.toInt() //设置view的绝对坐标
                        if (top in 0f..<(screenH - viewHeight)) layoutParams.topMargin = top.toInt()
                        // NO_GRAVITY makes the margins count from the top-left, and clearing the
                        // right and bottom margins removes the bottom-right anchoring set by
                        // countOriginHpView.
                        layoutParams.gravity =
                            Gravity.NO_GRAVITY //修改中心模式为初始坐标
                        layoutParams.bottomMargin = 0
                        layoutParams.rightMargin = 0 //清除其它方向的约束值
                        binding.videoPanelOne.layoutParams = layoutParams

                    }
                }
            }
            // Fling detection runs only for panels whose index supports PTZ. The gesture and scale
            // detectors run on every event, and returning true consumes the event.
            if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 0)) {
                binding.videoPanelOne.addFlingGestureDetector(event)
            }
            binding.videoPanelOne.gestureDetector.onTouchEvent(event)
            binding.videoPanelOne.scaleGestureDetector.onTouchEvent(event)
            true
        }
        // Panel two has no drag handling; it feeds fling, gesture and scale detectors only.
        binding.videoPanelTwo.setOnTouchListener { v, event ->
            if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 1)) {
                binding.videoPanelTwo.addFlingGestureDetector(event)
            }
            binding.videoPanelTwo.gestureDetector.onTouchEvent(event)
            binding.videoPanelTwo.scaleGestureDetector.onTouchEvent(event)
            true
        }
        // Panel three has no drag handling; it feeds fling, gesture and scale detectors only.
        binding.videoPanelThree.setOnTouchListener { v, event ->
            if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 2)) {
                binding.videoPanelThree.addFlingGestureDetector(event)
            }
            binding.videoPanelThree.gestureDetector.onTouchEvent(event)
            binding.videoPanelThree.scaleGestureDetector.onTouchEvent(event)
            true
        }

    }

    // Setup code for the title bar, menu, PTZ controls, LTE signal, battery and video quality
    // views.
    /**
     * 初始化title条
     */
    private fun initTitleBarView() {

        // In landscape, back first forces portrait, which triggers a layout switch in
        // onConfigurationChanged. Only in portrait does it close the activity.
        binding.ivBack.setOnClickListener {
            if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                requireActivity().finish()
            }
        }
    }

    /**
     * 初始化界面菜单
     */
    private fun initMenuView() {
        // 声音选择
        binding.ivVoice.voiceEvent()
        // Portrait has two copies of each button, in llMenuLayout and llMenuLayout2, and each pair
        // is wired to the same handler so either layout works.
        binding.ivVoice2.voiceEvent()
        // 录制
        binding.ivRecord.recordEvent()
        binding.ivRecord2.recordEvent()
        // 截图
        binding.ivScreenShot.setOnClickListener { checkPicturePermission() }
        binding.ivScreenShot2.setOnClickListener { checkPicturePermission() }
        // 对讲
        binding.ivMic.talkEvent()
        binding.ivMic2.talkEvent()
        // 自动调整镜头
        binding.ivBullseye.autoAdjust()
        binding.ivBullseye2.autoAdjust()
        // 通话
        Glide
            .with(binding.ivTalking.context)
            .asGif()
            .load(R.drawable.ic_talk)
            .into(binding.ivTalking)
    }

    private fun initPtzListener() {
        // The three PTZ pads are wired first, then ptzEnable(false) disables them until
        // settingLiveUI reports online. ptzEnable also computes the PTZ channel and draws the
        // border on the current panel.
        hpPtz()
        spPtz()
        smallPtz()
        ptzEnable(false)
        // close
        binding.ivPtzClose.setOnClickListener {
            binding.rlPtzLayout.visibility = View.GONE
        }
        binding.ivSmallPtzClose.setOnClickListener {
            binding.flSmallPtzLayout.visibility = View.GONE
        }
    }

    /**
     * 初始化4g信号信息
     */
    private fun initLteView() {
        // Only LTE devices observe SIM state; other devices hide the LTE label and never query the
        // SIM.
        if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) {
            viewMode.simStateLiveData.observe(this) {
                // 小于0表示sim卡无法使用
                if (it.result < 0) {
                    // 关闭数据
                    viewMode.release()
                    viewMode.disConnect()
                    // 弹窗提示
                    showConfirmDialog(
                        getString(R.string.sim_not_mate_device),
                        {
                            requireActivity().finish()
                        })
                    return@observe
                }
                // Signal level is bucketed into four icons by quarters, for example 60 gives the
                // third icon. 0, negative values and values above 100 all get the empty icon.
                val drawable = when (it.signalLevel) {
                    in 1..25 -> requireContext().getDrawable(R.mipmap.ic_single_1_fff)
                    in 26..50 -> requireContext().getDrawable(R.mipmap.ic_single_2_fff)
                    in 51..75 -> requireContext().getDrawable(R.mipmap.ic_single_3_fff)
                    in 76..100 -> requireContext().getDrawable(R.mipmap.ic_single_4_fff)
                    else -> requireContext().getDrawable(R.mipmap.ic_single_0_fff)
                }
                // 运营商代码
                when (it.simOperator) {
                    // Only these three operator codes change the label; any other code leaves the
                    // previous text.
                    46000 -> {
                        binding.tvLte.setText(R.string.cmcc)
                        binding.tvHpLte.setText(R.string.cmcc)
                    }
                    46011 -> {
                        binding.tvLte.setText(R.string.telecom)
                        binding.tvHpLte.setText(R.string.telecom)
                    }
                    46001 -> {
                        binding.tvLte.setText(R.string.unicom)
                        binding.tvHpLte.setText(R.string.unicom)
                    }
                }
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // to its minimum size first; a null drawable clears the left icon.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.tvLte.setCompoundDrawables(drawable, null, null, null)
                binding.tvHpLte.setCompoundDrawables(drawable, null, null, null)
                // The operator and signal level are stored per device id after every update.
                DeviceInfoSp.setLteType(viewMode.deviceInfo.did, it.simOperator)
                DeviceInfoSp.setLteSingle(viewMode.deviceInfo.did, it.signalLevel.toInt())
            }
        } else {
            binding.tvLte.visibility = View.GONE
        }
    }

    /**
     * 初始化电池显示
     */
    private fun initBatteryView() {
        // Only battery devices observe battery info; others hide the portrait battery icon.
        if (DeviceUtil.isWithBattery(viewMode.deviceInfo.devType)) {
            viewMode.batteryInfoLiveData.observe(this) {
                // Level picks one of four icons, and usbCharging equal to 1 picks the charging
                // variant. For example level 60 not charging shows the third icon. The else branch
                // covers levels above 75 as well as negative levels and levels above 100.
                when (it.level) {
                    in 0..25 -> {
                        if (it.usbCharging == 1) {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_1_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_1_usb)
                        } else {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_1)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_1)
                        }
                    }
                    in 26..50 -> {
                        if (it.usbCharging == 1) {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_2_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_2_usb)
                        } else {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_2)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_2)
                        }
                    }
                    in 51..75 -> {
                        if (it.usbCharging == 1) {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_3_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_3_usb)
                        } else {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_3)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_3)
                        }
                    }
                    else -> {
                        if (it.usbCharging == 1) {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_4_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_4_usb)
                        } else {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_4)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_4)
                        }
                    }
                }
                // The raw level is stored per device id whatever icon was chosen.
                DeviceInfoSp.setBatteryVolume(viewMode.deviceInfo.did, it.level)
            }
        } else {
            binding.ivBattery.visibility = View.GONE
        }
    }

    private fun initVideoQualityView() {
        // One listener serves all three quality buttons, and the tapped view becomes the popup
        // anchor.
        val onClickListener = View.OnClickListener { showAnchor ->
            showVideoQualityPopup(showAnchor)
        }
        binding.tvVideoQuality.setOnClickListener(onClickListener)
        binding.tvVideoQuality2.setOnClickListener(onClickListener)
        binding.tvHpVideoQuality.setOnClickListener(onClickListener)
    }

    private fun initKBSView() {
        // The label reads SD when the stored HD type for this device equals STREAM_MIDDLE, which
        // is also the default when nothing is stored, and HD for any other stored value.
        binding.tvVideoQuality.text =
            if (DeviceInfoSp.getLiveHdType(
                    viewMode.deviceInfo.did, CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
                ) == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
            ) getText(R.string.sd) else getText(
                R.string.hd
            )
        binding.tvVideoQuality2.text =
            if (DeviceInfoSp.getLiveHdType(
                    viewMode.deviceInfo.did, CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
                ) == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
            ) getText(R.string.sd) else getText(
                R.string.hd
            )
        binding.tvHpVideoQuality.text =
            if (DeviceInfoSp.getLiveHdType(
                    viewMode.deviceInfo.did, CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
                ) == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
            ) getText(R.string.sd) else getText(
                R.string.hd
            )
        // Both portrait landscape buttons only request landscape; the new layout is applied in
        // onConfigurationChanged.
        binding.ivHp.setOnClickListener {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        binding.ivHp2.setOnClickListener {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        //流量速度
        viewMode.kbsLiveData.observe(this) { kbs ->
            binding.tvKbs.text = String.format(Locale.ENGLISH, "%.2fKB/s", kbs)
            binding.tvHpKbs.text = String.format(Locale.ENGLISH, "%.2fKB/s", kbs)
            // time starts at 0, so battery and SIM are requested on the first bitrate update and
            // then on every tenth one.
            if ((time % 10) == 0) {
                if (DeviceUtil.isWithBattery(viewMode.deviceInfo.devType)) {
                    viewMode.getBattery()
                }
                if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) {
                    viewMode.getSim()
                }
            }
            time += 1
        }
        //重连
        viewMode.reConnectLiveData.observe(this) { bol ->
            if (bol) {
                binding.llLoading.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 设置视频播放
     */
    private fun initLiveView() {
        // Fake-three devices set render modes only on panels two and three and attach render
        // targets in one, two, three order. Other devices also set panel one's mode and attach two
        // and three before one. Each videoRender is cast to MediaInterface, which throws if a
        // panel uses another renderer.
        if (DeviceUtil.isFakeThree(viewMode.deviceInfo.devType)) {
            binding.videoPanelTwo.setRenderMode(
                DeviceUtil.renderMode(
                    viewMode.deviceInfo.devType, 1
                )
            )
            binding.videoPanelThree.setRenderMode(
                DeviceUtil.renderMode(
                    viewMode.deviceInfo.devType, 2
                )
            )
            viewMode.setLiveMediaInterface(binding.videoPanelOne.videoRender as MediaInterface)
            viewMode.setLiveMediaInterfaceTwo(binding.videoPanelTwo.videoRender as MediaInterface)
            viewMode.setLiveMediaInterfaceThree(binding.videoPanelThree.videoRender as MediaInterface)
        } else {
            binding.videoPanelOne.setRenderMode(
                DeviceUtil.renderMode(
                    viewMode.deviceInfo.devType, 0
                )
            )
            binding.videoPanelTwo.setRenderMode(
                DeviceUtil.renderMode(
                    viewMode.deviceInfo.devType, 1
                )
            )
            binding.videoPanelThree.setRenderMode(
                DeviceUtil.renderMode(
                    viewMode.deviceInfo.devType, 2
                )
            )
            viewMode.setLiveMediaInterfaceTwo(binding.videoPanelTwo.videoRender as MediaInterface)
            viewMode.setLiveMediaInterfaceThree(binding.videoPanelThree.videoRender as MediaInterface)
            viewMode.setLiveMediaInterface(binding.videoPanelOne.videoRender as MediaInterface)
        }
    }

    /**
     * 三分屏初始化
     */
    private fun countThreeSpView() {
        // Mode 0: three full-width panels stacked in portrait, with panel offsets computed from
        // the window width.
        binding.llPlaybackMenuLayout.visibility = View.VISIBLE
        binding.tvKbs.visibility = View.VISIBLE
        binding.ivLightMode.visibility = View.VISIBLE
        binding.flDevPtzLayout.visibility = View.GONE
        binding.flSmallPtzLayout.visibility = View.GONE
        binding.llHpTitleLayout.visibility = View.GONE
        binding.hpPtz.visibility = View.GONE
        binding.llHpBottomLayout.visibility = View.GONE
        binding.flHpTalking.visibility = View.GONE
        binding.videoPanelOne.setEnableScale(true)
        binding.videoPanelTwo.setEnableScale(true)
        binding.videoPanelThree.setEnableScale(true)
        nowVideoPanelMode = 0
        threeViewSetting()
        if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) {
            binding.tvLte.visibility = View.VISIBLE
            binding.tvHpLte.visibility = View.GONE
        }
        if (DeviceUtil.isWithBattery(viewMode.deviceInfo.devType)) {
            binding.ivBattery.visibility = View.VISIBLE
            binding.ivHpBattery.visibility = View.GONE
        }
        binding.videoPanelOne.visibility = View.VISIBLE
        binding.videoPanelTwo.visibility = View.VISIBLE
        binding.videoPanelThree.visibility = View.VISIBLE
        binding.frVideoContainerLayout.layoutParams =
            (binding.frVideoContainerLayout.layoutParams as LinearLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = LinearLayout.LayoutParams.WRAP_CONTENT
            }
        //隐藏群组竖屏操作 改成三分屏的竖屏操作布局
        hpSmallMenuEvent()
        //设置宽高
        val windowHeight =
            Screen.getShowWindowSize(requireContext()).y - Screen.dip2px(requireContext(), 50f)
        // Despite its name, this is one panel's 16:9 height. For example 1080 px wide gives 1080 *
        // 9 / 16 = 607, so the panels start at 0, 607 and 1214.
        val windowWidth = Screen.getWindowSize(requireContext()).width * 9 / 16//锁定横纵比
        binding.videoPanelOne.layoutParams =
            (binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                gravity = Gravity.NO_GRAVITY
                topMargin = 0
                leftMargin = 0
                rightMargin = 0
                bottomMargin = 0
            }
        binding.videoPanelTwo.layoutParams =
            (binding.videoPanelTwo.layoutParams as FrameLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                topMargin = windowWidth
                leftMargin = 0
                rightMargin = 0
                bottomMargin = 0
                gravity = Gravity.NO_GRAVITY
            }
        binding.videoPanelThree.layoutParams =
            (binding.videoPanelThree.layoutParams as FrameLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                topMargin = windowWidth * 2
                leftMargin = 0
                rightMargin = 0
                bottomMargin = 0
                gravity = Gravity.NO_GRAVITY
            }
        binding.videoPanelOne.setPaddingRelative(0, 0, 0, 0)
        binding.videoPanelTwo.setPaddingRelative(0, 0, 0, 0)
        binding.videoPanelThree.setPaddingRelative(0, 0, 0, 0)
        binding.videoPanelOne.setBackgroundColor(requireContext().getColor(R.color.color_00000000))
        binding.videoPanelTwo.setBackgroundColor(requireContext().getColor(R.color.color_00000000))
        binding.videoPanelThree.setBackgroundColor(requireContext().getColor(R.color.color_00000000))
        binding.llMenuLayout.visibility = View.GONE
        binding.flDevPtzLayout.visibility = View.GONE
        binding.llMenuLayout2.visibility = View.VISIBLE
        binding.llSpMenuLayout2.visibility = View.VISIBLE
        binding.llSpMenuLayout.visibility = View.GONE
        val spLayoutParams = binding.llSpMenuLayout2.layoutParams as FrameLayout.LayoutParams
        val recordLP = binding.tvRecordVideo.layoutParams as FrameLayout.LayoutParams
        // Space left below the three panels. For example, a 2200 px shown window minus 50 dp
        // leaves 2050; 2050 - 3 * 607 = 229, which at 3x density is not more than 108 dp (324 px).
        // The menu then overlays the panels, the tag is set, and the timer sits 48 dp from the
        // bottom.
        val bottomMargin = windowHeight - (windowWidth * 3)
        if (bottomMargin > Screen.dip2px(requireContext(), 108f)) {
            // With enough room the side menu and the timer are lifted by the leftover space so
            // they sit just below the third panel.
            spLayoutParams.bottomMargin = bottomMargin
            binding.llSpMenuLayout2.layoutParams = spLayoutParams
            recordLP.bottomMargin = bottomMargin
            binding.tvRecordVideo.layoutParams = recordLP
        } else {
            binding.llMenuLayout2.tag = true
            recordLP.bottomMargin = Screen.dip2px(requireContext(), 48f)
            binding.tvRecordVideo.layoutParams = recordLP
        }
        // Overlays are raised in this order so the loading view ends on top of the menu, bitrate
        // and timer.
        binding.llSpMenuLayout.bringToFront()
        binding.tvKbs.bringToFront()
        binding.tvRecordVideo.bringToFront()
        binding.llLoading.bringToFront()
        settingLiveUI(liveOnline)
    }

    // Panels one and two stacked vertically at 16:9 of the window width; panel three is hidden.
    private fun countOriginSpView(){
        // Mode 1 uses the full portrait menu and the large PTZ pad instead of the overlay menus of
        // mode 0.
        binding.llSpMenuLayout2.visibility = View.GONE
        binding.llMenuLayout2.visibility = View.GONE
        binding.llMenuLayout.visibility = View.VISIBLE
        binding.llPlaybackMenuLayout.visibility = View.VISIBLE

        binding.flDevPtzLayout.visibility = View.VISIBLE
        binding.llSpMenuLayout.visibility = View.VISIBLE
        binding.tvKbs.visibility = View.VISIBLE
        binding.ivLightMode.visibility = View.VISIBLE

        binding.flSmallPtzLayout.visibility = View.GONE
        binding.llHpTitleLayout.visibility = View.GONE
        binding.hpPtz.visibility = View.GONE
        binding.llHpBottomLayout.visibility = View.GONE
        binding.flHpTalking.visibility = View.GONE

        binding.videoPanelOne.setEnableScale(true)
        binding.videoPanelTwo.setEnableScale(true)
        binding.videoPanelThree.setEnableScale(true)
        nowVideoPanelMode = 1
        threeViewSetting()
        if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) {
            binding.tvLte.visibility = View.VISIBLE
            binding.tvHpLte.visibility = View.GONE
        }
        if (DeviceUtil.isWithBattery(viewMode.deviceInfo.devType)) {
            binding.ivBattery.visibility = View.VISIBLE
            binding.ivHpBattery.visibility = View.GONE
        }

        binding.videoPanelOne.visibility = View.VISIBLE
        binding.videoPanelTwo.visibility = View.VISIBLE
        binding.videoPanelThree.visibility = View.GONE

        val frVideoContainer = binding.frVideoContainerLayout.layoutParams as LinearLayout.LayoutParams
        frVideoContainer.width = ViewGroup.LayoutParams.MATCH_PARENT
        frVideoContainer.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.frVideoContainerLayout.layoutParams = frVideoContainer

        val vp1 = binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams
        vp1.width = ViewGroup.LayoutParams.MATCH_PARENT
        vp1.height = ViewGroup.LayoutParams.WRAP_CONTENT
        vp1.leftMargin = 0
        vp1.rightMargin = 0
        vp1.bottomMargin = 0
        vp1.topMargin = Screen.dip2px(requireContext(), 0f)
        vp1.gravity = Gravity.NO_GRAVITY

        binding.videoPanelOne.setPaddingRelative(0,0,0,0)
        binding.videoPanelOne.layoutParams = vp1

        hpSmallMenuEvent()
        // Same 16:9 height as in mode 0; panel two starts one panel height down, and panel three
        // keeps a zero height and GONE visibility.
        val panelHeight = Screen.getWindowSize(requireContext()).width * 9 / 16
        val vp2 = binding.videoPanelTwo.layoutParams as FrameLayout.LayoutParams
        vp2.width = ViewGroup.LayoutParams.MATCH_PARENT
        vp2.height = ViewGroup.LayoutParams.WRAP_CONTENT
        vp2.leftMargin = 0
        vp2.rightMargin = 0
        vp2.bottomMargin = 0
        vp2.topMargin = panelHeight
        vp2.gravity = Gravity.NO_GRAVITY

        binding.videoPanelTwo.setPaddingRelative(0,0,0,0)
        binding.videoPanelTwo.layoutParams = vp2

        val vp3 = binding.videoPanelThree.layoutParams as FrameLayout.LayoutParams
        vp3.width = ViewGroup.LayoutParams.MATCH_PARENT
        vp3.height = 0
        vp3.topMargin = panelHeight * 2
        vp3.leftMargin = 0
        vp3.rightMargin = 0
        vp3.bottomMargin = 0
        vp3.gravity = Gravity.NO_GRAVITY
        binding.videoPanelThree.layoutParams = vp3

        binding.videoPanelOne.setBackgroundColor(requireContext().getColor(R.color.color_00000000))
        binding.videoPanelTwo.setBackgroundColor(requireContext().getColor(R.color.color_00000000))
        binding.videoPanelThree.setBackgroundColor(requireContext().getColor(R.color.color_00000000))

        val lp4 = binding.tvRecordVideo.layoutParams as FrameLayout.LayoutParams
        // With no third panel the timer moves to 6 dp from the bottom of the container.
        lp4.bottomMargin = Screen.dip2px(requireContext(), 6f)
        binding.tvRecordVideo.layoutParams = lp4

        binding.llSpMenuLayout.bringToFront()
        binding.tvKbs.bringToFront()
        binding.tvRecordVideo.bringToFront()

        binding.llLoading.bringToFront()
        settingLiveUI(liveOnline)
    }

    // Panel one fills the container; panels two and three are small windows stacked at the right.
    private fun countThreeHpView(){
        // Mode 2 hides every portrait control and shows the landscape title, PTZ, bottom bar and
        // talking indicator.
        binding.llMenuLayout2.visibility = View.GONE
        binding.llSpMenuLayout2.visibility = View.GONE

        binding.llMenuLayout.visibility = View.GONE
        binding.llPlaybackMenuLayout.visibility = View.GONE
        binding.flDevPtzLayout.visibility = View.GONE
        binding.flSmallPtzLayout.visibility = View.GONE
        binding.llSpMenuLayout.visibility = View.GONE

        binding.tvKbs.visibility = View.GONE
        binding.ivLightMode.visibility = View.GONE

        binding.llHpTitleLayout.visibility = View.VISIBLE

        binding.hpPtz.visibility = View.VISIBLE

        binding.llHpBottomLayout.visibility = View.VISIBLE

        binding.flHpTalking.visibility = View.VISIBLE

        binding.videoPanelOne.setEnableScale(true)
        // Only the large panel one can be zoomed; scaling is turned off on the two small windows.
        binding.videoPanelTwo.setEnableScale(false)
        binding.videoPanelThree.setEnableScale(false)
        nowVideoPanelMode = 2
        threeViewSetting()
        if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) {
            binding.tvLte.visibility = View.GONE
            binding.tvHpLte.visibility = View.VISIBLE
        }
        if (DeviceUtil.isWithBattery(viewMode.deviceInfo.devType)) {
            binding.ivBattery.visibility = View.GONE
            binding.ivHpBattery.visibility = View.VISIBLE
        }
        binding.videoPanelOne.visibility = View.VISIBLE
        binding.videoPanelTwo.visibility = View.VISIBLE
        binding.videoPanelThree.visibility = View.VISIBLE

        val frVideoContainer = binding.frVideoContainerLayout.layoutParams as LinearLayout.LayoutParams
        frVideoContainer.width = ViewGroup.LayoutParams.MATCH_PARENT
        frVideoContainer.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.frVideoContainerLayout.layoutParams = frVideoContainer

        val vp1 = binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams
        vp1.width = ViewGroup.LayoutParams.MATCH_PARENT
        vp1.height = ViewGroup.LayoutParams.MATCH_PARENT
        vp1.gravity = Gravity.NO_GRAVITY
        vp1.topMargin = 0
        vp1.leftMargin = 0
        vp1.rightMargin = 0
        vp1.bottomMargin = 0

        binding.videoPanelOne.setPaddingRelative(0,0,0,0)
        binding.videoPanelOne.layoutParams = vp1

        val vp2 = binding.videoPanelTwo.layoutParams as FrameLayout.LayoutParams
        vp2.width = svWidth
        vp2.height = svHeight
        vp2.gravity = Gravity.RIGHT
        // The small windows are stacked with 10 dp gaps. At 3x density with svHeight 209 and
        // svMarginTop 324, panel two starts at 354 and panel three at 324 + 209 + 60 = 593,
        // leaving 30 px between them.
        vp2.topMargin = svMarginTop + Screen.dip2px(requireContext(), 10f)
        vp2.rightMargin = svRightMargin
        vp2.leftMargin = 0
        vp2.bottomMargin = 0
        binding.videoPanelTwo.layoutParams = vp2

        binding.videoPanelTwo.setPaddingRelative(0,0,0,0)
        // A white background combined with zero padding, unlike panel one's padding in mode 3,
        // marks the small windows against the video.
        binding.videoPanelTwo.setBackgroundColor(requireContext().getColor(R.color.color_ffffff))

        val vp3 = binding.videoPanelThree.layoutParams as FrameLayout.LayoutParams
        vp3.width = svWidth
        vp3.height = svHeight
        vp3.gravity = Gravity.RIGHT
        vp3.topMargin = svMarginTop + svHeight + Screen.dip2px(requireContext(), 10f) * 2
        vp3.rightMargin = svRightMargin
        vp3.leftMargin = 0
        vp3.bottomMargin = 0
        binding.videoPanelThree.layoutParams = vp3

        binding.videoPanelThree.setPaddingRelative(0,0,0,0)
        binding.videoPanelThree.setBackgroundColor(requireContext().getColor(R.color.color_ffffff))

        binding.llHpTitleLayout.bringToFront()
        binding.llHpBottomLayout.bringToFront()
        binding.hpPtz.bringToFront()
        binding.tvRecordVideo.bringToFront()

        binding.llLoading.bringToFront()
        // Panels two and three stay visible, while the default hideView hides the side menu.
        hpSmallMenuEvent(hideVideo = false)
        settingLiveUI(liveOnline)
        // Re-queries the light mode so the landscape light button is shown or hidden for the
        // current mode.
        getLightMode()
    }

    /**
     * Mode 3: panels two and three share the width side by side and panel one floats small at the
     * bottom right, where it can be dragged.
     */
    private fun countOriginHpView() {
        binding.llMenuLayout2.visibility = View.GONE
        binding.llSpMenuLayout2.visibility = View.GONE
        binding.llMenuLayout.visibility = View.GONE
        binding.llPlaybackMenuLayout.visibility = View.GONE
        binding.flDevPtzLayout.visibility = View.GONE
        binding.flSmallPtzLayout.visibility = View.GONE
        binding.llSpMenuLayout.visibility = View.GONE
        binding.tvKbs.visibility = View.GONE
        binding.ivLightMode.visibility = View.GONE
        binding.llHpTitleLayout.visibility = View.VISIBLE
        binding.hpPtz.visibility = View.VISIBLE
        binding.llHpBottomLayout.visibility = View.VISIBLE
        binding.flHpTalking.visibility = View.VISIBLE
        binding.videoPanelOne.setEnableScale(false)
        binding.videoPanelTwo.setEnableScale(true)
        binding.videoPanelThree.setEnableScale(true)
        nowVideoPanelMode = 0x0003
        threeViewSetting()
        if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) {
            binding.tvLte.visibility = View.GONE
            binding.tvHpLte.visibility = View.VISIBLE
        }
        if (DeviceUtil.isWithBattery(viewMode.deviceInfo.devType)) {
            binding.ivBattery.visibility = View.GONE
            binding.ivHpBattery.visibility = View.VISIBLE
        }

        binding.videoPanelOne.visibility = View.VISIBLE
        binding.videoPanelTwo.visibility = View.VISIBLE
        binding.videoPanelThree.visibility = View.VISIBLE
        var layoutParams: ViewGroup.LayoutParams = binding.frVideoContainerLayout.layoutParams

        (layoutParams as LinearLayout.LayoutParams).run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.frVideoContainerLayout.layoutParams = layoutParams
        }
        layoutParams = binding.videoPanelOne.layoutParams
        (layoutParams as FrameLayout.LayoutParams).run {
            // Panel one becomes a 226 dp window with 20 dp and 11 dp offsets from the right and
            // bottom. The 2 px padding over a white background gives it a frame.
            width = Screen.dip2px(requireContext(), 226f)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            topMargin = 0
            leftMargin = 0
            rightMargin = Screen.dip2px(requireContext(), 20f)
            bottomMargin = Screen.dip2px(requireContext(), 11f)
            gravity = Gravity.RIGHT or Gravity.BOTTOM
            binding.videoPanelOne.layoutParams = layoutParams
            binding.videoPanelOne.setPaddingRelative(2, 2, 2, 2)
            binding.videoPanelOne.setBackgroundColor(requireContext().getColor(R.color.color_ffffff))
        }
        binding.videoPanelOne.bringToFront()
        hpSmallMenuEvent()
        var layoutParams1: ViewGroup.LayoutParams
        // This local width hides the field of the same name inside this method. It is half of the
        // shown window width, for example 2400 px gives 1200 px per panel.
        val width = (Screen.getShowWindowSize(requireContext()).x - Screen.dip2px(requireContext(), 0f)) / 2

        layoutParams1 = binding.videoPanelTwo.layoutParams
        (layoutParams1 as FrameLayout.LayoutParams).run {
            this.width = width
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            topMargin = 0
            leftMargin = 0
            rightMargin = 0
            bottomMargin = 0
            // Panel two is vertically centered against the left edge and panel three against the
            // right edge.
            gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        }
        binding.videoPanelTwo.setPaddingRelative(0, 0, 0, 0)
        binding.videoPanelTwo.layoutParams = layoutParams1

        layoutParams1 = binding.videoPanelThree.layoutParams

        (layoutParams1 as FrameLayout.LayoutParams).run {
            this.width = width
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            topMargin = 0
            leftMargin = 0
            rightMargin = 0
            bottomMargin = 0
            gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
        binding.videoPanelThree.setPaddingRelative(0, 0, 0, 0)
        binding.videoPanelThree.layoutParams = layoutParams1

        //同级别视图 视图置顶
        binding.videoPanelOne.bringToFront()
        binding.llHpTitleLayout.bringToFront()
        binding.llHpBottomLayout.bringToFront()
        binding.hpPtz.bringToFront()
        binding.tvRecordVideo.bringToFront()
        binding.llLoading.bringToFront()
        settingLiveUI(liveOnline)
        getLightMode()

    }

    private fun showAutoAdjustLoadingDialog() {
        // Shown on the child fragment manager, so the dialog belongs to this fragment.
        AutoAdjustDialog().show(childFragmentManager)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation keeps the panel count. Mode 2 returns to 0 and any other mode becomes 1 in
        // portrait. Mode 1 becomes 3 and any other mode becomes 2 in landscape. So 0 rotates to 2
        // and back, and 1 rotates to 3 and back.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (nowVideoPanelMode == 0x0002) {
                countThreeSpView()
            } else countOriginSpView()
        } else {
            if (nowVideoPanelMode == 0x0001)
                countOriginHpView()
            else countThreeHpView()
        }
    }

    fun startLive() {
        // isAdded guards against calls from the host while the fragment is detached, since binding
        // and requireActivity need an attached fragment.
        if (!isAdded) return
        binding.llLoading.visibility = View.VISIBLE
        viewMode.startLive()
    }

    /**
     * Sound, talk and recording are ended before the stream stops; the recording ends without a
     * toast.
     */
    fun stopLive() {
        if (!isAdded) return
        playSound(false)
        //结束录音
        endRecord()
        //结束录像
        endVideoRecord(false)
        viewMode.stopLive(false)
    }

    override fun onPause() {
        super.onPause()
        // Only a visible fragment in live play mode closes recording and talk with the normal tip,
        // caches the last frames, then stops the stream.
        if (!isHidden) {
            if (viewMode.playMode == LiveViewModel.PlayMode.PlayLiveMode) {
                dealRecordVideoingAndTalkingExit()
                savePictureCache()
                stopLive()
            }
        }
    }

    private fun dealRecordVideoingAndTalkingExit() {
        if (isTalk) {
            endRecord()
        }
        if (isVideoRecord) {
            endVideoRecord()
        }

    }

    /**
     * A hidden fragment is skipped. The first visible resume only clears isFirstCome, and later
     * ones restart live when the view model is in live play mode.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            if (isFirstCome) {
                isFirstCome = false
            } else {
                if (viewMode.playMode == LiveViewModel.PlayMode.PlayLiveMode) {
                    startLive()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because onDestroy can run without the binding ever having been inflated. Only
        // xc00 fake-three devices detach the three render targets before the panels are released.
        if (viewBingIsInit()) {
            if (DeviceUtil.isXc00FakeThree(viewMode.deviceInfo.devType)) {
                viewMode.setLiveMediaInterface(null)
                viewMode.setLiveMediaInterfaceTwo(null)
                viewMode.setLiveMediaInterfaceThree(null)
            }
            binding.videoPanelOne.release()
            binding.videoPanelTwo.release()
            binding.videoPanelThree.release()
        }
    }

    /**
     * Each panel that currently shows an image is saved under its own cache key: the device id,
     * the id plus "1" and the id plus "2". The change event is posted even when nothing was saved.
     */
    private fun savePictureCache() {
        var path: String?
        if (binding.videoPanelOne.isHaveImage()) {
            val cacheBitmap = binding.videoPanelOne.getBitmap()
            path = cacheBitmap.saveToCache(viewMode.deviceInfo.did)
            LogUtils.e("path1:" + path)
            DeviceInfoSp.setPicture1(viewMode.deviceInfo.did, path)
        }

        if (binding.videoPanelTwo.isHaveImage()) {
            val cacheBitmap = binding.videoPanelTwo.getBitmap()
            path = cacheBitmap.saveToCache(viewMode.deviceInfo.did + "1")
            LogUtils.e("path2:" + path)
            DeviceInfoSp.setPicture2(viewMode.deviceInfo.did, path)
        }
        if (binding.videoPanelThree.isHaveImage()) {
            val cacheBitmap = binding.videoPanelThree.getBitmap()
            path = cacheBitmap.saveToCache(viewMode.deviceInfo.did + "2")
            LogUtils.e("path3:" + path)
            DeviceInfoSp.setPicture3(viewMode.deviceInfo.did, path)
        }
        EventBusUtil.eventBus.post(Event.LiveLastImageChange(viewMode.deviceInfo.did))
    }

    private fun showVideoQualityPopup(showView: View) {
        // Item 0 is SD, matching STREAM_MIDDLE, and item 1 is HD, matching STREAM_HIGH; the
        // current resolution is marked selected.
        val menuDatas = ArrayList<PopupMenu.Menu>().apply {
            add(PopupMenu.Menu(getString(R.string.sd), viewMode.streamResolution == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE))
            add(PopupMenu.Menu(getString(R.string.hd), viewMode.streamResolution == CMD.IOCTRL_LIVE.StreamResolution.STREAM_HIGH))
        }
        val popupMenu = PopupMenu(requireContext())
        popupMenu.setOnItemListener(object : PopupMenu.OnItemListener {
            override fun onItem(position: Int, menu: PopupMenu.Menu) {
                // Choosing an item updates all three labels and calls startLive again, so the
                // stream reopens at the chosen resolution.
                if (position == 0) viewMode.streamResolution = CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE
                else viewMode.streamResolution = CMD.IOCTRL_LIVE.StreamResolution.STREAM_HIGH
                binding.tvVideoQuality.text = menu.text
                binding.tvVideoQuality2.text = menu.text
                binding.tvHpVideoQuality.text = menu.text
                popupMenu.dismiss()
                viewMode.startLive()
            }
        })
        popupMenu.setOnDismissListener(object : PopupMenu.OnDismissListener {
            override fun onDismiss() {
                expendQvIcon(false)
            }
        })
        popupMenu.setMenuData(menuDatas)
        popupMenu.setBlurBackgroundEnable(false).setBackground(0)
        popupMenu.setOffsetY(Screen.dip2px(requireContext(), -5f))
        popupMenu.setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL).showPopupWindow(showView)
        // The anchors are marked selected while the popup is open, and the dismiss listener clears
        // them.
        expendQvIcon(true)
    }

    /**
     * Posted with runOnUI so the change lands on the UI thread whichever thread the popup's
     * dismiss callback uses.
     */
    private fun expendQvIcon(expend: Boolean) {
        runOnUI {
            binding.tvVideoQuality.isSelected = expend
            binding.tvVideoQuality2.isSelected = expend
            binding.tvHpVideoQuality.isSelected = expend
        }
    }

    /**
     * 显示灯光模式
     */
    private fun showLightModePopup() {
        // Menu positions 0..2 correspond to light modes 1..3, and the current lightModeType is
        // marked selected.
        val menuDatas: ArrayList<PopupMenu.Menu> = ArrayList<PopupMenu.Menu>().also {
            it.add(PopupMenu.Menu(getString(R.string.light_mode_red), viewMode.lightModeType == 1))
            it.add(PopupMenu.Menu(getString(R.string.light_mode_all_color), viewMode.lightModeType == 2))
            it.add(PopupMenu.Menu(getString(R.string.light_mode_ai), viewMode.lightModeType == 3))
        }
        val popupMenu = PopupMenu(requireContext())
        popupMenu.setOnItemListener(object : PopupMenu.OnItemListener {
            override fun onItem(position: Int, menu: PopupMenu.Menu) {
                // 菜单位置 0..2 对应灯光模式 1..3
                viewMode.lightModeType = position + 1
                viewMode.setLightMode(position + 1)
                popupMenu.dismiss()
            }
        })
        popupMenu.setMenuData(menuDatas)
        popupMenu.setBlurBackgroundEnable(false).setBackground(0)
        // In landscape the menu opens above the landscape light button with a -5 dp offset; in
        // portrait it opens below the portrait button with a +5 dp offset.
        if (requireContext().resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            popupMenu.setOffsetY(Screen.dip2px(requireContext(), -5f))
            popupMenu.setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL).showPopupWindow(binding.ivHpLightMode)
        } else {
            popupMenu.setOffsetY(Screen.dip2px(requireContext(), 5f))
            popupMenu.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).showPopupWindow(binding.ivLightMode)
        }
    }

    private fun initBuyView() {
        with(binding) {
            // simState also sets ivBuy4g visibility, but the LTE check below runs later and
            // decides the final visibility of that button.
            tvBuyCloudState.cloudState(viewMode.deviceInfo.cstoSuitState)
            tvBuy4gState.simState(viewMode.deviceInfo.simState)
            ivBuyCloudStorage.setOnClickListener { //跳转云套餐购买页面
                toBuyCloudStorage()
            }
            ivBuy4g.setOnClickListener { // 跳转4g流量购买页面
                toBuy4G()
            }
            ivBuyAi.setOnClickListener {
            }
            ivBuyCloudStorage.visibility = if (DeviceUtil.isCsto(viewMode.deviceInfo)) View.VISIBLE else View.GONE
            ivBuy4g.visibility = if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) View.VISIBLE else View.GONE
            ivBuyAi.visibility = View.GONE
            // ivBuyAi is gone, so the whole buy strip shows only when the cloud or 4G button is
            // visible.
            scBuy.visibility = if (ivBuyCloudStorage.visibility == View.VISIBLE
                || ivBuy4g.visibility == View.VISIBLE
                || ivBuyAi.visibility == View.VISIBLE
            ) View.VISIBLE else View.GONE
        }

    }

    private fun toBuyCloudStorage() { //跳转云套餐购买页面
         WebViewUtil.gotoBuyCloud(requireContext(),viewMode.deviceInfo)
    }

    private fun toBuy4G() { // 跳转4g流量购买页面
         WebViewUtil.gotoBuyLteTraffic(requireActivity(),viewMode.deviceInfo)
    }

    /**
     * Only panel one's audio is played or stopped; the other panels stay silent.
     */
    private fun ImageView.voiceEvent() {
        setOnClickListener {
            playSound(!isPlaySound)
        }
    }

    private fun playSound(play :Boolean) {//播放或停止视频声音
        if (play) {
            binding.videoPanelOne.playSound()
        } else {
            binding.videoPanelOne.stopSound()
        }
        with(binding){
            ivVoice.setImageResource((if (play) R.mipmap.ic_voice else R.mipmap.ic_no_voice))
            tvVoice.setImageResource((if (play) R.mipmap.ic_voice_fff else R.mipmap.ic_no_voice_fff))
            ivVoice2.setImageResource((if (play) R.mipmap.ic_voice else R.mipmap.ic_no_voice))
        }
        // Stored last, after every sound icon has been updated.
        isPlaySound = play
    }
    // 录像
    private fun View.recordEvent() {
        setOnClickListener {
            if (isVideoRecord) {
                endVideoRecord()
            } else {
                checkVideoPermission()
            }
        }
    }
    // 对讲
    private fun View.talkEvent() {
        setOnClickListener {
            if (isTalk) {
                endRecord()
                isTalk = false
            } else {
                checkRecordPermission()
                isTalk = true
            }
        }
    }
    /**
     * Visibility follows device support. The click only starts the device-info request; the adjust
     * itself continues in the deviceInfoLiveData observer once the reply arrives.
     */
    private fun View.autoAdjust(){
        visibility = if (DeviceUtil.isAutoAdjust(viewMode.deviceInfo.devType)) View.VISIBLE else View.GONE
        setOnClickListener {
            showLoading()
            nowIsAutoAdjust = true
            viewMode.getDeviceInfo_2()
        }
    }
    /**
     * The toggle is shown only in the portrait modes, labelled close in mode 0 and expand in mode
     * 1; modes 2 and 3 keep close true and hide it.
     */
    private fun threeViewSetting() {//三画面一二切换显示显示
        var close = true
        when (nowVideoPanelMode) {
            0 -> {//切换成关闭
                close = false
                TtfUtil.textByFontType(binding.tvThree,getString(R.string.close_screen))
                binding.ivThree.setImageResource(R.mipmap.ic_three_retract)
            }

            1 -> {//切换成展开
                close = false
                TtfUtil.textByFontType(binding.tvThree,getString(R.string.expend_screen))
                binding.ivThree.setImageResource(R.mipmap.ic_three_expand)
            }
        }
        binding.llThree.hide(close)
    }

    private fun getLightMode() {
        viewMode.getLightMode()
    }

    /**
     * Sets the bounds to the drawable's minimum size before attaching it, since
     * setCompoundDrawables uses the bounds as they are; a null drawable clears the left icon.
     */
    private fun TextView.leftDrawable(res: Int) {
        val iState = requireContext().getDrawable(res)
        if (iState != null) {
            iState.setBounds(0, 0, iState.minimumWidth, iState.minimumHeight)
        }
        setCompoundDrawables(iState, null, null, null)
    }

    /**
     * Press sends the direction code and shows the pressed image; release or cancel sends 0 and
     * clears the image. View dispatches to an OnTouchListener only while the view is enabled, so
     * ptzEnable(false) blocks these commands.
     */
    private fun ImageView.ptzAction(downPtz: Byte, downBgRes: Int) {
        setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    viewMode.ptz(downPtz)
                    setImageResource(downBgRes)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    viewMode.ptz(0)
                    setImageDrawable(null)
                }
            }
            true
        }
    }

    // 底座ptz
    private fun spPtz() {
        // All three pads use the same codes: 1 up, 2 down, 3 left, 6 right.
        with(binding) {
            ivPtzUp.ptzAction(1, R.mipmap.ic_ptz_up)
            ivPtzDown.ptzAction(2, R.mipmap.ic_ptz_down)
            ivPtzLeft.ptzAction(3, R.mipmap.ic_ptz_left.ptzRtlRes())
            ivPtzRight.ptzAction(6, R.mipmap.ic_ptz_right.ptzRtlRes())
        }
    }

    // 小球ptz
    private fun hpPtz() {
        with(binding) {
            ivHpPtzUp.ptzAction(1, R.mipmap.ic_ptz_up_hp)
            ivHpPtzDown.ptzAction(2, R.mipmap.ic_ptz_down_hp)
            ivHpPtzLeft.ptzAction(3, R.mipmap.ic_ptz_left_hp.ptzRtlRes())
            ivHpPtzRight.ptzAction(6, R.mipmap.ic_ptz_right_hp.ptzRtlRes())
        }
    }

    // 云台可不可用
    private fun ptzEnable(ptzEnable: Boolean = false) {
        // The channel is computed from device type, selected panel and the view model's PTZ list.
        // Controls are enabled only when asked to be, the panel supports PTZ, and the channel is
        // not -1.
        viewMode.ptzChannel =
            DeviceUtil.ptzChannel(viewMode.deviceInfo.devType, currPtzIpc, viewMode.ptzInfoList).toByte()
        val enable = ptzEnable
                && DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, currPtzIpc)
                && viewMode.ptzChannel != (-1).toByte()
        with(binding) {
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
            smallPtz.isEnabled = enable
            ivPtzUpSmall.isEnabled = enable
            ivPtzDownSmall.isEnabled = enable
            ivPtzLeftSmall.isEnabled = enable
            ivPtzRightSmall.isEnabled = enable
        }
        // The border is redrawn even when PTZ stays disabled, so the selected panel is marked
        // whatever the PTZ state.
        resetBorderUI(currPtzIpc)
    }

    /**
     * All three borders are drawn with no colour first, then the selected panel's border is drawn
     * in blue; an index outside 0..2 leaves all three plain.
     */
    private fun resetBorderUI(currPtzIpc: Int) {
        binding.videoPanelOneBorder.addBorderToView(0f)
        binding.videoPanelTwoBorder.addBorderToView(0f)
        binding.videoPanelThreeBorder.addBorderToView(0f)
        when (currPtzIpc) {
            0 -> binding.videoPanelOneBorder.addBorderToView(0f, resources.getColor(R.color.color_0072DB))
            1 -> binding.videoPanelTwoBorder.addBorderToView(0f, resources.getColor(R.color.color_0072DB))
            2 -> binding.videoPanelThreeBorder.addBorderToView(0f, resources.getColor(R.color.color_0072DB))
        }
    }

    // 方向图标ptz
    private fun smallPtz() {
        with(binding) {
            ivPtzUpSmall.ptzAction(1, R.mipmap.ic_ptz_up)
            ivPtzDownSmall.ptzAction(2, R.mipmap.ic_ptz_down)
            ivPtzLeftSmall.ptzAction(3, R.mipmap.ic_ptz_left.ptzRtlRes())
            ivPtzRightSmall.ptzAction(6, R.mipmap.ic_ptz_right.ptzRtlRes())
        }
    }

    private fun showOfflineTip() {
        // The dialog content depends on whether the device is low-power and on its 4G flag.
        parentFragmentManager.showOfflineTipDialog(
            DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType),
            viewMode.deviceInfo.iS4g
        )
    }

    //云套餐状态 "0：待激活;1：正常;2：快到期;3：已经过期"
    private fun TextView.cloudState(cstoSuitState: String) {
        // Starts from the hidden state (type -1). State "1" keeps it hidden, "3" shows the expired
        // style, and "0", "2" and any unknown value show a normal-coloured tag.
        stateStr(type = -1)
        when (cstoSuitState) {
            "0" -> stateStr(getString(R.string.will_activation))
            "1" -> {}
            "2" -> stateStr(getString(R.string.will_expire))
            "3" -> stateStr(getString(R.string.be_expire), 1)
            else -> {
                stateStr(getString(R.string.will_activation))
            }
        }
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    private fun TextView.simState(simState: String) {
        // Resets style and text, then shows both the tag and the 4G button; unknown states hide
        // both.
        stateStr()
        isVisible = true
        binding.ivBuy4g.isVisible = true
        when(simState) {
            "1" -> {
                stateStr(context.getString(R.string.buy), type = 2)
            }
            "2" -> {
                stateStr(context.getString(R.string.will_activation))
            }
            "3" -> {
                stateStr(context.getString(R.string.be_expire), type = 1)
            }
            "6" -> {
                stateStr(context.getString(R.string.will_activation))
            }
            else -> {
                isVisible = false
                binding.ivBuy4g.isVisible = false
            }
        }
    }

    /**
     * Same state mapping as simState, but it touches only this text view and leaves the 4G button
     * alone.
     */
    private fun TextView.aiState(simState: String) {
        stateStr()
        isVisible = true
        when(simState) {
            "1" -> {
                stateStr(context.getString(R.string.buy), type = 2)
            }
            "2" -> {
                stateStr(context.getString(R.string.will_activation))
            }
            "3" -> {
                stateStr(context.getString(R.string.be_expire), type = 1)
            }
            "6" -> {
                stateStr(context.getString(R.string.will_activation))
            }
            else -> {
                isVisible = false
            }
        }
    }

    /**
     * -1 隐藏
     * 0 正常颜色
     * 1 到期颜色
     * 2 购买颜色
     */
    private fun TextView.stateStr(str: String = "", type: Int = 0) {
        // Type 1 gives white on the expired background, 2 gives blue on the buy background, and
        // any other type, including -1, keeps the default orange. Only -1 hides the view.
        var textColor = R.color.color_FD5908
        var bg = R.drawable.shape_ffefe3_6
        when (type) {
            1 -> {
                textColor = R.color.color_ffffff
                bg = R.drawable.shape_c9d2d8_6
            }

            2 -> {
                textColor = R.color.color_0072DB
                bg = R.drawable.shape_e2eeff_6
            }
        }
        setTextColor(resources.getColor(textColor))
        background = resources.getDrawable(bg)
        with(TtfUtil) { this@stateStr.textByFontType(str) }
        (type == -1).apply { this@stateStr.hide(this) }
    }
    /**
     * Single gate for online state and PTZ panel selection; it returns early when neither changes.
     * For example, with liveOnline true and currPtzIpc 0, a call with (false) runs, and a repeated
     * (false) call returns at once.
     */
    private fun settingLiveUI(oneToThree: Boolean, ptzIpc: Int = currPtzIpc) {
        LogUtils.e("---ext settingLiveUI oneToThree $oneToThree $currPtzIpc $liveOnline")
        if (liveOnline == oneToThree && currPtzIpc == ptzIpc) {
            return
        }
        currPtzIpc = ptzIpc
        ptzEnable(oneToThree)
        // Going offline ends talk and recording without a toast. In landscape it hides PTZ and the
        // bottom bar but keeps the title bar, which holds the back button.
        if (!oneToThree) {
            endRecord()
            endVideoRecord(false)
            if (requireActivity().isLandscape()) {
                binding.hpPtz.isVisible = false
                binding.llHpBottomLayout.isVisible = false
                binding.llHpTitleLayout.isVisible = true
            }
        }
        // Called before liveOnline is updated, so it still sees the previous state and can tell
        // that the controls were offline.
        switchMenuBtnToEnable(oneToThree)
        // Landscape bars come back only on the offline-to-online step, using the old liveOnline
        // value.
        if (oneToThree && requireActivity().isLandscape() && !liveOnline) {
            binding.hpPtz.isVisible = true
            binding.llHpBottomLayout.isVisible = true
        }
        binding.flLoadingLayout.bringToFront()
        binding.videoPanelOne.setEnableScale(oneToThree)
        binding.videoPanelTwo.setEnableScale(oneToThree)
        binding.videoPanelThree.setEnableScale(oneToThree)
        // Updated last so every check above compares against the previous state.
        liveOnline = oneToThree
    }

    /**
     * Covers only the two portrait button sets plus the SD/HD buttons. Disabling swaps in the
     * disabled icons. Enabling resets to idle icons only when coming from offline, so an active
     * record or mic icon is kept when only the PTZ panel changes.
     */
    private fun switchMenuBtnToEnable(enable: Boolean) {
        binding.ivRecord.isEnabled = enable
        binding.ivScreenShot.isEnabled = enable
        binding.ivVoice.isEnabled = enable
        binding.ivMic.isEnabled = enable
        binding.ivBullseye.isEnabled = enable
        binding.ivHp.isEnabled = enable
        binding.tvVideoQuality.isEnabled = enable

        binding.ivRecord2.isEnabled = enable
        binding.ivScreenShot2.isEnabled = enable
        binding.ivVoice2.isEnabled = enable
        binding.ivMic2.isEnabled = enable
        binding.ivBullseye2.isEnabled = enable
        binding.ivHp2.isEnabled = enable
        binding.tvVideoQuality2.isEnabled = enable
        binding.flSpMenuLayout2.isVisible = enable
        if (enable) {
            if (!liveOnline) {
                binding.ivRecord.setImageResource(R.mipmap.ic_no_record)
                binding.ivScreenShot.setImageResource(R.mipmap.ic_screen_shot)
                binding.ivVoice.setImageResource(R.mipmap.ic_no_voice)
                binding.ivMic.setImageResource(R.mipmap.ic_no_mic)
                binding.ivBullseye.setImageResource(R.mipmap.ic_bullseye)

                binding.ivRecord2.setImageResource(R.mipmap.ic_no_record)
                binding.ivScreenShot2.setImageResource(R.mipmap.ic_screen_shot)
                binding.ivVoice2.setImageResource(R.mipmap.ic_no_voice)
                binding.ivMic2.setImageResource(R.mipmap.ic_no_mic)
                binding.ivBullseye2.setImageResource(R.mipmap.ic_bullseye)
            }
        } else {
            binding.ivRecord.setImageResource(R.mipmap.ic_record_disable)
            binding.ivScreenShot.setImageResource(R.mipmap.ic_shot_screen_disable)
            binding.ivVoice.setImageResource(R.mipmap.ic_voice_disable)
            binding.ivMic.setImageResource(R.mipmap.ic_mic_disable)
            binding.ivBullseye.setImageResource(R.mipmap.ic_bullseye_disable)

            binding.ivRecord2.setImageResource(R.mipmap.ic_record_disable)
            binding.ivScreenShot2.setImageResource(R.mipmap.ic_shot_screen_disable)
            binding.ivVoice2.setImageResource(R.mipmap.ic_voice_disable)
            binding.ivMic2.setImageResource(R.mipmap.ic_mic_disable)
            binding.ivBullseye2.setImageResource(R.mipmap.ic_bullseye_disable)
        }
    }

    /**
     * Only an event for this device sets the cloud state to "1", which hides the state tag.
     */
    @Subscribe
    fun onCloudPayResult(cloudStorageRefresh: Event.CloudStorageRefresh) {
        LogUtils.e(">>>onCloudPayResult 333 >>" + cloudStorageRefresh.toJson() + ">>")
        viewMode.deviceInfo?.let {
            if (it.did == cloudStorageRefresh.did) {
                it.cstoSuitState = "1"
                binding.tvBuyCloudState.cloudState("1")
            }
        }
    }

    /**
     * Panel one's fling is bound with mode 3 and panels two and three with mode 2, so a fling is
     * ignored on the panel that is a small window in the current landscape mode.
     */
    private fun addVideoPanelFlingAction() {
        if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 0)) {
            binding.videoPanelOne.bindFlingAction()
        }
        if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 1)) {
            binding.videoPanelTwo.bindFlingAction(2)
        }
        if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 2)) {
            binding.videoPanelThree.bindFlingAction(2)
        }
    }

    private fun IPCVideoViewPanel.addFlingGestureDetector(event: MotionEvent) {
        flingGestureDetector.onTouchEvent(event)
    }
    /**
     * A fling sends PTZ only while online, while the portrait PTZ pad is enabled, and when the
     * current mode is not videoPanelMode.
     */
    private fun IPCVideoViewPanel.bindFlingAction(videoPanelMode: Int = 3) {
        addFlingPtzAction({ ptz: Byte ->
            if (liveOnline && binding.spPtz.isEnabled
                && nowVideoPanelMode != videoPanelMode
            ) {
                viewMode.ptz(ptz)
            }
        })
    }

    /**
     * Panels two and three show the same OSD time text from one observer.
     */
    private fun initFakeTimeView() {
        viewMode.osdTimeStr.observe(this) {
            binding.tvOsdTwo.text = it
            binding.tvOsdThree.text = it
        }
    }
}
