/*
 * Shows the setup page that follows binding and sends the user's choices. The host must call the
 * setters before the view is built, because onViewBing reads did, devName, devType and buyDesc
 * once. For low-power devices it observes the shared ConfigDevViewModel for the current work mode
 * and then asks for it. On save it sends a mode only when the checked row differs from the fetched
 * one. The alarm switch sends push changes as soon as it is toggled. Save also reports the cloud
 * checkbox, then finishes the activity.
 */
package com.ixroto.add.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.add.viewmode.ConfigDevViewModel
import com.ixroto.base.BaseFragment
import com.ixroto.base.bean.ListInfo
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.WebViewUtil
import com.beltevik.philips.iot.add.databinding.AddConfigDeviceFragmentBinding

/**
 * The last step after binding: the device's name, its work mode (low-power devices), the alarm
 * push switch, sharing, and the storage-plan offer (its tips and the link to buy it). Save
 * sends what changed and closes the add flow.
 */
class ConfigDeviceFragment : BaseFragment<AddConfigDeviceFragmentBinding>() {

    /**
     * The view model is scoped to the activity, so the add flow's other fragments share this
     * instance and its mLoading flag.
     */
    private val viewMode: ConfigDevViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ConfigDevViewModel::class.java)
    }
    private var did = ""
    private var devName = ""
    private var devType = ""
    private var devInfo = ""
    private var buyDesc = ListInfo()
    /**
     * This stays -1 until getWorkModeLiveData delivers a value, and it stays -1 for devices that
     * are not low-power.
     */
    private var workMode = -1

    fun setDid(did: String) { this.did = did }
    fun setDevName(devName: String) { this.devName = devName }
    fun setDevType(devType: String) { this.devType = devType }
    fun setDevInfo(devInfo: String) { this.devInfo = devInfo }
    fun setBuyDesc(buyDesc: ListInfo) { this.buyDesc = buyDesc }

    override fun getViewBind() = AddConfigDeviceFragmentBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
    }

    override fun onViewBing() {
        binding.tvDevName.text = devName
        // The three tip rows show the first three lines of buyDesc.contents. For example, with two
        // lines tvTip3 gets "" and is hidden.
        listOf(binding.tvTip1, binding.tvTip2, binding.tvTip3).forEachIndexed { i, tv ->
            tv.text = buyDesc.contents.getOrNull(i) ?: ""
            tv.visibility = if (i < buyDesc.contents.size) View.VISIBLE else View.GONE
        }
        val lowPower = DeviceUtil.isLowPowerDevice(devType)
        binding.llLowSetting.visibility = if (lowPower) View.VISIBLE else View.GONE
        if (lowPower) {
            // The observer is registered before getWorkMode is called so that its reply is caught.
            // A mode of 1 checks the high row and 0 checks the low row; any other value leaves
            // both unchecked.
            viewMode.getWorkModeLiveData.observe(viewLifecycleOwner) {
                viewMode.mLoading.value = false
                workMode = it.workMode
                binding.rlHeight.isChecked = it.workMode == 1
                binding.rlLow.isChecked = it.workMode == 0
            }
            viewMode.getWorkMode(did)
        }
        viewMode.mLoading.observe(viewLifecycleOwner) { if (it) showLoading() else hindLoading() }
        // The switch is shown as on without reading the device's push state. Each toggle is sent
        // right away, not on save.
        binding.mivSettingSwitchAlarm.switchChecked(true)
        binding.mivSettingSwitchAlarm.setOnCheckedChangeListener { _, isChecked ->
            viewMode.updatepush(did, isChecked) {}
        }
        binding.mivSettingShare.setOnClickListener {
            ARouter.getInstance().build("/mine/ShareDeviceActivity").withString("did", did).navigation()
        }
        binding.btnCloudLink.setOnClickListener {
            viewMode.queryDevice(did) { deviceInfo, _ ->
                WebViewUtil.gotoBuyCloud(requireContext(), deviceInfo, lowPower)
            }
        }
        binding.btnSaveSetting.setOnClickListener {
            // The high row wins over the low row. With neither checked, the fetched mode is kept
            // and nothing is sent. For example, fetched 0 with high checked gives newMode 1, which
            // is sent; fetched -1 with neither checked gives -1, which is blocked by the >= 0
            // check.
            val newMode = if (binding.rlHeight.isChecked) 1 else if (binding.rlLow.isChecked) 0 else workMode
            if (lowPower && newMode != workMode && newMode >= 0) {
                viewMode.setWorkMode(did, newMode)
            }
            if (binding.cbCloud.isChecked) {
                viewMode.notifyCloudStorage(did, 1)
            }
            requireActivity().finish()
        }
    }
}
