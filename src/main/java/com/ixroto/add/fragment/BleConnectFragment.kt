/*
 * Shows a Bluetooth connection in progress with an animated GIF, then switches to an error view
 * with a re-add button when a BLE connect event reports failure or a search timeout. The fragment
 * opts in to event delivery so that onBleConnectEvent is called. The re-add button finishes the
 * host activity.
 */
package com.ixroto.add.fragment

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.google.common.eventbus.Subscribe
import com.ixroto.base.BaseFragment
import com.ixroto.base.event.Event
import com.beltevik.philips.iot.add.databinding.AddBleConnectFragmentBinding
import com.beltevik.philips.iot.res.R

class BleConnectFragment : BaseFragment<AddBleConnectFragmentBinding>() {
    companion object {
        /**
         * State codes that end the search; any other state leaves the progress view unchanged.
         */
        const val BLE_STATE_FAIL = 1 // 连接失败
        const val BLE_STATE_TIMEOUT = 2 //搜寻超时
    }

    override fun getViewBind(): AddBleConnectFragmentBinding {
        return AddBleConnectFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewBing() {
        searchBle()
        binding.btnReAddDevice.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun isRegisterEvent()=true


    /**
     * Progress state: the error text and the re-add button are hidden, and the connecting GIF
     * plays.
     */
    private fun searchBle() {
        binding.btnReAddDevice.visibility = View.GONE
        binding.tvStateError.visibility = View.GONE

        binding.tvState.visibility = View.VISIBLE
        binding.tvStateTip.visibility = View.VISIBLE
        Glide.with(binding.ivState.context).asGif().load(R.drawable.ic_blue_connect)
            .into(binding.ivState)

    }

    private fun stopBle() {
        // Posting to the root view makes these view changes run on the UI thread, whichever thread
        // delivers the event.
        binding.root.post{
            binding.btnReAddDevice.visibility = View.VISIBLE
            binding.tvStateError.visibility = View.VISIBLE

            binding.tvState.visibility = View.GONE
            binding.tvStateTip.visibility = View.GONE
            Glide.with(binding.ivState.context).load(R.mipmap.ic_ble_connect_pic)
                .into(binding.ivState)
        }
    }

    @Subscribe
    fun onBleConnectEvent(event: Event.BleConnect) {
        val state = event.state
        // Events with any other state are ignored.
        if (state == BLE_STATE_FAIL || state == BLE_STATE_TIMEOUT) {
            stopBle()
        }
    }

    override fun onDate(savedInstanceState: Bundle?) {
    }
}
