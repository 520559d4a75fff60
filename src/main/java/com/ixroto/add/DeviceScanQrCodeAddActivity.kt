/*
 * Runs a QR-code add-device flow in a single fragment container. It starts on a hint fragment, and
 * public methods let hosted code switch to the Wi-Fi input fragment or to the QR code fragment.
 * The QR code fragment receives the SSID and password before it is shown. hindTitle and showTitle
 * toggle the title bar and status bar between a black, hidden state and a transparent, visible
 * one.
 */
package com.ixroto.add

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.ixroto.add.fragment.AddDeviceHintFragment
import com.ixroto.add.fragment.QrCodeFragment
import com.ixroto.add.fragment.WifiInfoInputFragment
import com.ixroto.base.BaseActivity
import com.beltevik.philips.iot.add.R
import com.beltevik.philips.iot.add.databinding.AddDeviceScanQrcodeAddActivityBinding

class DeviceScanQrCodeAddActivity : BaseActivity<AddDeviceScanQrcodeAddActivityBinding>() {

    val addDeviceHintFragment: AddDeviceHintFragment by lazy {
        AddDeviceHintFragment(1)
    }

    val wifiInfoInputFragment: WifiInfoInputFragment by lazy {
        WifiInfoInputFragment()
    }
    val qrcodeFragment: QrCodeFragment by lazy {
        QrCodeFragment()
    }

    override fun getViewBind(): AddDeviceScanQrcodeAddActivityBinding {
        return AddDeviceScanQrcodeAddActivityBinding.inflate(
            layoutInflater
        )
    }

    override fun onDate(savedInstanceState: Bundle?) {

    }

    override fun onViewBing() {
        showFragment(addDeviceHintFragment, R.id.fl_fragment_container)
    }

    override fun setTitle(): Int {
        return com.beltevik.philips.iot.res.R.string.scan_qrcode_add_device
    }

    fun showWifiInfoInputFragment() {
        showFragment(wifiInfoInputFragment, R.id.fl_fragment_container)
    }

    /**
     * ssid and pwd are assigned before showFragment, so the fragment has them when displayed;
     * because the lazy instance is reused, a repeat call overwrites the values on the same
     * fragment.
     */
    fun showQrcodeFragment(ssid:String,pwd:String) {
        qrcodeFragment.ssid = ssid
        qrcodeFragment.pwd = pwd
        showFragment(qrcodeFragment, R.id.fl_fragment_container)
    }

    /**
     * Paints the title bar and status bar black and hides the back button and title; showTitle
     * reverses each of these.
     */
    fun hindTitle() {
        binding.title.root.setBackgroundColor(Color.BLACK)
        setStatusBarColor(com.beltevik.philips.iot.res.R.color.color_000000,false)
        binding.title.ivBack.visibility = View.GONE
        binding.title.tvTitle.visibility = View.GONE
    }

    fun showTitle() {
        binding.title.root.setBackgroundColor(Color.TRANSPARENT)
        setStatusBarColor(com.beltevik.philips.iot.res.R.color.color_00000000,false)
        binding.title.ivBack.visibility = View.VISIBLE
        binding.title.tvTitle.visibility = View.VISIBLE
    }
}
