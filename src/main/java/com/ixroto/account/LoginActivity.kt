/*
 * Login screen that puts the account-and-password AccountLoginFragment into fl_fragment_container
 * once the view is bound. The lazy field keeps one fragment instance for the activity's life, and
 * switchToAccountLogin reuses it whenever it is called. PictureCheck is set up in onDate and
 * before super.onResume on each resume, and destroyed after super.onDestroy.
 */
package com.ixroto.account

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.ixroto.account.fragment.AccountLoginFragment
import com.ixroto.base.BaseActivity
import com.ixroto.base.utils.PictureCheck
import com.beltevik.philips.iot.account.R
import com.beltevik.philips.iot.account.databinding.AccountLoginActivityBinding

@Route(path = "/account/LoginActivity")
class LoginActivity : BaseActivity<AccountLoginActivityBinding>() {
    val accountLoginFragment by lazy { AccountLoginFragment() }


    override fun getViewBind(): AccountLoginActivityBinding {
        return AccountLoginActivityBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        PictureCheck.init(this)
    }

    override fun onViewBing() {
        switchToAccountLogin()
    }

    /**
     * 输入账户密码登陆
     */
    fun switchToAccountLogin() {
        // Shows the same lazily created fragment on every call instead of building a new one.
        showFragment(accountLoginFragment, R.id.fl_fragment_container)
    }

    override fun onResume() {
        PictureCheck.init(this)
        super.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
        PictureCheck.destroy()
    }
}
