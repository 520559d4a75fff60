package com.ixroto.add

import android.content.Intent
import android.os.Bundle
import com.ixroto.add.fragment.ApnConfigurationFragment
import com.ixroto.base.BaseActivity
import com.beltevik.philips.iot.add.R
import com.beltevik.philips.iot.add.databinding.AddApnConfigurationActivityBinding

/**
 * Hosts the 4G APN form. Nothing in the app starts it yet; the APN text it builds
 * ("apn=<name>@type=<n>[@usr=..][@pwd=..]") is handed back to the caller as the result "apn".
 */
class ApnConfigurationActivity : BaseActivity<AddApnConfigurationActivityBinding>() {

    override fun getViewBind() = AddApnConfigurationActivityBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
    }

    override fun onViewBing() {
        showFragment(ApnConfigurationFragment(), R.id.fl_fragment_container)
    }

    fun showSwitchWifiFragment(apn: String) {
        setResult(RESULT_OK, Intent().putExtra("apn", apn))
        finish()
    }
}
