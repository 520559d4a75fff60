/*
 * Shows a device's details (firmware version, vendor, TF card state, LAN IP) and offers rename,
 * reboot, TF format and firmware update. Each action is sent through the activity-scoped
 * SettingViewMode, and the results come back through its LiveData observers registered in onDate,
 * which update the views and persist values in DeviceInfoSp. The firmware update path is
 * checkDeviceVer, then the update dialog, then updateDeviceFlash, then the update result observer.
 * A later device info response then counts as the update's outcome by comparing its version with
 * lastDeviceVersion. The flags flashUpdateDialog, awaitingFlashResult and nowDeviceUpdating are
 * shared between these steps and decide which branch each callback takes.
 */
package com.ixroto.setting.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.dialog.ConfirmDialog
import com.ixroto.base.dialog.FlashVersionUpdateDialog
import com.ixroto.base.dialog.InputDialog
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.setting.viewmode.SettingViewMode
import com.beltevik.philips.iot.setting.databinding.SettingDeviceInfoFragmentBinding
import com.beltevik.philips.iot.base.R as BASE_R
import com.beltevik.philips.iot.res.R as RES_R

class DeviceInfoFragment : BaseFragment<SettingDeviceInfoFragmentBinding>() {
    /**
     * Scoped to the activity, so other fragments hosted by the same activity get this same
     * instance and its deviceInfo.
     */
    val viewMode: SettingViewMode by lazy {
        ViewModelProvider(requireActivity())[SettingViewMode::class.java]
    }

    /**
     * While non-null, this also makes checkDeviceVer return early, so no second check or dialog
     * starts; the update row's click listener clears it to allow a new check.
     */
    private var flashUpdateDialog: FlashVersionUpdateDialog? = null//版本更新弹窗
    /**
     * Set true once the device accepts the update command and false when it rejects it. While
     * true, each device info response is judged as the update's outcome instead of starting a
     * version check.
     */
    private var nowDeviceUpdating = false
    /**
     * Makes the update result observer handle only a result that follows this fragment's own
     * request, so a value LiveData redelivers to a new observer is ignored.
     */
    private var awaitingFlashResult = false

    override fun getViewBind(): SettingDeviceInfoFragmentBinding {
        return SettingDeviceInfoFragmentBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun onDate(savedInstanceState: Bundle?) {
        //设备信息
        viewMode.deviceInfoLiveData.observe(this) { resp ->
            hindLoading()
            val flashVersion = "V${resp.v1}.${resp.v2}.${resp.v3}.${resp.version}"
            DeviceInfoSp.setDeviceFlashVersion(viewMode.deviceInfo.did, flashVersion)

            //目前设备版本是否改变过
            //首次进入
            if (lastDeviceVersion.isEmpty()) {
                // Only the first response sets this, so it keeps the version from before any
                // update for the comparison in the updating branch below.
                lastDeviceVersion = flashVersion
            }

            binding.mivFirmwareVersion.setRightContent(
                "V${resp.v1}.${resp.v2}.${resp.v3}.${resp.version}",
                txtColor
            )
            DeviceInfoSp.setDeviceManufacture(viewMode.deviceInfo.did, String(resp.vendor))
            binding.mivVendorName.setRightContent(String(resp.vendor), txtColor)

            if (resp.isHaveTF) {
                binding.mivTfStatue.setRightContent(getString(RES_R.string.normal), txtColor)
                //TF 卡剩余百分比
                val free = resp.free.toFloat() / resp.total * 100
                binding.tvProgress.text = "${free.toInt()}%"
                binding.pbTfFree.progress = free.toInt()
            } else {
                //显示无卡
                binding.mivTfStatue.setRightContent(getString(if (resp.total == -1) RES_R.string.tf_error else RES_R.string.no_tf), txtColor)
                //摄像头，检测到卡异常，第一次进入提示框
                showTfError(resp.total)
            }

            // An unchanged version after the update means it failed. A new version means success,
            // so the can-update flag is cleared and the row's click listener is removed.
            if (nowDeviceUpdating) {
                //升级中
                if (lastDeviceVersion == flashVersion) {
                    //显示升级失败
                    flashUpdateDialog?.setDownLoadFail()
                } else {
                    //显示升级成功
                    flashUpdateDialog?.setDownLoadFinish()
                    DeviceInfoSp.setDeviceCanUpdateFlash(viewMode.deviceInfo.did, false)
                    binding.mivFlashUpdate.apply {
                        this.setOnClickListener(null)
                        setRightContent(getString(RES_R.string.now_is_last), resources.getColor(RES_R.color.color_627688))
                    }
                }
            } else {
                checkDeviceVer(flashVersion)
            }
        }

        //tf卡处理
        viewMode.tfLiveData.observe(this) { resp ->
            hindLoading()
            // Only result 0 counts as success; any other value shows the failure message.
            when (resp.result.toInt()) {
                0 -> {
                    //下指令成功，提示格式化成功
                    showSuccessMsg(getString(RES_R.string.tf_format_success))
                    //格式化成功 重新获取新的生时TF卡数据
                    getDeviceInfo()
                }

                else -> {
                    //显示格式化失败
                    showErrorMsg(getString(RES_R.string.tf_format_fail))
                }
            }
        }

        //登录成功后，再次获取设备详情数据
        viewMode.loginLiveData.observe(this) {
            // A login result only re-requests info while an update is in progress, because the
            // device may restart after flashing.
            if (nowDeviceUpdating) {
                //因设备固件升级后，设备可能重启，登录成功后进行最终核对
                viewMode.getDeviceInfo_2()
            }
        }

        //重置设备结果
        viewMode.resetDeviceLiveData.observe(this) { resp ->
            hindLoading()
            // resetType is set to 0 only by the reboot action, so any other value (including the
            // initial -1) picks the reset strings.
            when (resp) {
                0 -> {
                    showSuccessMsg(getString(if (resetType == 0) RES_R.string.device_reboot_success else RES_R.string.device_reset_success))
                }

                else -> {
                    showErrorMsg(getString(if (resetType == 0) RES_R.string.device_reboot_fail else RES_R.string.device_reset_fail))
                }
            }
        }
        //获取设备IP
        viewMode.deviceNetWorkLiveData.observe(this) { resp ->
            binding.mivDeviceIp.setRightContent(resp.ip, txtColor)
        }
        //固件升级结果
        viewMode.updateDeviceFlashLiveData.observe(this) { resp ->
            if (!awaitingFlashResult) return@observe
            // Cleared before handling, so one request processes exactly one result.
            awaitingFlashResult = false
            //显示下载中
            if (resp.result == 0) {
                //获取设备固件版本、检测升级
                flashUpdateDialog?.setDownLoading {
                    // This re-request comes back through deviceInfoLiveData, which decides success
                    // or failure because nowDeviceUpdating is now true.
                    viewMode.getDeviceInfo_2()
                }
                nowDeviceUpdating = true
            } else {
                //显示下载失败
                flashUpdateDialog?.setDownLoadFail()
                nowDeviceUpdating = false
            }
        }
    }

    private var firstCome = true//true 首次进来，只弹出一次

    private fun showTfError(total: Int) {
        // Prompts only on a card error (total -1), and only once per fragment instance, even
        // though device info is fetched again on every show.
        if (total != -1 || !firstCome) return
        firstCome = false
        showConfirmDialog(
            getString(RES_R.string.format_tip),
            {
                showLoading()
                viewMode.formatTf()
            },
            title = getString(RES_R.string.tip)
        )
    }


    /**
     * Sets up the views first, so the observers' responses find the name and maintenance rows
     * already set up.
     */
    override fun onViewBing() {
        initDeviceInfoView()
        getDeviceInfo()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fragments switched by hide and show do not recreate their view, so the data is refreshed
        // here when the fragment becomes visible again.
        if (!hidden) {
            getDeviceInfo()
        }
    }

    private fun getDeviceInfo() {
        // The loading indicator is hidden by the device info observer; the LAN IP result does not
        // hide it.
        showLoading()
        viewMode.getDeviceInfo_2()
        viewMode.getDeviceLanIp()
    }

    /**
     * Lazy because resources are only available once the fragment is attached.
     */
    private val txtColor by lazy {
        resources.getColor(RES_R.color.color_627688)
    }

    private fun initDeviceInfoView() {
        //设备信息
        if (viewMode.deviceInfo.devName.length > 8) {
            // For example, "LivingRoomCam" (13 chars) is shown as "LivingRo...".
            setDevName(viewMode.deviceInfo.devName.substring(0, 8) + "...")
        } else {
            setDevName(viewMode.deviceInfo.devName)
        }
        binding.mivDeviceName.setOnClickListener {
            // A shared device ignores clicks on the name row.
            if (!viewMode.deviceInfo.isSharedDev) {
                showChangeNameDialog(viewMode.deviceInfo.devName)
            }
        }
        binding.mivReboot.setOnClickListener {
            showConfirmDialog(getString(RES_R.string.please_sure_device_reboot), {
                resetType = 0
                showLoading()
                viewMode.rebootDevice()
            })
        }

        binding.mivFormatTf.setOnClickListener {
            showConfirmDialog(getString(RES_R.string.please_sure_format_tf), {
                showLoading()
                viewMode.formatTf()
            })
        }
        // Reboot, reset and format controls are hidden for shared devices.
        binding.llDeviceMaintenanceLayout.isVisible = !viewMode.deviceInfo.isSharedDev
        /**
         * AP直连模式屏蔽设备重命名功能
         */
        binding.mivDeviceName.isVisible = !(DeviceUtil.isApDev(viewMode.deviceInfo.id) ||
                viewMode.deviceInfo.isSharedDev)
    }

    private var resetType: Int = -1//0 重启 1 重置
    fun setDevName(string: String) {
        binding.mivDeviceName.setArrowContent(string)
    }

    //判断是否有设备更新可检查
    private var lastDeviceVersion = ""//目前设备版本
    private fun checkDeviceVer(nowDeviceVersion: String) {
        // Returns early while an update dialog reference exists.
        if (flashUpdateDialog != null) return
        // The two trailing callbacks ignore errors and completion, so a failed check leaves the
        // row unchanged.
        viewMode.checkDeviceVer(viewMode.deviceInfo.did, nowDeviceVersion, { resp ->
            resp.forEach {
                // Only entries for the current device are used. isUpdate "0" means up to date, and
                // any other string means an update is available.
                if (it.did == viewMode.deviceInfo.did) {
                    //升级状态写入
                    DeviceInfoSp.setDeviceCanUpdateFlash(it.did, it.isUpdate != "0")
                    //设置更新状态
                    binding.mivFlashUpdate.setRightContent(
                        getString(if (it.isUpdate == "0") RES_R.string.now_is_last else RES_R.string.can_update),
                        if (it.isUpdate == "0") requireContext().getColor(RES_R.color.color_627688) else
                            requireContext().getColor(RES_R.color.color_0072DB)
                    )
                    if (it.isUpdate != "0") {
                        //显示可更新弹窗
                        showFlashUpdateDialog(it.content)
                        binding.mivFlashUpdate.setOnClickListener { view ->
                            //点击弹窗
                            flashUpdateDialog = null
                            // Re-checks with the version captured when this listener was set, not
                            // a newer one.
                            checkDeviceVer(nowDeviceVersion)
                        }
                    }
                }
            }
        }, { _, _ -> }, {})
    }

    private fun showFlashUpdateDialog(updateStr: String) {
        flashUpdateDialog = FlashVersionUpdateDialog(updateStr).apply {
            setOnClickListener { btn ->
                when (btn.id) {
                    // Starts an update only in downLoadState -1 or 2; a click in any other state
                    // does nothing.
                    BASE_R.id.btn_update -> {
                        //更新固件
                        if (flashUpdateDialog?.downLoadState == -1) {
                            updateDeviceFlash()
                        } else if (flashUpdateDialog?.downLoadState == 2) {
                            updateDeviceFlash()
                        }
                    }

                    // A retry always sends the update request again.
                    BASE_R.id.btn_retry_update -> {
                        //重试升级
                        updateDeviceFlash()
                    }
                }
            }
        }
        flashUpdateDialog?.show(childFragmentManager)
    }

    private fun updateDeviceFlash() {
        //干电池以上设备，电量检测
        if (DeviceUtil.isWithBattery(viewMode.deviceInfo.devType)) {
            // Uses the stored battery value, not a fresh reading. For example, 30 blocks the
            // update and 31 lets it proceed.
            if (DeviceInfoSp.getBatteryVolume(viewMode.deviceInfo.did) <= 30) {
                //提示电量过低
                showConfirmDialog(
                    getString(RES_R.string.device_power_low_need_more),
                    title = getString(RES_R.string.unable_to_upgrade),
                    confirmType = ConfirmDialog.ConfirmType.SURE
                )
                return
            }
        }
        // Set just before sending, so the result observer accepts the next result.
        awaitingFlashResult = true
        viewMode.updateDeviceFlash()
    }

    private var inputNameDialog: InputDialog? = null

    //修改设备名称
    private fun showChangeNameDialog(oldName: String) {
        inputNameDialog = InputDialog(
            requireContext(), getString(RES_R.string.device_name), getString(RES_R.string.please_input_dev_name), object : InputDialog.OnInputTextListener {
                override fun onInputText(text: String) {
                    // An empty name is rejected before any request is sent.
                    if (text.isEmpty()) {
                        showErrorMsg(getString(RES_R.string.please_input_dev_name))
                        return
                    }
                    showLoading()
                    viewMode.updateDevName(text, {
                        hindLoading()
                        showSuccessMsg(getString(RES_R.string.setting_success))
                        // Unlike initDeviceInfoView, the new name is shown in full without the
                        // 8-character truncation.
                        setDevName(text)
                        viewMode.deviceInfo?.apply {
                            this.devName = text
                            //通知事件总线
                            EventBusUtil.eventBus.post(Event.UpdateDevice(this))
                        }
                    }, { _, msg ->
                        showErrorMsg(msg)
                    }, {
                        // This third callback hides the loading indicator and closes the input
                        // dialog.
                        hindLoading()
                        inputNameDialog?.dismiss()
                    })
                }
            }, oldName
        )
        inputNameDialog?.show()
    }

}
