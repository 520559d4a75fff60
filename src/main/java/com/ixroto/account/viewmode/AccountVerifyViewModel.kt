/*
 * Drives an account verification screen. It keeps LiveData for the account, the typed code, the
 * latest input, a loading flag and error text, and runs the network calls that send, check or
 * apply a verification code. Callers first call config, which stores the verification type and
 * account and derives the scene type. That scene then chooses phone or email validation in
 * checkAccount and is sent as conditionsType with code requests. Sending a code to a phone takes
 * two requests: the second carries an RSA-encrypted signed string built from the first response.
 */
package com.ixroto.account.viewmode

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
import com.ixroto.base.utils.OpensslUtil

class AccountVerifyViewModel : ViewModel() {

    /**
     * 验证失败error
     */
    val mErrorValue by lazy {
        MutableLiveData<String>()
    }

    /**
     * 加载
     */
    val mLoading by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 发送账号
     */
    val mAccount by lazy {
        MutableLiveData<String>()
    }

    val mCodeValue by lazy {
        MutableLiveData<String>()
    }

    /**
     * Receives whichever of updateCode or updateAccount posted last, so it holds either a code or
     * an account.
     */
    val mInputValue by lazy {
        MutableLiveData<String>()
    }

    private var verifyType = 2 //类型

    private var sceneType = 2//场景验证码类型，全局使用

    /**
     * Set only through updateAccount, which config also calls; the default branch of
     * checkSmsVerifyCode reads it, so calling that first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var verifyAccount: String //验证的账号


    /**
     * 配置验证类型和账号
     * 类型 1、2 使用场景 2，类型 3、4 使用场景 4，其他类型不改变场景
     */
    fun config(type: Int = 2, info: String = "") {
        verifyType = type
        updateAccount(info)
        // Types 1 and 2 give scene 2, checked as a phone number, and types 3 and 4 give scene 4,
        // checked as an email. For example, config(5) after config(3) keeps scene 4.
        sceneType = when (verifyType) {
            1, 2 -> 2
            3, 4 -> 4
            else -> sceneType
        }
    }

    /**
     * 更新验证码
     */
    fun updateCode(code: String) {
        // postValue delivers on the main thread later, so isInputNull may still see the previous
        // code right after this call.
        mCodeValue.postValue(code)
        mInputValue.postValue(code)
    }


    /**
     * 更新账号
     */
    fun updateAccount(account: String) {
        mAccount.postValue(account)
        mInputValue.postValue(account)
        verifyAccount = account
    }


    /**
     * 检查邮箱和手机号
     */
    fun checkAccount(account: String?, countryCode: Int): Boolean {
        var check = false
        // A null or empty account, or a scene other than 2 or 4, leaves check false.
        if (account != null && account.isNotEmpty()) {
            when (sceneType) {
                2 -> {
                    // The account is taken as the national number and paired with countryCode, so
                    // it must not repeat the country prefix.
                    val phoneNumber = Phonenumber.PhoneNumber().setCountryCode(countryCode)
                        .setNationalNumber(account.parseLong())
                    check = PhoneNumberUtil.getInstance().isValidNumber(phoneNumber)
                }
                4 -> {
                    check = account.checkEmail()
                }
            }
        }

        return check
    }


    /**
     * 输入是否为空
     */
    fun isInputNull(): Boolean = mCodeValue.value.isNullOrBlank()

    /**
     * 加载中 Loading
     */
    fun loading() {
        mLoading.postValue(true)
    }

    /**
     * 取消加载中 Loading
     */
    fun closeLoading() {
        mLoading.postValue(false)
    }

    /**
     * error msg
     */
    fun errorMsg(error: String) {
        mErrorValue.postValue(error)
    }

    /**
     * 校验验证码结果
     */
    fun checkCaptcha(
        json: JsonObject, result: () -> Unit,
        error: (code: String, msg: String) -> Unit, compiler: () -> Unit
    ) {
        // All four fields must be present, because Gson returns null for a missing key and
        // asString would then throw before any request is sent.
        val captcha = mapOf(
            "lotNumber" to json["lot_number"].asString,
            "captchaOutput" to json["captcha_output"].asString,
            "passToken" to json["pass_token"].asString,
            "genTime" to json["gen_time"].asString,
        )
        httpRequest(
            {
                HttpClient.api.validateCaptcha(captcha.json())
            },
            {
                result()
            },
            { code, msg -> error(code, msg) },
            { compiler() })
    }

    /**
     * 发送验证码 邮箱或手机号
     */
    fun sendSmsCode(
        account: String, countryCode: Int,
        result: () -> Unit, error: (code: String, msg: String) -> Unit, compiler: () -> Unit
    ) {
        // The email or phone path is chosen from the account text itself, not from sceneType.
        val hasMail = account.checkEmail()
        // Converts the dialing code to a region code, for example 86 to "CN"; libphonenumber
        // returns "ZZ" for an unknown code.
        val code = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(countryCode)
        val type = sceneType.toString()
        val map = mapOf("account" to account, "conditionsType" to type, "countryCode" to code)
        httpRequest(
            {
                HttpClient.api.getVerifyCode(map.json())
            },
            {
                // For phones, result runs only after the second, signed request succeeds; a
                // failure in either request goes to error.
                if (!hasMail) {
                    // 手机号需要用返回的 key 签名后再次请求
                    val privateKey = AesUtil.decrypt(
                        it.key,
                        "YOUR_AES_KEY"
                    )
                    // Repeats the three fields of the first request in the same order, followed by
                    // the key decrypted from its response.
                    val signKeyPart = "account=$account&conditionsType=$type&countryCode=$code&signKey=$privateKey"
                    val signKey = OpensslUtil.rsaEncrypt(signKeyPart)
                    sendSmsSignKey(signKey.toString(), result, error, compiler)
                } else {
                    result()
                }
            },
            { code, msg -> error(code, msg) },
            { compiler() })
    }

    //提交签名，发送短信验证码
    private fun sendSmsSignKey(
        signKey: String,
        result: () -> Unit, error: (code: String, msg: String) -> Unit, compiler: () -> Unit
    ) {
        // The second request sends only the encrypted signKey, to the same endpoint as the first.
        val map = mapOf("signKey" to signKey)
        httpRequest(
            {
                HttpClient.api.getVerifyCode(map.json())
            },
            {
                result()
            },
            { code, msg -> error(code, msg) },
            { compiler() })
    }


    /**
     * 检查邮箱或者手机号验证码 是否正确
     */
    fun checkSmsVerifyCode(
        captcha: String, result: (check: CheckSms) -> Unit,
        error: (code: String, msg: String) -> Unit, compiler: () -> Unit
    ) {
        // Type 1 changes the user's phone and type 3 changes their mail, both using mAccount.
        // Every other type, including 2 and 4, only verifies the code for sceneType and
        // verifyAccount.
        when (verifyType) {
            1 -> {
                updatePhone(mAccount.value.toString(), captcha, result, error, compiler)
            }
            3 -> {
                updateMail(mAccount.value.toString(), captcha, result, error, compiler)
            }
            else -> {
                checkSmsVerifyCode(sceneType, verifyAccount, captcha, result, error, compiler)
            }
        }
    }

    private fun updatePhone(
        account: String, captcha: String, result: (check: CheckSms) -> Unit,
        error: (code: String, msg: String) -> Unit, compiler: () -> Unit
    ) {
        val map = mapOf("phone" to account, "captcha" to captcha)
        httpRequest(
            {
                HttpClient.api.updatePhone(map.json())
            },
            {
                // This endpoint's response is not passed on; a passing CheckSms is built locally
                // instead.
                result(CheckSms("", "PASS"))
            },
            { code, s -> error(code, s) },
            { compiler() }
        )
    }

    private fun updateMail(
        account: String, captcha: String, result: (check: CheckSms) -> Unit,
        error: (code: String, msg: String) -> Unit, compiler: () -> Unit
    ) {
        val thePhone = userInfo.phone
        val theMail = userInfo.pwd
        // A null or empty stored phone or pwd is sent as an empty string, and pwd is AES-encrypted
        // before sending.
        val userPhone = if (thePhone.isNullOrEmpty()) "" else thePhone
        val userPwd = if (theMail.isNullOrEmpty()) "" else theMail
        val map = mapOf(
            "email" to account,
            "captcha" to captcha,
            "phone" to userPhone,
            "pwd" to AesUtil.encrypt(
                userPwd,
                "YOUR_AES_KEY_16B"
            )
        )
        httpRequest(
            {
                HttpClient.api.updateMail(map.json())
            },
            {
                result(CheckSms("", "PASS"))
            },
            { code, s -> error(code, s) },
            { compiler() }
        )
    }

    /**
     * 校验验证码
     */
    private fun checkSmsVerifyCode(
        scene: Int, account: String, captcha: String, result: (check: CheckSms) -> Unit,
        error: (code: String, msg: String) -> Unit, compiler: () -> Unit
    ) {
        val map =
            mapOf("conditionsType" to scene.toString(), "account" to account, "verifyCode" to captcha)
        httpRequest(
            {
                HttpClient.api.checkSmsVerifyCode(map.json())
            },
            {
                // The server's CheckSms is passed to the caller unchanged.
                result(it)
            },
            { code, s -> error(code, s) },
            { compiler() }
        )
    }

    /**
     * 退出登录
     */
    fun logout(result: () -> Unit, error: (code: String, msg: String) -> Unit, compiler: () -> Unit) {
        // Uses the same four-callback pattern as the other requests.
        httpRequest(
            {
                HttpClient.api.logOut()
            },
            {
                result()
            },
            { code, msg -> error(code, msg) },
            { compiler() })
    }


    /**
     * 获取发送的 账号 邮箱或则 手机号
     */
    fun sendAccount() : String {
        // Reads only the value already delivered to mAccount, not a post still pending from
        // updateAccount.
        return mAccount.value.toString()
    }
}
