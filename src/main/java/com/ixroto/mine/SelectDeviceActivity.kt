/*
 * Device picker with two tabs, "my devices" and "shared devices", backed by a radio group. Both
 * tabs use the same container, fl_fragment_container. Each fragment is built lazily on first use
 * and then reused, so switching back shows the same instance. Changing the checked radio button
 * shows the selected tab's underline, hides the other one, and swaps the fragment. The "my
 * devices" fragment is shown first.
 */
package com.ixroto.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixroto.base.BaseActivity
import com.ixroto.base.extra.hide
import com.ixroto.base.utils.TtfUtil
import com.ixroto.mine.fragment.SelectMyDevFragment
import com.ixroto.mine.fragment.SelectShareDevFragment
import com.beltevik.philips.iot.mine.R
import com.beltevik.philips.iot.mine.databinding.MineSelectDeviceActivityBinding

class SelectDeviceActivity : BaseActivity<MineSelectDeviceActivityBinding>() {

    companion object {
        fun startSelectDeviceActivity(activity: Activity) {
            activity.startActivity(Intent(activity, SelectDeviceActivity::class.java))
        }
    }

    override fun getViewBind(): MineSelectDeviceActivityBinding {
        return MineSelectDeviceActivityBinding.inflate(layoutInflater)
    }

    /**
     * The lazy delegates mean each fragment is built at most once per activity, however often the
     * tabs are switched.
     */
    private val selectMyDevFragment : SelectMyDevFragment by lazy { SelectMyDevFragment() }
    private val selectShareDevFragment : SelectShareDevFragment by lazy { SelectShareDevFragment() }

    override fun setTitle(): Int {
        return com.beltevik.philips.iot.res.R.string.select_device
    }

    override fun onDate(savedInstanceState: Bundle?) {

    }

    override fun onViewBing() {
        // Any checked id other than the two tab buttons leaves the underlines and fragment
        // unchanged.
        binding.rgDevice.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_my_device) {
                // hide(false) is applied to the chosen tab's underline and hide(true) to the
                // other, so exactly one underline is visible.
                binding.lineMyDevice.hide(false)
                binding.lineShareDevice.hide(true)
                showSelectMyDevFragment()
            } else if (checkedId == R.id.rb_share_device) {
                binding.lineMyDevice.hide(true)
                binding.lineShareDevice.hide(false)
                showSelectShareDevFragment()
            }
        }
        // Shows the first tab directly, because registering the listener does not by itself show
        // any fragment.
        showSelectMyDevFragment()
    }

    fun showSelectMyDevFragment() {
        showFragment(selectMyDevFragment, R.id.fl_fragment_container)
    }

    fun showSelectShareDevFragment() {
        showFragment(selectShareDevFragment, R.id.fl_fragment_container)
    }

    override fun initTypeFace() {
        super.initTypeFace()
        // with(TtfUtil) brings textByFontType into scope, so the base typeface setup runs first
        // and then both tab buttons get the font treatment.
        with(TtfUtil) {
            binding.rbMyDevice.textByFontType()
            binding.rbShareDevice.textByFontType()
        }
    }

}
