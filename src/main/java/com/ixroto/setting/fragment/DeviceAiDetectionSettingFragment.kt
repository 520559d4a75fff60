/*
 * Shows and edits a device's AI detection mode (off, person or face), the matching on-screen
 * overlay switches and a device reboot. Current values are requested through the activity-scoped
 * SettingViewMode when the view is bound and whenever the fragment is shown again. Replies arrive
 * on LiveData observers registered in onDate, which record the mode in aiPerson and aiFace and
 * check the matching radio button. That check fires the radio group listener, which compares
 * against those fields so a reply-driven check does not send the same setting back. Devices with
 * an LCD only query and set person detection.
 */
package com.ixroto.setting.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.TtfUtil
import com.ixroto.base.utils.TtfUtil.textByFontType
import com.ixroto.setting.viewmode.SettingViewMode
import com.beltevik.philips.iot.setting.R
import com.beltevik.philips.iot.setting.databinding.SettingDeviceAiDetectionSettingFragmentBinding

class DeviceAiDetectionSettingFragment : BaseFragment<SettingDeviceAiDetectionSettingFragmentBinding>() {
    /**
     * Last known person detection state: 1 on, 0 off, -1 until the first reply; the radio listener
     * reads it to skip sending a value the device already has.
     */
    private var aiPerson = -1
    /**
     * Last known face detection state, same values; LCD devices never query it, so it stays -1
     * until a set reply changes it.
     */
    private var aiFace = -1
    /**
     * Scoped to the activity, so the same view model and its LiveData are shared with other
     * fragments of that activity.
     */
    private val viewMode by lazy { ViewModelProvider(requireActivity())[SettingViewMode::class.java] }

    override fun getViewBind(): SettingDeviceAiDetectionSettingFragmentBinding {
        return SettingDeviceAiDetectionSettingFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.mainGetPersonOsdDataLive.observe(this) {
            binding.mivHumanoidOsd.switchChecked(it.result == 1)
        }
        viewMode.getFaceOsdLiveData.observe(this) {
            binding.mivFaceOsd.switchChecked(it.result == 1)
        }
        viewMode.getFaceLiveData.observe(this) {
            aiFace = it.result
            // Face off selects Close only once the person reply has shown person off too. Example:
            // face 0 arrives first while aiPerson is -1, so nothing is checked here; person 0 then
            // arrives and the person observer checks Close.
            if (aiFace == 1) {
                //人脸检测打开状态
                binding.rbFaceCheck.setChecked(true)
            } else {
                if (aiPerson == 0) {
                    //都是关闭状态
                    binding.rbClose.setChecked(true)
                }
            }
        }
        viewMode.mainGetPersonDetectDataLive.observe(this) {
            // Person detection is queried on every device type, so this reply is the one that
            // hides the loading shown by gePersonAndFace.
            hindLoading()
            aiPerson = it.result
            // On LCD devices face state plays no part, so person off alone means Close.
            if (DeviceUtil.isHaveLcd(viewMode.deviceInfo.devType)) {
                if (aiPerson == 1) {
                    binding.rbHumanoidCheck.setChecked(true)
                } else {
                    binding.rbClose.setChecked(true)
                }
            } else {
                if (aiPerson == 1) {
                    binding.rbHumanoidCheck.setChecked(true)
                } else {
                    if (aiFace == 0) {
                        binding.rbClose.setChecked(true)
                    }
                }
            }
        }
        viewMode.mainSetPersonDetectDataLive.observe(this) {
            if (it.result == 0) {
                showSuccessMsg(getString(com.beltevik.philips.iot.res.R.string.setting_success))
                // Person and face are kept exclusive: a successful person set clears the face
                // state and takes the person state from the radio now checked.
                aiFace = 0
                aiPerson = if (binding.rbHumanoidCheck.isChecked) 1 else 0
            } else {
                showErrorMsg(getString(com.beltevik.philips.iot.res.R.string.setting_fail))
            }
        }
        viewMode.setFaceLiveData.observe(this) {
            if (it.result == 0) {
                showSuccessMsg(getString(com.beltevik.philips.iot.res.R.string.setting_success))
                // Same exclusivity from the face side: a successful face set clears the person
                // state.
                aiPerson = 0
                aiFace = if (binding.rbFaceCheck.isChecked) 1 else 0
            } else {
                showErrorMsg(getString(com.beltevik.philips.iot.res.R.string.setting_fail))
            }
        }
        viewMode.setFaceOsdLiveData.observe(this) {
            hindLoading()
            if (it.result == 0) {
                showSuccessMsg(getString(com.beltevik.philips.iot.res.R.string.setting_success))
            } else {
                showErrorMsg(getString(com.beltevik.philips.iot.res.R.string.setting_fail))
            }
        }
        viewMode.mainSetPersonOsdDataLive.observe(this) {
            hindLoading()
            if (it.result == 0) {
                showSuccessMsg(getString(com.beltevik.philips.iot.res.R.string.setting_success))
            } else {
                showErrorMsg(getString(com.beltevik.philips.iot.res.R.string.setting_fail))
            }
        }
        viewMode.resetDeviceLiveData.observe(this) {
            hindLoading()
            // The reply is nullable; null counts as a failed reboot.
            if (it != null && it == 0) {
                showSuccessMsg(getString(com.beltevik.philips.iot.res.R.string.device_reboot_success))
            } else {
                showErrorMsg(getString(com.beltevik.philips.iot.res.R.string.device_reboot_fail))
            }
        }
    }

    override fun onViewBing() {
        binding.rgLayout.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_close) {
                // Only Close shows the restart button and hides both overlay switches.
                binding.btnRestartDevice.visibility = View.VISIBLE
                binding.mivFaceOsd.visibility = View.GONE
                binding.mivHumanoidOsd.visibility = View.GONE
                binding.tvFunctionDes.setText(com.beltevik.philips.iot.res.R.string.ai_close_des)
                // When detection is already off (person off, and face off or not used on an LCD
                // device), for example when the device reply checked this radio, nothing is sent.
                if (aiPerson == 0 && (aiFace == 0 || DeviceUtil.isHaveLcd(viewMode.deviceInfo.devType))) {
                    return@setOnCheckedChangeListener
                }
                // Turning off clears person detection, and also face detection where it exists, on
                // non-LCD devices.
                viewMode.setPersonDetect(0, 0)
                if (!DeviceUtil.isHaveLcd(viewMode.deviceInfo.devType)) {
                    viewMode.setFaceDetect(0)
                }
            } else if (checkedId == R.id.rb_humanoid_check) {
                binding.btnRestartDevice.visibility = View.GONE
                binding.mivHumanoidOsd.visibility = View.VISIBLE
                binding.mivFaceOsd.visibility = View.GONE
                binding.tvFunctionDes.setText(com.beltevik.philips.iot.res.R.string.ai_humanoid_des)
                // The person observer sets aiPerson before checking this radio, so a reply-driven
                // check returns here without resending.
                if (aiPerson == 1) {
                    return@setOnCheckedChangeListener
                }
                viewMode.setPersonDetect(0, 1)
            } else if (checkedId == R.id.rb_face_check) {
                binding.btnRestartDevice.visibility = View.GONE
                binding.mivHumanoidOsd.visibility = View.GONE
                binding.mivFaceOsd.visibility = View.VISIBLE
                binding.tvFunctionDes.setText(com.beltevik.philips.iot.res.R.string.ai_face_des)
                if (aiFace == 1) {
                    return@setOnCheckedChangeListener
                }
                // Only the face setting is sent; person state is zeroed locally once the reply
                // succeeds.
                viewMode.setFaceDetect(1)
            }
        }

        // Each toggle shows loading and sends the new overlay value; the matching set observer
        // hides the loading.
        binding.mivHumanoidOsd.setOnCheckedChangeListener { _, isChecked ->
            showLoading()
            viewMode.setPersonOsd(0, if (isChecked) 1 else 0)
        }

        binding.mivFaceOsd.setOnCheckedChangeListener { _, isChecked ->
            showLoading()
            viewMode.setFaceOsd(if (isChecked) 1 else 0)
        }

        binding.btnRestartDevice.setOnClickListener {
            // The reboot is sent only after the user confirms; its result comes back on
            // resetDeviceLiveData.
            showConfirmDialog(getString(com.beltevik.philips.iot.res.R.string.please_sure_device_reboot), {
                showLoading()
                viewMode.rebootDevice()
            })
        }
        // Initial load runs after all listeners are attached, so reply-driven radio checks go
        // through the guards above.
        gePersonAndFace()
    }

    /**
     * Shows loading and requests the person state; non-LCD devices also request face detection and
     * both overlay states.
     */
    private fun gePersonAndFace() {
        showLoading()
        viewMode.getPersonDetect(0)
        if (!DeviceUtil.isHaveLcd(viewMode.deviceInfo.devType)) {
            viewMode.getFaceDetect()
            viewMode.getFaceOsd()
            viewMode.getPersonOsd(0)
        }
    }

    /**
     * Reloads the device state each time the fragment is shown again after being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            gePersonAndFace()
        }
    }

    /**
     * Applies the app's font type to the title, description and the restart button, which uses the
     * medium weight.
     */
    override fun initTypeFace() {
        super.initTypeFace()
        binding.tvFunctionTitle.textByFontType()
        binding.tvFunctionDes.textByFontType()
        binding.btnRestartDevice.textByFontType(ttfType = TtfUtil.TtfType.Medium)
    }
}
