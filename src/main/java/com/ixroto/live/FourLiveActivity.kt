/*
 * Hosts a FourLiveFragment and passes it the device string from the launch intent and a flag read
 * from preferences, and forwards back presses to it. On resume and on configuration change it uses
 * full screen in landscape, and a normal layout with a white status bar in any other orientation.
 * It also keeps the screen on.
 */
package com.ixroto.live

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.ixroto.base.BaseActivity
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.isLandscape
import com.ixroto.base.extra.isScreenHp
import com.ixroto.live.fragment.FourLiveFragment
import com.beltevik.philips.iot.live.R
import com.beltevik.philips.iot.live.databinding.LiveFourLiveActivityBinding

@Route(path = "/live/FourLiveActivity")
class FourLiveActivity : BaseActivity<LiveFourLiveActivityBinding>() {

    companion object {
        fun startFourLiveActivity(activity: Activity, liveDevs: String) {
            val intent = Intent(activity, FourLiveActivity::class.java).putExtra("liveDevs", liveDevs)
            activity.startActivity(intent)
        }
    }

    /**
     * Falls back to an empty string when the activity is started without the liveDevs extra.
     */
    private val liveDevs: String by lazy { intent?.getStringExtra("liveDevs") ?: "" }

    private val fourLiveFragment: FourLiveFragment by lazy { FourLiveFragment() }

    override fun getViewBind(): LiveFourLiveActivityBinding {
        return LiveFourLiveActivityBinding.inflate(layoutInflater)
    }

    private var screenHpError = false

    override fun onDate(savedInstanceState: Bundle?) {
        if (isLandscape()) {
            // 横屏情况下获取当前屏幕键的状态
            val screen = SharedPreferencesUtil.getInt("live_screen")
            // True only when started in landscape and the stored live_screen value is 2; in
            // portrait it keeps its false default.
            screenHpError = screen == 2
        }
    }

    override fun onViewBing() {
        isScreenHp()
        setStatusBarColor(com.beltevik.philips.iot.res.R.color.color_ffffff, true)

        // Both fields are set before showFragment, so the fragment already holds them when it is
        // attached.
        fourLiveFragment.myLiveDevs = liveDevs
        fourLiveFragment.resumeScreenHp = screenHpError
        showFragment(fourLiveFragment, R.id.fl_fragment_container)
    }

    override fun onPhoneBackPressed() {
        fourLiveFragment.backEvent()
    }

    private fun landscapeView() {
        // 横屏;
        setFullScreen(true)
    }

    private fun portraitView() {
        // 竖屏;
        setFullScreen(false)
        setStatusBarColor(com.beltevik.philips.iot.res.R.color.color_ffffff, true)
    }

    override fun onResume() {
        super.onResume()
        if (isLandscape()) {
            // 横屏;
            landscapeView()
        } else {
            // 竖屏;
            portraitView()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation other than landscape, including undefined, takes the portrait branch.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏;
            landscapeView()
        } else {
            // 竖屏;
            portraitView()
        }
    }

    override fun needKeepOn(): Boolean {
        return true
    }
}
