/*
 * Hosts the settings screen, swapping a settings fragment and a version fragment in one container.
 * Other code calls the public show methods to switch between them, and the back handler returns to
 * the settings fragment before closing.
 */
package com.ixroto.mine

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixroto.base.BaseActivity
import com.ixroto.mine.fragment.SettingFragment
import com.ixroto.mine.fragment.VersionFragment
import com.beltevik.philips.iot.mine.databinding.MineSettingActivityBinding

/**
 * 设置
 */
@Route(path = "/mine/SettingActivity")
class SettingActivity : BaseActivity<MineSettingActivityBinding>() {

    /**
     * Created on first use and then reused, so each show call displays the same fragment instance.
     */
    private val settingFragment by lazy { SettingFragment() }

    private val versionFragment by lazy { VersionFragment() }

    override fun getViewBind() = MineSettingActivityBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
    }

    /**
     * Sets the title and shows the settings fragment; the back handler calls this again to return
     * from any other fragment.
     */
    override fun onViewBing() {
        setTitleStr(getString(com.beltevik.philips.iot.res.R.string.setting))
        showSettingFragment()
    }

    fun showSettingFragment() {
        showFragment(
            settingFragment,
            com.beltevik.philips.iot.mine.R.id.fl_fragment_container
        )
    }

    fun showVersionFragment() {
        showFragment(
            versionFragment,
            com.beltevik.philips.iot.mine.R.id.fl_fragment_container
        )
    }

    /**
     * With no visible fragment, the else branch still runs onViewBing first, and then the null
     * check finishes the activity.
     */
    override fun onPhoneBackPressed() {
        val currentFragment = getCurrentVisibleFragment()
        when (currentFragment) {
            is SettingFragment -> {
                finish()
            }

            else -> {
                onViewBing()
            }

        }
        if (currentFragment == null) {
            finish()
        }
    }


    companion object {

        fun startSettingActivity(activity: Activity) {
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        }
    }
}
