/*
 * Plays back recordings stored on a camera's local storage card. It loads one day's recorded
 * segments through LiveViewModel, lists them in a RecyclerView and marks them on two time bars,
 * one for portrait and one for landscape, then starts, stops, seeks and auto-advances playback
 * through the view model. The view model holds the shared state: nowPlayAvSent2, params and
 * nowChannel keep the current segment, its start offset and the channel, and its LiveData streams
 * push card status, segment lists, playback status, play time and download events back into the
 * views. Setup runs through onDate and onViewBing, and the segment-list observer is attached only
 * once the card is reported present. The fragment also takes snapshots, records locally, downloads
 * segments with a progress dialog and switches channels. For dual-panel devices it adds a second
 * video panel that can be swapped, dragged and collapsed by animation.
 */
package com.ixroto.live.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener

import com.ixroto.base.BaseFragment
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.extra.*
import com.ixroto.base.utils.CountTime
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.ixroto.base.utils.TtfUtil
import com.ixroto.base.view.popup.PopupMenu
import com.ixroto.base.view.popup.PopupMenu.Menu
import com.ixroto.base.view.popup.PopupMenu.OnItemListener
import com.ixroto.live.LiveActivity
import com.ixroto.live.adapter.PlaybackAdapter
import com.ixroto.live.adapter.PlaybackAdapter.ItemClickListener
import com.ixroto.live.dialog.CalendarFragmentDialog
import com.ixroto.live.dialog.CalendarFragmentDialog.OnSelectDayListener
import com.ixroto.live.dialog.DownLoadFragmentDialog
import com.ixroto.live.dialog.DownloadFailDialog
import com.ixroto.live.view.TimeBarView
import com.ixroto.live.view.TimeBarView.OnTimeChangeListener
import com.ixroto.live.view.TimeBarView.RecordTime
import com.ixroto.live.viewmode.LiveViewModel
import com.ixroto.live.viewmode.LiveViewModel.PlayBackStatus
import com.ixroto.live.viewmode.LiveViewModel.PlayMode
import com.sdk.bean.Device.CameraMode
import com.sdk.debug.LogUtils
import com.sdk.media.IPCVideoViewPanel.OnClickListener
import com.sdk.media.MediaInterface
import com.beltevik.philips.iot.live.databinding.LiveLocalPlayBackFragmentBinding
import com.beltevik.philips.iot.res.R

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ppcs.sdk.cmd.SAvEvent2
import ppcs.sdk.cmd.STimeDay
import ppcs.sdk.interfaces.DeviceConnectCallBack

/**
 * Registered under a route path so it can be created by path. The optional fragment argument lets
 * a host fragment own the shared view model. When no deviceInfo argument was given, that fragment
 * is also used as the calendar dialog's owner.
 */
@Route(path = "/live/LocalPlayBackFragment")
class LocalPlayBackFragment(private val fragment: Fragment? = null) : BaseFragment<LiveLocalPlayBackFragmentBinding>() {

    /**
     * ViewModelProvider scopes the model to the host fragment when one was passed, otherwise to
     * this fragment. A host and this page therefore read and write the same playback state.
     */
    internal val viewMode: LiveViewModel by lazy {
        ViewModelProvider(fragment ?: this)[LiveViewModel::class.java]
    }

    /**
     * Shows the day's segments. changePlayState takes a segment start in seconds of the day to
     * highlight an item, or -1 to clear the highlight. addDownLoadRecord marks segments that were
     * downloaded.
     */
    internal val adapter: PlaybackAdapter by lazy {
        PlaybackAdapter()
    }

    /**
     * Index picked in the channel popup, used to check the matching menu item. Unlike
     * viewMode.nowChannel it keeps the picked index on one-to-more devices, where nowChannel stays
     * 0. Above zero it also allows the time overlay in initFakeTimeView.
     */
    private var channelValue: Int = 0

    /**
     * Ticker that refreshes the recording-length label while a local recording runs.
     */
    private val countTime: CountTime by lazy {
        CountTime()
    }

    /**
     * Reused buffer for the mm:ss recording label. It is cleared on every tick and again when
     * recording ends.
     */
    private val recordTimeStringBuffer: StringBuffer by lazy {
        StringBuffer()
    }

    /**
     * Read from the "deviceInfo" argument. It stays null when the fragment was created without
     * one; onHiddenChanged then does nothing, and the calendar uses the host fragment as owner.
     */
    internal var deviceInfo: DeviceInfo? = null

    /**
     * Last segment list received from playbackLiveData, kept in delivery order. nextPlayBack and
     * selectPlayBackEventByTime search it, and it stays null until the first list arrives.
     */
    private var recordTimesPlayBack: List<SAvEvent2>? = null

    /**
     * Selected day and time as a 19-character string. Year, month, day, hour, minute and second
     * are read at fixed offsets 0, 5, 8, 11, 14 and 17. It is empty until getTodayPlayBack first
     * runs; a calendar pick sets it to that day with time 00:00:00.
     */
    private var nowSelectDayTime: String = ""

    /**
     * Lets the first onResume skip restarting playback, because the initial list request in
     * onViewBing already starts a segment.
     */
    private var isFirstCome: Boolean = true

    /**
     * On dual-panel devices, true while both panels are stacked at full size with the time bar
     * shown. The arrow buttons and list scrolling flip it after running the collapse or expand
     * animation.
     */
    internal var isExpand: Boolean = true

    /**
     * Continues a segment download once permission is granted. Like the two launchers below it is
     * assigned in onViewBing, and any launch before that throws because the property is lateinit.
     */
    private lateinit var videoPermissionLaunch: ActivityResultLauncher<String>

    /**
     * Starts a local recording once permission is granted.
     */
    private lateinit var videoRecordPermissionLaunch: ActivityResultLauncher<String>

    /**
     * Takes a snapshot 1.5 s after permission is granted.
     */
    private lateinit var picturePermissionLaunch: ActivityResultLauncher<String>

    /**
     * Selected date as yyyy-MM-dd, shown before the time string in the overlay by
     * initFakeTimeView.
     */
    private var nowSelectYYMMDD: String = ""

    /**
     * Start time saved by checkMediaPermission before it may launch the permission request. The
     * launcher callback reads it with !!, and every launch path sets it first.
     */
    private var downLoadSTimeDay: STimeDay? = null

    /**
     * Segment being downloaded. The fail dialog uses it to retry, and copyToPicture uses it to
     * mark the item as downloaded in the adapter.
     */
    private var willSAvEvent2: SAvEvent2? = null

    /**
     * Name of the download file, a millisecond timestamp plus .mp4. copyToPicture clears it so a
     * second completion does not copy again.
     */
    private var downLoadFileName: String = ""

    /**
     * Full path of the download file in the device's private video folder; copyToPicture copies
     * from here.
     */
    private var downLoadFilePath: String = ""

    /**
     * Progress dialog of the current download. It is replaced on every new download and dismissed
     * on failure, on reconnect and from onResume.
     */
    private var downLoadFragmentDialog: DownLoadFragmentDialog? = null

    /**
     * Name of the running local recording, cleared after endVideoRecord copies it out.
     */
    private var nowRecordVideoFileName: String = ""

    /**
     * Private path the video panel records into.
     */
    private var nowRecordVideoFilePath: String = ""

    /**
     * In landscape on dual-panel devices, true when panel two is the small floating window over a
     * full-screen panel one, and false after a swap. Only the panel that is currently small
     * accepts drags.
     */
    private var isTwoVideoPanelSmall: Boolean = false

    /**
     * Gate for the download button. Every playback status sets it true, and any status other than
     * start or end sets it back to false.
     */
    private var downLoadEnable: Boolean = false

    /**
     * Whether a local recording is running; recordEvent uses it to choose between starting and
     * stopping.
     */
    private var isVideoRecord: Boolean = false

    /**
     * Sound state shared by the portrait and landscape voice buttons, so both icons stay in step.
     */
    private var isPlaySound: Boolean = false

    /**
     * Number of card-info retries made for a low-power device that reported no card. The error is
     * shown after the count reaches 3.
     */
    private var lowPowerDeviceCount: Int = 0

    /**
     * Guard flag used by screenShot. It is internal so other code in the module can read it.
     */
    internal var screenShoting: Boolean = false

    /**
     * Last size below 1 reported by the download callback. It starts at 0, so onResume also closes
     * the dialog when no small size was ever stored.
     */
    private var packSize = 0

    /**
     * Lock that keeps a second download from starting. The download button sets it; dismissing the
     * dialog or a denied permission clears it.
     */
    private var downLoading = false

    /**
     * Makes sure the segment-list observer is attached once, although card info may be reported
     * many times. A second observer would process every list twice and start playback twice.
     */
    private var playBackListObserved = false

    override fun getViewBind(): LiveLocalPlayBackFragmentBinding {
        return LiveLocalPlayBackFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Opens the device from the argument with its camera type and hides both menu layouts. It sets
     * SDLiveMode, which onPause and onResume check before stopping or restarting playback.
     * Dual-panel devices lose the up-arrow bottom margin. The status and time observers are
     * registered whether or not an argument was given.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        deviceInfo = arguments?.getParcelable("deviceInfo")
        deviceInfo?.let {
            viewMode.openDev(it, DeviceUtil.checkDeviceCameraType(it.devType))
            binding.llPlaybackMenuLayout.visibility = View.GONE
            binding.llNotPlaybackMenuLayout.visibility = View.GONE
            viewMode.playMode = PlayMode.SDLiveMode
            if (DeviceUtil.isXc00Double(it.devType)) {
                val params = binding.flUpArrowLayout.layoutParams as RelativeLayout.LayoutParams
                params.bottomMargin = 0
                binding.flUpArrowLayout.layoutParams = params
            }
            // Called for its side effect of showing or hiding the no-permission overlay; the
            // return value is not used here.
            checkNotPlayBack(it)
        }
        setPlayBacKStateLiveData()
        setPlayBackTimeLiveData()
        // Every emission queries again with isToday true, which resets the selection to the
        // current day and discards a day picked in the calendar.
        viewMode.searchPlayBackLiveData.observe(this) {
            getTodayPlayBack()
        }
    }

    /**
     * Binds the portrait controls, registers the three permission launchers and requests the first
     * segment list. It then runs the init helpers, which add landscape controls, time bar
     * listeners, the list, the calendar label, download handling and the card check.
     */
    override fun onViewBing() {
        // The channel buttons appear only for devices with more than one local channel.
        if (DeviceUtil.localChannelNum(viewMode.deviceInfo.devType) > 1) {
            binding.llChannel.visibility = View.VISIBLE
            binding.ivHpChannel.visibility = View.VISIBLE
        }
        // Cloud playback needs Csto support. Inside LiveActivity the visible LiveFragment is asked
        // to switch directly; any other host gets a SwitchCloudPlayBackFragment event on the event
        // bus.
        binding.tvCloudPlayBack.setOnClickListener {
            if (!DeviceUtil.isCsto(viewMode.deviceInfo)) {
                showErrorMsg(getString(R.string.noSupportCsto))
                return@setOnClickListener
            }
            if (requireActivity() is LiveActivity) {
                (((requireActivity() as LiveActivity).getCurrentVisibleFragment())as LiveFragment).switchCloudPlayBackFragment()
            } else {
                EventBusUtil.eventBus.post(Event.SwitchCloudPlayBackFragment())
            }
        }
        // Dual-panel setup. The portrait layout is applied first, panel two's renderer is handed
        // to the view model as the second output, and the two panels get different render modes.
        // The up arrow becomes visible.
        if (DeviceUtil.isXc00Double(viewMode.deviceInfo.devType)) {
            portraitView()
            viewMode.setPlayBackMediaInterface2(binding.ipcVideoPanelTwo.getVideoRender() as MediaInterface?)
            binding.ipcVideoPanel.setRenderMode(3)
            binding.ipcVideoPanelTwo.setRenderMode(4)
            binding.flUpArrowLayout.visibility = View.VISIBLE
            // Each arrow runs the animation in its direction and then flips isExpand, so the flag
            // describes the new layout.
            binding.flUpArrowLayout.setOnClickListener {
                expandRetractPlaybackAnimation(false)
                isExpand = !isExpand
            }
            binding.flDownArrowLayout.setOnClickListener {
                expandRetractPlaybackAnimation(true)
                isExpand = !isExpand
            }
            recyclerViewScrollListener()
        }
        // One-to-more devices render channel 0's mode at start; showChannelPopup changes it later.
        if (DeviceUtil.isOneToMore(viewMode.deviceInfo.devType)) {
            binding.ipcVideoPanel.setRenderMode(
                DeviceUtil.renderMode(viewMode.deviceInfo.devType, 0)
            )
        }
        // Gives the main panel's renderer to the view model so playback frames reach the screen.
        viewMode.setPlayBackMediaInterface(binding.ipcVideoPanel.getVideoRender() as MediaInterface?)
        // The same record handler serves the portrait button here and the landscape button in
        // initHpView.
        recordEvent(binding.ivRecord)
        binding.ivShot.setOnClickListener {
            checkPicturePermission()
        }
        binding.ivHp.setOnClickListener {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        binding.ivVoice.setOnClickListener {
            if (isPlaySound) {
                binding.ipcVideoPanel.stopSound()
                binding.ivVoice.setImageResource(R.mipmap.ic_no_voice)
                binding.ivHpVoice.setImageResource(R.mipmap.ic_no_voice_fff)
            } else {
                binding.ipcVideoPanel.playSound()
                binding.ivVoice.setImageResource(R.mipmap.ic_voice)
                binding.ivHpVoice.setImageResource(R.mipmap.ic_voice_fff)
            }
            isPlaySound = !isPlaySound
        }
        binding.llChannel.setOnClickListener {
            if (binding.llErrorLayout.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            showChannelPopup(binding.llChannel, -5f)
        }
        // On grant the recording starts at once; on denial only a hint is shown.
        videoRecordPermissionLaunch =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) {
                if (it) {
                    startVideoRecord()
                } else {
                    showErrorMsg(getString(R.string.no_sd_permission_hint))
                }
            }
        // A grant resumes the download with the start time checkMediaPermission saved. A denial
        // clears the lock so another download can be tried.
        videoPermissionLaunch =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) {
                if (it) {
                    startDownLoadFile(viewMode.nowChannel, downLoadSTimeDay!!)
                } else {
                    downLoading = false
                }
            }
        // On grant the snapshot waits 1.5 s before it is taken; a denial does nothing.
        picturePermissionLaunch =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) {
                if (it) {
                    binding.root.postDelayed({
                        screenShot()
                    }, 1500)
                }
            }
        // Other devices query at once. A low-power device queries only if its connection has
        // already reported success; with no connection object or another status, no request is
        // made here.
        if (!DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType))
            getTodayPlayBack()
        else {
            viewMode.connectDevice?.run {
                if(status== DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS)
                    getTodayPlayBack()
            }
        }
        setTimeBarOnChange()
        initPlayBackList()
        initCalendarText()
        initHpView()
        initDownLoad()
        initTfView()
        initPlayStatueView()
        // Both live buttons cast the host to LiveActivity and the visible fragment to
        // LiveFragment, so they require that host.
        binding.rbLive.setOnClickListener {
            ((requireActivity() as LiveActivity).getCurrentVisibleFragment() as LiveFragment).switchLiveFragment()
        }
        binding.rbNotPlaybackLive.setOnClickListener {
            ((requireActivity() as LiveActivity).getCurrentVisibleFragment() as LiveFragment).switchLiveFragment()
        }
        settingUI()
    }

    /**
     * Public entry that mutes playback, resets both voice icons and puts the loading overlay on
     * top. It does nothing when the fragment is not attached.
     */
    fun stopVoice() {
        if (!isAdded) return
        binding.ipcVideoPanel.stopSound()
        isPlaySound = false
        binding.ivVoice.setImageResource(R.mipmap.ic_no_voice)
        binding.ivHpVoice.setImageResource(R.mipmap.ic_no_voice_fff)
        binding.llLoading.visibility = View.VISIBLE
        binding.llLoading.bringToFront()
    }

    /**
     * While expanded, a downward scroll of more than 5 px in one step collapses the panels.
     * Scrolling never expands them again; only the down arrow does.
     */
    private fun recyclerViewScrollListener() {
        binding.rvLocalPlayBackList.addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isExpand) {
                    if (dy > 5) {
                        expandRetractPlaybackAnimation(false)
                        isExpand = !isExpand
                    }
                }
            }
        })
    }

    /**
     * Hides both current-time labels at start, in portrait and landscape.
     */
    private fun settingUI() {
        binding.tvCurrTime.visibility = View.GONE
        binding.tvHpCurrTime.visibility = View.GONE
    }

    /**
     * Pauses while playing. Otherwise it restarts the saved segment at the saved offset, or does
     * nothing if no segment was ever played.
     */
    private fun initPlayStatueView() {
        binding.ivPlayStatue.setOnClickListener {
            if (viewMode.playBackStatus == PlayBackStatus.PlayBackStart) {
                stopPlayBack()
            } else {
                viewMode.nowPlayAvSent2?.run {
                    startPlayBack(this, viewMode.params)
                }
            }
        }
    }

    /**
     * Builds one item per local channel, labelled with its 1-based number, so three channels give
     * labels formatted with 1, 2 and 3. The item equal to channelValue is checked. marginBottom is
     * in dp and becomes the popup's Y offset above the anchor.
     */
    private fun showChannelPopup(anchor: View, marginBottom: Float) {
        val mMenuData = ArrayList<Menu>()
        for (i in 0 until DeviceUtil.localChannelNum(viewMode.deviceInfo.devType)) {
            val title =
                String.format(Locale.ENGLISH, getString(R.string.channel), i + 1)
            mMenuData.add(Menu(title, channelValue == i))
        }
        val popupMenu = PopupMenu(requireContext())
        popupMenu.setOnItemListener(object : OnItemListener {
            override fun onItem(position: Int, menu: Menu) {
                // On one-to-more devices nowChannel stays 0 and only the panel's render mode
                // changes for the picked index. Other devices stop playback and query the new
                // channel while keeping the selected day (isToday false).
                channelValue = position
                viewMode.nowChannel =
                    if (DeviceUtil.isOneToMore(viewMode.deviceInfo.devType)) 0 else position
                LogUtils.e("nowChannel:" + viewMode.nowChannel)
                if (!DeviceUtil.isOneToMore(viewMode.deviceInfo.devType)) {
                    stopPlayBack()
                    getTodayPlayBack(false)
                } else {
                    binding.ipcVideoPanel.setRenderMode(
                        DeviceUtil.renderMode(viewMode.deviceInfo.devType, position)
                    )
                }
                popupMenu.dismiss()
            }
        })
        popupMenu.setMenuData(mMenuData)

        popupMenu.setOffsetY(Screen.dip2px(requireContext(), marginBottom))
        popupMenu.setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            .setBlurBackgroundEnable(false)
            .setBackground(0)
            .showPopupWindow(anchor)
    }

    /**
     * A download runs through three steps. startDownLoadFile asks the device for a segment,
     * downLoadFileLiveData then reports its size, and the transfer is started to a new file with a
     * progress dialog of that size. The callback then reports progress and the result.
     */
    private fun initDownLoad() {
        viewMode.downLoadFileLiveData.observe(this) {
            LogUtils.e("packSize:" + it.fileSize)
            // A size report that arrives while the fragment is hidden is ignored, so neither a
            // file nor a dialog is created.
            if (isHidden)
                return@observe
            // File name is the current time in ms with .mp4, e.g. 1700000000000.mp4, stored under
            // a folder for this device's did.
            this@LocalPlayBackFragment.downLoadFileName = "${System.currentTimeMillis()}.mp4"
            val fileName = createVideoPath(downLoadFileName, viewMode.deviceInfo.did)
            downLoadFilePath = fileName
            LogUtils.e("fileName:$fileName")
            viewMode.startDownLoadFile(fileName)
            showDownLoadDialog(it.fileSize)
        }
        viewMode.downLoadFileStopLiveData.observe(this) {
        }
        // Sizes of 1 or more go to the dialog. On success they are passed to progress with a block
        // that dismisses the dialog and copies the file; on failure the dialog closes and a retry
        // dialog appears. Sizes below 1 are only stored in packSize.
        viewMode.setDownLoadCallBack { success, _, _, size, _, _ ->
            LogUtils.e("packSize:$size success:$success")
            if (size >= 1) {
                if (success) {
                    downLoadFragmentDialog?.run {
                        progress(size) {
                            dismiss()
                            copyToPicture()
                        }
                    }
                } else {
                    downLoadFragmentDialog?.run {
                        dismiss()
                    }
                    showDownLoadFailDialog()
                }
            } else {
                packSize = size
            }
        }
    }

    /**
     * Waits 200 ms, then copies the downloaded file from its private path to the public path that
     * createVideoPath gives with false. It clears the name so later calls do nothing, shows a
     * success message and marks the segment as downloaded.
     */
    internal fun copyToPicture() {
        binding.root.delayAction(200) {
            if (downLoadFileName.isNotEmpty()) {
                val picName = createVideoPath(downLoadFileName, viewMode.deviceInfo.did, false)
                copyFileToAnyWhere(downLoadFilePath, picName)
                downLoadFileName = ""
                showSuccessMsg(getString(R.string.news_msg_down_success))
                willSAvEvent2?.let {
                    adapter.addDownLoadRecord(mutableListOf(it))
                }
            }
        }
    }

    /**
     * Retry re-runs the permission check with the same segment's start time. downLoading is not
     * set again here.
     */
    private fun showDownLoadFailDialog() {
        DownloadFailDialog(requireContext()) {
            willSAvEvent2?.let {
                checkMediaPermission(viewMode.nowChannel, it.sTimeDay)
            }
        }.show()
    }

    /**
     * Saves the start time first so the permission callback can resume. From API 33
     * READ_MEDIA_VIDEO is checked, below it WRITE_EXTERNAL_STORAGE. If the permission is held, the
     * download starts at once.
     */
    private fun checkMediaPermission(channel: Int, sTimeDay: STimeDay) {
        downLoadSTimeDay = sTimeDay
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_MEDIA_VIDEO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                videoPermissionLaunch.launch(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                startDownLoadFile(channel, sTimeDay)
            }
        } else {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                videoPermissionLaunch.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                startDownLoadFile(channel, sTimeDay)
            }
        }
    }

    /**
     * Wires the landscape overlay: record, title, white time bar on a dark background, back to
     * portrait, snapshot, voice and channel. It also sets tap handling on both panels and, on
     * dual-panel devices, drag handling.
     */
    private fun initHpView() {
        recordEvent(binding.ivHpRecord)
        binding.tvDeviceTitle.text = viewMode.deviceInfo.devName
        binding.tbvHpPlaybackBar.run {
            setTimeColor(Color.WHITE)
            setTimeBarBgColor(resources.getColor(R.color.color_15191E))
        }
        binding.ivBack.setOnClickListener {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding.ivHpShotScreen.setOnClickListener {
            checkPicturePermission()
        }
        binding.ivHpVoice.setOnClickListener {
            if (isPlaySound) {
                binding.ipcVideoPanel.stopSound()
                binding.ivVoice.setImageResource(R.mipmap.ic_no_voice)
                binding.ivHpVoice.setImageResource(R.mipmap.ic_no_voice_fff)
            } else {
                binding.ipcVideoPanel.playSound()
                binding.ivVoice.setImageResource(R.mipmap.ic_voice)
                binding.ivHpVoice.setImageResource(R.mipmap.ic_voice_fff)
            }
            isPlaySound = !isPlaySound
        }
        // In landscape a single tap on panel one shows or hides the landscape menu. If panel one
        // is the small panel, the panels are also swapped.
        binding.ipcVideoPanel.setOnClickListener(object : OnClickListener {
            override fun onSingleClick() {
                if (requireActivity().getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    if (binding.flHpMenu.visibility == View.GONE) {
                        binding.flHpMenu.visibility = View.VISIBLE
                        binding.flHpMenu.bringToFront()
                    } else {
                        binding.flHpMenu.visibility = View.GONE
                    }
                    // Swap: panel one fills the frame with zoom on. Panel two becomes a 144 dp
                    // wide floating window, 110 dp from the top and 20 dp from the right, with
                    // zoom off and drawn on top.
                    if (!isTwoVideoPanelSmall) {
                        isTwoVideoPanelSmall = true
                        val params = binding.ipcVideoPanel.layoutParams as FrameLayout.LayoutParams
                        params.width = LayoutParams.MATCH_PARENT
                        params.height = LayoutParams.MATCH_PARENT
                        params.gravity = Gravity.NO_GRAVITY
                        params.topMargin = 0
                        params.rightMargin = 0
                        params.leftMargin = 0
                        params.bottomMargin = 0
                        binding.ipcVideoPanel.layoutParams = params
                        binding.ipcVideoPanel.setEnableScale(true)
                        val twoParams = binding.ipcVideoPanelTwo.layoutParams as FrameLayout.LayoutParams
                        twoParams.width = Screen.dip2px(requireContext(), 144f)
                        twoParams.height = LayoutParams.WRAP_CONTENT
                        twoParams.topMargin = Screen.dip2px(requireContext(), 110f)
                        twoParams.rightMargin = Screen.dip2px(requireContext(), 20f)
                        twoParams.leftMargin = 0
                        twoParams.bottomMargin = 0
                        twoParams.gravity = Gravity.RIGHT
                        binding.ipcVideoPanelTwo.layoutParams = twoParams
                        binding.ipcVideoPanelTwo.setEnableScale(false)
                        binding.ipcVideoPanelTwo.bringToFront()
                    }
                }
                // In both orientations, a tap while playback is not idle runs the play button's
                // timed show and hide.
                if (viewMode.playBackStatus != PlayBackStatus.PlayBackIdle)
                    binding.ivPlayStatue.start3SecondShowHind()
            }

            override fun onDoubleClick() {
                if (DeviceUtil.isXc00Double(viewMode.deviceInfo.devType) && getResources().configuration.orientation == ORIENTATION_LANDSCAPE) {
                }
            }
        })
        // Mirror of panel one's handler for dual-panel devices: a tap on the small panel two makes
        // it full screen and moves panel one into the floating corner.
        if (DeviceUtil.isXc00Double(viewMode.deviceInfo.devType)) {
            binding.ipcVideoPanelTwo.setOnClickListener(object : OnClickListener {
                override fun onSingleClick() {
                    if (requireActivity().getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                        if (binding.flHpMenu.visibility == View.GONE) {
                            binding.flHpMenu.visibility = View.VISIBLE
                            binding.flHpMenu.bringToFront()
                        } else {
                            binding.flHpMenu.visibility = View.GONE
                        }
                        if (isTwoVideoPanelSmall) {
                            isTwoVideoPanelSmall = false
                            val params = binding.ipcVideoPanelTwo.layoutParams as FrameLayout.LayoutParams
                            params.width = LayoutParams.MATCH_PARENT
                            params.height = LayoutParams.MATCH_PARENT
                            params.gravity = Gravity.NO_GRAVITY
                            params.topMargin = 0
                            params.rightMargin = 0
                            params.leftMargin = 0
                            params.bottomMargin = 0
                            binding.ipcVideoPanelTwo.layoutParams = params
                            binding.ipcVideoPanelTwo.setEnableScale(true)
                            val onePanelParams = binding.ipcVideoPanel.layoutParams as FrameLayout.LayoutParams
                            onePanelParams.width = Screen.dip2px(requireContext(), 144f)
                            onePanelParams.height = LayoutParams.WRAP_CONTENT
                            onePanelParams.topMargin = Screen.dip2px(requireContext(), 110f)
                            onePanelParams.rightMargin = Screen.dip2px(requireContext(), 20f)
                            onePanelParams.leftMargin = 0
                            onePanelParams.bottomMargin = 0
                            onePanelParams.gravity = Gravity.RIGHT
                            binding.ipcVideoPanel.layoutParams = onePanelParams
                            binding.ipcVideoPanel.setEnableScale(false)
                            binding.ipcVideoPanel.bringToFront()
                        }
                    }
                    if (viewMode.playBackStatus != PlayBackStatus.PlayBackIdle)
                        binding.ivPlayStatue.start3SecondShowHind()
                }

                override fun onDoubleClick() {
                    if (DeviceUtil.isXc00Double(viewMode.deviceInfo.devType) && getResources().configuration.orientation == ORIENTATION_LANDSCAPE) {
                    }
                }
            })
        }
        binding.ivHpChannel.setOnClickListener {
            if (binding.llErrorLayout.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            showChannelPopup(binding.ivHpChannel, -14f)
        }
        // Drag handling for the small floating panel in landscape. viewX and viewY are shared by
        // both listeners and hold the touch point inside the view from ACTION_DOWN.
        if (DeviceUtil.isXc00Double(viewMode.deviceInfo.devType)) {
            var viewX = 0f
            var viewY = 0f
            binding.ipcVideoPanel.setOnTouchListener { _, event ->
                if (!isTwoVideoPanelSmall && resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                    // Only the panel that is currently small moves. The full-screen panel skips
                    // this block but still feeds its gesture detector.
                    val rawX = event.rawX.toInt()
                    val rawY = event.rawY.toInt()
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            viewX = event.x
                            viewY = event.y
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val width = Screen.getWindowSize(requireActivity()).width
                            val height = Screen.getWindowSize(requireActivity()).height

                            //one panel
                            val panelWidth = Screen.dip2px(requireContext(), 144f)
                            // Height assumes a 16:9 panel. At density 3, 144 dp is 432 px wide and
                            // 243 px high.
                            val panelHeight = panelWidth * 9 / 16f

                            // New left edge is the finger's screen X minus the grab offset, the
                            // navigation bar and the status bar. New top is screen Y minus the
                            // grab offset.
                            val layoutX =
                                rawX - viewX - Screen.getNavigationBarHeightIfRoom(requireContext()) - Screen.getStatusBarHeight(
                                    requireContext()
                                )
                            val layoutY = rawY - viewY
                            val oneParams = binding.ipcVideoPanel.layoutParams as FrameLayout.LayoutParams
                            // Each axis is applied only if the panel stays inside the window. With
                            // a 2400 px wide window and a 432 px panel, left margins from 0 up to
                            // just under 1968 are accepted, and other values leave that axis
                            // unchanged. Clearing gravity makes the margin count from the left
                            // instead of the right.
                            if (layoutX >= 0f && layoutX < width - panelWidth) {
                                oneParams.leftMargin = layoutX.toInt()
                                oneParams.gravity = Gravity.NO_GRAVITY
                            }
                            if (layoutY >= 0f && layoutY < height - panelHeight) {
                                oneParams.topMargin = layoutY.toInt()
                            }
                            binding.ipcVideoPanel.layoutParams = oneParams
                        }
                    }
                }
                // Every event also reaches the panel's gesture detector so taps still arrive at
                // onSingleClick. Returning true consumes the touch.
                binding.ipcVideoPanel.gestureDetector.onTouchEvent(event)
                true
            }
            binding.ipcVideoPanelTwo.setOnTouchListener { _, event ->
                if (isTwoVideoPanelSmall && resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                    val rawX = event.rawX.toInt()
                    val rawY = event.rawY.toInt()
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            viewX = event.x
                            viewY = event.y
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val width = Screen.getWindowSize(requireActivity()).width
                            val height = Screen.getWindowSize(requireActivity()).height

                            val panelWidth = Screen.dip2px(requireContext(), 144f)
                            val panelHeight = panelWidth * 9 / 16f

                            val layoutX =
                                rawX - viewX - Screen.getNavigationBarHeightIfRoom(requireContext()) - Screen.getStatusBarHeight(
                                    requireContext()
                                )
                            val layoutY = rawY - viewY
                            val twoParams = binding.ipcVideoPanelTwo.layoutParams as FrameLayout.LayoutParams
                            if (layoutX >= 0f && layoutX < width - panelWidth) {
                                twoParams.leftMargin = layoutX.toInt()
                                twoParams.gravity = Gravity.NO_GRAVITY
                            }
                            if (layoutY >= 0f && layoutY < height - panelHeight) {
                                twoParams.topMargin = layoutY.toInt()
                            }
                            binding.ipcVideoPanelTwo.layoutParams = twoParams
                        }
                    }
                }
                binding.ipcVideoPanelTwo.gestureDetector.onTouchEvent(event)
                true
            }
        }
    }

    /**
     * From API 33 READ_MEDIA_IMAGES is checked, below it WRITE_EXTERNAL_STORAGE. With the
     * permission held the snapshot is taken at once; otherwise the launcher asks and shoots 1.5 s
     * after a grant.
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
     * Blocks a second capture until the callback returns, with or without a file.
     */
    private fun screenShot() {
        if (screenShoting) {
            return
        }
        screenShoting = true
        // Named by the current time in ms, written first to a private path for this device.
        val picName = "${System.currentTimeMillis()}.png"
        val fullPicName = createPicPath(picName, viewMode.deviceInfo.did)
        showLoading()
        binding.ipcVideoPanel.screenShot({
            if (it != null) {
                // Results are handled through runOnUI, so the flag and loading view change on the
                // UI thread. Only a non-null result copies the picture to its public path.
                runOnUI {
                    screenShoting = false
                    hindLoading()
                    copyFileToAnyWhere(fullPicName, createPicPath(picName, viewMode.deviceInfo.did, false))
                }
            } else {
                runOnUI {
                    screenShoting = false
                    hindLoading()
                }
            }
        }, fullPicName, false)
    }

    /**
     * The label starts at today's month and day and is set in the font from TtfUtil. A tap opens
     * the calendar.
     */
    private fun initCalendarText() {
        binding.tvCalendar.text = System.currentTimeMillis().toMMDD()
        TtfUtil.textByFontType(binding.tvCalendar)
        binding.tvCalendar.singleClick {
            showCalendar()
        }
    }

    /**
     * A tapped item stops the current segment, waits one second on the main thread and then plays
     * the chosen one from its start.
     */
    private fun initPlayBackList() {
        binding.rvLocalPlayBackList.layoutManager =
            LinearLayoutManager(requireContext())
        binding.rvLocalPlayBackList.adapter = adapter
        adapter.setItemClickListener(object : ItemClickListener {
            override fun onItemClick(sAvEvent2: SAvEvent2) {
                GlobalScope.launch(Dispatchers.Main) {
                    stopPlayBack()
                    delay(1000)
                    startPlayBack(sAvEvent2)
                }
            }

            // Download is ignored while another download holds the lock, or while the last status
            // was not start or end. Otherwise the segment is saved, the lock is taken and the
            // permission check runs.
            override fun onDownLoadBtnClick(sAvEvent2: SAvEvent2) {
                if (!downLoading) {
                    if (downLoadEnable) {
                        downLoading = true
                        willSAvEvent2 = sAvEvent2
                        checkMediaPermission(viewMode.nowChannel, sAvEvent2.sTimeDay)
                    }
                }
            }
        })
    }

    /**
     * Only asks the view model for the file; its size comes back through downLoadFileLiveData,
     * which continues the download in initDownLoad.
     */
    private fun startDownLoadFile(channel: Int, sTimeDay: STimeDay) {
        viewMode.downLoadFile(channel, sTimeDay)
    }

    /**
     * Any dialog still open is closed first, so only one progress dialog exists. Its maximum is
     * the reported file size.
     */
    private fun showDownLoadDialog(fileSize: Int) {
        checkDownLoadDialogState()
        downLoadFragmentDialog = DownLoadFragmentDialog()
        downLoadFragmentDialog?.run {
            maxProgress(fileSize)
            setBtnOnClickListener {
                // The dialog's button stops the transfer with argument 0.
                viewMode.stopDownLoadFile(0)
            }
            onDismissCallBack = android.content.DialogInterface.OnDismissListener {
                // Releases the download lock; a denied storage permission releases it too.
                downLoading = false
            }
            show(this@LocalPlayBackFragment.parentFragmentManager)
        }
    }

    /**
     * Dismisses the previous dialog only if it is still showing as a dialog.
     */
    private fun checkDownLoadDialogState() {
        if (downLoadFragmentDialog?.showsDialog == true) {
            downLoadFragmentDialog?.dismiss()
        }
    }

    /**
     * Handles each segment list. It stores the list, tags every item with this device's did, gives
     * the items to the adapter and draws the recorded ranges on both time bars. It then starts one
     * segment or shows the no-record state.
     */
    private fun setPlayBackListLiveData() {
        viewMode.playbackLiveData.observe(this) { it ->
            recordTimesPlayBack = it
            // map returns the same item objects after setting did on each, so the stored list
            // holds the tagged items too.
            val list = it.map {
                it.did = viewMode.deviceInfo.did
                it
            }
            adapter.addPlayBackData(list.toMutableList())
            val recordTime = mutableListOf<RecordTime>()
            for (sAvEvent2 in it) {
                // Bar ranges are shifted by 2 s. A 60 s segment starting at 01:02:03 (3723 s)
                // becomes 3725 to 3787, ending 4 s after the real end at 3783. The event value is
                // passed along as an Int.
                val startTime =
                    sAvEvent2.sTimeDay.hour * 60 * 60 + sAvEvent2.sTimeDay.minute * 60 + sAvEvent2.sTimeDay.second + 2
                val record =
                    RecordTime(startTime, startTime + sAvEvent2.recTime + 2, sAvEvent2.event.toInt())
                recordTime.add(record)
                LogUtils.e("recordTime:" + record.toJson())
            }
            LogUtils.e("recordTime:" + it.size)
            binding.tbPlaybackBar.addRecordTimeList(recordTime)
            binding.tbvHpPlaybackBar.addRecordTimeList(recordTime)
            if (it.isNotEmpty()) {
                // If the selected day is today (first 10 characters equal), the last segment in
                // the list plays, otherwise the first. The cursor moves to its start and the
                // controls are enabled.
                val event =
                    if (nowTime.substring(0, 10) == nowSelectDayTime.substring(0, 10))
                        it.last()
                    else it.first()
                startPlayBack(event)
                val currTime =
                    event.sTimeDay.hour * 60 * 60 + event.sTimeDay.minute * 60 + event.sTimeDay.second
                binding.tbPlaybackBar.setCurrentTime(currTime)
                binding.tbvHpPlaybackBar.setCurrentTime(currTime)
                adapter.changePlayState(currTime)
                switchMenuBtnToEnable(true)
            } else {
                switchMenuBtnToEnable(false)
            }
            // An empty list shows the "no local record this day" error and leaves the controls
            // disabled.
            noPlayBackData(it.size < 1, R.string.this_day_no_local_record)
        }
    }

    /**
     * Enables or disables the video panel and the portrait buttons only. Enabling also resets the
     * channel, record, snapshot and voice icons to their idle images.
     */
    private fun switchMenuBtnToEnable(enable: Boolean) {
        binding.ipcVideoPanel.isEnabled = enable
        if (enable) {
            binding.ivHp.isEnabled = true
            binding.ivChannel.isEnabled = true
            binding.ivShot.isEnabled = true
            binding.ivVoice.isEnabled = true
            binding.ivRecord.isEnabled = true
            binding.ivChannel.setImageResource(R.mipmap.ic_channel)
            binding.ivRecord.setImageResource(R.mipmap.ic_no_record)
            binding.ivShot.setImageResource(R.mipmap.ic_screen_shot)
            binding.ivVoice.setImageResource(R.mipmap.ic_no_voice)
        } else {
            binding.ivHp.isEnabled = false
            binding.ivChannel.isEnabled = false
            binding.ivShot.isEnabled = false
            binding.ivVoice.isEnabled = false
            binding.ivRecord.isEnabled = false
            binding.ivChannel.setImageResource(R.mipmap.ic_channel_disable)
            binding.ivRecord.setImageResource(R.mipmap.ic_record_disable)
            binding.ivShot.setImageResource(R.mipmap.ic_shot_screen_disable)
            binding.ivVoice.setImageResource(R.mipmap.ic_voice_disable)
        }
    }

    /**
     * Controls start disabled until the card is confirmed. Each card report then either shows an
     * error or hides it and attaches the segment-list observer once.
     */
    private fun initTfView() {
        switchMenuBtnToEnable(false)
        //进入本地回放界面，主动查询信息
        viewMode.getDeviceInfo_2()
        viewMode.deviceInfoLiveData.observe(this) {
            // With no card the message is check_no_tf, or tf_error_tip when total is -1.
            if (!it.isHaveTF) {
                var content = R.string.check_no_tf
                if (it.total == -1) {
                    content = R.string.tf_error_tip
                }
                // Low-power devices are asked again after 1 s, up to three times. The counter goes
                // 0, 1, 2, 3, so the fourth no-card report shows the error and resets it.
                if (DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType)) {
                    if (lowPowerDeviceCount == 3) {
                        noPlayBackData(true, content)
                        lowPowerDeviceCount = 0
                    } else {
                        GlobalScope.launch {
                            delay(1000)
                            lowPowerDeviceCount++
                            viewMode.getDeviceInfo_2()
                        }
                    }
                } else {
                    noPlayBackData(true, content)
                }
            } else {
                // A present card resets the retry count and hides the error. Controls are enabled
                // later by the segment-list observer.
                lowPowerDeviceCount = 0
                noPlayBackData(false)
                if (!playBackListObserved) {
                    playBackListObserved = true
                    setPlayBackListLiveData()
                }
            }
        }

    }

    /**
     * Shows or hides the no-record text and the error layout together and always sets the error
     * text. Showing also disables the controls; hiding does not enable them.
     */
    private fun noPlayBackData(show: Boolean = false, @StringRes content: Int = R.string.check_no_tf) {
        runOnUI {
            binding.tvNoRecordErrorDes.visibility =
                if (show) View.VISIBLE else View.GONE
            binding.llErrorLayout.visibility =
                if (show) View.VISIBLE else View.GONE
            binding.tvErrorDes.text = getString(content)
            if (show) {
                switchMenuBtnToEnable(false)
            }
        }
    }


    /**
     * Requests one day's segments for the current channel. It does nothing when detached or when
     * the device has no local playback permission. The result arrives through playbackLiveData;
     * here only the bars are cleared and the cursor is placed.
     */
    fun getTodayPlayBack(isToday: Boolean = true) {
        if (!isAdded) return
        if (isNoLocalPlay) {
            LogUtils.e(">>sd>>无回放权限，则不请求>>>>>>>")
            return
        }
        // One-to-more devices always query channel 0.
        if (DeviceUtil.isOneToMore(viewMode.deviceInfo.devType)) {
            viewMode.nowChannel = 0
        }
        binding.tbPlaybackBar.clearRecordTime()
        binding.tbvHpPlaybackBar.clearRecordTime()
        // isToday resets the selection to now. Otherwise the calendar-chosen day is kept, falling
        // back to now only if nothing was chosen yet; both resets also fill nowSelectYYMMDD.
        if (isToday) {
            nowSelectDayTime = nowTime
            nowSelectYYMMDD = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        } else if (nowSelectDayTime.isEmpty()) {
            nowSelectDayTime = nowTime
            nowSelectYYMMDD = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        }
        // Fields are read at fixed offsets, so nowSelectDayTime must be set by the lines above or
        // by the calendar before this runs.
        val YYYY = nowSelectDayTime.substring(0, 4).toInt()
        val MM = nowSelectDayTime.substring(5, 7).toInt()
        val DD = nowSelectDayTime.substring(8, 10).toInt()
        val hh = nowSelectDayTime.substring(11, 13).toInt()
        val mm = nowSelectDayTime.substring(14, 16).toInt()
        val ss = nowSelectDayTime.substring(17, 19).toInt()
        viewMode.getPlayBack(viewMode.nowChannel, YYYY, MM, DD)
        // Cursor in seconds of the day. For a calendar pick the time is 00:00:00, giving 0. For
        // today at 13:45:10 it is 49510.
        val currTime = hh * 60 * 60 + mm * 60 + ss
        binding.tbPlaybackBar.setCurrentTime(currTime)
        binding.tbvHpPlaybackBar.setCurrentTime(currTime)
    }

    /**
     * Evaluated on every read, so each check also refreshes the no-permission overlay.
     */
    private val isNoLocalPlay: Boolean get() = checkNotPlayBack(viewMode.deviceInfo)

    /**
     * Returns true when local playback is not allowed. A device missing from the Room database
     * counts as not allowed. A stored device is judged by DeviceUtil.isNotPlayBack on the view
     * model's device, and an AP device is always allowed. The overlay visibility is posted to the
     * UI.
     */
    private fun checkNotPlayBack(dev: DeviceInfo): Boolean {
        var notPlayBack = true
        RoomDataBase.getDeviceInfo(dev.did)?.let {
            notPlayBack = DeviceUtil.isNotPlayBack(viewMode.deviceInfo) //没有本地回放的权限
        }
        if (DeviceUtil.isApDev(dev.id))
            notPlayBack = false
        runOnUI {
            binding.llNotPlaybackLayout.visibility =
                if (notPlayBack) View.VISIBLE else View.GONE
        }
        return notPlayBack
    }

    /**
     * Reacts to the playback status. Start hides the loading overlay and the placeholder
     * background and shows the pause icon. End moves on to the next segment. Any other status
     * shows the play icon and disables downloads.
     */
    private fun setPlayBacKStateLiveData() {
        viewMode.playBackStatusLiveData.observe(this) {
            LogUtils.e("playback:$it")
            // Set on every status so that only the else branch below ends with downloads disabled.
            downLoadEnable = true
            when (it) {
                PlayBackStatus.PlayBackStart -> {
                    binding.llLoading.visibility = View.GONE
                    binding.ivPlayStatue.setImageResource(R.mipmap.ic_pause)
                    if (binding.ivPhilipsBg.visibility == View.VISIBLE) {
                        binding.ivPhilipsBg.visibility = View.GONE
                    }
                }

                PlayBackStatus.PlayBackEnd -> {
                    nextPlayBack()
                    binding.ivPlayStatue.setImageResource(R.mipmap.ic_play)
                }

                else -> {
                    downLoadEnable = false
                    binding.ivPlayStatue.setImageResource(R.mipmap.ic_play)
                }
            }
        }
        // When the connection is being re-established, the loading overlay is shown, the download
        // dialog is closed and any transfer is stopped.
        viewMode.reConnectLiveData.observe(this) {
            if (it) {
                binding.llLoading.visibility = View.VISIBLE
                binding.llLoading.bringToFront()
                downLoadFragmentDialog?.run {
                    dismiss()
                }
                viewMode.stopDownLoadFile(0)
            }
        }
    }

    /**
     * params is the offset in seconds into the segment, as computed by selectPlayBackEventByTime,
     * and 0 plays from the start. The segment and offset are saved in the view model so pause,
     * resume and visibility changes restart the same place.
     */
    internal fun startPlayBack(
        sAvEvent2: SAvEvent2,
        params: Int = 0
    ) {
        val currTime =
            sAvEvent2.sTimeDay.hour * 60 * 60 + sAvEvent2.sTimeDay.minute * 60 + sAvEvent2.sTimeDay.second
        // The highlight key is the segment's start in seconds of the day, e.g. 01:00:00 gives
        // 3600.
        adapter.changePlayState(currTime)
        viewMode.params = params
        viewMode.nowPlayAvSent2 = sAvEvent2
        viewMode.startPlayBack(viewMode.nowChannel, params, sAvEvent2.sTimeDay, sAvEvent2.event)
    }

    /**
     * Stops the saved segment on the device and clears the list highlight. The segment itself is
     * kept so it can be resumed. Nothing happens when detached or when nothing was played.
     */
    fun stopPlayBack() {
        if (!isAdded) return
        viewMode.nowPlayAvSent2?.also {
            adapter.changePlayState(-1)
            viewMode.stopPlayBack(
                viewMode.nowChannel,
                viewMode.params,
                it.sTimeDay,
                it.event
            )
        }
    }

    /**
     * On playback end, starts the item after the current one in the stored list. Nothing happens
     * at the last item, or when indexOf does not find the current segment, for example after
     * another day's list replaced the list.
     */
    private fun nextPlayBack() {
        recordTimesPlayBack?.also {
            val indexOf = it.indexOf(viewMode.nowPlayAvSent2)
            if (indexOf >= 0) {
                if (indexOf + 1 < it.size) {
                    viewMode.nowPlayAvSent2 = it[indexOf + 1]
                    viewMode.nowPlayAvSent2?.run {
                        startPlayBack(this)
                    }
                }
            }
        }
    }

    /**
     * Moves both time bars and the time labels as playback advances.
     */
    private fun setPlayBackTimeLiveData() {
        viewMode.playBackTimeStampLiveData.observe(this) {
            if (DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType)) {
                // Low-power devices: the value is multiplied by 1000, formatted as HH:MM:SS and
                // parsed back into seconds of the day.
                val split = (it * 1000).toHHMMSSSTR().split(":")
                val currTimeHH =
                    (split[0].toInt()) * 60 * 60 + split[1].toInt() * 60 + split[2].toInt()
                binding.tbPlaybackBar.setCurrentTime(
                    currTimeHH
                )
                binding.tbvHpPlaybackBar.setCurrentTime(
                    currTimeHH
                )
                setCurrTime(currTimeHH, false)
            } else {
                // Other devices: the value is taken as ms into the current segment. 90500 ms into
                // a segment starting at 01:00:00 gives 90 + 3600 = 3690.
                viewMode.nowPlayAvSent2?.also { event ->
                    val currTime = (it / 1000).toInt(
                    ) + event.sTimeDay.hour * 60 * 60 + event.sTimeDay.minute * 60 + event.sTimeDay.second
                    binding.tbPlaybackBar.setCurrentTime(
                        currTime
                    )
                    binding.tbvHpPlaybackBar.setCurrentTime(
                        currTime
                    )
                    setCurrTime(currTime, false)
                }
            }
        }
    }

    /**
     * One listener serves both time bars.
     */
    private fun setTimeBarOnChange() {
        val listener = object : OnTimeChangeListener {
            override fun onTimeChangedStart() {

            }

            // Releasing the bar seeks to the chosen second. The highlight is cleared and set again
            // when startPlayBack runs.
            override fun onTimeChangeEnd(timeValue: Int) {
                selectPlayBackEventByTime(timeValue)
                adapter.changePlayState(-1)
            }

            override fun onCurrTime(timeValue: Int, isChangeMoving: Boolean) {
                setCurrTime(timeValue, isChangeMoving)
            }

            override fun onTimeStr(timeStr: String) {
                initFakeTimeView(timeStr)
            }

        }
        binding.tbPlaybackBar.setOnTimeChangeListener(listener)
        binding.tbvHpPlaybackBar.setOnTimeChangeListener(listener)
    }

    /**
     * Sets both labels to HH:MM:SS from seconds of the day. While dragging they use the bubble
     * style, 27 dp high with bottom padding and a white portrait text; otherwise the rounded 23 dp
     * style. The portrait label's parent must be a LinearLayout and the landscape one's a
     * FrameLayout for the casts.
     */
    private fun setCurrTime(timeValue: Int, isMove: Boolean) {
        binding.tvHpCurrTime.text = timeValue.toLong().toHHMMSS()
        binding.tvCurrTime.text =
            timeValue.toLong().toHHMMSS()
        if (isMove) {
            binding.tvCurrTime.setBackgroundResource(R.mipmap.ic_curr_time_bg)
            binding.tvCurrTime.setTextColor(Color.WHITE)
            binding.tvCurrTime.layoutParams =
                (binding.tvCurrTime.layoutParams as LinearLayout.LayoutParams).apply {
                    bottomMargin = Screen.dip2px(requireContext(), 6f)
                    height = Screen.dip2px(requireContext(), 27f)
                }
            binding.tvCurrTime.setPaddingRelative(0,0,0, Screen.dip2px(requireContext(), 4f))

            binding.tvHpCurrTime.setBackgroundResource(R.mipmap.ic_curr_time_bg)
            binding.tvHpCurrTime.layoutParams =
                (binding.tvHpCurrTime.layoutParams as FrameLayout.LayoutParams).apply {
                    bottomMargin = Screen.dip2px(requireContext(), 70f)
                    height = Screen.dip2px(requireContext(), 27f)
                }
            binding.tvHpCurrTime.setPaddingRelative(0,0,0, Screen.dip2px(requireContext(), 4f))
        } else {
            binding.tvCurrTime.setBackgroundResource(R.drawable.shape_e9eef2_100)
            binding.tvCurrTime.setTextColor(requireContext().getColor(R.color.color_627688))
            binding.tvCurrTime.layoutParams =
                (binding.tvCurrTime.layoutParams as LinearLayout.LayoutParams).apply {
                    bottomMargin = Screen.dip2px(requireContext(), 10f)
                    height = Screen.dip2px(requireContext(), 23f)
                }
            binding.tvCurrTime.setPaddingRelative(0,0,0,0)

            binding.tvHpCurrTime.setBackgroundResource(R.drawable.shape_6015191e_100)
            binding.tvHpCurrTime.layoutParams =
                (binding.tvHpCurrTime.layoutParams as FrameLayout.LayoutParams).apply {
                    bottomMargin = Screen.dip2px(requireContext(), 76f)
                    height = Screen.dip2px(requireContext(), 23f)
                }
            binding.tvHpCurrTime.setPaddingRelative(0,0,0,0)
        }
    }

    /**
     * Maps a time-bar second to a segment in two passes. Every match stops playback and starts the
     * target one second later on the main thread.
     */
    private fun selectPlayBackEventByTime(timeValue: Int) {
        recordTimesPlayBack?.run {
            var find = false
            for (i in indices) {
                val startTime =
                    this[i].sTimeDay.hour * 60 * 60 + this[i].sTimeDay.minute * 60 + this[i].sTimeDay.second
                // Pass one: inside a segment, from start+1 to start+recTime. A segment at 3600
                // with recTime 120 matches 3601 to 3720; dropping at 3650 plays it from offset 50,
                // while 3600 itself falls to pass two.
                if (timeValue in (startTime + 1)..(startTime + this[i].recTime)) {
                    stopPlayBack()
                    viewMode.nowPlayAvSent2 = this[i]
                    val params = timeValue - startTime
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(1000)
                        viewMode.nowPlayAvSent2?.run {
                            startPlayBack(this, params)
                        }
                    }
                    find = true
                    break
                }
            }
            if (find)
                return
        }

        // Pass two: a time from a segment's start+1 up to the next segment's start plays that next
        // segment from 0. A time before the first segment plays the first one. A time after the
        // last segment does nothing, and with a single segment this pass never matches.
        recordTimesPlayBack?.run {
            for (i in indices) {
                if (i + 1 < size) {
                    val startTime =
                        this[i].sTimeDay.hour * 60 * 60 + this[i].sTimeDay.minute * 60 + this[i].sTimeDay.second
                    val endTime =
                        this[i + 1].sTimeDay.hour * 60 * 60 + this[i + 1].sTimeDay.minute * 60 + this[i + 1].sTimeDay.second
                    if (startTime + 1 <= timeValue && timeValue < endTime) {
                        stopPlayBack()
                        viewMode.nowPlayAvSent2 = this[i + 1]
                        GlobalScope.launch(Dispatchers.Main) {
                            delay(1000)
                            viewMode.nowPlayAvSent2?.run {
                                startPlayBack(this, 0)
                            }
                        }
                        break
                    } else if (timeValue < startTime) {
                        if (i == 0) {
                            stopPlayBack()
                            viewMode.nowPlayAvSent2 = this[i]
                            GlobalScope.launch(Dispatchers.Main) {
                                delay(1000)
                                viewMode.nowPlayAvSent2?.run {
                                    startPlayBack(this, 0)
                                }
                            }
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Current local time in the fixed 19-character form that nowSelectDayTime uses.
     */
    private val nowTime: String
        get() = Calendar.getInstance().timeInMillis.toYYYYMMDD_HHMMSS()

    /**
     * Opens the calendar on the selected day, so nowSelectDayTime must already hold a date. The
     * owner is this fragment when it has its own device, otherwise the host fragment.
     */
    private fun showCalendar() {
        val year = nowSelectDayTime.substring(0, 4).toInt()
        val month = nowSelectDayTime.substring(5, 7).toInt()
        val day = nowSelectDayTime.substring(8, 10).toInt()
        val dialog =
            CalendarFragmentDialog.create(
                parentFragmentManager,
                if (deviceInfo != null) this else fragment,
                LocalDate.of(year, month, day)
            )
        dialog.onSelectDayListener = (object : OnSelectDayListener {
            override fun onSelectDayListener(day: LocalDate) {
                val time = "${day.toMMDD()}"
                binding.tvCalendar.text = time
                // The pick sets the selection to midnight of that day. The query one second later
                // uses isToday false, so this day is kept.
                nowSelectDayTime =
                    "${day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))} 00:00:00"
                nowSelectYYMMDD = day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                stopPlayBack()
                dialog.dismiss()
                GlobalScope.launch(Dispatchers.Main) {
                    delay(1000)
                    getTodayPlayBack(false)
                }
            }
        })
        dialog.setDimAmount(0.5f)
        dialog.setCancelOutside(true)
        dialog.setWidthMatch(false)
        dialog.show()
    }

    /**
     * Landscape: the container and panel one fill the screen, the landscape menu shows and the
     * portrait bottom area and full-screen button hide.
     */
    private fun landscapeView() {
        binding.flVideoPanelLayout.layoutParams =
            binding.flVideoPanelLayout.layoutParams.apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.MATCH_PARENT
            }
        binding.ipcVideoPanel.layoutParams =
            binding.ipcVideoPanel.layoutParams.apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.MATCH_PARENT
            }
        // Dual-panel devices start landscape with panel two as the small floating window, so the
        // flag is set to true.
        if (DeviceUtil.isXc00Double(viewMode.deviceInfo.devType)) {
            val params = binding.ipcVideoPanelTwo.layoutParams as FrameLayout.LayoutParams
            params.width = Screen.dip2px(requireContext(), 144f)
            params.height = LayoutParams.WRAP_CONTENT
            params.topMargin = Screen.dip2px(requireContext(), 110f)
            params.rightMargin = Screen.dip2px(requireContext(), 20f)
            params.gravity = Gravity.RIGHT
            binding.ipcVideoPanelTwo.layoutParams = params
            binding.ipcVideoPanelTwo.setEnableScale(false)
            binding.ipcVideoPanelTwo.bringToFront()
            isTwoVideoPanelSmall = true
        }
        binding.tbvHpPlaybackBar.setFontColor(Color.WHITE)
        binding.flHpMenu.visibility = View.VISIBLE
        binding.llPlaybackBottomLayout.visibility = View.GONE
        binding.ivHp.visibility = View.GONE
    }

    /**
     * Portrait: the container wraps its content, panel one fills the width at the top and the
     * portrait controls show again.
     */
    private fun portraitView() {
        binding.flVideoPanelLayout.layoutParams =
            binding.flVideoPanelLayout.layoutParams.apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
            }
        binding.llPlaybackBottomLayout.visibility = View.VISIBLE
        // One Panel Layout
        binding.ipcVideoPanel.layoutParams =
            (binding.ipcVideoPanel.layoutParams as FrameLayout.LayoutParams).apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
                topMargin = 0
                leftMargin = 0
                rightMargin = 0
                bottomMargin = 0
                gravity = Gravity.NO_GRAVITY
            }
        binding.ivHp.bringToFront()
        binding.ivPlayStatue.bringToFront()
        // Two Panel Layout
        if (DeviceUtil.isXc00Double(viewMode.deviceInfo.devType)) {
            binding.ipcVideoPanelTwo.visibility = View.VISIBLE
            // Dual-panel devices stack two 16:9 panels. On a 1080 px wide window each is 607 px
            // high, the container is 1214 px and panel two starts 607 px down.
            val panelHeight: Int = (Screen.getWindowSize(requireContext()).width * 0.5625f).toInt()
            binding.flVideoPanelLayout.layoutParams =
                binding.flVideoPanelLayout.layoutParams.apply { height = panelHeight * 2 }
            binding.ipcVideoPanelTwo.layoutParams =
                (binding.ipcVideoPanelTwo.layoutParams as FrameLayout.LayoutParams).apply {
                    width = LayoutParams.MATCH_PARENT
                    this.height = LayoutParams.WRAP_CONTENT
                    topMargin = panelHeight
                    leftMargin = 0
                    rightMargin = 0
                    bottomMargin = 0
                    gravity = Gravity.NO_GRAVITY
                }
        }
        binding.flHpMenu.visibility = View.GONE
        binding.llPlaybackBottomLayout.visibility = View.VISIBLE
        binding.ivHp.visibility = View.VISIBLE
    }

    /**
     * Rebuilds the layout for the new orientation when the configuration change reaches the
     * fragment.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == ORIENTATION_LANDSCAPE) {
            landscapeView()
        } else {
            portraitView()
        }
    }

    /**
     * While visible in SDLiveMode, leaving the screen stops playback. The segment stays saved for
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        if (!isHidden) {
            if (viewMode.playMode == PlayMode.SDLiveMode) {
                stopPlayBack()
            }
        }
    }

    /**
     * After the first resume, a visible fragment in SDLiveMode restarts the saved segment at its
     * saved offset.
     */
    override fun onResume() {
        super.onResume()
        if(!isHidden()){
            if (isFirstCome) {
                isFirstCome = false
            } else {
                if (viewMode.playMode == PlayMode.SDLiveMode) {
                    viewMode.nowPlayAvSent2?.run {
                        startPlayBack(this, viewMode.params)
                    }
                }
            }
            LogUtils.e(">>onResume >>>>${this.packSize}>>>>")
            // If no size below 1 was seen, or the last one stored was below 1, the download dialog
            // is closed after 500 ms.
            if (packSize < 1) {
                binding.root.delayAction(500) {
                    downLoadFragmentDialog?.run {
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * A running download is stopped when the fragment stops. The lock is released only when the
     * dialog is dismissed.
     */
    override fun onStop() {
        super.onStop()
        if (this.downLoading) {
            viewMode.stopDownLoadFile(0)
            LogUtils.e("onStop:${this.downLoading}")
        }
    }

    /**
     * When the binding was created, sound is stopped, both panels are released and the device is
     * told to stop the saved segment before the base class cleans up.
     */
    override fun onDestroy() {
        if (viewBingIsInit()) {
            binding.ipcVideoPanel.stopSound()
            binding.ipcVideoPanel.release()
            binding.ipcVideoPanelTwo.release()
            viewMode.nowPlayAvSent2?.also {
                viewMode.stopPlayBack(
                    viewMode.nowChannel,
                    viewMode.params,
                    it.sTimeDay,
                    it.event
                )
            }
        }
        super.onDestroy()
    }

    /**
     * Only acts when the fragment has its own device. Hiding releases the whole view model for
     * low-power devices and only stops playback for others. Showing checks permission, reopens the
     * device, sets SDLiveMode, resumes the saved segment for devices that are not low-power and
     * hands the renderer to the view model again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.e("onHiddenChanged >>>:$hidden")
        if (deviceInfo != null) {
            if (hidden) {
                if (DeviceUtil.isLowPowerDevice(deviceInfo?.devType)) {
                    viewMode.release()
                } else {
                    viewMode.nowPlayAvSent2?.also {
                        viewMode.stopPlayBack(
                            viewMode.nowChannel,
                            viewMode.params,
                            it.sTimeDay,
                            it.event
                        )
                    }
                }
            } else {
                if (isNoLocalPlay) {
                    LogUtils.e(">>sd 11>>无回放权限，则不请求>>>>>>>")
                    return
                }
                deviceInfo?.run {
                    // Camera mode is chosen in order: double, fake three, real three, otherwise
                    // single.
                    viewMode.openDev(
                        this,
                        if (DeviceUtil.isDoubleCamera(this.devType)) CameraMode.Double else if (DeviceUtil.isFakeThree(
                                this.devType
                            )
                        ) CameraMode.FakeThree else if (DeviceUtil.isRealThree(this.devType)) CameraMode.RealThree else CameraMode.Single
                    )
                    binding.llPlaybackMenuLayout.visibility = View.GONE
                    viewMode.playMode = PlayMode.SDLiveMode
                }
                if (!DeviceUtil.isLowPowerDevice(deviceInfo?.devType))
                    viewMode.nowPlayAvSent2?.also {
                        viewMode.startPlayBack(
                            viewMode.nowChannel,
                            viewMode.params,
                            it.sTimeDay,
                            it.event
                        )
                    }
                viewMode.setPlayBackMediaInterface(
                    binding.ipcVideoPanel.getVideoRender() as MediaInterface?)
            }
        }
    }

    /**
     * Shared by the portrait and landscape record buttons. Taps are ignored while the error layout
     * shows. With no recording running, the permission flow starts; otherwise the flag is cleared
     * and the recording is finished.
     */
    private fun recordEvent(target: View) {
        target.setOnClickListener {
            if (binding.llErrorLayout.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            if (!isVideoRecord) {
                showRecordVideoStoragePermission()
            } else {
                isVideoRecord = !isVideoRecord
                endVideoRecord()
            }
        }
    }

    /**
     * Starts recording the main panel to a private file named by the current ms. A ticker updates
     * the mm:ss label: 75 s shows 01:15 and 605 s shows 10:05. Minutes are not capped, so 3725 s
     * shows 62:05.
     */
    private fun startVideoRecord() {
        if (binding.llErrorLayout.visibility == View.VISIBLE) {
            return
        }
        binding.ivRecord.setImageResource(R.mipmap.ic_record)
        binding.ivHpRecord.setImageResource(R.mipmap.ic_hp_record)
        binding.tvRecordVideo.visibility = View.VISIBLE
        isVideoRecord = !isVideoRecord
        nowRecordVideoFileName = "${System.currentTimeMillis()}.mp4"
        nowRecordVideoFilePath = createVideoPath(nowRecordVideoFileName, viewMode.deviceInfo.did)
        binding.ipcVideoPanel.startRecord(nowRecordVideoFilePath)
        countTime.call { _, _ ->
            val recordTime = binding.ipcVideoPanel.getRecordTime()
            recordTimeStringBuffer.setLength(0)
            val minute = recordTime / 60
            val second = recordTime % 60
            if (minute < 10) {
                recordTimeStringBuffer.append("0" + minute)
            } else {
                recordTimeStringBuffer.append(minute)
            }
            recordTimeStringBuffer.append(":")
            if (second < 10) {
                recordTimeStringBuffer.append("0" + second)
            } else {
                recordTimeStringBuffer.append(second)
            }
            binding.tvRecordVideo.text = recordTimeStringBuffer
        }
        countTime.start()
    }

    /**
     * Stops recording and resets the label, ticker and icons. The success message is shown at
     * once, while the copy to the public path runs 100 ms later and only if a file name is still
     * set.
     */
    private fun endVideoRecord() {
        binding.tvRecordVideo.visibility = View.GONE
        binding.tvRecordVideo.text = "00:00"
        binding.ipcVideoPanel.stopRecord()
        recordTimeStringBuffer.setLength(0)
        countTime.cancel()
        binding.ivRecord.setImageResource(R.mipmap.ic_no_record)
        binding.ivHpRecord.setImageResource(R.mipmap.ic_hp_no_record)
        binding.root.delayAction(100) {
            if (nowRecordVideoFileName.isNotEmpty()) {
                val videoName = createVideoPath(nowRecordVideoFileName, viewMode.deviceInfo.did, false)
                copyFileToAnyWhere(nowRecordVideoFilePath, videoName)
                nowRecordVideoFileName = ""
            }
        }
        showSuccessMsg(getString(R.string.video_record_success))
    }

    /**
     * First checks READ_MEDIA_IMAGES from API 33, or WRITE_EXTERNAL_STORAGE below it. If that is
     * missing, an explanation dialog is shown whose confirm button continues and whose cancel does
     * nothing. checkVideoPermission then checks a second permission.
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
     * Checks READ_MEDIA_VIDEO from API 33, or READ_EXTERNAL_STORAGE below it, and starts recording
     * at once or after a grant.
     */
    private fun checkVideoPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_MEDIA_VIDEO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                videoRecordPermissionLaunch.launch(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                startVideoRecord()
            }
        } else {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                videoRecordPermissionLaunch.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                startVideoRecord()
            }
        }
    }

    /**
     * Applies one animation frame. The animated value is the container height; each panel gets
     * half of it, a 16:9 width and horizontal centring, with panel two placed below panel one.
     */
    private fun retractAndExpandPlayback(valueAnimation: ValueAnimator, isExpand: Boolean) {
        val intValue = valueAnimation.animatedValue as Int
        binding.flVideoPanelLayout.layoutParams = binding.flVideoPanelLayout.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = intValue
        }
        binding.ipcVideoPanel.layoutParams =
            (binding.ipcVideoPanel.layoutParams as FrameLayout.LayoutParams).apply {
                // With a 1080 px window, fully expanded is 1214 px: each panel is 607 px high and
                // 607 / 0.5625 = 1079 px wide. Collapsed is 607 px: each panel is 303 px high and
                // 538 px wide.
                width = (intValue / 2 / 0.5625f).toInt()
                height = intValue / 2
                gravity = Gravity.CENTER_HORIZONTAL
            }
        (binding.ipcVideoPanelTwo.layoutParams as FrameLayout.LayoutParams).apply {
            width = ((intValue / 2) / 0.5625f).toInt()
            height = intValue / 2
            topMargin = intValue / 2
            gravity = Gravity.CENTER_HORIZONTAL
        }
        binding.ipcVideoPanelTwo.layoutParams
        // Controls change in stages. Expanding shows the full-screen button at once, the type bar
        // and menu after 20% and the time bar with the up arrow after 50%. Collapsing hides the
        // button at once, the time bar after 20% and the rest after 50%. The visibility checks
        // skip repeated sets on every frame.
        if (isExpand) {
            if (binding.ivHp.visibility != View.VISIBLE) {
                binding.ivHp.visibility = View.VISIBLE
            }
            if (valueAnimation.animatedFraction > 0.2f) {
                if (binding.rlPlaybackTypeLayout.visibility != View.VISIBLE) {
                    binding.rlPlaybackTypeLayout.visibility = View.VISIBLE
                    binding.llMenuLayout.visibility = View.VISIBLE
                }
            }
            if (valueAnimation.animatedFraction > 0.5) {
                if (binding.tbPlaybackBar.visibility != View.VISIBLE) {
                    binding.tbPlaybackBar.visibility = View.VISIBLE
                    binding.flUpArrowLayout.visibility = View.VISIBLE
                    binding.flDownArrowLayout.visibility = View.GONE
                }
            }
        } else {
            if (binding.ivHp.visibility == View.VISIBLE) {
                binding.ivHp.visibility = View.GONE
            }
            if (valueAnimation.animatedFraction > 0.2f) {
                if (binding.tbPlaybackBar.visibility == View.VISIBLE) {
                    binding.tbPlaybackBar.visibility = View.GONE
                }
            }
            if (valueAnimation.animatedFraction > 0.5) {
                if (binding.rlPlaybackTypeLayout.visibility == View.VISIBLE) {
                    binding.rlPlaybackTypeLayout.visibility = View.GONE
                    binding.llMenuLayout.visibility = View.GONE
                    binding.flUpArrowLayout.visibility = View.GONE
                    binding.flDownArrowLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Runs a 200 ms linear animation between one and two stacked panel heights. The caller flips
     * isExpand afterwards.
     */
    internal fun expandRetractPlaybackAnimation(isExpandPanel: Boolean) {
        val start: Int = (Screen.getWindowSize(requireContext()).width * 0.5625f).toInt()
        val animator: ValueAnimator =
            if (isExpandPanel) ObjectAnimator.ofInt(start, start * 2) else ObjectAnimator.ofInt(
                start * 2,
                start
            )
        animator.interpolator = LinearInterpolator()
        animator.duration = 200
        animator.addUpdateListener {
            retractAndExpandPlayback(it, isExpandPanel)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Both renderers use fast rendering for the length of the animation; at the end it
                // is turned off and the background colour matches the new layout.
                binding.ipcVideoPanel.getVideoRender().fastRender(true)
                binding.ipcVideoPanelTwo.getVideoRender().fastRender(true)
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.ipcVideoPanel.getVideoRender().fastRender(false)
                binding.ipcVideoPanelTwo.getVideoRender().fastRender(false)
                if (isExpandPanel) {
                    binding.llAllLayout.setBackgroundColor(requireContext().getColor(R.color.color_F5F8F9))
                } else {
                    binding.llAllLayout.setBackgroundColor(requireContext().getColor(R.color.color_ffffff))
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animator.start()
    }

    /**
     * The overlay shows "<selected date> <time>" only when DeviceUtil.openLivePts allows it for
     * this device type and a channel above 0 is picked. In every other case the text is cleared.
     */
    private fun initFakeTimeView(timeStr: String) {
        val isOffNow = DeviceUtil.openLivePts(viewMode.deviceInfo.devType, false) && channelValue > 0
        var osdStr = "$nowSelectYYMMDD $timeStr"
        if (!isOffNow) {
            osdStr = ""
        } else {
            LogUtils.e("---ext initFakeTimeView timeStr:${timeStr} osd:${osdStr}")
        }
        binding.tvOsd.setText(osdStr)
    }
}
