/*
 * Lets the user pick one of three light modes, held as the ints 1, 2 and 3, through a
 * SettingViewMode shared with the host activity. A row click shows loading and sends its mode.
 * When the set result arrives, the fragment reads the mode back. That read's result checks one box
 * and hides loading. The mode is also read on setup and each time the fragment is shown again.
 */
package com.ixroto.setting.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.setting.viewmode.SettingViewMode
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.setting.databinding.SettingDeviceLightModeFragmentBinding

class DeviceLightModeFragment : BaseFragment<SettingDeviceLightModeFragmentBinding>() {

    override fun getViewBind(): SettingDeviceLightModeFragmentBinding {
        return SettingDeviceLightModeFragmentBinding.inflate(layoutInflater);
    }

    /**
     * Taken from the activity's ViewModelProvider, so every fragment of that activity gets the
     * same instance; it is lazy because requireActivity needs the fragment attached.
     */
    private val viewMode: SettingViewMode by lazy { ViewModelProvider(requireActivity())[SettingViewMode::class.java] }

    override fun onViewBing() {
        initLightModeView()
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.getLightModeLiveData.observe(this) {
            LogUtils.e("灯光设置:$it")
            // Null or any value outside 1 to 3 leaves the boxes as they were, but loading is still
            // hidden below for every emission.
            if (it != null && (it == 1 || it == 2 || it == 3)) {
                setLightMode(it)
            }
            hindLoading()
        }
    }
    private fun initLightModeView() {
        // Row-to-mode map: this row sends 3, the full-colour row 2, the black-and-white row 1.
        binding.rlAiLightLayout.setOnClickListener {
            showLoading()
            viewMode.setLightMode(3)
        }
        binding.rlAllColorLayout.setOnClickListener {
            showLoading()
            viewMode.setLightMode(2)
        }
        binding.rlBlackWhiteLayout.setOnClickListener {
            showLoading()
            viewMode.setLightMode(1)
        }
        //设置结果
        viewMode.setLightModeLiveData.observe(this) {
            // Passes false because the click already showed loading, which the read observer then
            // hides.
            getLightMode(false)
        }
        // The boxes only mirror the mode read back; the rows take the clicks.
        binding.cbAiLight.isClickable = false // 禁止点击
        binding.cbBlackWhiteLight.isClickable = false // 禁止点击
        binding.cbAllColorLight.isClickable = false // 禁止点击
        getLightMode()
    }

    private fun setLightMode(it: Int) {
        // All three are cleared first so only one stays checked; for example, 2 leaves just
        // cbAllColorLight checked, and other values change nothing.
        when (it) {
            3 -> {
                binding.cbAiLight.isChecked = false
                binding.cbBlackWhiteLight.isChecked = false
                binding.cbAllColorLight.isChecked = false
                binding.cbAiLight.isChecked = true
            }
            2 -> {
                binding.cbAiLight.isChecked = false
                binding.cbBlackWhiteLight.isChecked = false
                binding.cbAllColorLight.isChecked = false
                binding.cbAllColorLight.isChecked = true
            }
            1 -> {
                binding.cbAiLight.isChecked = false
                binding.cbBlackWhiteLight.isChecked = false
                binding.cbAllColorLight.isChecked = false
                binding.cbBlackWhiteLight.isChecked = true
            }
        }
    }

    private fun getLightMode(show: Boolean = true) {
        if (show) {
            showLoading()
        }
        viewMode.getLightMode()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reads the mode again so the boxes match the device each time the fragment is shown.
        if (!hidden) {
            getLightMode()
        }
    }

}
