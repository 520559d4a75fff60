/*
 * Collects a Wi-Fi SSID and password for device provisioning, prefilling the SSID from the current
 * connection once fine location permission is granted and restoring any password saved for that
 * SSID. onViewBing wires the inputs, registers two result launchers, then starts the permission
 * flow. Granting permission leads to getWifiSSID: on Android 12 and newer it registers a
 * NetworkCallback, and on older versions it reads WifiManager.connectionInfo, which onResume also
 * repeats. Pressing next saves the pair keyed by SSID and hands it to whichever host activity
 * matches: QR code, AP switch, or a 70-byte BLE packet. The single callBack field is unregistered
 * before replacement, after next, and in onDestroyView.
 */
package com.ixroto.add.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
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
import androidx.annotation.RequiresApi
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
import com.ixroto.base.utils.Screen
import com.ixroto.base.utils.TtfUtil
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.add.databinding.AddWifiInfoInputFragmentBinding
import com.beltevik.philips.iot.res.R
import java.nio.ByteBuffer
import java.util.Arrays

class ApConnectFragment : BaseFragment<AddWifiInfoInputFragmentBinding>(){

    /**
     * Device id passed to AddDeviceActivity on the BLE path; it stays empty unless a caller sets
     * it.
     */
    var did: String = ""
    /**
     * Both system services come from the application context, so they do not hold the fragment's
     * activity.
     */
    private val wifiManager by lazy {
        //noinspection WifiManagerLeak
        requireActivity().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }
    private val connectManager by lazy {
        requireActivity().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun getViewBind(): AddWifiInfoInputFragmentBinding
    = AddWifiInfoInputFragmentBinding.inflate(layoutInflater)

    override fun onViewBing() {
        binding.etInputSsid.apply {
            closeHint(true)
            // Next is enabled only while the SSID is non-empty; an empty password is accepted.
            addTextChangedListener {
                binding.btnNext.isEnabled = it.isNotEmpty()
            }
            // Reserves 80dp at the end of the SSID text while keeping the other paddings; the
            // start value is read from paddingLeft.
            edit.setPaddingRelative(edit.paddingLeft,
                edit.paddingTop,
                Screen.dip2px(edit.context,80f),
                edit.paddingBottom)

        }
        binding.etInputPwd.apply {
            closeHint(true)
        }
        binding.btnNext.setOnClickListener {
            val ssid = binding.etInputSsid.text
            val pwd = binding.etInputPwd.text
            // The password is stored under the SSID as key and read back by setPwd; saving again
            // with the same SSID overwrites it.
            SharedPreferencesUtil.putString(ssid,pwd)
            if (requireActivity() is DeviceScanQrCodeAddActivity) {
                (requireActivity() as DeviceScanQrCodeAddActivity).showQrcodeFragment(ssid, pwd)
            }

            if (requireActivity() is ApAddActivity) {
                (requireActivity() as ApAddActivity).showSwitchWifiFragment(ssid, pwd)
            }

            // BLE path: sends the packet, opens AddDeviceActivity with did and fixed extra
            // arguments, then finishes the host.
            if (requireActivity() is BleConnectActivity){
                BluetoothDeviceManager.getInstance().sendData(sendWifiMsg())
                AddDeviceActivity.startAddDeviceActivity(requireActivity(),did,"123","21",2)
                requireActivity().finish()
                LogUtils.e("蓝牙:发送wifi信息到设备")
            }
            // On Android 12 and newer the callback is dropped here, so later network changes no
            // longer overwrite the typed fields.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                callBack?.let {
                    connectManager.unregisterNetworkCallback(it)
                }
                callBack = null
            }
        }
        binding.tvSwitchWifi.setOnClickListener {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            launch.launch(intent)
        }
        // Coming back from Wi-Fi settings runs the permission check again, which re-reads the SSID
        // of the network chosen there.
        launch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkFindLocalPermission()
        }
        // A denial opens a dialog offering the app permission page or the location settings
        // screen.
        permissionLaunch = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                getWifiSSID()
            } else {
                showLocationTip()
            }
        }
        // Both launchers are assigned above this call; the permission and settings paths below use
        // them, and an unassigned lateinit would throw.
        showLocalPermission()

    }
    /**
     * Shows an explanation dialog only when permission is missing; cancelling it does nothing, so
     * the fields stay empty.
     */
    private fun showLocalPermission() {
        if (ActivityCompat.checkSelfPermission(requireContext(),Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            showConfirmDialog(
                content = getString(R.string.request_local_permission_content),
                sureListener = {
                    checkFindLocalPermission()
                },
                cancelListener = {
                },
                cancel = getString(R.string.not_allow),
                sure = getString(R.string.allow),
                contentColorId = R.color.color_424F5C,
                title = getString(R.string.request_local_permission_title),
                )
        }else{
            checkFindLocalPermission()
        }

    }

    override fun onResume() {
        super.onResume()
        // Below Android 12 no callback exists, so the SSID is re-read on every resume.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) lowWifiAndroid10()

    }

    override fun onDestroyView() {
        // Unregistering here keeps a late onAvailable from posting work that writes to the views
        // after they are gone.
        callBack?.let { connectManager.unregisterNetworkCallback(it) }
        callBack = null
        super.onDestroyView()
    }

    private fun showLocationTip() {
        showConfirmDialog(
            sureListener = {
                XXPermissions.startPermissionActivity(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                )
            },
            title = getString(R.string.request_local_permission_title),
            content = getString(R.string.request_local_permission_content),
            cancelListener = {
                LocationSettingActivity.startLocationSettingActivity(requireActivity())
            },
            cancel = getString(R.string.not_allow),
            contentColorId = R.color.color_424F5C,
            sure = getString(R.string.allow)
        )
    }
    private fun showWifiTip() {
        showConfirmDialog(
            sureListener = {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                launch.launch(intent)
            },
            title = getString(R.string.open_wifi_title),
            content = getString(R.string.open_wifi_desc),
            sure =  getString(R.string.go_set_up),
            confirmType = ConfirmDialog.ConfirmType.SURE,
        )
    }


    //发送wifi信息 （蓝牙）
    //0-1: 状态位 固定 1
    //2-3: 固定 1
    //4-5: 设备配网数据长度 固定 70
    //6-37: 路由器名称 不足补0 超出截取前32
    //38-69: 路由器密码 不足补0 超出截取前32
    private fun sendWifiMsg(): ByteArray {
        // Layout is 70 bytes: 6 header bytes, SSID at 6–37 and password at 38–69. For SSID "Home",
        // bytes 6–9 hold it and 10–37 keep the zeros of the fresh buffer. A 40-byte SSID is cut to
        // its first 32 bytes, and the cut is by bytes, not characters.
        val wifiName = binding.etInputSsid.text.toByteArray(Charsets.UTF_8)
        val wifiPwd = binding.etInputPwd.text.toByteArray(Charsets.UTF_8)
        val buffer = ByteBuffer.allocateDirect(70)
        buffer.put(byteArrayOf(0,1))
        buffer.put(byteArrayOf(0,1))
        buffer.put(byteArrayOf(0,70))
        buffer.put(wifiName, 0, minOf(wifiName.size, 32))
        // Jumps to offset 38 regardless of the SSID length, so the password always starts at a
        // fixed offset.
        buffer.position(6+32)
        buffer.put(wifiPwd, 0, minOf(wifiPwd.size, 32))
        // The limit is still the capacity, so after rewinding remaining() is 70 and the whole
        // frame, padding included, is copied.
        buffer.position(0)
        val array = ByteArray(buffer.remaining())
        buffer.get(array)
        // 密码部分不写入日志
        LogUtils.e("蓝牙:${Arrays.toString(array.copyOfRange(0, 6 + 32))}")
       return array

    }

    private var callBack: NetworkCallback? = null
    private fun checkFindLocalPermission() {
        // Requests permission through the launcher when it is missing; otherwise it reads the SSID
        // directly.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
        permissionLaunch.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            getWifiSSID()
        }
    }

    private fun getWifiSSID() {
        // The path is chosen by SDK level; the Wi-Fi-off dialog below is shown whatever that read
        // produced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) heightWifiAndroid10()
        else lowWifiAndroid10()

        if (!wifiManager.isWifiEnabled) showWifiTip()
    }
    @RequiresApi(Build.VERSION_CODES.S)
    private fun heightWifiAndroid10() {
        val request: NetworkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        // Each return from settings calls this again, so the previous callback is removed first
        // and they do not pile up.
        callBack?.let { connectManager.unregisterNetworkCallback(it) }
        // FLAG_INCLUDE_LOCATION_INFO asks for WifiInfo with location-sensitive fields such as the
        // SSID; without it they come back redacted.
        callBack = object : NetworkCallback(NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                val networkCapabilities = connectManager.getNetworkCapabilities(network)
                if (networkCapabilities != null) {
                    val info = networkCapabilities.transportInfo as WifiInfo
                    var ssid = info.ssid
                    if (!ssid.isNullOrEmpty()) {
                        // The SSID arrives quoted, so "\"Home\"" becomes Home.
                        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                            ssid = ssid.substring(1, ssid.length - 1)
                        }
                    }
                    LogUtils.e("ssid:" + ssid)
                    LogUtils.e("bssid:" + info.toJson())

                    // onAvailable runs off the main thread, so view updates go through runOnUI; an
                    // SSID that is still unknown falls back to the legacy read.
                    if (ssid != WifiManager.UNKNOWN_SSID) runOnUI {
                        setPwd(ssid)
                    } else runOnUI { lowWifiAndroid10() }
                }
            }
        }
        connectManager.registerNetworkCallback(request, callBack!!)
    }
    fun lowWifiAndroid10(){
        // Legacy read from WifiManager; it also serves as the fallback for the callback path.
        val connectionInfo = wifiManager.connectionInfo
        var ssid = connectionInfo.ssid
        if (!ssid.isNullOrEmpty()) {
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length - 1)
            }
        }
        LogUtils.e("ssid:" + ssid)
        if (ssid != WifiManager.UNKNOWN_SSID) {
            setPwd(ssid)
        } else {
            // When the SSID is unknown, the NetworkInfo extra is tried first, then the configured
            // network whose id matches the current connection.
            val netId = connectionInfo.networkId
            //noinspection deprecation
            var i: String? = connectManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.extraInfo
            var pwd: String = ""
            if (i.isNullOrEmpty()) {
                //noinspection deprecation
                val list = wifiManager.configuredNetworks
                list?.forEach {
                    // Despite its name, pwd receives the matching configuration's SSID.
                    if (it.networkId == netId) pwd = it.SSID
                }
                i = pwd
            }
            // If nothing is found, the fields are left unchanged.
            if (!i.isNullOrEmpty()) {
                if (i.startsWith("\"") && i.endsWith("\"")) {
                    i = i.substring(1, i.length - 1)
                }
                setPwd(i)
            }
        }
    }
    /**
     * Fills the SSID and whatever value SharedPreferencesUtil holds under that SSID, which
     * restores the password saved on next.
     */
    fun setPwd(ssid: String) {
        binding.etInputSsid.edit.setText(ssid)
        val string = SharedPreferencesUtil.getString(ssid)
        binding.etInputPwd.edit.setText(string)
    }

    /**
     * Both are assigned in onViewBing before any click, result or permission handler can use them.
     */
    private lateinit var launch: ActivityResultLauncher<Intent>
    private lateinit var permissionLaunch: ActivityResultLauncher<String>

    override fun initTypeFace() {
        super.initTypeFace()
        binding.apply {
            with(TtfUtil) {
                tvSwitchWifi.textByFontType()
                editTip1.textByFontType()
                editTip2.textByFontType()
                // The next button uses the medium font; the other texts use TtfUtil's default
                // type.
                btnNext.textByFontType(ttfType = TtfUtil.TtfType.Medium)
            }
        }
    }

    override fun onDate(savedInstanceState: Bundle?) {
    }
}
