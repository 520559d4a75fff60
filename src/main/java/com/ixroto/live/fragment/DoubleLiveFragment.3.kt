package com.ixroto.live.fragment

import android.content.res.Configuration
import android.view.View
import com.ixroto.base.BaseFragment
import com.beltevik.philips.iot.live.databinding.LiveDoubleLiveFragmentBinding
import com.beltevik.philips.iot.res.R
import ppcs.sdk.cmd.CMD

class DoubleLiveFragment : BaseFragment<LiveDoubleLiveFragmentBinding>() {
    /**
     * Selects what initSwitchPtz shows: true for the car-motion panel, false for PTZ.
     */
    private var nowIsCarMotionPtz = false


    // Switches the car-motion and PTZ controls between their two states.
    private fun initSwitchPtz() {
        // Each branch sets every view it touches, so the result depends only on the flag and not
        // on earlier calls.
        if (nowIsCarMotionPtz) {
            binding.spCarPtz.visibility = View.GONE
            binding.viewCarMotion.visibility = View.VISIBLE
            // Resource 0 removes the background from the unselected button.
            binding.ibCarPtz.setBackgroundResource(0)
            binding.ibCarMotion.setBackgroundResource(R.drawable.shape_0072db_6)
            binding.ibCarPtz.setTextColor(resources.getColor(R.color.color_627688))
            binding.ibCarMotion.setTextColor(resources.getColor(R.color.color_ffffff))
            binding.ibCarPtz.leftDrawable(R.mipmap.ic_no_live_pzt)
            binding.ibCarMotion.leftDrawable(R.mipmap.ic_live_car)

            // Only in landscape are the hp panels swapped, but the hp buttons are restyled in
            // either orientation, so they already show the current state.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.hpCarPtz.visibility = View.GONE
                binding.viewHpCarMotion.visibility = View.VISIBLE
            }
            binding.ibHpCarPtz.setBackgroundColor(0)
            binding.ibHpCarMotion.setBackgroundResource(R.drawable.shape_0072db_6)
            binding.ibHpCarPtz.leftDrawable(R.mipmap.ic_no_live_pzt)
            binding.ibHpCarMotion.leftDrawable(R.mipmap.ic_live_car)
            binding.ibHpCarPtz.setTextColor(resources.getColor(R.color.color_627688))
            binding.ibHpCarMotion.setTextColor(resources.getColor(R.color.color_ffffff))

        } else {
            binding.spCarPtz.visibility = View.VISIBLE
            binding.viewCarMotion.visibility = View.GONE
            binding.ibCarPtz.setBackgroundResource(R.drawable.shape_0072db_6)
            binding.ibCarMotion.setBackgroundResource(0)
            binding.ibCarPtz.setTextColor(resources.getColor(R.color.color_ffffff))
            binding.ibCarMotion.setTextColor(resources.getColor(R.color.color_627688))
            binding.ibCarPtz.leftDrawable(R.mipmap.ic_live_pzt)
            binding.ibCarMotion.leftDrawable(R.mipmap.ic_no_live_car)

            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.hpCarPtz.visibility = View.VISIBLE
                binding.viewHpCarMotion.visibility = View.GONE
            }
            binding.ibHpCarPtz.setBackgroundResource(R.drawable.shape_0072db_6)
            binding.ibHpCarMotion.setBackgroundColor(0)
            binding.ibHpCarPtz.leftDrawable(R.mipmap.ic_live_pzt)
            binding.ibHpCarMotion.leftDrawable(R.mipmap.ic_no_live_car)
            binding.ibHpCarPtz.setTextColor(resources.getColor(R.color.color_ffffff))
            binding.ibHpCarMotion.setTextColor(resources.getColor(R.color.color_627688))
        }
    }


    // Sets the auto-adjust position from the device model ("P0".."P4").
    private fun autoAdjust(deviceInfo: CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP) {
        // Only models starting with 'P' choose a position from their second byte; every other
        // model gets the same (50, 0) as P0 and P1.
        if (deviceInfo.model[0] == 'P'.code.toByte()) {
            // The byte is compared as a character code, so model "P3" gives setAdJustPosition(50,
            // 35); any other second character falls back to (50, 0).
            when (deviceInfo.model[1].toInt()) {
                '1'.code, '0'.code -> viewMode.setAdJustPosition(50, 0)
                '2'.code -> viewMode.setAdJustPosition(50, 100)
                '3'.code -> viewMode.setAdJustPosition(50, 35)
                '4'.code -> viewMode.setAdJustPosition(50, 50)
                else -> viewMode.setAdJustPosition(50, 0)
            }
        } else {
            viewMode.setAdJustPosition(50, 0)
        }
    }
}
