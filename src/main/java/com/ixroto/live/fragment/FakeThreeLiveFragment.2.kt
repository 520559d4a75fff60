package com.ixroto.live.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.hide
import com.ixroto.base.extra.isLandscape
import com.ixroto.base.extra.isOpenHook
import com.ixroto.base.extra.toYYYYMMDDHHMM
import com.ixroto.base.utils.DeviceUtil
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.live.databinding.LiveOneToThreeLiveFragmentBinding
import com.beltevik.philips.iot.res.R
import ppcs.sdk.interfaces.DeviceConnectCallBack

class FakeThreeLiveFragment :
    BaseFragment<LiveOneToThreeLiveFragmentBinding>() {


    //是否倒立
    private var isVideoFlip = false

    // set while waiting for device info before starting the auto adjust
    private var nowIsAutoAdjust = false


    //权限请求
    private lateinit var permissionLaunch: ActivityResultLauncher<String>
    private lateinit var videoPermissionLaunch: ActivityResultLauncher<String>
    private lateinit var picturePermissionLaunch: ActivityResultLauncher<String>


    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.videoDataComeLiveData.observe(this) {
            binding.run {
                llLoading.visibility = View.GONE
                latLoading.setAnimation(R.raw.loading)
                tvLoading.setTextColor(requireContext().getColor(R.color.color_ffffff))
                if (flErrorLayout.isVisible) {
                    flErrorLayout.visibility = View.GONE
                }
                settingLiveUI(true)
            }
        }

        viewMode.getVideoFlipLiveData.observe(this) {
            LogUtils.e("videoFlip:$it")
            // Only the value 3 means flipped. Null and every other value leave it false.
            isVideoFlip = it != null && it == 3
        }

        viewMode.startSpeakLiveData.observe(this) {
            LogUtils.e("通话:>>>>${it.result}")
            // Any non-zero result means talk could not start, so recording is ended before the
            // error is shown.
            if (it.result != 0) {
                endRecord()
                showErrorMsg(getString(R.string.speak_be_used))
            }
        }

        viewMode.deviceInfoLiveData.observe(this) {
            hindLoading()
            // The flag is cleared before starting the PTZ init, so later device info updates only
            // hide the loading and never restart the auto adjust.
            if (nowIsAutoAdjust) {
                nowIsAutoAdjust = false
                viewMode.initAdJustPtz()
                showAutoAdjustLoadingDialog()
            }
        }

        viewMode.autoJustInitLiveData.observe(this) {
            // autoAdjust runs only when the init result is 0 and deviceInfoResp is present.
            // Otherwise the flow stops silently.
            if (it == 0) {
                val deviceInfo = viewMode.deviceInfoResp
                if (deviceInfo != null) {
                    autoAdjust(deviceInfo)
                }
            }
        }

        viewMode.liveStartLiveData.observe(this) {
            if (it.nResult == 0) {
                LogUtils.e("直播的码流开启成功")
                getLightMode()
                LogUtils.e("灯光设置 >>>")
            } else {
                LogUtils.e("直播的码流开启失败:${it.nResult}")
                // Only low-power devices get the delete prompt on a stream start failure. Other
                // devices just log the result.
                if (DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType)) {
                    showConfirmDialog(
                        getString(R.string.device_password_error),
                        {
                            showLoading()
                            viewMode.deleteDeviceInfo(
                                { requireActivity().finish() },
                                { _, _ -> hindLoading() },
                                { hindLoading() }
                            )
                        },
                        null,
                        getString(R.string.cancel),
                        getString(R.string.delete),
                        R.color.color_666666
                    )
                }
            }
        }

        viewMode.getLightModeLiveData.observe(this) {
            LogUtils.e("灯光设置:$it")
            viewMode.setLightModeType(it)
            // Light mode controls show only for modes 1 to 3. Landscape toggles llHpLightMode and
            // portrait toggles ivLightMode, so the other orientation's view is left unchanged.
            val showLight = it in 1..3
            val activity = requireActivity()
            val landscape = activity.isLandscape()
            binding.run {
                if (landscape) {
                    llHpLightMode.hide(!showLight)
                } else {
                    ivLightMode.hide(!showLight)
                }
            }
        }

        viewMode.getDevStateData.observe(this) {
            LogUtils.e("设备-${viewMode.deviceInfo.devName} >>> 状态:${it.value}")
            val success = it.value == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value
            settingLiveUI(success)
            // Without the hook, only settingLiveUI runs. No offline time is recorded or cleared,
            // and the error layout is not toggled here.
            if (!isOpenHook()) return@observe
            // The key is per device did, so each device keeps its own offline time.
            val sp = "live_offline_time_${viewMode.deviceInfo.did}"
            when (it.value) {
                DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value -> {
                    //如果设备上线，清理缓存的离线时间
                    SharedPreferencesUtil.putString(sp, "")
                    if (isOpenHook()) {
                        binding.tvOffline.text = ""
                    }
                    binding.flErrorLayout.visibility = View.GONE
                }

                DeviceConnectCallBack.ConnectStatus.CONNECT_OFFLINE.value,
                DeviceConnectCallBack.ConnectStatus.CONNECT_FAIL.value -> {
                    // The offline time is stored only on the first offline or fail event after a
                    // success. Later events reuse it, so the label keeps showing when the device
                    // first dropped until a successful connect clears it to an empty string.
                    val offlineTime = SharedPreferencesUtil.getString(sp)
                    val time = if (offlineTime.isNullOrEmpty()) {
                        val time = System.currentTimeMillis().toYYYYMMDDHHMM()
                        SharedPreferencesUtil.putString(sp, time)
                        time
                    } else {
                        offlineTime
                    }
                    if (isOpenHook()) {
                        binding.tvOffline.text = String.format(getString(R.string.live_offline_tag), time)
                    }
                    binding.flErrorLayout.visibility = View.VISIBLE
                }

                else -> {
                    // Any other state hides the error layout only when no offline time is stored.
                    // While a time is stored, the layout stays as the last offline or fail event
                    // left it.
                    val offlineTime = SharedPreferencesUtil.getString(sp)
                    if (offlineTime.isNullOrEmpty()) {
                        if (isOpenHook()) {
                            binding.tvOffline.text = ""
                        }
                        binding.flErrorLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onViewBing() {
        binding.run {
            tvDeviceTitle.text = viewMode.deviceInfo.devName
        }
        // These launchers must be registered before the fragment reaches STARTED, or
        // registerForActivityResult throws.
        permissionLaunch = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                startRecord()
            } else {
                showErrorMsg(getString(R.string.no_record_permission_hint))
            }
        }
        videoPermissionLaunch =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) {
                    startVideoRecord()
                } else {
                    showErrorMsg(getString(R.string.no_sd_permission_hint))
                }
            }
        picturePermissionLaunch =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) {
                    binding.root.postDelayed({
                        screenShot()
                    }, 1500)
                } else {
                    showErrorMsg(getString(R.string.no_sd_permission_hint))
                }
            }
        initLiveUI()
    }


    //初始化直播的ui
    private fun initLiveUI() {
        initLiveView()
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
        // The live UI starts disabled until video data or a successful connect switches it on.
        settingLiveUI(false)
        addVideoPanelFlingAction()
        countThreeSpView()
        initFakeTimeView()
    }

}
