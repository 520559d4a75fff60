/*
 * Shows a screen whose button opens the system permission settings page for fine and coarse
 * location through XXPermissions and then closes itself. Other screens open it with
 * startLocationSettingActivity, which launches it with a plain intent that carries no extras.
 */
package com.ixroto.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ixroto.base.BaseActivity
import com.ixroto.base.extra.singleClick
import com.beltevik.philips.iot.add.databinding.AddLocationSettingActivityBinding

class LocationSettingActivity :
    BaseActivity<AddLocationSettingActivityBinding>() {


    override fun getViewBind(): AddLocationSettingActivityBinding {
        return AddLocationSettingActivityBinding.inflate(layoutInflater)
    }

    override fun setTitle(): Int {
        return com.beltevik.philips.iot.res.R.string.open_location_title
    }

    override fun onViewBing() {
        binding.btnSetting.singleClick {
            XXPermissions.startPermissionActivity(
                this, arrayOf(
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION
                )
            )
            // finish() runs straight after the settings page is started, so pressing back from
            // settings goes past this screen instead of returning to it.
            finish()
        }
    }

    override fun onDate(savedInstanceState: Bundle?) {

    }

    companion object {

        fun startLocationSettingActivity(activity: Activity) {

            activity.startActivity(
                Intent(
                    activity,
                    LocationSettingActivity::class.java
                )
            )

        }

    }
}
