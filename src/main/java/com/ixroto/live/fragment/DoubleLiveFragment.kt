/*
 * Runs a two-channel live view for one device, driving two video panels that share a single
 * LiveViewModel. LiveData observers in onDate react to frames, connection state, talk, light mode,
 * pet switches and the auto-adjust replies. The init* methods, called once from onViewBing, wire
 * the buttons to the view model and to the permission launchers. settingLiveUI is the one switch
 * between the online and offline states. countSpView and countHpView re-lay both panels when the
 * orientation changes, and onPause and onResume stop and restart the stream.
 */
package com.ixroto.live.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.hide
import com.ixroto.base.extra.isOpenHook
import com.ixroto.base.extra.toYYYYMMDDHHMM
import com.ixroto.base.utils.CountTime
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.live.viewmode.LiveViewModel
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.live.databinding.LiveDoubleLiveFragmentBinding
import com.beltevik.philips.iot.res.R
import java.util.Timer
import java.util.TimerTask
import ppcs.sdk.interfaces.DeviceConnectCallBack
import android.graphics.BitmapFactory
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import android.Manifest
import android.os.Build
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.ixroto.base.extra.delayAction
import com.ixroto.base.extra.createVideoPath
import com.ixroto.base.extra.createPicPath
import com.ixroto.base.extra.copyFileToAnyWhere
import com.ixroto.base.extra.safeToInt
import com.ixroto.base.view.Circular.CustomPZTCircleView
import com.ixroto.live.LiveActivity
import android.content.res.Configuration
import ppcs.sdk.cmd.CMD
import android.content.pm.ActivityInfo
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.ixroto.base.utils.Screen
import com.sdk.media.IPCVideoViewPanel
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.extra.runOnUI
import com.ixroto.base.view.popup.PopupMenu
import com.ixroto.live.dialog.AutoAdjustDialog
import java.util.Locale
import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.extra.ptzRtlRes
import com.ixroto.base.extra.saveToCache
import com.ixroto.base.extra.showOfflineTipDialog
import com.ixroto.base.utils.WebViewUtil
import com.ixroto.base.view.Circular.CustomPZTCircleView.CarViewDirection
import com.ixroto.base.view.Circular.CustomPZTCircleView.CarViewDirection.DirectionDown
import com.ixroto.base.view.Circular.CustomPZTCircleView.CarViewDirection.DirectionLeft
import com.ixroto.base.view.Circular.CustomPZTCircleView.CarViewDirection.DirectionNone
import com.ixroto.base.view.Circular.CustomPZTCircleView.CarViewDirection.DirectionRight
import com.ixroto.base.view.Circular.CustomPZTCircleView.CarViewDirection.DirectionUp
import com.google.common.eventbus.Subscribe
import com.ixroto.base.extra.addFlingPtzAction
import com.ixroto.base.extra.isLandscape
import com.ixroto.base.extra.toJson
import com.ixroto.base.utils.TtfUtil

/**
 * Fragment for the two-panel live screen. The optional fragment argument only picks the owner of
 * the LiveViewModel. When it is given, this screen shares the view model with that fragment
 * instead of holding its own.
 */
class DoubleLiveFragment(fragment: Fragment? = null) :
    BaseFragment<LiveDoubleLiveFragmentBinding>() {

    /**
     * realX is the window width and readY the portrait panel height derived from it; both are
     * written by countSpView.
     */
    private var realX = 0
    private var readY = 0
    /**
     * Counts kbsLiveData updates so that battery and SIM polling runs only on every tenth update.
     */
    private var time = 0
    /** 是否当前两路显示的是小的 */
    private var isTwoVideoPanelSmall = false//两宫格的时候 缩放
    /**
     * Set only by startRecord. Cleared by the stop paths: the talk button,
     * dealRecordVideoingAndTalkingExit, a busy talk reply, and settingLiveUI(false).
     */
    private var isTalk = false//是否可以通话
    private var isFirstCome = true//第一次进来
    /**
     * Set only by startVideoRecord. Cleared the same way as isTalk, so the record button knows
     * whether its next click starts or stops.
     */
    private var isVideoRecord = false//是否在录制
    private var isVideoFlip = false//是否翻转画面

    /**
     * Re-entry guard for screenShot. It stays true until both captures finish or one fails, so
     * extra taps during a capture are ignored.
     */
    var screenShoting = false //是否精灵点击截屏
    /**
     * Tracks whether panel one's sound is playing; voiceEvent flips it after each click.
     */
    private var isPlaySound = false
    /**
     * Lazy, so the owner fragment is read on first use. With no fragment passed, the view model is
     * scoped to this fragment.
     */
    internal val viewMode by lazy {
        ViewModelProvider(fragment ?: this)[LiveViewModel::class.java]
    }

    /**
     * Makes sure the bullseye move hint is only turned on by the first video frame; countSpView
     * shows it again after rotating back to portrait.
     */
    private var showBullseyeOneCount: Boolean = false
    /**
     * True shows the car-motion joystick and false the four-way car PTZ pad. It starts as true,
     * and the mode buttons and showHpPtz read it.
     */
    private var nowIsCarMotionPtz = true
    /**
     * Local copies of the pet LED and track switches. They are filled from the view model replies
     * and flipped on tap, and initPetDrawable redraws from them.
     */
    private var isOpenPetLed = false
    private var isOpenPetTrack = false

    /**
     * One buffer reused on every record-timer tick, so each tick does not build a new string.
     */
    private val recordTimeStringBuffer by lazy {
        StringBuffer()
    }

    //候鸟是否在线
    private var liveOnline = true

    /**
     * Drives the record-time label; it is started in startVideoRecord and cancelled in
     * endVideoRecord.
     */
    private val countTime by lazy { CountTime() }

    /**
     * Set when the bullseye is tapped. The deviceInfoLiveData observer clears it, so the device
     * info reply starts the auto-adjust flow only once.
     */
    private var nowIsAutoAdjust = false //是否已经开启了自动调焦,是否正在自动调焦

    /**
     * Timer and task that repeat car PTZ commands while a car arrow is held. Only one pair exists
     * at a time, and cancelCarPtzTimer clears both.
     */
    private var timer: Timer? = null

    private var timerTask: TimerTask? = null

    /**
     * Launchers for the microphone, picture and video permissions. They are lateinit, so
     * onViewBing must assign them before any check*Permission method runs.
     */
    private lateinit var permissionLaunch: ActivityResultLauncher<String>
    private lateinit var picturePermissionLaunch: ActivityResultLauncher<String>
    private lateinit var videoPermissionLaunch: ActivityResultLauncher<String>

    /**
     * File name of the current panel-one recording. Empty means there is nothing to copy, and
     * endVideoRecord clears it after copying.
     */
    private var nowRecordVideoFileName = ""

    private var nowRecordVideoFilePath = ""

    /**
     * Name and path of panel two's recording, kept apart from panel one's so each file is copied
     * on its own.
     */
    private var nowRecordVideoFileName2 = ""
    private var nowRecordVideoFilePath2 = ""

    /**
     * Inflates the view binding that BaseFragment exposes as binding.
     */
    override fun getViewBind(): LiveDoubleLiveFragmentBinding {
        return LiveDoubleLiveFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Registers every LiveData observer with this fragment as the lifecycle owner, so callbacks
     * stop when the fragment's lifecycle ends.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        //画面来了
        viewMode.videoDataComeLiveData.observe(this) {
            // The first frame hides the loading layout and resets its animation and text color,
            // which leaves it ready for the next reconnect.
            binding.llLoading.visibility = View.GONE
            binding.latLoading.setAnimation(R.raw.loading)
            binding.tvLoading.setTextColor(requireContext().getColor(R.color.color_ffffff))
            if (binding.flErrorLayout.visibility == View.VISIBLE) binding.flErrorLayout.visibility =
                View.GONE
            // Remote-control cars have no bullseye, so the move hint is only shown for other
            // device types, and only once.
            if (!showBullseyeOneCount) {
                if (!DeviceUtil.isTelecontrolCar(viewMode.deviceInfo.devType)) {
                    binding.ivBullseyeMove.visibility = View.VISIBLE
                    showBullseyeOneCount = true
                }
            }
            // A frame proves the stream is up, so the controls are enabled even if no
            // connect-success state arrived first.
            settingLiveUI(true)
        }
        // Only the value 3 counts as flipped; null or any other value clears the flag.
        viewMode.getVideoFlipLiveData.observe(this) {
            isVideoFlip = it != null && it == 3
        }
        //点击了对讲
        viewMode.startSpeakLiveData.observe(this) {
            LogUtils.e("通话:>>>>${it.result}")
            //通话占用
            if (it.result != 0) {
                //重置
                endRecord()
                // Cleared after endRecord so the next mic tap starts a fresh talk request instead
                // of stopping one.
                isTalk = false
                showErrorMsg(getString(R.string.speak_be_used))
            }
        }
        // Reply to getDeviceInfo_2. It always hides the loading shown by the bullseye tap, then
        // continues the auto-adjust only when nowIsAutoAdjust is set.
        viewMode.deviceInfoLiveData.observe(this) {
            //隐藏 房子 加载 百分比
            hindLoading()
            //如果有出现自动调焦 就要加载自动调焦
            if (nowIsAutoAdjust) {
                // The flag is cleared before the call so a later device info reply does not open a
                // second dialog.
                nowIsAutoAdjust = false
                viewMode.initAdJustPtz()
                showAutoAdjustLoadingDialog()
            }
        }
        // Reply to initAdJustPtz. Only a result of 0 goes on to autoAdjust, which sends the
        // position; null or any other value stops the flow silently.
        viewMode.autoJustInitLiveData.observe(this) {
            //开启成功
            if (it != null && it == 0) {
                if (viewMode.deviceInfoResp != null) {
                    autoAdjust(viewMode.deviceInfoResp!!)
                }
            }
        }
        // Reply to startLive. When the stream opens, the light mode is read so the light button
        // shows or hides to match the device.
        viewMode.liveStartLiveData.observe(this) {
            if (it.nResult == 0) {
                LogUtils.e("直播的码流开启成功")
                getLightMode()
                LogUtils.e("灯光设置 >>>")
            } else {
                LogUtils.e("直播的码流开启失败:${it.nResult}")
                // A failed stream on a low-power device offers to delete the device. The dialog's
                // delete button runs deleteDeviceInfo, and cancel does nothing.
                if (DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType)) {
                    showConfirmDialog(
                        getString(R.string.device_password_error),
                        View.OnClickListener {
                            showLoading()
                            // The device record is deleted; on success the deletion is posted and
                            // the screen closes, on failure two screens are popped, so the user
                            // always leaves the live view.
                            viewMode.deleteDeviceInfo(
                                result = DoubleLiveFragmentDeleteSuccess(this@DoubleLiveFragment),
                                error = { _, msg ->
                                    showErrorMsg(msg)
                                    onBackClick()
                                    onBackClick()
                                }, compiler = {
                                    hindLoading()
                                }
                            )
                        },
                        null,
                        getString(R.string.cancel),
                        getString(R.string.delete),
                        contentColorId = R.color.color_666666
                    )
                }
            }
        }
        // 1 means on; null or any other value means off. The drawable is redrawn from the new
        // state right away.
        viewMode.getPetLedSwitchLiveData.observe(this) {
            isOpenPetLed = it != null && it == 1
            //小精灵
            initPetDrawable()
        }
        viewMode.getPetTrackSwitchLiveData.observe(this) {
            isOpenPetTrack = it != null && it == 1
            //小精灵
            initPetDrawable()
        }

        // The value is stored on the view model so the light mode popup can mark the current
        // choice.
        viewMode.getLightModeLiveData.observe(this) {
            LogUtils.e("灯光设置:$it")
            viewMode.lightModeType = it
            // Only modes 1 to 3 show the portrait and landscape light controls; 0, null-free
            // values outside the range, or negatives hide both.
            val i = it in 1..3
            binding.ivLightMode.hide(!i)
            binding.llHpLightMode.hide(!i)
        }

        //设备状态
        viewMode.getDevStateData.observe(this) { devState ->
            LogUtils.e("设备-${viewMode.deviceInfo.devName} >>> 状态:${devState.value}")
            // 设置状态
            settingLiveUI(devState.value == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value)
            // Without the hook, only settingLiveUI runs. The offline time label and error layout
            // are left as they are.
            if ((!isOpenHook())) {
                return@observe
            }
            // One stored offline time per device id.
            val key = "live_offline_time_${viewMode.deviceInfo.did}"
            //在线
            if (devState.value == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value) {
                SharedPreferencesUtil.putString(key, "")
                if (isOpenHook()){
                    binding.tvOffline.text = ""
                }
                binding.flErrorLayout.visibility = View.GONE
            } else if (devState.value == DeviceConnectCallBack.ConnectStatus.CONNECT_OFFLINE.value || devState.value == DeviceConnectCallBack.ConnectStatus.CONNECT_FAIL.value) {
                // The first offline report stores the current time, formatted as YYYYMMDDHHMM, and
                // later reports reuse it. The label therefore keeps showing when the device first
                // went offline until a connect-success clears the key.
                val time = SharedPreferencesUtil.getString(key)
                var times = time
                if (time.isNullOrEmpty()) {
                    times = System.currentTimeMillis().toYYYYMMDDHHMM()
                    SharedPreferencesUtil.putString(key, times)
                }
                if (isOpenHook()){
                    binding.tvOffline.text = String.format(getString(R.string.live_offline_tag),times)
                }
                binding.flErrorLayout.visibility = View.VISIBLE

            } else {
                // Any other state hides the error layout only if no offline time is stored. A
                // device already marked offline keeps its message until it connects.
                val time = SharedPreferencesUtil.getString(key)
                if (time.isNullOrEmpty()) {
                    if (isOpenHook()){
                        binding.tvOffline.text = ""
                    }
                    binding.flErrorLayout.visibility = View.GONE
                }
            }
        }

    }

    // Sets up the permission launchers, the live screen layout, the buy and PTZ controls, and
    // the pet tags.
    override fun onViewBing() {
        // Runs once the binding exists. The title comes from the device name before any stream
        // data arrives.
        binding.tvDeviceTitle.text = viewMode.deviceInfo.devName
        // Granting RECORD_AUDIO starts talk straight away; a denial only shows a hint.
        permissionLaunch =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                if (it) {
                    startRecord()
                } else {
                    showErrorMsg(getString(R.string.no_record_permission_hint))
                }
            }
        videoPermissionLaunch =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                if (it) {
                    startVideoRecord()
                } else {
                    showErrorMsg(getString(R.string.no_sd_permission_hint))
                }
            }
        picturePermissionLaunch =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                if (it) {
                    // Give the permission dialog time to close before capturing
                    binding.root.postDelayed({
                        screenShot()
                    }, 1500L)
                } else {
                    showErrorMsg(getString(R.string.no_sd_permission_hint))
                }
            }
        // Builds all controls after the launchers exist, so the buttons wired inside can reach
        // them.
        initLiveUI()
    }

    /**
     * countSpView inside initLiveView must run before the later steps, because it sets the
     * portrait layout and visibilities that they only adjust.
     */
    private fun initLiveUI() {
        initPtzLayout()
        initLiveView()
        initMenuPage()
        initKBSView()
        initVideoQualityView()
        initPtz()
        initBatteryView()
        initLteView()
        bindAdjust()
        initHpMenuView()
        initPermissionFunctionView()
        initCarPtz()
        initBuyView()
        binding.tvOfflineHelp.setOnClickListener {
            showOfflineTip()
        }
        // liveOnline starts as true, so this call really switches to offline. All controls stay
        // disabled until a frame or a connect-success state calls settingLiveUI(true).
        settingLiveUI(false)
    }

    /**
     * A car shows the car PTZ block in place of the camera PTZ block. Its pet LED and track
     * switches are read now so their buttons start in the right state.
     */
    private fun initPtzLayout() {
        var carDevice = DeviceUtil.isTelecontrolCar(viewMode.deviceInfo.devType)
        binding.flDevPtzLayout.isGone = carDevice
        binding.svPtzCar.isVisible = carDevice
        if (carDevice) {
            viewMode.getPetLedSwitch()
            viewMode.getPetTrackSwitch()
        }
    }

    /**
     * The buy bar is shown only when at least one buy button is visible. The AI button is always
     * hidden here, so only cloud storage and 4G can show it.
     */
    private fun initBuyView() {
        // The cloud and SIM tags are filled first; the button visibility set below then decides
        // whether the tags are seen.
        cloudState(binding.tvBuyCloudState, viewMode.deviceInfo.cstoSuitState)
        if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) {
            simState(binding.tvBuy4gState, viewMode.deviceInfo.simState)
        }
        binding.ivBuyCloudStorage.setOnClickListener {
            toBuyCloudStorage()
        }
        binding.ivBuy4g.setOnClickListener {
            toBuy4G()
        }
        binding.ivBuyAi.setOnClickListener {

        }
        // This runs after simState, so for an LTE device the 4G button's final visibility comes
        // from isLTE and not from simState's else branch.
        binding.ivBuyCloudStorage.isVisible = DeviceUtil.isCsto(viewMode.deviceInfo)
        binding.ivBuy4g.isVisible = DeviceUtil.isLTE(viewMode.deviceInfo.devType)
        aiState(binding.tvBuyAiState, "")
        binding.ivBuyAi.isVisible = false
        binding.scBuy.isVisible =
            binding.ivBuyCloudStorage.isVisible
                    || binding.ivBuy4g.isVisible || binding.ivBuyAi.isVisible
    }

    /**
     * A shared device whose sharedAuth parses below 1 returns early. It then gets no playback
     * click handler and skips the exit cleanup below.
     */
    private fun initPermissionFunctionView() {
        if (viewMode.deviceInfo.isSharedDev && viewMode.deviceInfo.sharedAuth.safeToInt() < 1) {
            return
        }
        // The playback switch goes through the activity's visible fragment, so this fragment must
        // sit inside a LiveActivity whose visible fragment is a LiveFragment.
        binding.rbPlayback.setOnClickListener {
            ((requireActivity() as LiveActivity).getCurrentVisibleFragment() as LiveFragment)
                .switchLocalPlayBackFragment()
        }
        // At setup both flags are still false, so this only matters if the view is rebuilt while
        // talk or recording is active.
        dealRecordVideoingAndTalkingExit()
    }

    /**
     * The portrait and landscape mode buttons set the same nowIsCarMotionPtz, so both layouts
     * always show the same mode.
     */
    private fun initCarPtz() {
        // 初始化马达
        binding.ibCarPtz.setOnClickListener {
            nowIsCarMotionPtz = false
            initSwitchPtz()
        }
        binding.ibCarMotion.setOnClickListener {
            nowIsCarMotionPtz = true
            initSwitchPtz()
        }
        // 初始化马达
        binding.ibHpCarPtz.setOnClickListener {
            nowIsCarMotionPtz = false
            initSwitchPtz()
        }
        binding.ibHpCarMotion.setOnClickListener {
            nowIsCarMotionPtz = true
            initSwitchPtz()
        }
        // 初始化宠物
        binding.tvPetLed.setOnClickListener {
            // The local flag is flipped before the command is sent, so the drawable changes at
            // once. A later reply from getPetLedSwitchLiveData overwrites it.
            isOpenPetLed = !isOpenPetLed
            viewMode.setPetLedSwitch(if (isOpenPetLed) 1 else 0)
            initPetDrawable()
        }
        binding.tvPetTrack.setOnClickListener {
            isOpenPetTrack = !isOpenPetTrack
            viewMode.setPetTrackSwitch(if (isOpenPetTrack) 1 else 0)
            initPetDrawable()
        }
        // Portrait car joystick. Each direction it reports goes straight to carPtz, without the
        // repeat timer used by the arrow buttons.
        with(binding.viewCarMotion) {
            setBackgroundImage(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_ptz_bg_pet_tag
                )
            )
            delegate = (object : CustomPZTCircleView.CarViewDirectionListener {
                override fun joystickType(type: CustomPZTCircleView.CarViewDirection) {
                    type?.let {
                        viewMode.carPtz(it)
                    }
                }
            })
        }
        // The landscape joystick uses the same background but its own ball and pad colors, plus an
        // offset distance of 30 passed to the view.
        with(binding.viewHpCarMotion) {
            setBackgroundImage(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_ptz_bg_pet_tag
                )
            )
            setPtzBallColor(resources.getColor(R.color.color_C9D2D8))
            setPtzBackgroundColor(resources.getColor(R.color.color_6F7276))
            setOffsetDistance(30)
            delegate = (object : CustomPZTCircleView.CarViewDirectionListener {
                override fun joystickType(type: CustomPZTCircleView.CarViewDirection) {
                    type?.let {
                        viewMode.carPtz(it)
                    }
                }
            })
        }
        // The four arrow buttons in both layouts are bound to the repeating car commands.
        hpCarPtz()
        spCarPtz()
    }

    /**
     * Redraws both pet buttons from the two flags, each with an on or off icon and text color.
     */
    private fun initPetDrawable() {
        if (isOpenPetTrack) {
            binding.tvPetTrack.setTextColor(requireContext().getColor(R.color.color_1bc7cf))
            val drawable = requireContext().getDrawable(R.mipmap.ic_pet_track)
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // minimum size first; without this the icon would not appear.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvPetTrack.setCompoundDrawables(null, drawable, null, null)
        } else {
            binding.tvPetTrack.setTextColor(requireContext().getColor(R.color.color_666666))
            val drawable = requireContext().getDrawable(R.mipmap.ic_no_pet_track)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvPetTrack.setCompoundDrawables(null, drawable, null, null)
        }
        if (isOpenPetLed) {
            binding.tvPetLed.setTextColor(requireContext().getColor(R.color.color_0072DB))
            val drawable = requireContext().getDrawable(R.mipmap.ic_pet_lamp)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvPetLed.setCompoundDrawables(null, drawable, null, null)
        } else {
            binding.tvPetLed.setTextColor(requireContext().getColor(R.color.color_627688))
            val drawable = requireContext().getDrawable(R.mipmap.ic_no_pet_lamp)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvPetLed.setCompoundDrawables(null, drawable, null, null)
        }
    }

    // Switches the car-motion and PTZ controls between their two states.
    private fun initSwitchPtz() {
        // The car-motion and PTZ button styles are always updated in both layouts. The landscape
        // panels are only shown or hidden while in landscape, and countSpView hides them in
        // portrait.
        if (nowIsCarMotionPtz) {
            binding.spCarPtz.visibility = View.GONE
            binding.viewCarMotion.visibility = View.VISIBLE
            binding.ibCarPtz.setBackgroundResource(0)
            binding.ibCarMotion.setBackgroundResource(R.drawable.shape_0072db_6)
            binding.ibCarPtz.setTextColor(resources.getColor(R.color.color_627688))
            binding.ibCarMotion.setTextColor(resources.getColor(R.color.color_ffffff))
            binding.ibCarPtz.leftDrawable(R.mipmap.ic_no_live_pzt)
            binding.ibCarMotion.leftDrawable(R.mipmap.ic_live_car)

            // In portrait the landscape panels are not switched here; showHpPtz picks the right
            // one when landscape is entered.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.hpCarPtz.visibility = View.GONE
                binding.viewHpCarMotion.visibility = View.VISIBLE
            }
            binding.ibHpCarPtz.setBackgroundColor(0)
            binding.ibHpCarMotion.setBackgroundResource(R.drawable.shape_0072db_6)
            binding.ibHpCarPtz.leftDrawable(R.mipmap.ic_no_live_pzt)
            binding.ibHpCarMotion.leftDrawable(R.mipmap.ic_live_car)
            binding.ibHpCarPtz.setTextColor(resources.getColor(R.color.color_627688))
            binding.ibHpCarMotion.setTextColor(resources.getColor(R.color.color_ffffff))

        } else {
            binding.spCarPtz.visibility = View.VISIBLE
            binding.viewCarMotion.visibility = View.GONE
            binding.ibCarPtz.setBackgroundResource(R.drawable.shape_0072db_6)
            binding.ibCarMotion.setBackgroundResource(0)
            binding.ibCarPtz.setTextColor(resources.getColor(R.color.color_ffffff))
            binding.ibCarMotion.setTextColor(resources.getColor(R.color.color_627688))
            binding.ibCarPtz.leftDrawable(R.mipmap.ic_live_pzt)
            binding.ibCarMotion.leftDrawable(R.mipmap.ic_no_live_car)

            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.hpCarPtz.visibility = View.VISIBLE
                binding.viewHpCarMotion.visibility = View.GONE
            }
            binding.ibHpCarPtz.setBackgroundResource(R.drawable.shape_0072db_6)
            binding.ibHpCarMotion.setBackgroundColor(0)
            binding.ibHpCarPtz.leftDrawable(R.mipmap.ic_live_pzt)
            binding.ibHpCarMotion.leftDrawable(R.mipmap.ic_no_live_car)
            binding.ibHpCarPtz.setTextColor(resources.getColor(R.color.color_ffffff))
            binding.ibHpCarMotion.setTextColor(resources.getColor(R.color.color_627688))
        }
    }

    // Sets the auto-adjust position from the device model ("P0".."P4").
    private fun autoAdjust(deviceInfo: CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP) {
        // Only byte 0 and byte 1 of the model are read. A model starting with "P2" gives (50,
        // 100), "P3" gives (50, 35), and "P4" gives (50, 50). "P0", "P1", any other second byte,
        // or a model not starting with 'P' all give (50, 0).
        if (deviceInfo.model[0] == 'P'.code.toByte()) {
            when (deviceInfo.model[1].toInt()) {
                '1'.code, '0'.code -> viewMode.setAdJustPosition(50, 0)
                '2'.code -> viewMode.setAdJustPosition(50, 100)
                '3'.code -> viewMode.setAdJustPosition(50, 35)
                '4'.code -> viewMode.setAdJustPosition(50, 50)
                else -> viewMode.setAdJustPosition(50, 0)
            }
        } else {
            viewMode.setAdJustPosition(50, 0)
        }
    }

    /**
     * Wires the landscape controls: back, dragging and tapping the panels, the light mode, voice,
     * record, talk and bullseye buttons, and swipe-to-PTZ.
     */
    private fun initHpMenuView() {
        with(binding) {
            ivBack.apply {
                setOnClickListener {
                    //切换竖屏
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }

            // Touch offset shared by both draggable panels
            var viewX = 0f
            var viewY = 0f
            flVideoPanelTwo.apply {
                // Panel two can only be dragged when it is the small window in landscape;
                // otherwise the touch only reaches its gesture detector.
                setOnTouchListener { view, motionEvent ->
                    if (isTwoVideoPanelSmall && this@DoubleLiveFragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        val mx = motionEvent.rawX.toInt()
                        val my = motionEvent.rawY.toInt()
                        when (motionEvent.action) {

                            MotionEvent.ACTION_DOWN -> {
                                // Stores where inside the panel the finger landed, so the panel
                                // keeps that offset while it moves.
                                viewX = motionEvent.x
                                viewY = motionEvent.y
                            }

                            MotionEvent.ACTION_MOVE -> {
                                // The window size is read on every move event. The small window is
                                // 144 dp wide with a 16:9 height: if dip2px gives 432 px, the
                                // height is 243 px.
                                val screenWidth = Screen.getWindowSize(requireActivity()).width
                                val screenHeight = Screen.getWindowSize(requireActivity()).height
                                val width = Screen.dip2px(requireContext(), 144f)
                                val height = width * 9 / 16f
                                // The left margin is the raw x, minus the touch offset, minus the
                                // navigation bar and status bar sizes. In landscape these bars add
                                // to the horizontal offset.
                                val x: Float = mx - viewX - Screen.getNavigationBarHeightIfRoom(requireContext()) - Screen.getStatusBarHeight(requireContext())
                                val y: Float = my - viewY
                                val params2 = layoutParams as FrameLayout.LayoutParams
                                // Each axis is applied only when the new value keeps the panel
                                // inside the window. A move past an edge leaves that margin
                                // unchanged rather than clamping it, and gravity is cleared so
                                // leftMargin counts from the left.
                                if (0 <= x && x < screenWidth - width) {
                                    params2.gravity = Gravity.NO_GRAVITY
                                    params2.leftMargin = x.toInt()
                                }
                                if (0 <= y && y < screenHeight - height) {
                                    params2.topMargin = y.toInt()
                                }
                                layoutParams = params2
                            }
                        }

                    }
                    // The gesture detector always gets the event, so taps and flings still work
                    // while dragging. Returning true consumes the touch.
                    videoPanelTwo.gestureDetector.onTouchEvent(motionEvent)
                    true
                }
            }
            flVideoPanelOne.apply {
                // Same drag logic for panel one, allowed only when panel one is the small window,
                // that is, when isTwoVideoPanelSmall is false.
                setOnTouchListener { view, motionEvent ->
                    if (!isTwoVideoPanelSmall && this@DoubleLiveFragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        val mx = motionEvent.rawX.toInt()
                        val my = motionEvent.rawY.toInt()
                        when (motionEvent.action) {

                            MotionEvent.ACTION_DOWN -> {
                                viewX = motionEvent.x
                                viewY = motionEvent.y
                            }

                            MotionEvent.ACTION_MOVE -> {
                                val screenWidth = Screen.getWindowSize(requireActivity()).width
                                val screenHeight = Screen.getWindowSize(requireActivity()).height
                                val width = Screen.dip2px(requireContext(), 144f)
                                val height = width * 9 / 16f
                                val x: Float = mx - viewX - Screen.getNavigationBarHeightIfRoom(requireContext()) - Screen.getStatusBarHeight(requireContext())
                                val y: Float = my - viewY
                                val params2 = layoutParams as FrameLayout.LayoutParams
                                if (0 <= x && x < screenWidth - width) {
                                    params2.gravity = Gravity.NO_GRAVITY
                                    params2.leftMargin = x.toInt()
                                }
                                if (0 <= y && y < screenHeight - height) {
                                    params2.topMargin = y.toInt()
                                }
                                layoutParams = params2
                            }
                        }

                    }
                    videoPanelOne.gestureDetector.onTouchEvent(motionEvent)
                    true
                }
            }
            // Taps are ignored while offline. In portrait a tap toggles the kbs bar and light mode
            // area; in landscape the result depends on which panel is large.
            videoPanelOne.setOnClickListener(object : IPCVideoViewPanel.OnClickListener {
                override fun onSingleClick() {
                    // Offline taps are dropped, so the layout is never swapped while the controls
                    // are disabled.
                    if (!liveOnline) return
                    if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        //横屏
                        if (isTwoVideoPanelSmall) {
                            //第二个是小的
                            if (llHpTitleLayout.visibility == View.GONE) {
                                //单击显示菜单
                                llHpTitleLayout.visibility = View.VISIBLE
                                llHpBottomLayout.visibility = View.VISIBLE
                                showHpPtz()
                            } else {
                                //单击隐藏菜单
                                llHpTitleLayout.visibility = View.GONE
                                hpPtz.visibility = View.GONE

                                llHpBottomLayout.visibility = View.GONE

                                hpCarPtz.visibility = View.GONE
                                viewHpCarMotion.visibility = View.GONE

                            }

                        } else {
                            // Tapping the small panel one makes it full screen and shrinks panel
                            // two to the 144 dp window at the top right. The same size and margins
                            // are used by countHpView.
                            isTwoVideoPanelSmall = true
                            val windowSize = Screen.getWindowSize(requireContext())
                            flVideoPanelOne.updateLayoutParams<FrameLayout.LayoutParams> {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                height = windowSize.height
                                topMargin = 0
                                rightMargin = 0
                                leftMargin = 0
                                bottomMargin = 0
                                gravity = Gravity.NO_GRAVITY
                            }
                            videoPanelOne.setEnableScale(true)

                            videoPanelOne.updateLayoutParams<FrameLayout.LayoutParams> {

                                height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            flVideoPanelTwo.updateLayoutParams<FrameLayout.LayoutParams> {
                                width = Screen.dip2px(requireContext(), 144f)
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                                topMargin = Screen.dip2px(requireContext(), 110f)
                                rightMargin = Screen.dip2px(requireContext(), 20f)
                                leftMargin = 0
                                bottomMargin = 0
                                gravity = Gravity.RIGHT
                            }
                            // Brings the small panel above the large one, then puts the menus, PTZ
                            // pads and record timer above both so they are not hidden.
                            flVideoPanelTwo.bringToFront()
                            videoPanelTwo.setEnableScale(false)
                            videoPanelTwo.updateLayoutParams<FrameLayout.LayoutParams> {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                            llHpTitleLayout.bringToFront()
                            llHpBottomLayout.bringToFront()
                            hpPtz.bringToFront()
                            tvRecordVideo.bringToFront()
                            viewHpCarMotion.bringToFront()
                            hpCarPtz.bringToFront()
                            // The PTZ pad comes back only when the menus are showing, so a hidden
                            // menu stays hidden after the swap.
                            if (llHpTitleLayout.visibility == View.VISIBLE) {
                                showHpPtz()
                            }

                        }
                    } else {
                        //竖屏
                        if (llKbsLayout.visibility == View.GONE) {
                            llKbsLayout.visibility = View.VISIBLE
                            flLightMode.visibility = View.VISIBLE
                        } else {
                            llKbsLayout.visibility = View.GONE
                            flLightMode.visibility = View.GONE
                        }

                    }
                }

                override fun onDoubleClick() {
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        //横屏

                    }
                }

            })
            // Tapping panel two swaps the layout when it is small. When it is already large, each
            // tap toggles the title and bottom menus, and the PTZ pads stay hidden.
            videoPanelTwo.setOnClickListener(object : IPCVideoViewPanel.OnClickListener {
                override fun onSingleClick() {
                    if (!liveOnline) return
                    if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        //横屏
                        if (isTwoVideoPanelSmall) {
                            // Mirror of panel one's swap: panel two fills the screen, and panel
                            // one becomes the draggable 144 dp window.
                            isTwoVideoPanelSmall = false
                            val windowSize = Screen.getWindowSize(requireContext())
                            flVideoPanelTwo.updateLayoutParams<FrameLayout.LayoutParams> {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                height = windowSize.height
                                topMargin = 0
                                rightMargin = 0
                                leftMargin = 0
                                bottomMargin = 0
                                gravity = Gravity.NO_GRAVITY
                            }
                            videoPanelTwo.setEnableScale(true)

                            videoPanelTwo.updateLayoutParams<FrameLayout.LayoutParams> {

                                height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            flVideoPanelOne.updateLayoutParams<FrameLayout.LayoutParams> {
                                width = Screen.dip2px(requireContext(), 144f)
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                                topMargin = Screen.dip2px(requireContext(), 110f)
                                rightMargin = Screen.dip2px(requireContext(), 20f)
                                leftMargin = 0
                                bottomMargin = 0
                                gravity = Gravity.RIGHT
                            }
                            flVideoPanelOne.bringToFront()
                            videoPanelOne.setEnableScale(false)
                            videoPanelOne.updateLayoutParams<FrameLayout.LayoutParams> {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                            llHpTitleLayout.bringToFront()
                            llHpBottomLayout.bringToFront()
                            hpPtz.bringToFront()
                            tvRecordVideo.bringToFront()
                            viewHpCarMotion.bringToFront()
                            hpCarPtz.bringToFront()
                            if (llHpBottomLayout.visibility == View.VISIBLE) {
                                //显示完整菜单  需要隐藏全向云台和遥控车的按钮
                                hpCarPtz.visibility = View.GONE
                                viewHpCarMotion.visibility = View.GONE
                                hpPtz.visibility = View.GONE
                            }
                        } else {
                            //第二个是大的
                            if (llHpTitleLayout.visibility == View.GONE) {
                                //单击显示菜单
                                llHpTitleLayout.visibility = View.VISIBLE
                                hpPtz.visibility = View.GONE

                                llHpBottomLayout.visibility = View.VISIBLE

                                hpCarPtz.visibility = View.GONE
                                viewHpCarMotion.visibility = View.GONE
                            } else {
                                //单击隐藏菜单
                                llHpTitleLayout.visibility = View.GONE
                                hpPtz.visibility = View.GONE

                                llHpBottomLayout.visibility = View.GONE

                                hpCarPtz.visibility = View.GONE
                                viewHpCarMotion.visibility = View.GONE

                            }
                        }

                    } else {
                        //竖屏
                        if (binding.llKbsLayout.visibility == View.GONE) {
                            binding.llKbsLayout.visibility = View.VISIBLE
                            binding.flLightMode.visibility = View.VISIBLE
                        } else {
                            binding.llKbsLayout.visibility = View.GONE
                            binding.flLightMode.visibility = View.GONE
                        }
                    }
                }

                override fun onDoubleClick() {
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    }
                }

            })
            // Both light mode buttons open the same popup, which anchors itself based on
            // orientation.
            ivLightMode.setOnClickListener {
                showLightModePopup()
            }
            ivHpLightMode.setOnClickListener {
                showLightModePopup()
            }
            // The landscape buttons share the handlers and flags of the portrait ones, so toggling
            // in either layout changes both.
            voiceEvent(tvVoice)
            recordEvent(tvRecord)
            talkEvent(tvTalk)
            autoAdjust(tvBullseye)
            // Loads the talk GIF once; its view is only shown while talking.
            Glide.with(ivHpTalking.context).asGif().load(R.drawable.ic_talk).into(ivHpTalking)
            // Only panel one is bound, as the main panel.
            addVideoPanelFlingAction()
        }
    }

    /**
     * The LTE label and SIM observer exist only for LTE devices. A negative result releases and
     * disconnects, then shows a dialog whose button closes the activity.
     */
    private fun initLteView(){
        if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)){
            binding.tvLte.visibility = View.VISIBLE
            binding.tvHpLte.visibility = View.VISIBLE
            viewMode.simStateLiveData.observe(this){
                if (it.result < 0){
                    viewMode.release()
                    viewMode.disConnect()
                    showConfirmDialog(getString(R.string.sim_not_mate_device), {
                        requireActivity().finish()
                    })
                    return@observe
                }

                // signalLevel maps to one of five icons in steps of 25: a level of 60 falls in
                // 51..75 and gets the level-3 icon, while 0 or anything above 100 gets the level-0
                // icon.
                val levelDrawable = when(it.signalLevel){
                    in 1..25 -> requireContext().getDrawable(R.mipmap.ic_single_1_fff)
                    in 26..50 -> requireContext().getDrawable(R.mipmap.ic_single_2_fff)
                    in 51..75 -> requireContext().getDrawable(R.mipmap.ic_single_3_fff)
                    in 76..100 -> requireContext().getDrawable(R.mipmap.ic_single_4_fff)
                    else -> requireContext().getDrawable(R.mipmap.ic_single_0_fff)
                }

                // Three operator codes pick a label string. Any other code leaves the previous
                // text in place.
                when(it.simOperator){
                    46000 ->{
                        binding.tvLte.setText(R.string.cmcc)
                        binding.tvHpLte.setText(R.string.cmcc)
                    }
                    46001 ->{
                        binding.tvLte.setText(R.string.unicom)
                        binding.tvHpLte.setText(R.string.unicom)
                    }
                    46011 ->{
                        binding.tvLte.setText(R.string.telecom)
                        binding.tvHpLte.setText(R.string.telecom)
                    }
                }
                // The same drawable is set on both labels, after its bounds are set so that it
                // draws.
                levelDrawable?.setBounds(0, 0, levelDrawable.minimumWidth, levelDrawable.minimumHeight)
                binding.tvLte.setCompoundDrawables(levelDrawable, null, null, null)
                binding.tvHpLte.setCompoundDrawables(levelDrawable, null, null, null)
                // 缓存信号强度
                val did = viewMode.deviceInfo.did
                // The operator code and signal level are stored per device id, so other screens
                // can read them.
                DeviceInfoSp.setLteType(did, it.simOperator)
                DeviceInfoSp.setLteSingle(did, it.signalLevel.toInt())
            }
        }else{
            binding.tvLte.visibility = View.GONE
        }
    }

    /**
     * Battery views and polling are only set up for battery devices. level picks one of four icons
     * and usbCharging == 1 picks the charging variant: a level of 40 while charging shows
     * ic_battery_2_usb.
     */
    private fun initBatteryView(){
        if(DeviceUtil.isWithBattery(viewMode.deviceInfo.devType)){
            binding.ivBattery.visibility = View.VISIBLE
            binding.ivHpBattery.visibility = View.VISIBLE
            viewMode.batteryInfoLiveData.observe(this){
                // Any level above 75, or below 0, falls to the else branch and shows the full
                // icon.
                when(it.level){
                    in 0..25 -> {
                        if(it.usbCharging == 1){
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_1_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_1_usb)
                        }else{
                            binding.ivBattery.setImageResource( R.mipmap.ic_battery_1)
                            binding.ivHpBattery.setImageResource( R.mipmap.ic_battery_1)
                        }
                    }

                    in 26..50 -> {
                        if(it.usbCharging == 1){
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_2_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_2_usb)
                        }else{
                            binding.ivBattery.setImageResource( R.mipmap.ic_battery_2)
                            binding.ivHpBattery.setImageResource( R.mipmap.ic_battery_2)
                        }
                    }

                    in 51..75 -> {
                        if(it.usbCharging == 1){
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_3_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_3_usb)
                        }else{
                            binding.ivBattery.setImageResource( R.mipmap.ic_battery_3)
                            binding.ivHpBattery.setImageResource( R.mipmap.ic_battery_3)
                        }
                    }

                    else -> {
                        if(it.usbCharging == 1){
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_4_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_4_usb)
                        }else{
                            binding.ivBattery.setImageResource( R.mipmap.ic_battery_4)
                            binding.ivHpBattery.setImageResource( R.mipmap.ic_battery_4)
                        }
                    }
                }
                // The last battery level is stored per device id.
                val did = viewMode.deviceInfo.did
                DeviceInfoSp.setBatteryVolume(did, it.level)
            }

        }
    }

    /**
     * Binds the camera PTZ arrows in both layouts. The car arrows are bound in initCarPtz.
     */
    private fun initPtz(){
        hpPtz()
        spPtz()
    }

    /**
     * One listener serves both quality labels; the clicked view becomes the popup's anchor.
     */
    private fun initVideoQualityView(){
        val clickListener = View.OnClickListener {
            showVideoQualityPopup(it)
        }
        binding.tvVideoQuality.setOnClickListener(clickListener)
        binding.tvHpVideoQuality.setOnClickListener(clickListener)
    }

    /**
     * Builds a two-item menu with the current resolution checked. Position 0 selects STREAM_MIDDLE
     * (sd), and any other position selects STREAM_HIGH (hd).
     */
    private fun showVideoQualityPopup(showView: View){
        val newData = arrayListOf<PopupMenu.Menu>()
        newData.add(PopupMenu.Menu(getString(R.string.sd), viewMode.streamResolution == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE))
        newData.add(PopupMenu.Menu(getString(R.string.hd), viewMode.streamResolution == CMD.IOCTRL_LIVE.StreamResolution.STREAM_HIGH))
        val popupMenu = PopupMenu(requireContext())
        popupMenu.setOnItemListener(object : PopupMenu.OnItemListener{
            override fun onItem(position: Int, menu: PopupMenu.Menu) {
                if (position == 0) {
                    viewMode.streamResolution = CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE
                } else {
                    viewMode.streamResolution = CMD.IOCTRL_LIVE.StreamResolution.STREAM_HIGH
                }
                binding.tvVideoQuality.text = menu.text
                binding.tvHpVideoQuality.text = menu.text
                popupMenu.dismiss()
                // The new resolution only takes effect when live restarts, so the stream is
                // started again after the choice.
                viewMode.startLive()
            }
        })
        // The dismiss listener resets the labels' expanded state however the popup closes, whether
        // by a choice or outside.
        popupMenu.setOnDismissListener(object : PopupMenu.OnDismissListener{
            override fun onDismiss() {
                expendQvIcon(false)
            }
        })
        popupMenu.setMenuData(newData)
        popupMenu.setOffsetY(Screen.dip2px(requireContext(), -5f))
        popupMenu.setBlurBackgroundEnable(false).setBackground(0)
            .setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL).showPopupWindow(showView)
        // The labels are marked expanded after the popup is shown; the dismiss listener above
        // clears the mark.
        expendQvIcon(true)
    }

    // Marks the quality labels as expanded while the popup is shown
    private fun expendQvIcon(expend: Boolean){
        // The popup can dismiss from another path, so the update goes through runOnUI.
        runOnUI {
            binding.tvVideoQuality.isSelected = expend
            binding.tvHpVideoQuality.isSelected = expend
        }
    }

    /**
     * Three fixed entries, with the current lightModeType checked. It opens above the landscape
     * button or below the portrait one.
     */
    private fun showLightModePopup() {
        val newData = arrayListOf<PopupMenu.Menu>()
        newData.add(PopupMenu.Menu(getString(R.string.light_mode_red), viewMode.lightModeType == 1))
        newData.add(PopupMenu.Menu(getString(R.string.light_mode_all_color), viewMode.lightModeType == 2))
        newData.add(PopupMenu.Menu(getString(R.string.light_mode_ai), viewMode.lightModeType == 3))

        val popupMenu =  PopupMenu(requireContext())
        popupMenu.setOnItemListener(object : PopupMenu.OnItemListener{
            override fun onItem(position: Int, menu: PopupMenu.Menu) {
                // Menu positions 0..2 map to light mode types 1..3
                viewMode.lightModeType = position + 1
                viewMode.setLightMode(position + 1)
                popupMenu.dismiss()
            }
        })
        popupMenu.setMenuData(newData)
        popupMenu.setBlurBackgroundEnable(false).setBackground(0)
        if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            popupMenu.setOffsetY(Screen.dip2px(requireContext(), -5f))
            popupMenu.setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                .showPopupWindow(binding.ivHpLightMode)
        } else {
            popupMenu.setOffsetY(Screen.dip2px(requireContext(), 5f))
            popupMenu.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                .showPopupWindow(binding.ivLightMode)
        }
    }

    private fun initKBSView() {
        // Shows the bitrate with two decimals under Locale.ENGLISH, so the decimal point stays a
        // dot: 123.456 becomes "123.46KB/s".
        viewMode.kbsLiveData.observe(this) { data: Float? ->
            binding.tvKbs.text =
                String.format(Locale.ENGLISH, "%.2fKB/s", data)
            binding.tvHpKbs.text =
                String.format(Locale.ENGLISH, "%.2fKB/s", data)
            // The check comes before the increment, so polling runs on updates 0, 10, 20 and so
            // on, and the first update polls at once.
            if (time % 10 == 0) {
                if (DeviceUtil.isWithBattery(viewMode.deviceInfo.devType)) {
                    viewMode.getBattery()
                }
                if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) {
                    viewMode.getSim()
                }
            }
            time++
        }
        // A true reconnect value shows the loading layout again; the next frame hides it.
        viewMode.reConnectLiveData.observe(
            this
        ) { data: Boolean? ->
            if (data!!) {
                //显示loading
                binding.llLoading.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Lays out the panels and attaches both renderers to the view model. For the two double types,
     * each panel's render mode is first set with channel 0 or 1, and panel two's renderer is
     * attached first.
     */
    private fun initLiveView() {
        countSpView()
        val type = viewMode.deviceInfo.devType
        if (DeviceUtil.isXc00Double(type, false) || DeviceUtil.isFakeDouble(type)) {
            binding.videoPanelOne.videoRender.setRenderMode(DeviceUtil.renderMode(type, 0))
            binding.videoPanelTwo.videoRender.setRenderMode(DeviceUtil.renderMode(type, 1))
            viewMode.setLiveMediaInterfaceTwo(binding.videoPanelTwo.videoRender)
            viewMode.setLiveMediaInterface(binding.videoPanelOne.videoRender)

        } else {
            viewMode.setLiveMediaInterface(binding.videoPanelOne.videoRender)
            viewMode.setLiveMediaInterfaceTwo(binding.videoPanelTwo.videoRender)
        }

    }

    /**
     * Portrait controls. The quality label starts from the stored HD type, which defaults to
     * STREAM_MIDDLE, so a device with nothing saved shows sd.
     */
    private fun initMenuPage() {
        binding.tvShot.setOnClickListener {
            checkPicturePermission()
        }
        binding.tvVideoQuality.setText(
            if (DeviceInfoSp.getLiveHdType(
                    viewMode.deviceInfo.did,
                    CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
                ) == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
            ) getText(
                com.beltevik.philips.iot.res.R.string.sd
            ) else getText(
                com.beltevik.philips.iot.res.R.string.hd
            )
        )
        binding.tvHpVideoQuality.setText(
            if (DeviceInfoSp.getLiveHdType(
                    viewMode.deviceInfo.did,
                    CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
                ) == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE.value
            ) getText(
                com.beltevik.philips.iot.res.R.string.sd
            ) else getText(
                com.beltevik.philips.iot.res.R.string.hd
            )
        )
        // Switching to landscape only requests the orientation; onConfigurationChanged then
        // re-lays the panels.
        binding.ivHp.setOnClickListener {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // Portrait buttons use the same handlers as the landscape ones, so the state and icons
        // stay in sync across both layouts.
        voiceEvent(binding.ivVoice)
        recordEvent(binding.ivRecord)
        binding.ivScreenShot.setOnClickListener {
            checkPicturePermission()
        }
        talkEvent(binding.ivMic)
        autoAdjust(binding.ivBullseye)
        Glide.with(binding.ivTalking.context).asGif()
            .load(com.beltevik.philips.iot.res.R.drawable.ic_talk).into(binding.ivTalking)
    }

    /**
     * Portrait layout: both panels span the window width at 9:16 height, with panel two directly
     * below panel one.
     */
    private fun countSpView() {
        realX = Screen.getWindowSize(requireContext()).width
        // 0.5625 is 9/16. A 1080 px width gives 607.5, which truncates to 607 px per panel.
        readY = (0.5625f * realX).toInt()
        (binding.flVideoPanelOne.layoutParams as FrameLayout.LayoutParams).run {
            width = FrameLayout.LayoutParams.MATCH_PARENT
            height = readY
            gravity = Gravity.NO_GRAVITY
            rightMargin = 0
            leftMargin = 0
            topMargin = 0
            bottomMargin = 0
            binding.flVideoPanelOne.layoutParams = this
        }
        (binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams).run {
            height = readY
            width = FrameLayout.LayoutParams.MATCH_PARENT
            binding.videoPanelOne.layoutParams = this
        }
        (binding.flVideoPanelTwo.layoutParams as FrameLayout.LayoutParams).run {
            width = FrameLayout.LayoutParams.MATCH_PARENT
            height = readY
            // A top margin of one panel height puts panel two below panel one without overlap.
            topMargin = readY
            rightMargin = 0
            leftMargin = 0
            bottomMargin = 0
            binding.flVideoPanelTwo.layoutParams = this
        }
        binding.llHpTitleLayout.visibility = View.GONE
        binding.hpPtz.visibility = View.GONE
        binding.llHpBottomLayout.visibility = View.GONE
        //车辆机器人没有标靶
        if (DeviceUtil.isTelecontrolCar(viewMode.deviceInfo.devType)) {
            // The car shows the landscape PTZ switch in place of any bullseye controls.
            binding.llBullseye.visibility = View.GONE
            binding.tvBullseye.visibility = View.GONE
            binding.ivBullseyeMove.visibility = View.GONE
            binding.llHpPtzSwitch.visibility = View.VISIBLE
        } else {
            //显示一个标靶
            if (showBullseyeOneCount) {
                // The hint comes back after rotation only if the first frame already turned it on.
                binding.ivBullseyeMove.visibility = View.VISIBLE
            }
            binding.llBullseye.visibility = View.VISIBLE
            binding.tvBullseye.visibility = View.VISIBLE
            binding.llHpPtzSwitch.visibility = View.GONE
        }
        binding.llKbsLayout.visibility = View.VISIBLE
        binding.llBatteryLteLayout.visibility = View.VISIBLE
        binding.hpCarPtz.visibility = View.GONE
        binding.viewHpCarMotion.visibility = View.GONE

        //show
        binding.flPtzLayout.visibility = View.VISIBLE
        binding.llMenuLayout.visibility = View.VISIBLE
        binding.llPlaybackMenuLayout.visibility = View.VISIBLE
        binding.flLightMode.visibility = View.VISIBLE
        //hp
        binding.ivHpLightMode.visibility = View.GONE
        binding.flHpTalking.visibility = View.GONE
        // Scaling is re-enabled for both panels, since landscape turns it off for the small
        // window.
        binding.videoPanelOne.setEnableScale(true)
        binding.videoPanelTwo.setEnableScale(true)
        binding.tvRecordVideo.bringToFront()
        // Re-applies the online state. settingLiveUI returns at once when the state is unchanged.
        settingLiveUI(liveOnline)
    }

    /**
     * Shows the landscape PTZ control for the device type: for a remote-control car,
     * nowIsCarMotionPtz picks the motion area or the all-direction pad; others get the PTZ pad.
     */
    private fun showHpPtz() {
        if (DeviceUtil.isTelecontrolCar(viewMode.deviceInfo.devType)) {
            if (nowIsCarMotionPtz) {
                //遥控车中间稍微透明的控制区域view显示
                binding.viewHpCarMotion.visibility = View.VISIBLE
            } else {
                //遥控车  全向区域 显示
                binding.hpCarPtz.visibility = View.VISIBLE
            }
        } else {
            //云台全向
            binding.hpPtz.visibility = View.VISIBLE
        }
    }

    /**
     * Landscape layout: panel one fills the screen height, and panel two becomes the 144 dp window
     * 110 dp from the top and 20 dp from the right. The menus and PTZ pad are shown.
     */
    private fun countHpView() {
        //初始化横屏开始
        val screenHeight = Screen.getWindowSize(requireContext()).height
        (binding.flVideoPanelOne.layoutParams as FrameLayout.LayoutParams).run {
            width = FrameLayout.LayoutParams.MATCH_PARENT
            height = screenHeight
            binding.flVideoPanelOne.layoutParams = this
        }
        (binding.videoPanelOne.layoutParams as FrameLayout.LayoutParams).run {
            height = screenHeight
            width = FrameLayout.LayoutParams.MATCH_PARENT
            binding.videoPanelOne.layoutParams = this
        }
        (binding.flVideoPanelTwo.layoutParams as FrameLayout.LayoutParams).run {
            width = Screen.dip2px(requireContext(), 144f)
            height = FrameLayout.LayoutParams.WRAP_CONTENT
            topMargin = Screen.dip2px(requireContext(), 110f)
            rightMargin = Screen.dip2px(requireContext(), 20f)
            gravity = Gravity.RIGHT
            binding.flVideoPanelTwo.layoutParams = this
        }
        (binding.videoPanelTwo.layoutParams as FrameLayout.LayoutParams).run {
            width = FrameLayout.LayoutParams.MATCH_PARENT
            height = FrameLayout.LayoutParams.WRAP_CONTENT
            binding.videoPanelTwo.layoutParams = this
        }
        binding.llKbsLayout.visibility = View.GONE
        binding.llBatteryLteLayout.visibility = View.GONE
        binding.llHpTitleLayout.visibility = View.VISIBLE
        binding.llHpBottomLayout.visibility = View.VISIBLE
        showHpPtz()

        //hide
        binding.flPtzLayout.visibility = View.GONE
        binding.llMenuLayout.visibility = View.GONE
        binding.llPlaybackMenuLayout.visibility = View.GONE
        binding.flLightMode.visibility = View.GONE
        //hp
        binding.ivHpLightMode.visibility = View.VISIBLE
        binding.ivBullseyeMove.visibility = View.GONE
        binding.flHpTalking.visibility = View.VISIBLE
        // Every entry into landscape starts with panel two small, whatever was chosen before, so
        // the swap state is reset here.
        isTwoVideoPanelSmall = true
        binding.videoPanelTwo.setEnableScale(false)
        binding.flVideoPanelTwo.bringToFront()
        binding.tvRecordVideo.bringToFront()

        // settingLiveUI returns at once when the state is unchanged, so this only matters if the
        // state changed during the rotation.
        settingLiveUI(liveOnline)
    }

    /**
     * Opens a fresh dialog in the child fragment manager each time auto-adjust starts.
     */
    private fun showAutoAdjustLoadingDialog() {
        val dialog: AutoAdjustDialog = AutoAdjustDialog()
        dialog.show(childFragmentManager)
    }

    /**
     * Picks the layout from the new orientation. The panels are not recreated, only resized.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            countHpView()
        } else {
            countSpView()
        }
    }

    /**
     * The car timer is cancelled first, so no task keeps calling carPtz after the view model is
     * released.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelCarPtzTimer()
        // The binding is only touched if it was created, so an early destroy does not touch an
        // uninitialised binding.
        if (viewBingIsInit()) {
            val type = viewMode.deviceInfo.devType
            // Only the double type detaches its renderers before release; the fake double and
            // single types keep them attached.
            if (DeviceUtil.isXc00Double(type, false)) {
                viewMode.setLiveMediaInterfaceTwo(null)
                viewMode.setLiveMediaInterface(null)
            }
            viewMode.release()
            binding.videoPanelOne.release()
            binding.videoPanelTwo.release()
        }
    }

    /**
     * Saves the last frame of each panel that has an image as the device's cover. Panel two's key
     * adds "1" to the device id, so the two cached files stay separate.
     */
    private fun savePictureCache() {
        if (binding.videoPanelOne.isHaveImage()){
            val path1 = binding.videoPanelOne.getBitmap().saveToCache(viewMode.deviceInfo.did)
            LogUtils.e("path1:$path1")
            DeviceInfoSp.setPicture1(viewMode.deviceInfo.did, path1)
        }
        if (binding.videoPanelTwo.isHaveImage()){
            val bitmap = binding.videoPanelTwo.getBitmap()
            val path2 = bitmap.saveToCache("${viewMode.deviceInfo.did}1")
            LogUtils.e("path2:$path2")
            DeviceInfoSp.setPicture2(viewMode.deviceInfo.did, path2)
        }
        // The event is posted even when neither panel had an image.
        EventBusUtil.eventBus.post(Event.LiveLastImageChange(viewMode.deviceInfo.did))
    }

    /**
     * Does nothing if the fragment is not attached. The loading layout stays up until a frame
     * arrives.
     */
    fun startLive() {
        if(!isAdded) return
        binding.llLoading.visibility = View.VISIBLE
        viewMode.startLive()
    }

    /**
     * Stops sound, talk and recording without a success tip, then the stream. The isTalk and
     * isVideoRecord flags are left as they are, so callers must reset them first.
     */
    fun stopLive() {
        if(!isAdded) return
        binding.videoPanelOne.stopSound()
        endRecord()
        endVideoRecord(false)
        viewMode.stopLive(false)
    }

    /**
     * Only a visible fragment in live mode does the cleanup. A hidden fragment, or playback mode,
     * keeps its state.
     */
    override fun onPause() {
        super.onPause()
        if(!isHidden && viewMode.playMode == LiveViewModel.PlayMode.PlayLiveMode){
            // The order matters: the flags are reset and the recording is stopped with a tip, the
            // frames are cached while still on screen, and only then is live stopped.
            dealRecordVideoingAndTalkingExit()
            savePictureCache()
            stopLive()
        }
    }

    /**
     * Stops talk or recording only when active and turns the flag off, so calling it when idle
     * does nothing.
     */
    private fun dealRecordVideoingAndTalkingExit() {
        if(isTalk){
            endRecord()
            isTalk = !isTalk
        }
        if(isVideoRecord){
            endVideoRecord()
            isVideoRecord = !isVideoRecord
        }
    }

    /**
     * The first resume after creation is skipped, and later visible resumes restart live when in
     * live mode. This pairs with onPause stopping it.
     */
    override fun onResume() {
        super.onResume()
        if(!isHidden){
            if(isFirstCome){
                isFirstCome = false
                return
            }
            if(viewMode.playMode == LiveViewModel.PlayMode.PlayLiveMode){
                startLive()
            }
        }
    }

    /**
     * Both buy actions hand the device to WebViewUtil.
     */
    private fun toBuyCloudStorage(){
        WebViewUtil.gotoBuyCloud(requireContext(), viewMode.deviceInfo)
    }

    private fun toBuy4G(){
        WebViewUtil.gotoBuyLteTraffic(requireActivity(), viewMode.deviceInfo)
    }

    /**
     * Only panel one plays sound. Both the portrait and landscape icons are updated whichever
     * button was tapped.
     */
    private fun voiceEvent(voiceEvent: ImageView) {
        voiceEvent.setOnClickListener {
            if(!isPlaySound){
                binding.videoPanelOne.playSound()
                binding.ivVoice.setImageResource(R.mipmap.ic_voice)
                binding.tvVoice.setImageResource(R.mipmap.ic_voice_fff)
            }else{
                binding.videoPanelOne.stopSound()
                binding.ivVoice.setImageResource(R.mipmap.ic_no_voice)
                binding.tvVoice.setImageResource(R.mipmap.ic_no_voice_fff)
            }
            isPlaySound = !isPlaySound
        }
    }

    /**
     * Starting goes through the permission check, and startVideoRecord sets the flag. Stopping
     * clears the flag first, then stops and copies the files.
     */
    private fun recordEvent(recordEvent: View) {
        recordEvent.setOnClickListener {
            if(!isVideoRecord){
                checkVideoPermission()
            }else{
                isVideoRecord = ! isVideoRecord
                endVideoRecord()
            }
        }

    }

    /**
     * Same pattern as recording: starting checks RECORD_AUDIO, and stopping flips the flag before
     * endRecord.
     */
    private fun talkEvent(talkEvent: View) {
        talkEvent.setOnClickListener {
            if(!isTalk){
                checkRecordPermission()
            }else{
                isTalk = ! isTalk
                endRecord()
            }
        }
    }
    /**
     * Starts the auto-adjust chain: loading shows, the flag is set, and the device info reply
     * continues the flow in onDate.
     */
    private fun autoAdjust(autoAdjust: View) {
        autoAdjust.setOnClickListener {
            showLoading()
            nowIsAutoAdjust = true
            viewMode.getDeviceInfo_2()
        }
    }

    private fun getLightMode(){
        viewMode.getLightMode()
    }

    /**
     * Puts a drawable at its minimum size on the left side of this TextView.
     */
    private fun TextView.leftDrawable(res : Int){
        val drawable = requireContext().getDrawable(res)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
        setCompoundDrawables(drawable, null, null, null);//只放左边
    }

    // Press starts the movement, release stops it; car directions repeat through a timer while pressed
    @SuppressLint("ClickableViewAccessibility")
    private fun ptzAction(view : ImageView, downPtz: Byte, downBgRes : Int, carPtz : CarViewDirection = DirectionNone, onPress : () -> Unit = {}) {
        // While pressed, the button shows downBgRes, and the image is cleared on release. Camera
        // buttons send downPtz once on press and 0 on release or cancel.
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // For car buttons downPtz is never used; the direction is sent repeatedly by
                    // the timer instead.
                    if(carPtz != DirectionNone){
                        startCarPtzTimer(carPtz)
                    }else{
                        viewMode.ptz(downPtz)
                    }
                    view.setImageResource(downBgRes)
                    onPress()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if(carPtz != DirectionNone){
                        cancelCarPtzTimer()
                    }else{
                        viewMode.ptz(0)
                    }
                    view.setImageDrawable(null)
                }
            }
            // The touch is always consumed so the up and cancel events reach this listener.
            return@setOnTouchListener true
        }
    }

    /**
     * Any earlier timer is cancelled first, so two held buttons never leave two timers. The task
     * first runs after 200 ms and then every 200 ms on the Timer's own thread, calling carPtz
     * until it is cancelled.
     */
    private fun startCarPtzTimer(downPtz : CarViewDirection) {
        cancelCarPtzTimer()
        timerTask = object : TimerTask() {
            override fun run() {
                viewMode.carPtz(downPtz)
            }
        }.also { t ->
            timer = Timer().also { t1 ->
                t1.schedule(t, 200, 200)
            }
        }
    }

    /**
     * Safe to call with no timer running. Both references are nulled so a new timer can be made.
     */
    private fun cancelCarPtzTimer() {
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer = null
    }

    /**
     * Portrait camera arrows: up sends 1, down 2, left 3 and right 6. The left and right images go
     * through ptzRtlRes.
     */
    private fun spPtz() {
        binding.apply {
            ptzAction(ivPtzUp, 1, R.mipmap.ic_ptz_up)
            ptzAction(ivPtzDown, 2, R.mipmap.ic_ptz_down)
            ptzAction(ivPtzLeft, 3, ptzRtlRes(R.mipmap.ic_ptz_left))
            ptzAction(ivPtzRight, 6, ptzRtlRes(R.mipmap.ic_ptz_right))
        }
    }

    /**
     * Landscape camera arrows use the same codes as the portrait ones, with landscape images.
     */
    private fun hpPtz() {
        binding.apply {
            ptzAction(ivHpPtzUp, 1, R.mipmap.ic_ptz_up_hp)
            ptzAction(ivHpPtzDown, 2, R.mipmap.ic_ptz_down_hp)
            ptzAction(ivHpPtzLeft, 3, ptzRtlRes(R.mipmap.ic_ptz_left_hp))
            ptzAction(ivHpPtzRight, 6, ptzRtlRes(R.mipmap.ic_ptz_right_hp))
        }
    }

    /**
     * Enables or disables every PTZ and car control in both layouts together; called from
     * settingLiveUI with the online state.
     */
    private fun ptzEnable(enable: Boolean = false) {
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

            spCarPtz.isEnabled = enable
            ivCarPtzUp.isEnabled = enable
            ivCarPtzDown.isEnabled = enable
            ivCarPtzLeft.isEnabled = enable
            ivCarPtzRight.isEnabled = enable
            hpCarPtz.isEnabled = enable
            ivHpCarPtzUp.isEnabled = enable
            ivHpCarPtzDown.isEnabled = enable
            ivHpCarPtzLeft.isEnabled = enable
            ivHpCarPtzRight.isEnabled = enable
            // The joysticks are custom views, so touch is switched through enableTouch instead of
            // isEnabled.
            viewCarMotion.enableTouch(enable)
            viewHpCarMotion.enableTouch(enable)
        }

    }

    /**
     * Landscape car arrows. The numeric codes are passed but unused, since a direction is given.
     */
    private fun hpCarPtz() {
        binding.apply {
            ptzAction(ivHpCarPtzUp, 1, R.mipmap.ic_ptz_up_hp,DirectionUp)
            ptzAction(ivHpCarPtzDown, 2, R.mipmap.ic_ptz_down_hp, DirectionDown)
            ptzAction(ivHpCarPtzLeft, 3, ptzRtlRes(R.mipmap.ic_ptz_left_hp), DirectionLeft)
            ptzAction(ivHpCarPtzRight, 6, ptzRtlRes(R.mipmap.ic_ptz_right_hp), DirectionRight)
        }
    }

    /**
     * Portrait car arrows, using the same directions as the landscape ones.
     */
    private fun spCarPtz() {
        binding.apply {
            ptzAction(ivCarPtzUp, 1, R.mipmap.ic_ptz_up, DirectionUp)
            ptzAction(ivCarPtzDown, 2, R.mipmap.ic_ptz_down, DirectionDown)
            ptzAction(ivCarPtzLeft, 3, ptzRtlRes(R.mipmap.ic_ptz_left), DirectionLeft)
            ptzAction(ivCarPtzRight, 6, ptzRtlRes(R.mipmap.ic_ptz_right), DirectionRight)
        }

    }

    /**
     * The dialog text depends on whether the device is low power and whether it is 4G.
     */
    private fun showOfflineTip() {
        showOfflineTipDialog(parentFragmentManager, DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType), viewMode.deviceInfo.iS4g)
    }

    /**
     * The tag is hidden first. "1" leaves it hidden; "3" shows be_expire with style 1; "0", "2"
     * and any other value show a style-0 tag.
     */
    private fun cloudState(view: TextView, cstoSuitState: String) {
        stateStr(view, type = -1)
        when(cstoSuitState){
            "0" ->{
                stateStr(view, getString(R.string.will_activation))
            }
            "1" ->{

            }
            "2" ->{
                stateStr(view, getString(R.string.will_expire))
            }
            "3" ->{
                stateStr(view, getString(R.string.be_expire), 1)
            }
            else ->{
                stateStr(view, getString(R.string.will_activation))
            }
        }
    }

    /**
     * Returns true; onCloudPayResult below is annotated as an event subscriber.
     */
    override fun isRegisterEvent() = true

    /**
     * "1" shows a buy tag in style 2, "3" an expired tag in style 1, and "2" and "6" show
     * will_activation. Any other value hides both the tag and the 4G button.
     */
    private fun simState(textView: TextView, simState: String) {
        stateStr(textView)
        textView.visibility = View.VISIBLE
        binding.ivBuy4g.visibility = View.VISIBLE
        when (simState) {
            "1" -> stateStr(textView, textView.context.getString(R.string.buy), 2)
            "2" -> stateStr(textView, textView.context.getString(R.string.will_activation))
            "3" -> stateStr(textView, textView.context.getString(R.string.be_expire), 1)
            "6" -> stateStr(textView, textView.context.getString(R.string.will_activation))
            else -> {
                textView.visibility = View.GONE
                binding.ivBuy4g.visibility = View.GONE
            }
        }
    }

    /**
     * AI状态
     */
    private fun aiState(textView: TextView, simState: String) {
        // Same value table as simState, without touching any button. It is only called with an
        // empty string, which hides the tag.
        stateStr(textView)
        textView.visibility = View.VISIBLE
        when (simState) {
            "1" -> stateStr(textView, textView.context.getString(R.string.buy), 2)
            "2" -> stateStr(textView, textView.context.getString(R.string.will_activation))
            "3" -> stateStr(textView, textView.context.getString(R.string.be_expire), 1)
            "6" -> stateStr(textView, textView.context.getString(R.string.will_activation))
            else -> {
                textView.visibility = View.GONE
            }
        }
    }

    /**
     * Style 1 and style 2 each pick their own text color and background, and any other type gets a
     * third pair. Type -1 uses that third pair and also hides the view.
     */
    private fun stateStr(textView: TextView, str: String = "", type: Int = 0) {
        val textColor: Int
        val background: Int
        when (type) {

            1 -> {
                textColor = R.color.color_ffffff
                background = R.drawable.shape_c9d2d8_6
            }
            2 -> {
                textColor = R.color.color_0072DB
                background = R.drawable.shape_e2eeff_6
            }
            else -> {
                textColor = R.color.color_FD5908
                background = R.drawable.shape_ffefe3_6
            }
        }
        textView.setTextColor(textView.resources.getColor(textColor))
        textView.background = textView.resources.getDrawable(background)
        TtfUtil.textByFontType(textView, str)
        // Only type -1 hides; every other type leaves the view visible.
        textView.hide(type == -1)
    }
    /**设置直播ui*/
    private fun settingLiveUI(online: Boolean) {
        // Returns early when nothing changed. Callers can therefore call it on every frame and
        // state update, and the steps below run only on a real change.
        if (liveOnline == online) return
        ptzEnable(online)

        // Going offline ends talk and recording without a tip and clears both flags. In landscape
        // only the title bar stays, so back is still reachable.
        if (!online) {
            endRecord()
            endVideoRecord(false)
            isTalk = false
            isVideoRecord = false
            if (requireActivity().isLandscape()) {
                binding.hpPtz.visibility = View.GONE
                binding.llHpBottomLayout.visibility = View.GONE
                binding.llHpTitleLayout.visibility = View.VISIBLE
            }
        }
        // liveOnline still holds the old state here, which switchMenuBtnToEnable uses to reset the
        // icons after coming back online.
        switchMenuBtnToEnable(online)
        // Only reached when going from offline to online, since the early return skips equal
        // states. The PTZ comes back only if panel two is small.
        if (online && requireActivity().isLandscape() && !liveOnline) {
            if (isTwoVideoPanelSmall) {
                showHpPtz()
            }
            binding.llHpBottomLayout.visibility = View.VISIBLE
        }
        // The offline cover shows only in portrait, and it is raised above the panels.
        if (requireActivity().isLandscape()) binding.flLoadingLayout.visibility = View.GONE
        else {
            binding.flLoadingLayout.visibility = if (!online) View.VISIBLE else View.GONE
        }
        binding.flLoadingLayout.bringToFront()
        binding.videoPanelOne.setEnableScale(online)
        binding.videoPanelTwo.setEnableScale(online)
        // Stored last so the steps above can compare against the previous state.
        liveOnline = online
    }

    /**
     * Enables or disables the portrait buttons. When going offline they get disabled icons; when
     * coming back they get the idle icons, which is the state because talk and record were stopped
     * on the way down.
     */
    private fun switchMenuBtnToEnable(enable: Boolean) {
        binding.ivRecord.isEnabled = enable
        binding.ivScreenShot.isEnabled = enable
        binding.ivVoice.isEnabled = enable
        binding.ivMic.isEnabled = enable
        binding.ivBullseye.isEnabled = enable
        binding.ivHp.isEnabled = enable
        binding.tvVideoQuality.isEnabled = enable
        if (enable) {
            if (!liveOnline) {
                binding.ivRecord.setImageResource(R.mipmap.ic_no_record)
                binding.ivScreenShot.setImageResource(R.mipmap.ic_screen_shot)
                binding.ivVoice.setImageResource(R.mipmap.ic_no_voice)
                binding.ivMic.setImageResource(R.mipmap.ic_no_mic)
                binding.ivBullseye.setImageResource(R.mipmap.ic_bullseye)
            }
        } else {
            binding.ivRecord.setImageResource(R.mipmap.ic_record_disable)
            binding.ivScreenShot.setImageResource(R.mipmap.ic_shot_screen_disable)
            binding.ivVoice.setImageResource(R.mipmap.ic_voice_disable)
            binding.ivMic.setImageResource(R.mipmap.ic_mic_disable)
            binding.ivBullseye.setImageResource(R.mipmap.ic_bullseye_disable)
        }
    }

    /**
     * Runs on a cloud storage purchase event. Only the matching device id is updated.
     */
    @Subscribe
    fun onCloudPayResult(cloudStorageRefresh: Event.CloudStorageRefresh) {
        LogUtils.e(">>>onCloudPayResult 222 >>${cloudStorageRefresh.toJson()}>>")
        // deviceInfo is read as nullable, so a missing device returns without change.
        val deviceInfo = viewMode.deviceInfo ?: return
        if (deviceInfo.did == cloudStorageRefresh.did) {
            // "1" is the value cloudState leaves hidden, so the tag disappears after purchase.
            deviceInfo.cstoSuitState = "1"
            cloudState(binding.tvBuyCloudState, "1")
        }
    }

    /**
     * Only panel one is bound, as the main panel.
     */
    private fun addVideoPanelFlingAction() {
        bindFlingAction(binding.videoPanelOne)
    }

    /**
     * A fling sends its PTZ code only while online with the portrait pad enabled. In portrait any
     * bound panel steers; in landscape the main panel steers only while panel two is small, that
     * is, while the main panel is large.
     */
    private fun bindFlingAction(panel: IPCVideoViewPanel, isMainPanel: Boolean = true) {
        panel.addFlingPtzAction {
            if (liveOnline && binding.spPtz.isEnabled) {
                // In landscape only the panel matching the current small/large layout drives the PTZ
                val active =
                    panel.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE || if (isMainPanel) isTwoVideoPanelSmall else !isTwoVideoPanelSmall
                // For example, in landscape with isTwoVideoPanelSmall false, panel one is the
                // small window, so its flings are dropped.
                if (active) {
                    viewMode.ptz(it)
                }
            }
        }
    }

    /**
     * The camera's answer to setAdJustPosition (4109) after an auto-adjust: a result other than 0
     * is reported.
     */
    private fun bindAdjust() {
        // A reply of 0 leaves the loading in place, and null is ignored. Any other value hides the
        // loading and shows operation_failed.
        viewMode.setAutoJustPositionLiveData.observe(this) {
            LogUtils.e("自动调焦位置结果:$it")
            if (it != null && it != 0) {
                hindLoading()
                showErrorMsg(getString(R.string.operation_failed))
            }
        }
    }

    /**
     * Back from the live screen: landscape returns to portrait, portrait closes the screen.
     */
    private fun onBackClick() {
        // Landscape requests portrait, and portrait closes the activity.
        if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requireActivity().finish()
        }
    }

    /**
     * API 33 and above check READ_MEDIA_VIDEO and older versions READ_EXTERNAL_STORAGE. Recording
     * starts at once when granted, or after the launcher's grant callback.
     */
    private fun checkVideoPermission() {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE
        if (ActivityCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            videoPermissionLaunch.launch(permission)
        } else {
            startVideoRecord()
        }
    }

    private fun checkRecordPermission() {
        // Talk starts only when RECORD_AUDIO is already granted; otherwise it is requested.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissionLaunch.launch(Manifest.permission.RECORD_AUDIO)
        } else {
            startRecord()
        }
    }

    private fun checkPicturePermission() {
        // API 33 and above use READ_MEDIA_IMAGES; older versions use WRITE_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (ActivityCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            picturePermissionLaunch.launch(permission)
        } else {
            screenShot()
        }
    }

    /**
     * Starts talking. The click handlers flip isTalk only when stopping, so it is set here.
     */
    private fun startRecord() {
        // Sets the flag before the request. A busy reply from startSpeakLiveData then runs
        // endRecord and clears it.
        isTalk = true
        viewMode.startTalk()
        binding.ivMic.setImageResource(R.mipmap.ic_mic)
        binding.tvTalk.setImageResource(R.mipmap.ic_hp_talk)
        binding.ivTalking.visibility = View.VISIBLE
        binding.ivHpTalking.visibility = View.VISIBLE
    }

    /**
     * Stops talking; the callers reset isTalk.
     */
    private fun endRecord() {
        // Also runs from stopLive and settingLiveUI(false) when no talk is active, sending
        // stopTalk and resetting the icons anyway.
        viewMode.stopTalk()
        binding.ivMic.setImageResource(R.mipmap.ic_no_mic)
        binding.tvTalk.setImageResource(R.mipmap.ic_no_talk)
        binding.ivTalking.visibility = View.GONE
        binding.ivHpTalking.visibility = View.GONE
    }

    /**
     * Records both panels, one file each, with the elapsed time of panel one shown.
     */
    private fun startVideoRecord() {
        // Hides the quality labels while recording, so the resolution cannot be changed mid-file.
        isVideoRecord = true
        binding.ivRecord.setImageResource(R.mipmap.ic_record)
        binding.tvRecord.setImageResource(R.mipmap.ic_hp_record)
        binding.tvRecordVideo.visibility = View.VISIBLE
        binding.tvVideoQuality.visibility = View.GONE
        binding.tvHpVideoQuality.visibility = View.GONE

        // Both files get the current milliseconds as their names and a path under the device id.
        // The path built here is where the panel records; the album copy is made in
        // endVideoRecord.
        nowRecordVideoFileName = "${System.currentTimeMillis()}.mp4"
        nowRecordVideoFilePath = createVideoPath(nowRecordVideoFileName, viewMode.deviceInfo.did)
        binding.videoPanelOne.startRecord(nowRecordVideoFilePath)
        // The +1 keeps the two file names apart when both are built in the same millisecond.
        nowRecordVideoFileName2 = "${System.currentTimeMillis() + 1}.mp4"
        nowRecordVideoFilePath2 = createVideoPath(nowRecordVideoFileName2, viewMode.deviceInfo.did)
        binding.videoPanelTwo.startRecord(nowRecordVideoFilePath2)

        // Each tick rebuilds the label from panel one's elapsed seconds, and panel two's time is
        // not shown.
        countTime.call { _, _ ->
            val nowRecordTime = binding.videoPanelOne.getRecordTime()
            recordTimeStringBuffer.setLength(0)
            // Minutes are not capped at 59 or wrapped into hours: 125 s shows "02:05", and 6000 s
            // shows "100:00".
            val seconds = nowRecordTime % 60
            val minutes = nowRecordTime / 60
            recordTimeStringBuffer.append(if (minutes < 10) "0$minutes" else "$minutes")
            recordTimeStringBuffer.append(":")
            recordTimeStringBuffer.append(if (seconds < 10) "0$seconds" else "$seconds")
            binding.tvRecordVideo.text = recordTimeStringBuffer
        }
        countTime.start()
    }

    /**
     * Stops both panels' recordings and copies each file to the album; the callers reset
     * isVideoRecord.
     */
    private fun endVideoRecord(showTip: Boolean = true) {
        // Runs even when nothing is recording, since stopLive and settingLiveUI call it
        // unconditionally; the empty-name checks below then skip the copies.
        binding.tvRecordVideo.isVisible = false
        binding.tvVideoQuality.isVisible = true
        binding.tvHpVideoQuality.isVisible = true
        binding.tvRecordVideo.text = "00:00"
        recordTimeStringBuffer.setLength(0)
        binding.ivRecord.setImageResource(R.mipmap.ic_no_record)
        binding.tvRecord.setImageResource(R.mipmap.ic_hp_no_record)
        // Both panels stop before the timer is cancelled and before the delayed copy reads the
        // files.
        binding.videoPanelOne.stopRecord()
        binding.videoPanelTwo.stopRecord()
        countTime.cancel()
        // The copies wait 100 ms for the panels to close their files; a name is cleared once copied.
        binding.root.delayAction(100) {
            if (nowRecordVideoFileName.isNotEmpty()) {
                copyFileToAnyWhere(nowRecordVideoFilePath, createVideoPath(nowRecordVideoFileName, viewMode.deviceInfo.did, false))
                nowRecordVideoFileName = ""
            }
            if (nowRecordVideoFileName2.isNotEmpty()) {
                copyFileToAnyWhere(nowRecordVideoFilePath2, createVideoPath(nowRecordVideoFileName2, viewMode.deviceInfo.did, false))
                nowRecordVideoFileName2 = ""
            }
        }
        // The tip shows right away, before the delayed copies run.
        if (showTip) showSuccessMsg(getString(R.string.video_record_success))
    }

    /**
     * Captures panel one, then panel two, each into the album; success is shown once both are
     * done, and the flag is reset if either capture fails.
     */
    private fun screenShot() {
        // A second tap while a capture is in progress is dropped.
        if (screenShoting) {
            return
        }
        screenShoting = true
        // Panel one is captured into the path under the device id. On success the file is copied
        // to the album path, which is built with false.
        val fileName = "${System.currentTimeMillis()}.jpeg"
        val path = createPicPath(fileName, viewMode.deviceInfo.did)
        // The panel-two capture only starts inside panel one's callback, so the two never run at
        // the same time. A null result from either resets the flag through runOnUI and ends the
        // chain.
        binding.videoPanelOne.screenShot({
            if (it == null) {
                runOnUI(DoubleLiveFragmentScreenShotReset(this))
                return@screenShot
            }
            copyFileToAnyWhere(path, createPicPath(fileName, viewMode.deviceInfo.did, false))
            // Adding 1 ms keeps panel two's file name apart from panel one's if both are built in
            // the same millisecond.
            val fileName2 = "${System.currentTimeMillis() + 1}.jpeg"
            val path2 = createPicPath(fileName2, viewMode.deviceInfo.did)
            binding.videoPanelTwo.screenShot({
                if (it == null) {
                    runOnUI(DoubleLiveFragmentScreenShotReset(this))
                    return@screenShot
                }
                copyFileToAnyWhere(path2, createPicPath(fileName2, viewMode.deviceInfo.did, false))
                // Success is reported only after both files have been copied.
                runOnUI(DoubleLiveFragmentScreenShotSuccess(this))
            }, path2, false)
        }, path, false)
    }
}
