/*
 * Plays a Bluetooth camera with Robolectric's Bluetooth shadows to add it to the account. The test
 * feeds the device to the add page's scan, connects the GATT and offers one write and one notify
 * characteristic. It then checks the Wi-Fi frame the app writes byte by byte and answers through
 * the notify characteristic. Each answer must draw the next frame from the app before the device
 * is bound over P2P by assertBound.
 */
package com.ixroto.add

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.content.Context
import com.ixroto.add.fragment.WifiInfoInputFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

class AddByBleTest : AddTestBase() {

    /**
     * The phone's Bluetooth plays the camera: it is found by the scan, connects, takes the Wi-Fi
     * frame (a 40-byte password is cut at 32), is asked for its Wi-Fi state and told that pairing
     * ended, and the camera is then bound over P2P.
     */
    @Test
    fun bleCameraGetsTheWifiFrameAndIsBound() {
        val did = "MATE444444BLECA"
        val app = RuntimeEnvironment.getApplication()
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // The adapter must be enabled for the add page to start its scan.
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        // The device's advertised name carries the did that assertBound checks at the end.
        shadowOf(device).setName(did)

        val add = openAddScreen()
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        waitFor("scan") { scanner.scanCallbacks.isNotEmpty() }
        // One result for one device gives exactly one row in the list.
        scanner.scanCallbacks.forEach { it.onScanResult(0, ScanResult(device, null, -40, 0L)) }
        waitFor("listed") { add.binding.rvDeviceList.adapter!!.itemCount == 1 }
        row(add.binding.rvDeviceList, 0).findViewById<android.view.View>(com.beltevik.philips.iot.add.R.id.tv_connect).performClick()
        val connect = nextActivity(BleConnectActivity::class.java)

        val write = BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0)
        val notify = BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        val service = BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(write)
        service.addCharacteristic(notify)
        // Connecting from the connect page registered a GATT on the device, and last() takes the
        // one just opened.
        val gatt: BluetoothGatt = shadowOf(device).bluetoothGatts.last()
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        waitFor("services") { connect.getCurrentVisibleFragment() is WifiInfoInputFragment || gatt.services.isNotEmpty() }
        // The connection change may already have led to discovery and the Wi-Fi input page. If
        // not, the discovery callback is fired by hand with the service added above.
        if (connect.getCurrentVisibleFragment() !is WifiInfoInputFragment) {
            shadowOf(gatt).gattCallback.onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS)
        }
        waitFor("Wi-Fi input") { connect.getCurrentVisibleFragment() is WifiInfoInputFragment }
        // Wi-Fi input is step 2 of the connect page's step view.
        assertEquals(2, connect.stepViewMode.currentStep.value)

        // 40 characters, longer than the 32-byte password field.
        val pwd = "p".repeat(40)
        with((connect.getCurrentVisibleFragment() as WifiInfoInputFragment).binding) {
            etInputSsid.edit.setText("HomeWiFi")
            etInputPwd.edit.setText(pwd)
            btnNext.performClick()
        }
        waitFor("frame written") { shadowOf(gatt).latestWrittenBytes != null }
        val frame = shadowOf(gatt).latestWrittenBytes
        // 6 header bytes, a 32-byte SSID field and a 32-byte password field make 70, and the
        // header's last bytes repeat that length.
        assertEquals(70, frame.size)
        assertArrayEquals(byteArrayOf(0, 1, 0, 1, 0, 70), frame.copyOf(6))
        // The SSID fills bytes 6 to 13, and byte 14 is the first zero of its padding.
        assertEquals("HomeWiFi", String(frame, 6, 8))
        assertEquals(0, frame[14].toInt())
        // The password field spans bytes 38 to 69, so the 40 characters are cut to 32.
        assertEquals("p".repeat(32), String(frame, 38, 32))

        // The camera's answers: a short frame is dropped, "Wi-Fi info received" gets the state
        // query 2 s later and "Wi-Fi connected" the finish frame.
        fun cameraSays(vararg answer: Byte) {
            @Suppress("DEPRECATION")
            notify.value = answer
            @Suppress("DEPRECATION")
            shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, notify)
        }
        cameraSays(4)
        // A 7-byte answer: a header giving length 7, then payload 1 for Wi-Fi info received.
        cameraSays(0, 4, 0, 0, 0, 7, 1)
        // The state query is a header alone with length 6, and the wait covers the 2 s delay.
        waitFor("Wi-Fi state asked") { shadowOf(gatt).latestWrittenBytes.contentEquals(byteArrayOf(0, 3, 0, 0, 0, 6)) }
        // Payload 2, Wi-Fi connected, draws the 6-byte finish frame.
        cameraSays(0, 4, 0, 0, 0, 7, 2)
        waitFor("pairing ended") { shadowOf(gatt).latestWrittenBytes.contentEquals(byteArrayOf(0, 5, 0, 0, 0, 6)) }

        // Pairing over Bluetooth ends on the add-device page, which then binds the camera.
        nextActivity(AddDeviceActivity::class.java)
        assertBound(did)
    }
}
