/*
 * Runs one BLE scan-and-connect session for the add flow as a single process-wide instance. init
 * starts a timed scan that hands matching results to the scanner callback. connectBleDevice stops
 * the scan and opens GATT under a timeout, then discovers services. It picks a writable and a
 * notifying characteristic and turns notifications on through the client config descriptor before
 * reporting bleReady. GATT callbacks arrive off the main thread, and most of their state changes
 * are posted to the main-thread handler, where sendData also queues its writes. Listeners are set
 * before init and are dropped by destroy.
 */
package com.ixroto.base.bluetoooth

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.ixroto.base.utils.DeviceUtil
import com.sdk.debug.LogUtils
import java.util.LinkedList
import java.util.UUID

/**
 * Finds the app's cameras over BLE and talks to one of them: the scan reports each camera whose
 * advertised name is one of the app's device ids; a connection looks up the camera's writable and
 * notifying characteristics, reports bleReady once notifications are on, hands on every
 * notification through bleReadData, and writes what sendData gets.
 */
@SuppressLint("MissingPermission")
class BluetoothDeviceManager private constructor() {

    companion object {
        /**
         * A scan stops by itself after 15 s unless a connect or destroy ends it first.
         */
        private const val SCAN_TIME = 15_000L
        /**
         * If setup has not reached onReady within 20 s of connectBleDevice, the link is closed and
         * bleScannerTimeOut is reported.
         */
        private const val CONNECT_TIME = 20_000L
        /**
         * This is the standard Client Characteristic Configuration descriptor; writing it turns on
         * notifications or indications.
         */
        private val CLIENT_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        private val manager: BluetoothDeviceManager by lazy { BluetoothDeviceManager() }

        @JvmStatic
        fun getInstance(): BluetoothDeviceManager = manager
    }

    interface BleSearch {
        fun bleStart()
        fun bleStop()
    }

    interface BleOperateResult {
        fun bleReadData(data: ByteArray, sendLength: Int)
        fun bleReady()
        fun bleScannerTimeOut()
        fun bleConnectFail()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var adapter: BluetoothAdapter? = null
    private var bleSearch: BleSearch? = null
    private var scannerResult: ((BluetoothDevice) -> Unit)? = null
    private var operateResult: BleOperateResult? = null
    /**
     * This flag guards stopScan, so the system stop and bleStop happen at most once per scan.
     */
    private var scanning = false

    private var gatt: BluetoothGatt? = null
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * A value of -1 or 0 sends each packet in one write. The value is also handed to bleReadData
     * with every notification.
     */
    private var sendLength = -1
    /**
     * This is set only in onReady. The timeout and the disconnect path use it to tell a failed
     * setup from a drop after setup.
     */
    private var ready = false
    /**
     * Pieces wait here while writing is true, which keeps a single write in flight until
     * onCharacteristicWrite.
     */
    private val writeQueue = LinkedList<ByteArray>()
    private var writing = false

    fun setBleSearch(bleSearch: BleSearch) {
        this.bleSearch = bleSearch
    }

    fun setBleScannerResult(result: (BluetoothDevice) -> Unit) {
        this.scannerResult = result
    }

    fun setBleOperateResult(result: BleOperateResult) {
        this.operateResult = result
    }

    /**
     * Starts a scan when Bluetooth is on; false when the phone has no Bluetooth or it is off.
     */
    fun init(context: Context): Boolean {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        adapter = manager?.adapter
        val bluetooth = adapter ?: return false
        if (!bluetooth.isEnabled) return false
        startScan()
        return true
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // The scan record's name is tried first, then the device's cached name; results with
            // neither are dropped.
            val name = result.scanRecord?.deviceName ?: result.device?.name ?: return
            // Every matching advertisement is reported, so one camera can reach the callback many
            // times.
            if (DeviceUtil.checkDidIsMyDid(name)) {
                scannerResult?.invoke(BluetoothDevice(name, result))
            }
        }

        override fun onScanFailed(errorCode: Int) {
            LogUtils.e("蓝牙:scan failed $errorCode")
            stopScan()
        }
    }

    private val scanTimeout = Runnable { stopScan() }

    private fun startScan() {
        val scanner = adapter?.bluetoothLeScanner ?: return
        // A running scan is stopped without bleStop, so a restart leaves only one timeout posted.
        if (scanning) stopScan(false)
        scanning = true
        scanner.startScan(scanCallback)
        bleSearch?.bleStart()
        handler.postDelayed(scanTimeout, SCAN_TIME)
    }

    private fun stopScan(report: Boolean = true) {
        // The timeout is removed even when no scan is running.
        handler.removeCallbacks(scanTimeout)
        if (!scanning) return
        scanning = false
        try {
            // Any exception from the system scanner is only printed, and bleStop is still
            // reported.
            adapter?.bluetoothLeScanner?.stopScan(scanCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (report) bleSearch?.bleStop()
    }

    private val connectTimeout = Runnable {
        // A link that already reached onReady is left alone even if this runs late.
        if (!ready) {
            closeGatt()
            operateResult?.bleScannerTimeOut()
        }
    }

    fun connectBleDevice(context: Context, result: ScanResult, sendLength: Int) {
        // Any scan and any earlier link end first, so at most one gatt and one connect timeout
        // exist at a time.
        stopScan()
        closeGatt()
        this.sendLength = sendLength
        ready = false
        handler.postDelayed(connectTimeout, CONNECT_TIME)
        gatt = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android M the LE transport is requested explicitly. autoConnect false makes one
            // direct connection attempt.
            result.device.connectGatt(context.applicationContext, false, gattCallback, android.bluetooth.BluetoothDevice.TRANSPORT_LE)
        } else {
            result.device.connectGatt(context.applicationContext, false, gattCallback)
        }
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // Services are discovered only after a successful connect.
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                // ready is read here, on the callback's thread, before closeGatt on the main
                // thread resets it. A drop after setup only closes the link; a drop before setup
                // also reports bleConnectFail.
                val wasReady = ready
                handler.post { closeGatt() }
                if (!wasReady) handler.post { failConnect() }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            // All characteristics of all services go into one list. The first writable one and the
            // first notifying or indicating one are used, and these may be the same
            // characteristic.
            val characteristics = gatt.services.flatMap { it.characteristics }
            val write = characteristics.firstOrNull {
                it.properties and (BluetoothGattCharacteristic.PROPERTY_WRITE or
                        BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
            }
            val notify = characteristics.firstOrNull {
                it.properties and (BluetoothGattCharacteristic.PROPERTY_NOTIFY or
                        BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
            }
            // A failed discovery or a missing characteristic fails the connection, which also
            // closes it.
            if (status != BluetoothGatt.GATT_SUCCESS || write == null || notify == null) {
                handler.post { failConnect() }
                return
            }
            writeCharacteristic = write
            gatt.setCharacteristicNotification(notify, true)
            val descriptor = notify.getDescriptor(CLIENT_CONFIG)
            // Without a client config descriptor there is nothing to write on the camera, so the
            // link counts as ready at once.
            if (descriptor == null) {
                handler.post { onReady() }
                return
            }
            @Suppress("DEPRECATION")
            descriptor.value = if (notify.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0) {
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            } else {
                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
            }
            @Suppress("DEPRECATION")
            gatt.writeDescriptor(descriptor)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // The result of the descriptor write decides readiness: success reports bleReady, and
            // anything else fails and closes the link.
            handler.post { if (status == BluetoothGatt.GATT_SUCCESS) onReady() else failConnect() }
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            @Suppress("DEPRECATION")
            val data = characteristic.value ?: return
            LogUtils.e("蓝牙:read ${data.size} bytes")
            operateResult?.bleReadData(data, sendLength)
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            // Any completed write, whatever its status, frees the queue for the next piece.
            handler.post {
                writing = false
                writeNext()
            }
        }
    }

    private fun onReady() {
        // onReady can be posted from more than one path, so this guard keeps bleReady to once per
        // connection.
        if (ready) return
        ready = true
        handler.removeCallbacks(connectTimeout)
        operateResult?.bleReady()
    }

    private fun failConnect() {
        handler.removeCallbacks(connectTimeout)
        closeGatt()
        operateResult?.bleConnectFail()
    }

    /**
     * Writes the packet to the connected camera, in pieces of sendLength bytes when the camera
     * takes no more at once.
     */
    fun sendData(data: ByteArray) {
        handler.post {
            // For example, with sendLength 20 a 45-byte packet queues pieces of 20, 20 and 5
            // bytes. With sendLength -1 the 45 bytes go as one write.
            if (sendLength > 0 && data.size > sendLength) {
                var start = 0
                while (start < data.size) {
                    writeQueue.add(data.copyOfRange(start, minOf(start + sendLength, data.size)))
                    start += sendLength
                }
            } else {
                writeQueue.add(data)
            }
            writeNext()
        }
    }

    private fun writeNext() {
        if (writing) return
        val characteristic = writeCharacteristic ?: return
        val connection = gatt ?: return
        val next = writeQueue.peek() ?: return
        writing = true
        @Suppress("DEPRECATION")
        characteristic.value = next
        @Suppress("DEPRECATION")
        if (!connection.writeCharacteristic(characteristic)) {
            writing = false
            LogUtils.e("蓝牙:write failed")
            handler.postDelayed({ writeNext() }, 100)
        } else {
            writeQueue.poll()
        }
    }

    private fun closeGatt() {
        // Resets everything a connection set, queued pieces included, so the next connectBleDevice
        // starts clean.
        handler.removeCallbacks(connectTimeout)
        gatt?.let {
            it.disconnect()
            it.close()
        }
        gatt = null
        writeCharacteristic = null
        writeQueue.clear()
        writing = false
        ready = false
    }

    /**
     * The add-by-Bluetooth flow is over: scanning stops, the camera is let go and the listeners
     * of that flow are dropped.
     */
    fun destroy(activity: Activity) {
        // bleStop is skipped because the listeners are dropped right after.
        stopScan(false)
        closeGatt()
        bleSearch = null
        scannerResult = null
        operateResult = null
    }
}
