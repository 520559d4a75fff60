/*
 * Shows up to four camera live views in one grid, with portrait and landscape layouts, a
 * single-view zoom mode, and voice, talk and pan-tilt controls. On start, onViewBing wires both
 * menus and calls readLocalData. Each mData emission tears down the old set, waits, connects the
 * new devices and binds them to flv1..flv4 by index. Connection, battery and SIM callbacks find
 * their FourLiveView through mFlvView, keyed by did. The selected device is written to the view
 * model's currentDeviceInfo and currentFourLiveView. Live streams are stopped in onPause,
 * restarted in later onResume calls and released in onDestroy.
 */
package com.ixroto.live.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.delayAction
import com.ixroto.base.extra.getHpScreenHeight
import com.ixroto.base.extra.isLandscape
import com.ixroto.base.extra.isScreenHp
import com.ixroto.base.extra.limitLength
import com.ixroto.base.extra.ptzRtlRes
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.ixroto.base.view.popup.PopupDevice
import com.ixroto.live.bean.LiveDevInfo
import com.ixroto.live.bean.initBatteryLevel
import com.ixroto.live.bean.initLiveView
import com.ixroto.live.bean.initSignalLevel
import com.ixroto.live.bean.initSimOperator
import com.ixroto.live.view.FourLiveView
import com.ixroto.live.viewmode.FourLiveViewModel
import com.sdk.debug.LogUtils
import com.sdk.media.MediaInterface
import com.beltevik.philips.iot.live.R
import com.beltevik.philips.iot.live.databinding.LiveFourLiveFragmentBinding
import com.beltevik.philips.iot.res.R as RES_R
import ppcs.sdk.cmd.CMD
import ppcs.sdk.interfaces.DeviceConnectCallBack.ConnectStatus.CONNECTING
import ppcs.sdk.interfaces.DeviceConnectCallBack.ConnectStatus.CONNECT_FAIL
import ppcs.sdk.interfaces.DeviceConnectCallBack.ConnectStatus.CONNECT_OFFLINE
import ppcs.sdk.interfaces.DeviceConnectCallBack.ConnectStatus.CONNECT_SESSION_ERROR
import java.util.HashMap

/**
 * Each bound FourLiveView carries three view tags, keyed by resource ids: ipc_video_panel holds
 * the LiveDevInfo, tv_hp_title holds the device name and tv_hp_battery holds the did; showByDid,
 * showLineBgByDid and liveDevInfoAction read these tags back.
 */
class FourLiveFragment : BaseFragment<LiveFourLiveFragmentBinding>() {

    /**
     * ViewMode
     */
    internal val viewMode: FourLiveViewModel by lazy {
        // The view model is scoped to this fragment and created on first access, which happens in
        // onDate or onViewBing.
        ViewModelProvider(this)[FourLiveViewModel::class.java]
    }

    /**
     * 我的 4 直播，设备信息
     */
    var myLiveDevs = ""

    /**
     * 数据更新状态 重置时，同步更新横屏
     */
    var resumeScreenHp = false

    /**
     * 是不是第一次进入
     */
    private var isFirstCome = true

    /**
     * 申请录音权限的 launcher
     */
    private lateinit var permissionLaunch: ActivityResultLauncher<String>

    /**
     * 是否还未发起过讲话，首次点击讲话后置为 false
     */
    private var isTalk = true

    /**
     * 当前单直播
     */
    private var singleLiveDid = ""

    /**
     * 每 10 次请求一次电量
     */
    private var time = 0

    /**
     * Both delays are in milliseconds; LIVE_SELECT_COUNT_MIN..LIVE_SELECT_COUNT_MAX is the range
     * of devices the selection popup accepts on confirm.
     */
    companion object {

        /**
         * 重置延迟
         */
        const val LIVE_RESET_DELAY_DURATION = 600L

        /**
         * 重置横屏延迟
         */
        const val LIVE_RESUME_LAST_HP_DURATION = 600L

        /**
         * 最小值
         */
        const val LIVE_SELECT_COUNT_MIN = 2

        /**
         * 最大值
         */
        const val LIVE_SELECT_COUNT_MAX = 4

    }

    /**
     * Inflated without a parent; BaseFragment is expected to attach the returned root.
     */
    override fun getViewBind(): LiveFourLiveFragmentBinding {
        return LiveFourLiveFragmentBinding.inflate(layoutInflater)
    }

    /**
     * FourLiveView 集合，按 did 索引
     */
    private val mFlvView = HashMap<String, FourLiveView>()

    /**
     * Observers use the fragment itself as lifecycle owner, so they stay registered for the whole
     * fragment lifetime rather than per view.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.mLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hindLoading()
            }
        }
        viewMode.mError.observe(this) {
            showErrorMsg(it)
        }
        // An empty device list shows a tip and opens no selection popup.
        viewMode.mMyLiveDevData.observe(this) { devs ->
            if (devs.isNotEmpty()) {
                showSelectDevDialog(devs)
            } else {
                showErrorMsg(getString(RES_R.string.four_live_empty_tip))
            }
        }
        // The order matters: releaseAllLive clears mFlvView and the view model's devices before
        // resetLive binds the new list, and resumeHpLive then restores landscape if requested.
        viewMode.mData.observe(this) { devs ->
            releaseAllLive()
            resetLive(devs)
            resumeHpLive()
        }
        // The portrait and landscape voice buttons mirror the same state, so clicks in voiceAction
        // read the flag set here.
        viewMode.mPlaySound.observe(this) {
            binding.ivVoice.isSelected = it
            binding.ivHpVoice.isSelected = it
        }
        viewMode.mOpenTalk.observe(this) { isPlay ->
            binding.ivTalk.isSelected = isPlay
            binding.ivHpTalk.isSelected = isPlay
            binding.llTalking.visibility = if (isPlay) View.VISIBLE else View.GONE
            binding.llHpTalking.visibility = if (isPlay) View.VISIBLE else View.GONE
        }
        viewMode.mHpPtz.observe(this) {
            binding.hpPtz.visibility = if (it) View.VISIBLE else View.GONE
        }
        // A non-zero result means the talk channel could not be opened, so talk is stopped and an
        // in-use message is shown.
        viewMode.startSpeakLiveData.observe(this) { startSpeak ->
            LogUtils.e("通话:>>>>${startSpeak.result}")
            if (startSpeak.result != 0) {
                endRecord()
                showErrorMsg(getString(RES_R.string.speak_be_used))
            }
        }
        viewMode.liveDevStateLiveData = (object : FourLiveViewModel.ConnectObserver {
            override fun onKbsLiveData(did: String, kbs: Float) {
                val model = viewMode
                // A single counter is shared by all devices. The first kbs callback (time 0)
                // requests battery and SIM, the next nine skip, and the 11th (time 10) and 21st
                // (time 20) request again. releaseAllLive resets the counter to 0.
                if (time == 0 || time % 10 == 0) {
                    model.getBattery(did)
                    model.getSim(did)
                }
                time++
            }

            override fun onSimStateLiveData(
                did: String,
                simState: CMD.IOTYPE_USER_IPCAM_GET_ICCID_STATUS.IOTYPE_USER_IPCAM_GET_ICCID_STATUS_RESP
            ) {
                // The view update is queued through View.post so it runs on the UI thread; a did
                // no longer in mFlvView is ignored.
                binding.root.post {
                    val view = mFlvView[did]
                    if (view != null) {
                        view.initSignalLevel(did, simState.signalLevel)
                        view.initSimOperator(did, simState.simOperator)
                    }
                }
            }

            override fun onBatteryInfoLiveData(
                did: String,
                batteryInfo: CMD.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL_RESP
            ) {
                binding.root.post {
                    val view = mFlvView[did]
                    if (view != null) {
                        view.initBatteryLevel(
                            did,
                            batteryInfo.level,
                            batteryInfo.usbCharging
                        )
                    }
                }
            }

            // This callback is not posted, so it touches views on whatever thread calls it.
            override fun onConnectStatus(deviceState: FourLiveViewModel.DeviceState) {
                val view = mFlvView[deviceState.did]
                if (view != null) {
                    when (deviceState.connectStatus) {
                        // Connecting hides the background and the empty and offline overlays, and
                        // shows only the loading layout.
                        CONNECTING -> {
                            view.hideBg(true)
                            view.hideEmptyLayout(true)
                            view.hideOfflineLayout(true)
                            view.hideLoadingLayout(false)
                        }

                        // All three failure states show the offline layout instead of the loading
                        // one.
                        CONNECT_OFFLINE, CONNECT_FAIL, CONNECT_SESSION_ERROR -> {
                            view.hideBg(true)
                            view.hideEmptyLayout(true)
                            view.hideLoadingLayout(true)
                            view.hideOfflineLayout(false)
                        }

                        else -> {
                            view.hideEmptyLayout(true)
                            view.hideOfflineLayout(true)
                            view.hideLoadingLayout(true)
                        }
                    }
                }
            }

        })
    }

    /**
     * Loading is shown right away, and after LIVE_RESET_DELAY_DURATION (600 ms) the devices are
     * connected and then bound to views, so bindLiveView runs after connectDevice.
     */
    private fun resetLive(devs: List<LiveDevInfo>) {
        val viewModel = viewMode
        viewModel.mLoading.value = true
        binding.root.delayAction(LIVE_RESET_DELAY_DURATION) {
            viewModel.mLoading.value = false
            viewModel.connectDevice(devs.map {
                it.devInfo
            }.toMutableList())
            bindLiveView(devs)
        }
    }

    /**
     * One-shot: the flag is cleared before the delayed switch, so each set of resumeScreenHp
     * causes at most one return to landscape.
     */
    private fun resumeHpLive() {
        if (resumeScreenHp) {
            resumeScreenHp = false
            binding.root.delayAction(LIVE_RESUME_LAST_HP_DURATION) {
                requireActivity().isScreenHp(true)
            }
        }
    }

    /**
     * The permission launcher is registered here, during view setup, because AndroidX requires
     * registerForActivityResult before the fragment is started; readLocalData comes last so the
     * first mData emission finds the menus wired.
     */
    override fun onViewBing() {
        //注册实时通话权限
        registerRecordPermissionResult()
        initSpView()
        initHpView()
        viewMode.readLocalData()
    }

    private fun initSpView() {
        initSpMenuView()
        initSpTitleBar()
        // The fragment starts in the portrait layout whatever the current orientation.
        portraitView()
    }

    private fun initSpTitleBar() {
        binding.ivSpBack.setOnClickListener {
            requireActivity().finish()
        }
        binding.llRight.setOnClickListener {
            viewMode.getLiveDev(myLiveDevs)
        }
        limitStrLength()
    }

    private fun limitStrLength() {
        // Applies the shared length limit to the title and the right-hand label.
        binding.tvTitle.limitLength()
        binding.tvRight.limitLength()
    }

    private fun initSpMenuView() {
        binding.ivVoice.voiceAction()
        binding.ivTalk.talkAction()
        binding.llItemHp.setOnClickListener {
            requireActivity().isScreenHp(true)
        }
        //设置 GIF 动画
        Glide.with(binding.ivTalking.context).asGif().load(RES_R.drawable.ic_talk)
            .into(binding.ivTalking)
        // Registering the PTZ buttons also disables them until a device is selected.
        spPtz()
    }

    private fun initHpView() {
        binding.ivHpBack.setOnClickListener {
            requireActivity().isScreenHp()
        }
        initHpMenuView()
    }

    private fun initHpMenuView() {
        binding.ivHpVoice.voiceAction()
        binding.ivHpTalk.talkAction()
        binding.ivHpSp.setOnClickListener {
            requireActivity().isScreenHp()
        }
        //设置 GIF 动画
        Glide.with(binding.ivHpTalking.context).asGif().load(RES_R.drawable.ic_talk)
            .into(binding.ivHpTalking)
        hpPtz()
    }

    /**
     * The click does not change isSelected itself; it picks start or stop from the selection that
     * the mPlaySound observer last set.
     */
    private fun ImageView.voiceAction() {
        this.setOnClickListener {
            val viewModel = viewMode
            if (this.isSelected) {
                viewModel.stopPlayVoice()
            } else {
                viewModel.startPlayVoice()
            }
        }
    }

    /**
     * While isTalk is true, the first tap always starts talk. After that, a tap starts talk when
     * the button is unselected and stops it when selected, and mOpenTalk drives the selection.
     */
    private fun ImageView.talkAction() {
        this.setOnClickListener {
            if (isTalk || !this.isSelected) {
                isTalk = false
                showRecordAudioDialog()
            } else {
                endRecord()
            }
        }
    }

    /**
     * Callers pass 1 for up, 2 for down, 3 for left and 6 for right; upRes is the pressed image
     * shown while held.
     */
    private fun ImageView.ptzAction(ptz: Byte, upRes: Int) {
        // DOWN sends the direction and shows the pressed image. UP or CANCEL sends 0 to stop and
        // clears the image. Returning true consumes every touch event.
        this.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    //控制云台
                    viewMode.ptz(ptz = ptz)
                    this.setImageResource(upRes)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    //恢复状态
                    viewMode.ptz(ptz = 0)
                    this.setImageDrawable(null)
                }

                else -> {

                }
            }
            true
        }
    }

    /**
     * 开启录制 -请求权限
     */
    private fun showRecordAudioDialog() {
        // Without the permission, an explanation dialog comes first: confirm goes on to
        // checkRecordPermission and cancel does nothing. With the permission already granted, talk
        // starts straight away.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showConfirmDialog(
                getString(RES_R.string.request_record_audio_permission_content),
                { checkRecordPermission() },
                {},
                getString(RES_R.string.not_open),
                getString(RES_R.string.open),
                RES_R.color.color_666666,
                getString(RES_R.string.request_record_audio_permission_title)
            )
        } else {
            checkRecordPermission()
        }
    }

    private fun checkRecordPermission() {
        // The permission is checked again because the user may have acted in between; if it is
        // still missing, the system request runs and its result arrives in the callback from
        // registerRecordPermissionResult.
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

    private fun registerRecordPermissionResult() {
        // A grant starts talk at once; a denial shows an error and leaves talk off.
        permissionLaunch = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                startRecord()
            } else {
                showErrorMsg("")
            }
        }
    }


    private fun startRecord() {
        viewMode.startTalk()
    }

    private fun endRecord() {
        viewMode.stopTalk()
    }

    /**
     * 开启单一直播模式
     */
    internal fun openSingleLive(did: String = "") {
        // An empty did restores the four-view grid with separators; a did shows only the view
        // tagged with it and hides the separators. The did is remembered so orientation changes
        // keep the same mode.
        showSingLiveView(did.isNotEmpty())
        binding.flv1.showByDid(did)
        binding.flv2.showByDid(did)
        binding.flv3.showByDid(did)
        binding.flv4.showByDid(did)
        singleLiveDid = did
    }

    private fun showSingLiveView(show: Boolean = false) {
        binding.lineMiddleTop.visibility = if (show) View.GONE else View.VISIBLE
        binding.lineMiddle.visibility = if (show) View.GONE else View.VISIBLE
        binding.lineMiddleBottom.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Height is derived from the window width at 16:9. For a 1080 px width, liveHeight is 1080 * 9
     * / 16 = 607; grid mode gives each view 303 and single mode gives 607. In landscape, half or
     * all of getHpScreenHeight is used instead. Views that do not match get height 0 and GONE.
     */
    private fun FourLiveView.showByDid(did: String) {
        hideSpDevName()
        var liveVisibility = View.GONE
        var height = 0
        val liveHeight = Screen.getWindowSize(requireContext()).width * 9 / 16
        if (did.isEmpty()) {
            liveVisibility = View.VISIBLE
            height = if (requireActivity().isLandscape()) this.getHpScreenHeight() / 2 else liveHeight / 2
        } else if (this.getTag(R.id.tv_hp_battery) == did) {
            liveVisibility = View.VISIBLE
            height = if (requireActivity().isLandscape()) this.getHpScreenHeight() else liveHeight
        }
        layoutParams.height = height
        visibility = liveVisibility
    }

    /**
     * 横屏
     */
    private fun landscapeView() {
        // openSingleLive is run again so every view's height is recomputed for landscape.
        binding.flLiveContainer.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = binding.root.getHpScreenHeight()
        }
        binding.titleContainer.visibility = View.GONE
        binding.flMenuLayout.visibility = View.GONE
        openSingleLive(singleLiveDid)
        binding.flHpPage.visibility = View.VISIBLE
        binding.llHpBottomLayout.visibility = View.VISIBLE
        // Landscape turns on the landscape PTZ panel through mHpPtz.
        viewMode.openHpPtz(true)
    }

    /**
     * 竖屏
     */
    private fun portraitView() {
        // Mirrors landscapeView: the title bar and menu are back, the landscape page is hidden,
        // heights are recomputed and the landscape PTZ panel is turned off.
        binding.flLiveContainer.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.titleContainer.visibility = View.VISIBLE
        binding.flMenuLayout.visibility = View.VISIBLE
        openSingleLive(singleLiveDid)
        binding.flHpPage.visibility = View.GONE
        binding.llHpBottomLayout.visibility = View.GONE
        viewMode.openHpPtz()
    }

    /**
     * 返回是否是多种模式
     */
    internal fun isMultipleLiveMode(): Boolean {
        // True only when all four views are visible, which is the grid state; after
        // openSingleLive(did) at most one view is visible.
        return binding.flv1.isShow() && binding.flv2.isShow() && binding.flv3.isShow()
                && binding.flv4.isShow()
    }

    private fun View.isShow(): Boolean {
        return this.visibility == View.VISIBLE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The new orientation is stored under "live_screen" before the layout switches.
        SharedPreferencesUtil.putInt("live_screen", newConfig.orientation)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeView()
        } else {
            portraitView()
        }
    }

    /**
     * 绑定设备
     */
    internal fun bindLiveView(devs: List<LiveDevInfo>) {
        // Devices map to flv1..flv4 by list position, and entries past the fourth are ignored. The
        // first device is auto-selected after currentDeviceInfo is cleared.
        binding.apply {
            if (devs.isNotEmpty()) {
                bindLiveDevInfo(flv1, devs[0])
                viewMode.currentDeviceInfo = null
                selectLiveInfo(flv1, devs[0].devInfo)
            }
            if (devs.size > 1) {
                bindLiveDevInfo(flv2, devs[1])
            }
            if (devs.size > 2) {
                bindLiveDevInfo(flv3, devs[2])
            }
            if (devs.size > 3) {
                bindLiveDevInfo(flv4, devs[3])
            }
        }
    }


    /**
     * 重置直播
     */
    private fun releaseAllLive() {
        // Single mode is left first so the grid is restored. Only views registered in mFlvView
        // have their info cleared, and the map and kbs counter are reset for the next bind.
        if (singleLiveDid.isNotEmpty()) {
            openSingleLive()
        }
        viewMode.releaseAllDev()
        mFlvView.forEach { (_, value) ->
            value.clearInfo()
        }
        mFlvView.clear()
        time = 0
    }

    /**
     * 绑定设备信息
     */
    private fun bindLiveDevInfo(view: FourLiveView, liveDevInfo: LiveDevInfo) {
        // These tags let click handlers and did lookups find the device without a separate index.
        view.setTag(R.id.ipc_video_panel, liveDevInfo)
        view.setTag(R.id.tv_hp_title, liveDevInfo.devInfo.devName)
        view.setTag(R.id.tv_hp_battery, liveDevInfo.devInfo.did)

        // A null or empty did is not registered, so status callbacks cannot reach that view.
        if (!liveDevInfo.devInfo.did.isNullOrEmpty()) mFlvView[liveDevInfo.devInfo.did] = view

        view.initLiveView(liveDevInfo)
        // Single click selects the device. Double click selects it and toggles zoom: from the grid
        // it opens that device alone, and from single mode it returns to the grid.
        view.fourLiveClickEvent = (object : FourLiveView.FourLiveClickEvent {
            override fun onSingleClick() {
                liveDevInfoAction(view) {
                    selectLiveInfo(view, it.devInfo)
                }

            }

            override fun onDoubleClick() {
                liveDevInfoAction(view) {
                    selectLiveInfo(view, it.devInfo)
                    openSingleLive(if (isMultipleLiveMode()) it.devInfo.did else "")
                }
            }
        })
        // The view's render surface is registered with the view model under the device's did.
        view.ipc_video_panel?.apply {
            viewMode.addLiveMediaInterface(liveDevInfo.devInfo.did, videoRender as MediaInterface)
        }
    }

    /**
     * The action runs only when the view's tag holds a LiveDevInfo with a non-empty did; otherwise
     * the click is ignored.
     */
    private fun liveDevInfoAction(view: FourLiveView, action: (LiveDevInfo) -> Unit) {
        val liveDevInfo = view.getTag(R.id.ipc_video_panel)
        if (liveDevInfo is LiveDevInfo) {
            if (liveDevInfo.devInfo.did.isEmpty()) return
            action(liveDevInfo)
        }
    }

    /**
     * 选中直播设备
     */
    internal fun selectLiveInfo(view: FourLiveView, devInfo: DeviceInfo?) {
        // A null device is ignored. Otherwise the border and menus are updated, and the old
        // device's actions are stopped before the current device and view are replaced.
        if (devInfo != null) {
            val did = devInfo.did
            showLineBg(did)
            resetLiveAllMenu(devInfo)
            val fourLiveViewModel = viewMode
            //停止之前设备的所有操作
            fourLiveViewModel.stopAllAction()
            fourLiveViewModel.currentDeviceInfo = devInfo
            fourLiveViewModel.currentFourLiveView = view
        }
    }

    private fun resetLiveAllMenu(devInfo: DeviceInfo) {
        // PTZ controls in both layouts are enabled unless DeviceUtil.shouldHindPtz reports this
        // device type; voice and talk icons are reset to unselected.
        spPtzSetting(!DeviceUtil.shouldHindPtz(devInfo.devType))
        hpPtzSetting(!DeviceUtil.shouldHindPtz(devInfo.devType))
        binding.ivVoice.isSelected = false
        binding.ivTalk.isSelected = false
        binding.ivHpVoice.isSelected = false
        binding.ivHpTalk.isSelected = false
    }

    private fun spPtzSetting(isUse: Boolean) {
        // Enables or disables the portrait PTZ panel and its four direction buttons together.
        binding.spPtz.isEnabled = isUse
        binding.ivPtzUp.isEnabled = isUse
        binding.ivPtzDown.isEnabled = isUse
        binding.ivPtzLeft.isEnabled = isUse
        binding.ivPtzRight.isEnabled = isUse
    }

    private fun hpPtzSetting(isUse: Boolean) {
        // The landscape counterpart of spPtzSetting.
        binding.hpPtz.isEnabled = isUse
        binding.ivHpPtzUp.isEnabled = isUse
        binding.ivHpPtzDown.isEnabled = isUse
        binding.ivHpPtzLeft.isEnabled = isUse
        binding.ivHpPtzRight.isEnabled = isUse
    }

    /**
     * 只显示选中设备的边框线
     */
    private fun showLineBg(did: String) {
        binding.flv1.showLineBgByDid(did)
        binding.flv2.showLineBgByDid(did)
        binding.flv3.showLineBgByDid(did)
        binding.flv4.showLineBgByDid(did)
    }

    private fun FourLiveView.showLineBgByDid(did: String) {
        // Only the view whose did tag matches keeps its border line; all others hide it.
        hideLineLayout(this.getTag(R.id.tv_hp_battery) != did)
    }

    // <editor-fold defaultstate="collapsed" desc="直播功能">
    /**
     * 开启直播
     */
    private fun startLive() {
        // The isAdded guard skips the call when the fragment is detached.
        if (!isAdded) {
            return
        }
        viewMode.startAllLive()
    }

    /**
     * 关闭直播
     */
    private fun stopLive() {
        if (!isAdded) {
            return
        }
        viewMode.stopAllLive()
    }
    // </editor-fold>

    fun backEvent() {
        // In landscape, back first returns to portrait; in portrait it closes the activity.
        if (requireActivity().isLandscape()) {
            requireActivity().isScreenHp()
        } else {
            requireActivity().finish()
        }
    }

    // <editor-fold defaultstate="collapsed" desc="选择设备">
    private fun showSelectDevDialog(devs: List<LiveDevInfo>) {
        // Each device becomes a popup menu entry, and the selection lives on the adapter's menu
        // items until confirmed.
        val menu = devs.map {
            PopupDevice.Menu(it.devInfo)
        }
        val device = PopupDevice(requireContext())
        device.setOnItemListener(object : PopupDevice.OnItemListener {
            override fun onItemView(position: Int, layout: View) {
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onItem(index: Int, menu: PopupDevice.Menu) {
                val menuList = device.adapter.menuList
                val selectSize = menuList.filter { it.isSelect }.size
                val menu = menuList[index]
                val select = !menu.isSelect
                // Selecting is blocked once four are already selected, while deselecting always
                // succeeds; with 4 selected, tapping a fifth shows the max message.
                if (select && selectSize >= LIVE_SELECT_COUNT_MAX) {
                    showErrorMsg(getString(RES_R.string.four_live_max_count))
                } else {
                    menu.isSelect = select
                    device.adapter.notifyDataSetChanged()
                }
            }

        })
        device.setMenuData(menu)
        device.setBlurBackgroundEnable(false).setBackground(Color.TRANSPARENT)
        device.setCancelEvent {
            device.dismiss()
        }
        device.setSureEvent {
            // Confirm builds fresh LiveDevInfo objects from the selected entries.
            val selectMenu = device.adapter.menuList.filter { it.isSelect }
                .map { LiveDevInfo(it.dev) }.toMutableList()
            val selectSize = selectMenu.size
            // Two to four selections are accepted: the popup closes, and the view model refreshes
            // and saves the list. More than four shows the max message, and zero or one shows the
            // min message.
            if (selectSize in LIVE_SELECT_COUNT_MIN..LIVE_SELECT_COUNT_MAX) {
                device.dismiss()
                val fourLiveViewModel = viewMode
                fourLiveViewModel.refreshLiveDevs(selectMenu)
                fourLiveViewModel.saveCurrLiveDevs()
            } else if (selectSize >= LIVE_SELECT_COUNT_MAX) {
                showErrorMsg(getString(RES_R.string.four_live_max_count))
            } else {
                showErrorMsg(getString(RES_R.string.four_live_min_count))
            }
        }
        device.showEmptyDev(menu.isEmpty(), true)
        // The popup opens at the bottom, anchored to the title container.
        device.setPopupGravity(Gravity.BOTTOM).showPopupWindow(binding.titleContainer)
    }
    // </editor-fold>

    override fun onPause() {
        super.onPause()
        // A hidden fragment is skipped, so only a visible one stops its streams.
        if (!isHidden) {
            stopLive()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            // The first resume does not call startLive; later resumes restart the streams that
            // onPause stopped.
            if (isFirstCome) {
                isFirstCome = false
            } else {
                startLive()
            }
        }
    }

    override fun onDestroy() {
        // The view model's devices and all four views are released before the base class is
        // destroyed.
        viewMode.releaseAllDev()
        binding.flv1.release()
        binding.flv2.release()
        binding.flv3.release()
        binding.flv4.release()
        super.onDestroy()
    }

    private fun spPtz() {
        // Directions 1, 2, 3 and 6 map to up, down, left and right; left and right images go
        // through ptzRtlRes. The panel ends disabled until a device is selected.
        binding.ivPtzUp.ptzAction(1, RES_R.mipmap.ic_ptz_up)
        binding.ivPtzDown.ptzAction(2, RES_R.mipmap.ic_ptz_down)
        binding.ivPtzLeft.ptzAction(3, ptzRtlRes(RES_R.mipmap.ic_ptz_left))
        binding.ivPtzRight.ptzAction(6, ptzRtlRes(RES_R.mipmap.ic_ptz_right))
        spPtzSetting(false)
    }

    private fun hpPtz() {
        // Same mapping as spPtz but with the landscape images, and the landscape panel also starts
        // disabled.
        binding.ivHpPtzUp.ptzAction(1, RES_R.mipmap.ic_ptz_up_hp)
        binding.ivHpPtzDown.ptzAction(2, RES_R.mipmap.ic_ptz_down_hp)
        binding.ivHpPtzLeft.ptzAction(3, ptzRtlRes(RES_R.mipmap.ic_ptz_left_hp))
        binding.ivHpPtzRight.ptzAction(6, ptzRtlRes(RES_R.mipmap.ic_ptz_right_hp))
        hpPtzSetting(false)
    }

}
