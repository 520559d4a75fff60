/*
 * Shows one day's cloud-card playback recordings in a list and lets the user filter them by
 * source, pick another day from a calendar, open an item in the player, or download one. The
 * chosen day is kept as the string nowSelectDayTime, whose first ten characters (yyyy-MM-dd) drive
 * both the list request and the download request. Records come from LiveViewModel.getCloudPlay and
 * are passed to PlayBackListViewModel, whose playbackLiveData this fragment observes to fill the
 * adapter. A download goes from the item click through checkMediaPermission to downLoadTs, which
 * asks for a ts URL and hands it to M3U8DownLoadDialog.
 */
package com.ixroto.live.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixroto.base.BaseFragment
import com.ixroto.base.bean.Ts
import com.ixroto.base.dialog.CalendarFragmentDialog
import com.ixroto.base.extra.copyFileToAnyWhere
import com.ixroto.base.extra.createVideoPath
import com.ixroto.base.extra.delayAction
import com.ixroto.base.extra.isCloudTfCard
import com.ixroto.base.extra.toJson
import com.ixroto.base.extra.toMMDD
import com.ixroto.base.extra.toYYYYMMDD_HHMMSS
import com.ixroto.live.PlayBackListActivity
import com.ixroto.live.adapter.PlaybackFileAdapter
import com.ixroto.live.dialog.DownloadFailDialog
import com.ixroto.live.dialog.M3U8DownLoadDialog
import com.ixroto.live.popup.PlaybackTypeMenuPopup
import com.ixroto.live.viewmode.LiveViewModel
import com.ixroto.live.viewmode.PlayBackListViewModel
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.live.databinding.LivePlayBackListFragmentBinding
import com.beltevik.philips.iot.res.R
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Calendar
import ppcs.sdk.cmd.SAvEvent2
import ppcs.sdk.cmd.STimeDay

class PlayBackCloudTfListFragment : BaseFragment<LivePlayBackListFragmentBinding>() {
    //当前选择的视频来源
    private var selectType = 0

    //天日期
    private var nowSelectDayTime = ""
    /**
     * One adapter serves the observer, the source filter and the day reload, so filtering and
     * reloading act on the same rows.
     */
    private val adapter by lazy {
        PlaybackFileAdapter().apply {
            canDownLoad = true
        }
    }

    /**
     * Set on each download click to the current epoch milliseconds plus ".mp4", so two downloads
     * in different milliseconds get different names.
     */
    private var downLoadFileName = ""
    private var downLoadFilePath = ""
    /**
     * Holds the item chosen for download across the permission prompt and the retry dialog; its
     * tag must be a Ts, or the cast in downLoadTs throws.
     */
    private var willSAvEvent2: SAvEvent2? = null
    /**
     * Kept so that month flags, which arrive in a later callback in getMonthFlag, can be pushed
     * into the calendar that is open.
     */
    private var calendarFragmentDialog: CalendarFragmentDialog? = null
    private var m3U8DownLoadDialog: M3U8DownLoadDialog? = null
    /**
     * Scoped to the activity, so every fragment of the same activity that asks for this class gets
     * this same instance.
     */
    private val viewMode by lazy {
        ViewModelProvider(requireActivity())[PlayBackListViewModel::class.java]
    }

    private val liveViewModel by lazy {
        ViewModelProvider(requireActivity())[LiveViewModel::class.java]
    }


    override fun getViewBind() = LivePlayBackListFragmentBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
        //观察回放文件列表变化
        viewMode.playbackLiveData.observe(this) {
            // The list is reversed before display, so the last entry published by the view model
            // is shown first.
            adapter.addDate(it.asReversed())
            hindLoading()
            binding.apply {
                // An empty result hides the list and shows tvEmpty instead.
                if (it.isNotEmpty()) {
                    rvPlayBackList.visibility = View.VISIBLE
                    tvEmpty.visibility = View.GONE
                } else {
                    rvPlayBackList.visibility = View.GONE
                    tvEmpty.visibility = View.VISIBLE
                }
            }
        }
        videoPermissionLaunch = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // A grant only starts a download while an item is still pending; a denial does
                // nothing.
                willSAvEvent2?.let {
                    downLoadTs()
                }
            }
        }
    }

    private fun showDownLoadFailDialog() {
        // Retry reruns the permission check, and then the download, for the same pending item.
        DownloadFailDialog(requireContext(), {
            willSAvEvent2?.let {
                checkMediaPermission(it.sTimeDay)
            }
        }).show()
    }


    /***
     * 请求保存视频所需的媒体存储权限
     */
    private lateinit var videoPermissionLaunch: ActivityResultLauncher<String>
    private var downLoadSTimeDay: STimeDay? = null

    /**
     * Android 13 (API 33) and later ask for READ_MEDIA_VIDEO; older versions ask for
     * WRITE_EXTERNAL_STORAGE. If the permission is already held, the download starts at once;
     * otherwise it continues in the launcher callback registered in onDate.
     */
    private fun checkMediaPermission(sTimeDay: STimeDay) {
        downLoadSTimeDay = sTimeDay
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_MEDIA_VIDEO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                videoPermissionLaunch.launch(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                downLoadTs()
            }

        } else {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                videoPermissionLaunch.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                downLoadTs()
            }
        }
    }

    private fun copyToPicture() {
        binding.root.delayAction(200) {
            if (downLoadFileName.isNotEmpty()) {
                createVideoPath(downLoadFileName, viewMode.deviceInfo.did, false).also {
                    copyFileToAnyWhere(downLoadFilePath, it)
                }
                downLoadFileName = ""
                showSuccessMsg(getString(R.string.news_msg_down_success))
            }
        }
    }

    override fun onViewBing() {
        binding.tvPlaybackType.setOnClickListener {
            showPlayBackTypeMenu()
        }
        binding.tvDate.setOnClickListener {
            showCalendar()
        }
        //默认今天回放
        nowSelectDayTime = getNowTime()
        binding.rvPlayBackList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPlayBackList.adapter = adapter
        adapter.setOnItemClickListener(object : PlaybackFileAdapter.OnItemClickListener {
            override fun onItemClick(sAvEvent2: SAvEvent2) {
                // Stores the clicked item on the shared view model before the player is shown; the
                // cast requires the host activity to be PlayBackListActivity.
                viewMode.nowPlayAvSent2 = sAvEvent2
                (requireActivity() as PlayBackListActivity).showPlayBackListPlayerFragment()
            }

            override fun onDownLoadFileClick(sAvEvent2: SAvEvent2) {
                willSAvEvent2 = sAvEvent2
                downLoadFileName = System.currentTimeMillis().toString() + ".mp4"
                downLoadFilePath = createVideoPath(downLoadFileName, viewMode.deviceInfo.did)
                // downLoadTs takes the day from nowSelectDayTime, not from this sTimeDay.
                checkMediaPermission(sAvEvent2.sTimeDay)
            }
        })
        //获取今日回放文件
        getTodayPlayBack()

    }

    private fun showDownLoadM3u8Dialog(downLoadUrls: MutableList<String>) {
        m3U8DownLoadDialog = M3U8DownLoadDialog()
        // Progress runs to (urls + 1) × 20, so the single URL that downLoadTs sends gives a
        // maximum of 40.
        m3U8DownLoadDialog?.maxProgress((downLoadUrls.size + 1) * 20)
        m3U8DownLoadDialog?.createDownLoadInfo(
            downLoadUrls,
            viewMode.deviceInfo.did
        ) { success ->
            if (success) {
                // Only success closes the download dialog; on failure it stays open and the retry
                // dialog is offered.
                m3U8DownLoadDialog?.dismiss()
                showSuccessMsg(getString(R.string.news_msg_down_success))
            } else {
                showDownLoadFailDialog()
            }
        }
        m3U8DownLoadDialog?.show(parentFragmentManager)
    }

    private fun showPlayBackTypeMenu() {
        //弹窗
        val popup = PlaybackTypeMenuPopup(requireContext(), selectType)
        popup.setBackground(0)
            .setPopupGravity(Gravity.BOTTOM)
            .showPopupWindow(binding.llTitleLayout)
        // The popup has updated its selectType by the time this runs; the filter is applied to the
        // loaded rows without a new request.
        popup.onClickListener = View.OnClickListener {
            selectType = popup.selectType
            //改变当前来源
            adapter.fitterEvent(selectType)
        }
    }

    /**
     * 显示日历
     */
    private fun showCalendar() {
        // The string needs at least the yyyy-MM-dd prefix: the year is read from characters 0–3,
        // the month from 5–6 and the day from 8–9.
        if (nowSelectDayTime.length < 10) return
        //年
        val y = nowSelectDayTime.substring(0, 4).toInt()
        //月
        val m = nowSelectDayTime.substring(5, 7).toInt()
        //日
        val d = nowSelectDayTime.substring(8, 10).toInt()
        val fManage = parentFragmentManager
        val myDate = LocalDate.of(y, m, d)
        val dialog = CalendarFragmentDialog.create(
            fManage,
            myDate
        )

        dialog.viewCreate = {
            dialog.calenderBinding.tvTopAll.apply {
                visibility = View.VISIBLE
                // The no-limit button shows the no-limit label but reloads only the current day,
                // because nowSelectDayTime is reset to now.
                setOnClickListener {
                    binding.tvDate.setText(R.string.no_limit_date)
                    nowSelectDayTime = getNowTime()
                    getTodayPlayBack()
                    dialog.dismiss()
                }
            }
        }
        dialog.onSelectDayListener = (object : CalendarFragmentDialog.OnSelectDayListener {
            override fun onSelectDayListener(day: LocalDate, isShowPoint: Boolean) {
                binding.tvDate.text = day.toMMDD()
                // The " 00:00:00" suffix keeps the same layout as getNowTime, so the fixed
                // substring positions used elsewhere still hold.
                nowSelectDayTime =
                    day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + " 00:00:00"
                getTodayPlayBack()
                dialog.dismiss()
            }

            override fun onScrollEvent(day: LocalDate) {
                // Each month the calendar scrolls to requests that month's recording flags.
                getMonthFlag(day.year, day.monthValue)
            }

        })
        dialog.setDimAmount(0.5f)
        dialog.setCancelOutside(true)
        dialog.setWidthMatch(false)
        dialog.show()
        calendarFragmentDialog = dialog
    }

    /**
     * 获取当前时间字符串
     */
    private fun getNowTime(): String {
        val c = Calendar.getInstance()
        // Callers depend on this string starting with yyyy-MM-dd.
        return c.timeInMillis.toYYYYMMDD_HHMMSS()
    }

    /**
     * 下载ts
     */
    private fun downLoadTs() {
        try {
            val y = nowSelectDayTime.substring(0, 4)
            val m = nowSelectDayTime.substring(5, 7)
            val d = nowSelectDayTime.substring(8, 10)
            // The request takes the day without separators, as yyyyMMdd.
            val day = "$y$m$d"
            var ts = ""
            var tslt = ""
            // With no pending item, ts and tslt stay empty and the request is still sent with
            // them.
            willSAvEvent2?.let {
                val t = it.tag as Ts
                ts = t.ts
                tslt = t.tslt
            }
            showLoading()
            liveViewModel.getCloudCardDownTs(day, ts, tslt, successBlock = {
                hindLoading()
                if (it.tsUrl.isNullOrEmpty()) {
                    showErrorMsg(getString(R.string.this_time_no_playback))
                } else {
                    val downLoadUrls = mutableListOf<String>()
                    downLoadUrls.add(it.tsUrl!!)
                    showDownLoadM3u8Dialog(downLoadUrls)
                }
            }, failedBlock = { _, msg ->
                hindLoading()
                showErrorMsg(msg)
            }, challengeBlock = {})
        } catch (e: Exception) {
            // This catches errors thrown while building the request, such as a short date string
            // or a tag that is not a Ts.
            e.printStackTrace()
            showErrorMsg(getString(R.string.download_fail))
        }
    }

    //获得今日的回放文件
    private fun getTodayPlayBack() {
        //年
        val y = nowSelectDayTime.substring(0, 4).toInt()
        //月
        val m = nowSelectDayTime.substring(5, 7).toInt()
        //日
        val d = nowSelectDayTime.substring(8, 10).toInt()
        // Zero-pads the month and day so the request day is always eight digits; for example,
        // month 3 becomes "03".
        val mStr = if (m < 10) "0$m" else m.toString()
        val dStr = if (d < 10) "0$d" else d.toString()
        // Clears the rows first, so the previous day's items are not shown while the new day
        // loads.
        adapter.addDate(mutableListOf())
        showLoading()
        liveViewModel.getCloudPlay("$y$mStr$dStr", successBlock = {
            if (it.records.isNullOrEmpty()) hindLoading() else {
                // Year, month and day are narrowed to Short and Byte for STimeDay; the loading
                // indicator is hidden later by the observer in onDate.
                val sDay = STimeDay().apply {
                    year = y.toShort()
                    month = m.toByte()
                    day = d.toByte()
                }
                viewMode.getPlayBackCloudTf(
                    it, sDay
                )
            }

        }, failedBlock = { _, msg ->
            showErrorMsg(msg)
            hindLoading()
        }, challengeBlock = {}, isCloudCard())

    }

    //获得这个月有回放的日期列表
    private fun getMonthFlag(year: Int, month: Int, challengeBlock: () -> Unit = {}) {
        // Runs before the request is sent; the default is a no-op, and no caller passes one.
        challengeBlock()
        // Builds yyyyMM; for example, month 4 becomes "04".
        val yearMonth = if (month < 10) {
            "$year" + "0" + month
        } else "$year$month"
        liveViewModel.getCouldMonthFlg(viewMode.deviceInfo.did, yearMonth, successBlock = {
            val everyDay = it.monthFlgs
            LogUtils.e("---kkk everyDay:$everyDay ${it.toJson()}")
            val monthFlag = buildMonthFlag(year, month, it.monthFlgs)
            LogUtils.e("---kkk yearMonth:$yearMonth $monthFlag")
            calendarFragmentDialog?.setMonthFlag(monthFlag)
        }, failedBlock = { _, reason ->
            showErrorMsg(reason)
        }, challengeBlock = {}, isCloudTfCard = isCloudCard())
    }

    /**
     * Returns one character per day of the month: '1' if any entry in days parses as an ISO date
     * in the same year and month, otherwise '0'. For example, a 30-day month with entries for days
     * 2 and 5 gives "0100100000…", 30 characters long. Entries that cannot be parsed or that fall
     * in another month are dropped, and duplicates collapse into the set.
     */
    private fun buildMonthFlag(year: Int, month: Int, days: List<String>): String {
        val yearMonth = YearMonth.of(year, month)
        val daysInMonth = yearMonth.lengthOfMonth()

        // 使用Kotlin的flatMapTo过滤和映射（带安全日期解析）
        val recordedDays = days.flatMapTo(mutableSetOf()) { dateStr ->
            // 安全解析日期字符串
            val date = runCatching { LocalDate.parse(dateStr) }.getOrNull()
            // 过滤并提取日期（同一年月的有效日期）
            date?.takeIf { it.year == year && it.monthValue == month }
                ?.let { listOf(it.dayOfMonth) } ?: emptyList()
        }

        // 生成月份有效标记
        return buildString(daysInMonth) {
            (1..daysInMonth).forEach { day ->
                append(if (day in recordedDays) '1' else '0')
            }
        }
    }


    /**
     * The result is passed to both the day-list request and the month-flag request.
     */
    private fun isCloudCard() : Boolean{
        return viewMode.deviceInfo.did.isCloudTfCard()
    }
}
