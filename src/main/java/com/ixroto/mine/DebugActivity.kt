/*
 * Hosts a MineFragment in the fl_fragment_container view of its inflated binding, so the fragment
 * can be shown on its own screen; the fragment instance is created lazily when onViewBing first
 * reads it.
 */
package com.ixroto.mine

import android.os.Bundle
import com.ixroto.base.BaseActivity
import com.ixroto.mine.fragment.MineFragment
import com.beltevik.philips.iot.mine.databinding.MineDebugActivityBinding

class DebugActivity : BaseActivity<MineDebugActivityBinding>() {

  override fun getViewBind(): MineDebugActivityBinding {
    return MineDebugActivityBinding.inflate(layoutInflater)
  }

  val mineFragment: MineFragment by lazy {
    MineFragment()
  }

  override fun onDate(savedInstanceState: Bundle?) {
  }

  override fun onViewBing() {
    showFragment(mineFragment, com.beltevik.philips.iot.mine.R.id.fl_fragment_container)
  }

}
