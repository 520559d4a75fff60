package com.ixroto.live.fragment

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.base.BaseFragment
import com.ixroto.base.bean.Ts
import com.ixroto.base.extra.isOpenHook
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.WebViewUtil
import com.ixroto.base.view.LoadMoreRecycler
import com.ixroto.live.PlayBackListActivity
import com.ixroto.live.adapter.CloudPlayBackAdapter
import com.ixroto.live.bean.TsItem
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.live.databinding.LiveCloudCardPlayBackFragmentBinding
import com.beltevik.philips.iot.res.R as RES_R
import ppcs.sdk.cmd.STimeDay

class CloudCardPlayBackFragment : BaseFragment<LiveCloudCardPlayBackFragmentBinding>() {
    private var page: Int = 0
        private var isPlaySound = false

    private var isExpand = false

    private var playBackM3u8Params = 0


    private fun recyclerViewScrollListener() {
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

    private fun settingUI() {
        binding.tvCurrTime.visibility = View.GONE
        binding.tvHpCurrTime.visibility = View.GONE
        // Exactly one of llVoicePh and llVoice is visible, chosen by isOpenHook().
        if (isOpenHook()) {
            binding.llVoicePh.visibility = View.VISIBLE
            binding.llVoice.visibility = View.GONE
        } else {
            binding.llVoicePh.visibility = View.GONE
            binding.llVoice.visibility = View.VISIBLE
        }
    }

    private fun dealCloudAdView(isShow: Boolean) {
        //            获取当前设备是否支持云存储
        val deviceInfo = viewMode.deviceInfo
        deviceInfo?.apply {
            // The ad shows only when the device supports cloud storage, has none, and isShow is
            // set. While it shows, the playback bar is disabled. If deviceInfo is null, nothing
            // here changes.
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


        // The buy button gets a click handler only when isOpenHook() is false.
        if (!isOpenHook()) {
            binding.iCloudCardAdLayout.btnNowTryIt.setOnClickListener {
                WebViewUtil.gotoBuyCloud(requireContext(), viewMode.deviceInfo)
            }
        }

    }

    private var nowPlayTs: Ts? = null


    private fun initPlayBackList() {
        binding.rvCouldPlayBackList.layoutManager = LinearLayoutManager(requireContext())

        binding.rvCouldPlayBackList.adapter = adapter
        adapter.setIsCloudCard(isCloudCard())
        adapter.setItemClickListener(object : CloudPlayBackAdapter.ItemClickListener {
            override fun onItemClick(tsItem: TsItem) {
                    //                修改当前选中回放的时间
                    nowPlayTs = tsItem.ts
                    // playBackM3u8Params keeps startTime for the delayed runnable, while seekTo
                    // uses realStartTime converted from seconds to milliseconds.
                    playBackM3u8Params = nowPlayTs!!.startTime
                    binding.vvCloudPanel.seekTo((nowPlayTs!!.realStartTime * 1000).toLong())
                    // Removing before posting keeps only one pending m3u8PlayBackRunnable, so
                    // repeated taps within 1000 ms restart the delay.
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
                binding.rvCouldPlayBackList.setLoadMore(true)
                getMoreCloudPlayBackTs()
                binding.rvCouldPlayBackList.setLoadMore(false)
            }
        })
    }

    private var downTsItem: TsItem? = null
    private lateinit var videoPermissionLaunch: ActivityResultLauncher<String>

    private fun checkMediaPermission(tsItem: TsItem) {
        // The item is stored first because launch() returns before the user answers the permission
        // request.
        downTsItem = tsItem
        // From Android 13, video access is checked with READ_MEDIA_VIDEO. Older versions check
        // WRITE_EXTERNAL_STORAGE.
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
            // nowSelectDayTime must hold at least 10 characters with the year at 0–3, the month at
            // 5–6 and the day at 8–9. The characters at 4 and 7 are dropped, leaving eight digits.
            // A shorter string throws here and the catch below shows download_fail.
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
                        // copyToPicture runs only when a non-empty tsUrl came back, before the
                        // download dialog opens.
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
        // Paging over filterM3u8AllTs. With count 10, page 0 takes indices 0..9 and page 1 takes
        // 10..19. The last page is cut at size.
        val startIndex = page * count
        // page advances even when startIndex is past the end, so further load-more calls add
        // nothing.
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
                            val timeDay3 = STimeDay()
                            // startTime is seconds within the day. For example, 3725 gives hour 1,
                            // minute 2 and second 5, which all fit in a Byte.
                            timeDay3.hour = (it.startTime / 3600).toByte()
                            timeDay3.minute = (it.startTime % 3600 / 60).toByte()
                            timeDay3.second = (it.startTime % 3600 % 60).toByte()
                            m3u8List.add(TsItem(it, "", timeDay3, "", false))
                        }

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


        // The channel switcher is hidden for devices with one channel or fewer.
        if (DeviceUtil.cloudChannelNum(viewMode.deviceInfo.devType) <= 1) {
            binding.llChannel.visibility = View.GONE
        } else {
            binding.llChannel.visibility = View.VISIBLE
        }
        binding.llChannel.setOnClickListener {
            // The channel popup is not opened while the error layout is visible.
            if (binding.llErrorLayout.isVisible) {
                return@setOnClickListener
            }
            showChannelPopup(binding.llChannel, -5f)
        }

        binding.llRecordFile.setOnClickListener {
            PlayBackListActivity.startPlayBackListActivity(requireActivity(), viewMode.deviceInfo, viewMode.nowChannel, 0)

        }
    }

    private fun voiceAction() {
        // This only posts the toggled value and leaves isPlaySound unchanged.
        viewMode.mPlaySound.value = !isPlaySound
    }
}
