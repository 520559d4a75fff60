/*
 * Runs the device-binding screen. Launchers put the device id, password, type and add mode into
 * intent extras, and onDate copies them into AddDeviceConnectViewMode and observes its LiveData
 * results. A device-info result opens AddDeviceAfterActivity and finishes this screen. Each error
 * stream shows AddDeviceFailFragment with an error code. A true Wi-Fi setup signal joins the
 * target network: through a ConnectivityManager request on Android 10 and later, or through
 * WifiUtils on older versions. onDestroy undoes the network binding for the Wi-Fi add type on
 * Android 10 and later, then releases the view model.
 */
package com.ixroto.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixroto.add.fragment.AddDeviceFailFragment
import com.ixroto.add.fragment.AddDeviceFragment
import com.ixroto.add.viewmode.AddDeviceConnectViewMode
import com.ixroto.base.BaseActivity
import com.ixroto.base.extra.safeToInt
import com.sdk.debug.LogUtils
import com.thanosfisherman.wifiutils.WifiUtils
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener
import com.beltevik.philips.iot.add.R
import com.beltevik.philips.iot.add.databinding.AddAddDeviceActivityBinding
import com.beltevik.philips.iot.res.R as RES_R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddDeviceActivity : BaseActivity<AddAddDeviceActivityBinding>() {
    /**
     * Set by connectWifi on Android 10 and later and read again in onDestroy; while it is still
     * null, the cleanup calls there do nothing because of the safe calls.
     */
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Holds the callback passed to requestNetwork so onDestroy can unregister that same instance.
     */
    private var callBack: ConnectivityManager.NetworkCallback? = null
    companion object {
        /**
         * Codes carried in the "addType" extra; onDate falls back to 1 (LTE) when the extra is
         * missing.
         */
        const val ADD_LTE_DEVICE_TYPE: Int = 1
        const val ADD_WIFI_DEVICE_TYPE: Int = 2
        const val ADD_AP_DEVICE_TYPE: Int = 3
        const val ADD_LINE_DEVICE_TYPE: Int = 4
        const val ADD_AP_MODE_DEVICE_TYPE: Int = 5
        /**
         * Puts no wifiSsid or wifiPwd extras, so onDate stores empty strings for them.
         */
        fun startAddDeviceActivity(
            activity: Activity,
            did: String,
            pwd: String,
            type: String,
            addType: Int
        ) {
            val intent = Intent(activity, AddDeviceActivity::class.java)
            intent.putExtra("did", did)
            intent.putExtra("pwd", pwd)
            intent.putExtra("type", type)
            intent.putExtra("addType", addType)
            activity.startActivity(intent)
        }

        /**
         * This overload always sets addType to ADD_AP_DEVICE_TYPE (3) and adds the Wi-Fi
         * credentials that connectWifi later reads from the view model.
         */
        fun startAddDeviceActivity(
            activity: Activity,
            did: String,
            pwd: String,
            type: String,
            wifiSsid: String,
            wifiPwd: String
        ) {
            val intent = Intent(activity, AddDeviceActivity::class.java)
            intent.putExtra("did", did)
            intent.putExtra("pwd", pwd)
            intent.putExtra("type", type)
            intent.putExtra("addType", ADD_AP_DEVICE_TYPE)
            intent.putExtra("wifiSsid", wifiSsid)
            intent.putExtra("wifiPwd", wifiPwd)
            activity.startActivity(intent)
        }
    }

    /**
     * Resolved on first use and scoped to this activity, so the extras written in onDate and the
     * observed LiveData belong to one instance.
     */
    private val viewMode: AddDeviceConnectViewMode by lazy {
        ViewModelProvider(this)[AddDeviceConnectViewMode::class.java]
    }

    override fun getViewBind(): AddAddDeviceActivityBinding =
        AddAddDeviceActivityBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
        intent?.let {
            // Missing string extras become empty strings rather than null.
            viewMode.wifiSsid = it.getStringExtra("wifiSsid") ?: ""
            viewMode.wifiPwd = it.getStringExtra("wifiPwd") ?: ""
            viewMode.did = it.getStringExtra("did") ?: ""
            viewMode.pwd = it.getStringExtra("pwd") ?: ""
            viewMode.type = it.getStringExtra("type") ?: ""
            viewMode.addType = it.getIntExtra("addType", ADD_LTE_DEVICE_TYPE)
        }
        // Success path: it passes the collected did, type and connectInfo forward, then finishes
        // so Back does not return to the binding screen.
        viewMode.deviceInfoMutableLiveData.observe(this) {
            AddDeviceAfterActivity.showAddDeviceAfterActivity(
                this,
                viewMode.did,
                viewMode.type,
                viewMode.connectInfo
            )
            finish()
        }
        viewMode.loginDeviceErrorLiveData.observe(this) {
            showAddDeviceFailFragment(1)
        }
        viewMode.addDeviceToServerErrorLiveData.observe(this) {
            // For example, a value that converts to 12043 shows error type 2; any other value
            // shows the default type 0.
            if (it.safeToInt() == 12043) {
                showAddDeviceFailFragment(2)
            } else {
                showAddDeviceFailFragment()
            }
        }
        viewMode.invalidDidLiveData.observe(this) {
            // Runs on the main thread and waits 1000 ms before showing error type 3.
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                showAddDeviceFailFragment(3)
            }
        }
        viewMode.setWifiInfoLiveData.observe(this) {
            // A false value is ignored; only true starts the network join.
            if (it) {
                connectWifi()
            }
        }
    }

    private val addDeviceFragment: AddDeviceFragment by lazy {
        AddDeviceFragment()
    }
    override fun onViewBing() {
        showFragment(addDeviceFragment, R.id.fl_fragment_container)
    }

    override fun setTitle(): Int {
        return RES_R.string.binding
    }

    private val addDeviceFailFragment: AddDeviceFailFragment by lazy { AddDeviceFailFragment() }

    private fun connectWifi() {
        // Build.VERSION_CODES.Q is API 29, where WifiNetworkSpecifier requests replace direct
        // Wi-Fi configuration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val specifier = WifiNetworkSpecifier.Builder()
                .setSsid(viewMode.wifiSsid)
                .setWpa2Passphrase(viewMode.wifiPwd)
                .build()
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(specifier)
                .build()
            connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // Binds this whole process to the joined network, so its later sockets use
                    // that Wi-Fi; onDestroy passes null to clear the binding.
                    connectivityManager?.bindProcessToNetwork(network)
                    LogUtils.e("wifi 连接成功")
                }
                override fun onUnavailable() {
                    super.onUnavailable()
                    LogUtils.e("wifi 连接失败")
                }
            }
            callBack = networkCallback
            connectivityManager?.requestNetwork(request, networkCallback)
        } else {
            // Older systems connect through WifiUtils instead of a network request
            WifiUtils.withContext(this)
                .connectWith(viewMode.wifiSsid,viewMode.wifiPwd)
                .setTimeout(40000)
                .onConnectionResult(object : ConnectionSuccessListener {
                    override fun success() {
                    }

                    override fun failed(errorCode: ConnectionErrorCode) {
                    }
                }).start()
        }
    }

    /**
     * Also switches the title to the failure text. The default 0 is the generic error; the
     * observers pass 1 for login failure, 2 for server code 12043 and 3 for an invalid did.
     */
    fun showAddDeviceFailFragment(errorType: Int = 0) {
        setTitleStr(getString(RES_R.string.bind_fail))
        addDeviceFailFragment.errorType = errorType
        showFragment(addDeviceFailFragment, R.id.fl_fragment_container)
    }

    override fun onDestroy() {
        // Cleanup runs only under the same Android version check that created the callback, and
        // also requires the Wi-Fi add type.
        if (viewMode.addType == ADD_WIFI_DEVICE_TYPE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectivityManager?.bindProcessToNetwork(null)
            callBack?.let { connectivityManager?.unregisterNetworkCallback(it) }
        }
        // The view model is released before super.onDestroy.
        viewMode.release()
        super.onDestroy()
    }

}
