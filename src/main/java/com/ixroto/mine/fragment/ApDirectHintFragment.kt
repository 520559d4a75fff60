/*
 * Watches which Wi-Fi network the phone is on and, once it sees a hotspot SSID containing "HAP-"
 * with at least 21 characters, stores it in apSsid so the next button can build a DeviceInfo from
 * it and pass it to the view model. On Android 12 (S) and above the SSID comes from a
 * ConnectivityManager network callback; below that it is read from WifiManager connection info,
 * again on every onResume. When the view model's device LiveData emits, the fragment posts an
 * AddApDeviceFinish event and closes the host activity. The network callback is kept in fields so
 * onResume can re-request it and onDestroy can unregister it.
 */
package com.ixroto.mine.fragment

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
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.extra.runOnUI
import com.ixroto.mine.viewmodel.ApDirectViewMode
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.mine.databinding.MineApDirectFragmentBinding
import com.beltevik.philips.iot.res.R

class ApDirectHintFragment : BaseFragment<MineApDirectFragmentBinding>() {

    companion object {
        /**
         * Used as devName for every device built in addApDev.
         */
        const val ADD_AP_DEV_NAME = "IPCAMERA"

        //未连接AP热点
        const val AP_STATE_FAIL = 1

        //已连接AP热点
        const val AP_STATE_SUCCESS = 2
    }

    override fun getViewBind(): MineApDirectFragmentBinding {
        return MineApDirectFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Resolved lazily from the application context; the first access needs the fragment attached,
     * since requireActivity throws otherwise.
     */
    private val wifiManager by lazy {
        val context = requireActivity().applicationContext
        context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    private val connectManager by lazy {
        val context = requireActivity().applicationContext
        context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
    }

    private val viewMode by lazy {
        ViewModelProvider(this).get(ApDirectViewMode::class.java)
    }

    /**
     * Set only on API S and above by heightWifiAndroid10; stays null on older versions, which
     * makes the onResume and onDestroy paths no-ops there.
     */
    private var callBack: ConnectivityManager.NetworkCallback? = null
    private var netRequest: NetworkRequest? = null
    /**
     * Empty until a matching hotspot SSID is seen; the next button only calls addApDev when this
     * is non-empty.
     */
    var apSsid: String = ""
    private lateinit var launch: ActivityResultLauncher<Intent>

    /**
     * Each emitted device result hides the loader, posts AddApDeviceFinish carrying that value and
     * finishes the host activity.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.deviceInfoLiveData.observe(this) {
            hindLoading()
            EventBusUtil.eventBus.post(Event.AddApDeviceFinish(it))
            requireActivity().finish()
        }
    }

    override fun onViewBing() {
        // Registered here so it exists before the fragment starts, as the Activity Result API
        // requires; the result is ignored because returning from settings triggers onResume, which
        // reads the SSID again.
        launch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }
        binding.btnNext.setOnClickListener {
            if (apSsid.isNotEmpty()) {
                addApDev()
            } else {
                showErrorMsg(getString(R.string.connect_fail))
            }
        }
        getWifiSSID()
    }

    private fun addApDev() {
        val bo = DeviceInfo()
        // Drops the first four characters, which is the "HAP-" prefix when the SSID starts with
        // it; a 21-character SSID gives a 17-character did.
        val did = apSsid.substring(4)
        bo.did = did
        bo.pwd = "123"
        bo.devType = "01"
        bo.devName = ADD_AP_DEV_NAME
        bo.id = -1
        viewMode.connectDevice(bo)
        showLoading()
    }

    /**
     * Opens the system Wi-Fi settings so the user can join the hotspot.
     */
    fun goToConnect() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        launch.launch(intent)
    }

    private fun getWifiSSID() {
        // Any exception from either path is printed and swallowed, leaving apSsid as it was.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                heightWifiAndroid10()
            } else {
                lowWifiAndroid10()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Below S the SSID is re-read on every resume; on S and above the callback is re-requested
        // with a 2000 ms timeout only while no usable SSID is stored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            lowWifiAndroid10()
        } else {
            if (apSsid.isEmpty() || apSsid == WifiManager.UNKNOWN_SSID) {
                if (callBack != null && netRequest != null) {
                    connectManager.requestNetwork(netRequest!!, callBack!!, 2000)
                }
            }
        }
    }

    private fun heightWifiAndroid10() {
        netRequest =
            NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
        // FLAG_INCLUDE_LOCATION_INFO asks for transportInfo to include the SSID rather than a
        // redacted value.
        callBack = object : ConnectivityManager.NetworkCallback(
            ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO
        ) {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                val networkCapabilities = connectManager.getNetworkCapabilities(network)
                if (networkCapabilities != null) {
                    val info = networkCapabilities.transportInfo
                    val wifiInfo = info as WifiInfo
                    var ssid = wifiInfo.ssid
                    if (!ssid.isNullOrEmpty()) {
                        // Android reports SSIDs wrapped in double quotes, so "\"HAP-x\"" becomes
                        // HAP-x before matching.
                        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                            ssid = ssid.substring(1, ssid.length - 1)
                        }
                    }

                    LogUtils.e("ssid:$ssid")
                    // When the callback still cannot see the name, the legacy read runs on the UI
                    // thread because it updates views.
                    if (ssid == WifiManager.UNKNOWN_SSID) {
                        runOnUI {
                            lowWifiAndroid10()
                        }
                        return
                    }
                    if (ssid.contains("HAP-") && ssid.length >= 21) {
                        // Network callbacks are not delivered on the main thread, so the view
                        // updates and the apSsid write are posted to it.
                        runOnUI {
                            val connect = getString(R.string.hap_wifi_connect)
                            val wifiSsidStr = String.format(connect, ssid)
                            binding.tvSsid.text = wifiSsidStr
                            binding.btnNext.setText(R.string.next_step)
                            apSsid = ssid
                            showConnectStateStr(AP_STATE_SUCCESS)
                        }
                    }
                }
            }
        }
        connectManager.registerNetworkCallback(netRequest!!, callBack!!)
    }

    /**
     * Returns false only when no SSID can be found at all; a found but non-matching SSID still
     * returns true with the "not connected" label shown.
     */
    private fun lowWifiAndroid10(): Boolean {
        val info = wifiManager.connectionInfo

        var ssid = info.ssid
        var wifiSsidStr: String = getString(R.string.hap_wifi_no_connect)
        if (!ssid.isNullOrEmpty()) {
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length - 1)
            }
        }

        LogUtils.e("ssid:$ssid")
        // The "next step" label is only set when the SSID came from the connection info
        var fromNetworkInfo = false
        // With an unknown SSID, tries the legacy NetworkInfo extraInfo first, then the configured
        // network whose networkId matches the current connection; if several match, the last one
        // wins.
        if (ssid == WifiManager.UNKNOWN_SSID) {
            val netId = info.networkId
            var getSSID: String? = null
            val networkInfo = connectManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            if (networkInfo != null) {
                getSSID = networkInfo.extraInfo
            }
            if (getSSID.isNullOrEmpty()) {
                val configurations = wifiManager.configuredNetworks
                if (!configurations.isNullOrEmpty()) {
                    for (configuration in configurations) {
                        if (configuration.networkId == netId) {
                            getSSID = configuration.SSID
                        }
                        LogUtils.e("ssid:" + configuration.SSID)
                    }
                }
            }
            LogUtils.e("ssid:$getSSID")

            if (getSSID.isNullOrEmpty()) {
                binding.tvSsid.text = wifiSsidStr
                showConnectStateStr(AP_STATE_FAIL)
                return false
            }
            fromNetworkInfo = true
            ssid = getSSID
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length - 1)
            }
        }
        // Matching rule: an SSID such as "HAP-" plus 17 more characters (21 in total) passes,
        // while a 20-character one leaves apSsid untouched.
        if (ssid.contains("HAP-") && ssid.length >= 21) {
            val connect = getString(R.string.hap_wifi_connect)
            wifiSsidStr = String.format(connect, ssid)
            if (!fromNetworkInfo) {
                binding.btnNext.setText(R.string.next_step)
            }
            apSsid = ssid
            showConnectStateStr(AP_STATE_SUCCESS)
        }
        // Shows either the formatted connected text or the default not-connected text set above.
        binding.tvSsid.text = wifiSsidStr
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)) {
            // Only S and above registers a callback, so unregistering is limited to those
            // versions.
            callBack?.let { connectManager.unregisterNetworkCallback(it) }
            callBack = null
        }
        viewMode.release()
    }

    /**
     * Starts as AP_STATE_FAIL and is overwritten by each showConnectStateStr call.
     */
    private var apState = AP_STATE_FAIL

    private fun showConnectStateStr(type: Int = 0) {
        apState = type
    }
}
