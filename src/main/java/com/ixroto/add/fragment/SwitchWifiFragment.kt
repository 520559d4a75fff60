/*
 * Fragment screen that waits for the phone to join a device hotspot whose SSID contains "HAP-",
 * then starts AddDeviceActivity with the part after that prefix, fixed codes, and the ssid and pwd
 * fields. It reads the current SSID when the view is set up and again on resume. On API 31 and up
 * it uses a registered NetworkCallback that asks for location info; below that it uses
 * WifiManager's legacy connection info, with fallbacks. The go-to-connect link opens system Wi-Fi
 * settings and arms showApState, so one status update appears after each trip there.
 */
package com.ixroto.add.fragment

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.ixroto.add.AddDeviceActivity
import com.ixroto.base.BaseFragment
import com.ixroto.base.extra.runOnUI
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.add.databinding.AddSwitchWifiFragmentBinding
import com.beltevik.philips.iot.res.R

class SwitchWifiFragment : BaseFragment<AddSwitchWifiFragmentBinding>() {
    /**
     * Registered in onViewBing; its result is ignored, so it only opens Wi-Fi settings and
     * returns.
     */
    private lateinit var launch: ActivityResultLauncher<Intent>
    /**
     * Empty until a matching hotspot SSID is detected; the next button and onResume branch on it.
     */
    var apSsid = ""
    /**
     * Must be assigned before btnNext is tapped with a hotspot detected, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ssid: String
    lateinit var pwd: String

    override fun getViewBind(): AddSwitchWifiFragmentBinding {
        return AddSwitchWifiFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {

    }

    override fun onViewBing() {
        binding.tvGoToConnect.setOnClickListener {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            launch.launch(intent)
            // Arms showConnectStateStr so the next detection result after returning from settings
            // updates the link text.
            showApState = true
        }
        // The click listener above reads launch only when tapped, so registering it after the
        // listener is set still works.
        launch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }
        binding.btnNext.setOnClickListener {
            if (apSsid.isNotEmpty() && apSsid.length > 4) {
                // Drops the first four characters, the length of "HAP-", so "HAP-ABC" gives "ABC";
                // the length check above keeps the result non-empty.
                val hapId = apSsid.substring("HAP-".length)
                AddDeviceActivity.startAddDeviceActivity(
                    requireActivity(),
                    hapId,
                    "123",
                    "01",
                    ssid,
                    pwd
                )
                // Closes the hosting activity once the add flow has been started.
                requireActivity().finish()
            } else {
                // Without a detected hotspot, the button acts like the settings link, opening
                // Wi-Fi settings and arming the status message.
                binding.tvGoToConnect.callOnClick()
            }
        }

        // Exceptions from the SSID lookup are printed and swallowed, so the view setup still
        // completes.
        try {
            getWifiSSID()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getWifiSSID() {
        // API 31 is Android 12 (S), the same cutoff onDestroy uses for unregistering.
        if (Build.VERSION.SDK_INT >= 31) {
            heightWifiAndroid10()
        } else {
            lowWifiAndroid10()
        }
    }

    companion object {
        const val AP_STATE_FAIL = 1
        const val AP_STATE_SUCCESS = 2
    }

    override fun onResume() {
        super.onResume()
        // Below 31 the SSID is re-read synchronously. On 31 and up, a request with a 2000 ms
        // timeout is made only while no usable SSID is known. It reuses the request and callback
        // built in heightWifiAndroid10; if they are null, nothing happens.
        if (Build.VERSION.SDK_INT < 31) {
            lowWifiAndroid10()
        } else if (apSsid.isEmpty() || apSsid == "<unknown ssid>") {
            callBack?.let {
                netRequest?.let { request ->
                    connectManager.requestNetwork(request, it, 2000)
                }
            }
        }
    }

    /**
     * Lazy, so the system service is looked up on first use, after the fragment is attached.
     */
    private val wifiManager: WifiManager by lazy {
        requireActivity().applicationContext.getSystemService(Context.WIFI_SERVICE)
                as WifiManager
    }
    private val connectManager: ConnectivityManager by lazy {
        requireActivity().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    private var netRequest: NetworkRequest? = null
    private var callBack: ConnectivityManager.NetworkCallback? = null

    // From Android 12 the SSID is only readable through a callback that asks for location info
    private fun heightWifiAndroid10() {
        netRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        callBack =
            object : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
                // Runs off the main thread, which is why every view update below goes through
                // runOnUI.
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    val networkCapabilities =
                        connectManager.getNetworkCapabilities(network)
                    networkCapabilities?.let {
                        val wifiInfo: WifiInfo = it.transportInfo as WifiInfo
                        var ssid = wifiInfo.ssid
                        if (!ssid.isNullOrEmpty()) {
                            // Strips surrounding quotes, so "\"HAP-1\"" becomes "HAP-1".
                            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                                ssid = ssid.substring(1, ssid.length - 1)
                            }
                        }
                        LogUtils.e("ssid:$ssid")
                        // A redacted SSID falls back to the legacy lookup on the UI thread.
                        if (ssid == "<unknown ssid>") {
                            runOnUI {
                                lowWifiAndroid10()
                            }
                        } else if (ssid.contains("HAP-") && ssid.length >= 21) {
                            runOnUI {
                                val str =
                                    String.format(getString(R.string.switch_wifi_hap_connect), ssid)
                                binding.hapName.text = str
                                binding.btnNext.setText(R.string.next_step)
                                apSsid = ssid
                                showConnectStateStr(AP_STATE_SUCCESS)
                            }
                        }
                    }
                }
            }
        // Stays registered until onDestroy unregisters it.
        netRequest?.let {
            callBack?.let { call ->
                connectManager.registerNetworkCallback(it, call)
            }
        }
    }

    @Suppress("DEPRECATION")
    internal fun lowWifiAndroid10(): Boolean {
        val wifiInfo = wifiManager.connectionInfo
        var ssid = wifiInfo.ssid
        if (!ssid.isNullOrEmpty()) {
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length - 1)
            }
        }
        LogUtils.e("ssid:$ssid")
        // Fallback order: first the Wi-Fi NetworkInfo extraInfo, then the configured network whose
        // networkId matches the current one, where a later match overwrites an earlier one.
        if (ssid == WifiManager.UNKNOWN_SSID) {
            val networkId = wifiInfo.networkId
            val activeNetInfo = connectManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            ssid = activeNetInfo?.extraInfo
            if (ssid.isNullOrEmpty()) {
                val configuredNetworks = wifiManager.configuredNetworks
                configuredNetworks?.forEach {
                    if (it.networkId == networkId) {
                        // Configured SSIDs are also quoted, hence the second quote strip below.
                        ssid = it.SSID
                    }
                    LogUtils.e("ssid:${it.SSID}")
                }
            }
            LogUtils.e("ssid:$ssid")
            if (!ssid.isNullOrEmpty()) {
                if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length - 1)
                }
                if (ssid.contains("HAP-") && ssid.length >= 21) {
                    val str =
                        String.format(getString(R.string.switch_wifi_hap_connect), ssid)
                    binding.hapName.text = str
                    binding.btnNext.setText(R.string.next_step)
                    apSsid = ssid
                    showConnectStateStr(AP_STATE_SUCCESS)
                }
            } else {
                showConnectStateStr(AP_STATE_FAIL)
                return false
            }
        } else if (ssid.contains("HAP-") && ssid.length >= 21) {
            val str =
                String.format(getString(R.string.switch_wifi_hap_connect), ssid)
            binding.hapName.text = str
            binding.btnNext.setText(R.string.next_step)
            apSsid = ssid
            showConnectStateStr(AP_STATE_SUCCESS)
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is only created on API 31 and up, so it is only unregistered there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            callBack?.let {
                connectManager.unregisterNetworkCallback(it)
            }
            callBack = null
        }
    }

    private var showApState = false
    /**
     * One-shot: it acts only when armed by the settings link, then disarms. The default type 0
     * resets the link to go-to-connect in blue. AP_STATE_FAIL shows re_connect in red plus an
     * error message, and AP_STATE_SUCCESS shows connect_success in the default blue.
     */
    internal fun showConnectStateStr(type: Int = 0) {
        if (!showApState) {
            return
        }
        showApState = false
        var id = R.string.go_to_connect
        var color = R.color.color_0072DB
        when (type) {
            AP_STATE_FAIL -> {
                id = R.string.re_connect
                color = R.color.color_BB021E
            }
            AP_STATE_SUCCESS -> {
                id = R.string.connect_success
            }
        }
        binding.tvGoToConnect.setText(id)
        binding.tvGoToConnect.setTextColor(binding.tvGoToConnect.resources.getColor(color))
        if (type == AP_STATE_FAIL) {
            showErrorMsg(getString(R.string.connect_fail))
        }
    }
}
