/*
 * Lets the user add a device by Bluetooth scan, by scanning a QR code, or by routing to other add
 * screens. On start it runs a chain of steps: a location explanation dialog, then runtime
 * permission requests through XXPermissions, then a system request to turn Bluetooth on.
 * BluetoothDeviceManager then reports scan start, stop and results through callbacks that fill
 * BleDeviceAdapter. Scanned QR text is handled as a share code sent to the view model, as a
 * CID/pwd/type triple that opens AddDeviceActivity, or as a bare DID. openBleTip switches the
 * hint, refresh icon and loading indicator between the searching and failed states.
 */
package com.ixroto.add

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.common.eventbus.Subscribe
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ixroto.add.adapter.BleDeviceAdapter
import com.ixroto.add.viewmode.BleAddDeviceViewModel
import com.ixroto.base.BaseActivity
import com.ixroto.base.bean.checkQrcodeShare
import com.ixroto.base.bluetoooth.BluetoothDevice
import com.ixroto.base.bluetoooth.BluetoothDeviceManager
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.event.Event
import com.ixroto.base.extra.delayAction
import com.ixroto.base.extra.hide
import com.ixroto.base.utils.DeviceUtil
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.add.databinding.AddBleAddDeviceActivityBinding
import com.beltevik.philips.iot.res.R

@Route(path = "/add/BleAddDeviceActivity")
class BleAddDeviceActivity : BaseActivity<AddBleAddDeviceActivityBinding>() {

    companion object {
        /**
         * Sent to the scan screen as its "scan_type" extra.
         */
        const val REQUEST_BLUETOOTH_ALL = 0x991
        const val REQUEST_SCAN_QRCODE = 0x992
    }

    override fun getViewBind(): AddBleAddDeviceActivityBinding {
        return AddBleAddDeviceActivityBinding.inflate(layoutInflater)
    }

    /**
     * The scan callbacks and the item click both use this adapter, so it is created lazily once
     * per activity.
     */
    private val adapter by lazy { BleDeviceAdapter(this) }
    private val bluetoothDeviceManager by lazy { BluetoothDeviceManager.getInstance() }
    private val viewMode by lazy { ViewModelProvider(this).get(BleAddDeviceViewModel::class.java) }

    private lateinit var launch: ActivityResultLauncher<Intent>
    private lateinit var bleLaunch: ActivityResultLauncher<Intent>

    override fun onDate(savedInstanceState: Bundle?) {
        // Used when returning from the system enable-Bluetooth screen. The result code is ignored,
        // and init is asked again whether Bluetooth is usable. openBleTip is set from that answer.
        bleLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                openBleTip(bluetoothDeviceManager.init(this@BleAddDeviceActivity))
            }

        // bleStart and bleStop may arrive off the main thread. openBleTip posts to the view, and
        // bleStop wraps its own work in runOnUiThread.
        bluetoothDeviceManager.setBleSearch(object : BluetoothDeviceManager.BleSearch {
            override fun bleStart() {
                openBleTip(true)
            }

            override fun bleStop() {
                runOnUiThread {
                    // The failure hint is shown only when the scan ended with an empty list. Any
                    // found device keeps the list on screen.
                    if (adapter.itemCount < 1) {
                        openBleTip(false)
                        binding.tvNearHint.text =
                            getString(R.string.auto_search_near_device_fail)
                    }
                }
            }
        })
        // The result listener is installed before the permission chain starts, so no scan results
        // are missed.
        setBleScanResult()
        showLocalPermission()
    }

    override fun onViewBing() {
        binding.llScanAdd.setOnClickListener {
            // completion resolves the route's destination class so that a plain Intent can be
            // built. That Intent is started through launch to get the scanned text back, which
            // ARouter navigation alone would not return.
            val postcard = ARouter.getInstance().build("/scan/ScanActivity")
            LogisticsCenter.completion(postcard)
            val mIntent = Intent(this, postcard.destination)
            mIntent.putExtra("scan_type", REQUEST_BLUETOOTH_ALL)
            // launch is registered further down in this method. The listener reads it only when
            // tapped, so it is set by then.
            launch.launch(mIntent)
        }
        launch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val scanResult = it.data?.getStringExtra("result")
                LogUtils.e("scanResult，CID=KEEP-051070-FMFTP\u0026pwd=123\u0026type=18:$scanResult")

                // This flag is true below only if checkQrcodeShare runs its lambda before
                // returning. Otherwise the text also goes on to the CID parsing.
                var isQrcodeShare = false
                scanResult?.checkQrcodeShare {
                    if (it != null) {
                        // Only share codes whose appId is "4" are accepted. Any other parsed share
                        // code is reported as an invalid QR code.
                        if (it.appId == "4") {
                            isQrcodeShare = true
                            showLoading()
                            viewMode.shareByQrcode(it, {
                                // On success the stored "device_all_count" is read, increased by
                                // one and written back before the screen closes.
                                val deviceCount =
                                    SharedPreferencesUtil.getInt("device_all_count")
                                SharedPreferencesUtil.putInt(
                                    "device_all_count",
                                    deviceCount + 1
                                )
                                finish()
                            }, { _, msg ->
                                hindLoading()
                                // A null error message is shown as an empty string rather than
                                // skipped.
                                showErrorMsg(msg.orEmpty())
                            }, {
                            })
                        } else {
                            showErrorMsg(getString(R.string.qc_code_invalid))
                        }
                    }
                }
                if (isQrcodeShare) {
                    return@registerForActivityResult
                }

                // Expected content: CID=...&pwd=...&type=...
                val listStr = scanResult?.split("&")
                // Fewer than three "&" parts means the text is not a CID triple. A non-null text
                // is then treated as a whole DID and checked with checkDidIsMyDid.
                if (listStr.isNullOrEmpty() || listStr.size < 3) {
                    if (scanResult != null) {
                        if (DeviceUtil.checkDidIsMyDid(scanResult)) {
                            ARouter.getInstance().build("/add/ApAddActivity")
                                .withInt("type", 1).navigation()
                        } else {
                            showErrorMsg(getString(R.string.qc_code_invalid))
                        }
                    }
                } else {
                    try {
                        // Parts are read by position, not by key. For "CID=AB12&pwd=xy&type=5"
                        // this gives cid "AB12", pwd "xy" and type "5". With limit 2, only the
                        // first "=" splits, so "pwd=a=b" yields "a=b". A part with no "=" throws
                        // when index 1 is read, and the catch below handles it.
                        val cid = listStr[0].split("=", limit = 2)[1]
                        val pwd = listStr[1].split("=", limit = 2)[1]
                        val type = listStr[2].split("=", limit = 2)[1]
                        // The password is masked in this log line.
                        LogUtils.e("did:$cid,pwd:***,type:$type")
                        AddDeviceActivity.startAddDeviceActivity(this, cid, pwd, type, 1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A malformed triple is only logged. The user sees no message.
                        LogUtils.e("qrcode fail!!! listStr:$listStr,error:${e.message}")
                    }
                }
            }
        }
        binding.tvWifiAdd.setOnClickListener {
            ARouter.getInstance().build("/add/ApAddActivity")
                .withInt("type", 4)
                .navigation()
        }
        binding.tvApAdd.setOnClickListener {
            ARouter.getInstance().build("/add/ApAddActivity")
                .withInt("type", 2)
                .navigation()
        }
        binding.tvLineAdd.setOnClickListener {
            ARouter.getInstance().build("/add/NetWorkLineAddActivity").navigation()
        }
        binding.rvDeviceList.layoutManager = LinearLayoutManager(this)
        binding.rvDeviceList.adapter = adapter
        // Tapping a scanned device opens the connect screen with that device.
        adapter.setItemClick(object : BleDeviceAdapter.ItemClick {
            override fun onClick(bluetoothDevice: BluetoothDevice) {
                BleConnectActivity.startBleConnectActivity(
                    this@BleAddDeviceActivity,
                    bluetoothDevice
                )
            }
        })

        // Refresh reruns the whole chain from the location dialog, so it can restart scanning
        // after a refusal.
        binding.ivRefresh.setOnClickListener {
            showLocalPermission()
        }
    }

    /**
     * If fine location is missing, an explanation dialog comes first. Choosing not to allow stops
     * the chain with no further UI change.
     */
    private fun showLocalPermission() {
        if (ActivityCompat.checkSelfPermission(
                this@BleAddDeviceActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showConfirmDialog(
                getString(R.string.request_local_permission_content),
                {
                    checkBleScannerPermission()
                },
                {

                }, getString(R.string.not_allow), getString(R.string.allow),
                R.color.color_424F5C, getString(R.string.request_local_permission_title)
            )
        } else {
            checkBleScannerPermission()
        }
    }

    override fun setTitle(): Int {
        return R.string.select_binding_method
    }

    /**
     * hideDialog true skips the explanation dialogs and goes straight to the system prompts.
     */
    private fun checkBleScannerPermission(hideDialog: Boolean = false) {
        // The UI is reset to the failed state first, so each path starts from "not searching".
        openBleTip(false)
        val isScanBlePermission = ActivityCompat.checkSelfPermission(
            this@BleAddDeviceActivity,
            Manifest.permission.BLUETOOTH_SCAN
        ) == PackageManager.PERMISSION_GRANTED
        val isConnectBlePermission = ActivityCompat.checkSelfPermission(
            this@BleAddDeviceActivity,
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED
        val isLocalPermission = ActivityCompat.checkSelfPermission(
            this@BleAddDeviceActivity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val permission: Array<String>
        val needPermission: Boolean
        // From Android 12 (S) on, scanning needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT as well as
        // location. Below that, only location is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (isScanBlePermission && isConnectBlePermission && isLocalPermission) {
                permission = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                needPermission = false
            } else {
                permission = arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                needPermission = true
            }

        } else {
            if (isLocalPermission) {
                permission = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                needPermission = false
            } else {
                permission = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                needPermission = true
            }
        }
        if (needPermission) {
            showPermissionDialog(permission, hideDialog) { openBleSearch() }
        } else if (!bluetoothDeviceManager.init(this@BleAddDeviceActivity)) {
            if (hideDialog) {
                openBle()
            } else {
                showBleDialog {
                    openBle()
                }
            }
        }
    }

    private fun setBleScanResult() {
        // Each result is added at once, and notifyDataSetChanged runs 600 ms later. The search
        // panel is hidden in that same delayed block.
        bluetoothDeviceManager.setBleScannerResult {
            runOnUiThread {
                adapter.addBleDevice(it)
                binding.root.delayAction(600) {
                    adapter.notifyDataSetChanged()
                    binding.llSearch.visibility = View.GONE
                }
            }
        }
    }

    private fun showPermissionDialog(
        permission: Array<String>,
        hideDialog: Boolean = false,
        action: () -> Unit
    ) {
        // Shared by the first request and the re-request after a denial.
        if (hideDialog) {
            getPermission(permission, action)
        } else {
            showBleDialog {
                getPermission(permission, action)
            }
        }

    }

    private fun getPermission(permission: Array<String>, action: () -> Unit) {
        XXPermissions.with(this@BleAddDeviceActivity)
            .permission(permission.toList())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // A partial grant does not run the action, so the scan starts only with every
                    // requested permission.
                    if (!allGranted) {
                        return
                    }
                    action()
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    // A permanent denial can no longer be requested in app, so the user is sent
                    // toward settings. Otherwise only the denied permissions are asked for again,
                    // after the dialog, until they are granted or permanently denied.
                    if (doNotAskAgain) {
                        showDeniedDialog(permissions)
                    } else {
                        showPermissionDialog(permissions.toTypedArray(), false, action)
                    }
                }
            })
    }

    /**
     * The permanently denied list is sorted into Bluetooth and location groups to pick the
     * message. A list matching neither group shows nothing.
     */
    private fun showDeniedDialog(permissions: List<String>) {
        val bleScanPermissions =
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val isBle =
            permissions.filter { bleScanPermissions.contains(it) }.isNotEmpty()
        val isLocation =
            permissions.filter { locationPermissions.contains(it) }.isNotEmpty()
        // Both groups get a combined tip. Location alone goes to the location settings screen, and
        // Bluetooth alone gets the app permission tip.
        if (isBle && isLocation) {
            showPermissionTip(
                permissions,
                getString(R.string.permission_tip_title),
                getString(R.string.permission_ble_location_tip_desc)
            )
        } else if (isLocation) {
            showLocationTip()
        } else if (isBle) {
            showPermissionTip(
                permissions,
                getString(R.string.permission_tip_title),
                getString(R.string.permission_ble_tip_desc)
            )
        }
    }

    private fun showPermissionTip(
        permissions: List<String>,
        titleStr: String,
        content: String
    ) {
        showConfirmDialog(
            content,
            {
                // Opens the system permission page for exactly the denied permissions.
                XXPermissions.startPermissionActivity(
                    this@BleAddDeviceActivity,
                    permissions
                )
            },
            {

            }, getString(R.string.not_allow), getString(R.string.allow),
            R.color.color_424F5C, titleStr
        )
    }

    private fun showLocationTip() {
        showConfirmDialog(
            getString(R.string.location_tip_desc),
            {
                LocationSettingActivity.startLocationSettingActivity(this@BleAddDeviceActivity)
            },
            {
                // Declining puts the UI into the failed state so the refresh icon can be used.
                openBleTip(false)
            }, getString(R.string.not_allow), getString(R.string.allow),
            R.color.color_424F5C, getString(R.string.location_tip_title)
        )
    }

    private fun openBleSearch() {
        // Runs after all permissions are granted. A false result shows the failed state and then
        // opens the enable-Bluetooth request.
        val state = bluetoothDeviceManager.init(this@BleAddDeviceActivity)
        openBleTip(state)
        if (!state) {
            openBle()
        }
    }

    private fun openBle() {
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        // The result comes back in the bleLaunch callback registered in onDate.
        bleLaunch.launch(enableBtIntent)
    }

    private fun showBleDialog(sureAction: () -> Unit) {
        showConfirmDialog(getString(R.string.open_ble_desc), {
            sureAction()
        }, {
            // Declining to turn Bluetooth on leaves the screen in the failed state.
            openBleTip(false)
        }, getString(R.string.not_allow), getString(R.string.allow), R.color.color_424F5C,
            getString(R.string.open_ble_title))
    }

    private fun openBleTip(open: Boolean) {
        // Posting to a view queues the work on the main thread, so callers on scanner threads can
        // use this. The refresh icon and loading indicator always get opposite hide states.
        binding.tvNearHint.post {
            binding.ivRefresh.hide(open)
            binding.rbLoading.hide(!open)
            if (open) {
                binding.tvNearHint.text = getString(R.string.auto_search_near_device_2)
                searchAnimation()
            } else {
                binding.tvNearHint.text = getString(R.string.auto_search_near_device_fail)
                stopBleAnimation()
            }
        }
    }

    private fun searchAnimation() {

    }

    private fun stopBleAnimation() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes this activity to the manager's destroy, pairing the init calls made with the same
        // activity.
        bluetoothDeviceManager.destroy(this@BleAddDeviceActivity)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun isRegisterEvent(): Boolean {
        // Returns true; onAddDeviceFinish below depends on this screen receiving events.
        return true
    }

    @Subscribe
    fun onAddDeviceFinish(addDeviceFinish: Event.AddDeviceFinish) {
        finish()
    }
}
