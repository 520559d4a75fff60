/*
 * Lets the user pick a device's screen timeout from a radio group and sends the choice through an
 * activity-scoped SettingViewMode. onViewBing attaches the selection listener, then asks for the
 * current value. The get reply checks the matching button while isInitView is true, so that check
 * sends nothing. A user's selection calls setLcdTimeOut, and the set reply is compared with
 * willSettingTimeOut. Showing the fragment again asks for the value again.
 */
package com.ixroto.setting.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.base.utils.TtfUtil
import com.ixroto.setting.DeviceSettingActivity
import com.ixroto.setting.viewmode.SettingViewMode
import com.beltevik.philips.iot.setting.R
import com.beltevik.philips.iot.setting.databinding.SettingDeviceScreenTimeOutFragmentBinding
import com.beltevik.philips.iot.res.R as RES_R

class DeviceScreenTimeOutFragment : BaseFragment<SettingDeviceScreenTimeOutFragmentBinding>() {

    /**
     * Built from requireActivity(), so this ViewModel and its LiveData are shared with the host
     * activity; the lazy lookup must first run while the fragment is attached.
     */
    private val viewMode: SettingViewMode by lazy {
        ViewModelProvider(requireActivity()).get(SettingViewMode::class.java)
    }
    /**
     * Timeout in seconds the device last reported or confirmed.
     */
    private var nowTimeOut: Int = 0
    /**
     * Seconds from the latest radio selection, including the one made when showing the device's
     * value.
     */
    private var willSettingTimeOut: Int = 0

    private var isDataChange: Boolean = false

    /**
     * True only while a get reply is being shown, telling the radio listener not to send a
     * request.
     */
    private var isInitView: Boolean = false

    override fun getViewBind(): SettingDeviceScreenTimeOutFragmentBinding {
        return SettingDeviceScreenTimeOutFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // Observers use the fragment as lifecycle owner; each reply hides the loading shown before
        // its request.
        viewMode.getScreenTimeOutLiveData.observe(this) {
            hindLoading()
            nowTimeOut = it
            // RadioGroup calls its listener synchronously when a button's isChecked changes, so
            // the flag must be set before initTimeOUtVIew and cleared only after it.
            isInitView = true
            initTimeOUtVIew()
            isInitView = false
        }

        viewMode.setScreenTimeOutLiveData.observe(this) {
            hindLoading()
            // The reply carries the timeout the device now has: only the value just sent counts
            // as success. Any other value leaves nowTimeOut unchanged and shows the failure message.
            if (it == null || it != willSettingTimeOut) {
                showSuccessMsg(getString(RES_R.string.setting_fail))
            } else {
                nowTimeOut = willSettingTimeOut
                showSuccessMsg(getString(RES_R.string.setting_success))
            }
        }
    }

    override fun onViewBing() {
        // Values are in seconds, with 0 meaning never. A user's selection sends the request at
        // once; the check that shows the device's value sends nothing.
        binding.rgLayout.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_thirty_s) {
                willSettingTimeOut = 30;
            } else if (checkedId == R.id.rb_one_m) {
                willSettingTimeOut = 60 * 1;
            } else if (checkedId == R.id.rb_two_m) {
                willSettingTimeOut = 60 * 2;
            } else if (checkedId == R.id.rb_three_m) {
                willSettingTimeOut = 60 * 3;
            } else if (checkedId == R.id.rb_four_m) {
                willSettingTimeOut = 60 * 4;
            } else if (checkedId == R.id.rb_five_m) {
                willSettingTimeOut = 60 * 5;
            } else if (checkedId == R.id.rb_never_m) {
                willSettingTimeOut = 0;
            }
            // willSettingTimeOut is assigned before this return, so after a get reply it already
            // equals the device's value.
            if (isInitView) return@setOnCheckedChangeListener
            showLoading()
            viewMode.setLcdTimeOut(willSettingTimeOut)
        }
        // Requested after the listener is attached, so the reply's programmatic check runs under
        // the isInitView guard.
        getLcdTimeOut()
    }

    /**
     * 初始化 超时时间
     */
    private fun initTimeOUtVIew() {
        if (nowTimeOut == 30) {
            binding.rbThirtyS.isChecked = true
        } else {
            // Integer division maps the seconds to a button: 90 gives minute 1 (one minute), while
            // 1 to 29 give 0 and check Never. From 360 up, no branch matches and the current check
            // stays.
            val minute: Int = nowTimeOut / 60

            if (minute == 0) {
                binding.rbNeverM.isChecked = true
            } else if (minute == 1) {
                binding.rbOneM.isChecked = true
            } else if (minute == 2) {
                binding.rbTwoM.isChecked = true
            } else if (minute == 3) {
                binding.rbThreeM.isChecked = true
            } else if (minute == 4) {
                binding.rbFourM.isChecked = true
            } else if (minute == 5) {
                binding.rbFiveM.isChecked = true
            }
        }
    }

    /**
     * 获取 设置的超时时间
     */
    private fun getLcdTimeOut() {
        // Hidden again by the get observer when the reply arrives.
        showLoading()
        viewMode.getLcdTimeOut()
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fetched each time the fragment is shown again, so the selection follows the device.
        if (!hidden) {
            getLcdTimeOut()
        }
    }

    fun checkDataIsChange(): Boolean {
        // When the flag is set, one dialog action sends willSettingTimeOut and leaves without
        // waiting for the reply. The other clears the flag and leaves. The flag is returned at
        // once, before the user answers.
        if (isDataChange) {
            showConfirmDialog(
                getString(RES_R.string.your_setting_not_save),
                {
                    showLoading()
                    viewMode.setLcdTimeOut(willSettingTimeOut)
                    (requireActivity() as DeviceSettingActivity).back()
                },
                {
                    isDataChange = false
                    (requireActivity() as DeviceSettingActivity).back()
                },
                getString(RES_R.string.not_save),
                getString(RES_R.string.save)
            )
        }
        return isDataChange
    }


    override fun initTypeFace() {
        super.initTypeFace()
        // Applies TtfUtil's font to the hint and to every option label.
        binding.apply {
            with(TtfUtil) {
                tvHint.textByFontType()
                rbThirtyS.textByFontType()
                rbOneM.textByFontType()
                rbTwoM.textByFontType()
                rbThreeM.textByFontType()
                rbFourM.textByFontType()
                rbFiveM.textByFontType()
                rbNeverM.textByFontType()
            }
        }
    }
}
