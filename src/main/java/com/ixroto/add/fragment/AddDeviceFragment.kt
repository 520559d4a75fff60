/*
 * Runs the add-device step. Binding the view starts a 120-second timer in one-second steps and
 * asks the activity-scoped view model to begin the add flow. When the timer reports 120, the host
 * switches to the failure fragment and the view model disconnects and removes. The timer is
 * cancelled in onDestroy.
 */
package com.ixroto.add.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixroto.add.AddDeviceActivity
import com.ixroto.add.viewmode.AddDeviceConnectViewMode
import com.ixroto.base.BaseFragment
import com.ixroto.base.utils.CountTime
import com.beltevik.philips.iot.add.databinding.AddAddDeviceFragmentBinding
import java.util.concurrent.TimeUnit

class AddDeviceFragment : BaseFragment<AddAddDeviceFragmentBinding>() {

    private val countTime by lazy { CountTime() }

    /**
     * Scoped to the activity, so this fragment shares one instance with its host and any sibling
     * fragments.
     */
    private val viewMode: AddDeviceConnectViewMode by lazy {
        ViewModelProvider(requireActivity()).get(AddDeviceConnectViewMode::class.java)
    }

    override fun getViewBind(): AddAddDeviceFragmentBinding {
        return AddAddDeviceFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {

    }

    override fun onViewBing() {
        startCountTime()
        viewMode.startAddDeviceFlow()

    }

    private fun startCountTime() {
        countTime.setTime(120, 1, TimeUnit.SECONDS)
        countTime.call { value, timeUnit ->
            if (value.toInt() < 3) {

            } else if (value.toInt() == 120) {
                (requireActivity() as AddDeviceActivity).showAddDeviceFailFragment()
                viewMode.disconnectAndRemove()
            }
        }
        countTime.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        countTime.cancel()
    }
}
