package com.ixroto.live.fragment

import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.ixroto.base.BaseFragment
import com.ixroto.base.bean.M3u8Record
import com.ixroto.base.bean.Ts
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.extra.copyFileToAnyWhere
import com.ixroto.base.extra.createPicPath
import com.ixroto.base.extra.saveToFile
import com.ixroto.base.extra.singleClick
import com.ixroto.base.extra.toMMDD
import com.ixroto.live.dialog.CalendarCouldFragmentDialog
import com.ixroto.live.dialog.DownloadFailDialog
import com.ixroto.live.dialog.M3U8DownLoadDialog
import com.ixroto.live.view.TimeBarView
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.live.databinding.LiveCloudCardPlayBackFragmentBinding
import com.beltevik.philips.iot.res.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class CloudCardPlayBackFragment : BaseFragment<LiveCloudCardPlayBackFragmentBinding>() {

    private var m3U8DownLoadDialog: M3U8DownLoadDialog? = null

    /**
     * This starts as today and is passed to the calendar as its preselected day. It is updated on
     * every selection.
     */
    var currDay = LocalDate.now()

    private var nowSelectDayTime: String? = null;


    private fun initCalendarText() {
        // Until a day is picked, the label shows today's date from the current time.
        binding.tvCalendar.text = System.currentTimeMillis().toMMDD()
        binding.tvCalendar.singleClick {
            showCalendar(currDay)
        }
    }


    private fun showCalendar(curr: LocalDate) {
        val dialog = CalendarCouldFragmentDialog.create(
            parentFragmentManager,
            if (deviceInfo != null) this else fragment,
            curr,
            LocalDate.now()
        )
        dialog.setIsCloudTfCard(isCloudCard())
        dialog.setOnSelectDayListener(object : CalendarCouldFragmentDialog.OnSelectDayListener {
            override fun onSelectDayListener(day: LocalDate) {
                //切换时间。要移动到相应的时间
                currDay = day;
                binding.tvCalendar.text = day.toMMDD()
                // This is the selected day at midnight, in yyyy-MM-dd HH:mm:ss form.
                nowSelectDayTime =
                    day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + " 00:00:00"
                // The dialog is dismissed before the record and playlist reload for the new day.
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
        // The check uses the same permission that checkPicturePermission requests. The explanation
        // dialog only appears when that permission is not yet granted.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    READ_MEDIA_IMAGES
                } else {
                    WRITE_EXTERNAL_STORAGE
                }
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Confirming goes on to the request, and cancelling does nothing.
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
        val path =
            createPicPath(
                fileName,
                viewMode.deviceInfo.did
            )
        // This is built from a second currentTimeMillis call, so its name can differ from
        // fileName.
        val tempPath =
            createPicPath(
                "${System.currentTimeMillis()}.jpeg",
                viewMode.deviceInfo.did,
                false
            )
        //弹窗提示：截图成功
        binding.vvCloudPanel.doScreenShot()?.let {
            // The image must be written to path before it can be copied to tempPath.
            it.saveToFile(path)
            path.copyFileToAnyWhere(tempPath)
            showSuccessMsg(getString(R.string.shot_success))
        }
    }

    private fun showDownLoadM3u8Dialog(downLoadUrls: List<String>) {

        m3U8DownLoadDialog = M3U8DownLoadDialog().apply {
            // The maximum is 20 per URL plus 20 extra. For example, 3 URLs give 80.
            this.maxProgress((downLoadUrls.size + 1) * 20)
        }
        m3U8DownLoadDialog?.createDownLoadInfo(
            downLoadUrls,
            viewMode.deviceInfo.did
        ) {
            if (it) {
                m3U8DownLoadDialog?.dismiss()
                showSuccessMsg(getString(R.string.news_msg_down_success))
            } else {
                // On failure, a retry builds a fresh M3U8DownLoadDialog for the same URLs and
                // replaces the field.
                showDownLoadFailDialog(downLoadUrls)
            }
        }
        m3U8DownLoadDialog?.show(parentFragmentManager)
    }


    private fun showDownLoadFailDialog(downLoadUrls: List<String>) {
        // The retry callback restarts the whole download with the original URL list.
        DownloadFailDialog(requireContext()) {
            showDownLoadM3u8Dialog(downLoadUrls)
        }
            .show()
    }

    private val m3u8PlayBackRunnable = Runnable {


    }

    private var m3u8Record: M3u8Record? = null

    private var earliestPlayTs: Ts? = null

    private var nowPlayTs: Ts? = null

    private var moveIndex: Int = 0

    private var playBackM3u8Params = 0

    var deviceInfo: DeviceInfo? = null

    private val fragment: Fragment = this

    private lateinit var picturePermissionLaunch: ActivityResultLauncher<String>


    private fun initHpView() {
        binding.tvDeviceTitle.text = viewMode.deviceInfo.devName
        binding.tbvHpPlaybackBar.setTimeColor(Color.WHITE)
        binding.tbvHpPlaybackBar.setTimeBarBgColor(
            binding.tbvHpPlaybackBar.resources.getColor(
                R.color.color_15191E
            )
        )
        binding.ivBack.setOnClickListener {
            // Back here only returns the activity to portrait; it does not leave the screen.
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
        val onTimeChangeListener = object : TimeBarView.OnTimeChangeListener {
            override fun onTimeStr(timeStr: String) {
            }

            override fun onTimeChangedStart() {
            }

            override fun onTimeChangeEnd(timeValue: Int) {


                // Elvis binds tighter than the comparison, so this reads (size ?: 0) > 1. A null
                // record or null records list falls through to the single-record branch.
                if ((m3u8Record?.records?.size ?: 0 > 1)) {

                    // Values below 43200 are looked up only in records[0], and all others only in
                    // records[1]. This branch is reached only when there are at least two records.
                    if (timeValue < 43200) {
                        val m3u8 = m3u8Record?.records?.get(0)
                        (m3u8?.list?.first()).let {
                            if (it != null) {
                                earliestPlayTs = it
                            }
                        }
                        m3u8?.list?.forEach {
                            // A segment's window excludes its startTime and includes its end. With
                            // startTime 100 and recTime 10, timeValue 101..110 match, but 100 does
                            // not. Every matching segment triggers a seek, so the last match in
                            // the list wins.
                            if ((timeValue > it.startTime) && (timeValue <= (it.startTime + it.recTime))) {

                                //每个ts文件第一帧视频的绝对时间
                                nowPlayTs = it

                                //播放时间
                                playBackM3u8Params = timeValue


                                // This is the offset into the matched segment. For example,
                                // timeValue 105, startTime 100 and realStartTime 30 give moveIndex
                                // 5 and seekTo(35000).
                                moveIndex = timeValue - it.startTime

                                binding.vvCloudPanel.seekTo((moveIndex + it.realStartTime + 0) * 1000)
                                // Removing before posting keeps at most one pending runnable, so
                                // each new drag restarts the 1 second delay.
                                binding.root.removeCallbacks(m3u8PlayBackRunnable)
                                binding.root.postDelayed(m3u8PlayBackRunnable, 1000)
                                dealTimeRecordCloudAd()


                                adapter.changePlayTsState(it.ts)

                            }
                        }

                    } else {
                        val m3u8 = m3u8Record?.records?.get(1)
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
                                adapter.changePlayTsState(it.ts)
                            }
                        }
                    }
                } else {
                    // With at most one record, every timeValue is searched in records[0].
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

            // Time updates are forwarded together with whether the bar is still being dragged.
            override fun onCurrTime(timeValue: Int, isChangeMoving: Boolean) {
                setCurrTime(timeValue, isChangeMoving)
            }
        }

        // Both bars share one listener, so dragging either seeks the same way.
        binding.tbPlaybackBar.setOnTimeChangeListener(onTimeChangeListener)
        binding.tbvHpPlaybackBar.setOnTimeChangeListener(onTimeChangeListener)

    }


}
