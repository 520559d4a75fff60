/*
 * Lets the user bind a new phone number or email, or verify the current one before replacing it,
 * by entering an account and an SMS or email code. mVerifyType picks the mode: 1 bind phone, 2
 * reset phone, 3 bind email, 4 reset email. The mode sets the hints, the error texts, whether the
 * country picker shows, and whether the account field is locked. The activity-scoped
 * AccountVerifyViewModel is configured in onDate, gets every text change, and its LiveData drives
 * the Next button, error messages and the loading overlay. Sending a code is gated by a picture
 * captcha, then checkCaptcha, then sendSmsCode; Next runs checkSmsVerifyCode and then
 * verifyAction.
 */
package com.ixroto.account.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonParser
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixroto.account.CountryCityActivity
import com.ixroto.account.viewmode.AccountVerifyViewModel
import com.ixroto.base.BaseFragment
import com.ixroto.base.constant.Constant
import com.ixroto.base.extra.*
import com.ixroto.base.utils.PictureCheck
import com.ixroto.base.utils.TtfUtil
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.account.databinding.AccountAccountModifyFragmentBinding
import com.beltevik.philips.iot.res.R
import java.util.Locale

// mVerifyType: 1 bind phone, 2 reset phone, 3 bind email, 4 reset email
class AccountModifyFragment(private val mVerifyType:Int,private val mVerifyAccount:String="") :
    BaseFragment<AccountAccountModifyFragmentBinding>() {

    /**
     * Assigned in onViewBing; the country picker listener reads it only when clicked, which is
     * after that assignment.
     */
    private lateinit var launch: ActivityResultLauncher<Intent>
    /**
     * Taken from the activity's ViewModelProvider, so the host activity and its other fragments
     * share the same instance; the first access is in onDate.
     */
    private val viewMode: AccountVerifyViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AccountVerifyViewModel::class.java)
    }
    private var account=""
    private var captcha=""

    /**
     * Starts from the device locale's region, for example "US" gives 1, and is replaced by the
     * picker result; a result without the extra sets it to 0.
     */
    var countryCode=PhoneNumberUtil.getInstance().getCountryCodeForRegion(Locale.getDefault().country)

    override fun getViewBind(): AccountAccountModifyFragmentBinding
    = AccountAccountModifyFragmentBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.config(mVerifyType,mVerifyAccount)
        // The observed value is ignored; both fields are re-read from the views on every change.
        viewMode.mInputValue.observe(this){
            checkInputValue()
        }

        viewMode.mErrorValue.observe(this){
            showErrorMsg(it)
        }
        viewMode.mLoading.observe(this){
            if(it) showLoading() else hindLoading()
        }
    }

    private fun checkInputValue(){
        val inputAccount=binding.etInputAccount.text.isNullOrBlank()
        val inputCheckCode=binding.etInputCheckCode.text.isNullOrBlank()
        binding.btnNext.isEnabled= !inputAccount && !inputCheckCode
    }

    override fun onViewBing() {
        intTypeFace()
        binding.rlSelectCountryCity.addLocationListener {
            CountryCityActivity.startCountryCityActivity(requireActivity(),launch)
        }
        // The initial label is the device's display country, matching the default countryCode.
        binding.rlSelectCountryCity.setTvLocation(Locale.getDefault().displayCountry)
        binding.tvSendCheckCode.setOnClickListener { sendVerifyCode() }
        launch= registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (it.resultCode == Activity.RESULT_OK) {
                val countryName = it.data?.getStringExtra("countryName")
                countryCode = it.data?.getIntExtra("countryCode", 0) ?: 0
                binding.rlSelectCountryCity.setTvLocation(countryName)
            }
        }
        binding.etInputAccount.addTextChangedListener {
            viewMode.updateAccount(it.toString())
        }
        binding.etInputCheckCode.addTextChangedListener {
            viewMode.updateCode(it.toString())
        }

        binding.btnNext.setOnClickListener {
            checkSmsVerify()
        }
        initVerifySetting()
    }

    private fun initVerifySetting(){
        // The country picker is hidden for the email modes 3 and 4.
        binding.rlSelectCountryCity.hide(!isPhoneType())
        binding.etInputAccount.setEditHint(getEmptyStrRes())
        binding.etInputAccount.setHeadHint(getEmptyStrRes())
        // The reset modes prefill the current account and lock the field, so the code is checked
        // against the existing account.
        if(mVerifyType==2 || mVerifyType==4){
            binding.etInputAccount.edit.setText(mVerifyAccount)
            binding.etInputAccount.ivClear.hide(true)
            binding.etInputAccount.edit.isEnabled=false
            binding.etInputAccount.edit.isClickable=false
        }
    }

    private fun intTypeFace(){
        binding.tvSendCheckCode.typeface=TtfUtil.regular
        binding.btnNext.typeface=TtfUtil.medium
    }

    /**
     * Public so the host can pick a title; any other mVerifyType value returns 0.
     */
    fun getTitleRes():Int{
        return when(mVerifyType){
            2->R.string.reset_phone
            4->R.string.reset_email
            1->R.string.bind_phone
            3->R.string.bind_email
            else->0
        }
    }

    private fun isPhoneType():Boolean{
        return mVerifyType==2 || mVerifyType==1
    }

    private fun getEmptyStrRes():String{
        return if(isPhoneType()) getString(R.string.please_input_number) else getString(R.string.please_input_email)
    }

    private fun getFormatErrorStrRes():String{
        return if(isPhoneType()) getString(R.string.input_phone_format_error) else getString(R.string.input_email_format_error)
    }

    /**
     * An empty input shows the "please input" text; otherwise the number or email format is
     * checked by mode before the captcha is shown.
     */
    private fun sendVerifyCode(){
        account=binding.etInputAccount.text.toString()
        if(account.isEmpty()) showErrorMsg(getEmptyStrRes()) else {
            if(if(isPhoneType()) account.checkNumber() else account.checkEmail()){
                showCheckCaptcha()
            }else showErrorMsg(getFormatErrorStrRes())
        }
    }

    private fun showCheckCaptcha(){
        // When b is false, or the response is null, nothing happens. The loading overlay is shown
        // only after the response parses as a JSON object.
        PictureCheck.showPictureCheck({ b: Boolean, response: String? ->
            if (b) {
                LogUtils.e("response:$response")
                response?.let {
                    try {
                        val jsonObject = JsonParser.parseString(it).asJsonObject
                        showLoading()
                        viewMode.checkCaptcha(jsonObject,{
                            // The recipient comes from viewMode.sendAccount(), not from the local
                            // account field. On success, the send button counts down for
                            // Constant.VERIFY_SMS_DELAY.
                            viewMode.sendSmsCode(viewMode.sendAccount(), countryCode,{
                                binding.tvSendCheckCode.countDown(getString(R.string.send_check_code), Constant.VERIFY_SMS_DELAY)
                                showSuccessMsg(getString(R.string.sms_send_code_success))
                            },{ _, errorMsg ->
                                showErrorMsg(errorMsg)
                            },{
                                // This completion callback of sendSmsCode hides the overlay after
                                // either success or failure.
                                hindLoading()
                            })
                        },{ _, errorMsg ->
                            showErrorMsg(errorMsg)
                            // The completion callback of checkCaptcha is empty, so a captcha
                            // failure hides the overlay here.
                            hindLoading()
                        },{})
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }, { errMsg: String ->
            LogUtils.e("error:$errMsg")
            showErrorMsg(errMsg)
        })
    }

    /**
     * Only emptiness of the account is checked here; the format is not re-checked, and Next is
     * enabled only when both fields are non-blank.
     */
    private fun checkSmsVerify(){
        account=binding.etInputAccount.text.toString()
        captcha=binding.etInputCheckCode.text.toString()

        if(account.isEmpty()) showErrorMsg(getEmptyStrRes()) else{
            showLoading()
            viewMode.checkSmsVerifyCode(captcha,{
                verifyAction()
            },{_,errorMsg->
                showErrorMsg(errorMsg)
            },{
                // Hides the loading overlay whether checkSmsVerifyCode succeeded or failed.
                hindLoading()
            })
        }
    }

    /**
     * The bind modes save the new account locally and close the activity. The reset modes open
     * AccountModifyActivity with jumpType 1 for phone or 3 for email, the same numbers as the bind
     * modes, and then close this activity.
     */
    private fun verifyAction(){
        when(mVerifyType){
            1->{
                updateUserInfo(mPhone = account)
                showSuccessMsg(getString(R.string.bind_phone_success))
                requireActivity().finish()
            }

            3->{
                updateUserInfo(mEmail = account)
                showSuccessMsg(getString(R.string.bind_email_success))
                requireActivity().finish()
            }
            2->{
                ARouter.getInstance().build("/account/AccountModifyActivity")
                    .withInt("jumpType",1).navigation()
                requireActivity().finish()
            }
            4->{
                ARouter.getInstance().build("/account/AccountModifyActivity")
                    .withInt("jumpType",3).navigation()
                requireActivity().finish()
            }
        }
    }

}
