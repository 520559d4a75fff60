package com.ixroto.live.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.view.isGone
import com.bumptech.glide.Glide
import com.ixroto.base.BaseFragment
import com.ixroto.base.extra.copyFileToAnyWhere
import com.ixroto.base.extra.createPicPath
import com.ixroto.base.extra.createVideoPath
import com.ixroto.base.extra.delayAction
import com.ixroto.base.extra.runOnUI
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.ImageCropper
import com.beltevik.philips.iot.live.databinding.LiveOneToThreeLiveFragmentBinding
import com.beltevik.philips.iot.res.R

/**
 * Live view fragment with three video panels: it handles recording, talk, screenshots and the hp
 * menu.
 */
class FakeThreeLiveFragment : BaseFragment<LiveOneToThreeLiveFragmentBinding>() {

    private lateinit var permissionLaunch: ActivityResultLauncher<String>

    private lateinit var picturePermissionLaunch: ActivityResultLauncher<String>

    private var screenShoting = false

    private var isVideoRecord = false

    private var nowRecordVideoFileName: String = ""
    private var nowRecordVideoFilePath: String = ""

    private var nowRecordVideoFileName1: String = ""
    private var nowRecordVideoFilePath1: String = ""

    private fun endVideoRecord(showTip: Boolean) {
        binding.tvRecordVideo.visibility = View.GONE
        binding.tvVideoQuality.visibility = View.VISIBLE
        binding.tvVideoQuality2.visibility = View.VISIBLE
        binding.llHpQualityLight.visibility = View.VISIBLE
        binding.tvRecordVideo.text = "00:00"
        recordTimeStringBuffer.setLength(0)
        binding.ivRecord.setImageResource(R.mipmap.ic_no_record)
        binding.tvRecord.setImageResource(R.mipmap.ic_hp_no_record)
        binding.ivRecord2.setImageResource(R.mipmap.ic_no_record)
        binding.videoPanelOne.stopRecord()
        // Panel two records only when the device type is fake-three; panel one always records.
        if (DeviceUtil.isFakeThree(viewMode.deviceInfo.devType)) {
            binding.videoPanelTwo.stopRecord()
        }
        countTime.cancel()
        // Copy each finished recording into the album once the recorder has released it
        binding.root.delayAction(100) {
            if (nowRecordVideoFileName.isNotEmpty()) {
                nowRecordVideoFilePath.copyFileToAnyWhere(
                    createVideoPath(
                        nowRecordVideoFileName,
                        viewMode.deviceInfo.did,
                        false
                    )
                )
                // Clearing the name makes each recording copy only once. A later call with an
                // empty name copies nothing.
                nowRecordVideoFileName = ""
            }
        }
        binding.root.delayAction(100) {
            if (nowRecordVideoFileName1.isNotEmpty()) {
                nowRecordVideoFilePath1.copyFileToAnyWhere(
                    createVideoPath(
                        nowRecordVideoFileName1,
                        viewMode.deviceInfo.did,
                        false
                    )
                )
                nowRecordVideoFileName1 = ""
            }
        }
        if (showTip) {
            showSuccessMsg(getString(R.string.video_record_success))
        }
        // This is cleared last, after the UI reset, the recorder stops and the copies are queued.
        isVideoRecord = false
    }

    /**
     * Talk starts at once only if RECORD_AUDIO is already granted. Otherwise the permission
     * request is launched instead.
     */
    private fun checkRecordPermission() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLaunch.launch(Manifest.permission.RECORD_AUDIO)
        } else {
            startRecord()
        }
    }

    private var isTalk = false
    private fun startRecord() {
        // This flips the flag rather than setting it; endRecord always sets it back to false.
        isTalk = !isTalk
        viewMode.startTalk()
        binding.ivMic.setImageResource(R.mipmap.ic_mic)
        binding.ivMic2.setImageResource(R.mipmap.ic_mic)
        binding.tvTalk.setImageResource(R.mipmap.ic_hp_talk)
        binding.llTalking.visibility = View.VISIBLE
        binding.llHpTalking.visibility = View.VISIBLE
    }

    private fun endRecord() {
        viewMode.stopTalk()
        binding.ivMic.setImageResource(R.mipmap.ic_no_mic)
        binding.ivMic2.setImageResource(R.mipmap.ic_no_mic)
        binding.tvTalk.setImageResource(R.mipmap.ic_no_talk)
        binding.llTalking.visibility = View.GONE
        binding.llHpTalking.visibility = View.GONE
        isTalk = false
    }

    private fun checkPicturePermission() {
        // From Android 13 (TIRAMISU) image access uses READ_MEDIA_IMAGES; older versions need
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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


    private fun screenShot() {
        // This blocks overlapping screenshots from repeated taps until the UI-thread block below
        // resets the flag.
        if (screenShoting) return
        screenShoting = true
        "${System.currentTimeMillis()}.jpeg".let { fileName ->
            val file = createPicPath(fileName, viewMode.deviceInfo.did)
            // Each panel image is written twice: once to the default path and once to a path built
            // with databaseSave = false.
            val copyFile =
                createPicPath(fileName, viewMode.deviceInfo.did, databaseSave = false)
            ImageCropper.cropFrameLayout(file, binding.videoPanelOne)
            file.copyFileToAnyWhere(copyFile)

            "${System.currentTimeMillis() + 1}.jpeg".let { fileName ->
                val file = createPicPath(fileName, viewMode.deviceInfo.did)
                // The +1 ms stops this name from matching the first panel's name when both fall in
                // the same millisecond; for example 1000.jpeg, then 1001.jpeg.
                val copyFile =
                    createPicPath(fileName, viewMode.deviceInfo.did, databaseSave = false)
                ImageCropper.cropFrameLayout(file, binding.videoPanelTwo)
                file.copyFileToAnyWhere(copyFile)


                "${System.currentTimeMillis() + 1}.jpeg".let { fileName ->
                    val file = createPicPath(fileName, viewMode.deviceInfo.did)
                    val copyFile =
                        createPicPath(fileName, viewMode.deviceInfo.did, databaseSave = false)
                    ImageCropper.cropFrameLayout(file, binding.videoPanelThree)
                    file.copyFileToAnyWhere(copyFile)

                    // The flag is reset and the success message shown only after all three panels
                    // have been cropped and copied.
                    runOnUI {
                        screenShoting = false
                        showSuccessMsg(getString(R.string.shot_success))
                    }
                }

            }


        }
    }

    /**
     * Both light-mode buttons open the same popup. The talking indicator plays as an animated GIF
     * through Glide.
     */
    private fun initHpMenuView() {
        binding.tvShot.setOnClickListener {
            checkPicturePermission()
        }
        binding.ivLightMode.setOnClickListener { showLightModePopup() }
        binding.ivHpLightMode.setOnClickListener { showLightModePopup() }
        voiceEvent(binding.tvVoice)
        recordEvent(binding.tvRecord)
        talkEvent(binding.tvTalk)
        autoAdjust(binding.tvBullseye)
        binding.ivHpTalking.run {
            Glide.with(context).asGif()
                .load(R.drawable.ic_talk).into(this)
        }
    }

    /**
     * The hp PTZ view's visibility decides the state, and the title and bottom layouts always
     * follow it.
     */
    private fun singleClickChangeHpMenuStatue() {
        if (binding.hpPtz.isGone) {
            binding.hpPtz.visibility = View.VISIBLE
            binding.llHpTitleLayout.visibility = View.VISIBLE
            binding.llHpBottomLayout.visibility = View.VISIBLE
        } else {
            binding.hpPtz.visibility = View.GONE
            binding.llHpTitleLayout.visibility = View.GONE
            binding.llHpBottomLayout.visibility = View.GONE
        }
    }

}
