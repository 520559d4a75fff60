/*
 * Lists the Wi-Fi access points the device reports and lets the user send one of them to the
 * device, with a password when the network needs one. Requests go through the activity-scoped
 * SettingViewMode, whose two LiveData streams bring back the scanned list and the result of a
 * send. A scan runs when the view is bound, when the refresh icon is tapped and whenever the
 * fragment is shown again. pendingWifiAp carries the chosen access point from the send to the
 * result observer, which marks it in the adapter on success.
 */
package com.ixroto.setting.fragment

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixroto.base.BaseFragment
import com.ixroto.base.dialog.InputDialog
import com.ixroto.base.utils.TtfUtil
import com.ixroto.setting.adapter.DeviceWifiAdapter
import com.ixroto.setting.viewmode.SettingViewMode
import com.beltevik.philips.iot.setting.databinding.SettingDeviceWifiSettingFragmentBinding

import ppcs.sdk.cmd.WifiAp

/**
 * 设备设置WiFi
 */
class DeviceWifiSettingFragment : BaseFragment<SettingDeviceWifiSettingFragmentBinding>() {

    /**
     * Taken from the activity, so the model and its LiveData belong to the activity rather than to
     * this fragment.
     */
    private val viewMode: SettingViewMode by lazy {
        ViewModelProvider(requireActivity())[SettingViewMode::class.java]
    }

    private val adapter: DeviceWifiAdapter by lazy {
        DeviceWifiAdapter()
    }

    override fun getViewBind(): SettingDeviceWifiSettingFragmentBinding {
        return SettingDeviceWifiSettingFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.deviceWifiApListLiveData.observe(this) {
            hindLoading()
            // A null wifiAps list is passed on as an empty list, so the adapter always receives a
            // list.
            adapter.addWifiAp(it.wifiAps.orEmpty().toMutableList())
        }
        viewMode.setWifiInfoLiveData.observe(this
        ) {
            // Results that arrive with no send pending are ignored. Clearing the field straight
            // away means each send is handled once, so a later emission, such as LiveData
            // redelivering its last value, does not show a second message.
            val ap = pendingWifiAp ?: return@observe
            pendingWifiAp = null
            hindLoading()
            // Only a result of exactly 0 counts as success; null or any other code, for example 1
            // or -1, shows the failure message.
            if (it == null || it != 0) {
                val string = getString(com.beltevik.philips.iot.res.R.string.setting_fail)
                showErrorMsg(string)
            } else {
                val string = getString(com.beltevik.philips.iot.res.R.string.setting_success)
                showSuccessMsg(string)
                adapter.refreshWifiAp(ap)
            }
        }
    }

    /** Access point whose password was last sent and whose result is still awaited. */
    private var pendingWifiAp: WifiAp? = null

    override fun onViewBing() {
        initDeviceWifiList()
    }

    private fun getNearWifiInfo(){
        showLoading()
        viewMode.getWifiApList()
    }

    private fun initDeviceWifiList() {
        // The list is emptied before the new request, so old entries are not shown while the scan
        // loads.
        binding.ivRefresh.setOnClickListener {
            showLoading()
            adapter.clear()
            viewMode.getWifiApList()
        }
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvList.adapter = adapter
        adapter.setOnClickItemListener(object : DeviceWifiAdapter.OnClickItemListener {
            override fun onClickItem(ap: WifiAp) {
                // Open networks (enctype < 2) need no password
                if (ap.enctype<2){
                    viewMode.setWifiInfoToDevice(ap,"")
                }else{
                    showInputPwdDialog(ap)
                }
            }

        })
        // The first scan starts only after the adapter and the click listener are in place.
        getNearWifiInfo()
    }

    private fun showInputPwdDialog(ap: WifiAp) {
        inputPwd = InputDialog(
            requireContext(),
            ap.ssid,
            getString(com.beltevik.philips.iot.res.R.string.input_wifi_pwd),
            object : InputDialog.OnInputTextListener {
                override fun onInputText(pwd: String) {
                    sendWifiToDevice(ap, pwd)
                }
            })
        inputPwd?.show()
    }

    private fun sendWifiToDevice(ap: WifiAp, pwd: String) {
        // An empty password is rejected and the dialog stays open for another try; only a
        // non-empty one is stored as pending and sent.
        if (pwd.isNotEmpty()) {
            showLoading()
            // Set before the request so the result observer knows which access point the reply
            // belongs to.
            pendingWifiAp = ap
            viewMode.setWifiInfoToDevice(ap, pwd)
            inputPwd?.dismiss()
        } else {
            val string = getString(com.beltevik.philips.iot.res.R.string.input_wifi_pwd)
            showErrorMsg(string)
        }
    }

    /*----------------------输入密码----------------------*/
    private var inputPwd: InputDialog? = null
    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so the dialog does not outlive the fragment.
        inputPwd?.dismiss()
    }
    /*----------------------输入密码----------------------*/

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Scans again each time the fragment becomes visible after being hidden.
        if (!hidden){
            getNearWifiInfo()
        }
    }

    override fun initTypeFace() {
        super.initTypeFace()
        with(TtfUtil) {
            binding.tvHint.textByFontType()
        }
    }

}
