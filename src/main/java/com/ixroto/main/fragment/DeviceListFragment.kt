/*
 * Shows the device list screen. It inflates its binding, sets a white status bar, wires the add,
 * search and four-view buttons to navigation, and embeds an AllDeviceListFragment in the
 * container. During data setup it registers with DeviceViewMode for device push info and stores
 * each device's alarm flag in shared preferences. The view model's release is called in onDestroy.
 */
package com.ixroto.main.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.base.BaseFragment
import com.ixroto.base.bean.LiveDevList
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.toJson
import com.ixroto.main.SearchActivity
import com.ixroto.main.viewmode.DeviceViewMode
import com.beltevik.philips.iot.main.databinding.MainDeviceListFragmentBinding

class DeviceListFragment : BaseFragment<MainDeviceListFragmentBinding>() {
    companion object {
        const val LIST_ALL_TYPE: String = "0"
    }


    /**
     * Scoped to the hosting activity, so other fragments of that activity get the same instance.
     */
    private val viewMode by lazy {
        ViewModelProvider(requireActivity()).get(DeviceViewMode::class.java)
    }
    /**
     * Built once, so the fragment shown in the container is the same one jumpFourLive reads
     * devices from.
     */
    private val myDeviceListFragment: AllDeviceListFragment by lazy {
        AllDeviceListFragment()
    }


    override fun getViewBind(): MainDeviceListFragmentBinding {
        return MainDeviceListFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        getDevAlarmState()

    }

    override fun onViewBing() {
        setStatusBarColor(com.beltevik.philips.iot.res.R.color.color_ffffff, true)
        binding.ivSmallAdd.setOnClickListener {
            ARouter.getInstance().build("/add/BleAddDeviceActivity").navigation()
        }
        binding.tvSearch.setOnClickListener {
            SearchActivity.startSearchActivity(requireActivity())
        }
        binding.ivFour.setOnClickListener {
            jumpFourLive()
        }
        showFragment(myDeviceListFragment, com.beltevik.philips.iot.main.R.id.fl_fragment_container)
    }


    private fun jumpFourLive() {
        // The list is read from the child fragment at click time and sent as a JSON string extra.
        val myDevList = myDeviceListFragment.getMyDevList()
        ARouter.getInstance().build("/live/FourLiveActivity")
            .withString("liveDevs", LiveDevList(myDevList).toJson()).navigation()
    }

    /**
     * Sets the white status bar again each time this fragment is shown after being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setStatusBarColor(com.beltevik.philips.iot.res.R.color.color_ffffff, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewMode.release()
    }


    // Caches each device's push-alarm state in shared preferences
    private fun getDevAlarmState() {
        // A device counts as alarm-enabled only when ispush equals "1". Any other value, null
        // included, stores false under "alarm_checked_" plus its did.
        viewMode.registerDevList { res ->
            res.forEachIndexed { index, pushInfo ->
                SharedPreferencesUtil.putBoolean(
                    "alarm_checked_" + pushInfo.did,
                    pushInfo.ispush == "1"
                )
            }
        }

    }


}
