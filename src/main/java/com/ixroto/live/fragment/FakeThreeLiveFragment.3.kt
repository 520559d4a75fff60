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
import com.beltevik.philips.iot.live.databinding.LiveOneToThreeLiveFragmentBinding
import com.beltevik.philips.iot.res.R
import ppcs.sdk.cmd.CMD

class FakeThreeLiveFragment : BaseFragment<LiveOneToThreeLiveFragmentBinding>() {

    companion object {
        private const val VIDEO_SMALL = 0          //1/3模式
    }

    private var isVideoRecord = false

    //大窗口录像
    private var nowRecordVideoFileName: String? = null
    private var nowRecordVideoFilePath: String? = null

    //小窗口录像
    private var nowRecordVideoFileName1: String? = null
    private var nowRecordVideoFilePath1: String? = null

    private lateinit var videoPermissionLaunch: ActivityResultLauncher<String>

    private var nowVideoPanelMode: Int = VIDEO_SMALL

    private fun initPermissionFunctionView() {
        // Playback and the record/talk exit handling are set up only for the device's own owner,
        // or for a shared device whose sharedAuth is at least 1. PTZ and panel-mode toggling are
        // set up for everyone.
        if (!viewMode.deviceInfo.isSharedDev || viewMode.deviceInfo.sharedAuth.safeToInt() >= 1) {
            binding.rbPlayback.setOnClickListener {
                val currentVisibleFragment =
                    (requireActivity() as LiveActivity).currentVisibleFragment
                (currentVisibleFragment as LiveFragment).switchLocalPlayBackFragment()
            }
            dealRecordVideoingAndTalkingExit()
        }

        binding.rbPtz.setOnClickListener {
            // The two layouts always receive opposite flags, so they switch roles on every tap.
            val newVisibility = binding.flDevPtzLayout.visibility == View.GONE
            binding.rlPtzLayout.hide(newVisibility)
            binding.flSmallPtzLayout.hide(!newVisibility)
        }

        binding.llThree.setOnClickListener {
            if (nowVideoPanelMode == VIDEO_SMALL) {
                countOriginSpView()
            } else {   //如果当前是大窗口模式，则切换为小窗口模式
                countThreeSpView()
            }
        }

    }

    private fun initHpSmallMenu() {
        val layoutParams = binding.flHpSmall.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.RIGHT
        layoutParams.width = width
        layoutParams.topMargin = Screen.dip2px(requireActivity(), 92.5f)
        layoutParams.rightMargin = Screen.dip2px(requireActivity(), 13f)
        binding.flHpSmall.layoutParams = layoutParams

        val vHpSmallSl = binding.vHpSmall.layoutParams as LinearLayout.LayoutParams
        vHpSmallSl.width = svWidth
        // This spans two small views plus a 10dp gap. For example, an svHeight of 300 at density 3
        // gives 300*2 + 30 = 630 px.
        vHpSmallSl.height = svHeight * 2 + Screen.dip2px(requireContext(), 10f)
        vHpSmallSl.topMargin = Screen.dip2px(requireContext(), 10f)
        binding.vHpSmall.layoutParams = vHpSmallSl

        val llHpSmallSl = binding.llHpSmall.layoutParams as LinearLayout.LayoutParams
        llHpSmallSl.topMargin = Screen.dip2px(requireContext(), 10f)
        llHpSmallSl.bottomMargin = Screen.dip2px(requireContext(), 10f)
        llHpSmallSl.leftMargin = Screen.dip2px(requireContext(), 10f)
        llHpSmallSl.rightMargin = Screen.dip2px(requireContext(), 10f)
        binding.llHpSmall.layoutParams = llHpSmallSl

        binding.tvHpSmall.setOnClickListener {
            // Passing panel two's current visibility makes each tap toggle between collapsed and
            // expanded. Passing false keeps the menu frame itself visible.
            hpSmallMenuEvent(binding.videoPanelTwo.visibility == View.VISIBLE, false)
        }

    }

    /**
     * A collapsed menu shrinks to wrap its content. An expanded menu goes back to the fixed width.
     * By default the frame is hidden.
     */
    private fun hpSmallMenuEvent(hideVideo: Boolean = false, hideView: Boolean = true){
        if(hideVideo){
            TtfUtil.textByFontType(binding.tvHpSmall, getString(R.string.expend_screen))
            binding.ivHpSmall.setImageResource(R.mipmap.ic_three_expand)
            val layoutParams = binding.flHpSmall.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.flHpSmall.layoutParams = layoutParams
        }else{
            TtfUtil.textByFontType(binding.tvHpSmall, getString(R.string.hide_screen))
            binding.ivHpSmall.setImageResource(R.mipmap.ic_three_retract)
            val layoutParams = binding.flHpSmall.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = width
            binding.flHpSmall.layoutParams = layoutParams
        }

        binding.videoPanelTwo.hide(hideVideo)
        binding.videoPanelThree.hide(hideVideo)
        binding.vHpSmall.hide(hideVideo)
        binding.flHpSmall.hide(hideView)

        // Each bringToFront moves a view to the top, so the last call wins. The final order, from
        // bottom to top, is videoPanelSmall, flHpSmall, videoPanelTwo, videoPanelThree.
        binding.videoPanelSmall.bringToFront()
        binding.flHpSmall.bringToFront()
        binding.videoPanelTwo.bringToFront()
        binding.videoPanelThree.bringToFront()
    }

    private fun autoAdjust(deviceInfo: CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP) {
        // Only the first two bytes of the model are checked. The first argument is always 50, and
        // only the second changes with model[1].
        if (deviceInfo.model[0].toInt() == 0x50) {//"P" 开头的机型
            when (deviceInfo.model[1].toInt()) {
                0x30, 0x31 ->
                    viewMode.setAdJustPosition(50, 0);

                0x32 ->
                    viewMode.setAdJustPosition(50, 100);

                0x33 ->
                    viewMode.setAdJustPosition(50, 35);

                0x34 ->
                    viewMode.setAdJustPosition(50, 50);
                else ->
                    viewMode.setAdJustPosition(50, 0);
            }
        } else {
            viewMode.setAdJustPosition(50, 0);
        }
    }

    //启动视频录像
    private fun checkVideoPermission() {
        // From Android 13, video access uses READ_MEDIA_VIDEO. Older versions use
        // READ_EXTERNAL_STORAGE. When the permission is missing, this call only asks for it and
        // does not start recording.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.READ_MEDIA_VIDEO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                videoPermissionLaunch.launch(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                startVideoRecord()
            }
        } else {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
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

        // The time formatting below turns a recordTime of 125 into "02:05". Minutes are not
        // capped, so 6000 shows as "100:00".
        val videoFileName1 = "${System.currentTimeMillis()}.mp4"
        val videoFilePath1 =
            createVideoPath(videoFileName1, viewMode.deviceInfo.did)
        nowRecordVideoFileName = videoFileName1
        nowRecordVideoFilePath = videoFilePath1

        binding.videoPanelOne.startRecord(videoFilePath1)

        // A second file is recorded from panel two only on devices that DeviceUtil.isFakeThree
        // accepts.
        if (DeviceUtil.isFakeThree(viewMode.deviceInfo.devType)) {
            // The +1 keeps the second file name different from the first even when both are built
            // in the same millisecond.
            val videoFileName2 = "${System.currentTimeMillis() + 1}.mp4"
            val videoFilePath2 =
                createVideoPath(videoFileName2, viewMode.deviceInfo.did)
            nowRecordVideoFileName1 = videoFileName2
            nowRecordVideoFilePath1 = videoFilePath2
            binding.videoPanelTwo.startRecord(videoFilePath2)
        } else {
            nowRecordVideoFileName1 = ""
            nowRecordVideoFilePath1 = ""
        }

        // The shown time comes only from panel one, even when panel two is also recording.
        countTime.call { aLong, _ ->
            val recordTime: Long = binding.videoPanelOne.recordTime
            recordTimeStringBuffer.setLength(0)
            val num1 = recordTime % 60
            val num2 = recordTime / 60
            if (num2 < 10) {
                recordTimeStringBuffer.append("0$num2")
            } else {
                recordTimeStringBuffer.append(num2)
            }
            recordTimeStringBuffer.append(":")
            if (num1 < 10) {
                recordTimeStringBuffer.append("0$num1")
            } else {
                recordTimeStringBuffer.append(num1)
            }
            binding.tvRecordVideo.text = recordTimeStringBuffer
        }

        countTime.start()
        isVideoRecord = true
    }

}
