package com.ixroto.live.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.hide
import com.ixroto.base.extra.isOpenHook
import com.ixroto.base.extra.toYYYYMMDDHHMM
import com.ixroto.base.utils.CountTime
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.live.viewmode.LiveViewModel
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.live.databinding.LiveDoubleLiveFragmentBinding
import com.beltevik.philips.iot.res.R
import java.util.Timer
import java.util.TimerTask
import ppcs.sdk.interfaces.DeviceConnectCallBack

class DoubleLiveFragment(fragment: Fragment? = null) :
    BaseFragment<LiveDoubleLiveFragmentBinding>() {
    private var realX = 0
    private var readY = 0
    private var time = 0
    private var isTwoVideoPanelSmall = false//两宫格的时候 缩放
    private var isTalk = false//是否可以通话
    private var isFirstCome = true//第一次进来
    private var isVideoRecord = false//是否在录制
    private var isVideoFlip = false//是否翻转画面

    private var screenShoting = false //是否精灵点击截屏
    private var isPlaySound = false
    private val viewMode by lazy {
        // The view model is scoped to the passed-in fragment when one is given, so this screen
        // shares live state with it; otherwise it gets its own instance.
        ViewModelProvider(fragment ?: this)[LiveViewModel::class.java]
    }

    private var showBullseyeOneCount: Boolean = false
    private var nowIsCarMotionPtz = true
    private var isOpenPetLed = false
    private var isOpenPetTrack = false

    private val recordTimeStringBuffer by lazy {
        StringBuffer()
    }

    //候鸟是否在线
    private var liveOnline = true

    private val countTime by lazy { CountTime() }


    private var nowIsAutoAdjust = false //是否已经开启了自动调焦,是否正在自动调焦

    private var timer: Timer? = null

    private var timerTask: TimerTask? = null

    private lateinit var permissionLaunch: ActivityResultLauncher<String>
    private lateinit var picturePermissionLaunch: ActivityResultLauncher<String>
    private lateinit var videoPermissionLaunch: ActivityResultLauncher<String>

    private var nowRecordVideoFileName = ""

    private var nowRecordVideoFilePath = ""

    private var nowRecordVideoFileName2 = ""
    private var nowRecordVideoFilePath2 = ""


    override fun getViewBind(): LiveDoubleLiveFragmentBinding {
        return LiveDoubleLiveFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        //画面来了
        viewMode.videoDataComeLiveData.observe(this) {
            binding.llLoading.visibility = View.GONE
            binding.latLoading.setAnimation(R.raw.loading)
            binding.tvLoading.setTextColor(requireContext().getColor(R.color.color_ffffff))
            if (binding.flErrorLayout.visibility == View.VISIBLE) binding.flErrorLayout.visibility =
                View.GONE
            // The bullseye hint is shown once per fragment; remote-control cars never set the
            // flag, so they never show it.
            if (!showBullseyeOneCount) {
                if (!DeviceUtil.isTelecontrolCar(viewMode.deviceInfo.devType)) {
                    binding.ivBullseyeMove.visibility = View.VISIBLE
                    showBullseyeOneCount = true
                }
            }
            settingLiveUI(true)
        }
        viewMode.getVideoFlipLiveData.observe(this) {
            // Only the value 3 counts as flipped; null or any other value means not flipped.
            isVideoFlip = it != null && it == 3
        }
        //点击了对讲
        viewMode.startSpeakLiveData.observe(this) {
            LogUtils.e("通话:>>>>${it.result}")
            //通话占用
            if (it.result != 0) {
                //重置
                endRecord()
                showErrorMsg(getString(R.string.speak_be_used))
            }
        }
        viewMode.deviceInfoLiveData.observe(this) {
            //隐藏 房子 加载 百分比
            hindLoading()
            //如果有出现自动调焦 就要加载自动调焦
            if (nowIsAutoAdjust) {
                nowIsAutoAdjust = false
                viewMode.initAdJustPtz()
                showAutoAdjustLoadingDialog()
            }
        }
        viewMode.autoJustInitLiveData.observe(this) {
            //开启成功
            if (it != null && it == 0) {
                // Auto-adjust runs only when init returned 0 and a device info response is already
                // cached.
                if (viewMode.deviceInfoResp != null) {
                    autoAdjust(viewMode.deviceInfoResp!!)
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
                // A failed stream start only prompts on low-power devices, where it is reported as
                // a wrong device password; other device types just log the failure.
                if (DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType)) {
                    showConfirmDialog(
                        getString(R.string.device_password_error),
                        View.OnClickListener {
                            showLoading()
                            // The device record is deleted, then two screens are popped whether
                            // the delete succeeds, logs out or fails, so the user always leaves
                            // the live view.
                            viewMode.deleteDeviceInfo(
                                callback = {
                                    showLoading(false)
                                    onBackClick()
                                    onBackClick()
                                }, onLogOut = { _, _ ->
                                    showLoading(false)
                                    onBackClick()
                                    onBackClick()
                                }, onError = {
                                    showLoading(false)
                                    onBackClick()
                                    onBackClick()
                                }
                            )
                        },
                        null,
                        getString(R.string.cancel),
                        getString(R.string.delete),
                        backColor = R.color.color_666666
                    )
                }
            }
        }
        viewMode.getPetLedSwitchLiveData.observe(this) {
            isOpenPetLed = it != null && it == 1
            //小精灵
            initPetDrawable()
        }
        viewMode.getPetTrackSwitchLiveData.observe(this) {
            isOpenPetTrack = it != null && it == 1
            //小精灵
            initPetDrawable()
        }

        viewMode.getLightModeLiveData.observe(this) {
            LogUtils.e("灯光设置:$it")
            viewMode.setLightModeType(it)
            // The mode always goes to the view model, but the light controls are shown only for
            // modes 1 to 3.
            val i = it in 1..3
            binding.ivLightMode.hide(!i)
            binding.llHpLightMode.hide(!i)
        }

        //设备状态
        viewMode.getDevStateData.observe(this) { devState ->
            LogUtils.e("设备-${viewMode.deviceInfo.devName} >>> 状态:${devState.value}")
            // 设置状态
            settingLiveUI(devState.value == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value)
            // Without the hook, only the connected/disconnected UI is updated and no offline time
            // is kept.
            if ((!isOpenHook())) {
                return@observe
            }
            // The offline time is stored per device id, so each device keeps its own first-offline
            // time.
            val key = "live_offline_time_${viewMode.deviceInfo.did}"
            //在线
            if (devState.value == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value) {
                // Coming online clears the stored time, so the next drop records a fresh time.
                SharedPreferencesUtil.putString(key, "")
                if (isOpenHook()){
                    binding.tvOffline.text = ""
                }
                binding.flErrorLayout.visibility = View.GONE
            } else if (devState.value == DeviceConnectCallBack.ConnectStatus.CONNECT_OFFLINE.value || devState.value == DeviceConnectCallBack.ConnectStatus.CONNECT_FAIL.value) {
                val time = SharedPreferencesUtil.getString(key)
                var times = time
                // Only the first offline or failed event stores the time; later ones reuse it, so
                // the label keeps the moment the device first dropped.
                if (time.isNullOrEmpty()) {
                    times = System.currentTimeMillis().toYYYYMMDDHHMM()
                    SharedPreferencesUtil.putString(key, times)
                }
                if (isOpenHook()){
                    binding.tvOffline.text = String.format(getString(R.string.live_offline_tag),times)
                }
                binding.flErrorLayout.visibility = View.VISIBLE

            } else {
                // For other states, the error layout is hidden only if no offline time is pending;
                // otherwise it keeps showing the stored time.
                val time = SharedPreferencesUtil.getString(key)
                if (time.isNullOrEmpty()) {
                    if (isOpenHook()){
                        binding.tvOffline.text = ""
                    }
                    binding.flErrorLayout.visibility = View.GONE
                }
            }
        }

    }
}
