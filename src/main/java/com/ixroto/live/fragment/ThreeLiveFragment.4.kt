package com.ixroto.live.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.ixroto.base.BaseFragment
import com.ixroto.base.extra.copyFileToAnyWhere
import com.ixroto.base.extra.createPicPath
import com.ixroto.base.extra.createVideoPath
import com.ixroto.base.extra.delayAction
import com.ixroto.base.extra.runOnUI
import com.ixroto.base.utils.DeviceUtil
import com.beltevik.philips.iot.live.databinding.LiveThreeLiveFragmentBinding
import com.beltevik.philips.iot.res.R

class ThreeLiveFragment : BaseFragment<LiveThreeLiveFragmentBinding>(
    LiveThreeLiveFragmentBinding::inflate
) {

    private var isTalk = false
    private var isVideoRecord = false

    private var nowRecordVideoFileName: String = ""
    private var nowRecordVideoFilePath: String = ""

    private fun endVideoRecord(showTip: Boolean) {
        binding.tvRecordVideo.isVisible = false
        binding.tvVideoQuality.isVisible = true

        binding.tvVideoQuality2.isVisible = true
        binding.llHpQualityLight.isVisible = true

        binding.tvRecordVideo.text = "00:00"
        // Clears the elapsed-time text so the next recording starts from 00:00.
        recordTimeStringBuffer.setLength(0)
        binding.ivRecord.setImageResource(R.mipmap.ic_no_record)
        binding . tvRecord . setImageResource (R.
        mipmap.ic_hp_no_record)

        binding.ivRecord2.setImageResource(R.mipmap.ic_no_record)

        // This device type records only on panel one, so only that panel is stopped.
        if (DeviceUtil.isXc00RealThree(viewMode.deviceInfo.devType)) {
            binding.videoPanelOne.stopRecord()
        } else {
            binding.videoPanelOne.stopRecord()
            binding.videoPanelTwo.stopRecord()
            binding.videoPanelThree.stopRecord()
        }
        countTime.cancel()
        // Each copy waits 100 ms after the stopRecord calls above. A panel whose file name is
        // empty never recorded and is skipped; the name is cleared after copying so the file is
        // not copied again.
        binding.root.delayAction(100) {
            if (nowRecordVideoFileName.isNotEmpty()) {
                val newName = createVideoPath(nowRecordVideoFileName, viewMode.deviceInfo.did, false)
                copyFileToAnyWhere(
                    nowRecordVideoFilePath,
                    newName
                )
                nowRecordVideoFileName = ""
            }
        }
        binding.root.delayAction(100) {
            if (nowRecordVideoFileName1.isNotEmpty()) {
                val newName = createVideoPath(nowRecordVideoFileName1, viewMode.deviceInfo.did, false)
                copyFileToAnyWhere(
                    nowRecordVideoFilePath1,
                    newName
                )
                nowRecordVideoFileName1 = ""
            }
        }
        binding.root.delayAction(100) {
            if (nowRecordVideoFileName2.isNotEmpty()) {
                val newName = createVideoPath(nowRecordVideoFileName2, viewMode.deviceInfo.did, false)
                copyFileToAnyWhere(
                    nowRecordVideoFilePath2,
                    newName
                )
                nowRecordVideoFileName2 = ""
            }
        }
        // showTip only decides whether the success message appears; the UI and state are reset
        // either way.
        if (showTip)
            showSuccessMsg(getString(R.string.video_record_success))
        isVideoRecord = false
    }

    private fun checkRecordPermission() {
        // Talk starts only when RECORD_AUDIO is already granted; otherwise the permission is
        // requested instead.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLaunch.launch(Manifest.permission.RECORD_AUDIO)
        } else {
            startRecord()
        }
    }

    private fun startRecord() {
        // This flips isTalk rather than setting it; endRecord always sets it back to false.
        isTalk = !isTalk
        viewMode.startTalk()
        binding.ivMic.setImageResource(R.mipmap.ic_mic)

        binding.ivMic2.setImageResource(R.mipmap.ic_mic)
        binding . tvTalk . setImageResource (R.
        mipmap.ic_hp_talk)
        binding.llTalking.isVisible = true
        binding.llHpTalking.isVisible = true
    }

    private fun endRecord() {
        viewMode.stopTalk()
        binding.ivMic.setImageResource(R.mipmap.ic_no_mic)

        binding.ivMic2.setImageResource(R.mipmap.ic_no_mic)

        binding.tvTalk.setImageResource(R.mipmap.ic_no_talk)

        binding.llTalking.isVisible = false
        binding.llHpTalking.isVisible = false
        isTalk = false
    }

    /**
     * 权限
     * */
    private lateinit var permissionLaunch: ActivityResultLauncher<String>
    private lateinit var picturePermissionLaunch: ActivityResultLauncher<String>
    private fun checkPicturePermission() {
        // API 33 and above use READ_MEDIA_IMAGES; older versions use WRITE_EXTERNAL_STORAGE.
        // Either way screenShot() runs only when the permission is already held.
        if (Build.VERSION.SDK_INT >= 33) {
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

    private var nowRecordVideoFileName1: String = ""
    private var nowRecordVideoFilePath1: String = ""

    private var nowRecordVideoFileName2: String = ""
    private var nowRecordVideoFilePath2: String = ""

    /**
     * Blocks a second screenShot() call while the chain of three captures is still running.
     */
    var screenShoting = false

    private fun screenShot() {
        if (screenShoting) {
            return
        }
        screenShoting = true
        val fileName = "${System.currentTimeMillis()}.jpeg"
        val newName = createPicPath(fileName, viewMode.deviceInfo.did)
        // Each panel captures only inside the previous panel's callback, so the three screenshots
        // run one after another and never overlap; the next capture starts whether or not the
        // previous one returned null.
        binding.videoPanelOne.screenShot({
            if (it != null) {
                // The capture is written to the createPicPath(fileName, did) path and then copied
                // to the path built with the extra false argument.
                copyFileToAnyWhere(newName, createPicPath(fileName, viewMode.deviceInfo.did, false))
                runOnUI { }
            }
            // The +1 keeps this name from matching the first when both captures fall in the same
            // millisecond, e.g. 1000.jpeg then 1001.jpeg.
            val fileName1 = "${System.currentTimeMillis() + 1}.jpeg"
            val newName1 = createPicPath(fileName1, viewMode.deviceInfo.did)
            binding.videoPanelTwo.screenShot({
                if (it != null) {
                    copyFileToAnyWhere(
                        newName1,
                        createPicPath(fileName1, viewMode.deviceInfo.did, false)
                    )
                    runOnUI { }
                }
                val fileName2 = "${System.currentTimeMillis() + 1}.jpeg"
                val newName2 = createPicPath(fileName2, viewMode.deviceInfo.did)
                binding.videoPanelThree.screenShot({
                    if (it != null) {
                        copyFileToAnyWhere(
                            newName2,
                            createPicPath(fileName2, viewMode.deviceInfo.did, false)
                        )
                        // The success message and the reset of screenShoting happen only here,
                        // after the third capture returns non-null.
                        runOnUI {
                            showSuccessMsg(getString(R.string.screen_shot_done))
                            screenShoting = false
                        }
                    }
                }, newName2, false)
            }, newName1, false)
        }, newName, false)
    }

    private fun initHpMenuView() {
        binding.tvShot.setOnClickListener {
            checkPicturePermission()
        }
        // Both light-mode buttons open the same popup.
        binding.ivLightMode.setOnClickListener {
            showLightModePopup()
        }
        binding.ivHpLightMode.setOnClickListener {
            showLightModePopup()
        }
        binding.tvVoice.voiceEvent()
        binding.tvRecord.recordEvent()
        binding.tvTalk.talkEvent()
        binding.tvBullseye.autoAdjust()
        Glide.with(binding.ivHpTalking.context).asGif().load(com.beltevik.philips.iot.res.R.drawable.ic_talk)
            .into(binding.ivHpTalking)
    }

    private fun singleClickChangeHpMenuStatue() {
        // The PTZ, title and bottom layouts are shown or hidden together, based on whether hpPtz
        // is currently gone.
        if (binding.hpPtz.isGone) {
            binding.hpPtz.isVisible = true
            binding.llHpTitleLayout.isVisible = true
            binding.llHpBottomLayout.isVisible = true
        } else {
            binding.hpPtz.isVisible = false
            binding.llHpTitleLayout.isVisible = false
            binding.llHpBottomLayout.isVisible = false
        }
    }
}
