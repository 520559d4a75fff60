/*
 * Runs the password reset as fragments swapped into one container: ForgetPwdFragment, then
 * SettingPwdFragment, then PwdChangeSuccessFragment. The public show methods move the flow forward
 * and pass the account and captcha on to the setting step. Each fragment is lazy and created once
 * per activity, so showing a step again reuses the same instance. The jumpType and account extras
 * decide the first step and whether the success page appears. PictureCheck is set up in onDate and
 * on each resume, and destroyed in onDestroy.
 */
package com.ixroto.account

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.ixroto.account.fragment.ForgetPwdFragment
import com.ixroto.account.fragment.PwdChangeSuccessFragment
import com.ixroto.account.fragment.SettingPwdFragment
import com.ixroto.base.BaseActivity
import com.ixroto.base.constant.Constant
import com.ixroto.base.utils.PictureCheck
import com.beltevik.philips.iot.account.R
import com.beltevik.philips.iot.account.databinding.AccountForgetPwdActivityBinding

@Route(path = "/account/ForgetPwdActivity")
class ForgetPwdActivity : BaseActivity<AccountForgetPwdActivityBinding>() {
    val forgetPwdFragment by lazy { ForgetPwdFragment() }
    val settingPwdFragment by lazy { SettingPwdFragment() }
    val pwdChangeSuccessFragment by lazy { PwdChangeSuccessFragment() }
    private val jumpType by lazy {
        // Defaults to -1 when there is no intent or extra, which never matches JUMP_TYPE_SET_PWD,
        // so the normal first step runs.
        intent?.getIntExtra("jumpType", -1) ?: -1
    }

    private val account by lazy {
        // An empty default makes the direct-setting branch in onViewBing fall back to
        // ForgetPwdFragment.
        intent?.getStringExtra("account") ?: ""
    }

    override fun getViewBind(): AccountForgetPwdActivityBinding {
        return AccountForgetPwdActivityBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        PictureCheck.init(this)
    }

    override fun onViewBing() {
        // jumpType JUMP_TYPE_SET_PWD (97) with a non-empty account skips the first step and opens password setting
        // directly, with an empty captcha.
        if (jumpType == Constant.JUMP_TYPE_SET_PWD && account.isNotEmpty()) {
            showSettingPwdFragment(account, "")
        } else {
            showFragment(forgetPwdFragment, R.id.fl_fragment_container)
        }
    }


    /**
     * 修改密码
     */
    fun showSettingPwdFragment(account: String, captcha: String) {
        // Both fields are set before showFragment so the fragment holds them when displayed. A
        // later call overwrites the values left in the reused instance.
        settingPwdFragment.apply {
            this.account = account
            this.captcha = captcha
        }
        showFragment(settingPwdFragment, R.id.fl_fragment_container)
    }

    /**
     * 修改密码成功
     */
    fun showPwdChangeSuccessFragment() {
        // Under jumpType JUMP_TYPE_SET_PWD the success page is never shown; the activity just closes.
        if (jumpType == Constant.JUMP_TYPE_SET_PWD) {
            finish()
            return
        }
        // Hides the base layout's back arrow before the success page replaces the setting step.
        findViewById<ImageView>(com.beltevik.philips.iot.base.R.id.iv_back).visibility = View.GONE
        showFragment(pwdChangeSuccessFragment, R.id.fl_fragment_container)
    }

    override fun onResume() {
        // init runs before super.onResume on every return to the screen, as well as once in
        // onDate.
        PictureCheck.init(this)
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        PictureCheck.destroy()
    }

}
