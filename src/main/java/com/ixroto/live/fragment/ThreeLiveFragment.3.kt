package com.ixroto.live.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import com.ixroto.base.BaseFragment
import com.ixroto.base.extra.createVideoPath
import com.ixroto.base.extra.hide
import com.ixroto.base.extra.safeToInt
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.ixroto.base.utils.TtfUtil
import com.ixroto.live.LiveActivity
import com.beltevik.philips.iot.live.databinding.LiveThreeLiveFragmentBinding
import com.beltevik.philips.iot.res.R
import ppcs.sdk.cmd.CMD

class ThreeLiveFragment : BaseFragment<LiveThreeLiveFragmentBinding>() {

    private var isVideoRecord = false // 是否在录像

    private lateinit var videoPermissionLaunch: ActivityResultLauncher<String>
    private var nowVideoPanelMode: Int = 0

    private var nowRecordVideoFileName: String? = null
    private var nowRecordVideoFilePath: String? = null

    private var nowRecordVideoFileName1: String? = null
    private var nowRecordVideoFilePath1: String? = null

    private var nowRecordVideoFileName2: String? = null
    private var nowRecordVideoFilePath2: String? = null

    private fun initLiveUI() {
        initLiveView()
        countOriginSpView()
        initKBSView()
        initVideoQualityView()
        initBatteryView()
        initLteView()
        initMenuView()
        initTitleBarView()
        initVideoPanelListener()
        initPtzListener()
        initHpMenuView()
        initPermissionFunctionView()
        initBuyView()
        initHpSmallMenu()
        binding.tvOfflineHelp.setOnClickListener {
            showOfflineTip()
        }
        // Runs after every view is set up, so the UI starts in the false state.
        settingLiveUI(false)
        addVideoPanelFlingAction()
    }

    private fun initHpSmallMenu() {
        val flParams = binding.flHpSmall.layoutParams as FrameLayout.LayoutParams
        flParams.gravity = Gravity.RIGHT
        flParams.width = width
        flParams.topMargin = Screen.dip2px(requireActivity(), 92.5f)
        flParams.rightMargin = Screen.dip2px(requireActivity(), 13f)
        binding.flHpSmall.layoutParams = flParams

        val vParams = binding.vHpSmall.layoutParams as LinearLayout.LayoutParams
        vParams.width = svWidth
        // Tall enough for two small panels plus a 10dp gap, e.g. svHeight 200 px at density 3
        // gives 200 * 2 + 30 = 430 px.
        vParams.height = svHeight * 2 + Screen.dip2px(requireContext(), 10f)
        vParams.topMargin = Screen.dip2px(requireContext(), 10f)
        binding.vHpSmall.layoutParams = vParams

        val llParams = binding.llHpSmall.layoutParams as LinearLayout.LayoutParams
        llParams.topMargin = Screen.dip2px(requireContext(), 10f)
        llParams.bottomMargin = Screen.dip2px(requireContext(), 10f)
        llParams.leftMargin = Screen.dip2px(requireContext(), 10f)
        llParams.rightMargin = Screen.dip2px(requireContext(), 10f)
        binding.llHpSmall.layoutParams = llParams
        binding.tvHpSmall.setOnClickListener {
            // Passes the current state of panel two, so each click toggles the panels. hideView is
            // false so the small menu itself stays shown.
            hpSmallMenuEvent(binding.videoPanelTwo.visibility == View.VISIBLE, false)
        }
    }

    private fun hpSmallMenuEvent(hideVideo: Boolean = false, hideView: Boolean = true) {
        if (hideVideo) {
            TtfUtil.textByFontType(binding.tvHpSmall, getString(R.string.expend_screen))
            binding.ivHpSmall.setImageResource(R.mipmap.ic_three_expand)
            val params = binding.flHpSmall.layoutParams as FrameLayout.LayoutParams
            // When collapsed, the menu shrinks to fit its label; when expanded, it takes back the
            // full width.
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.flHpSmall.layoutParams = params
        } else {
            TtfUtil.textByFontType(binding.tvHpSmall, getString(R.string.hide_screen))
            binding.ivHpSmall.setImageResource(R.mipmap.ic_three_retract)
            val params = binding.flHpSmall.layoutParams as FrameLayout.LayoutParams
            params.width = width
            binding.flHpSmall.layoutParams = params
        }
        binding.videoPanelTwo.hide(hideVideo)
        binding.videoPanelThree.hide(hideVideo)
        binding.vHpSmall.hide(hideVideo)
        binding.flHpSmall.hide(hideView)

        // Each bringToFront call puts that view on top, so this order leaves panels two and three
        // above the small menu.
        binding.videoPanelSmall.bringToFront()
        binding.flHpSmall.bringToFront()
        binding.videoPanelTwo.bringToFront()
        binding.videoPanelThree.bringToFront()
    }

    /**
     * 权限数据处理
     */
    private fun initPermissionFunctionView() {
        // Playback and recording are wired only for devices that are not shared, or shared ones
        // with sharedAuth of at least 1. PTZ and the layout switch below are wired for everyone.
        if (!viewMode.deviceInfo.isSharedDev || viewMode.deviceInfo.sharedAuth.safeToInt() >= 1) {
            //翻到回放界面
            binding.rbPlayback.setOnClickListener {
                val currentFragment =
                    (requireActivity() as LiveActivity).getCurrentVisibleFragment() as LiveFragment
                currentFragment.switchLocalPlayBackFragment()
            }

            //录像
            dealRecordVideoingAndTalkingExit()
        }

        //云台
        binding.rbPtz.setOnClickListener {
            // The two PTZ layouts are shown as opposites, based on whether the device PTZ layout
            // is currently gone.
            val isDevPtzLayoutHide: Boolean = binding.flDevPtzLayout.visibility == View.GONE
            binding.rlPtzLayout.hide(isDevPtzLayoutHide)
            binding.flSmallPtzLayout.hide(!isDevPtzLayoutHide)
        }

        binding.llThree.setOnClickListener {
            // Mode 0 uses the original split layout; any other mode uses the three-panel layout.
            if (nowVideoPanelMode == 0) {
                countOriginSpView()
            } else {
                countThreeSpView()
            }
        }
    }

    private fun autoAdjust(deviceInfo: CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP) {
        // Only a model whose first byte is 'P' is looked at further, and its second byte then
        // picks the second value. Every other case, and an unmatched second byte, gives (50, 0).
        // The first value is always 50.
        if (deviceInfo.model[0] == 'P'.code.toByte()) {
            when (deviceInfo.model[1]) {
                '0'.code.toByte() -> {
                    viewMode.setAdJustPosition(50.toShort(), 0.toShort())
                }
                '1'.code.toByte() -> {
                    viewMode.setAdJustPosition(50.toShort(), 0.toShort())
                }
                '2'.code.toByte() -> {
                    viewMode.setAdJustPosition(50.toShort(), 100.toShort())
                }
                '3'.code.toByte() -> {
                    viewMode.setAdJustPosition(50.toShort(), 35.toShort())
                }
                '4'.code.toByte() -> {
                    viewMode.setAdJustPosition(50.toShort(), 50.toShort())
                }
                else -> {
                    viewMode.setAdJustPosition(50.toShort(), 0.toShort())
                }
            }
        } else {
            viewMode.setAdJustPosition(50.toShort(), 0.toShort())
        }
    }

    /**
     * 检查视频权限
     */
    private fun checkVideoPermission() {
        // From Android 13 on, video access is asked for with READ_MEDIA_VIDEO; older versions use
        // READ_EXTERNAL_STORAGE. Recording starts here only if the permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_MEDIA_VIDEO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                videoPermissionLaunch.launch(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                startVideoRecord()
            }
        } else {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                videoPermissionLaunch.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                startVideoRecord()
            }
        }
    }

    private fun startVideoRecord() {
        binding.ivRecord.setImageResource(R.mipmap.ic_record)
        binding.tvRecord.setImageResource(R.mipmap.ic_hp_record)

        binding.ivRecord2.setImageResource(R.mipmap.ic_record)

        binding.tvRecordVideo.visibility = View.VISIBLE
        binding.tvVideoQuality.visibility = View.GONE
        binding.tvVideoQuality2.visibility = View.GONE
        binding.llHpQualityLight.visibility = View.GONE
        // This flips the flag rather than setting it true, so a second call without a stop in
        // between flips it back to false.
        isVideoRecord = !isVideoRecord

        // For this device type only panel one records, so the file name and path fields for panels
        // two and three keep whatever they held before.
        if (DeviceUtil.isXc00RealThree(viewMode.deviceInfo.devType)) {
            val nowRecordVideoFileName = "${System.currentTimeMillis()}.mp4"
            val nowRecordVideoFilePath = createVideoPath(
                nowRecordVideoFileName,
                viewMode.deviceInfo.did
            )
            this.nowRecordVideoFileName = nowRecordVideoFileName
            this.nowRecordVideoFilePath = nowRecordVideoFilePath
            binding.videoPanelOne.startRecord(nowRecordVideoFilePath)
        } else {
            val recordVideoFileName0 = "${System.currentTimeMillis()}.mp4"
            val recordVideoPath0 =
                createVideoPath(recordVideoFileName0, viewMode.deviceInfo.did)
            nowRecordVideoFileName = recordVideoFileName0
            nowRecordVideoFilePath = recordVideoPath0
            binding.videoPanelOne.startRecord(recordVideoPath0)


            // The +1 and +2 offsets keep the three file names apart even when all three are built
            // within the same millisecond.
            val recordVideoFileName1 = "${System.currentTimeMillis() + 1}.mp4"
            val recordVideoFilePath1 =
                createVideoPath(recordVideoFileName1, viewMode.deviceInfo.did)
            nowRecordVideoFileName1 = recordVideoFileName1
            nowRecordVideoFilePath1 = recordVideoFilePath1
            binding.videoPanelTwo.startRecord(recordVideoFilePath1)

            val recordVideoFileName2 = "${System.currentTimeMillis() + 2}.mp4"
            val recordVideoFilePath2 =
                createVideoPath(recordVideoFileName2, viewMode.deviceInfo.did)
            nowRecordVideoFileName2 = recordVideoFileName2
            nowRecordVideoFilePath2 = recordVideoFilePath2
            binding.videoPanelThree.startRecord(recordVideoFilePath2)
        }

        // The displayed time follows panel one's recording only; panels two and three are assumed
        // to run alongside it.
        countTime.call { time, unit ->
            val nowRecordTime = binding.videoPanelOne.getRecordTime()
            // Cleared on every tick so the text is rebuilt instead of growing. The value is split
            // by 60, e.g. 125 gives "02:05". Minutes are not capped, so 6000 gives "100:00".
            recordTimeStringBuffer.setLength(0)
            val nowRecordTime0 = nowRecordTime % 60
            val nowRecordTime1 = nowRecordTime / 60
            if (nowRecordTime1 < 10) {
                recordTimeStringBuffer.append("0$nowRecordTime1")
            } else {
                recordTimeStringBuffer.append(nowRecordTime1)
            }
            recordTimeStringBuffer.append(":")
            if (nowRecordTime0 < 10) {
                recordTimeStringBuffer.append("0$nowRecordTime0")
            } else {
                recordTimeStringBuffer.append(nowRecordTime0)
            }
            binding.tvRecordVideo.text = recordTimeStringBuffer
        }
        countTime.start()
    }

}
