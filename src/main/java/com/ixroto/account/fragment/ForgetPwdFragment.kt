/*
 * Drives the forgot-password screen for an email address or phone number, in two steps. Tapping
 * send runs a picture check, then a captcha check and then the SMS code request, and on success
 * starts a countdown on the send button. Tapping next verifies the code and hands the account and
 * code to the host activity. Both input fields push into the shared view model, whose observer
 * keeps the next button enabled only while both fields have text. The country code, taken first
 * from the device locale and later from the picker result, goes with every SMS request.
 */
package com.ixroto.account.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import com.google.gson.JsonParser
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.ixroto.account.CountryCityActivity
import com.ixroto.account.ForgetPwdActivity
import com.ixroto.account.viewmode.LoginViewMode
import com.ixroto.base.BaseFragment
import com.ixroto.base.constant.Constant
import com.ixroto.base.extra.checkEmail
import com.ixroto.base.extra.checkNumber
import com.ixroto.base.extra.countDown
import com.ixroto.base.extra.parseLong
import com.ixroto.base.utils.PictureCheck
import com.ixroto.base.utils.TtfUtil
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.account.databinding.AccountForgetPwdFragmentBinding
import com.beltevik.philips.iot.res.R

import java.util.Locale

class ForgetPwdFragment : BaseFragment<AccountForgetPwdFragmentBinding>() {

    private lateinit var launch: ActivityResultLauncher<Intent>
    /**
     * Scoped to the activity, so the same LoginViewMode instance is shared with the host and its
     * other fragments.
     */
    private val viewMode by lazy { ViewModelProvider(requireActivity())[LoginViewMode::class.java] }
    private var account = ""
    private var captcha = ""
    /**
     * Region code of the device locale mapped to a dialing code, for example "US" gives 1;
     * libphonenumber returns 0 for a region it does not know.
     */
    var countryCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(Locale.getDefault().country)


    override fun getViewBind(): AccountForgetPwdFragmentBinding {
        return AccountForgetPwdFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // Each text change in either field goes through updateInput, so this observer is what
        // refreshes the next button.
        viewMode.mInputValue.observe(this) { checkInputValue() }
    }

    private fun checkInputValue() {
        val accountIsEmpty = binding.etInputAccount.text.isNullOrBlank()
        val captchaIsEmpty = binding.etInputCheckCode.text.isNullOrBlank()
        // Both fields must be non-blank; whitespace-only input counts as empty.
        val btnEnable = accountIsEmpty.not() && captchaIsEmpty.not()
        binding.btnNext.isEnabled = btnEnable
    }

    override fun onViewBing() {
        intTypeFace()
        binding.rlSelectCountryCity.addLocationListener {
            // The launcher is assigned further down in this method; the listener only reads it
            // later, when the row is tapped.
            CountryCityActivity.startCountryCityActivity(requireActivity(), launch)
        }
        binding.rlSelectCountryCity.setTvLocation(Locale.getDefault().displayCountry)
        binding.tvSendCheckCode.setOnClickListener {
            sendSms()
        }
        launch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val countryName = it.data?.getStringExtra("countryName")
                // Falls back to 0 when the picker returns no data or no code.
                countryCode = it.data?.getIntExtra("countryCode", 0) ?: 0
                binding.rlSelectCountryCity.setTvLocation(countryName)
            }
        }
        binding.etInputAccount.addTextChangedListener {
            viewMode.updateInput(it.toString())
        }
        binding.etInputCheckCode.addTextChangedListener {
            viewMode.updateInput(it.toString())
        }
        binding.btnNext.setOnClickListener {
            checkSmsVerify()
        }
    }

    private fun intTypeFace() {
        with(binding) {
            tvTitle.typeface = TtfUtil.regular
            tvTip.typeface = TtfUtil.regular
            btnNext.typeface = TtfUtil.medium
        }
    }

    private fun sendSms() {
        account = binding.etInputAccount.text.toString()
        if (account.isNullOrEmpty()) {
            showErrorMsg(getString(R.string.please_input_email_or_phone_number))
        } else if (account.checkEmail()) {
            showCheckCaptcha(account)
        } else if (account.checkNumber()) {
            Phonenumber.PhoneNumber().setCountryCode(countryCode).setNationalNumber(account.parseLong())
            // The account goes out as typed; the country code is passed separately in the SMS
            // request.
            showCheckCaptcha(account)
        } else {
            showErrorMsg(getString(R.string.please_input_email_or_phone_number))
        }
    }

    private fun showCheckCaptcha(phoneNumber: String) {
        PictureCheck.showPictureCheck({ isSuccess, response ->
            if (isSuccess) {
                LogUtils.e("response:$response")
                if (response != null) {
                    try {
                        // A response that is not a JSON object throws here before showLoading, so
                        // the catch below leaves no spinner running.
                        val jsonResponse = JsonParser.parseString(response).asJsonObject
                        showLoading()
                        viewMode.checkCaptcha(jsonResponse, {
                            // The first argument, 1, is the same value passed to
                            // checkSmsVerifyCode, tying the sent code to its later check.
                            viewMode.sendSmsCode(1, phoneNumber, countryCode, {
                                // Locks the send button for Constant.VERIFY_SMS_DELAY and then
                                // restores the send_check_code label.
                                binding.tvSendCheckCode.countDown(getString(R.string.send_check_code), Constant.VERIFY_SMS_DELAY)
                                showSuccessMsg(getString(R.string.sms_send_code_success))
                            }, { _, msg ->
                                showErrorMsg(msg)
                            }){
                                // This third block hides the spinner after the SMS request
                                // finishes, whether it succeeded or failed.
                                hindLoading()
                            }
                        }, { _, msg ->
                            showErrorMsg(msg)
                            // The captcha failure path must hide the spinner itself, because the
                            // SMS request that would hide it never runs.
                            hindLoading()
                        }) {

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }, {
            LogUtils.e("error:$it")
            // Errors from the picture check itself are logged and shown; no spinner is running at
            // that point.
            showErrorMsg(it)
        })
    }

    private fun checkSmsVerify() {
        account = binding.etInputAccount.text.toString()
        captcha = binding.etInputCheckCode.text.toString()
        // Only the account is checked here; the captcha field is passed on even when blank, since
        // the next button's enabled state is the only guard on it.
        if (account.isNullOrEmpty()) {
            showErrorMsg(getString(R.string.please_input_email_or_phone_number))
        } else {
            showLoading()
            // On success the host must be a ForgetPwdActivity, because the cast would fail with
            // any other activity.
            viewMode.checkSmsVerifyCode(1, account, captcha, {
                (requireActivity() as ForgetPwdActivity).showSettingPwdFragment(account, captcha)
            }, { _, msg ->
                showErrorMsg(msg)
            }){
                hindLoading()
            }
        }
    }
}
