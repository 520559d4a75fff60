/*
 * Runs the sign-up screen: text watchers push each edit into the activity-scoped LoginViewMode,
 * and its mInputValue observer rechecks the four fields to enable the register button. The chosen
 * region comes from CountryCityActivity, or from the device locale at first, and together with the
 * open-country list from the view model it picks the account hint. Sending a code runs a picture
 * check, then captcha verification, then the SMS request. Registering validates locally, calls
 * registerAccount and hands success to RegisterActivity. The agreement checkbox is also set from
 * PrivacyAction events, since isRegisterEvent returns true.
 */
package com.ixroto.account.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.common.eventbus.Subscribe
import com.google.gson.JsonParser
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.ixroto.account.CountryCityActivity
import com.ixroto.account.PrivacyActivity
import com.ixroto.account.RegisterActivity
import com.ixroto.account.viewmode.LoginViewMode
import com.ixroto.base.BaseFragment
import com.ixroto.base.event.Event
import com.ixroto.base.extra.checkEmail
import com.ixroto.base.extra.checkNumber
import com.ixroto.base.extra.checkPwdRule
import com.ixroto.base.extra.countDown
import com.ixroto.base.extra.getColorByResId
import com.ixroto.base.extra.isChinaLanguage
import com.ixroto.base.extra.getClickableSpan
import com.ixroto.base.extra.parseLong
import com.ixroto.base.extra.setSpanAction
import com.ixroto.base.extra.toSpannableString
import com.ixroto.base.http.URLConfig
import com.ixroto.base.utils.PictureCheck
import com.ixroto.base.utils.TtfUtil
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.account.databinding.AccountRegisterFragmentBinding
import com.beltevik.philips.iot.res.R
import java.util.Locale

/**
 * account, pwd and captcha are read from the input views only when a code is sent or the form is
 * submitted, not while the user types.
 */
class RegisterFragment : BaseFragment<AccountRegisterFragmentBinding>() {

    companion object {
        /**
         * Passed to PrivacyActivity and compared in onMessageEvent, so only PrivacyAction events
         * carrying this code change the checkbox.
         */
        const val PRIVACY_REQUEST_CODE = 0x44
        const val REQUEST_COUNTRY_CITY_CODE = 0x90
    }

    /**
     * Assigned in onViewBing; the country picker click handler reads it only when clicked, which
     * is after that assignment.
     */
    private lateinit var launch: ActivityResultLauncher<Intent>

    /**
     * Obtained from the hosting activity's ViewModelProvider, so every fragment that asks the same
     * activity for it gets this same instance.
     */
    private val viewMode: LoginViewMode by lazy {
        ViewModelProvider(requireActivity())[LoginViewMode::class.java]
    }

    private var account: String = ""
    private var pwd: String = ""
    private var captcha: String = ""

    /**
     * Starts as the dialing code for the device region, e.g. region "DE" gives 49, and is replaced
     * by the picker result. libphonenumber returns 0 for a region it does not know.
     */
    var countryCode =
        PhoneNumberUtil.getInstance().getCountryCodeForRegion(Locale.getDefault().getCountry())
    private var openCountrys: List<String> = ArrayList()
    /**
     * Region code checked against openCountrys in isChinaCountry; starts as the device locale's
     * country.
     */
    private var countryRegion: String = ""

    override fun getViewBind(): AccountRegisterFragmentBinding {
        return AccountRegisterFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // The observed value is ignored; any change only triggers a full recheck of all four
        // fields.
        viewMode.mInputValue.observe(this) {
            checkInputValue()
        }
        // When the list arrives the hint is recomputed with the language flag, even if the picker
        // had earlier passed the dialing-code flag.
        viewMode.mOpenCountrys.observe(this) {
            openCountrys = it
            isChinaCountry(isChinaLanguage())
        }
    }

    /**
     * Whitespace-only input counts as empty, so the button stays disabled until all four fields
     * hold visible text.
     */
    private fun checkInputValue() {
        val isAccountEmpty =
            binding.etInputAccount.text
                .isBlank()
        val isCheckCodeEmpty =
            binding.etInputCheckCode.text
                .isBlank()
        val isPasswordEmpty =
            binding.etInputPwd.text
                .isBlank()
        val isAgainPasswordEmpty =
            binding.etInputAgainPwd.text
                .isBlank()
        val isAllValueReached =
            !isAccountEmpty && !isCheckCodeEmpty && !isPasswordEmpty && !isAgainPasswordEmpty
        binding.btnRegister.isEnabled = isAllValueReached
    }

    override fun onViewBing() {
        intTypeFace()
        binding.rlSelectCountryCity.addLocationListener {
            CountryCityActivity.startCountryCityActivity(
                requireActivity(),
                launch
            )
        }
        // The device locale gives the first region and displayed country name until the picker
        // returns a choice.
        countryRegion = Locale.getDefault().getCountry()
        binding.rlSelectCountryCity.setTvLocation(Locale.getDefault().getDisplayCountry())
        isChinaCountry(isChinaLanguage())

        binding.tvSendCheckCode.setOnClickListener {
            sendSms()
        }
        launch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only RESULT_OK is applied. A missing countryCode extra gives 0 and a missing
                // region gives "", which matches no open country.
                if (it.resultCode == Activity.RESULT_OK) {
                    val countryName = it.data?.getStringExtra("countryName")
                    countryCode = it.data?.getIntExtra(
                        "countryCode", 0
                    ) ?: 0
                    countryRegion = it.data?.getStringExtra("countryRegion") ?: ""
                    binding.rlSelectCountryCity.setTvLocation(countryName)
                    // Here the hint flag is true only when the picked dialing code is 86, not
                    // based on the device language.
                    isChinaCountry(countryCode == 86)
                }
            }
        binding.btnRegister.setOnClickListener {
            register()
        }
        // All four watchers feed the same updateInput call, so whichever field changed,
        // checkInputValue sees the current state of all of them.
        binding.etInputAccount.addTextChangedListener {
            viewMode.updateInput(it.toString())
        }
        binding.etInputCheckCode.addTextChangedListener {
            viewMode.updateInput(it.toString())
        }
        binding.etInputPwd.addTextChangedListener {
            viewMode.updateInput(it.toString())
        }
        binding.etInputAgainPwd.addTextChangedListener {
            viewMode.updateInput(it.toString())
        }
        binding.tvGoLogin.setOnClickListener {
            requireActivity().finish()
        }

        binding.tvAgreeContent.spanConfig()

        // Starts the load whose result reaches the mOpenCountrys observer set up in onDate.
        viewMode.getOpenCountry()
    }

    /**
     * With an empty list the flag alone picks place_input_account or place_input_account_no_china.
     * With a non-empty list, a region outside it gets place_input_account_no_china_register
     * whatever the flag. For example, list ["CN","US"] with region "FR" gives the register
     * variant.
     */
    private fun isChinaCountry(isChinaLanguage: Boolean) {
        var place = if (openCountrys.isNullOrEmpty()) {
            if (isChinaLanguage) {
                R.string.place_input_account
            } else {
                R.string.place_input_account_no_china
            }
        } else {
            if (openCountrys.contains(countryRegion)) {
                if (isChinaLanguage) {
                    R.string.place_input_account
                } else {
                    R.string.place_input_account_no_china
                }
            } else {
                R.string.place_input_account_no_china_register
            }
        }
        val strPlaceHolder = resources.getString(place)
        // The same text goes to both the inner EditText hint and the separate tvHint label.
        binding.etInputAccount.edit.hint = strPlaceHolder
        binding.etInputAccount.tvHint.text = strPlaceHolder
    }

    private fun intTypeFace() {
        binding.tvTitle.typeface = TtfUtil.regular
        binding.tvTip.typeface = TtfUtil.regular
        binding.tvAgreeContent.typeface = TtfUtil.regular
        binding.tvSendCheckCode.typeface = TtfUtil.regular
        binding.tvGoLogin.typeface = TtfUtil.regular
        binding.btnRegister.typeface = TtfUtil.medium

    }

    /**
     * Checks run in this order, and the first failure shows its message and stops: account, code,
     * both passwords filled, passwords equal, password rule, agreement. An unchecked agreement
     * also opens PrivacyActivity.
     */
    private fun register() {
        if (binding.etInputAccount.text.isEmpty()) {
            val msg = getString(R.string.please_input_current_account)
            showErrorMsg(msg)
            return
        }
        if (binding.etInputCheckCode.text.isEmpty()) {
            val msg = getString(R.string.place_input_check_code)
            showErrorMsg(msg)
            return
        }
        if (binding.etInputPwd.text.isEmpty() || binding.etInputAgainPwd.text.isEmpty()) {
            val msg = getString(R.string.place_input_pwd)
            showErrorMsg(msg)
            return
        }
        val pwd = binding.etInputPwd.text.toString()
        val pwdAgain = binding.etInputAgainPwd.text.toString()
        if (pwd != pwdAgain) {
            LogUtils.e("pwd:密码不一致")
            val msg = getString(R.string.pwd_not_like)
            showErrorMsg(msg)
            return
        }
        if (!pwd.checkPwdRule()) {
            LogUtils.e("pwd:密码不符合规则")
            val msg = getString(R.string.pwd_rule_hint)
            showErrorMsg(msg)
            return
        }
        if (!binding.cbAgree.isChecked) {
            val msg = getString(R.string.place_read_and_agree_this_report)
            showErrorMsg(msg)
            PrivacyActivity.startPrivacyActivity(requireActivity(), PRIVACY_REQUEST_CODE)
            return
        }
        this.pwd = binding.etInputPwd.text.toString()
        this.captcha = binding.etInputCheckCode.text.toString()

        this.account = binding.etInputAccount.text

        // registerAccount takes success, failure and completion callbacks; the loading shown here
        // is hidden only in the completion callback.
        showLoading()
        viewMode.registerAccount(this.account, this.pwd, this.captcha, {
            jumpLoginActivity()
        }, { _, msg ->
            showErrorMsg(msg)
        }, {
            hindLoading()
        })
    }

    /**
     * Email is tested before number. In both cases the raw account text goes to the picture check,
     * and countryCode is sent separately with the SMS request.
     */
    private fun sendSms() {

        this.account = binding.etInputAccount.text.toString()
        if (this.account.isEmpty()) {
            val msg = getString(R.string.please_input_email_or_phone_number)
            showErrorMsg(msg)
        } else {
            if (this.account.checkEmail()) {
                showCheckCaptcha(this.account)
            } else if (this.account.checkNumber()) {
                Phonenumber.PhoneNumber().setCountryCode(countryCode).setNationalNumber(this.account.parseLong())
                showCheckCaptcha(this.account)
            } else {
                val msg = getString(R.string.please_input_email_or_phone_number)
                showErrorMsg(msg)
            }
        }
    }

    /**
     * The chain is: picture check success, then the response string parsed as a JSON object, then
     * checkCaptcha, then sendSmsCode with type 0. Loading is hidden by sendSmsCode's completion
     * callback or by checkCaptcha's failure callback, because checkCaptcha's completion callback
     * is empty. A response that does not parse as an object throws before showLoading and is only
     * printed. If isSuccess is false, nothing happens.
     */
    private fun showCheckCaptcha(phoneNumber: String) {
        PictureCheck.showPictureCheck({ isSuccess, response ->
            if (isSuccess) {
                LogUtils.e("response:$response")
                response?.run {
                    try {
                        val json = JsonParser.parseString(this).asJsonObject
                        showLoading()
                        viewMode.checkCaptcha(json, {
                            viewMode.sendSmsCode(0, phoneNumber, countryCode, {
                                // Starts a 120-step countdown on the send button with the
                                // send_check_code text, then shows the success message.
                                binding.tvSendCheckCode.countDown(
                                    getString(R.string.send_check_code),
                                    120
                                )
                                showSuccessMsg(getString(R.string.sms_send_code_success))
                            }, { _, msg ->
                                showErrorMsg(msg)
                            }, {
                                hindLoading()
                            })
                        }, { _, msg ->
                            showErrorMsg(msg)
                            hindLoading()

                        }, {

                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }) {
            // Picture check error callback: the error text is both logged and shown to the user.
            LogUtils.e("error:$it")
            showErrorMsg(it)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The host must be a RegisterActivity, or the cast throws ClassCastException; it shows the
     * success state instead of navigating.
     */
    private fun jumpLoginActivity() {
        requireActivity()
        (requireActivity() as RegisterActivity).showRegisterSuccess()
    }

    @Subscribe
    fun onMessageEvent(event: Event.PrivacyAction) {
        if (event.requestCode == PRIVACY_REQUEST_CODE) {
            binding.cbAgree.isChecked = event.action
        }
    }

    /**
     * Each key string (user_report, privacy_report) gets a clickable span and a color span. The
     * click fills the lang and appkey placeholders with the locale language, e.g. "en", and the
     * package name, then opens the /web/WebActivity route with that URL.
     */
    private fun TextView.spanConfig() {
        val originText = getString(R.string.i_read_and_agree_this_report)
        val receiverKey = getString(R.string.user_report)
        val userPrivacy = getString(R.string.privacy_report)

        val spannableString = originText.toSpannableString().apply {
            setSpanAction(receiverKey, getClickableSpan(false, {
                val language = Locale.getDefault().language
                val url =
                    URLConfig.SUPPORT_API + "/dist/agreed/philipsUserTerms?lang=%s&appkey=%s"
                val format = String.format(url, language, requireActivity().packageName)
                LogUtils.e("url:$format")
                ARouter.getInstance().build("/web/WebActivity").withString("url", format)
                    .navigation()
            }))
            setSpanAction(receiverKey, ForegroundColorSpan(requireActivity().getColorByResId(R.color.color_0072DB)))
            setSpanAction(userPrivacy, getClickableSpan(false, {
                val language = Locale.getDefault().language
                val url =
                    URLConfig.SUPPORT_API + "/dist/agreed/philipsPrivacy?lang=%s&appkey=%s"
                val format = String.format(url, language, requireActivity().packageName)
                LogUtils.e("url:$format")
                ARouter.getInstance().build("/web/WebActivity").withString("url", format)
                    .navigation()
            }))
            setSpanAction(userPrivacy, ForegroundColorSpan(requireActivity().getColorByResId(R.color.color_0072DB)))
        }
        // Spans receive clicks only with LinkMovementMethod; the transparent highlight color hides
        // the tap highlight.
        movementMethod = LinkMovementMethod.getInstance()
        text = spannableString
        highlightColor =
            requireActivity().getColor(R.color.color_00000000)
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }
}
