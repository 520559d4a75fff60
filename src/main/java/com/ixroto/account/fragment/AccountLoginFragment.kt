/*
 * Drives the login page through one shared view model. onViewBing wires the clicks, restores
 * remembered credentials, opens the password tab and asks for the open-country list that the
 * observer in onDate turns into the account hint. The login button dispatches on isPwdLogin. Each
 * login path validates its fields, requires the agreement box, shows loading and calls the view
 * model with three callbacks: success, error message, and one that hides loading. Any success goes
 * through loginSuccess. Agreement answers and WeChat codes arrive as @Subscribe events rather than
 * as direct calls.
 */
package com.ixroto.account.fragment

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.common.eventbus.Subscribe
import com.ixroto.account.PrivacyActivity
import com.ixroto.account.RegisterActivity
import com.ixroto.account.viewmode.LoginViewMode
import com.ixroto.base.BaseFragment
import com.ixroto.base.constant.Constant
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.event.Event
import com.ixroto.base.extra.countDown
import com.ixroto.base.extra.getClickableSpan
import com.ixroto.base.extra.getColorByResId
import com.ixroto.base.extra.isChinaLanguage
import com.ixroto.base.extra.setSpanAction
import com.ixroto.base.extra.toSpannableString
import com.ixroto.base.http.URLConfig
import com.ixroto.base.third.WxManager
import com.beltevik.philips.iot.account.databinding.AccountAccountFragmentBinding
import com.beltevik.philips.iot.res.R
import java.util.Locale

/**
 * The login page of LoginActivity: a password tab and an SMS-code tab, remember password, the
 * agreement box, links to forgot password and register, and WeChat sign-in. A session that the
 * server hands back is stored by LoginViewMode ("login", "token"); this page then opens the tabs.
 */
class AccountLoginFragment : BaseFragment<AccountAccountFragmentBinding>() {

    /**
     * Tags the privacy screen request, so onMessageEvent reacts only to answers meant for this
     * page.
     */
    companion object {
        const val PRIVACY_REQUEST_CODE = 0x43
    }

    /**
     * Scoped to the host activity, so this fragment shares one LoginViewMode with that activity
     * and its other fragments.
     */
    private val viewMode: LoginViewMode by lazy {
        ViewModelProvider(requireActivity())[LoginViewMode::class.java]
    }

    /**
     * Changed only by switchTab, and read at click time by the login button to pick pwdLogin or
     * smsLogin.
     */
    private var isPwdLogin = true

    override fun getViewBind(): AccountAccountFragmentBinding =
        AccountAccountFragmentBinding.inflate(layoutInflater)

    override fun isRegisterEvent(): Boolean = true

    override fun onDate(savedInstanceState: Bundle?) {
        // Outside the countries where phone accounts are open, the hint asks for an e-mail.
        viewMode.mOpenCountrys.observe(viewLifecycleOwner) {
            // Example: with default locale country "DE", a list containing "DE" and
            // isChinaLanguage true, place_input_account is chosen. If either test fails,
            // place_input_account_no_china is chosen.
            val phoneOpen = it.contains(Locale.getDefault().country)
            val hint = getString(
                if (phoneOpen && isChinaLanguage()) R.string.place_input_account
                else R.string.place_input_account_no_china
            )
            // The same string goes to both the edit hint and the head hint, so the two never
            // disagree.
            binding.etInputAccount.setEditHint(hint)
            binding.etInputAccount.setHeadHint(hint)
        }
    }

    override fun onViewBing() {
        with(binding) {
            rlPwdLogin.setOnClickListener { switchTab(true) }
            rlCheckCodeLogin.setOnClickListener { switchTab(false) }
            tvSendSms.setOnClickListener { sendSmsCode() }
            // isPwdLogin is read when the button is tapped, not when the listener is set, so it
            // follows later tab switches.
            btnLogin.setOnClickListener { if (isPwdLogin) pwdLogin() else smsLogin() }
            tvForgetPwd.setOnClickListener {
                ARouter.getInstance().build("/account/ForgetPwdActivity").navigation()
            }
            tvNowRegister.setOnClickListener {
                startActivity(Intent(requireActivity(), RegisterActivity::class.java))
            }
            ivWechatLogin.setOnClickListener {
                // WeChat sign-in needs the agreement box ticked, like the other two paths.
                if (checkAgree()) WxManager.loginByWx(requireActivity())
            }
            // Tapping the label toggles the box as if the box itself were tapped.
            tvSavePwd.setOnClickListener { cbSavePwd.toggle() }
            tvAgreeContent.spanConfig()
            // A remembered account and password fill the fields again.
            if (SharedPreferencesUtil.getBoolean("login_save", false)) {
                val account = SharedPreferencesUtil.getString("save_account")
                cbSavePwd.isChecked = true
                etInputAccount.edit.setText(account)
                // The password is read from a key equal to the saved account text, matching how
                // savePwd writes it.
                etInputPwd.edit.setText(SharedPreferencesUtil.getString(account))
            }
        }
        // The password tab is selected on every start, whichever tab was used last.
        switchTab(true)
        viewMode.getOpenCountry()
    }

    /**
     * Content layouts use GONE, so the hidden one takes no space. Underlines use INVISIBLE, so
     * they keep their space and the tab row does not shift.
     */
    private fun switchTab(pwdLogin: Boolean) {
        isPwdLogin = pwdLogin
        with(binding) {
            llPwdLoginLayout.visibility = if (pwdLogin) View.VISIBLE else View.GONE
            linePwdLogin.visibility = if (pwdLogin) View.VISIBLE else View.INVISIBLE
            llCheckCodeLoginLayout.visibility = if (pwdLogin) View.GONE else View.VISIBLE
            lineCheckCodeLogin.visibility = if (pwdLogin) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * An unticked agreement box opens the privacy screen; its answer ticks or clears the box.
     */
    private fun checkAgree(): Boolean {
        // A false result makes each caller stop before showing loading or calling the server.
        if (binding.cbAgree.isChecked) return true
        showErrorMsg(getString(R.string.place_read_and_agree_this_report))
        PrivacyActivity.startPrivacyActivity(requireActivity(), PRIVACY_REQUEST_CODE)
        return false
    }

    private fun pwdLogin() {
        // The account is trimmed but the password is not, so spaces inside or around a password
        // are sent as typed.
        val account = binding.etInputAccount.text.trim()
        val pwd = binding.etInputPwd.text
        if (account.isEmpty()) {
            showErrorMsg(getString(R.string.please_input_current_account))
            return
        }
        if (pwd.isEmpty()) {
            showErrorMsg(getString(R.string.place_input_pwd))
            return
        }
        if (!checkAgree()) return
        showLoading()
        viewMode.login(account, pwd, {
            // Credentials are remembered only after the server accepts them, so a wrong password
            // is never stored.
            savePwd(account, pwd)
            loginSuccess()
        }, { _, msg -> showErrorMsg(msg) }, { hindLoading() })
    }

    private fun sendSmsCode() {
        val phone = binding.etInputPhone.text.trim()
        if (phone.isEmpty()) {
            showErrorMsg(getString(R.string.please_input_current_phone_number))
            return
        }
        showLoading()
        viewMode.sendSmsLoginCode(phone, {
            // The countdown on the send button starts only after a successful send, so a failed
            // request leaves it free to press again.
            binding.tvSendSms.countDown(getString(R.string.send_check_code), Constant.VERIFY_SMS_DELAY)
            showSuccessMsg(getString(R.string.sms_send_code_success))
        }, { _, msg -> showErrorMsg(msg) }, { hindLoading() })
    }

    /**
     * The SMS path checks phone and code in that order and never calls savePwd.
     */
    private fun smsLogin() {
        val phone = binding.etInputPhone.text.trim()
        val code = binding.etInputCheckCode.text.trim()
        if (phone.isEmpty()) {
            showErrorMsg(getString(R.string.please_input_current_phone_number))
            return
        }
        if (code.isEmpty()) {
            showErrorMsg(getString(R.string.please_input_sms_code))
            return
        }
        if (!checkAgree()) return
        showLoading()
        viewMode.smsLogin(phone, code, { loginSuccess() }, { _, msg -> showErrorMsg(msg) }, {
            hindLoading()
        })
    }

    /**
     * Remember password keeps the account and, under the account's name, its password; the
     * saved-password update after a password change reads the same keys.
     */
    private fun savePwd(account: String, pwd: String) {
        // Example: old account "a", new login "b" with the box ticked sets key "a" to empty,
        // save_account to "b" and key "b" to the password. With the box clear, key "a" is still
        // blanked and nothing is written under "b". In both cases only one account's password
        // remains.
        val oldAccount = SharedPreferencesUtil.getString("save_account")
        if (oldAccount.isNotEmpty()) SharedPreferencesUtil.putString(oldAccount, "")
        val save = binding.cbSavePwd.isChecked
        SharedPreferencesUtil.putBoolean("login_save", save)
        SharedPreferencesUtil.putString("save_account", if (save) account else "")
        if (save) SharedPreferencesUtil.putString(account, pwd)
    }

    /**
     * Finishing the host activity keeps the login screen out of the back stack once the main tabs
     * open.
     */
    private fun loginSuccess() {
        ARouter.getInstance().build("/main/TabActivity").navigation()
        requireActivity().finish()
    }

    @Subscribe
    fun onMessageEvent(event: Event.PrivacyAction) {
        if (event.requestCode == PRIVACY_REQUEST_CODE) {
            // The privacy screen's answer sets the box directly, ticked or cleared.
            binding.cbAgree.isChecked = event.action
        }
    }

    /**
     * WXEntryActivity posts the code of a WeChat sign-in; the server turns it into a session.
     */
    @Subscribe
    fun onWeChatLogin(event: Event.WeChatLoginEvent) {
        // A null code ends here without showing loading.
        val code = event.code ?: return
        showLoading()
        viewMode.weChatLogin(code, { loginSuccess() }, { _, msg -> showErrorMsg(msg) }, {
            hindLoading()
        })
    }

    /**
     * Both linked phrases get a click span and the color color_0072DB on top of the agreement
     * sentence.
     */
    private fun android.widget.TextView.spanConfig() {
        val userReport = getString(R.string.user_report)
        val userPrivacy = getString(R.string.privacy_report)
        val spannableString = getString(R.string.i_read_and_agree_this_report).toSpannableString().apply {
            setSpanAction(userReport, getClickableSpan(false, { openAgreement("philipsUserTerms") }))
            setSpanAction(userReport, ForegroundColorSpan(requireActivity().getColorByResId(R.color.color_0072DB)))
            setSpanAction(userPrivacy, getClickableSpan(false, { openAgreement("philipsPrivacy") }))
            setSpanAction(userPrivacy, ForegroundColorSpan(requireActivity().getColorByResId(R.color.color_0072DB)))
        }
        // LinkMovementMethod is what lets the clickable spans receive taps inside the text view.
        movementMethod = LinkMovementMethod.getInstance()
        text = spannableString
        // Replaces the tap highlight with color_00000000.
        highlightColor = requireActivity().getColor(R.color.color_00000000)
    }

    private fun openAgreement(page: String) {
        // page is placed into the template before formatting, and only the two %s slots are
        // filled. With language "en", the result ends with
        // /dist/agreed/<page>?lang=en&appkey=<package name>.
        val url = String.format(
            URLConfig.SUPPORT_API + "/dist/agreed/$page?lang=%s&appkey=%s",
            Locale.getDefault().language, requireActivity().packageName
        )
        ARouter.getInstance().build("/web/WebActivity").withString("url", url).navigation()
    }
}
