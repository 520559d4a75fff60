package com.ixroto.live.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.isOpenHook
import com.ixroto.base.extra.toYYYYMMDDHHMM
import com.ixroto.base.extra.hide
import com.ixroto.base.extra.isLandscape
import com.ixroto.base.utils.DeviceUtil
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.live.databinding.LiveThreeLiveFragmentBinding
import com.beltevik.philips.iot.res.R
import ppcs.sdk.interfaces.DeviceConnectCallBack

class ThreeLiveFragment : BaseFragment<LiveThreeLiveFragmentBinding>() {

    private var isVideoFlip = false
    private var nowIsAutoAdjust = false
    private lateinit var permissionLaunch: ActivityResultLauncher<String>
    private lateinit var picturePermissionLaunch: ActivityResultLauncher<String>
    private lateinit var videoPermissionLaunch: ActivityResultLauncher<String>
    private var liveOnline = false

    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.videoDataComeLiveData.observe(this) {
            binding.run {
                llLoading.visibility = View.GONE
                latLoading.setAnimation(R.raw.loading)
                tvLoading.setTextColor(requireContext().getColor(R.color.color_ffffff))
                if (flErrorLayout.visibility == View.VISIBLE) {
                    flErrorLayout.visibility = View.GONE
                }
                settingLiveUI(true)
            }
        }
        viewMode.getVideoFlipLiveData.observe(this){
            LogUtils.e("videoFlip:$it")
            // Only the value 3 counts as flipped; null or any other value clears the flag.
            isVideoFlip = it != null && it == 3
        }

        viewMode.startSpeakLiveData.observe(this) {
            LogUtils.e("通话:>>>>${it.result}")
            // A non-zero result means talk could not start, so local recording stops and the user
            // is told the line is in use.
            if (it.result != 0){
                endRecord()
                showErrorMsg(getString(R.string.speak_be_used))
            }
        }


        viewMode.deviceInfoLiveData.observe(this) {
            hindLoading()
            //是否为自动调整
            if (nowIsAutoAdjust){
                nowIsAutoAdjust = false
                //第一步 初始化自动调整
                viewMode.initAdJustPtz()
                showAutoAdjustLoadingDialog()
            }
        }

        viewMode.autoJustInitLiveData.observe(this) {
            // Auto adjust runs only once init reports 0 and a device info response is held.
            if (it == 0) {
                viewMode.deviceInfoResp?.run {
                    autoAdjust(this)
                }
            }
        }


        //实时播放开始的状态
        viewMode.liveStartLiveData.observe(this) {
            if (it.nResult == 0) {
                LogUtils.e("直播的码流开启成功")
                //获取灯光状态
                getLightMode()
                LogUtils.e("灯光设置 >>>")
            } else {
                LogUtils.e("直播的码流开启失败:${it.nResult}")
                // On low power devices a failed stream start is shown as a password error with an
                // offer to delete the device; other devices only log it.
                if (DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType)){
                    showConfirmDialog(getString(R.string.device_password_error),{
                        showLoading()
                        viewMode.deleteDeviceInfo({
                            hindLoading()
                        }, { _, _ ->
                            hindLoading()
                        }, {
                            hindLoading()
                        })
                    },null,getString(R.string.cancel),getString(R.string.delete),R.color.color_666666)
                }
            }
        }

        //灯光状态
        viewMode.getLightModeLiveData.observe(this) {
            LogUtils.e("灯光设置:$it")
            viewMode.lightModeType = it
            // Only modes 1 to 3 show the light control; landscape and portrait use different
            // views.
            val hasMode = it in 1..3
            if (requireActivity().isLandscape()) {
                binding.llHpLightMode.hide(!hasMode)
            } else {
                binding.ivLightMode.hide(!hasMode)
            }
        }

        viewMode.getDevStateData.observe(this) {
            LogUtils.e("设备-${viewMode.deviceInfo.devName} >>> 状态:${it.value}")
            val isConnect = it.value == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value
            settingLiveUI(isConnect)
            // Offline time tracking and the error layout below run only when isOpenHook() is true.
            if (!isOpenHook()) return@observe
            // Per device key; it holds the time the device was first seen offline, cleared on a
            // successful connect.
            val key = "live_offline_time_${viewMode.deviceInfo.did}"
            when (it.value) {
                DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value -> {
                    SharedPreferencesUtil.putString(key, "")
                    if (isOpenHook()) {
                        binding.tvOffline.text = ""
                    }
                    binding.flErrorLayout.visibility = View.GONE
                }

                DeviceConnectCallBack.ConnectStatus.CONNECT_OFFLINE.value, DeviceConnectCallBack.ConnectStatus.CONNECT_FAIL.value -> {
                    var time = SharedPreferencesUtil.getString(key)
                    // Written only when empty, so repeated offline or fail events keep showing the
                    // first offline time.
                    if (time.isNullOrEmpty()) {
                        time = System.currentTimeMillis().toYYYYMMDDHHMM()
                        SharedPreferencesUtil.putString(key, time)
                    }
                    if (isOpenHook()) {
                        binding.tvOffline.text = String.format(getString(R.string.live_offline_tag), time)
                    }
                    binding.flErrorLayout.visibility = View.VISIBLE
                }

                else -> {
                    // Other states hide the error layout only if no offline time is stored, so a
                    // known offline device stays marked.
                    val time = SharedPreferencesUtil.getString(key)
                    if (time.isNullOrEmpty()) {
                        if (isOpenHook()) {
                            binding.tvOffline.text = ""
                        }
                        binding.flErrorLayout.visibility = View.GONE
                    }
                }
            }
        }

        viewMode.getPtzInfoListInit.observe(this) {
            //云台控制
            ptzEnable(liveOnline)
        }
        viewMode.getPtzChannelInfo()
    }


    override fun onViewBing() {
        binding.run {
            //获取设备名称
            tvDeviceTitle.text = viewMode.deviceInfo.devName
        }
        //开启录音权限
        permissionLaunch = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                //开启录音
                startRecord()
            } else {
                showErrorMsg(getString(R.string.no_record_permission_hint))
            }
        }
        //开启视频权限
        videoPermissionLaunch = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                //开启录屏
                startVideoRecord()
            } else {
                showErrorMsg(getString(R.string.no_sd_permission_hint))
            }
        }
        //开启截屏权限
        picturePermissionLaunch = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                // The screenshot waits 1500 ms after permission is granted.
                binding.root.postDelayed({
                    //截屏
                    screenShot()
                }, 1500)
            } else {
                showErrorMsg(getString(R.string.no_sd_permission_hint))
            }
        }
        initLiveUI()
    }

}
