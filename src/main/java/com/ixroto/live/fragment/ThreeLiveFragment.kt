/*
 * Drives the live view of one camera device across three video panels and switches among four
 * layouts: two portrait layouts (three panels stacked, or one main panel over two half-width
 * panels) and two landscape layouts (a full main panel with two small panels on the right, or two
 * half panels with a small floating main panel). The fragment observes device events as LiveData
 * on the shared LiveViewModel in onDate. onViewBing registers permission launchers and builds the
 * UI through initLiveUI. The current layout lives in nowVideoPanelMode, the panel that receives
 * ptz commands in currPtzIpc, and the connection state in liveOnline; settingLiveUI updates the
 * last two together and enables or disables the menus. Talk, video recording and screenshots each
 * check a runtime permission before acting on the panels, and talk and recording are ended
 * whenever the stream stops, the fragment pauses or the device drops offline.
 */
package com.ixroto.live.fragment

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.base.utils.CountTime
import com.ixroto.base.utils.Screen
import com.ixroto.live.viewmode.LiveViewModel
import com.beltevik.philips.iot.live.databinding.LiveThreeLiveFragmentBinding
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.isOpenHook
import com.ixroto.base.extra.toYYYYMMDDHHMM
import com.ixroto.base.extra.hide
import com.ixroto.base.extra.isLandscape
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
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.ixroto.base.extra.copyFileToAnyWhere
import com.ixroto.base.extra.createPicPath
import com.ixroto.base.extra.delayAction
import com.ixroto.base.extra.runOnUI
import android.content.res.Configuration
import android.view.MotionEvent
import com.sdk.media.IPCVideoViewPanel
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import com.ixroto.base.data.sp.device.DeviceInfoSp
import android.content.pm.ActivityInfo
import com.sdk.media.MediaInterface
import java.util.Locale
import android.annotation.SuppressLint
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
 * The optional fragment passed to the constructor only decides which owner the LiveViewModel is
 * taken from. Everything else in the class works on this fragment's own binding and lifecycle.
 */
@SuppressLint("MissingInflatedId", "SetTextI18n")
class ThreeLiveFragment(fragment: Fragment? = null) : BaseFragment<LiveThreeLiveFragmentBinding>() {

    /**
     * These are the values stored in nowVideoPanelMode. The SP values are the portrait layouts and
     * the HP values are the landscape ones. Several handlers compare against the literals 0 to 3
     * directly rather than these names, so changing a value here also means changing those
     * comparisons.
     */
    companion object {
        const val HP_THREE_VIDEO_MODE = 2
        const val HP_ORIGIN_VIDEO_MODE = 3
        const val SP_THREE_VIDEO_MODE = 0
        const val SP_ORIGIN_VIDEO_MODE = 1
    }

    /**
     * This generated binding is the `binding` used by every method below. Views are reached only
     * through it.
     */
    override fun getViewBind(): LiveThreeLiveFragmentBinding = LiveThreeLiveFragmentBinding.inflate(layoutInflater)

    // Shares the view model with the given fragment when one is passed in
    internal val viewMode by lazy { ViewModelProvider(fragment ?: this)[LiveViewModel::class.java] }

    /**
     * Makes onResume skip the very first resume, so startLive runs only on later resumes while the
     * view model is in live play mode.
     */
    private var isFirstCome = true
    private val minHeight by lazy { Screen.dip2px(requireContext(), 108f) }
    /**
     * Holds one of the four layout values 0 to 3 from the companion. It starts at 1 and is set by
     * each count*View method. onConfigurationChanged, the panel tap handlers, the drag handler,
     * threeViewSetting and the fling filter in bindFlingAction all branch on it.
     */
    private var nowVideoPanelMode = 1 //0为三窗模式，1为原始图像模式

    // 当前正在操作的云台对象
    private var currPtzIpc = 0//当前的ptz控制云台

    /**
     * Reused buffer for the mm:ss recording label. It is cleared at every timer tick and again
     * when recording ends.
     */
    private val recordTimeStringBuffer by lazy { StringBuffer() }

    private val countTime by lazy { CountTime() }
    /**
     * Counts kbsLiveData emissions and is never reset. Each tenth emission (counts 0, 10, 20 …)
     * triggers battery and SIM polling in initKBSView. The recording label does not use it; it
     * reads seconds from the panel instead.
     */
    private var time = 0 //记录录制时长

    /**
     * All three launchers are assigned in onViewBing. Any click that calls launch must come after
     * that assignment, or the lateinit access throws.
     */
    private lateinit var permissionLaunch: ActivityResultLauncher<String>
    private lateinit var picturePermissionLaunch: ActivityResultLauncher<String> //保存图片权限
    private lateinit var videoPermissionLaunch: ActivityResultLauncher<String> //保存视频权限

    /**
     * Starts as true so that the settingLiveUI(false) call at the end of initLiveUI passes
     * settingLiveUI's no-change check and actually disables the controls.
     */
    private var liveOnline = true
    /**
     * Name and temporary path of the recording for panel one. The name also acts as a flag:
     * endVideoRecord copies the file only while the name is non-empty and clears it afterwards.
     */
    private var nowRecordVideoFileName = ""
    private var nowRecordVideoFilePath = ""

    /**
     * Recording file for panel two. For the three-lens device type only panel one records, so this
     * pair is never filled.
     */
    private var nowRecordVideoFileName1 = ""
    private var nowRecordVideoFilePath1 = ""

    /**
     * Recording file for panel three, filled under the same rule as panel two's.
     */
    private var nowRecordVideoFileName2 = ""
    private var nowRecordVideoFilePath2 = ""

    /**
     * 144dp in pixels: the width of flHpSmall while its small panels are expanded.
     * countOriginSpView and countOriginHpView declare local vals with the same name that shadow
     * this one.
     */
    private val width by lazy {
        Screen.dip2px(requireActivity(), 144f)
    }
    /**
     * Size of each small panel in the landscape three-panel layout. For example, if dip2px(124f)
     * returns 372, svHeight is 372 * 9 / 16 = 209 by integer division.
     */
    private val svWidth by lazy { Screen.dip2px(requireActivity(), 124f) }
    private val svHeight by lazy {
        svWidth * 9 / 16 //高度默认时16:9比例
    }

    /**
     * Top offset of the first small landscape panel. countThreeHpView adds 10dp gaps on top of it.
     */
    private val svMarginTop by lazy {
        Screen.dip2px(requireActivity(), 108f)
    }

    /**
     * Right margin of both small landscape panels in countThreeHpView.
     */
    private val svRightMargin by lazy {
        Screen.dip2px(requireActivity(), 26f)
    } //小窗距离右边距

    /**
     * Re-entry guard for screenShot. It is set when a capture chain starts and cleared on the UI
     * thread only from panel three's callback, so taps made while a chain is running are ignored.
     */
    var screenShoting = false

    /**
     * Set to true by startVideoRecord and back to false by endVideoRecord. recordEvent uses it to
     * decide whether a tap starts or stops recording.
     */
    private var isVideoRecord = false //记录是否在录制
    /**
     * Becomes true only when getVideoFlipLiveData emits exactly 3; null and every other value make
     * it false.
     */
    private var isVideoFlip = false//默认没有镜像
    // 当前是否声音状态
    private var isPlaySound = false//记录是否打开声音
    /**
     * Talk state shared by all talk buttons: startRecord sets it and endRecord clears it.
     */
    private var isTalk = false//是否在说话

    /**
     * One-shot flag set by the auto-adjust buttons. It makes the next deviceInfoLiveData emission
     * start the adjust sequence instead of only hiding the loading view.
     */
    private var nowIsAutoAdjust = false//记录当前是否是自动调整

    /**
     * Every observer uses this fragment as its lifecycle owner. The final call requests ptz
     * channel info, and the answer comes back through ptzInfoListInit.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        // The first video data hides the spinner, resets its animation and text colour, hides the
        // error layout and marks the stream online. A later emission changes nothing in
        // settingLiveUI once the state already matches.
        viewMode.videoDataComeLiveData.observe(this) {
            binding.run {
                llLoading.visibility = View.GONE
                latLoading.setAnimation(R.raw.loading)
                tvLoading.setTextColor(requireContext().getColor(R.color.color_ffffff))
                if (flErrorLayout.visibility == View.VISIBLE) {
                    flErrorLayout.visibility = View.GONE
                }
                settingLiveUI(true)
            }
        }
        viewMode.getVideoFlipLiveData.observe(this){
            LogUtils.e("videoFlip:$it")
            isVideoFlip = it != null && it == 3
        }

        // A non-zero result means talk could not start. endRecord then stops talk in the view
        // model and resets the mic icons and talking indicators.
        viewMode.startSpeakLiveData.observe(this) {
            LogUtils.e("通话:>>>>${it.result}")
            if (it.result != 0){
                endRecord()
                showErrorMsg(getString(R.string.speak_be_used))
            }
        }

        // Step one of auto-adjust. Any device info response hides the loading view, but only with
        // nowIsAutoAdjust set does it initialise the adjust and open AutoAdjustDialog. The flag is
        // cleared first, so a later response does not repeat this.
        viewMode.deviceInfoLiveData.observe(this) {
            hindLoading()
            //是否为自动调整
            if (nowIsAutoAdjust){
                nowIsAutoAdjust = false
                //第一步 初始化自动调整
                viewMode.initAdJustPtz()
                showAutoAdjustLoadingDialog()
            }
        }

        // Step two of auto-adjust: a result of 0 lets autoAdjust pick a position from the cached
        // deviceInfoResp. Any other value, or a null response, does nothing here.
        viewMode.autoJustInitLiveData.observe(this) {
            if (it == 0) {
                viewMode.deviceInfoResp?.run {
                    autoAdjust(this)
                }
            }
        }

        //实时播放开始的状态
        viewMode.liveStartLiveData.observe(this) {
            // On success the light mode is requested, which eventually shows or hides the light
            // button. On failure only low-power device types get a confirmation dialog; other
            // types just log the result.
            if (it.nResult == 0) {
                LogUtils.e("直播的码流开启成功")
                //获取灯光状态
                getLightMode()
                LogUtils.e("灯光设置 >>>")
            } else {
                LogUtils.e("直播的码流开启失败:${it.nResult}")
                if (DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType)){
                    // Confirming shows loading and deletes the device record. All three outcomes
                    // of deleteDeviceInfo hide the loading view, and only the success path then
                    // runs ThreeLiveFragmentOnDateDeleteSuccess for this fragment.
                    showConfirmDialog(getString(R.string.device_password_error),{
                        showLoading()
                        viewMode.deleteDeviceInfo({
                            hindLoading()
                            ThreeLiveFragmentOnDateDeleteSuccess(this@ThreeLiveFragment)()
                        }, { _, _ ->
                            hindLoading()
                        }, {
                            hindLoading()
                        })
                    },null,getString(R.string.cancel),getString(R.string.delete),R.color.color_666666)
                }
            }
        }

        //灯光状态
        viewMode.getLightModeLiveData.observe(this) {
            // The stored type lets showLightModePopup mark the current item. Values 1 to 3 show
            // the button for the current orientation (llHpLightMode in landscape, ivLightMode in
            // portrait); any other value, such as 0, hides it.
            LogUtils.e("灯光设置:$it")
            viewMode.lightModeType = it
            val hasMode = it in 1..3
            if (requireActivity().isLandscape()) {
                binding.llHpLightMode.hide(!hasMode)
            } else {
                binding.ivLightMode.hide(!hasMode)
            }
        }

        // Every connection state updates the online UI. The offline label and error layout below
        // are handled only when isOpenHook() returns true.
        viewMode.getDevStateData.observe(this) {
            LogUtils.e("设备-${viewMode.deviceInfo.devName} >>> 状态:${it.value}")
            val isConnect = it.value == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value
            settingLiveUI(isConnect)
            if (!isOpenHook()) return@observe
            // Per-device preference key that holds the formatted time at which the device was
            // first seen offline.
            val key = "live_offline_time_${viewMode.deviceInfo.did}"
            when (it.value) {
                // A successful connection clears the stored offline time, so the next outage
                // records a fresh one.
                DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value -> {
                    SharedPreferencesUtil.putString(key, "")
                    if (isOpenHook()) {
                        binding.tvOffline.text = ""
                    }
                    binding.flErrorLayout.visibility = View.GONE
                }

                // On offline or failed states an existing stored time is kept and not overwritten.
                // The label therefore keeps showing the start of the current outage across
                // repeated offline events.
                DeviceConnectCallBack.ConnectStatus.CONNECT_OFFLINE.value, DeviceConnectCallBack.ConnectStatus.CONNECT_FAIL.value -> {
                    var time = SharedPreferencesUtil.getString(key)
                    if (time.isNullOrEmpty()) {
                        time = System.currentTimeMillis().toYYYYMMDDHHMM()
                        SharedPreferencesUtil.putString(key, time)
                    }
                    if (isOpenHook()) {
                        binding.tvOffline.text = String.format(getString(R.string.live_offline_tag), time)
                    }
                    binding.flErrorLayout.visibility = View.VISIBLE
                }

                else -> {
                    // For any other state the error layout is hidden only when no offline time is
                    // stored. While one is stored, the layout stays as it was.
                    val time = SharedPreferencesUtil.getString(key)
                    if (time.isNullOrEmpty()) {
                        if (isOpenHook()) {
                            binding.tvOffline.text = ""
                        }
                        binding.flErrorLayout.visibility = View.GONE
                    }
                }
            }
        }

        // Once the ptz info list arrives, the channel and the enabled state are recomputed for the
        // current online state and selected panel.
        viewMode.ptzInfoListInit.observe(this) {
            //云台控制
            ptzEnable(liveOnline)
        }
        viewMode.getPtzChannelInfo()
    }

    /**
     * Shows the device name, registers the three permission launchers, then builds the whole UI
     * through initLiveUI.
     */
    override fun onViewBing() {
        binding.run {
            //获取设备名称
            tvDeviceTitle.text = viewMode.deviceInfo.devName
        }
        //开启录音权限
        permissionLaunch = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                //开启录音
                startRecord()
            } else {
                showErrorMsg(getString(R.string.no_record_permission_hint))
            }
        }
        //开启视频权限
        videoPermissionLaunch = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                //开启录屏
                startVideoRecord()
            } else {
                showErrorMsg(getString(R.string.no_sd_permission_hint))
            }
        }
        //开启截屏权限
        picturePermissionLaunch = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                binding.root.postDelayed({
                    //截屏
                    screenShot()
                }, 1500)
            } else {
                showErrorMsg(getString(R.string.no_sd_permission_hint))
            }
        }
        initLiveUI()
    }

    /**
     * initLiveView runs first to bind each panel's render to the view model. countOriginSpView
     * then lays out the portrait original layout (mode 1) before the other views are configured.
     * settingLiveUI(false) near the end keeps the controls disabled until video or a connect state
     * arrives.
     */
    private fun initLiveUI() {
        initLiveView()
        countOriginSpView()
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
    }

    /**
     * Sizes the landscape small-panel container. vHpSmall is two small panels plus one 10dp gap
     * tall; for example, with svHeight 209 and 10dp = 30 px, it is 448 px.
     */
    private fun initHpSmallMenu() {
        val flParams = binding.flHpSmall.layoutParams as FrameLayout.LayoutParams
        flParams.gravity = Gravity.RIGHT
        flParams.width = width
        flParams.topMargin = Screen.dip2px(requireActivity(), 92.5f)
        flParams.rightMargin = Screen.dip2px(requireActivity(), 13f)
        binding.flHpSmall.layoutParams = flParams

        val vParams = binding.vHpSmall.layoutParams as LinearLayout.LayoutParams
        vParams.width = svWidth
        vParams.height = svHeight * 2 + Screen.dip2px(requireContext(), 10f)
        vParams.topMargin = Screen.dip2px(requireContext(), 10f)
        binding.vHpSmall.layoutParams = vParams

        val llParams = binding.llHpSmall.layoutParams as LinearLayout.LayoutParams
        llParams.topMargin = Screen.dip2px(requireContext(), 10f)
        llParams.bottomMargin = Screen.dip2px(requireContext(), 10f)
        llParams.leftMargin = Screen.dip2px(requireContext(), 10f)
        llParams.rightMargin = Screen.dip2px(requireContext(), 10f)
        binding.llHpSmall.layoutParams = llParams
        // Passes whether panel two is visible as hideVideo, so a visible pair collapses and a
        // hidden pair expands. hideView is false so the container itself stays shown.
        binding.tvHpSmall.setOnClickListener {
            hpSmallMenuEvent(binding.videoPanelTwo.visibility == View.VISIBLE, false)
        }
    }

    /**
     * hideVideo collapses the small panels and shrinks the container to WRAP_CONTENT, while false
     * restores the panels and the fixed width. hideView hides the container. The defaults (false,
     * true) show the panels and hide the container, which is how the layout methods call it.
     */
    private fun hpSmallMenuEvent(hideVideo: Boolean = false, hideView: Boolean = true) {
        if (hideVideo) {
            TtfUtil.textByFontType(binding.tvHpSmall, getString(R.string.expend_screen))
            binding.ivHpSmall.setImageResource(R.mipmap.ic_three_expand)
            val params = binding.flHpSmall.layoutParams as FrameLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.flHpSmall.layoutParams = params
        } else {
            TtfUtil.textByFontType(binding.tvHpSmall, getString(R.string.hide_screen))
            binding.ivHpSmall.setImageResource(R.mipmap.ic_three_retract)
            val params = binding.flHpSmall.layoutParams as FrameLayout.LayoutParams
            params.width = width
            binding.flHpSmall.layoutParams = params
        }
        binding.videoPanelTwo.hide(hideVideo)
        binding.videoPanelThree.hide(hideVideo)
        binding.vHpSmall.hide(hideVideo)
        binding.flHpSmall.hide(hideView)

        // Each bringToFront call puts its view on top of the earlier ones, so panel three ends
        // above panel two, and both sit above the container and the main panel.
        binding.videoPanelSmall.bringToFront()
        binding.flHpSmall.bringToFront()
        binding.videoPanelTwo.bringToFront()
        binding.videoPanelThree.bringToFront()
    }

    /**
     * 权限数据处理
     */
    private fun initPermissionFunctionView() {
        // Playback and the ending of any talk or recording are wired only for devices that are not
        // shared, or for shared ones whose sharedAuth converts to 1 or more. The ptz and layout
        // toggles below are wired for everyone.
        if (!viewMode.deviceInfo.isSharedDev || viewMode.deviceInfo.sharedAuth.safeToInt() >= 1) {
            //翻到回放界面
            binding.rbPlayback.setOnClickListener {
                // Reaches the hosting LiveActivity's visible LiveFragment and switches it to local
                // playback.
                val currentFragment =
                    (requireActivity() as LiveActivity).getCurrentVisibleFragment() as LiveFragment
                currentFragment.switchLocalPlayBackFragment()
            }

            //录像
            dealRecordVideoingAndTalkingExit()
        }

        //云台
        binding.rbPtz.setOnClickListener {
            // If the portrait ptz pad is hidden, the large ptz layout is hidden and the small ptz
            // layout shown; if the pad is visible, the opposite happens.
            val isDevPtzLayoutHide: Boolean = binding.flDevPtzLayout.visibility == View.GONE
            binding.rlPtzLayout.hide(isDevPtzLayoutHide)
            binding.flSmallPtzLayout.hide(!isDevPtzLayoutHide)
        }

        // Switches between the portrait layouts: from the three-panel mode 0 to the original
        // layout, and from any other mode to the three-panel one. threeViewSetting hides llThree
        // in the landscape modes.
        binding.llThree.setOnClickListener {
            if (nowVideoPanelMode == 0) {
                countOriginSpView()
            } else {
                countThreeSpView()
            }
        }
    }

    /**
     * The first argument is always 50. The second depends on the model bytes: when the first byte
     * is 'P', the second byte picks the value. For example, model bytes "P3…" give (50, 35) and
     * "P2…" give (50, 100). Any other first byte, or an unlisted second byte, gives (50, 0).
     */
    private fun autoAdjust(deviceInfo: CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP) {
        if (deviceInfo.model[0] == 'P'.code.toByte()) {
            when (deviceInfo.model[1]) {
                '0'.code.toByte() -> {
                    viewMode.setAdJustPosition(50.toShort(), 0.toShort())
                }
                '1'.code.toByte() -> {
                    viewMode.setAdJustPosition(50.toShort(), 0.toShort())
                }
                '2'.code.toByte() -> {
                    viewMode.setAdJustPosition(50.toShort(), 100.toShort())
                }
                '3'.code.toByte() -> {
                    viewMode.setAdJustPosition(50.toShort(), 35.toShort())
                }
                '4'.code.toByte() -> {
                    viewMode.setAdJustPosition(50.toShort(), 50.toShort())
                }
                else -> {
                    viewMode.setAdJustPosition(50.toShort(), 0.toShort())
                }
            }
        } else {
            viewMode.setAdJustPosition(50.toShort(), 0.toShort())
        }
    }

    /**
     * 检查视频权限
     */
    private fun checkVideoPermission() {
        // On API 33 and up the check uses READ_MEDIA_VIDEO; below that it uses
        // READ_EXTERNAL_STORAGE. A granted permission starts recording at once; otherwise the
        // launcher asks and starts recording in its callback.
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
     * Reached only while not recording, so the toggle makes isVideoRecord true. The quality labels
     * are hidden and the duration label is shown for the length of the recording.
     */
    private fun startVideoRecord() {
        binding.ivRecord.setImageResource(R.mipmap.ic_record)
        binding.tvRecord.setImageResource(R.mipmap.ic_hp_record)

        binding.ivRecord2.setImageResource(R.mipmap.ic_record)

        binding.tvRecordVideo.visibility = View.VISIBLE
        binding.tvVideoQuality.visibility = View.GONE
        binding.tvVideoQuality2.visibility = View.GONE
        binding.llHpQualityLight.visibility = View.GONE
        isVideoRecord = !isVideoRecord

        // The three-lens device type records only panel one. Every other type writes one file per
        // panel.
        if (DeviceUtil.isXc00RealThree(viewMode.deviceInfo.devType)) {
            val nowRecordVideoFileName = "${System.currentTimeMillis()}.mp4"
            val nowRecordVideoFilePath = createVideoPath(
                nowRecordVideoFileName,
                viewMode.deviceInfo.did
            )
            this.nowRecordVideoFileName = nowRecordVideoFileName
            this.nowRecordVideoFilePath = nowRecordVideoFilePath
            binding.videoPanelOne.startRecord(nowRecordVideoFilePath)
        } else {
            val recordVideoFileName0 = "${System.currentTimeMillis()}.mp4"
            val recordVideoPath0 =
                createVideoPath(recordVideoFileName0, viewMode.deviceInfo.did)
            nowRecordVideoFileName = recordVideoFileName0
            nowRecordVideoFilePath = recordVideoPath0
            binding.videoPanelOne.startRecord(recordVideoPath0)

            // The +1 and +2 ms offsets keep the three file names distinct even when all are built
            // in the same millisecond.
            val recordVideoFileName1 = "${System.currentTimeMillis() + 1}.mp4"
            val recordVideoFilePath1 =
                createVideoPath(recordVideoFileName1, viewMode.deviceInfo.did)
            nowRecordVideoFileName1 = recordVideoFileName1
            nowRecordVideoFilePath1 = recordVideoFilePath1
            binding.videoPanelTwo.startRecord(recordVideoFilePath1)

            val recordVideoFileName2 = "${System.currentTimeMillis() + 2}.mp4"
            val recordVideoFilePath2 =
                createVideoPath(recordVideoFileName2, viewMode.deviceInfo.did)
            nowRecordVideoFileName2 = recordVideoFileName2
            nowRecordVideoFilePath2 = recordVideoFilePath2
            binding.videoPanelThree.startRecord(recordVideoFilePath2)
        }

        // Each tick reads the elapsed seconds from panel one and writes zero-padded minutes and
        // seconds: for example, 75 gives "01:15" and 600 gives "10:00". Minutes of 100 or more
        // print all their digits, as in "100:00". The callback's own time and unit arguments are
        // not used.
        countTime.call { time, unit ->
            val nowRecordTime = binding.videoPanelOne.getRecordTime()
            recordTimeStringBuffer.setLength(0)
            val nowRecordTime0 = nowRecordTime % 60
            val nowRecordTime1 = nowRecordTime / 60
            if (nowRecordTime1 < 10) {
                recordTimeStringBuffer.append("0$nowRecordTime1")
            } else {
                recordTimeStringBuffer.append(nowRecordTime1)
            }
            recordTimeStringBuffer.append(":")
            if (nowRecordTime0 < 10) {
                recordTimeStringBuffer.append("0$nowRecordTime0")
            } else {
                recordTimeStringBuffer.append(nowRecordTime0)
            }
            binding.tvRecordVideo.text = recordTimeStringBuffer
        }
        countTime.start()
    }

    /**
     * Restores the labels and icons, stops the recording panels and cancels the timer. stopLive
     * and settingLiveUI(false) call it with showTip false even when nothing is recording; the file
     * names are then empty, so nothing is copied.
     */
    private fun endVideoRecord(showTip: Boolean = true) {
        binding.tvRecordVideo.isVisible = false
        binding.tvVideoQuality.isVisible = true

        binding.tvVideoQuality2.isVisible = true
        binding.llHpQualityLight.isVisible = true

        binding.tvRecordVideo.text = "00:00"
        recordTimeStringBuffer.setLength(0)
        binding.ivRecord.setImageResource(R.mipmap.ic_no_record)
        binding . tvRecord . setImageResource (R.
        mipmap.ic_hp_no_record)

        binding.ivRecord2.setImageResource(R.mipmap.ic_no_record)

        if (DeviceUtil.isXc00RealThree(viewMode.deviceInfo.devType)) {
            binding.videoPanelOne.stopRecord()
        } else {
            binding.videoPanelOne.stopRecord()
            binding.videoPanelTwo.stopRecord()
            binding.videoPanelThree.stopRecord()
        }
        countTime.cancel()
        // Each copy runs 100 ms after the panels were told to stop. It copies from the path used
        // while recording to createVideoPath(name, did, false), then clears the name so a repeated
        // call does not copy the same file again.
        binding.root.delayAction(100) {
            if (nowRecordVideoFileName.isNotEmpty()) {
                val newName = createVideoPath(nowRecordVideoFileName, viewMode.deviceInfo.did, false)
                copyFileToAnyWhere(
                    nowRecordVideoFilePath,
                    newName
                )
                nowRecordVideoFileName = ""
            }
        }
        binding.root.delayAction(100) {
            if (nowRecordVideoFileName1.isNotEmpty()) {
                val newName = createVideoPath(nowRecordVideoFileName1, viewMode.deviceInfo.did, false)
                copyFileToAnyWhere(
                    nowRecordVideoFilePath1,
                    newName
                )
                nowRecordVideoFileName1 = ""
            }
        }
        binding.root.delayAction(100) {
            if (nowRecordVideoFileName2.isNotEmpty()) {
                val newName = createVideoPath(nowRecordVideoFileName2, viewMode.deviceInfo.did, false)
                copyFileToAnyWhere(
                    nowRecordVideoFilePath2,
                    newName
                )
                nowRecordVideoFileName2 = ""
            }
        }
        // The success message appears only when showTip is true. isVideoRecord is cleared last,
        // after the copies have been scheduled.
        if (showTip)
            showSuccessMsg(getString(R.string.video_record_success))
        isVideoRecord = false
    }

    /**
     * Talk needs RECORD_AUDIO. When it is already granted, startRecord runs directly; otherwise
     * permissionLaunch asks for it first.
     */
    private fun checkRecordPermission() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLaunch.launch(Manifest.permission.RECORD_AUDIO)
        } else {
            startRecord()
        }
    }

    /**
     * Starts two-way talk, not video recording. It is reached only while isTalk is false, so the
     * toggle sets it true. A failed start is reported later through startSpeakLiveData, which
     * calls endRecord.
     */
    private fun startRecord() {
        isTalk = !isTalk
        viewMode.startTalk()
        binding.ivMic.setImageResource(R.mipmap.ic_mic)

        binding.ivMic2.setImageResource(R.mipmap.ic_mic)
        binding . tvTalk . setImageResource (R.
        mipmap.ic_hp_talk)
        binding.llTalking.isVisible = true
        binding.llHpTalking.isVisible = true
    }

    /**
     * Stops talk in the view model every time it is called, whether or not talk is active, because
     * stopLive and settingLiveUI(false) call it unconditionally.
     */
    private fun endRecord() {
        viewMode.stopTalk()
        binding.ivMic.setImageResource(R.mipmap.ic_no_mic)

        binding.ivMic2.setImageResource(R.mipmap.ic_no_mic)

        binding.tvTalk.setImageResource(R.mipmap.ic_no_talk)

        binding.llTalking.isVisible = false
        binding.llHpTalking.isVisible = false
        isTalk = false
    }
    /**
     * On API 33 and up the check uses READ_MEDIA_IMAGES; below that it uses
     * WRITE_EXTERNAL_STORAGE.
     */
    private fun checkPicturePermission() {
        if (Build.VERSION.SDK_INT >= 33) {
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
     * The three captures run one after another: panel two starts inside panel one's callback, and
     * panel three starts inside panel two's. Each image is written to createPicPath(name, did)
     * and, when the callback gets a non-null result, copied to createPicPath(name, did, false). A
     * null result from panel one or two does not stop the chain. The guard is cleared only in
     * panel three's callback, on both branches.
     */
    private fun screenShot() {
        if (screenShoting) {
            return
        }
        screenShoting = true
        val fileName = "${System.currentTimeMillis()}.jpeg"
        val newName = createPicPath(fileName, viewMode.deviceInfo.did)
        binding.videoPanelOne.screenShot({
            if (it != null) {
                copyFileToAnyWhere(newName, createPicPath(fileName, viewMode.deviceInfo.did, false))
                runOnUI { }
            }
            val fileName1 = "${System.currentTimeMillis() + 1}.jpeg"
            val newName1 = createPicPath(fileName1, viewMode.deviceInfo.did)
            binding.videoPanelTwo.screenShot({
                if (it != null) {
                    copyFileToAnyWhere(
                        newName1,
                        createPicPath(fileName1, viewMode.deviceInfo.did, false)
                    )
                    runOnUI { }
                }
                val fileName2 = "${System.currentTimeMillis() + 2}.jpeg"
                val newName2 = createPicPath(fileName2, viewMode.deviceInfo.did)
                binding.videoPanelThree.screenShot({
                    if (it != null) {
                        copyFileToAnyWhere(
                            newName2,
                            createPicPath(fileName2, viewMode.deviceInfo.did, false)
                        )
                        // The success message is shown only here, after the third capture
                        // returns non-null.
                        runOnUI {
                            showSuccessMsg(getString(R.string.screen_shot_done))
                            screenShoting = false
                        }
                    } else {
                        runOnUI { screenShoting = false }
                    }
                }, newName2, false)
            }, newName1, false)
        }, newName, false)
    }

    /**
     * The landscape buttons reuse the same event helpers as the portrait ones. They therefore
     * share isPlaySound, isVideoRecord and isTalk, so either set toggles the same state.
     */
    private fun initHpMenuView() {
        binding.tvShot.setOnClickListener {
            checkPicturePermission()
        }
        binding.ivLightMode.setOnClickListener {
            showLightModePopup()
        }
        binding.ivHpLightMode.setOnClickListener {
            showLightModePopup()
        }
        voiceEvent(binding.tvVoice)
        recordEvent(binding.tvRecord)
        talkEvent(binding.tvTalk)
        autoAdjust(binding.tvBullseye)
        Glide.with(binding.ivHpTalking.context).asGif().load(com.beltevik.philips.iot.res.R.drawable.ic_talk)
            .into(binding.ivHpTalking)
    }

    /**
     * Shows or hides the landscape ptz pad, title bar and bottom bar together. Whether hpPtz is
     * gone decides the direction.
     */
    private fun singleClickChangeHpMenuStatue() {
        if (binding.hpPtz.isGone) {
            binding.hpPtz.isVisible = true
            binding.llHpTitleLayout.isVisible = true
            binding.llHpBottomLayout.isVisible = true
        } else {
            binding.hpPtz.isVisible = false
            binding.llHpTitleLayout.isVisible = false
            binding.llHpBottomLayout.isVisible = false
        }
    }

    /**
     * The three single-tap listeners have the same shape. They differ in the panel index passed to
     * settingLiveUI and in which mode swaps the landscape layout.
     */
    private fun initVideoPanelListener() {
        binding.videoPanelOne.setOnClickListener(object : IPCVideoViewPanel.OnClickListener {
            override fun onSingleClick() {
                if (!liveOnline) {
                    return
                }
                // In landscape mode 3, panel one is the small floating panel, so tapping it
                // switches to mode 2 with panel one as the main view. The overlay toggle runs
                // after that either way.
                if (requireContext().resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (nowVideoPanelMode == 3) {
                        countThreeHpView()
                    }
                    singleClickChangeHpMenuStatue()
                } else {
                    // In portrait mode 0, the second menu bars toggle on tap only when
                    // countThreeSpView has tagged llMenuLayout2, which happens when the space
                    // below the panels was too small. The speed label, light button and llThree
                    // toggle in every portrait mode, and llSpMenuLayout toggles too in mode 1.
                    if (nowVideoPanelMode == 0 && binding.llMenuLayout2.tag != null) {
                        binding.llMenuLayout2.visibility =
                            if (binding.llMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        binding.llSpMenuLayout2.visibility =
                            if (binding.llSpMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                    if (binding.tvKbs.visibility == View.GONE) {
                        binding.tvKbs.visibility = View.VISIBLE
                        binding.ivLightMode.visibility = View.VISIBLE
                        binding.llThree.visibility = View.VISIBLE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.VISIBLE
                        }
                    } else {
                        binding.tvKbs.visibility = View.GONE
                        binding.ivLightMode.visibility = View.GONE
                        binding.llThree.visibility = View.GONE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.GONE
                        }
                    }
                }
                // Selects panel one (index 0) as the ptz target. If the same panel and online
                // state are already set, nothing changes.
                settingLiveUI(liveOnline, 0)
            }

            // A double tap only selects the panel as the ptz target. The layout and overlays stay
            // as they are.
            override fun onDoubleClick() {
                settingLiveUI(liveOnline, 0)
            }
        })
        binding.videoPanelTwo.setOnClickListener(object : IPCVideoViewPanel.OnClickListener {
            override fun onSingleClick() {
                if (!liveOnline) {
                    return
                }
                if (requireContext().resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Panels two and three are the small panels in mode 2, so tapping either one
                    // switches to mode 3.
                    if (nowVideoPanelMode == 2) {
                        countOriginHpView()
                    }
                    singleClickChangeHpMenuStatue()
                } else {
                    if (nowVideoPanelMode == 0 && binding.llMenuLayout2.tag != null) {
                        binding.llMenuLayout2.visibility =
                            if (binding.llMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        binding.llSpMenuLayout2.visibility =
                            if (binding.llSpMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                    if (binding.tvKbs.visibility == View.GONE) {
                        binding.tvKbs.visibility = View.VISIBLE
                        binding.ivLightMode.visibility = View.VISIBLE
                        binding.llThree.visibility = View.VISIBLE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.VISIBLE
                        }
                    } else {
                        binding.tvKbs.visibility = View.GONE
                        binding.ivLightMode.visibility = View.GONE
                        binding.llThree.visibility = View.GONE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.GONE
                        }
                    }
                }
                settingLiveUI(liveOnline, 1)
            }

            override fun onDoubleClick() {
                settingLiveUI(liveOnline, 1)
            }
        })
        binding.videoPanelThree.setOnClickListener(object : IPCVideoViewPanel.OnClickListener {
            override fun onSingleClick() {
                if (!liveOnline) {
                    return
                }
                if (requireContext().resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (nowVideoPanelMode == 2) {
                        countOriginHpView()
                    }
                    singleClickChangeHpMenuStatue()
                } else {
                    if (nowVideoPanelMode == 0 && binding.llMenuLayout2.tag != null) {
                        binding.llMenuLayout2.visibility =
                            if (binding.llMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        binding.llSpMenuLayout2.visibility =
                            if (binding.llSpMenuLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                    if (binding.tvKbs.visibility == View.GONE) {
                        binding.tvKbs.visibility = View.VISIBLE
                        binding.ivLightMode.visibility = View.VISIBLE
                        binding.llThree.visibility = View.VISIBLE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.VISIBLE
                        }
                    } else {
                        binding.tvKbs.visibility = View.GONE
                        binding.ivLightMode.visibility = View.GONE
                        binding.llThree.visibility = View.GONE
                        if (nowVideoPanelMode == 1) {
                            binding.llSpMenuLayout.visibility = View.GONE
                        }
                    }
                }
                settingLiveUI(liveOnline, 2)
            }

            override fun onDoubleClick() {
                settingLiveUI(liveOnline, 2)
            }
        })
        //模式3下可拖动第一个画面
        var originX = 0F
        var originY = 0F
        binding.videoPanelOne.setOnTouchListener { view, event ->
            when (nowVideoPanelMode) {
                3 -> {
                    // Raw screen coordinates of the finger, used to position the panel during a
                    // drag.
                    var nowX = event.rawX.toInt()
                    var nowY = event.rawY.toInt()

                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // The touch point inside the panel is remembered at the start, so
                            // later moves keep the same grip instead of snapping the panel's
                            // corner to the finger.
                            originX = event.x
                            originY = event.y
                        }

                        MotionEvent.ACTION_MOVE -> {
                            var screenWidth = Screen.getWindowSize(requireContext()).width
                            var screenHeight = Screen.getWindowSize(requireContext()).height
                            var offsetWidth = Screen.dip2px(requireContext(), 160f)
                            var offsetHeight = offsetWidth * 9 / 16F

                            // needX subtracts the grip offset and the navigation and status bar
                            // heights from the raw X. A new margin is applied only inside [0,
                            // screen size − 160dp). For example, with width 2400 and 160dp = 480
                            // px, needX 0 to 1919 moves the panel and anything else leaves the
                            // left margin unchanged. Y works the same way with 160dp × 9/16 as its
                            // limit.
                            var needX = nowX - originX - Screen.getNavigationBarHeightIfRoom(requireContext()) -
                                    Screen.getStatusBarHeight(requireContext())
                            var needY = nowY - originY

                            var layoutParams = binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams
                            if (needX >= 0F && needX < screenWidth - offsetWidth) {
                                layoutParams.leftMargin = needX.toInt()
                            }
                            if (needY >= 0F && needY < screenHeight - offsetHeight) {
                                layoutParams.topMargin = needY.toInt()
                            }
                            // Zeroing the gravity and the right and bottom margins drops the
                            // BOTTOM|RIGHT placement set by countOriginHpView, so only the left
                            // and top margins position the panel while it is dragged.
                            layoutParams.gravity = 0
                            layoutParams.bottomMargin = 0
                            layoutParams.rightMargin = 0
                            binding.videoPanelOne.layoutParams = layoutParams
                        }
                    }
                }
            }
            //添加镜头控制手势
            if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 0)) {
                binding.videoPanelOne.addFlingGestureDetector(event)
            }
            binding.videoPanelOne.gestureDetector.onTouchEvent(event)
            binding.videoPanelOne.scaleGestureDetector.onTouchEvent(event)
            return@setOnTouchListener true
        }
        // Panels two and three are never dragged. They only feed their fling, tap and scale
        // detectors.
        binding.videoPanelTwo.setOnTouchListener { view, event ->
            //添加镜头控制手势
            if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 1)) {
                binding.videoPanelTwo.addFlingGestureDetector(event)
            }
            binding.videoPanelTwo.gestureDetector.onTouchEvent(event)
            binding.videoPanelTwo.scaleGestureDetector.onTouchEvent(event)
            return@setOnTouchListener true
        }
        binding.videoPanelThree.setOnTouchListener { view, event ->
            //添加镜头控制手势
            if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 2)) {
                binding.videoPanelThree.addFlingGestureDetector(event)
            }
            binding.videoPanelThree.gestureDetector.onTouchEvent(event)
            binding.videoPanelThree.scaleGestureDetector.onTouchEvent(event)
            return@setOnTouchListener true
        }
    }

    private fun initTitleBarView() {
        // In landscape, back asks for portrait orientation, and onConfigurationChanged then picks
        // the matching layout. In portrait it finishes the activity.
        binding.ivBack.setOnClickListener {
            if (requireActivity().resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            } else {
                requireActivity().finish()
            }
        }
    }

    /**
     * Wires both portrait menu rows (ivX and ivX2) to the same handlers and starts the talking
     * animation as a GIF.
     */
    private fun initMenuView() {
        voiceEvent(binding.ivVoice)
        voiceEvent(binding.ivVoice2)

        recordEvent(binding.ivRecord)
        recordEvent(binding.ivRecord2)

        binding.ivScreenShot.setOnClickListener {
            checkPicturePermission()
        }
        binding.ivScreenShot2.setOnClickListener {
            checkPicturePermission()
        }
        talkEvent(binding.ivMic)
        talkEvent(binding.ivMic2)

        autoAdjust(binding.ivBullseye)
        autoAdjust(binding.ivBullseye2)

        binding.ivTalking.apply {
            Glide.with(this.context)
                .asGif()
                .load(R.drawable.ic_talk)
                .into(this)
        }
    }

    /**
     * All ptz buttons are disabled at first. They are enabled later by settingLiveUI or
     * ptzInfoListInit through ptzEnable.
     */
    private fun initPtzListener() {
        hpPtz()
        spPtz()
        smallPtz()
        ptzEnable(false)
        // 云台按钮关闭
        binding.ivPtzClose.setOnClickListener {
            binding.rlPtzLayout.isVisible = false
        }

        // 迷你云台按钮关闭
        binding.ivSmallPtzClose.setOnClickListener {
            binding.flSmallPtzLayout.isVisible = false
        }
    }

    /**
     * Only LTE device types observe SIM state; for any other type the portrait LTE label is
     * hidden.
     */
    private fun initLteView() {
        if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) {
            viewMode.simStateLiveData.observe(this) { resp ->
                if (resp.result < 0) {
                    // A negative result releases the live resources and disconnects before the
                    // dialog is shown, and confirming the dialog finishes the activity. The return
                    // skips the signal and operator update.
                    viewMode.release()
                    viewMode.disConnect()
                    showConfirmDialog(
                        content = getString(R.string.sim_not_mate_device),
                        sureListener = {
                            requireActivity().finish()
                        })
                    return@observe
                }
                // Each band of 25 picks one icon: for example, a level of 60 gives
                // ic_single_3_fff. A level of 0, a negative level or anything above 100 falls to
                // ic_single_0_fff.
                val drawable = when (resp.signalLevel) {
                    in 1..25 -> requireContext().getDrawable(R.mipmap.ic_single_1_fff)
                    in 26..50 -> requireContext().getDrawable(R.mipmap.ic_single_2_fff)
                    in 51..75 -> requireContext().getDrawable(R.mipmap.ic_single_3_fff)
                    in 76..100 -> requireContext().getDrawable(R.mipmap.ic_single_4_fff)
                     else -> requireContext().getDrawable(R.mipmap.ic_single_0_fff)
                }
                // Operator codes are the MCC/MNC values reported by the device
                when (resp.simOperator) {
                    46000 -> {
                        binding.tvLte.text = getString(R.string.cmcc)
                        binding.tvHpLte.text = getString(R.string.cmcc)
                    }
                    46001 -> {
                        binding.tvLte.text = getString(R.string.unicom)
                        binding.tvHpLte.text = getString(R.string.unicom)
                    }
                    46011 -> {
                        binding.tvLte.text = getString(R.string.telecom)
                        binding.tvHpLte.text = getString(R.string.telecom)
                    }
                }
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size first. The operator and signal level are then stored for the
                // device.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.tvLte.setCompoundDrawables(drawable, null, null, null)
                binding.tvHpLte.setCompoundDrawables(drawable, null, null, null)
                DeviceInfoSp.setLteType(viewMode.deviceInfo.did, resp.simOperator)
                DeviceInfoSp.setLteSingle(viewMode.deviceInfo.did, resp.signalLevel.toInt())
            }
        } else {
            binding.tvLte.isVisible = false
        }
    }

    private fun initBatteryView() {
        // Levels 0 to 25, 26 to 50 and 51 to 75 map to icons 1 to 3; anything else, including
        // above 75 or negative, maps to icon 4. A usbCharging value of 1 picks the _usb variant:
        // for example, 60 while charging shows ic_battery_3_usb. The level is stored for the
        // device afterwards.
        if (DeviceUtil.isWithBattery(viewMode.deviceInfo.devType)) {
            viewMode.batteryInfoLiveData.observe(this) { resp ->
                when (resp.level) {
                    in 0..25 -> {
                        if (resp.usbCharging == 1) {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_1_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_1_usb)
                        } else {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_1)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_1)
                        }
                    }

                    in 26..50 -> {
                        if (resp.usbCharging == 1) {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_2_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_2_usb)
                        } else {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_2)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_2)
                        }
                    }

                    in 51..75 -> {
                        if (resp.usbCharging == 1) {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_3_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_3_usb)
                        } else {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_3)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_3)
                        }
                    }

                    else -> {
                        if (resp.usbCharging == 1) {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_4_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_4_usb)
                        } else {
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_4)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_4)
                        }
                    }
                }
                DeviceInfoSp.setBatteryVolume(viewMode.deviceInfo.did, resp.level)
            }
        } else {
            // Devices without a battery hide only the portrait battery icon here.
            binding.ivBattery.isVisible = false
        }
    }

    private fun initVideoQualityView() {
        // All three quality labels open the same popup, anchored on whichever label was tapped.
        binding.tvVideoQuality.setOnClickListener {
            showVideoQualityPopup(it)
        }
        binding.tvVideoQuality2.setOnClickListener {
            showVideoQualityPopup(it)
        }
        binding.tvHpVideoQuality.setOnClickListener {
            showVideoQualityPopup(it)
        }
    }

    private fun initKBSView() {
        // The stored stream type falls back to STREAM_MIDDLE, so a device with nothing stored
        // shows the SD label. Any other stored type shows HD.
        binding.tvVideoQuality.text = if (DeviceInfoSp.getLiveHdType(
                viewMode.deviceInfo.did,
                CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
            ) == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
        ) getText(R.string.sd) else getText(R.string.hd)
        binding.tvVideoQuality2.text = if (DeviceInfoSp.getLiveHdType(
                viewMode.deviceInfo.did,
                CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
            ) == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
        ) getText(R.string.sd) else getText(R.string.hd)
        binding.tvHpVideoQuality.text = if (DeviceInfoSp.getLiveHdType(
                viewMode.deviceInfo.did,
                CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
            ) == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
        ) getText(R.string.sd) else getText(R.string.hd)
        binding.ivHp.setOnClickListener {
            // Asks for landscape orientation; onConfigurationChanged then switches to the matching
            // landscape layout.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        binding.ivHp2.setOnClickListener {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        viewMode.kbsLiveData.observe(this) {
            // Locale.ENGLISH keeps a decimal point whatever the device language is; for example,
            // 12.5 prints as "12.50KB/s".
            binding.tvKbs.text = String.format(Locale.ENGLISH, "%.2fKB/s", it)
            binding.tvHpKbs.text = String.format(Locale.ENGLISH, "%.2fKB/s", it)
            // Battery and SIM are polled on the first speed update and then on every tenth one,
            // driven by the time counter.
            if (0 == (time) % 10) {
                if (DeviceUtil.isWithBattery(viewMode.deviceInfo.devType)) {
                    viewMode.getBattery()
                }
                if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) {
                    viewMode.getSim()
                }
            }
            time += 1
        }
        viewMode.reConnectLiveData.observe(this) {
            // A true value shows the loading view again. False leaves it as it is; the next video
            // data hides it.
            if (it) binding.llLoading.visibility = View.VISIBLE
        }
    }

    private fun initLiveView() {
        // Each panel's video render is handed to the view model as the media interface for that
        // panel. The three-lens type first sets a render mode per panel index and then binds
        // panels two and three before panel one.
        val devType = viewMode.deviceInfo.devType
        // 三目机型
        if (DeviceUtil.isXc00RealThree(devType)) {
            binding.videoPanelOne.setRenderMode(DeviceUtil.renderMode(devType, 0))
            binding.videoPanelTwo.setRenderMode(DeviceUtil.renderMode(devType, 1))
            binding.videoPanelThree.setRenderMode(DeviceUtil.renderMode(devType, 2))
            viewMode.setLiveMediaInterfaceTwo(binding.videoPanelTwo.videoRender as MediaInterface)
            viewMode.setLiveMediaInterfaceThree(binding.videoPanelThree.videoRender as MediaInterface)
            viewMode.setLiveMediaInterface(binding.videoPanelOne.videoRender as MediaInterface)
        } else {
            viewMode.setLiveMediaInterface(binding.videoPanelOne.videoRender as MediaInterface)
            viewMode.setLiveMediaInterfaceTwo(binding.videoPanelTwo.videoRender as MediaInterface)
            viewMode.setLiveMediaInterfaceThree(binding.videoPanelThree.videoRender as MediaInterface)
        }
    }

    /**
     * 3 宫格
     */
    private fun countThreeSpView() {

        // Mode 0 stacks three full-width panels, each placed videoHeight = screen width × 9/16
        // below the previous one. For example, with a width of 1080, panel two starts at 607 and
        // panel three at 1214. The landscape overlays are hidden and all panels allow scaling.
        binding.llPlaybackMenuLayout.visibility = View.VISIBLE
        binding.tvKbs.visibility = View.VISIBLE
        binding.ivLightMode.visibility = View.VISIBLE
        binding.flDevPtzLayout.visibility = View.GONE
        binding.flSmallPtzLayout.visibility = View.GONE
        //横屏视图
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

        var params = binding.frVideoContainerLayout.layoutParams as LinearLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.frVideoContainerLayout.layoutParams = params
        hpSmallMenuEvent()
        // showHeight is the visible window height minus 50dp: the space that the panels and the
        // bottom menu share.
        val showHeight = Screen.getShowWindowSize(requireContext()).y - Screen.dip2px(requireContext(), 50f)
        var videoHeight = Screen.getWindowSize(requireContext()).width * 9 / 16
        var param =
            binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams
        param.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.NO_GRAVITY
            topMargin = 0
            leftMargin = 0
            rightMargin = 0
            bottomMargin = 0
        }
        binding.videoPanelOne.layoutParams = param
        param =
            binding.videoPanelTwo.layoutParams as FrameLayout.LayoutParams
        param.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            topMargin = videoHeight
            leftMargin = 0
            rightMargin = 0
            bottomMargin = 0
            gravity = Gravity.NO_GRAVITY
        }
        binding.videoPanelTwo.layoutParams = param
        param =
            binding.videoPanelThree.layoutParams as FrameLayout.LayoutParams
        param.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            topMargin = videoHeight * 2
            leftMargin = 0
            rightMargin = 0
            bottomMargin = 0
            gravity = Gravity.NO_GRAVITY
        }
        binding.videoPanelThree.layoutParams = param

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
        val menuParams = binding.llSpMenuLayout2.layoutParams as FrameLayout.LayoutParams
        var param2 = binding.tvRecordVideo.layoutParams as FrameLayout.LayoutParams

        // If the gap left below the three panels is more than 108dp, the menu and record label sit
        // just above it. For example, 2200 − 3 × 607 = 379 px exceeds 324 px (108dp at 3×), so the
        // bottom margin is 379.
        if (showHeight - 3 * videoHeight > Screen.dip2px(requireContext(), 108f)) {
            menuParams.bottomMargin = showHeight  - 3 * videoHeight
            binding.llSpMenuLayout2.layoutParams = menuParams
            param2.bottomMargin = showHeight - 3 * videoHeight
            binding.tvRecordVideo.layoutParams = param2
        } else {
            // When space is short, the tag turns on tap-toggling of the second menu bars in mode
            // 0, and the record label sits 48dp from the bottom.
            binding.llMenuLayout2.tag =  true
            param2.bottomMargin = Screen.dip2px(requireContext(), 48f)
            binding.tvRecordVideo.layoutParams = param2
        }

        // The speed label, record label and loading view are raised above the panels that were
        // just laid out.
        binding.llSpMenuLayout.bringToFront()
        binding.tvKbs.bringToFront()
        binding.tvRecordVideo.bringToFront()
        binding.llLoading.bringToFront()
        settingLiveUI(liveOnline)
    }

    // Three-panel live view; switches between the HP layout and the original split layout.
    // HP layout: main panel fills the container, the two small panels stack on the right.
    private fun countThreeHpView() {
        // Mode 2 turns on only the landscape overlays, and only the main panel may scale. The
        // small panels' tops are svMarginTop + 10dp and svMarginTop + svHeight + 20dp, which
        // leaves a 10dp gap between them. For example, at 3× that is 354 and 593 px with a height
        // of 209.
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
        binding.videoPanelOne.enableScale = true
        binding.videoPanelTwo.enableScale = false
        binding.videoPanelThree.enableScale = false
        nowVideoPanelMode = HP_THREE_VIDEO_MODE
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
        val params = binding.frVideoContainerLayout.layoutParams as LinearLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.frVideoContainerLayout.layoutParams = params

        val paramsOne = (binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams)
        paramsOne.width = FrameLayout.LayoutParams.MATCH_PARENT
        paramsOne.height = FrameLayout.LayoutParams.MATCH_PARENT
        paramsOne.gravity = Gravity.NO_GRAVITY
        paramsOne.topMargin = 0
        paramsOne.leftMargin = 0
        paramsOne.rightMargin = 0
        paramsOne.bottomMargin = 0
        binding.videoPanelOne.setPaddingRelative(0, 0, 0, 0)
        binding.videoPanelOne.layoutParams = paramsOne

        val paramsTwo = (binding.videoPanelTwo.layoutParams as FrameLayout.LayoutParams)
        paramsTwo.width =
            svWidth
        paramsTwo.height = svHeight
        paramsTwo.gravity = Gravity.RIGHT
        paramsTwo.topMargin = svMarginTop + Screen.dip2px(requireContext(), 10f)
        paramsTwo.rightMargin = svRightMargin
        paramsTwo.leftMargin = 0
        paramsTwo.bottomMargin = 0
        binding.videoPanelTwo.layoutParams = paramsTwo
        binding.videoPanelTwo.setPaddingRelative(0, 0, 0, 0)
        binding.videoPanelTwo.setBackgroundColor(requireContext().getColor(R.color.color_ffffff))

        val paramsThree = (binding.videoPanelThree.layoutParams as FrameLayout.LayoutParams)
        paramsThree.width = svWidth
        paramsThree.height = svHeight
        paramsThree.gravity = Gravity.RIGHT
        paramsThree.topMargin = svMarginTop + svHeight + Screen.dip2px(requireContext(), 10f) * 2
        paramsThree.rightMargin = svRightMargin
        paramsThree.leftMargin = 0
        paramsThree.bottomMargin = 0
        binding.videoPanelThree.layoutParams = paramsThree
        binding.videoPanelThree.setPaddingRelative(0, 0, 0, 0)
        binding.videoPanelThree.setBackgroundColor(requireContext().getColor(R.color.color_ffffff))

        binding.llHpTitleLayout.bringToFront()
        binding.llHpBottomLayout.bringToFront()
        binding.hpPtz.bringToFront()
        binding.tvRecordVideo.bringToFront()
        binding.llLoading.bringToFront()
        // Shows both small panels but hides the flHpSmall container, through hideView's default of
        // true.
        hpSmallMenuEvent(hideVideo = false)
        settingLiveUI(liveOnline)
    }

    // Original layout: main panel on top at 16:9, the two small panels side by side below it.
    private fun countOriginSpView() {
        // Mode 1 puts the main panel full width at the top. Panels two and three are each half the
        // screen width, side by side, directly below it. For example, with a width of 1080, the
        // top margin is 1080 × 9 / 16 = 607 and each panel is 540 wide.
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
        binding.videoPanelOne.enableScale = true
        binding.videoPanelTwo.enableScale = true
        binding.videoPanelThree.enableScale = true
        nowVideoPanelMode = SP_ORIGIN_VIDEO_MODE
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
        val params = binding.frVideoContainerLayout.layoutParams as LinearLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.frVideoContainerLayout.layoutParams = params

        var paramsOne = (binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams)
        paramsOne.width = FrameLayout.LayoutParams.MATCH_PARENT
        paramsOne.height = FrameLayout.LayoutParams.WRAP_CONTENT
        paramsOne.leftMargin = 0
        paramsOne.rightMargin = 0
        paramsOne.bottomMargin = 0
        paramsOne.topMargin = Screen.dip2px(requireContext(), 0f)
        paramsOne.gravity = Gravity.NO_GRAVITY
        binding.videoPanelOne.setPaddingRelative(0, 0, 0, 0)
        binding.videoPanelOne.layoutParams = paramsOne

        hpSmallMenuEvent()
        // This local width (the main panel's height from a 16:9 ratio) shadows the 144dp field.
        // The 0dp additions leave the top margin unchanged.
        val width = (Screen.getWindowSize(requireContext()).width * 9) / 16
        val width2 = Screen.getWindowSize(requireContext()).width / 2
        var paramsTwo = (binding.videoPanelTwo.layoutParams as FrameLayout.LayoutParams)
        paramsTwo.width = width2
        paramsTwo.height = ViewGroup.LayoutParams.WRAP_CONTENT
        paramsTwo.gravity = Gravity.LEFT
        paramsTwo.topMargin = width + Screen.dip2px(requireContext(), 0f) + Screen.dip2px(requireContext(), 0f)
        paramsTwo.leftMargin = 0
        paramsTwo.rightMargin = 0
        paramsTwo.bottomMargin = 0
        binding.videoPanelTwo.layoutParams = paramsTwo

        var paramsThree = (binding.videoPanelThree.layoutParams as FrameLayout.LayoutParams)
        paramsThree.width = width2
        paramsThree.height = ViewGroup.LayoutParams.WRAP_CONTENT
        paramsThree.gravity = Gravity.RIGHT
        paramsThree.topMargin = width + Screen.dip2px(requireContext(), 0f) + Screen.dip2px(requireContext(), 0f)
        paramsThree.leftMargin = 0
        paramsThree.rightMargin = 0
        paramsThree.bottomMargin = 0
        binding.videoPanelThree.layoutParams = paramsThree
        binding.videoPanelOne.setBackgroundColor(requireContext().getColor(R.color.color_00000000))
        binding.videoPanelTwo.setBackgroundColor(requireContext().getColor(R.color.color_00000000))
        binding.videoPanelThree.setBackgroundColor(requireContext().getColor(R.color.color_00000000))
        val params2 = (binding.tvRecordVideo.layoutParams as FrameLayout.LayoutParams)
        params2.bottomMargin = Screen.dip2px(requireContext(), 6f)
        binding.tvRecordVideo.layoutParams = params2

        binding.llSpMenuLayout.bringToFront()
        binding.tvKbs.bringToFront()
        binding.tvRecordVideo.bringToFront()
        binding.llLoading.bringToFront()
        settingLiveUI(liveOnline)
    }

    private fun countOriginHpView() {
        // Mode 3 fills the container with panels two and three, each half the visible width,
        // centred vertically on the left and right. Panel one becomes a 226dp floating panel at
        // the bottom right with 20dp and 11dp margins. It gets a 2 px padding and a background
        // colour as its frame, and it does not scale.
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
        nowVideoPanelMode = 3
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

        (binding.frVideoContainerLayout.layoutParams as LinearLayout.LayoutParams).apply {
            this.width = LinearLayout.LayoutParams.MATCH_PARENT
            this.height = LinearLayout.LayoutParams.MATCH_PARENT
            binding.frVideoContainerLayout.layoutParams = this
        }

        (binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams).apply {
            this.width = Screen.dip2px(requireContext(), 226f)
            this.height = FrameLayout.LayoutParams.WRAP_CONTENT
            this.topMargin = 0
            this.leftMargin = 0
            this.rightMargin = Screen.dip2px(requireContext(), 20f)
            this.bottomMargin = Screen.dip2px(requireContext(), 11f)
            this.gravity = Gravity.BOTTOM or Gravity.RIGHT
            binding.videoPanelOne.layoutParams = this
        }
        binding.videoPanelOne.setPaddingRelative(2, 2, 2, 2)
        binding.videoPanelOne.setBackgroundColor(requireContext().getColor(R.color.color_ffffff))
        binding.videoPanelOne.bringToFront()
        hpSmallMenuEvent()

        // Half of the visible window width: for example, 2400 px gives 1200 px for each of panels
        // two and three.
        val width =
            (Screen.getShowWindowSize(requireContext()).x - Screen.dip2px(requireContext(), 0f)) / 2

        (binding.videoPanelTwo.layoutParams as FrameLayout.LayoutParams).apply {
            this.width = width
            this.height = FrameLayout.LayoutParams.WRAP_CONTENT
            this.topMargin = 0
            this.leftMargin = 0
            this.rightMargin = 0
            this.bottomMargin = 0
            this.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding.videoPanelTwo.setPaddingRelative(0, 0, 0, 0)
            binding.videoPanelTwo.layoutParams = this
        }
        (binding.videoPanelThree.layoutParams as FrameLayout.LayoutParams).apply {
            this.width = width
            this.height = FrameLayout.LayoutParams.WRAP_CONTENT
            this.topMargin = 0
            this.leftMargin = 0
            this.rightMargin = 0
            this.bottomMargin = 0
            this.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            binding.videoPanelThree.setPaddingRelative(0, 0, 0, 0)
            binding.videoPanelThree.layoutParams = this
        }
        binding.videoPanelOne.bringToFront()
        binding.llHpTitleLayout.bringToFront()
        binding.llHpBottomLayout.bringToFront()
        binding.hpPtz.bringToFront()
        binding.tvRecordVideo.bringToFront()
        binding.llLoading.bringToFront()
        settingLiveUI(liveOnline)
    }

    private fun showAutoAdjustLoadingDialog() {
        AutoAdjustDialog().show(childFragmentManager)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps the same arrangement across rotation. Landscape mode 2 becomes portrait mode 0,
        // and every other mode becomes portrait mode 1. Portrait mode 1 becomes landscape mode 3,
        // and every other mode becomes landscape mode 2.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            when (nowVideoPanelMode) {
                2 -> {
                    countThreeSpView()
                }

                else -> {
                    countOriginSpView()
                }
            }
        } else {
            when (nowVideoPanelMode) {
                1 -> {
                    countOriginHpView()
                }

                else -> {
                    countThreeHpView()
                }
            }
        }
    }

    fun startLive() {
        // The isAdded check avoids touching the binding while the fragment is not attached. The
        // loading view stays visible until video data hides it.
        if (!isAdded) return
        binding.llLoading.visibility = View.VISIBLE
        viewMode.startLive()
    }

    fun stopLive() {
        // Stops sound on panel one, then ends talk and any recording without a success message,
        // before stopping the stream in the view model.
        if (!isAdded) return
        binding.videoPanelOne.stopSound()
        endRecord()
        endVideoRecord(false)
        viewMode.stopLive(false)
    }

    override fun onPause() {
        super.onPause()
        // Runs only while visible and in live play mode. Any active talk or recording is ended
        // with its message shown, the last frames are cached, and then the stream stops.
        if (!isHidden && viewMode.playMode == LiveViewModel.PlayMode.PlayLiveMode) {
            dealRecordVideoingAndTalkingExit()
            savePictureCache()
            stopLive()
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

    override fun onResume() {
        super.onResume()
        // Hidden fragments do nothing here. The first visible resume only clears isFirstCome, and
        // later ones restart the stream when in live play mode.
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
        // The panels are released only if the binding was ever created.
        if (viewBingIsInit()) {
            binding.videoPanelOne.release()
            binding.videoPanelTwo.release()
            binding.videoPanelThree.release()
        }

    }

    private fun savePictureCache() {
        // Panels without an image are skipped. The cache names are the device id, the id plus "1"
        // and the id plus "2". After the paths are stored, a LiveLastImageChange event is posted
        // for the device.
        if (binding.videoPanelOne.isHaveImage) {
            val path1 = binding.videoPanelOne.bitmap.saveToCache(viewMode.deviceInfo.did)
            LogUtils.e("path1:$path1")
            DeviceInfoSp.setPicture1(
                viewMode.deviceInfo.did, path1
            )
        }
        if (binding.videoPanelTwo.isHaveImage) {
            val path2 = binding.videoPanelTwo.bitmap.saveToCache(viewMode.deviceInfo.did + "1")
            LogUtils.e("path2:$path2")
            DeviceInfoSp.setPicture2(
                viewMode.deviceInfo.did, path2
            )
        }
        if (binding.videoPanelThree.isHaveImage) {
            val path3 = binding.videoPanelThree.bitmap.saveToCache(viewMode.deviceInfo.did + "2")
            LogUtils.e("path3:$path3")
            DeviceInfoSp.setPicture3(
                viewMode.deviceInfo.did, path3
            )
        }
        EventBusUtil.eventBus.post(Event.LiveLastImageChange(viewMode.deviceInfo.did))
    }

    private fun showVideoQualityPopup(showView: View?) {
        val list = mutableListOf<PopupMenu.Menu>()
        // Item 0 is SD (STREAM_MIDDLE) and item 1 is HD (STREAM_HIGH). Each one is checked when it
        // matches the current resolution.
        list.add(
            PopupMenu.Menu(
                getString(R.string.sd),
                viewMode.streamResolution == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE,
            )
        )
        list.add(
            PopupMenu.Menu(
                getString(R.string.hd),
                viewMode.streamResolution == CMD.IOCTRL_LIVE.StreamResolution.STREAM_HIGH,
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
                binding.tvVideoQuality2.text = menu.text
                binding.tvHpVideoQuality.text = menu.text
                popupMenu.dismiss()
                // Restarts the stream at the chosen resolution after the new value and all three
                // labels are set. This calls the view model directly, so the loading view is not
                // shown the way it is in startLive().
                viewMode.startLive()
            }
        })
        popupMenu.setOnDismissListener(object : PopupMenu.OnDismissListener {
            override fun onDismiss() {
                expendQvIcon(false)
            }
        })
        popupMenu.setMenuData(list)
        popupMenu.setBlurBackgroundEnable(false).setBackground(0)
        val offsetY = -5f
        popupMenu.setOffsetY(Screen.dip2px(requireContext(), offsetY))
        popupMenu.setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL).showPopupWindow(showView)
        // The quality icon is expanded while the popup is open, and the dismiss listener collapses
        // it again.
        expendQvIcon(true)
    }

    private fun expendQvIcon(expend: Boolean) {
        // Posts the icon change through runOnUI, so it also works when called from the popup's
        // dismiss listener.
        runOnUI {
            ThreeLiveFragmentExpendQvIcon(expend, this)()
        }
    }

    private fun showLightModePopup() {
        // One item per light mode 1 to 3; the item whose mode equals lightModeType is marked
        // checked.
        val list = mutableListOf<PopupMenu.Menu>()
        list.add(
            PopupMenu.Menu(
                getString(R.string.light_mode_red),
                viewMode.lightModeType == 1
            )
        )
        list.add(
            PopupMenu.Menu(
                getString(R.string.light_mode_all_color),
                viewMode.lightModeType == 2
            )
        )
        list.add(
            PopupMenu.Menu(
                getString(R.string.light_mode_ai),
                viewMode.lightModeType == 3
            )
        )
        val menu = PopupMenu(requireContext())

        menu.setOnItemListener(object : PopupMenu.OnItemListener {
            override fun onItem(position: Int, item: PopupMenu.Menu) {
                // Menu positions 0..2 map to light mode types 1..3
                viewMode.lightModeType = position + 1
                viewMode.setLightMode(position + 1)
                menu.dismiss()
            }
        })

        menu.setMenuData(list)
        menu.setBlurBackgroundEnable(false).setBackground(0)

        // In landscape the popup opens above ivHpLightMode; in portrait it opens below
        // ivLightMode.
        if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            menu.setOffsetY(Screen.dip2px(requireContext(), -5f))
            menu.setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL).showPopupWindow(binding.ivHpLightMode)
        } else {
            menu.setOffsetY(Screen.dip2px(requireContext(), 5f))
            menu.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                .showPopupWindow(binding.ivLightMode)
        }
    }

    private var task = 0

    private var nowGetLanguageInfo = false
    private var noGetPkeyInfo = false

    private var currIpc = 0

    private var isPkey: Boolean = false

    private var ptzChannelList = arrayListOf<Int>()

    private var devModel = ""

    private var nowGetDeviceInfo = false

    private var isPutDevicehnfo = false
    private var currRecordPlaybackSize: Int = 0

    private var isVideoHD = false

    private var isVideoDisConnect = true

    private var isBleComConnected = false
    private fun initBuyView() {
        // simState may show ivBuy4g, but the visibility set below runs later and overrides it by
        // device type. The scroll row is shown when any of the three purchase buttons is visible.
        cloudState(binding.tvBuyCloudState, viewMode.deviceInfo.cstoSuitState)
        simState(binding.tvBuy4gState, viewMode.deviceInfo.simState)
        binding.ivBuyCloudStorage.setOnClickListener { toBuyCloudStorage() }
        binding.ivBuy4g.setOnClickListener { toBuy4G() }
        binding.ivBuyAi.setOnClickListener { }
        // Cloud storage and 4G visibility come from the device; the AI button is always hidden
        // here.
        binding.ivBuyCloudStorage.visibility =
            if (DeviceUtil.isCsto(viewMode.deviceInfo)) View.VISIBLE else View.GONE
        binding.ivBuy4g.visibility =
            if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) View.VISIBLE else View.GONE
        binding.ivBuyAi.visibility = View.GONE

        binding.scBuy.visibility = if (
            binding.ivBuyCloudStorage.visibility == View.VISIBLE
            || binding.ivBuy4g.visibility == View.VISIBLE
            || binding.ivBuyAi.visibility == View.VISIBLE
        ) View.VISIBLE else View.GONE
    }

    private fun toBuyCloudStorage() {
        val deviceInfo = viewMode.deviceInfo
        WebViewUtil.gotoBuyCloud(requireContext(), deviceInfo)
    }

    private fun toBuy4G() {
        val deviceInfo = viewMode.deviceInfo
        WebViewUtil.gotoBuyLteTraffic(requireActivity(), deviceInfo)
    }

    private fun voiceEvent(voiceEvent: ImageView) {
        // Sound is played and stopped only on panel one. All three voice icons are updated
        // together, and isPlaySound flips after each tap.
        voiceEvent.setOnClickListener {
            if (!isPlaySound) {
                binding.videoPanelOne.playSound()
                binding.ivVoice.setImageResource(R.mipmap.ic_voice)
                binding.tvVoice.setImageResource(R.mipmap.ic_voice_fff)
                binding.ivVoice2.setImageResource(R.mipmap.ic_voice)
            } else {
                binding.videoPanelOne.stopSound()
                binding.ivVoice.setImageResource(R.mipmap.ic_no_voice)
                binding.tvVoice.setImageResource(R.mipmap.ic_no_voice_fff)
                binding.ivVoice2.setImageResource(R.mipmap.ic_no_voice)
            }
            isPlaySound = !isPlaySound
        }
    }

    private fun recordEvent(recordEvent: View) {
        // Stops when recording; otherwise checks the permission and then starts recording.
        recordEvent.setOnClickListener {
            if (isVideoRecord) {
                endVideoRecord()
            } else {
                checkVideoPermission()
            }
        }
    }

    private fun talkEvent(talkEvent: View) {
        // Stops when talking; otherwise checks the microphone permission and then starts talk.
        talkEvent.setOnClickListener {
            if (isTalk) {
                endRecord()
            } else {
                checkRecordPermission()
            }
        }
    }

    private fun autoAdjust(autoAdjust: View) {
        // The button is visible only for device types that support auto-adjust. A tap shows
        // loading, sets nowIsAutoAdjust and requests device info, which starts the sequence in the
        // deviceInfoLiveData observer.
        autoAdjust.visibility =
            if (DeviceUtil.isAutoAdjust(viewMode.deviceInfo.devType)) View.VISIBLE else View.GONE
        autoAdjust.setOnClickListener {
            showLoading()
            nowIsAutoAdjust = true
            viewMode.getDeviceInfo_2()
        }
    }

    private fun threeViewSetting() {
        // Mode 0 labels llThree with close_screen and mode 1 with expend_screen. In the landscape
        // modes llThree is hidden.
        var isChange = false
        when (nowVideoPanelMode) {
            0 -> {
                TtfUtil.textByFontType(binding.tvThree, getString(R.string.close_screen))
                binding.ivThree.setImageResource(R.mipmap.ic_three_retract)
            }

            1 -> {
                TtfUtil.textByFontType(binding.tvThree, getString(R.string.expend_screen))
                binding.ivThree.setImageResource(R.mipmap.ic_three_expand)
            }

            else -> {
                isChange = true
            }
        }
        binding.llThree.hide(isChange)
    }

    private fun getLightMode() {
        viewMode.getLightMode()
    }

    // 设置左侧图标
    private fun leftDrawable(leftDrawable: TextView, res: Int) {
        // Sets the drawable's bounds to its minimum size before attaching it, because
        // setCompoundDrawables needs bounds to draw.
        val drawable = requireContext().getDrawable(res)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        leftDrawable.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * 云台控制, 按下时发送云台方向并显示按下图标, 抬起时发送 0 并清除图标
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun ptzAction(actionView: ImageView, ptzChannel: Byte, imageRes: Int) {
        // ACTION_DOWN sends the caller's direction code and shows the pressed icon. UP or CANCEL
        // sends 0 and clears the icon, so a move lasts exactly as long as the press. Returning
        // true consumes every touch on the button.
        actionView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    viewMode.ptz(ptzChannel)
                    actionView.setImageResource(imageRes)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    viewMode.ptz(0)
                    actionView.setImageDrawable(null)

                }
            }
            true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun spPtz() {
        // Direction codes 1, 2, 3 and 6 go to up, down, left and right. The left and right icons
        // are mapped through ptzRtlRes.
        ptzAction(binding.ivPtzUp, 1, R.mipmap.ic_ptz_up)
        ptzAction(binding.ivPtzDown, 2, R.mipmap.ic_ptz_down)
        ptzAction(binding.ivPtzLeft, 3, R.mipmap.ic_ptz_left.ptzRtlRes())
        ptzAction(binding.ivPtzRight, 6, R.mipmap.ic_ptz_right.ptzRtlRes())
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun hpPtz() {
        // The landscape pad sends the same direction codes as the portrait pad and uses the _hp
        // icons.
        ptzAction(binding.ivHpPtzUp, 1, R.mipmap.ic_ptz_up_hp)
        ptzAction(binding.ivHpPtzDown, 2, R.mipmap.ic_ptz_down_hp)
        ptzAction(binding.ivHpPtzLeft, 3, R.mipmap.ic_ptz_left_hp.ptzRtlRes())
        ptzAction(binding.ivHpPtzRight, 6, R.mipmap.ic_ptz_right_hp.ptzRtlRes())
    }

    // 更新ptz使能状态
    private fun ptzEnable(ptz: Boolean = false) {
        // The channel comes from the device type, the selected panel and the ptz info list, and −1
        // means there is none. The controls are enabled only when ptz is true, the selected panel
        // supports ptz and the channel is not −1. For example, if the list has not arrived and
        // yields −1, all three pads stay disabled.
        viewMode.ptzChannel =
            DeviceUtil.ptzChannel(viewMode.deviceInfo.devType, currPtzIpc, viewMode.ptzInfoList)
                .toByte()
        var enable =
            if (ptz && DeviceUtil.isAddPtz(
                    viewMode.deviceInfo.devType,
                    currPtzIpc
                ) && viewMode.ptzChannel != (-1).toByte()
            ) true
            else false
        binding.spPtz.isEnabled = enable
        binding.ivPtzUp.isEnabled = enable
        binding.ivPtzDown.isEnabled = enable
        binding.ivPtzLeft.isEnabled = enable
        binding.ivPtzRight.isEnabled = enable

        binding.hpPtz.isEnabled = enable
        binding.ivHpPtzUp.isEnabled = enable
        binding.ivHpPtzDown.isEnabled = enable
        binding.ivHpPtzLeft.isEnabled = enable
        binding.ivHpPtzRight.isEnabled = enable

        binding.smallPtz.isEnabled = enable
        binding.ivPtzUpSmall.isEnabled = enable
        binding.ivPtzDownSmall.isEnabled = enable
        binding.ivPtzLeftSmall.isEnabled = enable
        binding.ivPtzRightSmall.isEnabled = enable

        // Moves the highlight to the selected panel every time the enable state is recomputed.
        resetBorderUI(currPtzIpc)
    }

    private fun resetBorderUI(index: Int) {
        // All three borders are cleared first, then only the selected index gets the 0072DB
        // colour. Any index outside 0 to 2 leaves no panel highlighted.
        binding.videoPanelOneBorder.addBorderToView(0f)
        binding.videoPanelTwoBorder.addBorderToView(0f)
        binding.videoPanelThreeBorder.addBorderToView(0f)
        when (index) {
            0 -> binding.videoPanelOneBorder.addBorderToView(0f, resources.getColor(R.color.color_0072DB))
            1 -> binding.videoPanelTwoBorder.addBorderToView(0f, resources.getColor(R.color.color_0072DB))
            2 -> binding.videoPanelThreeBorder.addBorderToView(0f, resources.getColor(R.color.color_0072DB))
        }
    }

    private fun smallPtz() {
        ptzAction(binding.ivPtzUpSmall, 1, R.mipmap.ic_ptz_up)
        ptzAction(binding.ivPtzDownSmall, 2, R.mipmap.ic_ptz_down)
        ptzAction(binding.ivPtzLeftSmall, 3, R.mipmap.ic_ptz_left.ptzRtlRes())
        ptzAction(binding.ivPtzRightSmall, 6, R.mipmap.ic_ptz_right.ptzRtlRes())
    }

    // 显示离线提示弹窗
    private fun showOfflineTip() {
        // Whether the device is low-power and its iS4g value are passed to choose the dialog
        // content.
        parentFragmentManager.showOfflineTipDialog(
            DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType),
            viewMode.deviceInfo.iS4g
        )
    }

    private fun cloudState(cloudView: TextView, cstoSuitState: String) {
        //“0”:待激活 “1”:不显示 “2”:即将到期 “3”:已过期 其余值显示待激活
        stateStr(cloudView, type = -1)
        when (cstoSuitState) {
            "0" -> {
                stateStr(cloudView, getString(R.string.will_activation))
            }
            "1" -> {
            }
            "2" -> {
                stateStr(cloudView, getString(R.string.will_expire))
            }
            "3" -> {
                stateStr(cloudView, getString(R.string.be_expire), 1)
            }
            else -> {
                stateStr(cloudView, getString(R.string.will_activation))
            }
        }
    }

    private fun simState(simView: TextView, simState: String) {
        // The label and the 4G buy button are shown first. "1" uses the blue buy style, "3" the
        // grey style, and "2" or "6" the default. Any other value hides both.
        stateStr(simView)
        simView.isVisible = true
        binding.ivBuy4g.isVisible = true
        when (simState) {
            "1" -> {
                stateStr(simView, simView.context.getString(R.string.buy), 2)
            }
            "2" -> {
                stateStr(simView, simView.context.getString(R.string.will_activation))
            }
            "3" -> {
                stateStr(simView, simView.context.getString(R.string.be_expire), 1)
            }
            "6" -> {
                stateStr(simView, simView.context.getString(R.string.will_activation))
            }
            else -> {
                simView.isVisible = false
                binding.ivBuy4g.isVisible = false
            }
        }
    }

    private fun aiState(aiView: TextView, simState: String) {
        // Same mapping as simState, but it only shows or hides the given label.
        stateStr(aiView)
        aiView.isVisible = true
        when (simState) {
            "1" -> {
                stateStr(aiView, aiView.context.getString(R.string.buy), 2)
            }
            "2" -> {
                stateStr(aiView, aiView.context.getString(R.string.will_activation))
            }
            "3" -> {
                stateStr(aiView, aiView.context.getString(R.string.be_expire), 1)
            }
            "6" -> {
                stateStr(aiView, aiView.context.getString(R.string.will_activation))
            }
            else -> {
                aiView.isVisible = false
            }
        }
    }

    // 按类型设置状态标签的文字、颜色和背景，type 为 -1 时隐藏
    private fun stateStr(view: TextView, str: String = "", type: Int = 0) {
        // Type 0 (the default) uses the FD5908 text with the ffefe3 background, 1 uses ffffff on
        // c9d2d8, and 2 uses 0072DB on e2eeff. Type −1 keeps the default style but hides the view
        // after setting the text.
        var tColor = R.color.color_FD5908
        var bGround = R.drawable.shape_ffefe3_6
        when (type) {
            1 -> {
                tColor = R.color.color_ffffff
                bGround = R.drawable.shape_c9d2d8_6
            }
            2 -> {
                tColor = R.color.color_0072DB
                bGround = R.drawable.shape_e2eeff_6
            }
        }
        view.setTextColor(view.resources.getColor(tColor))
        view.background = view.resources.getDrawable(bGround)
        TtfUtil.textByFontType(view, str)
        view.hide(type == -1)
    }

    /**
     * 根据实时画面变化 UI
     */
    private fun settingLiveUI(online: Boolean, ptzIpc: Int = currPtzIpc) {
        // Returns early when neither the online state nor the panel index changes. The state is
        // saved at the very end, so the code in between still sees the previous liveOnline:
        // switchMenuBtnToEnable resets the icons, and the landscape bars reappear, only on an
        // offline-to-online change.
        if (liveOnline == online && currPtzIpc == ptzIpc)//数据一致 不重复设置UI
            return
        currPtzIpc = ptzIpc
        ptzEnable(online)
        // Going offline ends talk and recording without a message. In landscape it hides the ptz
        // pad and bottom bar but keeps the title bar, so back still works.
        if (!online) {
            endRecord()
            endVideoRecord(false)
            if (requireActivity().isLandscape()) {
                binding.hpPtz.isVisible = false
                binding.llHpBottomLayout.isVisible = false
                binding.llHpTitleLayout.isVisible = true
            }

        }
        switchMenuBtnToEnable(online)
        if (online && requireActivity().isLandscape()) {
            if (!liveOnline) {
                binding.hpPtz.isVisible = true
                binding.llHpBottomLayout.isVisible = true
            }
        }
        binding.flLoadingLayout.bringToFront()
        // In portrait the loading overlay is shown only while offline. In landscape it is always
        // hidden.
        binding.flLoadingLayout.setVisibility(
            if (requireActivity().isLandscape()) {
                View.GONE
            } else {
                if (!online) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        )
        // Scaling on every panel follows the online state, which overrides the per-mode scale
        // choices made by the layout methods.
        binding.videoPanelOne.setEnableScale(online)
        binding.videoPanelTwo.setEnableScale(online)
        binding.videoPanelThree.setEnableScale(online)
        liveOnline = online
    }

    private fun switchMenuBtnToEnable(enable: Boolean) {
        // Sets the same enabled state on both portrait menu rows and on the quality labels, and
        // shows or hides the second menu container.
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

        binding.flSpMenuLayout2.visibility = if (enable) View.VISIBLE else View.GONE
        // The normal icons are restored only on the offline-to-online change, while liveOnline
        // still holds false. Going offline always swaps in the _disable icons.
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
     * Guava EventBus handler for cloud-storage refresh events. When the event is for this device,
     * the state becomes "1", which hides the cloud label through cloudState.
     */
    @Subscribe()
    fun onCloudPayResult(cloudStorageRefresh: Event.CloudStorageRefresh) {
        LogUtils.e(">>>onCloudPayResult 333 >>" + cloudStorageRefresh.toJson() + ">>")
        val deviceBean = viewMode.deviceInfo
        if (deviceBean != null && deviceBean.did == cloudStorageRefresh.did) {
            deviceBean.cstoSuitState = "1"
            cloudState(binding.tvBuyCloudState, "1")
        }
    }

    private fun addVideoPanelFlingAction() {
        // Panel one binds its fling with the default mode 3. Panels two and three bind with mode
        // 2, the mode in which each of them is a small panel.
        if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 0)) {
            binding.videoPanelOne.bindFlingAction()
        }
        if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 1)) {
            binding.videoPanelTwo.bindFlingAction(videoPanelMode = 2)
        }
        if (DeviceUtil.isAddPtz(viewMode.deviceInfo.devType, 2)) {
            binding.videoPanelThree.bindFlingAction(videoPanelMode = 2)
        }
    }

    private fun IPCVideoViewPanel.addFlingGestureDetector(event: MotionEvent) {
        // Feeds the touch event to the panel's fling detector. The touch listeners call this only
        // for panels that support ptz.
        flingGestureDetector.onTouchEvent(event)
    }

    private fun IPCVideoViewPanel.bindFlingAction(videoPanelMode: Int = 3) {
        // A fling sends its direction to ptz only when the stream is online, the portrait ptz pad
        // is enabled, and the current mode is not the one given for this panel. Flings on a small
        // panel are therefore ignored.
        addFlingPtzAction {
            // 正在播放实时监控 并且控制面板是可用的
            if (liveOnline && binding.spPtz.isEnabled && nowVideoPanelMode != videoPanelMode) {
                viewMode.ptz(it)
            }
        }
    }

    private fun switchCurrPtz(currIpc: Int) {
        // Selects a panel for ptz by index without going through settingLiveUI's no-change check,
        // then recomputes the enable state and the border.
        currPtzIpc = currIpc
        ptzEnable(liveOnline)
    }

    /**
     * Returning true reports to BaseFragment that this fragment takes part in event delivery,
     * which onCloudPayResult depends on.
     */
    override fun isRegisterEvent(): Boolean = true
}
