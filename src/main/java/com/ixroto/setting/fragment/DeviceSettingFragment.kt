/*
 * Drives the device settings main page from the SettingViewMode it shares with its activity.
 * onDate subscribes the page to the view model's results for link state, name, LED, picture flip,
 * battery and reboot. onViewBing fills the fixed fields, shows only the rows the device type
 * supports, wires each row to the activity's fragment switches or to view model calls, and opens
 * the device link. Flip, LED and battery values reach the page only through those observers, after
 * a login or after the direct queries made when the link is already up.
 */
package com.ixroto.setting.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.WebViewUtil
import com.ixroto.setting.DeviceSettingActivity
import com.ixroto.setting.viewmode.SettingViewMode
import com.ixroto.setting.viewmode.finishDeleteDeviceInfo
import com.beltevik.philips.iot.res.R
import com.beltevik.philips.iot.setting.databinding.SettingDeviceSettingFragmentBinding
import ppcs.sdk.interfaces.DeviceConnectCallBack.ConnectStatus

/**
 * 设备设置首页：设备名称、状态、电量，各设置入口，重启与删除设备
 */
class DeviceSettingFragment : BaseFragment<SettingDeviceSettingFragmentBinding>() {

    /** The activity's view model, the one the activity sets up and releases. */
    val viewMode: SettingViewMode by lazy {
        ViewModelProvider(requireActivity())[SettingViewMode::class.java]
    }

    private val settingActivity get() = requireActivity() as DeviceSettingActivity

    override fun getViewBind() = SettingDeviceSettingFragmentBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.connectStatusLiveData.observe(this) { showState(it) }
        // A login result carries no status of its own, so any emission marks the device online.
        viewMode.loginLiveData.observe(this) { showState(ConnectStatus.CONNECT_SUCCESS) }
        viewMode.updateDevNameLiveData.observe(this) { binding.tvDeviceName.text = it }
        // The reported status is compared as a number, so only 1 turns the LED switch on; the set
        // result uses the same 1/0 that the switch sends.
        viewMode.getLedStateLiveData.observe(this) { binding.mivLedLight.switchChecked(it.status.toInt() == 1) }
        viewMode.setLedStateLiveData.observe(this) { binding.mivLedLight.switchChecked(it == 1) }
        viewMode.getVideoFlipLiveData.observe(this) { binding.mivPictureFlip.switchChecked(it != 0) }
        // A non-zero result means the change failed; reading the flip again puts the switch back
        // to the device's real state.
        viewMode.setVideoFlipLiveData.observe(this) { result ->
            if (result != 0) {
                showErrorMsg(getString(R.string.setting_fail))
                viewMode.getVideoFlip()
            }
        }
        // The level is cached in DeviceInfoSp under the device's did, then shown as a percentage,
        // e.g. 80 gives "80%".
        viewMode.getBatteryLiveData.observe(this) {
            DeviceInfoSp.setBatteryVolume(viewMode.deviceInfo.did, it.level)
            binding.tvQuantityOfElectricity.text = "${it.level}%"
        }
        // Ends the loading started by the restart confirmation; 0 is success and any other value
        // is failure.
        viewMode.resetDeviceLiveData.observe(this) { result ->
            hindLoading()
            if (result == 0) showSuccessMsg(getString(R.string.device_reboot_success))
            else showErrorMsg(getString(R.string.device_reboot_fail))
        }
    }

    override fun onViewBing() {
        val info = viewMode.deviceInfo
        val type = info.devType
        binding.tvDeviceName.text = info.devName
        binding.mivDid.setArrowContent(info.did)
        binding.mivIccid.setArrowContent(info.iccid)
        showAbilities(type)
        bindRows()
        viewMode.connectDev()
        // A link that is already open gives no new login, so its values are asked for here.
        if (viewMode.p2pSdk.getDevice(info.did)?.status == ConnectStatus.CONNECT_SUCCESS) {
            showState(ConnectStatus.CONNECT_SUCCESS)
            viewMode.getVideoFlip()
            viewMode.getLedStatus()
            // Battery is asked for only on low-power devices, the only ones whose level field is
            // visible.
            if (DeviceUtil.isLowPowerDevice(type)) viewMode.getDeviceBattery()
        }
    }

    /** Rows show only for device types that have the function. */
    private fun showAbilities(type: String) {
        val info = viewMode.deviceInfo
        val lowPower = DeviceUtil.isLowPowerDevice(type)
        val lcd = DeviceUtil.isHaveLcd(type)
        val ptz = !DeviceUtil.hindPtz(type)
        // Sharing is offered only for devices the user owns that are not AP devices; the AP check
        // takes info.id, not did.
        binding.rlShareDevice.isVisible = !info.isSharedDev && !DeviceUtil.isApDev(info.id)
        binding.rlGotoShopCloudStorge.isVisible = DeviceUtil.isSupportCloudDisplay(info)
        // Divider lines copy their row's visibility, so each must be set after the row it follows.
        binding.vGotoShopCloudStorge.isVisible = binding.rlGotoShopCloudStorge.isVisible
        binding.rlLightSetting.isVisible = !DeviceUtil.isTelecontrolCar(type)
        binding.vLightSetting.isVisible = binding.rlLightSetting.isVisible
        binding.tvQuantityOfElectricity.isVisible = lowPower
        binding.mivAiHelperSettting.isVisible = lcd
        binding.mivAlarmSoundSettting.isVisible = lcd
        binding.mivDeviceBg.isVisible = lcd
        binding.mivScreenCloseSettting.isVisible = lcd
        // Low-power devices lose the repair, LED and recording rows and get the work mode row and
        // battery level instead.
        binding.mivDeviceRepair.isVisible = !lowPower
        binding.mivIccid.isVisible = DeviceUtil.isLTE(type)
        binding.mivLedLight.isVisible = !lowPower
        // Pet feeders with a pan-tilt head show the pet-track row in place of the move row; both
        // open the same follow fragment.
        binding.mivMove.isVisible = ptz && !DeviceUtil.isPetFeeder(type)
        binding.mivPetTrack.isVisible = DeviceUtil.isPetFeeder(type)
        binding.mivPtz.isVisible = ptz
        binding.mivRecord.isVisible = !lowPower
        binding.mivVoiceSetting.isVisible = !DeviceUtil.shouldHindSpeak(type)
        binding.mivWifi.isVisible = DeviceUtil.isWifiSetting(type) && !DeviceUtil.isApDev(info.id)
        binding.mivWorkMode.isVisible = lowPower
        // Restarting is hidden for shared devices, while the delete button is shown for every
        // device.
        binding.btnRestartDevice.isVisible = !info.isSharedDev
        // The LED and flip rows act as switches, and the did and iccid rows are read-only, so none
        // of them shows an arrow.
        binding.mivLedLight.showSwitch(true)
        binding.mivLedLight.showArrow(false)
        binding.mivPictureFlip.showSwitch(true)
        binding.mivPictureFlip.showArrow(false)
        binding.mivDid.showArrow(false)
        binding.mivIccid.showArrow(false)
    }

    private fun bindRows() {
        binding.rvDeviceInfo.setOnClickListener { settingActivity.showDeviceInfoFragment() }
        binding.rlAlarmLayout.setOnClickListener { settingActivity.showDeviceAlarmFragment() }
        binding.rlLightSetting.setOnClickListener { settingActivity.showDeviceLightModeFragment() }
        binding.rlGotoShopCloudStorge.setOnClickListener {
            WebViewUtil.gotoBuyCloud(requireContext(), viewMode.deviceInfo, DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType))
        }
        binding.rlShareDevice.setOnClickListener {
            ARouter.getInstance().build("/mine/ShareDeviceActivity").withString("did", viewMode.deviceInfo.did).navigation()
        }
        binding.mivAiHelperSettting.setOnClickListener { settingActivity.showDeviceAiHelperFragment() }
        binding.mivAlarmSoundSettting.setOnClickListener {
            val motion = viewMode.motionDetect
            // Before motionDetect is loaded, the sound page opens with channel off and sensitivity
            // 0.
            settingActivity.showDeviceAlarmSoundFragment(motion?.channel == 1, motion?.sensitivity ?: 0)
        }
        binding.mivDeviceBg.setOnClickListener { settingActivity.showDeviceSetPicFragment() }
        binding.mivDeviceRepair.setOnClickListener { settingActivity.showDeviceRepairFragment() }
        binding.mivMove.setOnClickListener { settingActivity.showDeviceSettingMoveFollowFragment() }
        binding.mivPetTrack.setOnClickListener { settingActivity.showDeviceSettingMoveFollowFragment() }
        binding.mivPtz.setOnClickListener { settingActivity.showDevicePtzControlFragment() }
        binding.mivRecord.setOnClickListener { settingActivity.showDeviceRecordVideoManagerFragment() }
        binding.mivScreenCloseSettting.setOnClickListener { settingActivity.showDeviceScreenTimeOutFragment() }
        binding.mivTime.setOnClickListener { settingActivity.showDeviceTimeZoneSettingFragment() }
        binding.mivVoiceSetting.setOnClickListener { settingActivity.showVoiceSettingFragment() }
        binding.mivWifi.setOnClickListener { settingActivity.showDeviceWifiSettingFragment() }
        binding.mivWorkMode.setOnClickListener { settingActivity.showDeviceWorkModeFragment() }
        // Switch changes are sent as 1 or 0 at once; their results come back through
        // setLedStateLiveData and setVideoFlipLiveData.
        binding.mivLedLight.setOnCheckedChangeListener { _, checked -> viewMode.setLedStatus(if (checked) 1 else 0) }
        binding.mivPictureFlip.setOnCheckedChangeListener { _, checked -> viewMode.setVideoFlip(if (checked) 1 else 0) }
        binding.btnRestartDevice.setOnClickListener {
            // The confirm callback starts the loading, and the resetDeviceLiveData observer ends
            // it.
            showConfirmDialog(getString(R.string.please_sure_device_reboot), {
                showLoading()
                viewMode.rebootDevice()
            })
        }
        binding.btnDeleteDevice.setOnClickListener {
            showConfirmDialog(getString(R.string.please_sure_delete_device), {
                showLoading()
                // The third argument hides the loading; on success, the view model's
                // finishDeleteDeviceInfo extension runs the delete action for this fragment.
                viewMode.deleteDeviceInfo(
                    { viewMode.finishDeleteDeviceInfo(DeleteDeviceAction(this)) },
                    DeleteDeviceErrorHandler(this),
                    HideLoadingAction(this)
                )
            })
        }
    }

    private fun showState(status: ConnectStatus) {
        // Both a plain connection and a login count as online; every other status shows offline.
        val online = status == ConnectStatus.CONNECT_SUCCESS || status == ConnectStatus.CONNECT_LOGIN_SUCCESS
        binding.tvState.text = getString(if (online) R.string.online else R.string.offline)
    }
}
