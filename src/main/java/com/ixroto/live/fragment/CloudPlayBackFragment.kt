/*
 * Runs cloud playback for one device: it asks the shared LiveViewModel for one day's M3u8Record,
 * draws every slice on two TimeBarView bars, fills a paged thumbnail list and plays slices in a
 * single VideoView. Seeks from a bar or the list set nowPlayTs, moveIndex and playBackM3u8Params,
 * then post m3u8PlayBackRunnable, which either keeps the loaded URL and restarts the ticker or
 * loads a new URL. When the player prepares, moveM3u8PreIndex applies the pending offset. Each
 * CountTime callback runs m3u8TimeRule, which counts seconds on the current Ts, hops to the next
 * Ts in m3u8AllTs and moves both bars. The rest of the fragment handles screenshots, ranged
 * downloads, deleting a day, switching channels by cropping one stacked video, portrait and
 * landscape layouts, and refetching after a cloud purchase.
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
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.common.eventbus.Subscribe
import com.ixroto.base.BaseFragment
import com.ixroto.base.bean.M3u8Record
import com.ixroto.base.bean.Ts
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.extra.createPicPath
import com.ixroto.base.extra.copyFileToAnyWhere
import com.ixroto.base.extra.saveToFile
import com.ixroto.base.extra.isOpenHook
import com.ixroto.base.extra.toMMDD
import com.ixroto.base.extra.toHHMMSS
import com.ixroto.base.extra.toYYYYMMDD_HHMMSS
import com.ixroto.base.extra.toJson
import com.ixroto.base.extra.runOnUI
import com.ixroto.base.extra.start3SecondShowHind
import com.ixroto.base.extra.hide
import com.ixroto.base.extra.singleClick
import com.ixroto.base.extra.isLandscape
import com.ixroto.base.utils.CountTime
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.ixroto.base.utils.TtfUtil
import com.ixroto.base.utils.WebViewUtil
import com.ixroto.base.view.LoadMoreRecycler
import com.ixroto.base.view.popup.PopupMenu
import com.ixroto.live.LiveActivity
import com.ixroto.live.adapter.CloudPlayBackAdapter
import com.ixroto.live.bean.TsItem
import com.ixroto.live.dialog.CalendarCouldFragmentDialog
import com.ixroto.live.dialog.DownloadFailDialog
import com.ixroto.live.dialog.M3U8DownLoadDialog
import com.ixroto.live.view.TimeBarView
import com.ixroto.live.viewmode.LiveViewModel
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.live.databinding.LiveCloudPlayBackFragmentBinding
import com.ixroto.base.view.ycDialog.BottomDialogFragment

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import ppcs.sdk.cmd.STimeDay

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * 云回放界面
 */
@Route(path = "/live/CloudPlayBackFragment")
class CloudPlayBackFragment(private val fragment: Fragment? = null) : BaseFragment<LiveCloudPlayBackFragmentBinding>() {
    /**
     * Scoped to the host fragment when one is passed, else to this fragment, so a host and this
     * fragment can share one LiveViewModel and with it deviceInfo, nowChannel and mPlaySound.
     */
    private val viewMode: LiveViewModel by lazy {
        ViewModelProvider(fragment ?: this)[LiveViewModel::class.java]
    }
    private val adapter by lazy {
        CloudPlayBackAdapter()
    }
    /**
     * Filled only from the "deviceInfo" argument; it stays null when the fragment is built without
     * arguments, and showCalendar and onHiddenChanged branch on that.
     */
    internal var deviceInfo: DeviceInfo? = null
    /**
     * Day being shown, kept as "yyyy-MM-dd HH:mm:ss"; getM3u8Play and playM3u8 cut it at fixed
     * character positions, so any writer must keep exactly that 19-character layout.
     */
    private var nowSelectDayTime = ""
    /**
     * URL last handed to the player; m3u8PlayBackRunnable compares it with the target slice's
     * playUrl to avoid reloading the same stream.
     */
    private var nowPlayUrl = ""
    /**
     * Day as "yyyyMMdd", built in getM3u8Play and passed to getCloudPlay, getDownTsUrl and
     * deleteTs; showSureDeleteDialog inserts separators at offsets 4 and 7 of it.
     */
    private var nowM3u8Date = ""
    /**
     * Every slice of every record, in record order including slices of all types; m3u8TimeRule
     * moves to the next slice by index in this list.
     */
    private val m3u8AllTs by lazy {
        ArrayList<Ts>()
    }
    /**
     * Last successful day result; null until the first fetch succeeds, which checkPayResult and
     * onHiddenChanged read as "nothing loaded yet".
     */
    private var m3u8Record: M3u8Record? = null
    /**
     * Channel last picked in the popup; getM3u8Play copies it into viewMode.nowChannel before each
     * request.
     */
    var lastPlayChannel = 0
    /**
     * Type-1 slices at least 60 seconds apart, in reverse of their stored order; the paged list
     * reads windows of this list.
     */
    private val filterM3u8AllTs by lazy {
        ArrayList<Ts>()
    }
    /**
     * Slice being played; its own moveIndex counts the seconds the ticker has advanced inside it.
     */
    private var nowPlayTs: Ts? = null
    /**
     * Seconds-of-day base for the shown time: the shown time is this plus nowPlayTs.moveIndex;
     * while it is 0, m3u8TimeRule does nothing.
     */
    private var playBackM3u8Params = 0
    /**
     * Offset in seconds into nowPlayTs that moveM3u8PreIndex skips to when the player next
     * prepares; a list tap resets it to 0.
     */
    private var moveIndex = 0
    /**
     * Mirrors the play/pause icon and decides whether a tap on ivPlayStatue pauses or resumes.
     */
    private var isPlay = false
    /**
     * Last value applied by setPlaySoundState; true is the state in which the player is muted and
     * the no-voice icons are shown, and voiceAction posts its inverse.
     */
    private var isPlaySound = false
    private val countTime by lazy {
        CountTime()
    }
    /**
     * Player position read on the previous tick; 0 marks the first tick after stopM3u8CountTime,
     * which takes a separate path in m3u8TimeRule.
     */
    private var lastM3u8Time = 0L
    /**
     * Set by onCloudPayResult; checkPayResult does nothing until it is true, and initAdView clears
     * it once cloud storage is seen.
     */
    private var isCloudPay = false
    /**
     * Start of the download range in seconds of day, hour*3600 + minute*60 + second, so 01:02:03
     * gives 3723.
     */
    private var startTimeRect = 0
    /**
     * End of the download range, same unit as startTimeRect; downLoadTs needs it above the start
     * by at most 600.
     */
    private var endTimeRect = 0
    /**
     * Page size of the playback list; page counts windows already loaded and is reset to 0 by
     * setTimeBarRecord.
     */
    private val count = 10
    private var page = 0
    private lateinit var picturePermissionLaunch: ActivityResultLauncher<String>

    /**
     * Time of the last refetch check; onHiddenChanged refetches only after showTimeInterval (30
     * minutes, 1,800,000 ms) has passed since it.
     */
    private var lastShowTime = 0L
    private val showTimeInterval = 30 * 60 * 1000L

    /**
     * Tracks whether the player area is expanded; each caller flips it right after starting
     * expandRetractPlaybackAnimation.
     */
    private var isExpand = true

    /**
     * Day the calendar dialog opens on; updated only by a calendar pick.
     */
    var currDay = LocalDate.now()

    override fun getViewBind() = LiveCloudPlayBackFragmentBinding.inflate(layoutInflater)

    /**
     * Reads deviceInfo from arguments and pushes it into the shared view model, hides both menu
     * layouts, drops the arrow's bottom margin for isXc00Double types and updates the no-playback
     * layout. Then it observes mPlaySound so voice buttons on this and any other sharing screen
     * stay in step.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        deviceInfo = arguments?.getParcelable("deviceInfo")
        deviceInfo?.let {
            viewMode.deviceInfo = it
            binding.llPlaybackMenuLayout.visibility = View.GONE
            binding.llNotPlaybackMenuLayout.visibility = View.GONE
            if (DeviceUtil.isXc00Double(it.devType)) {
                val layoutParams = binding.flUpArrowLayout.layoutParams as RelativeLayout.LayoutParams
                layoutParams.bottomMargin = 0
                binding.flUpArrowLayout.layoutParams = layoutParams
            }
            // The Boolean result is not used here; the call only sets llNotPlaybackLayout
            // visibility.
            checkNotPlayBack(it)
        }
        // Starts the 30-minute window that onHiddenChanged measures against.
        lastShowTime = System.currentTimeMillis()
        viewMode.mPlaySound.observe(this) { play ->
            setPlaySoundState(play)
        }
    }

    /**
     * Null values are ignored; true mutes the player and swaps all three voice buttons to the
     * no-voice icons, false does the opposite, and the value is kept in isPlaySound for
     * switchMenuBtnToEnable to reapply.
     */
    private fun setPlaySoundState(play: Boolean?) {
        play?.let {
            if (it) {
                binding.vvCloudPanel.setMute(true)
                binding.ivVoice.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_no_voice)
                binding.ivVoicePh.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_no_voice)
                binding.ivHpVoice.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_no_voice_fff)
            } else {
                binding.vvCloudPanel.setMute(false)
                binding.ivVoice.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_voice)
                binding.ivVoicePh.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_voice)
                binding.ivHpVoice.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_voice_fff)
            }
            isPlaySound = it
        }
    }

    /**
     * Wires every control once per view. Menu buttons start disabled and only getM3u8Play's
     * success path enables them, so nothing acts on a player with no stream.
     */
    override fun onViewBing() {
        binding.tvLocalPlayBack.setOnClickListener {
            // Inside LiveActivity the visible fragment is cast to LiveFragment and switched
            // directly; any other host gets an event on the bus instead.
            if (requireActivity() is LiveActivity) {
                ((requireActivity() as LiveActivity).getCurrentVisibleFragment() as LiveFragment).switchLocalPlayBackFragment()
            } else {
                EventBusUtil.eventBus.post(Event.SwitchLocalPlayBackFragment())
            }
        }
        // AndroidX requires launchers to be registered before the fragment is started, and this
        // one is registered here, once per view.
        picturePermissionLaunch = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            // After a grant the screenshot is taken 1500 ms later, giving the permission dialog
            // time to go away before the frame is grabbed.
            if (it) {
                binding.root.postDelayed({
                    screenShot()
                }, 1500)
            }
        }
        // Everything stays disabled until a day with records arrives.
        switchMenuBtnToEnable(false)
        // Only isXc00Double devices get the collapsible player: arrow buttons animate it, the list
        // scroll can collapse it, and the adapter is switched to its is18_16Img mode.
        if (DeviceUtil.isXc00Double(viewMode.deviceInfo.devType)) {
            binding.flUpArrowLayout.isVisible = true
            binding.flUpArrowLayout.setOnClickListener {
                expandRetractPlaybackAnimation(false)
                isExpand = !isExpand
            }
            binding.flDownArrowLayout.setOnClickListener {
                expandRetractPlaybackAnimation(true)
                isExpand = !isExpand
            }
            adapter.is18_16Img = true
            recyclerViewScrollListener()
        }
        // Sizes the panel for the current channel layout before the first request so the player
        // has its final size when a stream starts.
        portraitView()
        getM3u8Play()
        initM3u8Player()
        initTimeBar()
        initHpView()
        initDownLoadView()
        initCalendarText()
        initMenuView()
        initPlayBackList()
        binding.rbLive.setOnClickListener {
            ((requireActivity() as LiveActivity).getCurrentVisibleFragment() as LiveFragment).switchLiveFragment()
        }
        binding.rbNotPlaybackLive.setOnClickListener {
            ((requireActivity() as LiveActivity).getCurrentVisibleFragment() as LiveFragment).switchLiveFragment()
        }
        initAdView()
        settingUI()
    }

    /**
     * Collapses the player only, and only when it is expanded and the list scrolls down more than
     * 5 px in one step; expanding again is left to the down arrow or a list tap.
     */
    private fun recyclerViewScrollListener() {
        binding.rvCouldPlayBackList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isExpand && dy > 5) {
                    expandRetractPlaybackAnimation(false)
                    isExpand = !isExpand
                }
            }
        })
    }

    /**
     * Hides both current-time labels, then isOpenHook picks which button group shows: record and
     * voicePh, or voice and delete.
     */
    private fun settingUI() {
        binding.tvCurrTime.isVisible = false
        binding.tvHpCurrTime.isVisible = false
        if (isOpenHook()) {
            binding.llRecord.isVisible = true
            binding.llVoicePh.isVisible = true
            binding.llVoice.isVisible = false
            binding.llDel.isVisible = false
        } else {
            binding.llRecord.isVisible = false
            binding.llVoicePh.isVisible = false
            binding.llVoice.isVisible = true
            binding.llDel.isVisible = true
        }
    }

    /**
     * With cloud storage the ad is hidden, the calendar shown, the bar enabled and isCloudPay
     * cleared, which ends the purchase check in checkPayResult; without it the ad shows (its inner
     * layout only for isCsto devices), the calendar hides and the bar stops taking input. Ad views
     * are touched only when isOpenHook is false.
     */
    private fun initAdView() {
        viewMode.deviceInfo?.let { deviceInfo ->
            if (deviceInfo.isHaveCloudStorage()) {
                if (!isOpenHook()) {
                    binding.flCloudAdLayout.isVisible = false
                    binding.tvCalendar.hide(false)
                    binding.ivDateDown.hide(false)
                }
                binding.tvNoRecordErrorDes.isVisible = false
                binding.tbPlaybackBar.isEnabled = true
                isCloudPay = false
            } else {
                if (!isOpenHook()) {
                    binding.flCloudAdLayout.isVisible = true
                    binding.iCloudAdLayout.root.isVisible = DeviceUtil.isCsto(deviceInfo)
                    binding.tvCalendar.hide(true)
                    binding.ivDateDown.hide(true)
                }
                binding.tvNoRecordErrorDes.isVisible = true
                binding.tbPlaybackBar.isEnabled = false
            }
            if (!isOpenHook()) {
                binding.iCloudAdLayout.tvCloudVsSd.setOnClickListener {
                    showAdDialog()
                }
            }
        }
        // The buy button opens the cloud purchase page for the current device.
        if (!isOpenHook()) {
            binding.iCloudAdLayout.btnNowTryIt.setOnClickListener {
                WebViewUtil.gotoBuyCloud(requireContext(), viewMode.deviceInfo)
            }
        }
    }

    /**
     * Bottom sheet for the comparison ad: 432 dp tall, full width, half-dimmed, closable by
     * tapping outside or its close button.
     */
    private fun showAdDialog() {
        BottomDialogFragment.create(parentFragmentManager).run {
            setLayoutRes(com.beltevik.philips.iot.live.R.layout.live_cloud_vs_sd_ad)
            setViewListener(BottomDialogFragment.ViewListener { v ->
                v.findViewById<View>(com.beltevik.philips.iot.live.R.id.tv_ad_close).setOnClickListener {
                    dismiss()
                }
            })
            setDimAmount(0.5f)
            setHeight(Screen.dip2px(this@CloudPlayBackFragment.requireContext(), 432f))
            setWidthMatch(true)
            setCancelOutside(true)
            show()
        }
    }

    /**
     * Sets up the thumbnail list: a tap seeks to the tapped slice, and reaching the end loads the
     * next page from filterM3u8AllTs.
     */
    private fun initPlayBackList() {
        binding.rvCouldPlayBackList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCouldPlayBackList.adapter = adapter
        adapter.setItemClickListener(object : CloudPlayBackAdapter.ItemClickListener {
            override fun onItemClick(tsItem: TsItem) {
                // A list tap plays from the slice's start: moveIndex 0 means no skip on prepare,
                // and the base becomes the slice's startTime.
                nowPlayTs = tsItem.ts
                moveIndex = 0
                nowPlayTs!!.moveIndex = 0
                playBackM3u8Params = nowPlayTs!!.startTime
                // Seeks at once in the loaded stream using realStartTime in milliseconds, then the
                // runnable decides after 1 s whether the URL must change; removing the pending
                // runnable first means rapid taps only act on the last one.
                binding.vvCloudPanel.seekTo((nowPlayTs!!.realStartTime * 1000).toLong())
                binding.root.removeCallbacks(m3u8PlayBackRunnable)
                binding.root.postDelayed(m3u8PlayBackRunnable, 1000)
                // A tap on a collapsed player expands it so the bar and menu return.
                if (!isExpand) {
                    expandRetractPlaybackAnimation(true)
                    isExpand = true
                }
            }
        })
        binding.rvCouldPlayBackList.setOnLoadMoreListener(object : LoadMoreRecycler.OnLoadMoreListener {
            override fun onLoadMore() {
                // The page is added synchronously, so the loading flag is on only for the length
                // of this call.
                binding.rvCouldPlayBackList.setLoadMore(true)
                getMoreCloudPlayBackTs()
                binding.rvCouldPlayBackList.setLoadMore(false)
            }

        })
    }

    /**
     * Loads window [page*count, min(page*count+count, size)) and advances page. With 23 items,
     * page 0 gives 0–9, page 1 gives 10–19, page 2 gives 20–22, and page 3 finds 30 ≥ 23 and adds
     * nothing, though page still rises.
     */
    private fun getMoreCloudPlayBackTs() {
        val lastPosition = page * count
        page++
        val endPosition = page * count
        if (lastPosition < filterM3u8AllTs.size) {
            val playBackList = ArrayList<TsItem>()
            filterM3u8AllTs.indices.filter { it >= lastPosition && it < if (filterM3u8AllTs.size > endPosition) endPosition else filterM3u8AllTs.size }.forEach { currPosition ->
                val ts = filterM3u8AllTs[currPosition]

                // Splits startTime seconds into hour, minute and second: 47120 gives 47120/3600 =
                // 13, 320/60 = 5 and 320%60 = 20.
                val time = STimeDay()
                time.hour = (ts.startTime / 3600).toByte()
                time.minute = (ts.startTime % 3600 / 60).toByte()
                time.second = (ts.startTime % 3600 % 60).toByte()

                playBackList.add(TsItem(ts, "", time, "", false))
            }
            adapter.devType = viewMode.deviceInfo.devType
            // Thumbnails are requested only for the rows just added.
            adapter.addData(playBackList)
            getTsImg(playBackList)
        }
    }

    /**
     * Wires the portrait menu: screenshot, the download range panel, delete, landscape, voice and
     * the channel popup.
     */
    private fun initMenuView() {
        binding.ivShot.setOnClickListener {
            checkPicturePermission()
        }
        binding.ivDownload.setOnClickListener {
            binding.llCloudMenuLayout.visibility = View.VISIBLE
            initTimeRect()
        }
        binding.ivDelete.setOnClickListener {
            showSureDeleteDialog()
        }
        binding.ivHp.setOnClickListener { // 横屏模式
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        binding.ivVoice.setOnClickListener {
            voiceAction()
        }
        binding.ivVoicePh.setOnClickListener {
            voiceAction()
        }
        binding.llChannel.apply {
            // The channel button shows only for devices with more than one cloud channel, and taps
            // are ignored while the error layout covers the player.
            isVisible = DeviceUtil.cloudChannelNum(viewMode.deviceInfo.devType) > 1
            setOnClickListener {
                if (binding.llErrorLayout.getVisibility() == View.VISIBLE) return@setOnClickListener
                showChannelPopup(binding.llChannel, -5f)
            }
        }
    }

    /**
     * Goes through LiveData rather than calling setPlaySoundState, so every observer of the shared
     * view model sees the change.
     */
    private fun voiceAction() {
        viewMode.mPlaySound.value = !isPlaySound
    }

    /**
     * Labels the calendar with today and opens the dialog on currDay; singleClick guards against
     * repeated taps.
     */
    private fun initCalendarText() {
        binding.tvCalendar.text = System.currentTimeMillis().toMMDD()
        binding.tvCalendar.singleClick {
            showCalendar(currDay)
        }
    }

    /**
     * The dialog's owner is this fragment when it has its own deviceInfo, else the host fragment;
     * the last argument caps selection at today.
     */
    private fun showCalendar(date: LocalDate) {
        val calendarDialog = CalendarCouldFragmentDialog.create(
            parentFragmentManager,
            if (deviceInfo != null) this else fragment,
            date,
            LocalDate.now()
        )
        calendarDialog.onSelectDayListener = (object : CalendarCouldFragmentDialog.OnSelectDayListener {
            override fun onSelectDayListener(day: LocalDate) {
                currDay = day
                val dateTime = day.toMMDD()
                binding.tvCalendar.text = dateTime
                // Midnight is stored so getM3u8Play, called with isToday = false, keeps the picked
                // day and puts the bars at 0.
                nowSelectDayTime = day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + " 00:00:00"
                calendarDialog.dismiss()
                getM3u8Play(false)
                LogUtils.e("点击了日历")
            }
        })
        calendarDialog.setDimAmount(0.5f)
        calendarDialog.setCancelOutside(true)
        calendarDialog.setWidthMatch(true)
        calendarDialog.show()
    }

    /**
     * Screenshots are allowed only while playing, completed, paused or buffered. API 33 and above
     * checks READ_MEDIA_IMAGES, older versions WRITE_EXTERNAL_STORAGE; with the permission held
     * the shot is taken now, otherwise the launcher asks and its callback shoots after 1.5 s.
     */
    private fun checkPicturePermission() {
        LogUtils.e("currentPlayState:${binding.vvCloudPanel.currentPlayState}")
        if (binding.vvCloudPanel.currentPlayState == VideoView.STATE_PLAYING ||
            binding.vvCloudPanel.currentPlayState == VideoView.STATE_PLAYBACK_COMPLETED ||
            binding.vvCloudPanel.currentPlayState == VideoView.STATE_PAUSED ||
            binding.vvCloudPanel.currentPlayState == VideoView.STATE_BUFFERED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    picturePermissionLaunch.launch(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    screenShot()
                }
            } else {
                if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    picturePermissionLaunch.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    screenShot()
                }
            }
        }
    }

    /**
     * Builds two paths from createPicPath, the second with false as its third argument, saves the
     * frame to the first and copies it to the second. A null frame gives no file and no message.
     */
    private fun screenShot() {
        val innerPicPath = createPicPath(System.currentTimeMillis().toString() + ".jpeg", viewMode.deviceInfo.did)
        val outerPicPath = createPicPath(System.currentTimeMillis().toString() + ".jpeg", viewMode.deviceInfo.did, false)
        val bitmap: Bitmap? = binding.vvCloudPanel.doScreenShot()
        if (bitmap != null) {
            bitmap.saveToFile(innerPicPath)
            copyFileToAnyWhere(innerPicPath, outerPicPath)
            showSuccessMsg(getString(com.beltevik.philips.iot.res.R.string.shot_success))
        }
    }

    /**
     * Pads to two digits for the range labels: 7 gives "07", 12 gives "12".
     */
    private fun timeConvert(value: Int): String {
        return if (value >= 10) "$value" else "0$value"
    }

    /**
     * Sets up the download range panel with the start picker shown first; each picker writes its
     * label and its seconds field, and the two labels act as tabs between the pickers.
     */
    private fun initDownLoadView() {
        // Consumes taps so they do not reach the player or list under the panel.
        binding.llCloudMenuLayout.setOnClickListener { // 防止穿透, 不做任何操作
        }
        binding.tvOpenTimeRect.isSelected = true
        binding.tvEndTimeRect.isSelected = false
        binding.twlStartTimeSelect.setOnTimeSelectedListener { hour, minute, second ->
            val hourStr = timeConvert(hour)
            val minuteStr = timeConvert(minute)
            val secondStr = timeConvert(second)
            binding.tvOpenTimeRect.text = "$hourStr: $minuteStr: $secondStr"
            binding.tvOpenTimeRect.setTextColor(requireContext().getColor(com.beltevik.philips.iot.res.R.color.color_15191E))
            // 10:30:15 gives 36000 + 1800 + 15 = 37815.
            startTimeRect = hour * 60 * 60 + minute * 60 + second
        }
        with(TtfUtil) {
            binding.twlStartTimeSelect.hourLabelView.textByFontType()
            binding.twlStartTimeSelect.minuteLabelView.textByFontType()
            binding.twlStartTimeSelect.secondLabelView.textByFontType()
        }
        binding.twlEndTimeSelect.setOnTimeSelectedListener { hour, minute, second ->
            val hourStr = timeConvert(hour)
            val minuteStr = timeConvert(minute)
            val secondStr = timeConvert(second)
            binding.tvEndTimeRect.text = "$hourStr: $minuteStr: $secondStr"
            binding.tvEndTimeRect.setTextColor(requireContext().getColor(com.beltevik.philips.iot.res.R.color.color_15191E))
            endTimeRect = hour * 60 * 60 + minute * 60 + second
        }
        with(TtfUtil) {
            binding.twlEndTimeSelect.hourLabelView.textByFontType()
            binding.twlEndTimeSelect.minuteLabelView.textByFontType()
            binding.twlEndTimeSelect.secondLabelView.textByFontType()
        }
        binding.tvOpenTimeRect.setOnClickListener {
            binding.tvOpenTimeRect.isSelected = true
            binding.tvEndTimeRect.isSelected = false
            binding.twlStartTimeSelect.visibility = View.VISIBLE
            binding.twlEndTimeSelect.visibility = View.GONE
        }
        binding.tvEndTimeRect.setOnClickListener {
            binding.tvOpenTimeRect.isSelected = false
            binding.tvEndTimeRect.isSelected = true
            binding.twlStartTimeSelect.visibility = View.GONE
            binding.twlEndTimeSelect.visibility = View.VISIBLE
        }
        binding.btnCancel.setOnClickListener {
            binding.llCloudMenuLayout.visibility = View.GONE
        }
        // The panel closes before downLoadTs runs, so a rejected range needs the download button
        // pressed again.
        binding.btnDownload.setOnClickListener {
            binding.llCloudMenuLayout.visibility = View.GONE
            downLoadTs()
        }
    }

    /**
     * Range rules: end must exceed start and span at most 600 s, so start 3600 with end 4200
     * passes and end 4201 fails. The loop then keeps the last slice across all records whose span
     * holds the start strictly inside it, or whose startTime lies strictly between start and end.
     * A slice with startTime 3500 and recTime 200 holds start 3600. That slice's ts and the span
     * length as text go to getDownTsUrl.
     */
    private fun downLoadTs() {
        if (endTimeRect <= startTimeRect) {
            showErrorMsg(getString(com.beltevik.philips.iot.res.R.string.end_time_should_big_start_time))
            return
        }
        if (endTimeRect - startTimeRect > 10 * 60) {
            showErrorMsg(getString(com.beltevik.philips.iot.res.R.string.download_time_can_not_more_ten_min))
            return
        }
        // 取最后一个与所选时间段重叠的切片
        var targetTs: Ts? = null
        val records = m3u8Record?.records
        if (records != null) {
            for (m3u in records) {
                for (ts in m3u.list) {
                    if ((startTimeRect > ts.startTime && startTimeRect < (ts.startTime + ts.recTime)) || (ts.startTime in (startTimeRect + 1) until endTimeRect)) {
                        targetTs = ts
                    }
                }
            }
        }
        if (targetTs != null) {
            showLoading()
            // Success opens the download dialog, failure shows the server message, and the last
            // block always hides the loading view.
            viewMode.getDownTsUrl(nowM3u8Date, targetTs.ts, (endTimeRect-startTimeRect).toString(), {
                showDownLoadM3u8Dialog(it.tsUrls)
            }, { _, s ->
                showErrorMsg(s)
            }) {
                hindLoading()
            }
        } else {
            showErrorMsg(getString(com.beltevik.philips.iot.res.R.string.this_time_no_playback))
        }
    }

    /**
     * Builds a new dialog each time with maximum progress (urls + 1) * 20, so 5 URLs give 120.
     * True from the callback closes it with a success message; false opens the failure dialog,
     * whose retry calls this method again with the same URLs.
     */
    private fun showDownLoadM3u8Dialog(downLoadUrls: List<String>) {
        m3U8DownLoadDialog = M3U8DownLoadDialog()
        m3U8DownLoadDialog!!.maxProgress((downLoadUrls.size+1)*20)
        m3U8DownLoadDialog?.createDownLoadInfo(downLoadUrls.toMutableList(), viewMode.deviceInfo.did) {
            if (it) {
                m3U8DownLoadDialog?.dismiss()
                showSuccessMsg(getString(com.beltevik.philips.iot.res.R.string.news_msg_down_success))
            } else {
                showDownLoadFailDialog(downLoadUrls)
            }
        }
        m3U8DownLoadDialog?.show(parentFragmentManager)
    }

    /**
     * Holds the latest download dialog; each retry replaces it.
     */
    private var m3U8DownLoadDialog: M3U8DownLoadDialog? = null
    private fun showDownLoadFailDialog(downLoadUrls: List<String>) {
        DownloadFailDialog(requireContext()) {
            showDownLoadM3u8Dialog(downLoadUrls)
        }.show()
    }

    /**
     * Sets up the landscape controls: device title, white time text on a dark bar, a back button
     * that forces portrait, and the same screenshot, voice and delete actions as portrait.
     */
    private fun initHpView() {
        binding.tvDeviceTitle.text = viewMode.deviceInfo.devName
        binding.tbvHpPlaybackBar.apply {
            setTimeColor(Color.WHITE)
            setTimeBarBgColor(resources.getColor(com.beltevik.philips.iot.res.R.color.color_15191E))
        }
        binding.ivBack.setOnClickListener { // 竖屏模式
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding.ivHpShotScreen.setOnClickListener {
            checkPicturePermission()
        }
        binding.ivHpVoice.setOnClickListener {
            voiceAction()
        }
        binding.ivHpDelete.setOnClickListener {
            showSureDeleteDialog()
        }
    }

    /**
     * One listener serves both bars so a drag on either moves playback the same way.
     */
    private fun initTimeBar() {
        val timeChangeListener = object : TimeBarView.OnTimeChangeListener {
            override fun onTimeChangedStart() {
            }

            override fun onTimeChangeEnd(timeValue: Int) {
                // With two or more records, times before 12 hours (43200 s) search record 0 and
                // later times record 1; otherwise record 0. A null record gives no search.
                val currTs = if ((m3u8Record?.records?.size ?: 0) > 1) {
                    if (timeValue < 12 * 60 * 60) {
                        m3u8Record?.records?.get(0)
                    } else {
                        m3u8Record?.records?.get(1)
                    }
                } else {
                    m3u8Record?.records?.get(0)
                }
                currTs?.list?.forEach { ts ->
                    if (timeValue > ts.startTime && timeValue <= (ts.startTime + ts.recTime)) {
                        nowPlayTs = ts
                        ts.moveIndex = 0
                        playBackM3u8Params = timeValue
                        moveIndex = timeValue - ts.startTime
                        binding.vvCloudPanel.seekTo(((moveIndex + ts.realStartTime) * 1000).toLong())
                        binding.root.removeCallbacks(m3u8PlayBackRunnable)
                        binding.root.postDelayed(m3u8PlayBackRunnable, 1000)
                    }
                }
            }

            // Keeps the time labels following the bar, styled as dragging or resting.
            override fun onCurrTime(timeValue: Int, isMove: Boolean) {
                setCurrTime(timeValue, isMove)
            }

            override fun onTimeStr(timeStr: String) {
            }
        }
        binding.tbPlaybackBar.setOnTimeChangeListener(timeChangeListener)
        binding.tbvHpPlaybackBar.setOnTimeChangeListener(timeChangeListener)
    }

    /**
     * Runs one second after a seek. While not completed, the same URL only needs the ticker
     * restarted because the seek already happened in that stream, and a different URL is released,
     * loaded and started so STATE_PREPARING applies moveIndex. A completed player is always
     * reloaded, even for the same URL.
     */
    private val m3u8PlayBackRunnable = Runnable {
        if (binding.vvCloudPanel.currentPlayState != VideoView.STATE_PLAYBACK_COMPLETED) {
            // m3u8Play切片是连续性的，不需要重新设置
            nowPlayTs?.let { ts ->
                if (ts.playUrl == nowPlayUrl) {
                    startM3u8CountTime()
                } else {
                    binding.vvCloudPanel.release()
                    binding.vvCloudPanel.setUrl(ts.playUrl)
                    nowPlayUrl = ts.playUrl
                    binding.vvCloudPanel.start()
                }
            }
        } else {
            nowPlayTs?.let { ts ->
                binding.vvCloudPanel.release()
                binding.vvCloudPanel.setUrl(ts.playUrl)
                nowPlayUrl = ts.playUrl
                binding.vvCloudPanel.start()
            }
        }
    }

    /**
     * Writes seconds of day through toHHMMSS to both labels. isMove picks the dragging style
     * (bubble background, white text since -1 is 0xFFFFFFFF, 27 dp tall) or the resting style
     * (pill background, 23 dp tall), with bottom margins set to match.
     */
    private fun setCurrTime(timeValue: Int, isMove: Boolean) {
        binding.tvHpCurrTime.text = timeValue.toLong().toHHMMSS()
        binding.tvCurrTime.text = timeValue.toLong().toHHMMSS()
        if (isMove) {
            binding.tvCurrTime.setBackgroundResource(com.beltevik.philips.iot.res.R.mipmap.ic_curr_time_bg)
            binding.tvCurrTime.setTextColor(-1)
            val tvCurrTimeLayoutParam = binding.tvCurrTime.layoutParams as LinearLayout.LayoutParams
            tvCurrTimeLayoutParam.bottomMargin = Screen.dip2px(requireContext(), 6f)
            tvCurrTimeLayoutParam.height = Screen.dip2px(requireContext(), 27f)
            binding.tvCurrTime.setPaddingRelative(0, 0, 0, Screen.dip2px(requireContext(), 4f))
            binding.tvCurrTime.layoutParams = tvCurrTimeLayoutParam

            binding.tvHpCurrTime.setBackgroundResource(com.beltevik.philips.iot.res.R.mipmap.ic_curr_time_bg)
            val tvHpCurrTimeLayoutParam = binding.tvHpCurrTime.layoutParams as FrameLayout.LayoutParams
            tvHpCurrTimeLayoutParam.bottomMargin = Screen.dip2px(requireContext(), 70f)
            tvHpCurrTimeLayoutParam.height = Screen.dip2px(requireContext(), 27f)
            binding.tvHpCurrTime.setPaddingRelative(0, 0, 0, Screen.dip2px(requireContext(), 4f))
            binding.tvHpCurrTime.layoutParams = tvHpCurrTimeLayoutParam
        } else {
            binding.tvCurrTime.setBackgroundResource(com.beltevik.philips.iot.res.R.drawable.shape_e9eef2_100)
            binding.tvCurrTime.setTextColor(requireContext().getColor(com.beltevik.philips.iot.res.R.color.color_627688))
            val tvCurrTimeLayoutParam = binding.tvCurrTime.layoutParams as LinearLayout.LayoutParams
            tvCurrTimeLayoutParam.bottomMargin = Screen.dip2px(requireContext(), 10f)
            tvCurrTimeLayoutParam.height = Screen.dip2px(requireContext(), 23f)
            binding.tvCurrTime.setPaddingRelative(0, 0, 0, 0)
            binding.tvCurrTime.layoutParams = tvCurrTimeLayoutParam

            binding.tvHpCurrTime.setBackgroundResource(com.beltevik.philips.iot.res.R.drawable.shape_6015191e_100)
            val tvHpCurrTimeLayoutParam = binding.tvHpCurrTime.layoutParams as FrameLayout.LayoutParams
            tvHpCurrTimeLayoutParam.bottomMargin = Screen.dip2px(requireContext(), 76f)
            tvHpCurrTimeLayoutParam.height = Screen.dip2px(requireContext(), 23f)
            binding.tvHpCurrTime.setPaddingRelative(0, 0, 0, 0)
            binding.tvHpCurrTime.layoutParams = tvHpCurrTimeLayoutParam
        }
    }

    /**
     * Returns if a count is already running so repeated seeks do not stack callbacks; both
     * callback arguments are unused.
     */
    private fun startM3u8CountTime() {
        if (countTime.isCountTiming()) {
            return
        }
        countTime.call { _, _ ->
            m3u8TimeRule()
        }
        countTime.start()
    }

    /**
     * Advances the shown time by one step per callback. The first tick after a stop always counts;
     * later ticks count only when the player position changed, so a paused or stalled stream
     * freezes the clock. When moveIndex reaches recTime it moves to the next slice in m3u8AllTs
     * with that slice's startTime as base, or cancels at the last slice. With base 40000 and
     * moveIndex going from 29 to 30, the bars show 40030.
     */
    private fun m3u8TimeRule() {
        if (playBackM3u8Params == 0) {
            return
        }
        val currentPosition = binding.vvCloudPanel.currentPosition
        if (lastM3u8Time == 0L) {
            if (nowPlayTs != null) {
                val currIndex = m3u8AllTs.indexOf(nowPlayTs)
                if (nowPlayTs!!.moveIndex >= nowPlayTs!!.recTime) {
                    if (currIndex >= m3u8AllTs.lastIndex) {
                        countTime.cancel()
                    } else {
                        nowPlayTs = m3u8AllTs[currIndex + 1]
                        playBackM3u8Params = nowPlayTs?.startTime ?: 0
                    }
                }
            }
            // Records the position for this first tick; the assignment after the branches stores
            // the same reading taken at the start.
            lastM3u8Time = binding.vvCloudPanel.currentPosition.toLong()
            nowPlayTs?.let {
                it.moveIndex++
            }
            val currTime = playBackM3u8Params + nowPlayTs!!.moveIndex
            binding.tbPlaybackBar.setCurrentTime(currTime)
            binding.tbvHpPlaybackBar.setCurrentTime(currTime)
            setCurrTime(currTime, false)
        } else if (currentPosition != lastM3u8Time) {
            val currIndex = m3u8AllTs.indexOf(nowPlayTs)
            if (nowPlayTs != null && nowPlayTs!!.moveIndex >= nowPlayTs!!.recTime) {
                if (currIndex >= m3u8AllTs.lastIndex) {
                    countTime.cancel()
                } else {
                    nowPlayTs = m3u8AllTs[currIndex + 1]
                    playBackM3u8Params = nowPlayTs!!.startTime
                }
            }
            nowPlayTs?.let {
                it.moveIndex++
            }
            val currTime = playBackM3u8Params + nowPlayTs!!.moveIndex
            binding.tbPlaybackBar.setCurrentTime(currTime)
            binding.tbvHpPlaybackBar.setCurrentTime(currTime)
            setCurrTime(currTime, false)
        }
        // Stored on every tick so the next one compares against this one's position.
        lastM3u8Time = currentPosition
    }

    /**
     * Resetting lastM3u8Time to 0 makes the next tick take the first-tick path, which counts
     * without needing the position to change.
     */
    private fun stopM3u8CountTime() {
        countTime.cancel()
        lastM3u8Time = 0
    }

    /**
     * Does nothing unless attached, and shows the no-record layout without a request when the
     * device has no playback right or is not isCsto. isToday = true reloads "now" so the bars
     * start at the current time of day; false keeps the midnight a caller stored. Player, ticker,
     * list and bar are cleared before the request, and the channel is set from lastPlayChannel.
     */
    fun getM3u8Play(isToday: Boolean = true) {
        if (!isAdded) return
        if (checkNotPlayBack(viewMode.deviceInfo)) {
            showNoRecordLayout()
            LogUtils.e(">>>>无回放权限，则不请求>>>>>>>")
            return
        }
        if (!DeviceUtil.isCsto(viewMode.deviceInfo)) {
            showNoRecordLayout()
            LogUtils.e(">>>>不支持云回放，则不请求>>>>>>>")
            return
        }
        if (isToday) {
            nowSelectDayTime = getNowTime()
        }
        LogUtils.e("nowSelectDayTime:$nowSelectDayTime")
        val year = nowSelectDayTime.substring(0, 4)
        val month = nowSelectDayTime.substring(5, 7)
        val day = nowSelectDayTime.substring(8, 10)

        val hour = nowSelectDayTime.substring(11, 13)
        val minute = nowSelectDayTime.substring(14, 16)
        val second = nowSelectDayTime.substring(17, 19)
        // Time-of-day from the fixed fields: "13:05:20" gives 46800 + 300 + 20 = 47120.
        val curr = Integer.parseInt(hour) * 60 * 60 + Integer.parseInt(minute) * 60 + Integer.parseInt(second)
        binding.tbPlaybackBar.setCurrentTime(curr)
        binding.tbvHpPlaybackBar.setCurrentTime(curr)
        nowM3u8Date = "$year$month$day"
        binding.ivPhilipsBg.visibility = View.VISIBLE
        adapter.clear()
        binding.tvCalendar.text = "$month/$day"
        showLoading()
        binding.tbPlaybackBar.clearRecordTime()
        countTime.cancel()
        binding.vvCloudPanel.release()
        viewMode.nowChannel = lastPlayChannel
        viewMode.getCloudPlay(nowM3u8Date, {
            // An empty record list disables the menu and shows the error layout; otherwise the
            // bars, list and player are filled and the placeholder hidden.
            if (it.records.isEmpty()) {
                binding.llLoading.visibility = View.GONE
                switchMenuBtnToEnable(false)
                binding.tvNoRecordErrorDes.visibility = View.VISIBLE
                binding.llErrorLayout.visibility = View.VISIBLE
            } else {
                switchMenuBtnToEnable(true)
                setTimeBarRecord(it)
                playM3u8()
                binding.ivPhilipsBg.visibility = View.GONE
                binding.tvNoRecordErrorDes.visibility = View.GONE
                binding.llErrorLayout.visibility = View.GONE
            }
        },
            { _, s -> showErrorMsg(s) },
            { hindLoading() })
    }

    /**
     * Same end state as an empty day: loading hidden, error shown, menu disabled, which also
     * pauses the player.
     */
    private fun showNoRecordLayout() {
        binding.llLoading.visibility = View.GONE
        binding.tvNoRecordErrorDes.visibility = View.VISIBLE
        binding.llErrorLayout.visibility = View.VISIBLE
        switchMenuBtnToEnable(false)
    }

    /**
     * Defaults to no playback when the device is missing from RoomDataBase; otherwise
     * DeviceUtil.isNotPlayBack decides using viewMode.deviceInfo rather than dev. The layout
     * change is pushed to the UI thread.
     */
    private fun checkNotPlayBack(dev: DeviceInfo): Boolean {
        var notPlayBack = true
        if (RoomDataBase.getDeviceInfo(dev.did) != null) {
            notPlayBack = DeviceUtil.isNotPlayBack(viewMode.deviceInfo)
        }
        runOnUI {
            binding.llNotPlaybackLayout.isVisible = notPlayBack
        }
        return notPlayBack
    }

    /**
     * True enables the buttons, restores their icons and reapplies isPlaySound so the voice icons
     * match it. False disables them, greys the icons, unmutes the player, clears isPlaySound and
     * pauses playback; ivChannel and ivRecord only change icons here, not their enabled state.
     */
    private fun switchMenuBtnToEnable(enable: Boolean) {
        if (enable) {
            binding.ivShot.isEnabled = true
            binding.ivVoice.isEnabled = true
            binding.ivVoicePh.isEnabled = true
            binding.ivDownload.isEnabled = true
            binding.ivDelete.isEnabled = true
            binding.ivHpVoice.isEnabled = true
            binding.ivHpShotScreen.isEnabled = true

            binding.ivChannel.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_channel)
            binding.ivRecord.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_no_record)
            binding.ivShot.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_screen_shot)
            binding.ivDownload.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_live_download)
            binding.ivDelete.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_live_del)

            binding.ivHp.isEnabled = true
            setPlaySoundState(isPlaySound)
        } else {
            binding.ivShot.isEnabled = false
            binding.ivVoice.isEnabled = false
            binding.ivVoicePh.isEnabled = false
            binding.ivDownload.isEnabled = false
            binding.ivDelete.isEnabled = false
            binding.ivHpVoice.isEnabled = false
            binding.ivHpShotScreen.isEnabled = false

            binding.ivChannel.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_channel_disable)
            binding.ivRecord.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_record_disable)
            binding.ivShot.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_shot_screen_disable)
            binding.ivVoice.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_voice_disable)
            binding.ivVoicePh.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_voice_disable)
            binding.ivDownload.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_live_download_disable)
            binding.ivDelete.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_live_del_disable)

            binding.ivHp.isEnabled = false
            binding.vvCloudPanel.setMute(false)
            isPlaySound = false
            stopPlay()
        }
    }

    /**
     * Guarded by isAdded because it reaches binding and may be called from outside the fragment.
     */
    fun stopPlay() {
        if (!isAdded) return
        binding.vvCloudPanel.pause()
    }

    /**
     * Every slice goes to both bars and to m3u8AllTs, but the list only takes type-1 slices
     * starting at least 60 s after the last one kept: kept at 1000, a slice at 1030 is skipped and
     * one at 1070 kept. The label returns from the inner lambda only, so a skipped slice leaves
     * lastTs on the last kept one, and lastTs carries across records. The list is then reset to
     * page 0 and its first page loaded.
     */
    private fun setTimeBarRecord(m3u8Record: M3u8Record) {
        val timeRecordList = ArrayList<TimeBarView.RecordTime>()
        val timeList = ArrayList<Ts>()
        this.m3u8Record = m3u8Record
        m3u8AllTs.clear()
        var lastTs: Ts? = null
        m3u8Record.records.forEach {
            it.list.forEach { ts ->
                timeRecordList.add(TimeBarView.RecordTime(ts.startTime, ts.startTime + ts.recTime, ts.type))

                if (ts.type == 1) {
                    if (lastTs == null) {
                        timeList.add(ts)
                    } else {
                        if (ts.startTime - lastTs!!.startTime >= 60) {
                            timeList.add(ts)
                        } else {
                            return@forEach
                        }
                    }
                    lastTs = ts
                }
            }
            m3u8AllTs.addAll(it.list)
        }
        filterM3u8AllTs.clear()
        filterM3u8AllTs.addAll(timeList.reversed())
        page = 0
        getMoreCloudPlayBackTs()

        binding.tbPlaybackBar.addRecordTimeList(timeRecordList)
        binding.tbvHpPlaybackBar.addRecordTimeList(timeRecordList)
    }

    /**
     * Requests thumbnails for one page and hands them to the adapter; failures are ignored.
     */
    private fun getTsImg(list: ArrayList<TsItem>) {
        viewMode.getTsImage(list, {
            adapter.refreshTsImg(it)
        }, {})
    }

    /**
     * A tap on the player flashes the play icon unless idle, and in landscape toggles the
     * landscape menu. The state listener drives loading, ticker and icon: preparing shows loading
     * and applies the pending skip, prepared starts the ticker, error stops it, and completion
     * stops it and tries the next record.
     */
    private fun initM3u8Player() {
        binding.vvCloudPanel.setOnClickListener {
            if (binding.vvCloudPanel.currentPlayState != VideoView.STATE_IDLE) {
                binding.ivPlayStatue.start3SecondShowHind()
            }

            if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (binding.flHpMenu.visibility == View.VISIBLE) {
                    binding.flHpMenu.visibility = View.GONE
                } else {
                    binding.flHpMenu.visibility = View.VISIBLE
                }
            }
        }
        // Uses isPlay, not the player state, to choose between pause and resume.
        binding.ivPlayStatue.setOnClickListener {
            LogUtils.e("currentPlayState:${binding.vvCloudPanel.currentPlayState}")
            if (isPlay) {
                binding.vvCloudPanel.pause()
                binding.ivPlayStatue.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_play)
            } else {
                binding.vvCloudPanel.resume()
                binding.ivPlayStatue.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_pause)
            }
            isPlay = !isPlay
        }
        binding.vvCloudPanel.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
            }

            override fun onPlayStateChanged(playState: Int) {
                when(playState) {
                    BaseVideoView.STATE_IDLE -> {
                    }
                    BaseVideoView.STATE_PREPARING -> {
                        LogUtils.e("m3u8 准备中")
                        binding.llLoading.visibility = View.VISIBLE
                        moveM3u8PreIndex()
                    }
                    BaseVideoView.STATE_PREPARED -> {
                        LogUtils.e("m3u8 准备播放")
                        binding.llLoading.visibility = View.GONE
                        startM3u8CountTime()
                        binding.ivPlayStatue.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_pause)
                        isPlay = true
                    }
                    BaseVideoView.STATE_PLAYING -> {
                        LogUtils.e("m3u8 播放中")
                        binding.ivPlayStatue.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_pause)
                        isPlay = true
                    }
                    BaseVideoView.STATE_PAUSED -> {
                        LogUtils.e("暂停播放")
                        binding.ivPlayStatue.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_play)
                        isPlay = false
                    }
                    BaseVideoView.STATE_ERROR -> {
                        LogUtils.e("m3u8 播放出错")
                        binding.ivPlayStatue.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_play)
                        isPlay = false
                        stopM3u8CountTime()
                    }
                    BaseVideoView.STATE_BUFFERING -> {
                    }
                    BaseVideoView.STATE_BUFFERED -> {
                    }
                    BaseVideoView.STATE_PLAYBACK_COMPLETED -> {
                        LogUtils.e("m3u8 播放完成")
                        stopM3u8CountTime()
                        m3u8NextSwitch()
                        binding.ivPlayStatue.setImageResource(com.beltevik.philips.iot.res.R.mipmap.ic_play)
                        isPlay = false
                    }
                }
            }
        })
    }

    /**
     * Only with more than one record: when the finished slice is the last of record 0, it loads
     * the first slice of record 1. In every other case playback stays completed.
     */
    private fun m3u8NextSwitch() {
        val currSize = m3u8Record?.records?.size ?: 0
        if (currSize > 1) {
            val index = m3u8Record?.records?.get(0)?.list?.indexOf(nowPlayTs) ?: -1
            LogUtils.e("切换下一个 url,index:$index, lastIndex:${m3u8Record?.records?.get(0)?.list?.lastIndex}")
            if (index == m3u8Record?.records?.get(0)?.list?.lastIndex) {
                nowPlayTs = m3u8Record?.records?.get(1)?.list?.get(0)
                binding.vvCloudPanel.release()
                binding.vvCloudPanel.setUrl(nowPlayTs?.playUrl)
                nowPlayUrl = nowPlayTs?.playUrl!!
                binding.vvCloudPanel.start()
                LogUtils.e("切换下一个 url:$nowPlayUrl")
            }
        }
    }

    /**
     * Skips to (realStartTime + moveIndex) seconds in milliseconds and moves the base to startTime
     * + moveIndex, so realStartTime 120 and moveIndex 30 skip to 150000 ms, and startTime 40000
     * gives base 40030.
     */
    private fun moveM3u8PreIndex() {
        nowPlayTs?.let {
            LogUtils.e("设置到预定的位置:startTime:${it.realStartTime}_${(it.realStartTime * 1000 + moveIndex * 1000)}")
            binding.vvCloudPanel.skipPositionWhenPlay(it.realStartTime * 1000 + moveIndex * 1000)
            playBackM3u8Params = it.startTime + moveIndex
        }
    }

    /**
     * For today it starts at the last slice of the last record, for any other day at the first
     * slice of the first; only the "yyyy-MM-dd" prefix is compared. The bars jump to that slice's
     * startTime.
     */
    private fun playM3u8() {
        m3u8Record?.let { m3u8Record ->
            if (m3u8Record.records.size > 0) {
                if (getNowTime().substring(0, 10) == nowSelectDayTime.substring(0, 10)) {
                    nowPlayTs = m3u8Record.records.last().list.last()
                } else {
                    nowPlayTs = m3u8Record.records.first().list.first()
                }
                binding.vvCloudPanel.pause()
                binding.vvCloudPanel.release()
                binding.vvCloudPanel.setUrl(nowPlayTs?.playUrl)
                binding.vvCloudPanel.start()
                nowPlayUrl = nowPlayTs?.playUrl!!
                nowPlayTs?.let {
                    binding.tbPlaybackBar.setCurrentTime(it.startTime)
                    binding.tbvHpPlaybackBar.setCurrentTime(it.startTime)
                }
            }
        }
    }

    /**
     * Sizes the single-channel player to full width and 9:16 of it, doubled for isXc00Double:
     * width 1080 gives 607, or 1215 when doubled.
     */
    private fun countVideoView() {
        val screenWidth = Screen.getWindowSize(requireContext()).width
        val devType = viewMode.deviceInfo.devType
        val ratio = if (DeviceUtil.isXc00Double(devType)) {
            (screenWidth.toFloat() * 9f / 16f * 2f)
        } else {
            (screenWidth.toFloat() * 9f / 16f)
        }
        val videoLayoutParam = binding.vvCloudPanel.layoutParams
        videoLayoutParam.width = screenWidth
        videoLayoutParam.height = ratio.toInt()
        binding.vvCloudPanel.layoutParams = videoLayoutParam
    }

    /**
     * getM3u8Play and playM3u8 cut this text at fixed positions, so it has to keep the "yyyy-MM-dd
     * HH:mm:ss" layout.
     */
    private fun getNowTime(): String {
        return Calendar.getInstance().timeInMillis.toYYYYMMDD_HHMMSS()
    }

    /**
     * Formats nowM3u8Date for the prompt. For the CHINA locale, "yyyyMMdd" becomes "yyyy年MMdd"
     * and, at offset 7, "yyyy年MM月dd" plus "日"; for others two quotes go in at 4 and 7, giving
     * yyyy"MM"dd.
     */
    private fun showSureDeleteDialog() {
        val willDeleteTime = StringBuffer(nowM3u8Date).run {
            return@run if (Locale.CHINA == Locale.getDefault()) {
                this.insert(4, "年")
                this.insert(7, "月")
                this.append("日").toString()
            } else {
                this.insert(4, "\"")
                this.insert(7, "\"").toString()
            }
        }
        LogUtils.e("willDeleteTime:$willDeleteTime")
        showConfirmDialog(String.format(Locale.ENGLISH, getString(com.beltevik.philips.iot.res.R.string.sure_delete_date_ts), willDeleteTime), { deleteTs() })
    }

    /**
     * Deletes the whole shown day; on success it clears player, ticker, both bars and the list,
     * then refetches the same day from nowSelectDayTime so the screen shows what remains.
     */
    private fun deleteTs() {
        showLoading()
        viewMode.deleteTs(nowM3u8Date, {
            showSuccessMsg(getString(com.beltevik.philips.iot.res.R.string.del_success))
            binding.vvCloudPanel.release()
            stopM3u8CountTime()
            binding.tbvHpPlaybackBar.clearRecordTime()
            binding.tbPlaybackBar.clearRecordTime()
            adapter.clear()
            hindLoading()
            val willGetDate = LocalDateTime.parse(nowSelectDayTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).toLocalDate()
            willGetDate?.let {
                getTsByDay(it)
            }
        }, { _, s ->
            showErrorMsg(s)
            hindLoading()
        }) {
        }
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    /**
     * Runs each time the download panel opens; its body is empty, so the pickers, labels and
     * startTimeRect/endTimeRect keep their previous values.
     */
    private fun initTimeRect() {
    }

    /**
     * Multi-channel devices re-crop with the landscape height; single-channel ones fill the screen
     * (-1 is MATCH_PARENT). Then the landscape menu, bar and title show and the portrait bottom
     * area hides.
     */
    private fun landscapeView() {
        if (DeviceUtil.cloudChannelNum(viewMode.deviceInfo.devType) > 1) {
            oneToMoreChanelUI(viewMode.nowChannel)
        } else {
            val videoLayoutParam = binding.flCloudPanel.layoutParams
            videoLayoutParam.width = -1
            videoLayoutParam.height = -1
            binding.flCloudPanel.layoutParams = videoLayoutParam

            val vvPlayerParam = binding.vvCloudPanel.layoutParams
            vvPlayerParam.width = -1
            vvPlayerParam.height = -1
            binding.vvCloudPanel.layoutParams = vvPlayerParam
        }

        binding.tbvHpPlaybackBar.setFontColor(-1)
        binding.flHpMenu.visibility = View.VISIBLE
        binding.llCloudBottomLayout.visibility = View.GONE
        binding.ivHp.visibility = View.GONE
        binding.llHpBottomMenuLayout.visibility = View.VISIBLE
        binding.tbvHpPlaybackBar.visibility = View.VISIBLE
        binding.llHpTitleLayout.visibility = View.VISIBLE
    }

    /**
     * Multi-channel devices re-crop at the portrait height; single-channel ones get a full-width,
     * wrap-height panel (-2 is WRAP_CONTENT) with a 16:9 player from countVideoView.
     */
    private fun portraitView() {
        val devType = viewMode.deviceInfo.devType
        if (DeviceUtil.cloudChannelNum(devType) > 1) { // 云回放多通道统一计算
            oneToMoreChanelUI(viewMode.nowChannel)
        } else { // 云回放单通道处理
            val panelLayoutParam = binding.flCloudPanel.layoutParams
            panelLayoutParam.width = -1
            panelLayoutParam.height = -2
            binding.flCloudPanel.layoutParams = panelLayoutParam

            countVideoView()
        }

        binding.flHpMenu.visibility = View.GONE
        binding.llCloudBottomLayout.visibility = View.VISIBLE
        binding.ivHp.visibility = View.VISIBLE
    }

    /**
     * Android only calls this when the activity handles orientation changes itself; the layout is
     * then rebuilt for the new orientation without recreating the fragment.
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
     * Released before super while binding is still valid.
     */
    override fun onDestroyView() {
        binding.vvCloudPanel.release()
        super.onDestroyView()
    }

    /**
     * A hidden fragment was already paused by onHiddenChanged, so only a visible one pauses here.
     */
    override fun onPause() {
        super.onPause()
        if (!isHidden) {
            binding.vvCloudPanel.pause()
        }
    }

    /**
     * Resumes only when visible and then checks for a completed cloud purchase.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            binding.vvCloudPanel.resume()
            checkPayResult()
        }
    }

    /**
     * After a purchase event, refetches when nothing is loaded and storage now shows, or when 30
     * minutes have passed; initAdView then updates the ad and clears isCloudPay once storage is
     * present. Unlike onHiddenChanged it does not move lastShowTime.
     */
    private fun checkPayResult() {
        if (isCloudPay) {
            val nowShowTime = System.currentTimeMillis()
            val isHaveCloudStorage = deviceInfo?.isHaveCloudStorage() == true
            if (m3u8Record == null && isHaveCloudStorage) {
                getM3u8Play()
            } else if (isHaveCloudStorage && ((nowShowTime - lastShowTime) >= showTimeInterval)) {
                getM3u8Play()
            }
            initAdView()
        }
    }

    /**
     * Acts only when this fragment has its own deviceInfo. Showing again resumes, refetches if
     * nothing is loaded or 30 minutes have passed (restarting that window only in the timed case),
     * and rechecks the ad.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        deviceInfo?.let {
            if (hidden) {
                binding.vvCloudPanel.pause()
            } else {
                binding.vvCloudPanel.resume()
                val nowShowTime = System.currentTimeMillis()
                val isHaveCloudStorage = deviceInfo?.isHaveCloudStorage() == true
                if (m3u8Record == null && isHaveCloudStorage) {
                    getM3u8Play()
                } else if (isHaveCloudStorage && ((nowShowTime - lastShowTime) >= showTimeInterval)) {
                    lastShowTime = nowShowTime
                    getM3u8Play()
                }
                initAdView()
            }
        }
    }

    /**
     * Stops the ticker so it does not call m3u8TimeRule after the fragment ends.
     */
    override fun onDestroy() {
        countTime.cancel()
        super.onDestroy()
    }

    /**
     * Same path as a calendar pick without the dialog: label, midnight of that day, and a
     * non-today fetch.
     */
    private fun getTsByDay(date: LocalDate) {
        val dateTime = date.toMMDD()
        binding.tvCalendar.text = dateTime
        nowSelectDayTime = date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + " 00:00:00"
        getM3u8Play(false)
    }

    /**
     * Animates the player height linearly over 200 ms between h = width*9/16 and 2h, so width 1080
     * runs 607 to 1214 on expand and back on collapse. The parameter shadows the field; the field
     * is flipped by callers. ivHp shows at the start of an expand and hides at the end of a
     * collapse.
     */
    private fun expandRetractPlaybackAnimation(isExpand: Boolean) {
        val time = (Screen.getWindowSize(requireContext()).width * 9f / 16f).toInt()
        val valueAnimation = if (isExpand) ObjectAnimator.ofInt(time, 2 * time) else ObjectAnimator.ofInt(2 * time, time)
        valueAnimation.interpolator = LinearInterpolator()
        valueAnimation.duration = 200
        valueAnimation.addUpdateListener {
            retractAndExpandPlayback(it, isExpand)
        }
        valueAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (isExpand) {
                    binding.ivHp.isVisible = true
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!isExpand) {
                    binding.ivHp.isVisible = false
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        valueAnimation.start()
    }

    /**
     * Applies each animated height at full width and reveals or hides parts at set fractions.
     * Expanding shows the type layout and menu after 20% and the bar and up arrow after 50%;
     * collapsing hides the bar after 20% and the type layout and menu after 50%, showing the down
     * arrow. The visibility checks make each change fire once per run.
     */
    private fun retractAndExpandPlayback(valueAnimation: ValueAnimator, isExpand: Boolean) {
        val width = Screen.getWindowSize(requireContext()).width
        val videoLayoutParam = binding.vvCloudPanel.layoutParams
        videoLayoutParam.width = width
        videoLayoutParam.height = valueAnimation.animatedValue as Int
        binding.vvCloudPanel.layoutParams = videoLayoutParam
        if (isExpand) {
            if (!binding.ivHp.isVisible) {
                binding.ivHp.isVisible = true
            }
            if (valueAnimation.animatedFraction > 0.2f) {
                if (!binding.rlPlaybackTypeLayout.isVisible) {
                    binding.rlPlaybackTypeLayout.isVisible = true
                    binding.llMenuLayout.isVisible = true
                }
            }
            if (valueAnimation.animatedFraction > 0.5f) {
                if (!binding.tbPlaybackBar.isVisible) {
                    binding.tbPlaybackBar.isVisible = true
                    binding.flUpArrowLayout.isVisible = true
                    binding.flDownArrowLayout.isVisible = false
                }
            }
        } else {
            if (binding.ivHp.isVisible) {
                binding.ivHp.isVisible = false
            }
            if (valueAnimation.animatedFraction > 0.2f) {
                if (binding.tbPlaybackBar.isVisible) {
                    binding.tbPlaybackBar.isVisible = false
                }
            }
            if (valueAnimation.animatedFraction > 0.5) {
                if (binding.rlPlaybackTypeLayout.isVisible) {
                    binding.rlPlaybackTypeLayout.isVisible = false
                    binding.llMenuLayout.isVisible = false
                    binding.flUpArrowLayout.isVisible = false
                    binding.flDownArrowLayout.isVisible = true
                }
            }
        }
    }

    /**
     * Only for this device and only while it has no storage: marks cstoSuitState as "1" and sets
     * isCloudPay, so the next onResume runs checkPayResult.
     */
    @Subscribe
    fun onCloudPayResult(cloudStorageRefresh: Event.CloudStorageRefresh) {
        LogUtils.e(">>>onCloudPayResult yyy >>${cloudStorageRefresh.toJson()}>>")
        val deviceInfo = viewMode.deviceInfo
        if (deviceInfo != null && deviceInfo.did == cloudStorageRefresh.did && !deviceInfo.isHaveCloudStorage()) {
            deviceInfo.cstoSuitState = "1"
            isCloudPay = true
        }
    }

    /**
     * 显示通道选择Popup
     */
    private fun showChannelPopup(channelView: View, marginBottom: Float) {
        // One entry per cloud channel, labeled from 1, with the current channel checked. Picking
        // one updates both nowChannel and lastPlayChannel and re-crops the player; no new request
        // is made.
        val menuList = ArrayList<PopupMenu.Menu>()
        val maxChannel = DeviceUtil.cloudChannelNum(viewMode.deviceInfo.devType)
        for (i in 0 until maxChannel) {
            val channelStr = String.format(Locale.ENGLISH, getString(com.beltevik.philips.iot.res.R.string.channel), i + 1)
            menuList.add(PopupMenu.Menu(channelStr, if (viewMode.nowChannel == i) true else false))
        }
        val popupMenu = PopupMenu(requireContext())
        popupMenu.setOnItemListener(object : PopupMenu.OnItemListener {
            override fun onItem(position: Int, menu: PopupMenu.Menu) {
                viewMode.nowChannel = position
                lastPlayChannel = position
                LogUtils.e("---ext showChannelPopup oneToThreeChanel $position")
                oneToMoreChanelUI(position)
                popupMenu.dismiss()
            }
        })
        popupMenu.setMenuData(menuList)
        popupMenu.setOffsetY(Screen.dip2px(requireContext(), marginBottom))
        popupMenu.setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            .setBlurBackgroundEnable(false)
            .setBackground(0)
            .showPopupWindow(channelView)
    }

    /**
     * 一个播放器载多通道播放处理
     */
    private fun oneToMoreChanelUI(currChanel: Int) {
        // All channels arrive stacked vertically in one video, so the panel shows one channel's
        // height and the player is that height times the channel count, shifted up by the chosen
        // channel. With h = 607, 3 channels and channel 2, the player is 1821 tall with topMargin
        // -1214. In landscape h is the full window height.
        val screenW = Screen.getWindowSize(requireContext()).width.toFloat()
        var defultH = screenW * 9f / 16f
        var defultHPx = defultH.toInt()
        val devType = viewMode.deviceInfo.devType
        val maxChannel = DeviceUtil.cloudChannelNum(devType)
        val isLandscape = requireActivity().isLandscape()
        if(isLandscape){
            defultH = Screen.getWindowSize(requireContext()).height.toFloat() / 1f
            defultHPx = defultH.toInt()
        }
        // 给父容器加上参数
        val linearLayout = binding.flCloudPanel
        // The casts assume flCloudPanel sits in a LinearLayout and the player in a FrameLayout;
        // other parents would throw ClassCastException here.
        val step1LayoutParam = linearLayout.layoutParams as LinearLayout.LayoutParams
        step1LayoutParam.width = Screen.getWindowSize(requireContext()).width
        step1LayoutParam.height = defultH.toInt()
        step1LayoutParam.gravity = Gravity.CENTER
        linearLayout.layoutParams = step1LayoutParam

        // 给播放器加上参数
        val videoLayoutParam = binding.vvCloudPanel.layoutParams as FrameLayout.LayoutParams
        videoLayoutParam.width = screenW.toInt()
        videoLayoutParam.height = defultHPx * maxChannel
        videoLayoutParam.topMargin = 0 // 恢复初始
        videoLayoutParam.bottomMargin = 0 // 恢复初始
        videoLayoutParam.topMargin = -defultHPx * currChanel
        binding.vvCloudPanel.layoutParams = videoLayoutParam
        LogUtils.e("---ext oneToMoreChanelUI currChanel $currChanel maxChannel $maxChannel ${videoLayoutParam.topMargin}")
    }
}
