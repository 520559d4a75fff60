/*
 * Shows a confirmation message after a password change, with the text chosen by the string
 * resource passed in. The message and button are given their fonts, and the button closes the host
 * activity.
 */
package com.ixroto.account.fragment

import android.os.Bundle

import androidx.annotation.StringRes

import com.ixroto.base.BaseFragment
import com.ixroto.base.utils.TtfUtil
import com.beltevik.philips.iot.account.databinding.AccountPwdChangeSuccessFragmentBinding
import com.beltevik.philips.iot.res.R

/**
 * When the system recreates this fragment it uses the no-argument constructor, so a custom hintRes
 * goes back to the default.
 */
class PwdChangeSuccessFragment(@StringRes private var hintRes: Int = R.string.pwd_change_success) : BaseFragment<AccountPwdChangeSuccessFragmentBinding>() {

    override fun getViewBind(): AccountPwdChangeSuccessFragmentBinding {
        return AccountPwdChangeSuccessFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewBing() {
        with(binding) {
            TtfUtil.textByFontType(tvGoLogin, resources.getString(hintRes))
            TtfUtil.textByFontType(btnGoLogin, btnGoLogin.text.toString(), TtfUtil.TtfType.Medium)
            btnGoLogin.setOnClickListener {
                // Finishes the whole host activity, not just this fragment, which returns the user
                // to the previous screen.
                requireActivity().finish()
            }
        }
    }

    override fun onDate(savedInstanceState: Bundle?) {

    }
}
