/*
 * Collects and submits a new password for an account, using a LoginViewMode shared through the
 * host activity. Typing in either field sends the text to updateInput, and the mInputValue
 * observer then rechecks both fields to enable the confirm button. A click validates the pair
 * locally, then calls forgetChangePwd with account, pwd and captcha, which the host sets on the
 * public fields beforehand.
 */
package com.ixroto.account.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixroto.account.ForgetPwdActivity
import com.ixroto.account.viewmode.LoginViewMode
import com.ixroto.base.BaseFragment
import com.ixroto.base.extra.checkPwdRule
import com.ixroto.base.extra.updateUserInfo
import com.ixroto.base.utils.TtfUtil
import com.beltevik.philips.iot.account.databinding.AccountSettingPwdFragmentBinding
import com.beltevik.philips.iot.res.R

class SettingPwdFragment : BaseFragment<AccountSettingPwdFragmentBinding>() {

    /**
     * Scoped to the host activity, so this instance is shared with the activity's other fragments.
     */
    private val viewMode: LoginViewMode by lazy {
        ViewModelProvider(requireActivity()).get(LoginViewMode::class.java)
    }

    var account: String = ""
    var captcha: String = ""

    override fun getViewBind(): AccountSettingPwdFragmentBinding {
        return AccountSettingPwdFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.mInputValue.observe(this@SettingPwdFragment) {
            checkInputValue()
        }
    }

    private fun checkInputValue() {
        val alOneEmpty = binding.etInputPwd.text.isNullOrBlank()
        val attEmpty = binding.etInputAgainPwd.text.isNullOrBlank()

        // Whitespace-only text counts as empty, so "  " in either field keeps the button disabled.
        binding.btnSure.isEnabled = !(alOneEmpty || attEmpty)
    }

    override fun onViewBing() {
        intTypeFace()
        binding.etInputPwd.addTextChangedListener {
            viewMode.updateInput(it.toString())
        }
        binding.etInputAgainPwd.addTextChangedListener {
            viewMode.updateInput(it.toString())
        }
        binding.btnSure.setOnClickListener { changePwd() }
    }

    private fun intTypeFace() {
        with(binding) {
            tvTitle.typeface = TtfUtil.regular
            tvTip.typeface = TtfUtil.regular
            btnSure.typeface = TtfUtil.medium
        }
    }

    private fun changePwd() {
        val pwd = binding.etInputPwd.text.toString()
        val againPwd = binding.etInputAgainPwd.text.toString()
        if (pwd.isEmpty() || againPwd.isEmpty()) {
            showErrorMsg(getString(R.string.pwd_rule_hint))
            return
        }

        // The match check runs before the rule check, so "abc" and "abd" show the mismatch message
        // rather than the rule hint.
        if (pwd != againPwd) {
            showErrorMsg(getString(R.string.pwd_not_like))
            return
        }

        if (!pwd.checkPwdRule()) {
            showErrorMsg(getString(R.string.pwd_rule_hint))
            return
        }

        showLoading()
        // The success callback casts the host to ForgetPwdActivity, so this fragment must be
        // attached to that activity; the third callback hides the loading shown just above.
        viewMode.forgetChangePwd(
            account,
            pwd,
            captcha,
            {
                // Without a captcha, store the new password in the saved user info
                if (captcha.isEmpty()) {
                    updateUserInfo(mPwd = pwd)
                }
                (requireActivity() as ForgetPwdActivity).showPwdChangeSuccessFragment()
            },
            { code, msg ->
                showErrorMsg(msg)
            },
            {
                hindLoading()
            })
    }
}
