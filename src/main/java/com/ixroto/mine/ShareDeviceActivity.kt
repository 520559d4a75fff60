/*
 * Hosts device sharing, where a menu fragment and number and QR-code share fragments take turns in
 * one container, each built with the device id from the launch intent. The menu path calls
 * showNumberShareFragment or showQrcodeShareFragment with the sharing flags. Both the title back
 * button and the hardware back key go through onPhoneBackPressed, which resets a share fragment
 * and returns to the menu, or closes the activity from the menu.
 */
package com.ixroto.mine

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.ixroto.base.BaseActivity
import com.ixroto.mine.fragment.NumberShareDeviceFragment
import com.ixroto.mine.fragment.QrcodeShareDeviceFragment
import com.ixroto.mine.fragment.ShareDeviceMenuFragment
import com.beltevik.philips.iot.mine.databinding.MineShareDeviceActivityBinding

/**
 * 分享
 */
@Route(path = "/mine/ShareDeviceActivity")
class ShareDeviceActivity : BaseActivity<MineShareDeviceActivityBinding>() {

    /**
     * Read once from the "did" extra that startShareDeviceActivity puts in; a missing extra or
     * intent gives an empty string instead of null.
     */
    private val did by lazy {
        intent?.getStringExtra("did").orEmpty()
    }

    private val shareDeviceMenuFragment by lazy {
        ShareDeviceMenuFragment(did)
    }

    private val numberShareFragment by lazy {
        NumberShareDeviceFragment(did)
    }

    private val qrcodeShareFragment by lazy {
        QrcodeShareDeviceFragment(did)
    }

    override fun getViewBind(): MineShareDeviceActivityBinding {
        return MineShareDeviceActivityBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {

    }

    override fun onViewBing() {
        showFragment(shareDeviceMenuFragment, com.beltevik.philips.iot.mine.R.id.fl_fragment_container)
    }

    /**
     * The flags are set on the reused fragment before it is shown, so it sees this call's values
     * rather than those of an earlier call.
     */
    fun showNumberShareFragment(shareVideo: Boolean, shareAll: Boolean) {
        numberShareFragment.shareAll = shareAll
        numberShareFragment.shareVideo = shareVideo
        showFragment(numberShareFragment, com.beltevik.philips.iot.mine.R.id.fl_fragment_container)
    }

    fun showQrcodeShareFragment(shareVideo: Boolean, shareAll: Boolean) {
        qrcodeShareFragment.shareAll = shareAll
        qrcodeShareFragment.shareVideo = shareVideo
        showFragment(qrcodeShareFragment, com.beltevik.philips.iot.mine.R.id.fl_fragment_container)
    }

    override fun setTitle() = com.beltevik.philips.iot.res.R.string.share_type

    override fun backBtnListen(): View.OnClickListener? {
        return View.OnClickListener {
            onPhoneBackPressed()
        }
    }

    /**
     * Consumes the back key on press-down so that super.onKeyDown is not reached; other keys fall
     * through to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            onPhoneBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showMenuFragment() {
        onViewBing()
    }

    override fun onPhoneBackPressed() {
        val currentFragment = getCurrentVisibleFragment()
        when (currentFragment) {
            is ShareDeviceMenuFragment -> {
                finish()
            }

            is NumberShareDeviceFragment -> {
                // resetInfo is called before leaving because the same instance is shown again on
                // the next visit; then the menu comes back.
                currentFragment.resetInfo()
                showMenuFragment()
            }

            is QrcodeShareDeviceFragment -> {
                currentFragment.resetInfo()
                showMenuFragment()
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

        fun startShareDeviceActivity(activity: Activity, did: String) {
            val intent = Intent(activity, ShareDeviceActivity::class.java)
            intent.putExtra("did", did)
            activity.startActivity(intent)
        }
    }
}
