/*
 * Shows a device's alarm messages for a chosen day in a list, and plays the selected message above
 * it: video messages go to the VideoView and image messages go to an ImageView loaded with Glide.
 * onDate reads the intent extras and connects the ViewModel's LiveData to the list. onViewBing
 * then builds the title bar, list, calendar and player, and asks for marked dates before the first
 * page of messages is loaded. currPlayMsg, cstoSuitState, isPlay and mProgress are shared by the
 * list, the player callbacks and the paywall overlay. Share and download both run the same chain:
 * download to a cache path, check storage permission, copy to the final path, then re-enter the
 * original action, which now finds the file.
 */
package com.ixroto.news

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.common.eventbus.Subscribe
import com.google.gson.Gson
import com.ixroto.base.BaseActivity
import com.ixroto.base.bean.MsgWithEtype
import com.ixroto.base.data.database.Interface.ObserverSelect
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.event.Event
import com.ixroto.base.extra.DatePattern
import com.ixroto.base.extra.addLoadMoreListener
import com.ixroto.base.extra.createPicPath
import com.ixroto.base.extra.createVideoPath
import com.ixroto.base.extra.delayAction
import com.ixroto.base.extra.isLandscape
import com.ixroto.base.extra.onDateChanged
import com.ixroto.base.extra.refresh
import com.ixroto.base.extra.scrollToPositionWithOffset
import com.ixroto.base.extra.singleClick
import com.ixroto.base.extra.start3SecondShowHind
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.LoadDownUtil
import com.ixroto.base.utils.Screen
import com.ixroto.base.utils.ShareFileUtil
import com.ixroto.base.utils.TtfUtil
import com.ixroto.base.utils.WebViewUtil
import com.ixroto.base.view.QnMonthCalender
import com.ixroto.base.view.RefreshLayout
import com.ixroto.news.adapter.SelectNewsAdapter
import com.ixroto.news.adapter.SelectNewsDeviceAdapter
import com.ixroto.news.bean.WarnMsgInfo
import com.ixroto.news.dialog.CalendarFragmentDialog
import com.ixroto.news.dialog.DownLoadFragmentDialog
import com.ixroto.news.helper.NewsList
import com.ixroto.news.helper.QnVodControl
import com.ixroto.news.helper.parseMsgDate
import com.ixroto.news.viewmodel.WarnMsgViewModel
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.news.R
import com.beltevik.philips.iot.news.databinding.NewsDeviceNewsPlayBackActivityBinding
import com.beltevik.philips.iot.res.R as RES_R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * Reached through its ARouter path. The extras read lazily below ("did", "date", "msg",
 * "deviceInfo", "total", "page", "count") are its inputs.
 */
@Route(path = "/news/DeviceNewsPlayBackActivity")
class DeviceNewsPlayBackActivity : BaseActivity<NewsDeviceNewsPlayBackActivityBinding>() {

    /**
     * 消息列表日期选择
     */
    private var warnMsgDate = LocalDate.now()

    /**
     * Created on first access. Apart from the data-change hook set in initMsgList, this adapter is
     * not attached to any view here.
     */
    private val warnDevAdapter: SelectNewsDeviceAdapter by lazy {
        SelectNewsDeviceAdapter()
    }

    /**
     * Backs binding.lmrList. Its devType and playId fields drive the per-row rendering and the
     * highlight of the message that is playing.
     */
    private val warnMsgAdapter: SelectNewsAdapter by lazy { SelectNewsAdapter() }
    /**
     * Set by the load-more trigger, and cleared whenever loading ends, a page arrives or the
     * activity resumes. The list's load-more listener reads it back through its second lambda.
     */
    private var isLoadMore = false
    /**
     * The day shown in tvDate1 and the one the calendar opens on. It is changed only through
     * selectWeekDayDate.
     */
    private var selectedDate = LocalDate.now()
    /**
     * Scoped to this activity with ViewModelProvider, so it keeps its page, count, date and cached
     * data across configuration changes handled by the framework.
     */
    val viewMode: WarnMsgViewModel by lazy {
        ViewModelProvider(this)[WarnMsgViewModel::class.java]
    }

    /**
     * Action codes stored in msgActionType. They tell successAction whether to resume sharing or
     * downloading after a file has been copied.
     */
    companion object {

        const val MSG_ACTION_SHARE = 33
        /**
         * Evaluates to 34, so the two codes never collide.
         */
        const val MSG_ACTION_DOWN = MSG_ACTION_SHARE + 1
    }

    //标记需不需要云存权限
    private var cstoSuitState = "0"

    private val minMonthCount = 2L

    // 当前播放消息
    var currPlayMsg: MsgWithEtype? = null
    /**
     * Mirrors the last state reported to the player's state listener. playStateAction resumes only
     * when this is STATE_PAUSED.
     */
    private var currPlayState = VideoView.STATE_PREPARING

    /**
     * Taken from the intent, with an empty string when the extra is absent. onDate finishes the
     * activity when it is empty.
     */
    private val did by lazy { intent?.getStringExtra("did") ?: "" }
    private val date by lazy { intent?.getStringExtra("date") ?: "" }
    private val msg by lazy { intent?.getStringExtra("msg") ?: "" }
    private val deviceInfo by lazy { intent?.getParcelableExtra<DeviceInfo>("deviceInfo") }
    /**
     * Each of the integer extras below uses -1 to mean absent. page and count are copied into the
     * ViewModel only when they differ from -1.
     */
    private val total by lazy { intent?.getIntExtra("total", -1) ?: -1 }
    private val page by lazy { intent?.getIntExtra("page", -1) ?: -1 }
    private val count by lazy { intent?.getIntExtra("count", -1) ?: -1 }

    /**
     * Inflates the generated binding that BaseActivity uses as this screen's view.
     */
    override fun getViewBind() = NewsDeviceNewsPlayBackActivityBinding.inflate(layoutInflater)

    /**
     * Input parsing and observer wiring. These run before onViewBing triggers any loading.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        // 参数校验
        if (did.isEmpty()) {
            showErrorMsg(getString(RES_R.string.look_news_fail))
            finish()
            return
        }
        // The steps here run in order inside one try block. If date does not parse,
        // LocalDate.parse throws, and the page and count overrides are skipped along with
        // selectedDate. The exception is dropped silently.
        try {
            currPlayMsg = Gson().fromJson(msg, MsgWithEtype::class.java)
            warnMsgDate = LocalDate.parse(date)
            selectedDate = LocalDate.parse(date)
            if (page != -1) {
                viewMode.page = page
            }
            if (count != -1) {
                viewMode.count = count
            }
        } catch (_: Exception) {
        }

        // Copies the device's flag, its DeviceInfo and its devType once the database lookup
        // answers. The null branch is ignored, so only a matching device changes state.
        getCurrDev {
            if (null != it) {
                cstoSuitState = it.cstoSuitState
                viewMode.deviceInfo = it
                warnMsgAdapter.devType = it.devType
            }
        }
        // 事件监听注册
        viewMode.mDid.value = did
        // Drives the shared loading indicator. Finishing a load also releases the load-more guard.
        viewMode.isLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hindLoading()
                isLoadMore = false
            }
        }
        viewMode.mError.observe(this) {
            showErrorMsg(it)
        }
        // Runs for every page the ViewModel publishes. When page is 1 the list is replaced;
        // otherwise the new items are appended, judging by the flag passed to refresh.
        viewMode.mData.observe(this) {
            binding.rlRefreshLayout.stopRefreshing()
            warnMsgAdapter.refresh(it, viewMode.page == 1)
            // On a first page, entries in mMsgWithSign whose msgTime equals that of the last
            // message on the page are removed.
            if (!it.isNullOrEmpty() && viewMode.page == 1) {
                viewMode.mMsgWithSign.removeIf {
                    it.msgTime == viewMode.mData.value?.last()?.msg?.msgTime
                }
            }
            isLoadMore = false
            hindLoading()
            // firstCome is true only until the first data delivery. Because of this, the initial
            // scroll-to or auto-play happens only once, not on later refreshes or pages.
            if (firstCome) {
                firstCome = false
                firsetPlayAction()
            }
        }
        // Formats the date as yyyy-MM-dd, so a selected day of 5 March of some year becomes the
        // four-digit year followed by "-03-05".
        viewMode.mDate.value = selectedDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        // If deviceInfo is null, toString yields the text "null". The getCurrDev callback also
        // writes devType, so whichever of the two runs last decides the value.
        warnMsgAdapter.devType = deviceInfo?.devType.toString()
    }

    /**
     * When a message came in through the intent, the list scrolls to its row. WarnMsgInfo equality
     * decides the index, and any exception, for example from an index of -1, is swallowed. Without
     * a message, after one second the list scrolls to the top and clicks row 0. That click goes
     * through the item listener and plays the first message, but only if the row's view holder is
     * already laid out.
     */
    private fun firsetPlayAction() {
        currPlayMsg?.let { playMsg ->
            try {
                warnMsgAdapter.data.indexOf(WarnMsgInfo(playMsg)).let {
                    binding.lmrList.scrollToPositionWithOffset(it, 0)
                }
            } catch (e: Exception) {
            }
        }
        if (currPlayMsg == null) {
            if (!warnMsgAdapter.data.isNullOrEmpty()) {
                binding.root.postDelayed({
                    binding.lmrList.scrollToPosition(0)
                    binding.lmrList.findViewHolderForAdapterPosition(0)?.apply {
                        itemView?.performClick()
                    }
                }, 1000)
            }
        }
    }

    /**
     * The setup order matters. The list and player must exist before updateMsgWithSign delivers
     * data and before initVideo plays the intent message. portraitView sizes the player for the
     * starting orientation.
     */
    override fun onViewBing() {
        setTitleStr(getString(RES_R.string.news))
        initTitleBar()
        initMsgList()
        initCalender()
        initVideo()
        updateMsgWithSign()
        portraitView()
    }

    /**
     * 标题栏
     */
    private fun initTitleBar() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Share and download are debounced to one tap per second. They act only when limitPlayBack
        // reports true and a message is current.
        binding.ivShare.singleClick(1000) {
            limitPlayBack {
                if (it) {
                    currPlayMsg?.let { playMsg -> shareFile(playMsg) }
                }
            }
        }

        // Asks for confirmation before deleting the current message by its id.
        binding.ivDel.singleClick(1000) {
            currPlayMsg?.apply { showMsgDel(this.id) }
        }

        binding.ivDownload.singleClick(1000) {
            limitPlayBack {
                if (it) {
                    currPlayMsg?.let { playMsg -> showDownload(playMsg) }
                }
            }
        }
    }

    /**
     * 消息列表
     */
    private fun initMsgList() {
        // Sets up a vertical list with a fixed size. The adapter is assigned again after the
        // footer is added, so the RecyclerView sees the adapter with its footer.
        binding.lmrList.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.adapter = warnMsgAdapter
            it.setHasFixedSize(true)
            // Any tap hides the paywall overlay first. In edit mode the row's selection flag is
            // toggled and the whole list redraws; otherwise the tapped row's message is played.
            warnMsgAdapter.setOnItemClickListener { _, _, position ->
                binding.llVipLayout.visibility = View.GONE
                warnMsgAdapter.data[position].apply {
                    if (this.isEdit) {
                        val select = warnMsgAdapter.data[position].select
                        warnMsgAdapter.data[position].select = !select
                        warnMsgAdapter.notifyDataSetChanged()
                    } else {
                        play(this.msg)
                    }
                }
            }
            warnMsgAdapter.onDateChanged { it ->
                checkSelectCount()
                showNoDataTip()
            }
            // 列表底部
            val footView = LayoutInflater.from(warnMsgAdapter.context)
                .inflate(R.layout.news_msg_list_foot, null)
            warnMsgAdapter.addFooterView(footView)
            it.adapter = warnMsgAdapter
            // 加载更多
            it.addLoadMoreListener({
                isLoadMore = viewMode.isLoadMore(true)
                viewMode.loadMore()
            }, {
                isLoadMore
            })
            // Pull-to-refresh reloads messages through the same getMessage call used after a
            // delete.
            binding.rlRefreshLayout.mOnRefreshListener =
                object : RefreshLayout.IRefreshListener {
                    override fun onRefresh() {
                        viewMode.getMessage(false, true)
                    }
                }
        }
        // 设备列表
        warnDevAdapter.onDateChanged {
            showNoDataTip()
        }
    }

    /**
     *  日历视图
     */
    private fun initCalender() {
        // 周历
        binding.tvDate1.setOnClickListener {
            showCalendar(selectedDate)
        }
        // 月历
        initMonthCalendar()
        selectWeekDayDate(warnMsgDate)
    }

    /**
     *  选中某一周历的日期
     */
    fun selectWeekDayDate(selectedDate: LocalDate?) {
        // A null date is ignored. Otherwise the field is updated and the label is redrawn; no
        // messages are fetched here.
        selectedDate?.apply {
            this@DeviceNewsPlayBackActivity.selectedDate = this

            upDateWeekCalendarTvDate(this)
        }
    }

    /**
     *  更新带消息标记的日期，再加载消息
     */
    private fun updateMsgWithSign(day: LocalDate? = null) {
        // Once the marked days are loaded, messages are fetched with getMessage if the shared
        // NewsList list is empty. If it is not empty, that list and the total extra are passed to
        // pushData instead.
        viewMode.getMsgWithSign(day) {
            if (NewsList.list.isEmpty()) {
                viewMode.getMessage(false, true)
            } else {
                viewMode.pushData(NewsList.list, total)
            }
        }
    }

    /**
     *  显示周历日期
     */
    private fun upDateWeekCalendarTvDate(day: LocalDate) {
        // The pattern comes from the DatePattern extension and is applied with Locale.ENGLISH, so
        // month and day names do not follow the device language.
        binding.tvDate1.text = day.format(DateTimeFormatter.ofPattern(day.DatePattern(), Locale.ENGLISH))
    }

    /**
     *  初始化视频
     */
    private fun initVideo() {
        // 初始化m3u8播放器
        initM3u8Player()

        // Plays the message passed in the intent right away, before the list has loaded.
        currPlayMsg?.let {
            play(it)
        }
    }

    /**
     * isPlay is the toggle state of ivPlayStatue: true means the next tap pauses. The player
     * listener also sets it on STATE_PREPARED and clears it on completion. firstCome gates the
     * one-time action in the mData observer.
     */
    private var isPlay = false
    private var firstCome = true

    /**
     *  初始化m3u8播放器
     */
    private fun initM3u8Player() {
        // 横竖屏专用上面控件
        binding.seekBarSp.max = 10000
        binding.seekBarHp.max = 10000
        binding.tvBuy.setOnClickListener {
            jumpBuyCloud()
        }
        binding.ivBackHp.setOnClickListener {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Landscape is requested only while a message is current. ivBackHp returns to portrait,
        // and onConfigurationChanged then rebuilds the layout.
        binding.ivHp.setOnClickListener {
            if (currPlayMsg == null) {
                return@setOnClickListener
            }
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // 全屏控件
        binding.flClickLayout.setOnClickListener {
            // Taps on the video area show the play/pause button only once the player has left
            // STATE_IDLE.
            if (binding.vvCloudPanel.currentPlayState != VideoView.STATE_IDLE) {
                binding.ivPlayStatue.start3SecondShowHind()
            }
        }

        // When isPlay is true, the tap pauses and shows the play icon. Otherwise playStateAction
        // resumes or restarts the video. isPlay flips afterwards in both cases.
        binding.ivPlayStatue.setOnClickListener {
            LogUtils.e("currentPlayState:" + binding.vvCloudPanel.currentPlayState)
            if (currPlayMsg == null) {
                return@setOnClickListener
            }
            if (isPlay) {
                binding.vvCloudPanel.pause()
                binding.ivPlayStatue.setImageResource(RES_R.mipmap.ic_play)
            } else {
                playStateAction()
                binding.ivPlayStatue.setImageResource(RES_R.mipmap.ic_news_pause)
            }
            isPlay = !isPlay
        }
        // 重新播放
        binding.ivReplayStatue.setOnClickListener {
            LogUtils.e("currentPlayState:" + binding.vvCloudPanel.currentPlayState)
            if (currPlayMsg == null) {
                return@setOnClickListener
            }
            isPlay = false
            binding.vvCloudPanel.pause()
            binding.vvCloudPanel.release()
            binding.vvCloudPanel.start()
        }

        binding.vvCloudPanel.apply {
            // 1. 创建控制器，布局在后
            val controller = StandardVideoController(this@DeviceNewsPlayBackActivity)
            // The controller's lock button is made invisible and untappable.
            val lock = controller.findViewById<ImageView>(xyz.doikki.videocontroller.R.id.lock)
            lock.isClickable = false
            lock.alpha = 0f
            // The controller's own loading view is shrunk to 0x0. A pre-draw listener copies its
            // visibility onto binding.loading on each draw, so the layout's indicator shows
            // instead. Returning true lets the draw go ahead.
            val loading = controller.findViewById<View>(xyz.doikki.videocontroller.R.id.loading)
            val layoutParams = loading.layoutParams
            layoutParams.width = 0
            layoutParams.height = 0
            loading.layoutParams = layoutParams
            loading.viewTreeObserver.addOnPreDrawListener {
                binding.loading.visibility = loading.visibility
                true
            }
            controller.setEnableOrientation(false)
            controller.setDoubleTapTogglePlayEnabled(false)

            // QnVodControl reports progress, which updates both seek bars and the paywall check,
            // and the current time. The time text is written into both the portrait and the
            // landscape labels.
            val qnVodControl = QnVodControl(this@DeviceNewsPlayBackActivity)
            qnVodControl.addControlCallBack(object : QnVodControl.VodControlCallBack {
                override fun setBarProgress(progress: Int) {
                    playEventAction(progress)
                }

                override fun setPlayBtnSelected(isSelect: Boolean) {
                }

                override fun currTime(mCurrTime: String?) {
                    TtfUtil.textByFontType(binding.tvTimeHp, mCurrTime.toString())
                    TtfUtil.textByFontType(binding.tvTime, mCurrTime.toString())
                }
            })
            controller.addControlComponent(qnVodControl)

            // 2. 设置视频控制器
            setVideoController(controller)
            binding.vvCloudPanel.setOnStateChangeListener(object :
                BaseVideoView.OnStateChangeListener {
                // On every state change the play button is first hidden and reset to the pause
                // icon. The cases below then show it again or change it.
                override fun onPlayStateChanged(playState: Int) {
                    currPlayState = playState
                    binding.ivPlayStatue.run {
                        visibility = View.GONE
                        setImageResource(RES_R.mipmap.ic_pause)
                    }
                    when (playState) {
                        VideoView.STATE_IDLE -> {

                        }

                        VideoView.STATE_PREPARING -> {
                            LogUtils.e("m3u8 准备中")
                            binding.llReplayLayout.visibility = View.GONE
                        }

                        VideoView.STATE_PREPARED -> {
                            LogUtils.e("m3u8 准备播放")
                            isPlay = true
                        }

                        VideoView.STATE_PLAYING -> {
                            LogUtils.e("m3u8 播放中")
                            binding.ivPlayStatue.visibility = View.VISIBLE
                        }

                        VideoView.STATE_PAUSED -> {
                            LogUtils.e("暂停播放 ")
                            // While paused, the button is hidden beyond progress 9000, which is
                            // 90% of the scale. Between 2000 and 9000 it shows only when
                            // limitPlayBack passes true. Below 2000 it always shows. For example,
                            // a pause at 3000 without the flag hides it, leaving the paywall
                            // overlay as the only control.
                            if (mProgress > 9000) {
                                binding.ivPlayStatue.visibility = View.GONE
                            } else if (mProgress >= 2000) {
                                limitPlayBack {
                                    binding.ivPlayStatue.visibility =
                                        if (it) View.VISIBLE else View.GONE
                                }
                            } else {
                                binding.ivPlayStatue.visibility = View.VISIBLE
                            }
                            binding.ivPlayStatue.setImageResource(RES_R.mipmap.ic_play)
                        }

                        VideoView.STATE_BUFFERING -> {
                        }

                        VideoView.STATE_BUFFERED -> {
                        }

                        VideoView.STATE_PLAYBACK_COMPLETED -> {
                            LogUtils.e("m3u8 播放完成")
                            isPlay = false
                        }

                        VideoView.STATE_ERROR -> {
                            LogUtils.e("m3u8 播放出错")
                            // On error the replay layout is shown; STATE_PREPARING hides it again.
                            binding.llReplayLayout.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onPlayerStateChanged(playerState: Int) {

                }
            })
        }
    }

    private var mProgress = 0
    /**
     * Stores the latest progress for the pause logic, moves both seek bars, and applies the
     * paywall rules in showCloudTip.
     */
    private fun playEventAction(progress: Int) {
        mProgress = progress
        binding.seekBarSp.progress = progress
        binding.seekBarHp.progress = progress
        showCloudTip(progress)
    }

    /**
     *  更换播放状态
     */
    private fun playStateAction() {
        // Only a paused player is resumed in place. From any other state, such as completed, error
        // or idle, the player is released and started again from the set URL.
        if (currPlayState == VideoView.STATE_PAUSED) {
            binding.vvCloudPanel.resume()
        } else {
            binding.vvCloudPanel.pause()
            binding.vvCloudPanel.release()
            binding.vvCloudPanel.start()
        }
    }

    /**
     *  按日期获取消息
     */
    fun getMsgByDate(date: LocalDate) {
        // Switches the ViewModel to the given day, using parseMsgDate for the date format, and
        // fetches its messages. Any running pull-to-refresh animation is stopped first.
        binding.rlRefreshLayout.stopRefreshing()
        with(viewMode) {
            mDate.value = date.parseMsgDate()
            getMessage(false, true)
        }
    }

    /**
     * Returning from another screen, such as the cloud purchase page, resets the refresh and
     * load-more state and checks whether the paywall can be lifted.
     */
    override fun onResume() {
        super.onResume()
        binding.rlRefreshLayout.stopRefreshing()
        isLoadMore = false
        checkCloudVipState()
    }

    override fun onStop() {
        super.onStop()
        runOnUiThread {
            // The simulated tap toggles according to isPlay, so it is sent only while the player
            // is playing and isPlay is true.
            if (isPlay && binding.vvCloudPanel.isPlaying) {
                binding.ivPlayStatue.performClick()
            }
        }
    }

    /**
     * The player is paused and released so it stops when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        runOnUiThread {
            binding.vvCloudPanel.pause()
            binding.vvCloudPanel.release()
        }
    }

    /**
     * Fills the screen with the video frame. Multi-channel device types hand the sizing to
     * oneToMoreChanelUI. The portrait title, time and seek bar are swapped for their landscape
     * versions.
     */
    private fun landscapeView() {
        setFullScreen(true)
        binding.flCloudPanel.layoutParams = binding.flCloudPanel.layoutParams.apply {
            width = MATCH_PARENT
            height = MATCH_PARENT
        }
        if (DeviceUtil.isOneToMore(warnMsgAdapter.devType)) {
            oneToMoreChanelUI(DeviceUtil.showSplits(warnMsgAdapter.devType))
        } else {
            binding.vvCloudPanel.layoutParams = binding.vvCloudPanel.layoutParams.apply {
                width = MATCH_PARENT
                height = MATCH_PARENT
            }
        }

        binding.ivHp.visibility = View.GONE
        binding.seekBarSp.visibility = View.GONE
        binding.title.visibility = View.GONE
        binding.tvTime.visibility = View.GONE

        binding.llSeekBarHp.visibility = View.VISIBLE
        binding.llTitleHp.visibility = View.VISIBLE
        binding.tvTimeHp.visibility = View.VISIBLE
    }

    /**
     * Sets the frame to a 16:9 height from the window width. For example, a width of 1080 gives
     * 607.5, which truncates to 607. Types that match isXc00Double get 607 * 2 = 1214. The image
     * panel gets the same height, and the portrait controls are swapped back in.
     */
    private fun portraitView() {
        setFullScreen(false)
        setStatusBarColor(RES_R.color.color_ffffff, true)
        val windowSize = Screen.getWindowSize(this)
        val height = windowSize.width * 9f / 16f

        binding.flCloudPanel.layoutParams = binding.flCloudPanel.layoutParams.apply {
            this.width = MATCH_PARENT
            this.height = if (DeviceUtil.isXc00Double(deviceInfo?.devType)) {
                height.toInt() * 2
            } else {
                height.toInt()
            }
        }
        if (DeviceUtil.isOneToMore(warnMsgAdapter.devType)) {
            oneToMoreChanelUI(DeviceUtil.showSplits(warnMsgAdapter.devType))
        } else {
            binding.vvCloudPanel.layoutParams = binding.vvCloudPanel.layoutParams.apply {
                this.width = MATCH_PARENT
                this.height = if (DeviceUtil.isXc00Double(deviceInfo?.devType)) {
                    (height.toInt()) * 2
                } else {
                    height.toInt()
                }
            }
        }
        binding.vvImgPanel.layoutParams = binding.vvImgPanel.layoutParams.apply {
            this.width = MATCH_PARENT
            this.height = if (DeviceUtil.isXc00Double(deviceInfo?.devType)) {
                height.toInt() * 2
            } else {
                height.toInt()
            }
        }


        binding.ivHp.visibility = View.VISIBLE
        binding.seekBarSp.visibility = View.VISIBLE
        binding.title.visibility = View.VISIBLE
        binding.tvTime.visibility = View.VISIBLE

        binding.llSeekBarHp.visibility = View.GONE
        binding.llTitleHp.visibility = View.GONE
        binding.tvTimeHp.visibility = View.GONE
    }

    /**
     * Makes the video view maxChanel frames tall and shifts it up so the band for currChanel lines
     * up with the frame. For example, with height 607, two channels and currChanel 1, the view is
     * 1214 tall with topMargin -607, showing the lower half. In landscape the frame height is the
     * window height instead.
     */
    private fun oneToMoreChanelUI(currChanel: Int) {
        val maxChanel = DeviceUtil.cloudChannelNum(warnMsgAdapter.devType)
        val windowSize = Screen.getWindowSize(this)
        var height = (windowSize.width * 9f / 16f).toInt()
        if (isLandscape()) {
            height = windowSize.height
        }
        binding.flCloudPanel.layoutParams =
            (binding.flCloudPanel.layoutParams as LinearLayout.LayoutParams).apply {
                width = Screen.getWindowSize(this@DeviceNewsPlayBackActivity).width
                this.height = height
                gravity = Gravity.CENTER
            }
        binding.vvCloudPanel.layoutParams =
            (binding.vvCloudPanel.layoutParams as FrameLayout.LayoutParams).apply {
                width = windowSize.width
                this.height = height * maxChanel
                topMargin = 0
                bottomMargin = 0
                topMargin = -height * currChanel
            }
        LogUtils.e("---ext ${localClassName} oneToMoreChanelUI currChanel ${currChanel} maxChannel ${maxChanel} ${(binding.vvCloudPanel.layoutParams as FrameLayout.LayoutParams).topMargin}")
    }

    /**
     * Re-lays out the player for the new orientation whenever the activity receives the
     * configuration change itself.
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
     * 播放消息
     */
    private fun play(msg: MsgWithEtype) {
        currPlayMsg = msg
        warnMsgAdapter.apply {
            playId = msg.id
            notifyDataSetChanged()
        }
        val imgUrl = msg.imgPath
        val videoUrl = msg.videoUrl
        val isImg = videoUrl.isNullOrEmpty()
        binding.vvImgPanel.visibility = if (isImg) View.VISIBLE else View.GONE
        binding.vvCloudPanel.visibility = if (isImg) View.GONE else View.VISIBLE
        if (isImg) {
            binding.vvCloudPanel.pause()
            binding.vvCloudPanel.release()
            val devType = warnMsgAdapter.devType
            if (DeviceUtil.totalSplits(devType) > 1) {
                binding.vvImgPanel.setImageRatio(
                    DeviceUtil.showSplits(devType),
                    DeviceUtil.totalSplits(devType)
                )
            }
            Glide.with(this@DeviceNewsPlayBackActivity).load(imgUrl).into(binding.vvImgPanel)
        } else {
            binding.vvCloudPanel.pause()
            binding.vvCloudPanel.release()
            binding.vvCloudPanel.setUrl(msg.videoUrl)
            binding.vvCloudPanel.start()
        }
    }

    /**
     *  注册事件总线
     */
    override fun isRegisterEvent() = true

    /**
     *  云存过期处理
     */
    private fun limitPlayBack(action: (Boolean) -> Unit = {}) {
        action(cstoSuitState == "1")
    }

    // 显示云存会员提示
    private fun showCloudTip(progress: Int) {
        limitPlayBack {
            binding.llVipLayout.visibility = View.GONE
            if (it) {
                if (progress >= 10000) {
                    binding.vvCloudPanel.seekTo(0)
                    binding.vvCloudPanel.pause()
                    binding.llReplayLayout.visibility = View.VISIBLE
                }
            } else {
                if (progress >= 2000) {
                    binding.llVipLayout.visibility = View.VISIBLE
                    binding.vvCloudPanel.pause()
                }
            }
        }
    }

    /**
     *  动作记录
     */
    private var msgActionType = 0

    /**
     *  获取下载地址
     */
    private fun getDownPath(currPlayMsg: MsgWithEtype, isCache: Boolean = true): String {
        // The file name is msgTime plus ".jpeg" for images or ".ts" for video, so a msgTime of
        // "123" gives "123.jpeg". isCache chooses between the download target, when true, and the
        // final copy checked by checkMsgFile, when false.
        val msgTime = currPlayMsg.msgTime
        val imgName = msgTime + ".jpeg"
        val videoName = msgTime + ".ts"
        return if (currPlayMsg.videoUrl.isNullOrEmpty()) {
            createPicPath(imgName, currPlayMsg.did, isCache)
        } else {
            createVideoPath(videoName, currPlayMsg.did, isCache)
        }
    }

    /**
     * 检查文件是否下载
     */
    private fun checkMsgFile(currPlayMsg: MsgWithEtype): Boolean {
        // Only the non-cache copy counts as downloaded.
        return File(getDownPath(currPlayMsg, false)).exists()
    }

    private var downLoadFragmentDialog: DownLoadFragmentDialog? = null

    /**
     * 下载文件
     */
    fun showDownload(currPlayMsg: MsgWithEtype) {
        // A first call starts the download. After the copy, successAction calls this again, which
        // then finds the file and reports success.
        msgActionType = MSG_ACTION_DOWN
        if (checkMsgFile(currPlayMsg)) {
            showSuccessMsg(getString(RES_R.string.news_msg_down_success))
        } else {
            downLoadCloudFile(currPlayMsg)
        }
    }

    /**
     * 分享文件
     */
    fun shareFile(currPlayMsg: MsgWithEtype) {
        // Shares the final copy as an image or a video depending on the message. If the file is
        // missing, the download chain runs and successAction re-enters here once the copy exists.
        msgActionType = MSG_ACTION_SHARE
        if (checkMsgFile(currPlayMsg)) {
            if (currPlayMsg.videoUrl.isNullOrEmpty()) {
                ShareFileUtil.shareImg(path = getDownPath(currPlayMsg, false),
                    context = this,
                    isError = {
                        showErrorMsg(it)
                    }
                )
            } else {
                ShareFileUtil.shareVideo(path = getDownPath(currPlayMsg, false),
                    context = this,
                    isError = {
                        showErrorMsg(it)
                    }
                )
            }
        } else {
            downLoadCloudFile(currPlayMsg)
        }
    }

    private fun showMsgDel(msgId: String) {
        // After a confirmed delete, the message list is fetched again.
        showConfirmDialog(
            content = getString(RES_R.string.del_selected_msg_2),
            sureListener = {
                viewMode.delWarnMessage(msgId) {
                    viewMode.getMessage(false, true)
                }
            },
            sure = getString(RES_R.string.confirm),
            contentColorId = RES_R.color.color_15191E
        )
    }

    /**
     * 跳转购买云存
     */
    private fun jumpBuyCloud() {
        // Opens the purchase page only if the database holds a device with this did.
        getCurrDev {
            if (null != it) {
                jumpCloudPage(it)
            }
        }
    }

    /**
     * 根据设备id获取设备信息
     */
    private fun getCurrDev(action: (DeviceInfo?) -> Unit) {
        // Looks up the device by did from the full device list, using the first match. When no
        // message is current, the callback is invoked twice: once with null, then with the lookup
        // result.
        RoomDataBase.getAllDeviceInfo(object : ObserverSelect {
            override fun onSelect(deviceList: List<DeviceInfo>) {
                //当前无播放记录时先回调空值
                if (currPlayMsg == null) {
                    action(null)
                }
                //查询需要查看的设备
                val data = deviceList.filter { it.did == did }
                action(if (data.isNotEmpty()) data[0] else null)
            }
        })
    }

    /**
     * 打开云存购买页
     */
    private fun jumpCloudPage(dev: DeviceInfo) {
        WebViewUtil.gotoBuyCloud(this, dev, true)
    }

    /**
     * 下载提示窗
     */
    private fun showDownLoadDialog(progress: Int) {
        // One dialog instance is created and reused for every download. Its maximum is set to 100
        // each time it is shown.
        if (downLoadFragmentDialog == null) {
            downLoadFragmentDialog = DownLoadFragmentDialog()
        }
        downLoadFragmentDialog?.maxProgress(progress)
        downLoadFragmentDialog?.setBtnOnClickListener {
            when (it.id) {
                R.id.btn_sure -> {
                    // downLoadType 1 ignores the confirm button. Type 2 retries the current
                    // message. Any other value stops the running download.
                    if (downLoadFragmentDialog == null || downLoadFragmentDialog?.downLoadType == 1) {
                        return@setBtnOnClickListener
                    }
                    //需要重试
                    else if (downLoadFragmentDialog?.downLoadType == 2) {
                        currPlayMsg?.let {
                            downLoadCloudFile(it)
                        }
                    }
                    // 取消下载
                    else {
                        LoadDownUtil.stopDown()
                    }
                }

                R.id.btn_cancel -> {
                    // 点击取消
                }
            }
        }
        downLoadFragmentDialog?.apply {
            show(supportFragmentManager)
        }
    }

    /**
     * 下载云存文件
     */
    private fun downLoadCloudFile(currPlayMsg: MsgWithEtype) {
        // Replaces the shared LoadDownUtil callback, so progress and results go to this screen's
        // dialog. The file is downloaded from imgPath, or videoUrl for video, into the cache path.
        LoadDownUtil.apply {
            loadDownCallBack = (object : LoadDownUtil.LoadDownCallBack {
                override fun onStart() {
                }

                override fun onDownloading(progress: Float) {
                    downLoadFragmentDialog?.progress(progress.toInt())
                }

                // A finished download goes next to the storage permission step, which leads to the
                // copy.
                override fun onDownloadSuccess() {
                    downLoadFragmentDialog?.dismiss()
                    showStoragePermission()
                }

                override fun onDownloadFailed() {
                    downLoadFragmentDialog?.setDownLoadFail()
                }

                override fun onError() {

                }

                override fun onPaused() {

                }

                override fun onRemoved() {
                    downLoadFragmentDialog?.dismiss()
                }
            })
            downFile(
                downUrl = if (currPlayMsg.videoUrl.isNullOrEmpty()) {
                    currPlayMsg.imgPath
                } else {
                    currPlayMsg.videoUrl
                }, path = getDownPath(currPlayMsg)
            )
        }
        // The dialog opens after downFile is called, so the first progress callbacks can arrive
        // before it is shown.
        showDownLoadDialog(100)
    }

    /**
     *  复制文件到相册中
     */
    private fun copyFileToPictrue(currPlayMsg: MsgWithEtype) {
        // Copies the file at LoadDownUtil.filePath to the non-cache path, closing both streams,
        // and then resumes the recorded action. Any I/O failure is shown as its message and the
        // action is not resumed.
        try {
            val file = File(getDownPath(currPlayMsg, false))
            FileInputStream(File(LoadDownUtil.filePath)).use { from ->
                FileOutputStream(file).use { to ->
                    from.copyTo(to)
                }
            }
            successAction(currPlayMsg)
        } catch (e: Exception) {
            showErrorMsg(e.message.toString())
        }
    }

    /**
     * 文件复制回调处理
     */
    private fun successAction(currPlayMsg: MsgWithEtype) {
        // Waits 200 ms, then calls shareFile or showDownload again according to msgActionType. The
        // file now exists, so this ends the chain.
        binding.root.delayAction(200) {
            if (msgActionType == MSG_ACTION_SHARE) {
                shareFile(currPlayMsg)
            } else if (msgActionType == MSG_ACTION_DOWN) {
                showDownload(currPlayMsg)
            }
        }
    }

    /**
     * 相册权限
     */
    private val picturePermissionLaunch: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                // 有存储权限，复制
                binding.root.postDelayed({
                    currPlayMsg?.let {
                        copyFileToPictrue(it)
                    }
                }, 1500)
            } else {
                showErrorMsg(getString(RES_R.string.no_sd_permission_hint))
            }
        }


    /**
     * 内存卡存储权限
     */
    private fun showStoragePermission() {
        // On Android 13 and later READ_MEDIA_IMAGES is checked; on earlier versions
        // WRITE_EXTERNAL_STORAGE is checked. If it is missing, an explanation dialog appears
        // first, and only its confirm button continues to the request.
        if (ActivityCompat.checkSelfPermission(
                this,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Manifest.permission.READ_MEDIA_IMAGES
                else
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // 没有权限，先提示再申请权限
            showConfirmDialog(
                getString(RES_R.string.request_storage_permission_content),
                {
                    checkPicturePermission()
                },
                {
                },
                getString(RES_R.string.not_open),
                getString(RES_R.string.open),
                RES_R.color.color_666666,
                getString(RES_R.string.request_storage_permission_title)
            )
        } else {
            // 有存储权限，复制
            checkPicturePermission()
        }
    }

    /**
     * 检查内存权限
     */
    private fun checkPicturePermission() {
        // Requests the SDK-appropriate permission through the launcher, or copies the current
        // message's file right away when the permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val readPermission = ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            )
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                picturePermissionLaunch.launch(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                currPlayMsg?.let {
                    copyFileToPictrue(it)
                }
            }
        } else {
            val writePermission = ActivityCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                picturePermissionLaunch.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                currPlayMsg?.let {
                    copyFileToPictrue(it)
                }
            }
        }
    }

    /**
     * 打开日历
     */
    private fun showCalendar(calendar: LocalDate) {
        // Opens the calendar at the given day, with today passed as the second date. Before a date
        // is handed on, the preload action fetches marked dates for that day and then calls back
        // with the date.
        val qnCalendarFragmentDialog = CalendarFragmentDialog.create(
            supportFragmentManager, null,
            calendar, LocalDate.now()
        )
        qnCalendarFragmentDialog.setPreLoadAction { date, action ->
            viewMode.getMsgWithSign(date, false, false) {
                action(date)
            }
        }
        qnCalendarFragmentDialog.setQnCalenderCallBack(CalendarCallback(qnCalendarFragmentDialog, this))

        qnCalendarFragmentDialog.setDimAmount(0.5f)
        qnCalendarFragmentDialog.setCancelOutside(true)
        qnCalendarFragmentDialog.setWidthMatch(true)
        qnCalendarFragmentDialog.show()
    }

    /**
     * A CloudStorageRefresh event for the current message's device sets the flag to "1". Events
     * for other devices, or arriving when no message is current, are ignored.
     */
    @Subscribe
    fun onCloudStorage(cloudStorageRefresh: Event.CloudStorageRefresh) {
        if (currPlayMsg != null && cloudStorageRefresh.did == currPlayMsg?.did) {
            cstoSuitState = "1"
        }
    }

    /**
     * 重新检查云存状态
     */
    private fun checkCloudVipState() {
        // The state is checked again only while the paywall overlay is visible. If the flag now
        // allows playback, the current message is played again.
        if (binding.llVipLayout.visibility == View.VISIBLE) {
            limitPlayBack {
                //续费后重新播放当前消息
                if (it) {
                    currPlayMsg?.let {
                        play(it)
                    }
                }
            }
        }
    }

    private fun checkSelectCount() {

    }

    private fun initMonthCalendar() {

    }

    private fun showNoDataTip() {

    }


}
