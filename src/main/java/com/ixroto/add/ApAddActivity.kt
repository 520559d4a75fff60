/*
 * Runs a device-adding flow in one activity by swapping fragments in a single container and
 * tracking the stage in a shared view model, whose currentStep drives a three-step progress bar.
 * The intent "type" picks the entry point: type 1 opens straight at WiFi input, and every other
 * type first shows a hint fragment. From WiFi input, showSwitchWifiFragment moves to the device
 * hotspot switch for type 2 and to a QR scan for the other types. The back button walks these
 * steps in reverse.
 */
package com.ixroto.add

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.ixroto.add.fragment.AddDeviceHintFragment
import com.ixroto.add.fragment.SwitchWifiFragment
import com.ixroto.add.fragment.WifiInfoInputFragment
import com.ixroto.add.fragment.WifiScanQrcodeFragment
import com.ixroto.add.viewmode.AddStepViewMode
import com.ixroto.base.BaseActivity
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.add.R
import com.beltevik.philips.iot.add.databinding.AddApAddActivityBinding
import com.beltevik.philips.iot.res.R as RES_R

@Route(path = "/add/ApAddActivity")
class ApAddActivity : BaseActivity<AddApAddActivityBinding>() {

    /**
     * Read lazily so the intent is available, and defaults to 2 when the extra is absent.
     */
    private val type by lazy { intent.getIntExtra("type", 2) }

    /**
     * This is the same instance that is handed to AddDeviceHintFragment, so the fragment and the
     * activity share one step value.
     */
    val stepViewMode: AddStepViewMode by lazy { ViewModelProvider(this)[AddStepViewMode::class.java] }

    /**
     * 提示添加设备Fragment
     */
    val addDeviceHintFragment by lazy { AddDeviceHintFragment(type, stepViewMode) }

    /**
     * WiFi信息录入Fragment
     */
    val wifiInfoInputFragment by lazy { WifiInfoInputFragment() }

    /**
     * WIFI切换Fragment
     */
    val switchWifiFragment by lazy { SwitchWifiFragment() }

    /**
     * WiFi扫描二维码
     */
    val wifiScanQrcodeFragment by lazy { WifiScanQrcodeFragment() }

    override fun getViewBind() = AddApAddActivityBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {

    }

    /**
     * Going back closes the activity from the hint screen and returns from step 3 to WiFi input.
     * From step 2 it closes for type 1, which has no earlier screen, and otherwise resets to step
     * 1 and rebuilds the hint view.
     */
    override fun onPhoneBackPressed() {
        val fragment = getCurrentVisibleFragment()
        if (fragment is AddDeviceHintFragment) {
            finish()
        } else if (stepViewMode.currentStep.value == 3) {
            showWifiInfoInputFragment()
        } else if (stepViewMode.currentStep.value == 2) {
            // type 1 starts directly at the WiFi input step
            if (type == 1) {
                finish()
            } else {
                stepViewMode.currentStep.value = 1
                onViewBing()
            }
        }
        // This check runs after the branches above, so the activity also finishes when no fragment
        // is visible.
        if (fragment == null) {
            finish()
        }
    }

    /**
     * For example, type 3 yields the network-line title, and any unlisted type yields an empty
     * title.
     */
    private fun addTitleStr(addType: Int) = when (addType) {
        2 -> getString(RES_R.string.ap_add_device)
        3 -> getString(RES_R.string.network_line_add_device)
        4 -> getString(RES_R.string.wifi_add_device)
        else -> ""
    }

    override fun onViewBing() {
        LogUtils.e("type:$type")
        // Type 1 skips the title and hint setup, because showWifiInfoInputFragment sets its own
        // title.
        if (type == 1) {
            showWifiInfoInputFragment()
        } else {
            setTitleStr(addTitleStr(type))
            showFragment(addDeviceHintFragment, R.id.fl_fragment_container)
        }
        stepObserver()
    }

    /**
     * 当引导准备好了，让用户输入家里WiFi 账号密码
     */
    fun showWifiInfoInputFragment() {
        stepViewMode.currentStep.value = 2
        setTitleStr(getString(RES_R.string.go_to_connect_your_network))
        // Clears credentials stored on the QR fragment by an earlier visit to step 3 before input
        // is shown again.
        wifiScanQrcodeFragment.ssid = ""
        wifiScanQrcodeFragment.pwd = ""
        showFragment(wifiInfoInputFragment, R.id.fl_fragment_container)
    }

    /**
     * 展示切换WIFI
     */
    fun showSwitchWifiFragment(ssid: String, pwd: String) {
        // The step is set before the fragment is chosen, so the progress bar updates for both
        // branches.
        stepViewMode.currentStep.value = 3
        if (type == 2) {
            //如果是AP 需要连接到设备Ap热点
            setTitleStr(getString(RES_R.string.connect_ap))
            switchWifiFragment.ssid = ssid
            switchWifiFragment.pwd = pwd
            showFragment(switchWifiFragment, R.id.fl_fragment_container)
        } else {
            setTitleStr(getString(RES_R.string.camera_scan_qrcode))
            wifiScanQrcodeFragment.ssid = ssid
            wifiScanQrcodeFragment.pwd = pwd
            showFragment(wifiScanQrcodeFragment, R.id.fl_fragment_container)
        }
    }

    private fun stepObserver() {
        binding.stepLineLayout.stepNumberItem2.tv1.text = "2"
        binding.stepLineLayout.stepNumberItem2.tv2.text = "2"

        binding.stepLineLayout.stepNumberItem3.tv1.text = "3"
        binding.stepLineLayout.stepNumberItem3.tv2.text = "3"

        // For a value of 2, item 1 shows tv3, item 2 shows tv2, item 3 shows tv1, and both line
        // segments are visible. A value of 0 or less hides the whole bar.
        stepViewMode.currentStep.observe(this) {
            findViewById<View>(R.id.step_line_layout)
                .isVisible = it > 0

            //第一步
            binding.stepLineLayout.stepNumberItem1.tv1.isVisible = it < 1
            binding.stepLineLayout.stepNumberItem1.tv2.isVisible = it == 1
            binding.stepLineLayout.stepNumberItem1.tv3.isVisible = it > 1

            binding.stepLineLayout.stepLineItem1.stepLine2.isVisible = it >= 1

            //第二步
            binding.stepLineLayout.stepNumberItem2.tv1.isVisible = it < 2
            binding.stepLineLayout.stepNumberItem2.tv2.isVisible = it == 2
            binding.stepLineLayout.stepNumberItem2.tv3.isVisible = it > 2

            binding.stepLineLayout.stepLineItem2.stepLine2.isVisible = it >= 2

            //第三步
            binding.stepLineLayout.stepNumberItem3.tv1.isVisible = it < 3
            binding.stepLineLayout.stepNumberItem3.tv2.isVisible = it == 3
            // The activity never sets currentStep above 3, so this stays hidden.
            binding.stepLineLayout.stepNumberItem3.tv3.isVisible = it > 3
        }

    }

}
