/*
 * Plays back a device's recorded segments for one chosen day, keeping a portrait and a landscape
 * time bar, a paged segment list and a VideoView in step. Connection-state LiveData triggers
 * getM3u8Play, whose viewMode.getCloudPlay result feeds setTimeBarRecord (segment lists, bar
 * ranges, first list page) and then playM3u8 (start segment). Seeks from a time bar or a list item
 * set nowPlayTs, moveIndex and playBackM3u8Params, seek the player and post a delayed reload
 * runnable. Player states do the rest: PREPARING seeks into the segment, PREPARED starts the
 * CountTime ticker that advances the bars, and COMPLETED may move to the next record.
 */
package com.ixroto.live.fragment

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.base.bean.M3u8Record
import com.ixroto.base.bean.Ts
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.utils.CountTime
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.live.LiveActivity
import com.ixroto.live.adapter.CloudPlayBackAdapter
import com.ixroto.live.bean.TsItem
import com.ixroto.live.dialog.M3U8DownLoadDialog
import com.ixroto.live.viewmode.LiveViewModel
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.live.databinding.LiveCloudCardPlayBackFragmentBinding
import com.beltevik.philips.iot.res.R
import java.time.LocalDate
import ppcs.sdk.interfaces.DeviceConnectCallBack
import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.base.extra.isOpenHook
import com.ixroto.base.utils.WebViewUtil
import com.ixroto.base.view.LoadMoreRecycler
import com.ixroto.live.PlayBackListActivity
import com.beltevik.philips.iot.res.R as RES_R
import ppcs.sdk.cmd.STimeDay
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.graphics.Color
import com.ixroto.base.extra.copyFileToAnyWhere
import com.ixroto.base.extra.createPicPath
import com.ixroto.base.extra.saveToFile
import com.ixroto.base.extra.singleClick
import com.ixroto.base.extra.toMMDD
import com.ixroto.live.dialog.CalendarCouldFragmentDialog
import com.ixroto.live.dialog.DownloadFailDialog
import com.ixroto.live.view.TimeBarView
import java.time.format.DateTimeFormatter
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ixroto.base.extra.runOnUI
import com.ixroto.base.extra.toHHMMSS
import com.ixroto.base.utils.Screen
import android.content.res.Configuration
import com.ixroto.base.extra.start3SecondShowHind
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.google.common.eventbus.Subscribe
import com.ixroto.base.extra.toJson
import com.ixroto.base.extra.toYYYYMMDD_HHMMSS
import java.util.Calendar
import android.view.Gravity
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.extra.getDayInYear
import com.ixroto.base.extra.getCurrentTimeMMDD
import com.ixroto.base.extra.isCloudTfCard
import com.ixroto.base.extra.isGoogleTag
import com.ixroto.base.extra.isLandscape
import com.ixroto.base.view.popup.PopupMenu
import com.ixroto.live.dialog.CardRecordUparedDialog

/**
 * When fragment is given it becomes the ViewModelStoreOwner for viewMode, so this screen shares
 * one LiveViewModel with that fragment; showCalendar also passes it as the dialog owner when
 * deviceInfo is null.
 */
class CloudCardPlayBackFragment(private val fragment: Fragment? = null) :
    BaseFragment<LiveCloudCardPlayBackFragmentBinding>() {

    /**
     * Mirrors the last value delivered by viewMode.mPlaySound. true is the muted state, because
     * setPlaySoundState(true) mutes the player and shows the no-voice icons; voiceAction posts the
     * inverse of this flag.
     */
    private var isPlaySound: Boolean = false
    /**
     * Set true on STATE_PLAYING and STATE_PREPARED and false on pause, error and completion. The
     * play button reads it to choose between pause and resume, so it follows the player's last
     * state callback.
     */
    private var isPlay: Boolean = false
    /**
     * Channel index last chosen in showChannelPopup. getM3u8Play copies it into
     * viewMode.nowChannel before each fetch, so a host can restore a channel through
     * setLastPlayChannel before playback is requested.
     */
    private var lastPlayChannel: Int = 0
    /**
     * Read from the "deviceInfo" argument in onDate and left null when no argument was given; in
     * that case onHiddenChanged does nothing and showCalendar hands the constructor fragment to
     * the dialog instead of this one.
     */
    var deviceInfo: DeviceInfo? = null

    /**
     * Resolved lazily against fragment ?: this, so the first access fixes which ViewModelStore is
     * used for the rest of the fragment's life.
     */
    val viewMode: LiveViewModel by lazy { ViewModelProvider(fragment ?: this)[LiveViewModel::class.java] }
    //付款回调
    private var isCloudPay: Boolean = false
    //是否显示了广告
    private var isShowRecordCloudA: Boolean = false
    /**
     * Player position seen on the previous m3u8TimeRule tick. 0 means there was no earlier tick,
     * which makes the next tick advance without comparing positions; stopM3u8CountTime puts it
     * back to 0.
     */
    private var lastM3u8Time: Long = 0
    /**
     * Kept so the download-result callback can dismiss the dialog it belongs to; each
     * showDownLoadM3u8Dialog call replaces it.
     */
    private var m3U8DownLoadDialog: M3U8DownLoadDialog? = null
    /**
     * Last result of getCloudPlay, stored by setTimeBarRecord. The time-bar listener, playM3u8 and
     * m3u8NextSwitch read records[0] and records[1] from it.
     */
    private var m3u8Record: M3u8Record? = null
    /**
     * Number of list pages already handed to the adapter. getMoreCloudPlayBackTs reads it for the
     * slice start and then increments it; setTimeBarRecord resets it to 0 for a new day.
     */
    private var page: Int = 0
    /**
     * Segment currently treated as playing. Its own moveIndex property counts the ticks spent
     * inside it, separate from the fragment's moveIndex field, which holds the offset used when
     * seeking or preparing.
     */
    private var nowPlayTs: Ts? = null
    /**
     * Both launchers are registered in onViewBing. The picture one captures a screenshot 1500 ms
     * after a grant, the video one resumes the download of downTsItem; a denial does nothing.
     */
    private lateinit var picturePermissionLaunch: ActivityResultLauncher<String>
    private lateinit var videoPermissionLaunch: ActivityResultLauncher<String>

    /**
     * Created on first use. initPlayBackList attaches it and sets its click listener, and
     * getMoreCloudPlayBackTs fills it one page at a time.
     */
    private val adapter: CloudPlayBackAdapter by lazy { CloudPlayBackAdapter() }
    //选择的日期
    private var nowSelectDayTime = getNowTime()

    /** M3U8 playback offset **/
    private var playBackM3u8Params : Int = 0

    //当前播放的 m3u8url
    private var nowPlayUrl : String = ""

    /** M3U8 current playback date **/
    //当前播放的时间
    private var nowM3u8Date : String = ""

    //所有的ts
    private val m3u8AllTs : ArrayList<Ts> by lazy { arrayListOf() }

    //过滤后的ts
    private val filterM3u8AllTs : ArrayList<Ts> by lazy { arrayListOf() }

    /**
     * Page size for the segment list: each load-more call appends at most this many filtered
     * segments.
     */
    private val count = 10

    private val showTimeInterval = 30 * 60 * 1000L

    //显示播放位置的条目
    private var moveIndex : Int = 0
    /**
     * Item whose download button was tapped, remembered so the video permission callback can start
     * downLoadTs after the user grants access.
     */
    private var downTsItem: TsItem? = null
    // Play state 5: the player is in its error state, so the current ts is always reloaded
    private val m3u8PlayBackRunnable = Runnable {
        if(binding.vvCloudPanel.currentPlayState != 5) {
            nowPlayTs?.let {
                // Posted 1000 ms after each seek, with any earlier post removed first, so a burst
                // of seeks runs it once. nowPlayUrl holds the URL last given to the player: if the
                // target segment shares it, the seek already moved within the loaded stream and
                // only the ticker needs starting; otherwise the player is released and reloaded
                // with the segment's URL, and PREPARING then seeks to moveIndex.
                if (it.playUrl == nowPlayUrl) {
                    startM3u8CountTime()
                } else {
                    binding.vvCloudPanel.release()
                    binding.vvCloudPanel.setUrl(it.playUrl)
                    nowPlayUrl = it.playUrl
                    binding.vvCloudPanel.start()
                }
            }
        } else {
            nowPlayTs?.let {
                binding.vvCloudPanel.release()
                binding.vvCloudPanel.setUrl(it.playUrl)
                nowPlayUrl = it.playUrl
                binding.vvCloudPanel.start()
            }
        }
    }

    //控制按钮隐藏
    private var lastShowTime : Long = 0
    /**
     * True while the video area is at its tall, expanded height. Callers flip it right after
     * starting expandRetractPlaybackAnimation, not when the animation ends.
     */
    private var isExpand = true

    /**
     * Ticker that drives m3u8TimeRule; started on STATE_PREPARED and cancelled on error,
     * completion, a new day fetch, reaching the last segment, and onDestroy.
     */
    private val countTime : CountTime by lazy { CountTime() }

    /**
     * Day last picked in the calendar; reopening the calendar starts on it. getM3u8Play changes
     * the date text but not this value.
     */
    var currDay = LocalDate.now()
    /**
     * First segment of records[0], captured when the time bar seeks into records[0] or into a
     * single-record day; showEarliestRecordCloudAd compares nowPlayTs against it.
     */
    private var earliestPlayTs : Ts? = null

    /**
     * Last connection state from getDevStateData. While false, getM3u8Play returns without
     * fetching and the delayed upgrade prompt in getCloudTfFree is skipped.
     */
    private var online: Boolean = true

    override fun getViewBind() =
        LiveCloudCardPlayBackFragmentBinding.inflate(layoutInflater)

    /**
     * openDev starts the connection whose status arrives through getDevStateData. Both menu
     * layouts start hidden, and devices for which DeviceUtil.isXc00Double is true get the up-arrow
     * bottom margin removed. checkNotPlayBack only toggles the no-playback layout here;
     * getM3u8Play calls it again and acts on its result.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        deviceInfo = arguments?.getParcelable("deviceInfo")
        deviceInfo?.let {
            viewMode.openDev(
                it,
                DeviceUtil.checkDeviceCameraType(it.devType)
            )
            binding.llPlaybackMenuLayout.visibility = GONE
            binding.llNotPlaybackMenuLayout.visibility = GONE

            if (DeviceUtil.isXc00Double(it.devType)) {
                val hpLayoutParams = binding.flUpArrowLayout.layoutParams as RelativeLayout.LayoutParams
                hpLayoutParams.bottomMargin = 0
                binding.flUpArrowLayout.layoutParams = hpLayoutParams
            }
            checkNotPlayBack(it)
        }

        lastShowTime = System.currentTimeMillis()
        viewMode.mPlaySound.observe(this) {
            setPlaySoundState(it)
        }
        viewMode.searchPlayBackLiveData.observe(this) {

        }
        viewMode.getDevStateData.observe(this) {
            LogUtils.e("设备-${viewMode.deviceInfo.devName} >>> 状态:${it.value}")
            // online is recomputed on every emission and the loading overlay stays up while not
            // connected. A fetch and the upgrade prompt run only when connected and the fragment
            // is not hidden, so emissions while hidden do not start a fetch.
            online = it.value == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value
            binding.llLoading.visibility = if (online) View.GONE else View.VISIBLE
            if (online && !isHidden) {
                getM3u8Play()
                showUpgradeRecordCloudAd()
            }

            // Success clears the error and banner overlays; both offline statuses show them and
            // end the loading indicator, and dealLocalErrorView then switches to the offline
            // message.
            when (it.value) {
                DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value -> {
                    dealLocalErrorView(false)
                }
                DeviceConnectCallBack.ConnectStatus.CONNECT_OFFLINE.value,DeviceConnectCallBack.ConnectStatus.CONNECT_REASONING_OFFLINE.value -> {
                    dealLocalErrorView(true)
                    hindLoading()
                }
                else -> {

                }
            }
        }

        // A connection failure shows the error overlay and hides the loading view whatever the
        // last status was.
        viewMode.connectFailLiveData.observe(this) {
            dealLocalErrorView(true)
            binding.llLoading.visibility = GONE
        }
        // Applies a failure already stored in the LiveData straight away, without waiting for the
        // observer above to become active.
        viewMode.connectFailLiveData.value?.let {
            dealLocalErrorView(true)
        }

    }

    /**
     * A null value is ignored. true mutes the player and sets the no-voice icon on all three voice
     * buttons; false unmutes and restores the voice icons. The flag is stored last so voiceAction
     * reads the applied state.
     */
    private fun setPlaySoundState(play: Boolean?) {
        play?.let {
            if (it){
                binding.vvCloudPanel.setMute(true)
                binding.ivVoice.setImageResource(R.mipmap.ic_no_voice)
                binding.ivVoicePh.setImageResource(R.mipmap.ic_no_voice)
                binding.ivHpVoice.setImageResource(R.mipmap.ic_no_voice_fff)
            }else{
                binding.vvCloudPanel.setMute(false)
                binding.ivVoice.setImageResource(R.mipmap.ic_voice)
                binding.ivVoicePh.setImageResource(R.mipmap.ic_voice)
                binding.ivHpVoice.setImageResource(R.mipmap.ic_voice_fff)
            }
            isPlaySound = it
        }
    }

    fun getLastPlayChannel() = lastPlayChannel

    fun setLastPlayChannel(lastPlayChannel: Int) {
        this.lastPlayChannel = lastPlayChannel
    }

    override fun onViewBing() {
        // Cloud playback is refused for devices without CSTO support. Inside LiveActivity the
        // visible fragment is cast to LiveFragment and asked to switch; in any other host an event
        // is posted on the shared EventBus instead.
        binding.tvCloudPlayBack.setOnClickListener {
            if(!DeviceUtil.isCsto(viewMode.deviceInfo)) {
                showErrorMsg(getString(R.string.noSupportCsto))
                return@setOnClickListener
            }
            if (requireActivity() is LiveActivity) {
                (((requireActivity() as LiveActivity).getCurrentVisibleFragment()) as LiveFragment).switchCloudPlayBackFragment()
            } else {
                EventBusUtil.eventBus.post(Event.SwitchCloudPlayBackFragment())
            }
        }

        // On a grant, wait 1500 ms and then capture through screenShot.
        picturePermissionLaunch = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                binding.root.postDelayed({
                    screenShot()
                }, 1500)
            }
        }

        videoPermissionLaunch = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                downTsItem?.let {
                    downLoadTs(it)
                }
            }
        }

        // The shot, voice, landscape and record-file buttons and the date picker start disabled;
        // getM3u8Play enables them once a day's records arrive.
        switchMenuBtnToEnable(false, false)

        // Only for devices where DeviceUtil.isXc00Double is true: the arrows collapse and expand
        // the video area, the adapter switches on is18_16Img, and scrolling the list collapses the
        // area.
        if (DeviceUtil.isXc00Double(viewMode.deviceInfo.devType)) {
            binding.flUpArrowLayout.visibility  = View.VISIBLE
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

        // Fetches the card's free capacity for the red hint and percentage text, and schedules the
        // upgrade prompt one second later.
        getCloudTfFree()

        // The portrait layout is applied first; the remaining init calls wire the player, both
        // time bars, the landscape widgets, the date text, the menu buttons and the list.
        portraitView()
        initM3u8Player()
        initTimeBar()
        initHpView()
        //设置日期
        initCalendarText()
        //切换菜单按钮的显示
        initMenuView()
        //列表数据
        initPlayBackList()

        // Covers a connection that already succeeded: fetch and show the upgrade prompt now
        // instead of waiting for the getDevStateData observer.
        viewMode.connectDevice?.let {
            if (it.status == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS) {
                getM3u8Play()
                showUpgradeRecordCloudAd()
            }
        }

        // Both live buttons act only when the host is LiveActivity with a visible LiveFragment.
        binding.rbLive.setOnClickListener {
            (((requireActivity() as? LiveActivity)?.getCurrentVisibleFragment()) as? LiveFragment)?.switchLiveFragment()
        }

        // Same switch as rbLive, for the button shown in the no-playback layout.
        binding.rbNotPlaybackLive.setOnClickListener {
            (((requireActivity() as? LiveActivity)?.getCurrentVisibleFragment()) as? LiveFragment)?.switchLiveFragment()
        }

        // Shows the buy-cloud banner if the device supports cloud but has no cloud storage, then
        // picks which voice button set is visible.
        dealCloudAdView(true)
        settingUI()
    }

    private fun recyclerViewScrollListener() {
        // Collapse only: a downward scroll of more than 5 px while expanded shrinks the video area
        // once. Scrolling does not expand it again; that is left to the down arrow or a list item
        // tap.
        binding.rvCouldPlayBackList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //列表上下滑动隐藏播放栏
                if (isExpand && dy > 5) {
                    expandRetractPlaybackAnimation(false)
                    isExpand = !isExpand
                }
            }
        })
    }

    /**
     * Both current-time labels start hidden. isOpenHook chooses which voice button layout is shown
     * and the other is hidden.
     */
    private fun settingUI() {
        binding.tvCurrTime.visibility = View.GONE
        binding.tvHpCurrTime.visibility = View.GONE
        if (isOpenHook()) {
            binding.llVoicePh.visibility = View.VISIBLE
            binding.llVoice.visibility = View.GONE
        } else {
            binding.llVoicePh.visibility = View.GONE
            binding.llVoice.visibility = View.VISIBLE
        }
    }

    /**
     * The banner appears only when isShow is true, the device supports cloud and has no cloud
     * storage; while it is up the portrait time bar is disabled.
     */
    private fun dealCloudAdView(isShow: Boolean) {
        //            获取当前设备是否支持云存储
        val deviceInfo = viewMode.deviceInfo
        deviceInfo?.apply {
            if (!isHaveCloudStorage && isSupportCloud && isShow) {
                binding.flCloudAdLayout.visibility = View.VISIBLE
                binding.tvNoRecordErrorDes.visibility = View.VISIBLE
                binding.tbPlaybackBar.isEnabled = false
            } else {
                binding.flCloudAdLayout.visibility = View.GONE
                binding.tvNoRecordErrorDes.visibility = View.GONE
                binding.tbPlaybackBar.isEnabled = true
            }
        }

        // The try-it button is wired only when isOpenHook is false; otherwise it has no listener.
        if (!isOpenHook()) {
            binding.iCloudCardAdLayout.btnNowTryIt.setOnClickListener {
                WebViewUtil.gotoBuyCloud(requireContext(), viewMode.deviceInfo)
            }
        }

    }

    private fun initPlayBackList() {
        // One vertical list of TsItems; the adapter receives isCloudCard() before any data is
        // added.
        binding.rvCouldPlayBackList.layoutManager = LinearLayoutManager(requireContext())

        binding.rvCouldPlayBackList.adapter = adapter
        adapter.setIsCloudCard(isCloudCard())
        adapter.setItemClickListener(object : CloudPlayBackAdapter.ItemClickListener {
            // A list tap plays the item from its start: both moveIndex counters reset to 0, the
            // time base becomes the segment's startTime, and the player seeks to realStartTime
            // seconds (120 gives seekTo(120000)). The delayed runnable then reloads the URL if it
            // differs, the item is highlighted by its ts key, and a collapsed video area is
            // expanded.
            override fun onItemClick(tsItem: TsItem) {
                    //                修改当前选中回放的时间
                    nowPlayTs = tsItem.ts
                    moveIndex = 0
                    nowPlayTs!!.moveIndex = 0
                    playBackM3u8Params = nowPlayTs!!.startTime
                    binding.vvCloudPanel.seekTo((nowPlayTs!!.realStartTime * 1000).toLong())
                    binding.root.removeCallbacks(m3u8PlayBackRunnable)
                    binding.root.postDelayed(m3u8PlayBackRunnable, 1000)
                    adapter.changePlayTsState(tsItem.ts.ts)
                    if (!isExpand) {
                        expandRetractPlaybackAnimation(true)
                        isExpand = true
                    }

            }

            override fun onDownLoadBtnClick(tsItem: TsItem) {
                checkMediaPermission(tsItem)
            }
        })

        binding.rvCouldPlayBackList.setOnLoadMoreListener(object : LoadMoreRecycler.OnLoadMoreListener {
            override fun onLoadMore() {
                // The loading flag is set and cleared around a synchronous append;
                // getMoreCloudPlayBackTs only starts the thumbnail request, which finishes later.
                binding.rvCouldPlayBackList.setLoadMore(true)
                getMoreCloudPlayBackTs()
                binding.rvCouldPlayBackList.setLoadMore(false)
            }
        })
    }

    /**
     * Android 13 and above need READ_MEDIA_VIDEO, older versions WRITE_EXTERNAL_STORAGE. The item
     * is stored first so the launcher callback can resume the download after a grant.
     */
    private fun checkMediaPermission(tsItem: TsItem) {
        downTsItem = tsItem
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_MEDIA_VIDEO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                //未获取到权限
                videoPermissionLaunch.launch(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                downLoadTs(tsItem)
            }
        } else {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                //未获取到权限
                videoPermissionLaunch.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                downLoadTs(tsItem)
            }
        }

    }

    private fun downLoadTs(tsItem: TsItem) {
        try {
            // nowSelectDayTime is read as yyyy-MM-dd HH:mm:ss: characters 0-3, 5-6 and 8-9 are
            // joined into the yyyyMMdd key sent with the segment's ts and tslt values. A shorter
            // string throws inside the try and ends in the download_fail message.
            val year = nowSelectDayTime.substring(0, 4)
            val month = nowSelectDayTime.substring(5, 7)
            val day = nowSelectDayTime.substring(8, 10)
            val format = year + month + day
            showLoading()
            this.viewMode.getCloudCardDownTs(
                format, tsItem.ts.ts, tsItem.ts.tslt,
                success = {
                    hindLoading()
                    if (!it.tsUrl.isNullOrEmpty()) {
                        // A non-empty tsUrl opens the download dialog with that single URL; an
                        // empty one shows this_time_no_playback instead.
                        copyToPicture(tsItem)
                        showDownLoadM3u8Dialog(mutableListOf(it.tsUrl))
                    } else {

                        showErrorMsg(
                            getString(RES_R.string.this_time_no_playback)
                        )
                    }
                },
                error = { _, msg ->
                    hindLoading()
                    showErrorMsg(msg)
                }
            ) {}
        } catch (e: Exception) {
            e.printStackTrace()
            showErrorMsg(getString(RES_R.string.download_fail))
        }

    }

    private fun getMoreCloudPlayBackTs() {
        // Slices the next page out of filterM3u8AllTs. With count 10 and 23 segments, calls return
        // indices 0-9, 10-19, then 20-22; a fourth call finds startIndex 30 past the end and adds
        // nothing, though page still advances.
        val startIndex = page * count
        page++
        val endIndex = page * count
        LogUtils.e("m3u8List_startIndex:" + startIndex + ",filterM3u8AllTs.size:" + filterM3u8AllTs.size)
        if (startIndex < filterM3u8AllTs.size) {
            val m3u8List = ArrayList<TsItem>()
                        filterM3u8AllTs.indices.filter {
                            it >= startIndex && it < if (filterM3u8AllTs.size > endIndex) endIndex else filterM3u8AllTs.size
                        }.map {
                            filterM3u8AllTs[it]
                        }.map {
                            // startTime is in seconds of the day and is split into hours, minutes
                            // and seconds for the item: 3725 gives 1 h, 2 min, 5 s.
                            val timeDay3 = STimeDay()
                            timeDay3.hour = (it.startTime / 3600).toByte()
                            timeDay3.minute = (it.startTime % 3600 / 60).toByte()
                            timeDay3.second = (it.startTime % 3600 % 60).toByte()
                            m3u8List.add(TsItem(it, "", timeDay3, "", false))
                        }

            // Device type and did are set on the adapter before the page is added; thumbnails are
            // then requested only for this page's items and patched in by refreshTsImg.
            adapter.devType = viewMode.deviceInfo.devType
            adapter.did = viewMode.deviceInfo.did
            LogUtils.e("m3u8List:" + m3u8List.size)
            adapter.addData(m3u8List)
            getTsImg(m3u8List)
        }

    }

    private fun initMenuView() {
        binding.ivShot.setOnClickListener {
            showStoragePermission()
        }

        binding.ivHp.setOnClickListener {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        binding.ivVoice.setOnClickListener {
            voiceAction()
        }
        binding.ivVoicePh.setOnClickListener {
            voiceAction()
        }

        // The channel selector appears only when the device has more than one cloud channel.
        if (DeviceUtil.cloudChannelNum(viewMode.deviceInfo.devType) <= 1) {
            binding.llChannel.visibility = View.GONE
        } else {
            binding.llChannel.visibility = View.VISIBLE
        }
        binding.llChannel.setOnClickListener {
            // Channel changes are ignored while the error overlay is visible.
            if (binding.llErrorLayout.isVisible) {
                return@setOnClickListener
            }
            showChannelPopup(binding.llChannel, -5f)
        }

        binding.llRecordFile.setOnClickListener {
            // Opens the record-file list for the current device and channel.
            PlayBackListActivity.startPlayBackListActivity(requireActivity(), viewMode.deviceInfo, viewMode.nowChannel, 0)

        }
    }

    private fun voiceAction() {
        // The new value goes through the LiveData; the observer in onDate applies it via
        // setPlaySoundState, so the icons and mute state change there, not here.
        viewMode.mPlaySound.value = !isPlaySound
    }

    private fun initCalendarText() {
        // The date text starts at today's month and day; getM3u8Play later overwrites it with the
        // fetched day.
        binding.tvCalendar.text = System.currentTimeMillis().toMMDD()
        binding.tvCalendar.singleClick {
            showCalendar(currDay)
        }
    }

    private fun showCalendar(curr: LocalDate) {
        // Selectable days end today. The dialog is owned by this fragment when it has its own
        // deviceInfo, otherwise by the constructor fragment.
        val dialog = CalendarCouldFragmentDialog.create(
            parentFragmentManager,
            if (deviceInfo != null) this else fragment,
            curr,
            LocalDate.now()
        )
        dialog.setIsCloudTfCard(isCloudCard())
        dialog.onSelectDayListener = (object : CalendarCouldFragmentDialog.OnSelectDayListener {
            override fun onSelectDayListener(day: LocalDate) {
                //切换时间。要移动到相应的时间
                currDay = day;
                // Picking a day hides the upgrade banner, stores the day at midnight and
                // refetches. Midnight makes getM3u8Play place both time bars at 0 before the
                // records arrive.
                binding.tvCalendar.text = day.toMMDD()
                nowSelectDayTime =
                    day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + " 00:00:00"
                dialog.dismiss()
                dealTimeRecordCloudAd(false)
                getM3u8Play(false)
                LogUtils.e("点击了日历");

            }
        })
        dialog.setDimAmount(0.50F) // 调节阴影化
        dialog.setCancelOutside(true) // 是否可点击外部取消Dialog
        dialog.setWidthMatch(true)
        dialog.show()
    }

    private fun showStoragePermission() {
        // Without the storage permission for this Android version an explanation dialog comes
        // first; only its confirm button continues to checkPicturePermission, which starts the
        // system request. Cancel does nothing.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    READ_MEDIA_IMAGES
                } else {
                    WRITE_EXTERNAL_STORAGE
                }
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showConfirmDialog(
                getString(R.string.request_storage_permission_content),
                {
                    checkPicturePermission()
                },
                {

                },
                getString(R.string.cancel),
                getString(R.string.now_open),
                R.color.color_666666,
                getString(R.string.request_storage_permission_title)
            )
        } else {
            checkPicturePermission()
        }
    }

    private fun checkPicturePermission() {
        LogUtils.e("currentPlayState:" + binding.vvCloudPanel.currentPlayState)
        // Only allow a screenshot while the player is in one of these playback states
        if (binding.vvCloudPanel.currentPlayState == 7
            || binding.vvCloudPanel.currentPlayState == 5
            || binding.vvCloudPanel.currentPlayState == 3
            || binding.vvCloudPanel.currentPlayState == 4

        ) {
            // Android 13 and above check READ_MEDIA_IMAGES, older versions WRITE_EXTERNAL_STORAGE.
            // If granted, capture now; otherwise the launcher asks and captures 1.5 s after a
            // grant. In any other play state the tap is ignored without feedback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        READ_MEDIA_IMAGES
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    picturePermissionLaunch.launch(READ_MEDIA_IMAGES)
                } else {
                    screenShot()
                }
            } else {
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        WRITE_EXTERNAL_STORAGE
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    picturePermissionLaunch.launch(WRITE_EXTERNAL_STORAGE)
                } else {
                    screenShot()
                }
            }
        }
    }

    private fun screenShot() {
        //截图
        val fileName = "${System.currentTimeMillis()}.jpeg"
        // Two timestamped names are built: the frame is saved to path and then copied to tempPath,
        // which createPicPath builds with false as its third argument. Nothing happens when
        // doScreenShot returns null.
        val path =
            createPicPath(
                fileName,
                viewMode.deviceInfo.did
            )
        val tempPath =
            createPicPath(
                "${System.currentTimeMillis()}.jpeg",
                viewMode.deviceInfo.did,
                false
            )
        //弹窗提示：截图成功
        binding.vvCloudPanel.doScreenShot()?.let {
            it.saveToFile(path)
            path.copyFileToAnyWhere(tempPath)
            showSuccessMsg(getString(R.string.shot_success))
        }
    }

    private fun showDownLoadM3u8Dialog(downLoadUrls: List<String>) {

        m3U8DownLoadDialog = M3U8DownLoadDialog().apply {
            // The progress maximum is 20 per URL plus 20, so one URL gives 40.
            this.maxProgress((downLoadUrls.size + 1) * 20)
        }
        m3U8DownLoadDialog?.createDownLoadInfo(
            downLoadUrls,
            viewMode.deviceInfo.did
        ) {
            // On failure the retry dialog calls this method again with the same URLs, creating a
            // new download dialog each time, until one succeeds or the user stops retrying.
            if (it) {
                m3U8DownLoadDialog?.dismiss()
                showSuccessMsg(getString(R.string.news_msg_down_success))
            } else {
                showDownLoadFailDialog(downLoadUrls)
            }
        }
        m3U8DownLoadDialog?.show(parentFragmentManager)
    }

    private fun showDownLoadFailDialog(downLoadUrls: List<String>) {
        DownloadFailDialog(requireContext()) {
            showDownLoadM3u8Dialog(downLoadUrls)
        }
            .show()
    }

    /**
     * Sets up the landscape widgets: device name, white times on the dark bar, a back button to
     * portrait, and screenshot and voice buttons that share the portrait handlers.
     */
    private fun initHpView() {
        binding.tvDeviceTitle.text = viewMode.deviceInfo.devName
        binding.tbvHpPlaybackBar.setTimeColor(Color.WHITE)
        binding.tbvHpPlaybackBar.setTimeBarBgColor(
            binding.tbvHpPlaybackBar.resources.getColor(
                R.color.color_15191E
            )
        )
        // Back only requests portrait orientation; the layout itself is switched in
        // onConfigurationChanged.
        binding.ivBack.setOnClickListener {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding.ivHpShotScreen.setOnClickListener {
            showStoragePermission()
        }
        binding.ivHpVoice.setOnClickListener {
            voiceAction()
        }

    }

    private fun initTimeBar() {
        // One listener serves both bars, so a seek on either moves the player and the shared
        // state; only onTimeChangeEnd and onCurrTime act.
        val onTimeChangeListener = object : TimeBarView.OnTimeChangeListener {
            override fun onTimeStr(timeStr: String) {
            }

            override fun onTimeChangedStart() {
            }

            override fun onTimeChangeEnd(timeValue: Int) {

                // With more than one record, times below 43200 s (12 hours) search records[0] and
                // later times records[1]; with one record only records[0] is searched. Only the
                // records[0] searches record earliestPlayTs and refresh the upgrade banner.
                if ((m3u8Record?.records?.size ?: 0 > 1)) {

                    if (timeValue < 43200) {
                        val m3u8 = m3u8Record?.records?.get(0)
                        (m3u8?.list?.first()).let {
                            if (it != null) {
                                earliestPlayTs = it
                            }
                        }
                        m3u8?.list?.forEach {
                            // A segment matches when startTime < timeValue <= startTime + recTime.
                            // Example: startTime 3600, recTime 60, realStartTime 0 and timeValue
                            // 3630 give moveIndex 30, seekTo(30000) and a base of 3630. No match
                            // leaves playback untouched; the loop does not stop at a match, so a
                            // later overlapping segment wins.
                            if ((timeValue > it.startTime) && (timeValue <= (it.startTime + it.recTime))) {

                                //每个ts文件第一帧视频的绝对时间
                                nowPlayTs = it

                                //播放时间
                                playBackM3u8Params = timeValue

                                moveIndex = timeValue - it.startTime

                                // Seek first, then re-post the runnable 1 s later; earlier posts
                                // are removed so only the final seek reloads.
                                binding.vvCloudPanel.seekTo((moveIndex + it.realStartTime + 0) * 1000)
                                binding.root.removeCallbacks(m3u8PlayBackRunnable)
                                binding.root.postDelayed(m3u8PlayBackRunnable, 1000)
                                dealTimeRecordCloudAd()

                                adapter.changePlayTsState(it.ts)

                            }
                        }

                    } else {
                        val m3u8 = m3u8Record?.records?.get(1)
                        m3u8?.list?.forEach {
                            // Same match and seek for records[1]; earliestPlayTs and the banner
                            // are left as they were.
                            if ((timeValue > it.startTime) && (timeValue <= (it.startTime + it.recTime))) {

                                //每个ts文件第一帧视频的绝对时间
                                nowPlayTs = it

                                //播放时间
                                playBackM3u8Params = timeValue

                                moveIndex = timeValue - it.startTime
                                binding.vvCloudPanel.seekTo((moveIndex + it.realStartTime + 0) * 1000)
                                binding.root.removeCallbacks(m3u8PlayBackRunnable)
                                binding.root.postDelayed(m3u8PlayBackRunnable, 1000)
                                adapter.changePlayTsState(it.ts)
                            }
                        }
                    }
                } else {
                    val m3u8 = m3u8Record?.records?.get(0)

                    (m3u8?.list?.first()).let {
                        if (it != null) {
                            earliestPlayTs = it
                        }
                    }
                    m3u8?.list?.forEach {
                        if ((timeValue > it.startTime) && (timeValue <= (it.startTime + it.recTime))) {

                            //每个ts文件第一帧视频的绝对时间
                            nowPlayTs = it

                            //播放时间
                            playBackM3u8Params = timeValue

                            moveIndex = timeValue - it.startTime

                            binding.vvCloudPanel.seekTo((moveIndex + it.realStartTime + 0) * 1000)
                            binding.root.removeCallbacks(m3u8PlayBackRunnable)
                            binding.root.postDelayed(m3u8PlayBackRunnable, 1000)
                            dealTimeRecordCloudAd()
                            adapter.changePlayTsState(it.ts)

                        }
                    }
                }
            }

            // Called with the bar's position during a drag; isChangeMoving selects the highlighted
            // label style.
            override fun onCurrTime(timeValue: Int, isChangeMoving: Boolean) {
                setCurrTime(timeValue, isChangeMoving)
            }
        }

        binding.tbPlaybackBar.setOnTimeChangeListener(onTimeChangeListener)
        binding.tbvHpPlaybackBar.setOnTimeChangeListener(onTimeChangeListener)

    }

    /** Current playback time **/
    private fun setCurrTime(timeValue: Int, isMove: Boolean) {
        // Formats the time with toHHMMSS into both labels. isMove true uses the bubble background
        // and taller labels; false restores the flat style. The casts require tvCurrTime to sit in
        // a LinearLayout and tvHpCurrTime in a FrameLayout; another parent type throws
        // ClassCastException.
        binding.tvHpCurrTime.text = timeValue.toLong().toHHMMSS()
        binding.tvCurrTime.text = timeValue.toLong().toHHMMSS()
        if (isMove) {
            binding.tvCurrTime.setBackgroundResource(R.mipmap.ic_curr_time_bg)
            binding.tvCurrTime.setTextColor(Color.WHITE)
            val layoutParams = binding.tvCurrTime.layoutParams as (LinearLayout.LayoutParams)
            layoutParams.bottomMargin = Screen.dip2px(requireContext(), 6f)
            layoutParams.height = Screen.dip2px(requireContext(), 27f)
            binding.tvCurrTime.setPaddingRelative(0, 0, 0, Screen.dip2px(requireContext(), 4f))
            binding.tvCurrTime.layoutParams = layoutParams

            binding.tvHpCurrTime.setBackgroundResource(R.mipmap.ic_curr_time_bg)
            val hpLayoutParams = binding.tvHpCurrTime.layoutParams as (FrameLayout.LayoutParams)
            hpLayoutParams.bottomMargin = Screen.dip2px(requireContext(), 70f)
            hpLayoutParams.height = Screen.dip2px(requireContext(), 27f)
            binding.tvHpCurrTime.setPaddingRelative(0, 0, 0, Screen.dip2px(requireContext(), 4f))
            binding.tvHpCurrTime.layoutParams = hpLayoutParams
        } else {
            binding.tvCurrTime.setBackgroundResource(R.drawable.shape_e9eef2_100)
            binding.tvCurrTime.setTextColor(requireContext().getColor(R.color.color_627688))
            val layoutParams = binding.tvCurrTime.layoutParams as (LinearLayout.LayoutParams)
            layoutParams.bottomMargin = Screen.dip2px(requireContext(), 10f)
            layoutParams.height = Screen.dip2px(requireContext(), 23f)
            binding.tvCurrTime.setPaddingRelative(0, 0, 0, 0)
            binding.tvCurrTime.layoutParams = layoutParams

            binding.tvHpCurrTime.setBackgroundResource(R.drawable.shape_6015191e_100)
            val hpLayoutParams = binding.tvHpCurrTime.layoutParams as FrameLayout.LayoutParams
            hpLayoutParams.bottomMargin = Screen.dip2px(requireContext(), 76f)
            hpLayoutParams.height = Screen.dip2px(requireContext(), 23f)
            binding.tvHpCurrTime.setPaddingRelative(0, 0, 0, 0)
            binding.tvHpCurrTime.layoutParams = hpLayoutParams
        }

    }

    /** Playback time controller **/
    private fun startM3u8CountTime() {
        // Returns while countTime reports it is counting, so repeated PREPARED events or runnable
        // calls do not start a second timer. Each tick runs m3u8TimeRule.
        if (countTime.isCountTiming())
            return
        countTime.call { timerMethod, countTime ->
            m3u8TimeRule()
        }
        countTime.start()
    }

    /** Playback time rule **/
    private fun m3u8TimeRule() {
        // The bar shows playBackM3u8Params, the base time in seconds of the day, plus
        // nowPlayTs.moveIndex, the ticks spent in the segment. A base of 0 means nothing has been
        // positioned yet and the tick is skipped; it is set by list taps, time-bar seeks and
        // moveM3u8PreIndex.
        if (playBackM3u8Params == 0) return
        val currPosition = binding.vvCloudPanel.currentPosition
        if (lastM3u8Time == 0L) {//No previous position recorded yet
            nowPlayTs?.apply {
                // First tick after a start or reset: advance without comparing positions. When the
                // segment's moveIndex has reached recTime, step to the next entry of m3u8AllTs,
                // which holds every segment of every record in order, and make its startTime the
                // base; at the last entry the ticker is cancelled.
                var currIndex = m3u8AllTs.indexOf(nowPlayTs)
                // Current segment finished: move on to the next one, or stop at the last
                if (moveIndex >= recTime) {

                    if (currIndex >= m3u8AllTs.lastIndex) {
                        countTime.cancel()
                    } else {
                        // Only the bookkeeping and the highlight move to the next segment here;
                        // the player keeps its URL until completion or a seek.
                        nowPlayTs = m3u8AllTs[++currIndex]
                        playBackM3u8Params = nowPlayTs?.startTime ?: 0
                        adapter.changePlayTsState(nowPlayTs!!.ts)
                    }
                }
            }
            lastM3u8Time = binding.vvCloudPanel.currentPosition
            // Each tick adds one to the current segment's moveIndex. Example: base 3600 and
            // moveIndex 29 become 30, so both bars and the label show 3630.
            nowPlayTs?.run { moveIndex += 1 }
            val currTime = playBackM3u8Params + nowPlayTs!!.moveIndex
            binding.tbPlaybackBar.setCurrentTime(currTime)
            binding.tbvHpPlaybackBar.setCurrentTime(currTime)
            setCurrTime(currTime, false)

        } else {//If the current frame number is not equal to the last frame number, play continuously
            // Later ticks advance only if the player position moved since the last tick, so a
            // paused, stalled or buffering player freezes the bars instead of drifting.
            if (currPosition != lastM3u8Time) {
                var currIndex = m3u8AllTs.indexOf(nowPlayTs)
                nowPlayTs?.apply {
                    if (moveIndex >= recTime) {
                        if (currIndex >= m3u8AllTs.lastIndex) {
                            countTime.cancel()
                        } else {
                            nowPlayTs = m3u8AllTs[++currIndex]
                            playBackM3u8Params = nowPlayTs!!.startTime
                            adapter.changePlayTsState(nowPlayTs!!.ts)
                        }
                    }
                }
                nowPlayTs?.run { moveIndex += 1 }
                val currTime = playBackM3u8Params + nowPlayTs!!.moveIndex
                binding.tbPlaybackBar.setCurrentTime(currTime)
                binding.tbvHpPlaybackBar.setCurrentTime(currTime)
                setCurrTime(currTime, false)
            }
        }
        // Remember this tick's position for the next comparison.
        lastM3u8Time = currPosition
    }

    private fun stopM3u8CountTime() {
        // Cancelling also clears lastM3u8Time so the first tick after the next PREPARED advances
        // at once.
        countTime.cancel()
        lastM3u8Time = 0
    }

    /** Get M3U8 **/
    fun getM3u8Play(
        isToday: Boolean = true,
    ) {
        // Guards run in order: a detached fragment returns, a device without playback or without
        // CSTO support shows the no-record layout, and an offline device returns silently.
        if (!isAdded) return

        if (checkNotPlayBack(viewMode.deviceInfo)) {
            showNoRecordLayout()
            LogUtils.e(">>>>无回放权限，则不请求>>>>>>>")
            return
        }

        if (DeviceUtil.isCsto(viewMode.deviceInfo).not()) {
            showNoRecordLayout()
            LogUtils.e(">>>>不支持云回放，则不请求>>>>>>>")
            return
        }

        if (online.not()) return

        LogUtils.e("nowSelectDayTime:" + nowSelectDayTime)
        // nowSelectDayTime must be yyyy-MM-dd HH:mm:ss. Its time part moves both bars before the
        // fetch: 08:30:15 gives 8*3600 + 30*60 + 15 = 30615 s, and a calendar pick at midnight
        // gives 0. The date parts form nowM3u8Date as yyyyMMdd.
        val year = nowSelectDayTime.substring(0, 4)
        val month = nowSelectDayTime.substring(5, 7)
        val day = nowSelectDayTime.substring(8, 10)

        //设置默认显示的时间(云回放)
        val time = nowSelectDayTime.substring(11, 13).toInt() * 3600 + nowSelectDayTime.substring(14, 16).toInt() * 60 + nowSelectDayTime.substring(17, 19).toInt()
        binding.tbPlaybackBar.setCurrentTime(time)
        binding.tbvHpPlaybackBar.setCurrentTime(time)
        nowM3u8Date = "$year$month$day"

        // State from the previous day is reset before the request: list cleared, date text set to
        // MM/dd, loading shown, portrait bar ranges cleared, ticker cancelled, player released,
        // and the chosen channel applied to viewMode.
        binding.ivPhilipsBg.visibility = View.VISIBLE
        adapter.clear()
        binding.tvCalendar.text = "$month/$day"
        showLoading()
        binding.tbPlaybackBar.clearRecordTime()
        countTime.cancel()
        binding.vvCloudPanel.release()
        viewMode.nowChannel = lastPlayChannel

        viewMode.getCloudPlay(nowM3u8Date, {
            // Empty day: disable the menus, hide the list and bar, show the no-record and error
            // overlays and drop the SD state row. Otherwise setTimeBarRecord must run before
            // playM3u8, because playM3u8 reads the m3u8Record it stores. Errors only show the
            // message; the third callback hides the loading view.
            if (it.records.isEmpty()) {
                binding.llLoading.visibility = View.GONE
                switchMenuBtnToEnable(false)
                binding.tvNoRecordErrorDes.visibility = View.VISIBLE
                binding.llErrorLayout.visibility = View.VISIBLE
                dealLocalErrorView(true)
                dealSdStateView(false)
                showTagAndMessage(false)
            } else {
                switchMenuBtnToEnable(true)
                showTagAndMessage(true)
                setTimeBarRecord(it)
                playM3u8()
                binding.ivPhilipsBg.visibility = View.GONE
                binding.tvNoRecordErrorDes.visibility = View.GONE
                binding.llErrorLayout.visibility = View.GONE
                dealLocalErrorView(false)
                dealSdStateView(true)
            }
        }, { reason, msg ->
            showErrorMsg(msg)
        }, {
            hindLoading()
        }, isCloudCard())
    }

    /**
     * Shared by both guard failures in getM3u8Play: hide loading, show the error overlay and
     * disable the menu buttons and the date picker.
     */
    private fun showNoRecordLayout() {
        binding.llLoading.visibility = View.GONE
        binding.tvNoRecordErrorDes.visibility = View.VISIBLE
        binding.llErrorLayout.visibility = View.VISIBLE
        switchMenuBtnToEnable(false, false)
    }

    private fun checkNotPlayBack(dev: DeviceInfo) : Boolean{
        // The visibility change is queued through runOnUI, but the result is returned at once, so
        // callers can act on it immediately.
        val notPlayBack = DeviceUtil.isNotPlayBack(dev)
        runOnUI {
            binding.llNotPlaybackLayout.visibility = if (notPlayBack) View.VISIBLE else View.GONE
        }
        return notPlayBack
    }

    internal fun switchMenuBtnToEnable(isEnable: Boolean, allowClickDateBtn: Boolean = true) {
        // allowClickDateBtn governs the date and record-file buttons separately, so an empty day
        // still lets the user pick another date.
        binding.llRecordFile.isEnabled = allowClickDateBtn
        binding.tvCalendar.isEnabled = allowClickDateBtn
        if (isEnable) {
            binding.ivShot.isEnabled = true
            binding.ivVoice.isEnabled = true
            binding.ivVoicePh.isEnabled = true
            binding.ivHpVoice.isEnabled = true
            binding.ivHpShotScreen.isEnabled = true   //横竖屏截图按钮

            binding.ivChannel.setImageResource(R.mipmap.ic_channel)
            binding.ivShot.setImageResource(R.mipmap.ic_screen_shot)
            binding.ivVoice.setImageResource(R.mipmap.ic_voice)
            binding.ivRecordFile.setImageResource(R.mipmap.ic_record_file)
            binding.ivHp.isEnabled = true
            // Enabling restores the voice icon and then reapplies the stored mute state, which may
            // swap the icon back to no-voice.
            setPlaySoundState(isPlaySound)
        } else {
            binding.ivShot.isEnabled = false
            binding.ivVoice.isEnabled = false
            binding.ivVoicePh.isEnabled = false
            binding.ivHpVoice.isEnabled = false
            binding.ivHpShotScreen.isEnabled = false  //横屏截图按钮

            binding.ivChannel.setImageResource(R.mipmap.ic_channel_disable)
            binding.ivShot.setImageResource(R.mipmap.ic_shot_screen_disable)
            binding.ivVoice.setImageResource(R.mipmap.ic_voice_disable)
            binding.ivVoicePh.setImageResource(R.mipmap.ic_voice_disable)
            binding.ivRecordFile.setImageResource(R.mipmap.ic_record_file_disable)
            binding.ivHp.isEnabled = false
            // Disabling also unmutes the player, sets isPlaySound to false and pauses through
            // stopPlay.
            binding.vvCloudPanel.setMute(false)
            isPlaySound = false

            stopPlay()
        }
    }

    fun stopPlay(){
        // Returns at once unless the fragment is added, since the pause needs the binding. An
        // empty key clears the list highlight.
        if (!isAdded) return
        binding.vvCloudPanel.pause()
        adapter.changePlayTsState("")
    }

    private fun setTimeBarRecord(record: M3u8Record) {
        // One pass builds three things: a RecordTime span for every segment on both bars,
        // m3u8AllTs with every segment in record order, and the list source, which keeps only type
        // 1 segments starting at least 60 s after the last kept one.
        val recordTime = ArrayList<TimeBarView.RecordTime>()
        val filterTsList = ArrayList<Ts>()
        this.m3u8Record = record
        m3u8AllTs.clear()
        var preTs: Ts? = null
        record.records.forEach {
            it.list.forEach {
                recordTime.add(
                    TimeBarView.RecordTime(
                        it.startTime.toLong(),
                        it.startTime.toLong() + it.recTime,
                        it.type
                    )
                )
                if (it.type == 1) {
                    if (preTs == null) {
                        filterTsList.add(it)
                        preTs = it
                    } else {
                        // Example: type 1 starts at 100, 130, 170 and 200 keep 100 and 170 (70 s
                        // apart); 130 and 200 fall within 60 s of a kept start.
                        if (it.startTime - preTs!!.startTime >= 60) {
                            filterTsList.add(it)
                            preTs = it
                        }
                    }

                }
            }
            m3u8AllTs.addAll(it.list)
        }

        filterM3u8AllTs.clear()
        // Reversed so the list begins with the last segment; page is reset and the first page
        // loaded right away.
        filterM3u8AllTs.addAll(filterTsList.reversed())
        page = 0
        getMoreCloudPlayBackTs()
        //刷新时间条
        binding.tbPlaybackBar.addRecordTimeList(recordTime)
        binding.tbvHpPlaybackBar.addRecordTimeList(recordTime)
    }

    private fun getTsImg(list: ArrayList<TsItem>) {
        // Thumbnails arrive later through refreshTsImg; failures are ignored.
        viewMode.getTsImage(list, {
            adapter.refreshTsImg(it)
        }, {
        })
    }

    private fun initM3u8Player() {
        binding.apply {

            vvCloudPanel.setOnClickListener {
                // A tap calls start3SecondShowHind on the play button unless the player is idle;
                // in landscape it also toggles the landscape menu.
                if (binding.vvCloudPanel.getCurrentPlayState() != VideoView.STATE_IDLE) {
                    ivPlayStatue.start3SecondShowHind()
                }

                if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (flHpMenu.isVisible) {
                        flHpMenu.isVisible = false
                    } else {
                        flHpMenu.isVisible = true
                    }
                }

            }

            ivPlayStatue.setOnClickListener {
                LogUtils.e("currentPlayState:${binding.vvCloudPanel.getCurrentPlayState()}")
                // isPlay decides the action: pause clears the list highlight, resume re-highlights
                // nowPlayTs. The icon is set here and again by the state callback.
                if (isPlay) {
                    vvCloudPanel.pause()
                    ivPlayStatue.setImageResource(R.mipmap.ic_play)
                    adapter.changePlayTsState("")
                } else {
                    vvCloudPanel.resume()
                    ivPlayStatue.setImageResource(R.mipmap.ic_pause)
                    nowPlayTs?.let {
                        adapter.changePlayTsState(nowPlayTs!!.ts)
                    }
                }
            }
            vvCloudPanel.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
                override fun onPlayerStateChanged(playerState: Int) {

                }

                override fun onPlayStateChanged(playState: Int) {
                    when (playState) {
                        VideoView.STATE_IDLE -> {

                        }
                        VideoView.STATE_PLAYING -> {
                            LogUtils.e("m3u8 播放中")
                            ivPlayStatue.setImageResource(R.mipmap.ic_pause)
                            isPlay = true

                        }
                        VideoView.STATE_PAUSED -> {
                            LogUtils.e("暂停播放")
                            ivPlayStatue.setImageResource(R.mipmap.ic_play)
                            isPlay = false

                        }
                        VideoView.STATE_PREPARING -> {
                            LogUtils.e("m3u8 准备中")
                            // PREPARING shows loading and applies the pending offset through
                            // moveM3u8PreIndex, so playback starts at moveIndex instead of the
                            // segment's head.
                            llLoading.setVisibility(View.VISIBLE)
                            moveM3u8PreIndex()
                        }
                        VideoView.STATE_PREPARED -> {
                            LogUtils.e("m3u8 准备播放")
                            llLoading.setVisibility(View.GONE)
                            // PREPARED starts the ticker; startM3u8CountTime returns early if one
                            // is already counting.
                            startM3u8CountTime()
                            ivPlayStatue.setImageResource(R.mipmap.ic_pause)
                            isPlay = true
                        }
                        VideoView.STATE_ERROR -> {
                            LogUtils.e("m3u8 播放出错")
                            ivPlayStatue.setImageResource(R.mipmap.ic_play)
                            isPlay = false
                            // On error the ticker stops and lastM3u8Time is cleared.
                            stopM3u8CountTime()
                        }
                        VideoView.STATE_BUFFERING -> {

                        }
                        VideoView.STATE_BUFFERED -> {

                        }
                        VideoView.STATE_PLAYBACK_COMPLETED -> {
                            LogUtils.e("m3u8 播放完成")
                            // Completion stops the ticker and may start the next record's first
                            // segment.
                            stopM3u8CountTime()
                            m3u8NextSwitch()
                            ivPlayStatue.setImageResource(R.mipmap.ic_play)
                            isPlay = false
                        }
                    }
                }
            })
        }
    }

    private fun m3u8NextSwitch() {
        // Acts only when m3u8Record holds more than one record and nowPlayTs is the last segment
        // of records[0]: playback then continues with the first segment of records[1]. Other
        // completions, including the end of records[1], leave playback ended.
        val invislidRecordSize = if (m3u8Record?.records?.isEmpty() == true) 0 else {
            m3u8Record?.records?.size
        }

        if (invislidRecordSize ?: 0 > 1) {
            //最后一个视频了

            val index = m3u8Record?.records?.get(0)?.list?.indexOfFirst {
                it == nowPlayTs
            } ?: -1

            val lastIndex = m3u8Record?.records?.get(0)?.list?.lastIndex
            LogUtils.e("切换下一个 url,index:$index, lastIndex:$lastIndex")
            val isLast = index == m3u8Record?.records?.get(0)?.list?.lastIndex
            if (isLast) {
                nowPlayTs = m3u8Record?.records?.get(1)?.list?.get(0)
                binding.vvCloudPanel.release()
                // A full release and reload; PREPARING and PREPARED then seek and restart the
                // ticker for the new segment.
                binding.vvCloudPanel.setUrl(nowPlayTs?.playUrl)
                nowPlayUrl = nowPlayTs?.playUrl!!
                binding.vvCloudPanel.start()
                LogUtils.e("切换下一个 url:$nowPlayUrl")
            }
        }
    }

    /**
     *  移动m3u8 当前播放时间
     */
    private fun moveM3u8PreIndex() {
        // The target is realStartTime plus the fragment's moveIndex, both in seconds, converted to
        // ms: realStartTime 5 and moveIndex 30 skip to 35000 ms. The bar base becomes startTime +
        // moveIndex, so ticking resumes from the seek point.
        nowPlayTs?.let {
            //切换到指定的播放时间点
            LogUtils.e("设置到预定的位置:startTime:${nowPlayTs!!.realStartTime}_${nowPlayTs!!.realStartTime * 1000 + moveIndex * 1000}")
            binding.vvCloudPanel.skipPositionWhenPlay(nowPlayTs!!.realStartTime * 1000 + moveIndex * 1000L)
            playBackM3u8Params = it.startTime + moveIndex
        }
    }

    /**
     *  播放m3u8 流
     */
    private fun playM3u8() {
        // Today starts at the newest segment (last of the last record); any other day starts at
        // the oldest (first of the first record). The day check compares the first 10 characters
        // of the two time strings.
        if (m3u8Record != null && m3u8Record!!.records.size > 0) {
            val nowDay = getNowTime().substring(0, 10)
            val selectDay = nowSelectDayTime.substring(0, 10)
            nowPlayTs = if (nowDay == selectDay) {
                m3u8Record!!.records.last().list.last()
            } else {
                m3u8Record!!.records.first().list.first()
            }

            // The player is paused and released before the new URL is set; nowPlayUrl is updated
            // so the seek runnable can tell a same-stream seek from a segment change.
            binding.vvCloudPanel.pause()
            binding.vvCloudPanel.release()
            binding.vvCloudPanel.setUrl(nowPlayTs?.playUrl)
            binding.vvCloudPanel.start()
            nowPlayUrl = nowPlayTs?.playUrl!!
            nowPlayTs?.let {
                adapter.changePlayTsState(it.ts)
                binding.tbPlaybackBar.setCurrentTime(it.startTime)
                binding.tbvHpPlaybackBar.setCurrentTime(it.startTime)
            }
        }
    }

    private fun countVideoView() {
        // Height is 0.5625 of the window width, doubled for isXc00Double devices: width 1080 gives
        // 607, or 1215 doubled.
        val width = Screen.getWindowSize(requireContext()).width
        val height = run {
            if (DeviceUtil.isXc00Double(viewMode.deviceInfo.devType)) {
                (width * 0.5625f * 2).toInt()
            } else {
                (width * 0.5625f).toInt()
            }
        }
        binding.vvCloudPanel.layoutParams = binding.vvCloudPanel.layoutParams.apply {
            this.width = width
            this.height = height
        }
    }

    private fun getNowTime(): String {
        val time = Calendar.getInstance().timeInMillis
        return time.toYYYYMMDD_HHMMSS()
    }

    private fun landscapeView() {
        // Multi-channel devices keep the stacked layout sized to the window height; single-channel
        // devices fill the screen, -1 being MATCH_PARENT. The portrait bottom bar and the upgrade
        // banner are hidden and the landscape menus shown.
        val devId = viewMode.deviceInfo.devType
        if (DeviceUtil.cloudChannelNum(devId) > 1) {
            oneToMoreChanelUI(viewMode.nowChannel)
        } else {
            binding.flCloudPanel.layoutParams = binding.flCloudPanel.layoutParams.apply {
                width = -1
                height = -1
            }
            binding.vvCloudPanel.layoutParams = binding.vvCloudPanel.layoutParams.apply {
                width = -1
                height = -1
            }
        }
        binding.tbvHpPlaybackBar.setFontColor(Color.WHITE)
        binding.flHpMenu.visibility = View.VISIBLE
        binding.llCloudBottomLayout.visibility = View.GONE
        binding.ivHp.visibility = View.GONE
        binding.llHpBottomMenuLayout.visibility = View.VISIBLE
        binding.tbvHpPlaybackBar.visibility = View.VISIBLE
        binding.llHpTitleLayout.visibility = View.VISIBLE
        binding.iUpgreadeRecordCloudAd.root.visibility = View.GONE

    }

    private fun portraitView() {
        // Restores portrait: stacked channels again for multi-channel devices, otherwise full
        // width with countVideoView's height. The upgrade banner returns only if
        // isShowRecordCloudA says it was showing.
        val devId = viewMode.deviceInfo.devType
        if (DeviceUtil.cloudChannelNum(devId) > 1) {
            oneToMoreChanelUI(viewMode.nowChannel)
        } else {
            binding.flCloudPanel.layoutParams = binding.flCloudPanel.layoutParams.apply {
                width = -1
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            countVideoView()
        }
        binding.flHpMenu.visibility = View.GONE
        binding.llCloudBottomLayout.visibility = View.VISIBLE
        binding.ivHp.visibility = View.VISIBLE
        if (isShowRecordCloudA) {
            binding.iUpgreadeRecordCloudAd.root.visibility = View.VISIBLE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Relayout on rotation; both layout methods rebuild the multi-channel offset from
        // viewMode.nowChannel.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeView()
        } else {
            portraitView()
        }
    }

    override fun onDestroyView() {
        // Releases the player before the base class tears down the view.
        binding.vvCloudPanel.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Hidden fragments are paused by onHiddenChanged, so pause and resume here act only while
        // visible.
        if (!isHidden) {
            binding.vvCloudPanel.pause()
            adapter.changePlayTsState("")
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            binding.vvCloudPanel.resume()
            checkPayResult()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Skipped when no deviceInfo argument was given.
        if (deviceInfo == null) return
        if (hidden) {
            binding.vvCloudPanel.pause()
            adapter.changePlayTsState("")
        } else {
            binding.vvCloudPanel.resume()
        }
    }

    override fun onDestroy() {
        // Stops the ticker so m3u8TimeRule no longer runs once the fragment is gone.
        countTime.cancel()
        super.onDestroy()
    }

    private fun getTsByDay(day: LocalDate) {
        binding.tvCalendar.text = day.toMMDD()
        nowSelectDayTime = day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + " 00:00:00"
        getM3u8Play(false)
    }

    /**
     * 播放窗口缩放动画
     * isExpand 放大缩小
     */
    private fun expandRetractPlaybackAnimation(isExpand: Boolean) {
        //播放视图宽高
        val playBackWidth: Int = Screen.getWindowSize(requireContext()).width
        // Animates the video height between one and two 0.5625 heights over 200 ms: width 1080
        // runs 607 to 1214 on expand and back on retract. Each frame goes to
        // retractAndExpandPlayback and the end is handed to ExpandRetractAnimatorListener.
        val playBackHeight = (playBackWidth * 0.5625f).toInt()
        //动画起止高度
        val valueArray = when {
            isExpand -> intArrayOf(playBackHeight, playBackHeight * 2)
            else -> intArrayOf(playBackHeight * 2, playBackHeight)
        }
        ObjectAnimator.ofInt(*valueArray).apply {
            interpolator = LinearInterpolator()
            duration = 200
            addUpdateListener { retractAndExpandPlayback(it, isExpand) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    ExpandRetractAnimatorListener(isExpand, this@CloudCardPlayBackFragment).onAnimationEnd(animation)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }.start()
    }

    /**
     * 缩放播放窗口
     * isExpand 放大缩小
     */
    private fun retractAndExpandPlayback(valueAnimation: ValueAnimator, isExpand: Boolean) {
        //播放视图宽高
        val playBackWidth: Int = Screen.getWindowSize(requireContext()).width
        // Sets the frame's height and staggers visibility by animatedFraction. Expanding shows
        // ivHp at once, the type layout and menu past 20 %, the time bar and up arrow past 50 %.
        // Retracting hides ivHp at once, the time bar past 20 %, and the type layout, menu and up
        // arrow past 50 % while showing the down arrow. Each change is guarded so it is applied
        // once per animation.
        val layoutParams = binding.vvCloudPanel.layoutParams
        layoutParams.width = playBackWidth
        layoutParams.height = valueAnimation.animatedValue as Int
        binding.vvCloudPanel.layoutParams = layoutParams
        if (isExpand) {
            if (binding.ivHp.visibility != View.VISIBLE) {
                binding.ivHp.visibility = View.VISIBLE
            }
            //显示选择时间view
            if (valueAnimation.animatedFraction > 0.2f) {
                if (binding.rlPlaybackTypeLayout.visibility != View.VISIBLE) {
                    binding.rlPlaybackTypeLayout.visibility = View.VISIBLE
                    binding.llMenuLayout.visibility = View.VISIBLE
                }
            }
            if (valueAnimation.animatedFraction > 0.5f) {
                if (binding.tbPlaybackBar.visibility != View.VISIBLE) {
                    //显示时间轴view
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
                    //隐藏时间轴view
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

    @Subscribe
    fun onCloudPayResult(cloudStorageRefresh: Event.CloudStorageRefresh) {
        LogUtils.e(">>>onCloudPayResult yyy >>${cloudStorageRefresh.toJson()}>>")
        runOnUI(this) {
            viewMode.deviceInfo?.let {
                if (it.did == cloudStorageRefresh.did) {
                    // For the matching device the plan state becomes "1" and the SD row, buy
                    // banner, capacity banner and upgrade banner are hidden; when the upgrade link
                    // was showing, the error text is redrawn through deaLocalNoRecordHook(true).
                    it.cstoSuitState = "1"
                    isCloudPay = true
                    binding.llSdStateTextLayout.visibility = View.GONE
                    binding.flCloudAdLayout.visibility = View.GONE
                    binding.iCloudCardTotalAd.root.visibility = View.GONE
                    binding.iUpgreadeRecordCloudAd.root.visibility = View.GONE
                    if (binding.tvCloudUpgrade.visibility == View.VISIBLE) {
                        deaLocalNoRecordHook(true)
                    }
                }
            }
        }
    }

    private fun showChannelPopup(rightView: View, marginTop: Float) {
        // One entry per channel, labelled from 1, with the current viewMode.nowChannel marked.
        // Choosing an entry updates the channel and shifts the stacked video view; it does not
        // refetch records.
        val keyList = mutableListOf<PopupMenu.Menu>()
        val maxChannel = DeviceUtil.cloudChannelNum(viewMode.deviceInfo.devType)
        for (i in 0 until maxChannel) {
            keyList.add(
                PopupMenu.Menu(
                    "${getString(R.string.channel)}${i + 1}",
                    viewMode.nowChannel == i
                )
            )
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
        popupMenu.setMenuData(keyList)
        // The offset is given in dp and converted; initMenuView passes -5, which lifts the popup a
        // little.
        popupMenu.setOffsetY(
            Screen.dip2px(
                requireContext(),
                marginTop
            )
        )
        popupMenu.setPopupGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
            .setBlurBackgroundEnable(false)
            .setBackground(0)
            .showPopupWindow(rightView)
    }

    private fun oneToMoreChanelUI(currChannel: Int) {
        // The panel is one channel tall (0.5625 of the width in portrait, the window height in
        // landscape) while the video view is maxChannelNum channels tall. Example: width 1080, 2
        // channels, channel 1 in portrait gives a 607 panel, a 1214 video view and topMargin -607.
        var moreChannelHigh = Screen.getWindowSize(requireContext()).width * 0.5625f
        var oneChanelHigh = moreChannelHigh.toInt()
        val maxChannelNum = DeviceUtil.cloudChannelNum(viewMode.deviceInfo.devType)
        val isLandscape = isLandscape(requireActivity())
        if (isLandscape) {
            moreChannelHigh = Screen.getWindowSize(requireContext()).height * 1.0f
            oneChanelHigh = moreChannelHigh.toInt()
        }
        val blockParams = binding.flCloudPanel.layoutParams as LinearLayout.LayoutParams
        blockParams.width = Screen.getWindowSize(requireContext()).width
        blockParams.height = moreChannelHigh.toInt()
        val oneHigh = blockParams.height
        blockParams.gravity = Gravity.CENTER
        binding.flCloudPanel.layoutParams = blockParams

        // The video view stacks all channels vertically; a negative top margin scrolls to the chosen one
        val playLayoutParams = binding.vvCloudPanel.layoutParams as FrameLayout.LayoutParams
        playLayoutParams.width = Screen.getWindowSize(requireContext()).width
        playLayoutParams.height = oneHigh * maxChannelNum
        playLayoutParams.topMargin = 0
        playLayoutParams.bottomMargin = 0
        playLayoutParams.topMargin = -oneChanelHigh * currChannel
        binding.vvCloudPanel.layoutParams = playLayoutParams
        LogUtils.e("---ext oneToMoreChanelUI currChanel $currChannel maxChannel $maxChannelNum ${playLayoutParams.topMargin}")
    }

    /** 是否云存储卡设备 */
    private fun isCloudCard(): Boolean {
        return isCloudTfCard(viewMode.deviceInfo.did)
    }

    fun dealSdStateView(isShow: Boolean) {
        // NVR devices never show the SD state row.
        if (DeviceUtil.isNvr(viewMode.deviceInfo.devType)) {
            binding.llSdStateTextLayout.visibility = View.GONE
            return
        }

        binding.llSdStateTextLayout.setOnClickListener {
            // Tapping the row opens the optimisation page unless the upgrade banner is visible,
            // and hides the red hint; with 0-19 % free a timestamp is also stored under "SdState".
            if (!(binding.iUpgreadeRecordCloudAd.root.visibility == View.VISIBLE)) {
                val sdCardFree = DeviceInfoSp.getDeviceSdCardFree(viewMode.deviceInfo.did)
                binding.vRedHint.visibility = View.GONE
                WebViewUtil.gotoLocalPlayBackOptimize(
                    requireContext(),
                    viewMode.deviceInfo,
                    4,
                    100,
                    sdCardFree,
                    if (isGoogleTag()) "Q98" else "L106",
                    2
                )
                if (sdCardFree in 0..19) {
                    DeviceInfoSp.setDeviceCloudCardStateShow(
                        viewMode.deviceInfo.did,
                        System.currentTimeMillis(),
                        "SdState"
                    )
                }
            }
        }
        binding.iCloudCardTotalAd.tvUpdateCloud.setOnClickListener {
            WebViewUtil.gotoBuyCloud(requireContext(), viewMode.deviceInfo)
        }
        binding.iCloudCardTotalAd.ivClose.setOnClickListener {
            binding.iCloudCardTotalAd.root.visibility = View.GONE
            // Closing the capacity banner stores a timestamp under "SdTotal", the key read when
            // deciding whether to show it.
            DeviceInfoSp.setDeviceCloudCardStateShow(
                viewMode.deviceInfo.did,
                System.currentTimeMillis(),
                "SdTotal"
            )
        }
        // Shown only when isShow is true and the device supports cloud without cloud storage. The
        // red hint appears only for 0-19 % free and when the "SdState" flag allows it; otherwise
        // the row and banner are hidden.
        if (isShow
            && viewMode.deviceInfo.isSupportCloud
            && !viewMode.deviceInfo.isHaveCloudStorage
        ) {
            val sdCardFree = DeviceInfoSp.getDeviceSdCardFree(viewMode.deviceInfo.did)
            if (sdCardFree in 0..19) {
                binding.vRedHint.visibility =
                    if (DeviceInfoSp.getDeviceCloudCardStateShow(
                            viewMode.deviceInfo.did, "SdState"
                        )
                    ) View.VISIBLE else View.GONE
            } else {
                binding.vRedHint.visibility = View.GONE
            }
            binding.llSdStateTextLayout.visibility = View.VISIBLE
            binding.iCloudCardTotalAd.root.visibility =
                if (DeviceInfoSp.getDeviceCloudCardStateShow(
                        viewMode.deviceInfo.did, "SdTotal"
                    )
                ) View.VISIBLE else View.GONE
            binding.iCloudCardTotalAd.tvFreePercent.setText(
                "$sdCardFree" + "%"
            )
        } else {
            binding.llSdStateTextLayout.visibility = View.GONE
            binding.iCloudCardTotalAd.root.visibility = View.GONE
        }
    }

    fun dealLocalErrorView(isShow: Boolean) {
        // Applies the banner and the no-record message first, then overrides them with the offline
        // state when the stored connection status is offline or reasoning-offline.
        dealCloudAdView(isShow)
        deaLocalNoRecordHook(isShow)
        val isReasoning = viewMode.connectDevice?.status != null &&
                viewMode.connectDevice?.status?.value == DeviceConnectCallBack.ConnectStatus.CONNECT_REASONING_OFFLINE.value
        val isOffLine = viewMode.connectDevice?.status != null &&
                viewMode.connectDevice?.status?.value == DeviceConnectCallBack.ConnectStatus.CONNECT_OFFLINE.value
        if (isReasoning || isOffLine) {
            showOfflineState()
        }
    }

    private fun showOfflineState() {
        // Offline takes precedence: playback paused, SD row, list and bar hidden, menu buttons
        // disabled, and the error text replaced with the offline message plus a solution link.
        hindLoading()
        if (binding.vvCloudPanel.isPlaying) {
            binding.vvCloudPanel.pause()
            adapter.changePlayTsState("")
        }
        dealSdStateView(false)
        showTagAndMessage(false)
        switchMenuBtnToEnable(false, false)
        binding.llLoading.visibility = View.GONE
        binding.llErrorLayout.visibility = View.VISIBLE
        binding.tvSolution.visibility = View.VISIBLE
        binding.tvCloudUpgrade.visibility = View.GONE
        binding.tvErrorDes.setText(getString(R.string.device_offline_not_can_playback))
        binding.tvSolution.setOnClickListener {
            WebViewUtil.gotoLocalPlayBackOptimize(
                requireContext(),
                viewMode.deviceInfo,
                1,
                0,
                0,
                "L95", 2
            )
        }
    }

    private fun deaLocalNoRecordHook(isShow: Boolean) {
        binding.llLoading.visibility = View.GONE
        binding.llErrorLayout.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.tvSolution.visibility = View.GONE
        // Three messages: a selected day fewer than 3 days before today by getDayInYear shows
        // today_no_record; an older day on a cloud-capable device without storage shows the
        // upgrade link; anything else shows select_day_no_record. Example: day 100 today and 98
        // selected differ by 2, so the first applies.
        val nowYearDay = getDayInYear(getCurrentTimeMMDD())
        val playDay = getDayInYear(nowSelectDayTime.substring(0, 10))
        if (isShow && (nowYearDay - playDay) < 3) {
            binding.tvCloudUpgrade.visibility = View.GONE
            binding.tvErrorDes.setText(getString(R.string.today_no_record))
        } else if (isShow
            && viewMode.deviceInfo.isSupportCloud
            && !viewMode.deviceInfo.isHaveCloudStorage
        ) {
            binding.tvCloudUpgrade.visibility = View.VISIBLE
            binding.tvErrorDes.setText(getString(R.string.video_not_record_goto_upgrade))
        } else {
            binding.tvCloudUpgrade.visibility = View.GONE
            binding.tvErrorDes.setText(getString(R.string.select_day_no_record))
        }
        binding.tvCloudUpgrade.setOnClickListener {
            WebViewUtil.gotoBuyCloud(requireContext(), viewMode.deviceInfo)
        }
    }

    override fun isRegisterEvent() = true

    private fun showUpgradeRecordCloudAd(){
        // Guards: the SP time flag, cloud support, no cloud storage, and free capacity from 0 to
        // 49 %, so a negative value stops it too. Only a record mode of 0 shows the dialog, after
        // which the show time is stored.
        if (!DeviceInfoSp.getDeviceCloudRecordTimeShow(viewMode.deviceInfo.did)) return
        if (!viewMode.deviceInfo.isSupportCloud()) return
        if (viewMode.deviceInfo.isHaveCloudStorage()) return
        val deviceSdCardFree = DeviceInfoSp.getDeviceSdCardFree(viewMode.deviceInfo.did)
        if (deviceSdCardFree < 0 || deviceSdCardFree >= 50)return
        viewMode.getCloudTfRecordMode(viewMode.deviceInfo.did){
            if (it == 0){
                CardRecordUparedDialog(requireContext()).apply {
                    setSureListener {
                        WebViewUtil.gotoBuyCloud(requireContext(), viewMode.deviceInfo)
                    }
                    setCancelListener {  }
                }.show()
                DeviceInfoSp.setDeviceCloudRecordTimeShow(viewMode.deviceInfo.did, System.currentTimeMillis())
            }
        }
    }

    /**
     * 远程录像页面悬浮状态
     * **/
    private fun dealTimeRecordCloudAd(isShow : Boolean = true){
        //横屏时去掉
        if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) return

        // Skipped in landscape. ref becomes true when the first flagged day of the month equals
        // the selected day. If the month list is not cached it is fetched and the callback calls
        // showEarliestRecordCloudAd with the fetched answer; the call below also runs right away
        // with ref as it stands.
        if (isShow
            && DeviceInfoSp.getDeviceCloudCardStateShow(
                viewMode.deviceInfo.did,
                "CloudUpgreade"
            )
            && viewMode.deviceInfo.isSupportCloud()
            && !viewMode.deviceInfo.isHaveCloudStorage()
        ){
            var ref = false
            if (viewMode.monthDayList.value == null) {
                val selectMonth = nowSelectDayTime.substring(0, 4) + nowSelectDayTime.substring(5, 7)
                viewMode.getCouldMonthFlg(viewMode.deviceInfo.did, selectMonth, {
                    if (it.monthFlgs.first() == nowSelectDayTime.substring(0,10)){
                        ref = true
                    }
                    showEarliestRecordCloudAd(ref)
                }, { _, _ -> }, { }, isCloudCard())
            }else{
                if (viewMode.monthDayList.value?.first() == nowSelectDayTime.substring(0,10)){
                    ref = true
                }
            }

            showEarliestRecordCloudAd(ref)
        } else{
            // Not shown: clear the flag so portraitView does not bring the banner back.
            isShowRecordCloudA = false
            binding.iUpgreadeRecordCloudAd.root.visibility = View.GONE
        }
    }

    private fun showEarliestRecordCloudAd(ref: Boolean) {
        // The banner needs both segments known, the current one equal to earliestPlayTs by ts, and
        // ref true; closing it stores a timestamp under "CloudUpgreade".
        if (nowPlayTs == null) return
        if (earliestPlayTs == null) return
        if (nowPlayTs!!.ts == earliestPlayTs!!.ts && ref){
            isShowRecordCloudA = true
            binding.iUpgreadeRecordCloudAd.root.visibility = View.VISIBLE
            binding.iUpgreadeRecordCloudAd.tvGoBuyCloud.setOnClickListener {
                WebViewUtil.gotoBuyCloud(requireContext(), viewMode.deviceInfo)
            }
            binding.iUpgreadeRecordCloudAd.icCloseHint.setOnClickListener {
                isShowRecordCloudA = false
                binding.iUpgreadeRecordCloudAd.root.visibility = View.GONE
                DeviceInfoSp.setDeviceCloudCardStateShow(viewMode.deviceInfo.did, System.currentTimeMillis(),"CloudUpgreade")
            }
        } else{
            isShowRecordCloudA = false
            binding.iUpgreadeRecordCloudAd.root.visibility = View.GONE
        }
    }

    private fun getCloudTfFree(){
        viewMode.getCloudCardCapacity(viewMode.deviceInfo.did){
            // Under 20 % free the red hint follows the "SdState" flag; the percentage text is set
            // either way, and one second later the upgrade prompt is tried if still online.
            if (it < 20){
                binding.vRedHint.visibility = if (
                    DeviceInfoSp.getDeviceCloudCardStateShow(viewMode.deviceInfo.did,"SdState")
                ) View.VISIBLE else View.GONE
            } else binding.vRedHint.visibility = View.GONE
            binding.iCloudCardTotalAd.tvFreePercent.text = "$it%"
            binding.vRedHint.postDelayed({
                if (!online) return@postDelayed
                showUpgradeRecordCloudAd()
            }, 1000)
        }
    }

    /********************************************************************************
     *************************************消息******************************************
     ********************************************************************************/
    @Subscribe
    fun switchToRepairFragmentEvent(event: Event.CloudCardClearTf) = runOnUI {
        // Events for another device are ignored; the rest goes to SwitchToRepairAction, invoked
        // with this fragment inside runOnUI.
        if (event.did != viewMode.deviceInfo.did) return@runOnUI
        switchToRepairFragmentEvent1(event, this@CloudCardPlayBackFragment)
    }

    private fun switchToRepairFragmentEvent1(event: Event.CloudCardClearTf, fragment: CloudCardPlayBackFragment) =
        SwitchToRepairAction(event, fragment)()

    private fun checkPayResult(){

    }

    private fun copyToPicture(tsItem: TsItem){
    }

    internal fun showTagAndMessage(isShow : Boolean){
        // Shows or hides the list and the portrait time bar together; the landscape bar is not
        // affected.
        binding.rvCouldPlayBackList.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.tbPlaybackBar.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
