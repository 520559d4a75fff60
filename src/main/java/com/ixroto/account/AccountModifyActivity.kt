/*
 * Shows one AccountModifyFragment in fl_fragment_container and uses that fragment's title resource
 * as the screen title. The fragment is built from the launching intent's jumpType and account
 * extras. The fragment and both extras are lazy, so they are read only when onViewBing first asks
 * for the fragment. PictureCheck is set up in onDate and on every resume, and torn down in
 * onDestroy.
 */
package com.ixroto.account

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.ixroto.account.fragment.AccountModifyFragment
import com.ixroto.base.BaseActivity
import com.ixroto.base.utils.PictureCheck
import com.beltevik.philips.iot.account.R
import com.beltevik.philips.iot.account.databinding.AccountAccountModifyActivityBinding

@Route(path = "/account/AccountModifyActivity")
class AccountModifyActivity : BaseActivity<AccountAccountModifyActivityBinding>(){
    private val accountModifyFragment by lazy {
        AccountModifyFragment(jumpType,account)
    }

    private val jumpType by lazy {
        // With no intent or no extra this is -1, and the fragment receives that value unchanged.
        intent?.getIntExtra("jumpType",-1)?:-1
    }

    private val account by lazy {
        intent?.getStringExtra("account")?:""
    }

    override fun getViewBind(): AccountAccountModifyActivityBinding {
        return AccountAccountModifyActivityBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        PictureCheck.init(this)
    }



    override fun onViewBing() {
        val titleRes = accountModifyFragment.getTitleRes()
        // A title resource of 0 means the fragment supplies no title, so the current title is left
        // as it is.
        if (titleRes != 0) setTitleStr(getString(titleRes))
        showFragment(accountModifyFragment, R.id.fl_fragment_container)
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
