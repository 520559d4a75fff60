/*
 * Hosts account registration in one fragment container, first the registration form and then a
 * success page. PictureCheck is initialized in onDate and again on every resume, and released in
 * onDestroy. Activity results are passed on to the form fragment.
 */
package com.ixroto.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixroto.account.fragment.PwdChangeSuccessFragment
import com.ixroto.account.fragment.RegisterFragment
import com.ixroto.base.BaseActivity
import com.ixroto.base.utils.PictureCheck
import com.beltevik.philips.iot.account.R
import com.beltevik.philips.iot.account.databinding.AccountRegisterActivityBinding
import com.beltevik.philips.iot.res.R as RES_R

class RegisterActivity : BaseActivity<AccountRegisterActivityBinding>() {
    /**
     * Lazy, so a single instance is shown and also receives forwarded activity results.
     */
    val registerFragment by lazy { RegisterFragment() }
    val registerSuccessFragment by lazy { PwdChangeSuccessFragment(RES_R.string.register_success) }

    override fun getViewBind(): AccountRegisterActivityBinding =
        AccountRegisterActivityBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
        PictureCheck.init(this)
    }

    override fun onViewBing() {
        showFragment(registerFragment, R.id.fl_fragment_container)
    }

    fun showRegisterSuccess() {
        // Hides back on the success page so the user cannot return to the finished form.
        binding.title.ivBack.visibility = View.GONE
        showFragment(registerSuccessFragment, R.id.fl_fragment_container)
    }

    override fun setBackBtnImage(): Int {
        return RES_R.mipmap.ic_back
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The form fragment gets every result, even after the success page is shown.
        registerFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        // Re-initializes before super.onResume().
        PictureCheck.init(this)
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        PictureCheck.destroy()
    }
}
