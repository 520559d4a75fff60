package com.ixroto.live.fragment

import android.graphics.BitmapFactory
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ixroto.base.BaseFragment
import com.ixroto.base.extra.safeToInt
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.view.Circular.CustomPZTCircleView
import com.ixroto.live.LiveActivity
import com.beltevik.philips.iot.live.databinding.LiveDoubleLiveFragmentBinding
import com.beltevik.philips.iot.res.R

// This file shows part 2 of 9 of the DoubleLiveFragment class. This part sets up the
// permission launchers, the live screen layout, the buy and PTZ controls, and the pet tags.
// Members used here and declared in other parts:
//   val viewMode: LiveViewModel
//   private fun initSwitchPtz()
//   private fun initHpMenuView()
//   private fun bindAdjust()
//   private fun startRecord()
//   private fun startVideoRecord()
//   private fun screenShot()
//   private fun initLteView()
//   private fun initBatteryView()
//   private fun initPtz()
//   private fun initVideoQualityView()
//   private fun initKBSView()
//   private fun initLiveView()
//   private fun initMenuPage()
//   private fun dealRecordVideoingAndTalkingExit()
//   private fun toBuyCloudStorage()
//   private fun toBuy4G()
//   private fun hpCarPtz()
//   private fun spCarPtz()
//   private fun showOfflineTip()
//   private fun cloudState(view: TextView, cstoSuitState: String)
//   private fun simState(view: TextView, simState: String)
//   private fun aiState(view: TextView, simState: String)
//   private fun settingLiveUI(online: Boolean)
class DoubleLiveFragment : BaseFragment<LiveDoubleLiveFragmentBinding>() {
    private var isOpenPetLed = false
    private var isOpenPetTrack = false
    private lateinit var permissionLaunch: ActivityResultLauncher<String>
    private lateinit var videoPermissionLaunch: ActivityResultLauncher<String>
    private lateinit var picturePermissionLaunch: ActivityResultLauncher<String>
    private var nowIsCarMotionPtz = false

    override fun onViewBing() {
        binding.tvDeviceTitle.text = viewMode.deviceInfo.devName
        // Launchers are registered here, while the view is being set up, because a fragment that
        // registers once it has reached STARTED gets an IllegalStateException.
        permissionLaunch =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                if (it) {
                    startRecord()
                } else {
                    showErrorMsg(getString(R.string.no_record_permission_hint))
                }
            }
        videoPermissionLaunch =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                if (it) {
                    startVideoRecord()
                } else {
                    showErrorMsg(getString(R.string.no_sd_permission_hint))
                }
            }
        picturePermissionLaunch =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                if (it) {
                    // Give the permission dialog time to close before capturing
                    binding.root.postDelayed({
                        screenShot()
                    }, 1500L)
                } else {
                    showErrorMsg(getString(R.string.no_sd_permission_hint))
                }
            }
        initLiveUI()
    }

    private fun initLiveUI() {
        initPtzLayout()
        initLiveView()
        initMenuPage()
        initKBSView()
        initVideoQualityView()
        initPtz()
        initBatteryView()
        initLteView()
        bindAdjust()
        initHpMenuView()
        initPermissionFunctionView()
        initCarPtz()
        initBuyView()
        binding.tvOfflineHelp.setOnClickListener {
            showOfflineTip()
        }
        // The screen always starts in the offline layout, after every view has been initialised.
        settingLiveUI(false)
    }

    private fun initPtzLayout() {
        // Car devices swap the standard PTZ layout for the car joystick. Only they fetch the pet
        // LED and tracking switch states.
        var carDevice = DeviceUtil.isTelecontrolCar(viewMode.deviceInfo.devType)
        binding.flDevPtzLayout.isGone = carDevice
        binding.svPtzCar.isVisible = carDevice
        if (carDevice) {
            viewMode.getPetLedSwitch()
            viewMode.getPetTrackSwitch()
        }
    }

    private fun initBuyView() {
        cloudState(binding.tvBuyCloudState, viewMode.deviceInfo.cstoSuitState)
        if (DeviceUtil.isLTE(viewMode.deviceInfo.devType)) {
            // The 4G state text is filled only for LTE devices, matching the 4G button's
            // visibility below.
            simState(binding.tvBuy4gState, viewMode.deviceInfo.simState)
        }
        binding.ivBuyCloudStorage.setOnClickListener {
            toBuyCloudStorage()
        }
        binding.ivBuy4g.setOnClickListener {
            toBuy4G()
        }
        binding.ivBuyAi.setOnClickListener {

        }
        binding.ivBuyCloudStorage.isVisible = DeviceUtil.isCsto(viewMode.deviceInfo)
        binding.ivBuy4g.isVisible = DeviceUtil.isLTE(viewMode.deviceInfo.devType)
        aiState(binding.tvBuyAiState, "")
        // The AI buy button is always hidden here, so scBuy depends only on the cloud and 4G
        // buttons.
        binding.ivBuyAi.isVisible = false
        // This must run after all three visibilities are set. The bar is shown only if at least
        // one buy button is visible.
        binding.scBuy.isVisible =
            binding.ivBuyCloudStorage.isVisible
                    || binding.ivBuy4g.isVisible || binding.ivBuyAi.isVisible
    }

    private fun initPermissionFunctionView() {
        // Shared devices whose sharedAuth converts to below 1 return early, so they get no
        // playback click handler and skip dealRecordVideoingAndTalkingExit. Owned devices always
        // continue.
        if (viewMode.deviceInfo.isSharedDev && safeToInt(viewMode.deviceInfo.sharedAuth) < 1) {
            return
        }
        binding.rbPlayback.setOnClickListener {
            ((requireActivity() as LiveActivity).currentVisibleFragment as LiveFragment)
                .switchLocalPlayBackFragment()
        }
        dealRecordVideoingAndTalkingExit()
    }

    private fun initCarPtz() {
        // 初始化马达
        binding.ibCarPtz.setOnClickListener {
            // Both pairs of car buttons share one flag: false picks PTZ mode, true picks motion
            // mode. The flag is set before initSwitchPtz runs.
            nowIsCarMotionPtz = false
            initSwitchPtz()
        }
        binding.ibCarMotion.setOnClickListener {
            nowIsCarMotionPtz = true
            initSwitchPtz()
        }
        // 初始化马达
        binding.ibHpCarPtz.setOnClickListener {
            nowIsCarMotionPtz = false
            initSwitchPtz()
        }
        binding.ibHpCarMotion.setOnClickListener {
            nowIsCarMotionPtz = true
            initSwitchPtz()
        }
        // 初始化宠物
        binding.tvPetLed.setOnClickListener {
            // The local flag flips and the icon redraws at once, without waiting for
            // setPetLedSwitch to finish. 1 means on and 0 means off.
            isOpenPetLed = !isOpenPetLed
            viewMode.setPetLedSwitch(if (isOpenPetLed) 1 else 0)
            initPetDrawable()
        }
        binding.tvPetTrack.setOnClickListener {
            // Same optimistic toggle as the LED: 1 turns tracking on, 0 turns it off.
            isOpenPetTrack = !isOpenPetTrack
            viewMode.setPetTrackSwitch(if (isOpenPetTrack) 1 else 0)
            initPetDrawable()
        }
        with(binding.viewCarMotion) {
            setBackgroundImage(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_ptz_bg_pet_tag
                )
            )
            setDelegate(object : CustomPZTCircleView.CarViewDirectionListener {
                override fun joystickType(type: CustomPZTCircleView.CarViewDirection?) {
                    // A null direction from the joystick is ignored, so no carPtz call is made.
                    type?.let {
                        viewMode.carPtz(it)
                    }
                }
            })
        }
        // The HP joystick uses the same direction handling as viewCarMotion but has its own
        // colours and offset.
        with(binding.viewHpCarMotion) {
            setBackgroundImage(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_ptz_bg_pet_tag
                )
            )
            setPtzBallColor(resources.getColor(R.color.color_C9D2D8))
            setPtzBackgroundColor(resources.getColor(R.color.color_6F7276))
            offsetDistance = 30
            setDelegate(object : CustomPZTCircleView.CarViewDirectionListener {
                override fun joystickType(type: CustomPZTCircleView.CarViewDirection?) {
                    type?.let {
                        viewMode.carPtz(it)
                    }
                }
            })
        }
        hpCarPtz()
        spCarPtz()
    }

    /**
     * Colours and icons follow only the local flags, not the device's reported state.
     */
    private fun initPetDrawable() {
        if (isOpenPetTrack) {
            binding.tvPetTrack.setTextColor(requireContext().getColor(R.color.color_1bc7cf))
            val drawable = requireContext().getDrawable(R.mipmap.ic_pet_track)
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would not show. The bounds come from its minimum size.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvPetTrack.setCompoundDrawables(null, drawable, null, null)
        } else {
            binding.tvPetTrack.setTextColor(requireContext().getColor(R.color.color_666666))
            val drawable = requireContext().getDrawable(R.mipmap.ic_no_pet_track)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvPetTrack.setCompoundDrawables(null, drawable, null, null)
        }
        if (isOpenPetLed) {
            binding.tvPetLed.setTextColor(requireContext().getColor(R.color.color_0072DB))
            val drawable = requireContext().getDrawable(R.mipmap.ic_pet_lamp)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvPetLed.setCompoundDrawables(null, drawable, null, null)
        } else {
            binding.tvPetLed.setTextColor(requireContext().getColor(R.color.color_627688))
            val drawable = requireContext().getDrawable(R.mipmap.ic_no_pet_lamp)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvPetLed.setCompoundDrawables(null, drawable, null, null)
        }
    }

}
