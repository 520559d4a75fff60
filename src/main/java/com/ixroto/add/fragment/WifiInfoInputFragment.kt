/*
 * Collects a Wi-Fi SSID and password and passes them to whichever activity hosts the fragment. On
 * view creation it checks location permission, the location service and Wi-Fi state, showing
 * dialogs that lead to settings when one is missing. It then pre-fills the SSID from the current
 * connection: on API 31+ through a network callback, below that through WifiManager. Any password
 * saved earlier for that SSID is restored. The single registered callBack is shared state: it is
 * replaced on each lookup and must be unregistered on Next and in onDestroyView.
 */
package com.ixroto.add.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
import androidx.core.app.ActivityCompat
import com.hjq.permissions.XXPermissions
import com.ixroto.add.AddDeviceActivity
import com.ixroto.add.ApAddActivity
import com.ixroto.add.BleConnectActivity
import com.ixroto.add.DeviceScanQrCodeAddActivity
import com.ixroto.add.LocationSettingActivity
import com.ixroto.base.BaseFragment
import com.ixroto.base.bluetoooth.BluetoothDeviceManager
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.dialog.ConfirmDialog
import com.ixroto.base.extra.runOnUI
import com.ixroto.base.extra.toJson
import com.ixroto.base.utils.GpsUtil
import com.ixroto.base.utils.Screen
import com.ixroto.base.utils.TtfUtil
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.add.databinding.AddWifiInfoInputFragmentBinding
import java.nio.ByteBuffer
import java.util.Arrays

class WifiInfoInputFragment : BaseFragment<AddWifiInfoInputFragmentBinding>() {
    /**
     * Both managers are lazy, so the first use must happen while the fragment is attached, or
     * requireActivity throws.
     */
    private val wifiManager by lazy { requireActivity().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager }
    private val connectManager by lazy { requireActivity().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
    /**
     * At most one callback is registered at a time; heightWifiAndroid10 swaps it, and the Next
     * button and onDestroyView release it.
     */
    private var callBack: ConnectivityManager.NetworkCallback? = null
    private lateinit var launch: ActivityResultLauncher<Intent>
    private lateinit var permissionLaunch: ActivityResultLauncher<String>
    /**
     * Only read on the Bluetooth path, where it is passed to AddDeviceActivity; it stays empty
     * unless set from outside.
     */
    var did : String = ""
    override fun getViewBind(): AddWifiInfoInputFragmentBinding {
        return AddWifiInfoInputFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewBing() {

        binding.etInputSsid.closeHint(true)
        binding.etInputSsid.addTextChangedListener {
            // Next is enabled only while the SSID is non-empty; an empty password is accepted.
            binding.btnNext.setEnabled(it.isNotEmpty())
        }

        binding.etInputSsid.edit.apply {
            setPaddingRelative(paddingLeft, paddingTop, Screen.dip2px(context, 80f), paddingBottom)
        }
        binding.etInputPwd.closeHint(true)
        binding.btnNext.setOnClickListener {
            val ssid = binding.etInputSsid.text
            val password = binding.etInputPwd.text
            // The password is stored with the SSID as its key, which is how setPwd restores it the
            // next time that SSID is detected.
            SharedPreferencesUtil.putString(ssid, password)
            val act = requireActivity()
            // These are separate ifs, so the host activity's type alone picks the branch; a host
            // matching none still saves the password and releases the callback.
            if(act is DeviceScanQrCodeAddActivity){
                act.showQrcodeFragment(ssid,password)
            }
           if( act is ApAddActivity){
                act.showSwitchWifiFragment(ssid,password)
            }
            if(act is BleConnectActivity){
                // The credential packet is sent before AddDeviceActivity starts and the host
                // activity is finished.
                BluetoothDeviceManager.getInstance().sendData(sendWifiMsg())
                AddDeviceActivity.startAddDeviceActivity(act,did,"123","21",2)
                requireActivity().finish()
                LogUtils.e("蓝牙:发送wifi信息到设备")
            }
            // Once Next is pressed the callback is dropped, so a later network change cannot
            // overwrite the fields through setPwd.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && callBack != null) {
                connectManager.unregisterNetworkCallback(callBack!!)
            }
            callBack = null
        }
        binding.tvSwitchWifi.setOnClickListener {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            launch.launch(intent)
        }

        // Registration happens here during view setup, since activity result launchers must be
        // registered before the fragment is started.
        launch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The result code is ignored; coming back from Wi-Fi settings always re-runs the
            // permission check and SSID lookup.
            checkFindLocalPermission()
        }
        permissionLaunch = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            if (it) {
                getWifiSSID()
            } else {
                showLocationTip()
            }
        }
        showLocalPermission()
    }

    /**
     * With fine location granted it goes straight to the SSID lookup; otherwise it shows the
     * permission dialog.
     */
    private fun showLocalPermission() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showLocationTip()
        } else {
            getWifiSSID()
        }
    }

    override fun onResume() {
        super.onResume()
        // Below API 31 there is no callback, so the SSID is re-read on every resume, which picks
        // up a network change made in settings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
            lowWifiAndroid10()
    }

    override fun onDestroyView() {
        // The callback is only registered on API 31+, so the unregister is guarded by the same
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && callBack != null) {
            connectManager.unregisterNetworkCallback(callBack!!)
        }
        callBack = null
        super.onDestroyView()
    }


    private fun showLocationOpenTip() {

        showConfirmDialog(
            getString(com.beltevik.philips.iot.res.R.string.open_location_service),
            sureListener = {
                GpsUtil.jumpLocationSetting(requireActivity())
            },
            cancelListener = {

            },
            cancel = getString(com.beltevik.philips.iot.res.R.string.not_allow),
            sure = getString(com.beltevik.philips.iot.res.R.string.allow),
            contentColorId = com.beltevik.philips.iot.res.R.color.color_424F5C,
            title = getString(com.beltevik.philips.iot.res.R.string.open_location_service_title)
        )
    }

    private fun showLocationTip() {
        // Allow opens the app's permission screen for both location permissions; Not allow opens
        // LocationSettingActivity instead.
        showConfirmDialog(
            getString(com.beltevik.philips.iot.res.R.string.request_local_permission_content),
            sureListener = {
                XXPermissions.startPermissionActivity(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            },
            cancelListener = {
                LocationSettingActivity.startLocationSettingActivity(requireActivity())
            },
            cancel = getString(com.beltevik.philips.iot.res.R.string.not_allow),
            sure = getString(com.beltevik.philips.iot.res.R.string.allow),
            contentColorId = com.beltevik.philips.iot.res.R.color.color_424F5C,
            title = getString(com.beltevik.philips.iot.res.R.string.request_local_permission_title)
        )
    }

    private fun showWifiTip() {
        showConfirmDialog(
            getString(com.beltevik.philips.iot.res.R.string.open_wifi_desc),
            sureListener = {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                launch.launch(intent)
            },
            title = getString(com.beltevik.philips.iot.res.R.string.open_wifi_title),
            sure = getString(com.beltevik.philips.iot.res.R.string.go_set_up),
            confirmType = ConfirmDialog.ConfirmType.SURE
        )
    }


    // 70-byte packet: 6-byte header, SSID from offset 6, password from offset 38, each cut at 32 bytes
    private fun sendWifiMsg(): ByteArray {
        val bytes = binding.etInputSsid.text.toByteArray()
        val bytes1 = binding.etInputPwd.text.toByteArray()
        val byteBuffer = ByteBuffer.allocateDirect(70)
        // These header bytes are fixed; 0x46 is 70 in decimal, equal to the allocated buffer size.
        byteBuffer.put(byteArrayOf(0x00, 0x01))
        byteBuffer.put(byteArrayOf(0x00, 0x01))
        byteBuffer.put(byteArrayOf(0x00, 0x46))
        // The SSID bytes come from Kotlin's default UTF-8 encoding and start at offset 6. For
        // example, a 10-byte SSID fills offsets 6 to 15, and a direct buffer starts zero-filled,
        // so offsets 16 to 37 stay 0.
        byteBuffer.put(bytes, 0, minOf(bytes.size, 32))
        // The password always starts at offset 38 whatever the SSID length, so the two fields
        // never overlap.
        byteBuffer.position(38)
        byteBuffer.put(bytes1, 0, minOf(bytes1.size, 32))
        // Rewinding makes remaining() 70, so the whole buffer, trailing zeros included, is copied
        // out.
        byteBuffer.position(0)
        val array = ByteArray(byteBuffer.remaining())
        byteBuffer.get(array)
        // Only the first 38 bytes are logged: the header and the SSID area, not the password.
        LogUtils.e("蓝牙:" + Arrays.toString(array.copyOf(38)))

        return array


    }

    private fun checkFindLocalPermission() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showLocationTip()
        } else {
            getWifiSSID()
        }
    }


    private fun getWifiSSID() {
        val act = requireActivity()
        // The SSID lookup runs only with the location service on; the Wi-Fi-off dialog is checked
        // after the lookup is attempted.
        if (GpsUtil.isLocationEnabled(act)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                heightWifiAndroid10()
            } else lowWifiAndroid10()
            if (!wifiManager.isWifiEnabled) {
                showWifiTip()
            }
        } else {
            showLocationOpenTip()
        }
    }

    private fun heightWifiAndroid10() {
        val request =
            NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()


        // Dropping the previous callback first keeps repeated lookups from stacking registrations.
        callBack?.let { connectManager.unregisterNetworkCallback(it) }
        // FLAG_INCLUDE_LOCATION_INFO is what lets the WifiInfo from transportInfo carry the real
        // SSID on API 31+ rather than a redacted one.
        callBack = object : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                val cap = connectManager.getNetworkCapabilities(network)

                cap?.let {
                    val wifiInfo = it.transportInfo as WifiInfo
                    val ssid = wifiInfo.ssid.let {
                        // Null or empty values pass through unchanged; "\"Home\"" becomes Home,
                        // and an unquoted name is kept as is.
                        if (it.isNullOrEmpty()) return@let it
                        var str = it
                        //去掉字符串两端的双引号
                        if (str.startsWith("\"") && str.endsWith("\"")) {
                            str = str.substring(1, str.length - 1)
                        }
                        return@let str
                    }
                    LogUtils.e("ssid:$ssid")
                    LogUtils.e("bssid:${wifiInfo.toJson()}")

                    // The callback runs off the main thread, so both the field update and the
                    // fallback are posted to the UI thread.
                    if (ssid != "<unknown ssid>") {
                        runOnUI { setPwd(ssid) }
                    } else runOnUI { lowWifiAndroid10() }
                }
            }
        }
        connectManager.registerNetworkCallback(request, callBack!!)
    }

    /**
     * Reads the SSID through the older WifiManager.connectionInfo path; it is also the fallback
     * when the callback only gets "<unknown ssid>".
     */
    private fun lowWifiAndroid10() {
        val wifiInfo = wifiManager.connectionInfo
        val ssid = wifiInfo.ssid.let {
            if (it.isNullOrEmpty()) return@let it
            var str = it
            //去掉字符串两端的双引号
            if (str.startsWith("\"") && str.endsWith("\"")) {
                str = str.substring(1, str.length - 1)
            }
            return@let str
        }
        LogUtils.e("ssid:$ssid")
        if (ssid != "<unknown ssid>") {
            setPwd(ssid)
        } else {
            // When the SSID is hidden, it tries the legacy NetworkInfo extraInfo first, then the
            // saved configuration with the same networkId; the last match wins. If all are empty,
            // the fields are left alone.
            val networkId = wifiInfo.networkId
            val activeNetwork = connectManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

            var ssid = activeNetwork?.extraInfo
            if (ssid.isNullOrEmpty()) {
                val wifiConfigurations = wifiManager.configuredNetworks
                if (wifiConfigurations != null) {
                    for (config in wifiConfigurations) {
                        if (config.networkId == networkId) {
                            ssid = config.SSID
                        }
                    }
                }
            }
            if (!ssid.isNullOrEmpty()) {

                var str: String = ssid
                //去掉字符串两端的双引号
                if (str.startsWith("\"") && str.endsWith("\"")) {
                    str = str.substring(1, str.length - 1)
                }
                setPwd(str)
            }
        }

    }

    private fun setPwd(ssid: String) {
        binding.etInputSsid.edit.setText(ssid)
        // The password is looked up by the exact SSID, quotes already stripped, matching the key
        // written when Next is pressed.
        val pwd = SharedPreferencesUtil.getString(ssid)
        binding.etInputPwd.edit.setText(pwd)
    }

    override fun onDate(savedInstanceState: Bundle?) {


    }

    override fun initTypeFace() {
        super.initTypeFace()
        with(TtfUtil) {
            binding.tvSwitchWifi.textByFontType()
            binding.editTip1.textByFontType()

            binding.editTip2.textByFontType()
            // The Next button gets the Medium weight; the other texts use the default font type.
            binding.btnNext.textByFontType(ttfType = TtfUtil.TtfType.Medium)
        }

    }

}
