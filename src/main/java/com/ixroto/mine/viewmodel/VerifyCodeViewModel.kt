/*
 * Drives a screen that verifies a code in order to bind or replace a phone number or email. config
 * sets verifyType from 1 to 4 and derives sceneType (2 for phone, 4 for email); the resource
 * lookups key off verifyType, while checkAccount and the server payloads use sceneType. The
 * LiveData fields carry account, code, input text, loading and error state to observers. The usual
 * call order is config, then checkCaptcha, then sendSmsCode, whose success chains into
 * sendSmsSignKey, and finally checkSmsVerifyCode.
 */
package com.ixroto.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.ixroto.base.bean.CheckSms
import com.ixroto.base.extra.checkEmail
import com.ixroto.base.extra.httpRequest
import com.ixroto.base.extra.json
import com.ixroto.base.extra.parseLong
import com.ixroto.base.extra.userInfo
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.AesUtil
import com.beltevik.philips.iot.res.R

class VerifyCodeViewModel : ViewModel() {

    /**
     * All LiveData here is written with postValue, so observers receive new values later on the
     * main thread rather than at the moment of the call.
     */
    val mErrorValue: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val mLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val mAccount: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val mCodeValue: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val mInputValue: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * 2 means a phone scene and 4 an email scene; the value is sent to the server as
     * conditionsType.
     */
    private var sceneType = 2
    private var verifyType = 2
    /**
     * Read by checkSmsVerifyCode for types 2 and 4, so updateAccount or config must run first or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var verifyAccount: String

    fun config(type: Int = 2, info: String = "") {
        verifyType = type
        updateAccount(info)
        when (verifyType) {
            1 -> sceneType = 2
            2 -> sceneType = 2
            3 -> sceneType = 4
            4 -> sceneType = 4
        }
    }

    /**
     * The code is mirrored into mInputValue, so that field holds whichever of account or code was
     * set last.
     */
    fun updateCode(code: String) {
        mCodeValue.postValue(code)
        mInputValue.postValue(code)
    }

    fun updateAccount(account: String) {
        mAccount.postValue(account)
        mInputValue.postValue(account)
        verifyAccount = account
    }

    fun verifyTypeRes(): Int {
        return when (verifyType) {
            1 -> R.string.bind_phone
            2 -> R.string.reset_phone
            3 -> R.string.bind_email
            4 -> R.string.reset_email
            else -> R.string.reset_phone
        }
    }

    fun verifyHintRes(): Int {
        return when (verifyType) {
            1 -> R.string.bind_phone_tip
            2 -> R.string.verify_old_phone
            3 -> R.string.bind_email_tip
            4 -> R.string.verify_old_email
            else -> R.string.verify_old_phone
        }
    }

    fun verifyTitle(): Int {
        return when (verifyType) {
            1 -> R.string.bind_phone
            2 -> R.string.reset_phone
            3 -> R.string.bind_email
            4 -> R.string.reset_email
            else -> R.string.reset_phone
        }
    }

    fun sendSmsError(): Int {
        return when (verifyType) {
            1 -> R.string.please_input_number
            2 -> R.string.please_input_number
            3 -> R.string.please_input_email
            4 -> R.string.please_input_email
            else -> R.string.please_input_number
        }
    }

    /**
     * Returns false for a null or empty account, and for any sceneType other than 2 or 4. A phone
     * is checked by building a number from the country calling code and the account converted with
     * parseLong, then asking libphonenumber whether it is valid for that code.
     */
    fun checkAccount(account: String?, countryCode: Int): Boolean {
        if (account != null && account.isNotEmpty()) {
            return when (sceneType) {
                2 -> {
                    val phoneNumber =
                        Phonenumber.PhoneNumber().setCountryCode(countryCode).setNationalNumber(account.parseLong())
                    PhoneNumberUtil.getInstance().isValidNumber(phoneNumber)
                }
                4 -> account.checkEmail()
                else -> false
            }
        } else {
            return false
        }
    }

    fun isInputNull(): Boolean {
        // Because values arrive through postValue, a read made right after updateCode may still
        // see the earlier code.
        return mCodeValue.value.isNullOrBlank()
    }

    fun loading() {
        mLoading.postValue(true)
    }

    fun closeLoading() {
        mLoading.postValue(false)
    }

    fun errorMsg(error: String) {
        mErrorValue.postValue(error)
    }

    fun checkCaptcha(
        json: JsonObject,
        result: () -> Unit,
        error: (String, String) -> Unit,
        compiler: () -> Unit
    ) {
        // Each of the four fields must be present in json, because indexing a missing key yields
        // null and asString is then called on it.
        val map = mapOf(
            "lotNumber" to json["lot_number"].asString,
            "captchaOutput" to json["captcha_output"].asString,
            "passToken" to json["pass_token"].asString,
            "genTime" to json["gen_time"].asString
        )
        httpRequest(
            { HttpClient.api.validateCaptcha(map.json()) },
            { result() },
            { code, msg -> error(code, msg) },
            { compiler() }
        )
    }

    fun sendSmsCode(
        account: String,
        countryCode: Int,
        result: () -> Unit,
        error: (String, String) -> Unit,
        compiler: () -> Unit
    ) {
        val isEmail = account.checkEmail()
        // This turns the numeric calling code into a region code, for example 1 becomes "US". The
        // region code, not the number, is what goes to the server.
        val countryCode = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(countryCode)
        val scene = sceneType.toString()
        val map = mapOf("account" to account, "conditionsType" to scene, "countryCode" to countryCode)
        httpRequest(
            { HttpClient.api.getVerifyCode(map.json()) },
            {
                // Follow-up request carrying the sign key for this account
                val signKey = if (isEmail) "$account$scene" else "$account$scene$countryCode"
                this.sendSmsSignKey(signKey, result, error, compiler)
            },
            { code, msg -> error(code, msg) },
            { compiler() }
        )
    }

    /**
     * This call posts only the signKey to the same getVerifyCode endpoint, and it is reached from
     * sendSmsCode's success branch.
     */
    internal fun sendSmsSignKey(
        signKey: String,
        result: () -> Unit,
        error: (String, String) -> Unit,
        compiler: () -> Unit
    ) {
        val map = mapOf("signKey" to signKey)
        httpRequest(
            { HttpClient.api.getVerifyCode(map.json()) },
            { result() },
            { code, msg -> error(code, msg) },
            { compiler() }
        )
    }

    fun checkSmsVerifyCode(
        captcha: String,
        result: (CheckSms) -> Unit,
        error: (String, String) -> Unit,
        compiler: () -> Unit
    ) {
        // Binding types (1 and 3) call the update endpoints with mAccount's value. Every other
        // type checks the code against verifyAccount and sceneType.
        when (verifyType) {
            // A string template over a null value yields the text "null", so an unset mAccount
            // sends that text.
            1 -> updatePhone("${mAccount.value}", captcha, result, error, compiler)
            3 -> updateMail("${mAccount.value}", captcha, result, error, compiler)
            else -> checkSmsVerifyCode(sceneType, verifyAccount, captcha, result, error, compiler)
        }

    }

    private fun updatePhone(
        account: String, captcha: String,
        result: (CheckSms) -> Unit,
        error: (String, String) -> Unit,
        compiler: () -> Unit
    ) {
        val map = mapOf("phone" to account, "captcha" to captcha)
        httpRequest(
            { HttpClient.api.updatePhone(map.json()) },
            { result(CheckSms()) },
            { code, msg -> error(code, msg) },
            { compiler() },
        )
    }

    private fun updateMail(
        account: String, captcha: String,
        result: (CheckSms) -> Unit,
        error: (String, String) -> Unit,
        compiler: () -> Unit
    ) {
        // A missing phone or password falls back to an empty string, and the password is encrypted
        // with AesUtil before it is sent.
        val phone = userInfo.phone ?: ""
        val pwd = userInfo.pwd ?: ""
        val map = mapOf(
            "email" to account, "captcha" to captcha,
            "phone" to phone, "pwd" to AesUtil.encrypt(pwd, "YOUR_AES_KEY_16B")
        )
        httpRequest(
            { HttpClient.api.updateMail(map.json()) },
            { result(CheckSms()) },
            { code, msg -> error(code, msg) },
            { compiler() },
        )
    }

    /**
     * This overload passes the server's CheckSms straight to result, unlike the update paths.
     */
    private fun checkSmsVerifyCode(
        scene: Int, account: String, captcha: String,
        result: (CheckSms) -> Unit,
        error: (String, String) -> Unit,
        compiler: () -> Unit
    ) {
        val scene = "$scene"
        val map = mapOf("conditionsType" to scene, "account" to account, "verifyCode" to captcha)
        httpRequest(
            { HttpClient.api.checkSmsVerifyCode(map.json()) },
            { result(it) },
            { code, msg -> error(code, msg) },
            { compiler() }
        )
    }

    fun logout(
        result: () -> Unit,
        error: (String, String) -> Unit,
        compiler: () -> Unit
    ) {
        httpRequest(
            { HttpClient.api.logOut() },
            { result() },
            { code, msg -> error(code, msg) },
            { compiler() }
        )
    }

    /**
     * Returns "null" as text when no account has been set.
     */
    fun sendAccount(): String {
        return "${mAccount.value}"
    }
}
