/*
 * Hosts the hint screen for connecting to Wi-Fi in AP direct mode. Once the views are bound, the
 * activity places one lazily created ApDirectHintFragment into fl_fragment_container. The title
 * bar's right text calls goToConnect on that same instance, so the press acts on the fragment
 * being shown.
 */
package com.ixroto.mine

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixroto.base.BaseActivity
import com.ixroto.mine.fragment.ApDirectHintFragment
import com.beltevik.philips.iot.mine.R
import com.beltevik.philips.iot.mine.databinding.MineApDirectActivityBinding
import com.beltevik.philips.iot.res.R as RES_R

@Route(path = "/mine/ApDirectActivity")
class ApDirectActivity : BaseActivity<MineApDirectActivityBinding>() {

    companion object {
        /**
         * The activity can be started directly through this helper or by its ARouter path.
         */
        fun startApDirectActivity(activity: Activity) {
            activity.startActivity(Intent(activity, ApDirectActivity::class.java))
        }
    }

    private val apConnectFragment: ApDirectHintFragment by lazy {
        ApDirectHintFragment()
    }

    override fun getViewBind(): MineApDirectActivityBinding {
        return MineApDirectActivityBinding.inflate(layoutInflater)
    }

    /**
     * There is no data to load here; all setup happens in onViewBing.
     */
    override fun onDate(savedInstanceState: Bundle?) {

    }

    override fun onViewBing() {
        binding.apply {
            tvRight.setOnClickListener {
                apConnectFragment.goToConnect()
            }
        }
        showFragment(getFragment(), R.id.fl_fragment_container)
    }

    override fun setTitle(): Int {
        return RES_R.string.connect_wifi
    }

    private fun getFragment(): Fragment {
        return apConnectFragment
    }

}
