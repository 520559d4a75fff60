/*
 * Shows a QR code that carries the Wi-Fi name and password for a device to scan, and waits for
 * that device to come online by two routes at once: the view model's device search and a token
 * lookup that is polled every two seconds. Whichever route first yields a device ID opens
 * AddDeviceActivity with it and finishes the host activity. The isGetToken flag is shared between
 * the polling loop and the lifecycle callbacks, which clear it when the page is hidden or stopped,
 * or once a device is found. ssid and pwd must be assigned before the view is bound or shown.
 */
package com.ixroto.add.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.ixroto.add.AddDeviceActivity
import com.ixroto.add.viewmode.AddDeviceViewMode
import com.ixroto.base.BaseFragment
import com.ixroto.base.dialog.ConfirmDialog
import com.ixroto.base.extra.getClickableSpan
import com.ixroto.base.extra.getColorByResId
import com.ixroto.base.extra.setSpanAction
import com.ixroto.base.extra.toSpannableString
import com.ixroto.base.qrcode.QRCodeAnalyzer
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.ixroto.base.utils.TtfUtil
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.add.databinding.AddWifiScanQrcodeBinding
import com.beltevik.philips.iot.res.R
import com.ixroto.base.view.ycDialog.BottomDialogFragment
import com.ixroto.base.view.ycDialog.DialogLocal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WifiScanQrcodeFragment : BaseFragment<AddWifiScanQrcodeBinding>() {
    private val viewMode: AddDeviceViewMode by lazy {
        ViewModelProvider(requireActivity()).get(AddDeviceViewMode::class.java)
    }

    /**
     * The multicast lock is acquired when the search starts and released in onDestroy, so it is
     * held for the rest of the fragment's life.
     */
    private val wifiManager by lazy { requireActivity().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager }
    private val wifiLock by lazy { wifiManager.createMulticastLock("localWifi") }
    /**
     * Both lateinit fields are read in onViewBing, onResume and onHiddenChanged, so reading them
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var ssid: String
    lateinit var pwd: String
    /**
     * Written from an IO coroutine in createQrCode and read by the enlarge dialog; it stays null
     * until the first encode finishes.
     */
    var qrCodeBm: Bitmap? = null
    /**
     * Loop condition for the token polling in startGetDidByToken.
     */
    private var isGetToken = false
    /**
     * Kept so that a new poll loop cancels the previous one, leaving at most one loop running.
     */
    private var tokenJob: Job? = null
    override fun getViewBind(): AddWifiScanQrcodeBinding {
        return AddWifiScanQrcodeBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {

    }

    override fun onViewBing() {
        // Tapping the code opens a centered, full-width dialog with the bitmap enlarged; tapping
        // the image closes it.
        binding.qrcodeImg.setOnClickListener {
            val bd: BottomDialogFragment =
                BottomDialogFragment.create(parentFragmentManager)
            bd.setViewListener { v: View ->
                val qrImage: ImageView = v.findViewById(com.beltevik.philips.iot.add.R.id.iv_enlarge_qrcode)
                qrImage.setImageBitmap(qrCodeBm)
                qrImage.setOnClickListener { bd.dismiss() }
            }
            bd.setLayoutRes(com.beltevik.philips.iot.add.R.layout.add_enlarge_qc_code_dialog)
            bd.setDimAmount(1.0f)
            bd.setLocal(DialogLocal.CENTER)
            bd.setCancelOutside(true)
            bd.setWidthMatch(true)
            bd.show()
        }
        // The search starts once per view binding, not on every resume.
        startUdpSearch()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment still gets onResume, so the QR code and polling start only when it is
        // visible.
        if (!isHidden) {
            createQrCode(ssid, pwd)
            startGetDidByToken()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            createQrCode(ssid, pwd)
            startGetDidByToken()
        } else {
            isGetToken = false
        }
    }

    override fun onStop() {
        super.onStop()
        isGetToken = false
    }

    private fun startUdpSearch() {
        val wifiInfo: String = """
                    S$ssid
                    $pwd
                    """.trimIndent()
        if (pwd.isNullOrBlank()) {
        }


        // The lock is taken before the search starts so that its multicast replies can be
        // received.
        wifiLock.acquire()
        viewMode.startSearchDevice {
            // Only replies starting with "iotcare_lan" yield an ID, so "iotcare_lan:ABC" becomes
            // "ABC". Any other reply is ignored.
            val did = if (it.startsWith("iotcare_lan")) {
                it.replace("iotcare_lan", "").replace(":", "").trim()
            } else {
                ""
            }
            LogUtils.e(did)
            // Replies without the prefix give an empty ID and are skipped; the search keeps
            // running.
            if (did.isEmpty()) return@startSearchDevice
            isGetToken = false
            // A low-power ID selects "09", any other ID selects "01".
            AddDeviceActivity.startAddDeviceActivity(
                requireActivity(),
                did,
                "123",
                if (DeviceUtil.checkDidIsLowPower(did)) "09" else "01",
                2
            )
            // Finishing the host means Back does not return to this page.
            requireActivity().finish()
        }
    }

    private fun startGetDidByToken() {
        isGetToken = true
        tokenJob?.cancel()
        tokenJob = GlobalScope.launch(Dispatchers.IO) {
            // The flag is checked once per round, so clearing it ends the loop after the current
            // 2000 ms delay at the latest.
            while (isGetToken) {
                viewMode.getDidByToken(ssid, pwd, { did ->
                    if (did.isNotEmpty()) {
                        // Only the first returned entry is used, and the flag is cleared first so
                        // that no later round starts again.
                        isGetToken = false
                        // If the fragment is detached, nothing is launched, but polling has still
                        // been stopped.
                        val act = activity ?: return@getDidByToken
                        AddDeviceActivity.startAddDeviceActivity(
                            act,
                            did[0].did,
                            "123", if (DeviceUtil.checkDidIsLowPower(did[0].did)) "09" else "01",
                            2
                        )
                        act.finish()
                    }
                }, { code, msg -> }, {

                })
                delay(2 * 1000)
            }

        }
    }

    private fun createQrCode(ssid: String, pwd: String) {
        // With ssid "Home" and pwd "abc", trimIndent gives "SHome\nabc".
        var wifiInfo: String = """
                    S$ssid
                    $pwd
                    """.trimIndent()
        // A blank password gets one extra trailing newline in the payload.
        if (pwd.isNullOrBlank()) {
            wifiInfo += "\n"
        }
        val ctx = requireContext()
        GlobalScope.launch(Dispatchers.IO) {
            // Encodes a square of 310 dp converted to pixels, black on the white color resource,
            // off the main thread.
            val bm = QRCodeAnalyzer(ctx) {
            }.encodeQRCode(
                wifiInfo, Screen.dip2px(ctx, 310F), Color.BLACK,
                ctx.getColor(com.beltevik.philips.iot.res.R.color.color_ffffff)
            )
            qrCodeBm = bm
            GlobalScope.launch(Dispatchers.Main) {
                // The view check skips the update if the view has been destroyed while the encode
                // was running.
                if (view != null) binding.qrcodeImg.setImageBitmap(bm)
            }
        }
    }

    override fun onDestroy() {
        // Stops the device search and releases the multicast lock taken in startUdpSearch.
        viewMode.stopSearchDevice()
        wifiLock.release()
        super.onDestroy()
    }

    override fun initTypeFace() {
        super.initTypeFace()
        TtfUtil.textByFontType(binding.tvEnlarge)
        TtfUtil.textByFontType(binding.tvHelpTitle)
        TtfUtil.textByFontType(binding.tvHelpTip)
        // Turns part of the help tip into a link that opens showQrcodeHelp.
        configTip(
            binding.tvHelpTip,
            com.beltevik.philips.iot.res.R.string.qrcode_wifi_help_tip,
            com.beltevik.philips.iot.res.R.string.qrcode_wifi_help_tip_light
        )
    }

    /**
     * Shows the two no-response hints, one per line, in a single-button confirm dialog.
     */
    private fun showQrcodeHelp() {
        val sb = StringBuilder()
        sb.append(getString(R.string.scan_no_resp_hint_1)).append("\n")
        sb.append(getString(R.string.scan_no_resp_hint_2))
        showConfirmDialog(
            content = sb.toString(),
            sure = resources.getString(R.string.i_know),
            contentColorId = R.color.color_15191E,
            title = this.getString(R.string.scan_no_resp),
            confirmType = ConfirmDialog.ConfirmType.SURE
        )
    }

    /**
     * 配置提示文字的点击事件和颜色
     * @param tvPrivacy TextView
     */
    private fun configTip(tvPrivacy: TextView, stringRes: Int, lightStringRes: Int) {
        // The highlighted substring gets both a click span and a blue color span,
        // LinkMovementMethod lets the TextView pass taps to the ClickableSpan, and the transparent
        // highlight color hides the pressed background.
        val ss = getString(stringRes).toSpannableString()
        //处理点击事件和颜色
        val spanText = getString(lightStringRes)
        ss.setSpanAction(spanText, getClickableSpan(true) {
            showQrcodeHelp()
        })
        ss.setSpanAction(
            spanText,
            ForegroundColorSpan(getColorByResId(requireActivity(), R.color.color_0072DB))
        )
        tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        tvPrivacy.highlightColor = tvPrivacy.resources.getColor(R.color.color_00000000)
        tvPrivacy.text = ss
    }
}
