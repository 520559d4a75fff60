/*
 * Shows a QR code that encodes the Wi-Fi name and password, and at the same time waits for a
 * device to report its did in two ways: a LAN search callback and a token poll every two seconds.
 * The first way to get a did starts AddDeviceActivity and finishes the host activity. The shared
 * isGetToken flag stops the poll once that happens. The ssid and pwd fields must be set before the
 * view is bound. The multicast lock is taken when the search starts and released in onDestroy,
 * after the search is stopped.
 */
package com.ixroto.add.fragment

import android.content.Context
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.ixroto.add.AddDeviceActivity
import com.ixroto.add.DeviceScanQrCodeAddActivity
import com.ixroto.add.viewmode.AddDeviceViewMode
import com.ixroto.base.BaseFragment
import com.ixroto.base.extra.createDialog
import com.ixroto.base.extra.getColorByResId
import com.ixroto.base.extra.setOnClickListenerById
import com.ixroto.base.extra.setSpanAction
import com.ixroto.base.extra.toSpannableString
import com.ixroto.base.qrcode.QRCodeAnalyzer
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.ixroto.base.view.PhilipsTextView
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.add.R
import com.beltevik.philips.iot.add.databinding.AddQrcodeFragmentBinding
import com.beltevik.philips.iot.res.R as ResR
import com.ixroto.base.view.ycDialog.DialogLocal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QrCodeFragment: BaseFragment<AddQrcodeFragmentBinding>() {
    /**
     * ssid and pwd are lateinit, so both must be assigned before onViewBing or onResume run, or
     * reading them throws.
     */
    lateinit var ssid: String
    lateinit var pwd: String
    /**
     * This flag is read by the IO polling loop and written by the search callback, the poll
     * callback and onDestroy. Setting it false ends the loop after its current delay.
     */
    private var isGetToken = false
    /**
     * Scoped to the activity, so the same instance is shared with the host activity.
     */
    private val viewMode: AddDeviceViewMode by lazy {
        ViewModelProvider(requireActivity())[AddDeviceViewMode::class.java]
    }
    private val wifiManager: WifiManager by lazy {
        requireActivity().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }
    /**
     * An Android multicast lock lets the Wi-Fi stack deliver multicast packets, which the LAN
     * search relies on.
     */
    private val wifiLock: WifiManager.MulticastLock by lazy {
        wifiManager.createMulticastLock("localWifi")
    }

    override fun onDate(savedInstanceState: Bundle?) {

    }

    override fun getViewBind(): AddQrcodeFragmentBinding {
        return AddQrcodeFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewBing() {
        // The small QR code and the enlarged one get the same bitmap. Tapping one hides it, shows
        // the other and toggles the activity title.
        binding.ivQrcode.setOnClickListener {
            binding.flBigQrcodeLayout.visibility = View.VISIBLE
            binding.flQrcodeLayout.visibility = View.GONE
            (requireActivity() as DeviceScanQrCodeAddActivity).hindTitle()
        }
        binding.ivBitQrcode.setOnClickListener {
            binding.flBigQrcodeLayout.visibility = View.GONE
            binding.flQrcodeLayout.visibility = View.VISIBLE
            (requireActivity() as DeviceScanQrCodeAddActivity).showTitle()
        }
        binding.tvScanTip.setOnClickListener {
           showScanTip()
        }
        startUdpSearch()
        startGetDidByToken()
    }

    override fun onResume() {
        super.onResume()
        // The QR code is rebuilt on every resume, so it reflects the current ssid and pwd.
        createQrCode(ssid, pwd)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // This also rebuilds the code when a hidden fragment is shown again.
            createQrCode(ssid, pwd)
        }
    }

    private fun startUdpSearch() {
        val log = """
                    S$ssid
                    $pwd
                    """.trimIndent()
        if (pwd.isNullOrBlank()) {
        }
        // The lock is taken before the search starts, and is released only in onDestroy.
        wifiLock.acquire()
        viewMode.startSearchDevice {
            // LAN search replies carry the did after the "iotcare_lan" prefix
            var did = ""
            if (it.startsWith("iotcare_lan")) {
                // For example, "iotcare_lan:AB12 " becomes "AB12". Colons are removed anywhere in
                // the string. Any other reply leaves did empty, so the callback returns at the
                // next check.
                did = it.replace("iotcare_lan", "").replace(":", "").trim()
            }
            LogUtils.e(did)
            if (did.isEmpty()) return@startSearchDevice
            // Clearing the flag keeps the token poll from starting a second AddDeviceActivity.
            isGetToken = false
            // The fourth argument is "09" when DeviceUtil.checkDidIsLowPower accepts the did,
            // otherwise "01".
            AddDeviceActivity.startAddDeviceActivity(
                requireActivity(),
                did,
                "123",
                if (DeviceUtil.checkDidIsLowPower(did)) "09" else "01",
                2,
            )
            requireActivity().finish()
        }
    }

    private fun startGetDidByToken() {
        isGetToken = true
        // The loop runs in GlobalScope, not in the fragment lifecycle, so only isGetToken going
        // false ends it.
        GlobalScope.launch(Dispatchers.IO) {
            while (isGetToken) {
                viewMode.getDidByToken(ssid,pwd,{
                    // The isAdded check keeps requireActivity from throwing after the fragment
                    // detaches. Only the first entry of the list is used.
                    if (it.isNotEmpty() && isGetToken && isAdded) {
                        isGetToken = false
                        AddDeviceActivity.startAddDeviceActivity(
                            requireActivity(),
                            it[0].did,
                            "123",
                            if (DeviceUtil.checkDidIsLowPower(it[0].did)) "09" else "01",
                            2,
                        )
                        requireActivity().finish()
                    }
                },{code, errorMsg ->
                },{
                })
                delay(2000)
            }
        }
    }

    private fun createQrCode(ssid:String, pwd:String) {
        // QR payload: "S" + ssid on the first line, password on the second
        var nSsid = """
                    S$ssid
                    $pwd
                    """.trimIndent()
        // For ssid "Home" and pwd "", the payload is "SHome\n", which this turns into "SHome\n\n".
        if (pwd.isNullOrBlank()) {
            nSsid += "\n"
        }
        val context = requireContext()
        GlobalScope.launch(Dispatchers.IO) {
            // The analyzer is used here only to encode, so its result callback is left empty.
            val analyzer = QRCodeAnalyzer(context) {

            }
            // The bitmap is 310 dp square, with black modules on the color_ffffff resource.
            val bitmap = analyzer.encodeQRCode(
                nSsid,
                Screen.dip2px(context, 310f),
                Color.BLACK,
                context.getColor(ResR.color.color_ffffff)
            )
            GlobalScope.launch(Dispatchers.Main) {
                // The view can be destroyed while encoding runs off the main thread. If so, the
                // result is dropped.
                if (view == null) return@launch
                binding.ivQrcode.setImageBitmap(bitmap)
                binding.ivBitQrcode.setImageBitmap(bitmap)
            }
        }
    }

    private fun showScanTip() {
        parentFragmentManager.createDialog(
            R.layout.add_hint_qc_code_dialog,
            { cView, fragment ->
                cView.findViewById<PhilipsTextView>(R.id.tv_hint_1).configTip(
                    ResR.string.scan_no_resp_hint_1,
                    arrayOf(ResR.string.scan_no_resp_hint_1_tag)
                )
                cView.findViewById<PhilipsTextView>(R.id.tv_hint_2).configTip(
                    ResR.string.scan_no_resp_hint_2,
                    arrayOf(ResR.string.scan_no_resp_hint_2_tag1, ResR.string.scan_no_resp_hint_2_tag2)
                )
                cView.setOnClickListenerById({
                    fragment.dismissDialogFragment()
                }, R.id.iv_close)
                cView.setOnClickListenerById({
                    fragment.dismissDialogFragment()
                }, R.id.btn_i_know)
            }
        ).apply {
            setLocal(DialogLocal.CENTER)
        }.show()
    }

    /**
     * Each tag string found in the content text is colored with color_1bc7cf.
     */
    private fun TextView.configTip(content:Int, tag:Array<Int>) {
        val str = getString(content).toSpannableString()
        for (t in tag) {
            str.setSpanAction(getString(t),
                ForegroundColorSpan(requireActivity().getColorByResId(ResR.color.color_1bc7cf)),
            )
        }
        text = str
    }

    /**
     * Stops the search, then releases the lock, then ends the poll loop.
     */
    override fun onDestroy() {
        viewMode.stopSearchDevice()
        wifiLock.release()
        isGetToken = false
        super.onDestroy()
    }

}
