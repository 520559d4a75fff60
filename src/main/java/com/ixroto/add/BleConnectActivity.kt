/*
 * Drives Bluetooth LE Wi-Fi provisioning. onDate reads the device from the intent, starts the
 * connection and registers a listener. The listener turns device frames and connection callbacks
 * into log lines, follow-up commands or BleConnect events on the event bus. This activity
 * subscribes to those events, so a success event swaps the connect fragment for the Wi-Fi input
 * fragment, deferred to onResume while the activity is stopped. The view model's currentStep
 * drives the step indicator, and bluetoothDevice must be set in onDate before
 * showWifiInfoInputFragment reads its name.
 */
package com.ixroto.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.common.eventbus.Subscribe
import com.ixroto.add.fragment.BleConnectFragment
import com.ixroto.add.fragment.WifiInfoInputFragment
import com.ixroto.add.viewmode.AddStepViewMode
import com.ixroto.base.BaseActivity
import com.ixroto.base.bluetoooth.BluetoothDevice
import com.ixroto.base.bluetoooth.BluetoothDeviceManager
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.add.R
import com.beltevik.philips.iot.add.databinding.AddBleConnectActivityBinding
import java.nio.ByteBuffer
import java.util.Arrays

class BleConnectActivity : BaseActivity<AddBleConnectActivityBinding>() {


    private lateinit var bluetoothDevice: BluetoothDevice
    /**
     * Set in onStop and cleared in onResume; while it is true, a success event only sets
     * jumpWifiInfo instead of switching fragments.
     */
    private var isAppBackGround = false
    /**
     * Pending switch to the Wi-Fi input fragment, consumed once by onResume.
     */
    private var jumpWifiInfo = false
    /**
     * Public so hosted code can reach it; its currentStep feeds stepObserver and is set to 2 when
     * the Wi-Fi form is shown.
     */
    val stepViewMode: AddStepViewMode by lazy {
        ViewModelProvider(this).get(AddStepViewMode::class.java)
    }

    /**
     * Opts into event registration so onBleConnectEvent receives the BleConnect events posted by
     * the listener below.
     */
    override fun isRegisterEvent() = true


    private val bleConnectFragment: BleConnectFragment by lazy {
        BleConnectFragment()
    }
    private val wifiInfoInputFragment: WifiInfoInputFragment by lazy {
        WifiInfoInputFragment()
    }

    private val bluetoothDeviceManager: BluetoothDeviceManager by lazy {
        BluetoothDeviceManager.getInstance()
    }

    companion object {
        /**
         * States carried by Event.BleConnect; this activity only acts on BLE_STATE_SUCCESS.
         */
        const val BLE_STATE_FAIL = 1
        const val BLE_STATE_SUCCESS = 3
        const val BLE_STATE_TIMEOUT = 2

        fun startBleConnectActivity(activity: Activity, bluetoothDevice: BluetoothDevice) {
            val intent = Intent(activity, BleConnectActivity::class.java)
            // The cast selects the Parcelable overload of putExtra; onDate reads it back under the
            // same "device" key.
            intent.putExtra("device", bluetoothDevice as Parcelable)
            activity.startActivity(intent)
        }
    }

    override fun getViewBind(): AddBleConnectActivityBinding {
        return AddBleConnectActivityBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // The !! throws if the activity was started without a "device" extra, as happens when
        // startBleConnectActivity is bypassed.
        bluetoothDevice = intent.getParcelableExtra("device")!!
        bluetoothDeviceManager.connectBleDevice(
            this,
            bluetoothDevice.result,
            bluetoothDevice.sendLength
        )
        // The listener is registered right after connectBleDevice is called.
        setBleOperateResult()
    }

    override fun onViewBing() {
        showFragment(bleConnectFragment, R.id.fl_fragment_container)
        stepObserver()
    }


    fun showWifiInfoInputFragment() {
        setTitleStr(getString(com.beltevik.philips.iot.res.R.string.go_to_connect_your_network))
        // postValue delivers the value on the main thread later, so the step indicator updates
        // after this method returns.
        stepViewMode.currentStep.postValue(2)
        wifiInfoInputFragment.did = bluetoothDevice.deviceName
        showFragment(wifiInfoInputFragment, R.id.fl_fragment_container)
    }

    override fun setTitle(): Int {
        return com.beltevik.philips.iot.res.R.string.ble_connect
    }

    private fun setBleOperateResult() {

        bluetoothDeviceManager.setBleOperateResult(object : BluetoothDeviceManager.BleOperateResult {
            override fun bleReadData(data: ByteArray, sendLength: Int) {
                // data[1] is the command, data[6] its state
                // data[6] needs at least 7 bytes, so frames of 6 bytes or fewer are dropped here.
                if (data.size <= 6) {
                    return
                }
                // cmd 4 reports device progress and cmd 2 acknowledges the sent Wi-Fi info; any
                // other command or state is ignored.
                val cmd = data[1].toInt()
                val state = data[6].toInt()
                when (cmd) {
                    4 -> {
                        when (state) {
                            0 -> {
                                LogUtils.e("蓝牙:蓝牙初始化成功")
                            }

                            1 -> {
                                LogUtils.e("蓝牙:蓝牙收到wifi信息正在配网")
                                // The device is joining the network, so its Wi-Fi state is polled
                                // after a delay.
                                getWifiState()
                            }
                            2 -> {
                                LogUtils.e("蓝牙:wifi连接成功")
                                // On success the device is told to finish with the cmd 5 frame; no
                                // event is posted for this case.
                                bluetoothDeviceManager.sendData(finishBleMsg())
                            }
                            3 -> {
                                LogUtils.e("蓝牙:wifi连接失败")
                                // Only the failure outcome of the Wi-Fi join is reported through
                                // the event bus.
                                EventBusUtil.eventBus.post(
                                    Event.BleConnect(
                                        BLE_STATE_FAIL
                                    )
                                )
                            }
                            4 -> {
                                LogUtils.e("蓝牙:蓝牙正在关闭")
                            }
                        }
                    }
                    2 -> {
                        when (state) {
                            0 -> {
                                LogUtils.e("蓝牙:wifi配网信息发送成功")
                                // Only when sendLength is -1 does this acknowledgement start the
                                // state poll; otherwise polling waits for a cmd 4, state 1 frame.
                                if( sendLength ==-1 ){
                                    getWifiState()
                                }
                            }
                            else -> {
                                LogUtils.e("蓝牙:wifi配网信息发送失败")
                            }
                        }
                    }
                }
            }
            // This success event is what makes onBleConnectEvent show the Wi-Fi form.
            override fun bleReady() {
                LogUtils.e("蓝牙:bleReady>>>")
                EventBusUtil.eventBus.post(Event.BleConnect(BLE_STATE_SUCCESS))
            }

            override fun bleScannerTimeOut() {
                LogUtils.e("蓝牙:bleScannerTimeOut>>>")
                EventBusUtil.eventBus.post(Event.BleConnect(BLE_STATE_TIMEOUT))
            }

            override fun bleConnectFail() {
                LogUtils.e("蓝牙:bleConnectFail>>>")
                EventBusUtil.eventBus.post(Event.BleConnect(BLE_STATE_FAIL))
            }
        })
    }


    private fun getWifiState(){

        // The 2000 ms delay runs through the root view's message queue, so the request is sent on
        // the main thread.
        binding.root.postDelayed({
            bluetoothDeviceManager.sendData(checkWifiStateMsg())
        }, 2000)
    }


    /**
     * Builds the fixed six-byte frame [0, 3, 0, 0, 0, 6]; position(0) rewinds after the three puts
     * so remaining() is 6 and the whole frame is copied out.
     */
    private fun checkWifiStateMsg(): ByteArray {
        val buffer = ByteBuffer.allocateDirect(6)
        buffer.put(byteArrayOf(0, 3))
        buffer.put(byteArrayOf(0, 0))
        buffer.put(byteArrayOf(0, 6))
        buffer.position(0)
        val array = ByteArray(buffer.remaining())
        buffer.get(array)
        LogUtils.e("蓝牙:${Arrays.toString(array)}")
        return array
    }

    /**
     * Same layout as checkWifiStateMsg with 5 as the second byte: [0, 5, 0, 0, 0, 6].
     */
    private fun finishBleMsg(): ByteArray {
        val buffer = ByteBuffer.allocateDirect(6)
        buffer.put(byteArrayOf(0, 5))
        buffer.put(byteArrayOf(0, 0))
        buffer.put(byteArrayOf(0, 6))
        buffer.position(0)
        val array = ByteArray(buffer.remaining())
        buffer.get(array)
        LogUtils.e("蓝牙:${Arrays.toString(array)}")
        return array
    }

    private fun stepObserver() {
        // Relabels the second step and hides the third step and its connecting line, leaving a
        // two-step indicator.
        binding.stepLineLayout.stepNumberItem2.tv1.setText("2")
        binding.stepLineLayout.stepNumberItem2.tv2.setText("2")
        findViewById<View>(R.id.step_line_item_2).visibility = View.GONE
        findViewById<View>(R.id.step_number_item_3).visibility = View.GONE
        stepViewMode.currentStep.observe(this) {
            findViewById<View>(R.id.step_line_layout).apply {
                if (it <= 0) {
                    this.visibility = View.GONE
                } else {
                    this.visibility = View.VISIBLE
                }
            }
            binding.stepLineLayout.apply {
                stepNumberItem1.tv1.visibility = if (it < 1) View.VISIBLE else View.GONE
                stepNumberItem1.tv2.visibility = if (it == 1) View.VISIBLE else View.GONE
                stepNumberItem1.tv3.visibility = if (it > 1) View.VISIBLE else View.GONE
                stepLineItem1.stepLine2.visibility = if (it >= 1) View.VISIBLE else View.GONE

                stepNumberItem2.tv1.visibility = if (it >= 2) View.GONE else View.VISIBLE
                stepNumberItem2.tv2.visibility = if (it == 2) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isAppBackGround = false
        // Replays a success event that arrived while stopped, clearing the flag first so the
        // switch happens once.
        if (jumpWifiInfo) {
            jumpWifiInfo = false
            showWifiInfoInputFragment()
        }
    }

    override fun onStop() {
        super.onStop()
        isAppBackGround = true
    }

    @Subscribe
    fun onBleConnectEvent(event: Event.BleConnect) {
        // Fail and timeout events are not handled here.
        if (event.state == BLE_STATE_SUCCESS) {
            if (isAppBackGround) {
                jumpWifiInfo = true
            } else {
                showWifiInfoInputFragment()
            }
        }
    }


}
