/*
 * Hosts a two-step flow after a device is added, driven by three string extras (did, devType,
 * devInfo) passed by the companion launcher. A rename fragment is shown first. When showConfigDev
 * is called, a configuration fragment takes its place in the same container, receiving those
 * extras plus a name and a ListInfo. The shared view model gets devInfo in onDate and is released
 * with did in onDestroy.
 */
package com.ixroto.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.ixroto.add.fragment.ChangeNameFragment
import com.ixroto.add.fragment.ConfigDeviceFragment
import com.ixroto.add.viewmode.ConfigDevViewModel
import com.ixroto.base.BaseActivity
import com.ixroto.base.bean.ListInfo
import com.beltevik.philips.iot.add.R
import com.beltevik.philips.iot.add.databinding.AddAddDeviceAfterActivityBinding
import com.beltevik.philips.iot.res.R as RES_R

class AddDeviceAfterActivity: BaseActivity<AddAddDeviceAfterActivityBinding>() {
    private val viewMode by lazy {
        ViewModelProvider(this).get(ConfigDevViewModel::class.java)
    }

    companion object {
        fun showAddDeviceAfterActivity(activity: Activity,
                                       did: String,
                                       devType: String,
                                       devInfo: String) {
            val intent = Intent(activity, AddDeviceAfterActivity::class.java)
            // These extra keys must match the keys read by the lazy did, devType and devInfo
            // properties below.
            intent.putExtra("did", did)
            intent.putExtra("devType", devType)
            intent.putExtra("devInfo", devInfo)
            activity.startActivity(intent)
        }
    }

    val changeNameFragment by lazy {
        ChangeNameFragment()
    }

    val configDeviceFragment by lazy {
        ConfigDeviceFragment()
    }

    private val did by lazy {
        // Falls back to an empty string when the extra is absent, so downstream setters never
        // receive null.
        intent?.getStringExtra("did") ?: ""
    }

    private val devType by lazy {
        intent?.getStringExtra("devType") ?: ""
    }

    private val devInfo by lazy {
        intent?.getStringExtra("devInfo") ?: ""
    }




    override fun getViewBind(): AddAddDeviceAfterActivityBinding {
        return AddAddDeviceAfterActivityBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.setCmdCallBack(devInfo)
    }

    override fun onViewBing() {
        // Fields are assigned before showFragment so the fragment already has them when it is
        // displayed.
        changeNameFragment.did = did
        changeNameFragment.devType = devType
        showFragment(changeNameFragment, R.id.fl_fragment_container)
    }

    /**
     * devName and buyDesc come from the caller, while did, devType and devInfo come from the
     * launch intent.
     */
    fun showConfigDev(devName: String, buyDesc: ListInfo) {
        setTitleStr(getString(RES_R.string.config_dev))
        configDeviceFragment.setDid(did)
        configDeviceFragment.setDevName(devName)
        configDeviceFragment.setDevType(devType)
        configDeviceFragment.setDevInfo(devInfo)
        configDeviceFragment.setBuyDesc(buyDesc)
        showFragment(configDeviceFragment, R.id.fl_fragment_container)
    }

    override fun setTitle(): Int {
        return RES_R.string.bind_success
    }

    override fun onDestroy() {
        // Releases the view model using the same did taken from the launch intent, before the base
        // class tears down.
        viewMode.release(did)
        super.onDestroy()
    }
}
