/*
 * Wraps the account server calls: password, code-based third-party, SMS and one-key-token login,
 * registration, captcha validation, verify-code sending and checking, password reset and the
 * open-country list. Each method builds a string map, turns it into a request body with json(),
 * and hands httpRequest a request lambda plus success, error(code, msg) and a fourth callback that
 * forwards to the caller's compiler. The login variants store the serialized Login under "login"
 * and its tk under "token" in SharedPreferencesUtil before calling result. Sending a verify code
 * chains two requests, where the first response's signKey drives the second. Two LiveData fields
 * expose the current input and the country list to observers.
 */
package com.ixroto.account.viewmode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixroto.base.bean.CheckSms
import com.ixroto.base.bean.Login
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.checkEmail
import com.ixroto.base.extra.httpRequest
import com.ixroto.base.extra.json
import com.ixroto.base.extra.toJson
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.AesUtil

class LoginViewMode :ViewModel(){
    /**
     * Created lazily on first access; updateInput sets it with value=, which LiveData allows only
     * on the main thread.
     */
    val mInputValue by lazy { MutableLiveData<String>() }
    /**
     * Written only by getOpenCountry's success callback, so it holds no value until that request
     * succeeds.
     */
    val mOpenCountrys by lazy { MutableLiveData<List<String>>() }


    fun updateInput(input: String) {
        mInputValue.value = input
    }

    fun login(account: String,
              pwd: String,
              result:(data: Login) -> Unit,
              error:(code: String, msg: String) -> Unit,
              compiler:()->Unit){

        // Only the password is AES-encrypted with KEY; the account is sent as the caller gave it.
        val params = mapOf("account" to account, "pwd" to AesUtil.encrypt(pwd, KEY))
        httpRequest(
           { HttpClient.api.login(params.json()) },
            {
                // Both keys are written before result runs, so the caller's callback can already
                // read the new token from storage.
                SharedPreferencesUtil.putString("login", it.toJson())
                SharedPreferencesUtil.putString("token", it.tk)
                result.invoke(it)
            },
            { code, msg -> error.invoke(code, msg) },
            { compiler.invoke() }
        )
    }

    fun weChatLogin(code: String,
                    result:(data: Login) -> Unit,
                    error:(code: String, msg: String) -> Unit,
                    compiler:()->Unit){

        // The caller's code is sent with a fixed "type" of "2"; on success the same two preference
        // keys are overwritten as in login.
        val params = mapOf("code" to code ,"type" to "2")
        httpRequest(
            {HttpClient.api.thirdLogin(params.json())},
            {
                SharedPreferencesUtil.putString("login",it.toJson())
                SharedPreferencesUtil.putString("token",it.tk)
                result.invoke(it)
            },
            { errorCode, msg -> error.invoke(errorCode, msg) },
            { compiler.invoke() }
        )
    }

    fun smsLogin(phone: String,
                 captcha: String,
                 result: (data: Login) -> Unit,
                 error:(code: String, msg: String) -> Unit,
                 compiler:()->Unit
        ){
        // Phone and code go as plain strings; pairing with sendSmsLoginCode, which requests the
        // code for the same phone.
        val params = mapOf("phone" to phone,"verifyCode" to captcha)

        httpRequest(
            { HttpClient.api.smsLogin(params.json()) },
            {
                SharedPreferencesUtil.putString("login", it.toJson())
                SharedPreferencesUtil.putString("token",it.tk)
                result.invoke(it)
            },
            { code, msg -> error.invoke(code, msg) },
            { compiler.invoke() }
        )

    }

    fun registerAccount(account: String,
                        pwd:String,
                        captcha: String,
                        result: () -> Unit,
                        error:(code: String, msg: String) -> Unit,
                        compiler:()->Unit
    ){
        // Unlike the login methods, registration caches nothing and result receives no data.
        val params = mapOf(
            "account" to account,
            "pwd" to AesUtil.encrypt(pwd, KEY),
            "captcha" to captcha
        )
        httpRequest(
            {HttpClient.api.register(params.json())},
            { result.invoke() },
            { code, msg -> error.invoke(code, msg) },
            { compiler.invoke() }
        )

    }

    fun oneKeyLogin(token: String,
                    result: (data: Login) -> Unit,
                    error:(code: String, msg: String) -> Unit,
                    compiler:()->Unit
    ){
        // Only the token from the caller is sent; the response is cached like every other login
        // path.
        val params = mapOf("accessToken" to token)
        httpRequest(
            {HttpClient.api.oneAuthLogin(params.json())},
            {
                SharedPreferencesUtil.putString("login",it.toJson())
                SharedPreferencesUtil.putString("token", it.tk)
                result.invoke(it)
            },
            { code, msg -> error.invoke(code, msg) },
            { compiler.invoke() }
        )
    }

    fun checkCaptcha(
        json: JsonObject,
        result:()->Unit,
        error: (code: String, msg: String) -> Unit,
        compiler:()->Unit) {


        // Every one of the four keys must exist in json, because a missing key makes json[...]
        // null and .asString then throws before any request is made.
        val params = mapOf(
            "lotNumber" to json["lot_number"].asString,
            "captchaOutput" to json["captcha_output"].asString,
            "passToken" to json["pass_token"].asString,
            "genTime" to json["gen_time"].asString)

        httpRequest(
            {HttpClient.api.validateCaptcha(params.json())},
            { result.invoke() },
            { code, msg -> error.invoke(code, msg) },
            { compiler.invoke() }
        )

    }

    fun sendSmsCode(scene: Int,
                    account: String,
                    countryCode: Int,
                    result: () -> Unit,
                    error: (code: String, msg: String) -> Unit,
                    compiler: () -> Unit) {
        val isMail = account.checkEmail()
        // libphonenumber maps the numeric code to a region string, e.g. 86 becomes "CN", and an
        // unknown code yields "ZZ"; that region string is what is sent as "countryCode".
        val region = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(countryCode)

        val params = mapOf(
            "account" to account,
            "conditionsType" to scene.toString(),
            "countryCode" to region)

        // first request yields a sign key, which is then sent back to trigger the code
        httpRequest(
            {HttpClient.api.getVerifyCode(params.json())},
            {
                // The caller's result is reached only through the second request, so success here
                // means the sign key was also accepted.
                sendSmsSignKey(it.signKey, result, error, compiler)
            },
            { code, msg -> error.invoke(code, msg) },
            { compiler.invoke() }
        )
    }

    /**
     * Reached only from sendSmsCode, with the signKey taken from the first getVerifyCode response;
     * it posts to the same endpoint with just that key.
     */
    private fun sendSmsSignKey(signKey: String,
                       result:()->Unit,
                       error: (code: String, msg: String) -> Unit,
                       compiler:()->Unit){

        val params = mapOf("signKey" to signKey)
        httpRequest(
            {HttpClient.api.getVerifyCode(params.json())},
            { result.invoke() },
            { code, msg -> error.invoke(code, msg) },
            { compiler.invoke() }
        )
    }

    fun checkSmsVerifyCode(scene: Int,
                           account: String,
                           captcha: String,
                           result:(data: CheckSms)->Unit,
                           error: (code: String, msg: String) -> Unit,
                           compiler:()->Unit
    ){

        // scene is sent as its decimal string, e.g. 2 becomes "2", matching how sendSmsCode
        // encodes it.
        val params = mapOf(
            "conditionsType" to scene.toString(),
            "account" to account,
            "verifyCode" to captcha)

        httpRequest(
            {HttpClient.api.checkSmsVerifyCode(params.json())},
            { result.invoke(it) },
            { code, msg -> error.invoke(code, msg) },
            { compiler.invoke() }
        )

    }

    fun forgetChangePwd(account: String,
                        newPwd: String,
                        verifyCode: String,
                        result: (data: String) -> Unit,
                        error: (code: String, msg: String) -> Unit,
                        compiler: () -> Unit) {


        // "type" is "0" when no verify code is given, otherwise "1"
        val params = mapOf(
            "account" to account,
            "newPwd" to AesUtil.encrypt(newPwd, KEY),
            "type" to if (verifyCode.isEmpty()) "0" else "1",
            "verifyCode" to verifyCode
        )
        // result receives the server's string response unchanged.
        httpRequest(
            {HttpClient.api.changePwd(params.json())},
            { result.invoke(it) },
            { code, msg -> error.invoke(code, msg) },
            { compiler.invoke() }
        )

    }

    fun sendSmsLoginCode(phone: String,
                                 result: () -> Unit,
                                 error: (code: String, msg: String) -> Unit,
                                 compiler: () -> Unit){
        // Asks the server to send the code that smsLogin later submits as "verifyCode".
        val params = mapOf("phone" to phone )

        httpRequest(
            { HttpClient.api.getSmsLogin(params.json()) },
            { result.invoke() },
            { code, msg -> error.invoke(code, msg) },
            { compiler.invoke() }
        )
    }

    /**
     * Error and final callbacks do nothing, so a failed request leaves mOpenCountrys unchanged and
     * reports nothing.
     */
    fun getOpenCountry() {
        httpRequest(
            { HttpClient.api.getOpenCountryCode() },
            { mOpenCountrys.value = it },
            { _, _ -> },
            { }
        )
    }

    companion object {
        /**
         * Shared by login, registerAccount and forgetChangePwd to encrypt passwords before they
         * are sent.
         */
        private const val KEY = "YOUR_AES_KEY_16B"
    }
}
