/*
 * Lists one channel's playback recordings for a single day, filters them by event type, and
 * downloads a chosen recording to local storage. onViewBing loads the current day and wires the
 * list adapter, while onDate subscribes to the Activity-scoped ViewModel and registers the
 * permission launcher, so onDate must run before any download starts. A download flows from the
 * item click to checkMediaPermission, then to startDownLoadFile; the reported file size opens the
 * progress dialog, and the download callback drives progress until copyToPicture. The download
 * fields (file name, path, maxProgress, stopDownFile, willSAvEvent2) are shared state across these
 * steps.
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
import com.ixroto.base.dialog.CalendarFragmentDialog
import com.ixroto.base.extra.copyFileToAnyWhere
import com.ixroto.base.extra.createVideoPath
import com.ixroto.base.extra.delayAction
import com.ixroto.base.extra.toMMDD
import com.ixroto.base.extra.toYYYYMMDD_HHMMSS
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.live.PlayBackListActivity
import com.ixroto.live.adapter.PlaybackFileAdapter
import com.ixroto.live.dialog.DownLoadFragmentDialog
import com.ixroto.live.dialog.DownloadFailDialog
import com.ixroto.live.popup.PlaybackTypeMenuPopup
import com.ixroto.live.viewmode.PlayBackListViewModel
import com.beltevik.philips.iot.live.databinding.LivePlayBackListFragmentBinding
import com.beltevik.philips.iot.res.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import ppcs.sdk.cmd.SAvEvent2
import ppcs.sdk.cmd.STimeDay

class PlayBackListFragment : BaseFragment<LivePlayBackListFragmentBinding>() {


    //视图模型，使用 Activity 级别的 ViewModel
    internal val viewMode by lazy { ViewModelProvider(requireActivity())[PlayBackListViewModel::class.java] }

    //选择日期的日历弹窗
    private var calendarFragmentDialog: CalendarFragmentDialog? = null

    //当前选中的日期文本
    private var nowSelectDayTime = ""

    //录制文件适配器
    private val adapter by lazy { PlaybackFileAdapter() }

    //当前选择的事件类型
    private var selectType = 0

    override fun getViewBind(): LivePlayBackListFragmentBinding {
        return LivePlayBackListFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.playbackLiveData.observe(this) {
            // The list is handed to the adapter whether or not it is empty, so an empty result
            // shows the empty text instead of the list.
            adapter.addDate(it)
            hindLoading()
            if (it.isNotEmpty()) {
                binding.rvPlayBackList.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.GONE
            } else {
                binding.rvPlayBackList.visibility = View.GONE
                binding.tvEmpty.visibility = View.VISIBLE
            }
        }

        viewMode.deviceExitRecordPlayBackLiveData.observe(this) {
            calendarFragmentDialog?.setMonthFlag(it.everyDay)
        }

        viewMode.deviceInfoLiveData.observe(this) {
            //是否可下载判断逻辑
            val devType = viewMode.deviceInfo.devType
            // NVR devices never allow downloads, whatever isSupportDownLoad reports.
            adapter.canDownLoad = (
                if (DeviceUtil.isNvr(devType)) {
                    false
                } else {
                    it.isSupportDownLoad
                }
            )
            // A full refresh is used because canDownLoad affects every row.
            adapter.notifyDataSetChanged()
        }

        //下载视频事件监听
        viewMode.downLoadFileLiveData.observe(this) {
            downLoadFileSize = it.fileSize
            hindLoading()
            // Only a positive size opens the progress dialog; zero or less just hides the loading
            // indicator.
            if (it.fileSize > 0) {
                showDownLoadDialog(it.fileSize)
            }
        }

        // Progress is only applied while a dialog exists, because downLoadFragmentDialog stays
        // null until a positive file size has arrived.
        viewMode.setDownLoadCallBack { isSuccess, _, _, downloadSize, _, _ ->
            //返回下载视频状态
            if (isSuccess) {
                downLoadFragmentDialog?.let {
                    // maxProgress holds the size passed to the current dialog, so a larger
                    // reported size is ignored rather than passed to progress.
                    if (downloadSize > maxProgress) {
                        //下载进度超出文件大小,直接返回
                        return@setDownLoadCallBack
                    }
                    it.progress(downloadSize, {
                        //取消下载
                        it.dismiss()
                        viewMode.stopDownLoadFile()
                        showErrorMsg(getString(R.string.load_fail))
                    }) {
                        //下载完成
                        it.dismiss()
                        copyToPicture()
                    }
                }
            } else {
                //下载失败
                downLoadFragmentDialog?.dismiss()
                // Dismissing the dialog also triggers its dismiss listener, which stops the
                // transfer unless cancel was pressed.
                showDownLoadFailDialog()
            }
        }
        videoPermissionLaunch = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            // On grant, the download starts with the stored path and the pending item's time. On
            // denial, only the loading indicator is hidden, and the prepared name and path are
            // left as they are.
            if (it) {
                willSAvEvent2?.let { sAvEvent2 ->
                    viewMode.startDownLoadFile(downLoadFilePath, sAvEvent2.sTimeDay)
                }
            } else {
                hindLoading()
            }
        }
    }

    private fun showDownLoadFailDialog() {
        // A retry reuses willSAvEvent2 and the existing downLoadFilePath, so the new attempt
        // writes to the same file.
        DownloadFailDialog(requireContext()) {
            willSAvEvent2?.apply {
                checkMediaPermission(sTimeDay)
            }
        }.show()
    }

    private fun checkMediaPermission(item: STimeDay) {
        downLoadSTimeDay = item
        // Android 13 and later check READ_MEDIA_VIDEO, while older versions check
        // WRITE_EXTERNAL_STORAGE. Either request is answered in the launcher callback registered
        // in onDate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_MEDIA_VIDEO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                videoPermissionLaunch.launch(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                willSAvEvent2?.let { sAvEvent2 ->
                    viewMode.startDownLoadFile(downLoadFilePath, sAvEvent2.sTimeDay)
                }
            }
        } else {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                videoPermissionLaunch.launch(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                willSAvEvent2?.let { sAvEvent2 ->
                    viewMode.startDownLoadFile(downLoadFilePath, sAvEvent2.sTimeDay)
                }
            }
        }
    }

    //即将拷贝的STimeDay
    private var downLoadSTimeDay: STimeDay? = null

    /**
     * Runs 200 ms after completion and copies the downloaded file to a second path, built with the
     * same name and the false flag. Clearing the name turns any repeated completion call into a
     * no-op.
     */
    internal fun copyToPicture() {
        binding.root.delayAction(200L) {
            if (downLoadFileName.isNotEmpty()) {
                val copyFile =
                    createVideoPath(downLoadFileName, viewMode.deviceInfo.did, false)
                copyFileToAnyWhere(downLoadFilePath, copyFile)
                //下载成功
                downLoadFileName = ""
                showSuccessMsg(getString(R.string.news_msg_down_success))
            }
        }
    }

    override fun onViewBing() {
        binding.apply {
            tvPlaybackType.setOnClickListener { showPlayBackTypeMenu() }
            tvDate.setOnClickListener {
                showCalendar()
            }
        }

        //默认加载当天的回放列表
        nowSelectDayTime = getNowTime()
        getTodayPlayBack()
        binding.rvPlayBackList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPlayBackList.adapter = adapter
        adapter.setOnItemClickListener(object : PlaybackFileAdapter.OnItemClickListener {
            // The event is stored on the shared ViewModel for the player fragment, and the host is
            // assumed to be PlayBackListActivity.
            override fun onItemClick(sAvEvent2: SAvEvent2) {
                //通知Activity
                viewMode.nowPlayAvSent2 = sAvEvent2
                (requireActivity() as PlayBackListActivity).showPlayBackListPlayerFragment()
            }

            override fun onDownLoadFileClick(item: SAvEvent2) {
                showLoading()
                willSAvEvent2 = item
                // The current milliseconds make each download's file name distinct, and the path
                // is built from that name and the device did.
                downLoadFileName = System.currentTimeMillis().toString() + ".mp4"
                downLoadFilePath =
                    createVideoPath(downLoadFileName, viewMode.deviceInfo.did)
                checkMediaPermission(item.sTimeDay)
            }
        })
    }

    //请求视频存储权限
    private lateinit var videoPermissionLaunch: ActivityResultLauncher<String>

    //当前下载的文件名
    private var downLoadFileName = ""

    //下载文件的路径
    private var downLoadFilePath = ""

    /**
     * Stays -1 until showDownLoadDialog sets it to the reported file size.
     */
    private var maxProgress = -1

    //下载进度弹窗
    private var downLoadFragmentDialog: DownLoadFragmentDialog? = null

    //按键是否按下
    private var stopDownFile = false

    /**
     * The recording being downloaded, kept for the permission result and for a retry after
     * failure.
     */
    private var willSAvEvent2: SAvEvent2? = null

    //当前下载文件大小
    private var downLoadFileSize = 0

    //是否处于下载状态
    private var downLoading = false

    /**
     * Closes any earlier dialog first, then resets stopDownFile and records the new size as the
     * progress limit.
     */
    private fun showDownLoadDialog(maxProgress: Int) {
        //关闭之前的下载弹窗
        checkDownLoadDialogState()
        this.maxProgress = maxProgress
        stopDownFile = false
        downLoadFragmentDialog = DownLoadFragmentDialog()
        downLoadFragmentDialog?.maxProgress(maxProgress)
        //取消下载按钮
        downLoadFragmentDialog?.setBtnOnClickListener {
            stopDownFile = true
            viewMode.stopDownLoadFile()
        }
        // Any dismissal not caused by the cancel button, including the dismiss after completion or
        // failure, calls stopDownLoadFile.
        downLoadFragmentDialog?.onDismissCallBack = android.content.DialogInterface.OnDismissListener {
            if (!stopDownFile) {
                viewMode.stopDownLoadFile()
            }
            downLoading = false
        }
        downLoadFragmentDialog?.show(parentFragmentManager)
    }

    /**
     * 检查和移除之前下载视频的进度弹窗
     *
     * 该方法检查下载对话框是否已显示，如果是，则将其关闭
     * 主要用于确保在开始新的下载任务前，之前的下载进度弹窗不会显示在屏幕上
     * 通过这种方式，可以避免用户看到过时的下载进度信息
     */
    private fun checkDownLoadDialogState() {
        if (downLoadFragmentDialog?.showsDialog == true) {
            downLoadFragmentDialog?.dismiss()
        }
    }

    //回放类型选择弹窗
    private fun showPlayBackTypeMenu() {
        // The popup starts with the current type selected. Choosing a type filters the adapter's
        // loaded data and does not fetch the list again.
        val popup = PlaybackTypeMenuPopup(requireContext(), selectType)
        popup.setBackground(0)
        popup.setPopupGravity(Gravity.BOTTOM)
        popup.showPopupWindow(binding.llTitleLayout)
        popup.onClickListener = View.OnClickListener {
            selectType = popup.selectType
            adapter.fitterEvent(selectType)
        }
    }

    private fun showCalendar() {
        // Without at least 10 characters, the substring calls below would throw.
        if (nowSelectDayTime.length < 10) {
            return
        }
        val year = nowSelectDayTime.substring(0, 4).toInt()
        val month = nowSelectDayTime.substring(5, 7).toInt()
        val day = nowSelectDayTime.substring(8, 10).toInt()
        val dialog = CalendarFragmentDialog.create(parentFragmentManager, LocalDate.of(year, month, day))
        // The top "all" button shows the no-limit label and reloads the current day.
        dialog.viewCreate = {
            dialog.calenderBinding.tvTopAll.visibility = View.VISIBLE
            dialog.calenderBinding.tvTopAll.setOnClickListener {
                binding.tvDate.setText(R.string.no_limit_date)
                nowSelectDayTime = getNowTime()
                getTodayPlayBack()
                dialog.dismiss()
            }
        }
        dialog.onSelectDayListener = (object : CalendarFragmentDialog.OnSelectDayListener {
            override fun onSelectDayListener(day: LocalDate, state: Boolean) {
                binding.tvDate.text = day.toMMDD()
                // Midnight is appended so the string keeps the layout that getTodayPlayBack
                // parses.
                nowSelectDayTime =
                    day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + " 00:00:00"
                getTodayPlayBack()
                dialog.dismiss()
            }

            // Scrolling to another month requests that month's day flags. The answer comes back
            // through deviceExitRecordPlayBackLiveData, which marks the days on
            // calendarFragmentDialog.
            override fun onScrollEvent(day: LocalDate) {
                viewMode.getMonthFlag(day.year, day.month.value, viewMode.nowChannel)
            }
        })
        dialog.setDimAmount(0.5f)
        dialog.setCancelOutside(true)
        dialog.setWidthMatch(false)
        dialog.show()
        // Kept so the month-flag observer in onDate can update this dialog.
        calendarFragmentDialog = dialog
    }

    private fun getNowTime(): String {
        return Calendar.getInstance().timeInMillis.toYYYYMMDD_HHMMSS()
    }

    /**
     * Needs nowSelectDayTime in the yyyy-MM-dd layout; unlike showCalendar, there is no length
     * check here.
     */
    private fun getTodayPlayBack() {
        val year = nowSelectDayTime.substring(0, 4).toInt()
        val month = nowSelectDayTime.substring(5, 7).toInt()
        val day = nowSelectDayTime.substring(8, 10).toInt()
        viewMode.getPlayBack(viewMode.nowChannel, year, month, day)
        // The loading indicator is hidden again when playbackLiveData delivers the list.
        showLoading()
    }
}
