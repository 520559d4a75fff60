package com.ixroto.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixroto.base.bean.Login
import com.ixroto.base.extra.getUserInfo
import com.ixroto.base.extra.httpRequest
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.AesUtil

class ResetPwdViewModel : ViewModel(){
    val mOldPwd by lazy { MutableLiveData<String>() }
    val mNewPwd by lazy { MutableLiveData<String>() }
    val mNewPwd2 by lazy { MutableLiveData<String>() }
    val mInputValue by lazy { MutableLiveData<String>() }
    private val user: Login
        get() = getUserInfo()


    fun updateOldPwd(pwd: String) {
        mOldPwd.postValue(pwd)
        mInputValue.postValue(pwd)
    }

    fun updateNewPwd(pwd: String) {
        mNewPwd.postValue(pwd)
        mInputValue.postValue(pwd)
    }

    fun updateNewPwd2(pwd: String) {
        mNewPwd2.postValue(pwd)
        mInputValue.postValue(pwd)
    }

    fun isNewPwdValid(): Boolean {
        return "${mNewPwd.value}" == "${mNewPwd2.value}"
    }


    fun isInputNull(): Boolean {
        val value =  isOldPwdNotEmpty()
        return if (value) {
            mOldPwd.value.isNullOrBlank() ||
                    mNewPwd.value.isNullOrBlank() ||
                    mNewPwd2.value.isNullOrBlank()
        } else {
            mNewPwd.value.isNullOrBlank() ||
                    mNewPwd2.value.isNullOrBlank()

        }

    }

    fun isOldPwdNotEmpty(): Boolean {
        return !user.pwd.isNullOrEmpty()
    }

    fun updatePwd(
        oldPwd: String,
        newPwd: String,
        result: (String) -> Unit,
        error: (String, String) -> Unit,
        compiler: () -> Unit
    ) {
        var account = getUserInfo().phone

        if (account.isNullOrEmpty()) account = getUserInfo().email

        var dataMap = mapOf(
            "account" to "$account",
            "oldPwd" to AesUtil.encrypt(if (oldPwd.isEmpty()) "" else oldPwd, "YOUR_AES_KEY_16B"),
            "newPwd" to AesUtil.encrypt(newPwd, "YOUR_AES_KEY_16B")
        )

        val pwd = getUserInfo().pwd

        if (pwd.isNullOrEmpty()) {
            dataMap = mapOf(
                "account" to "$account",
                "newPwd" to AesUtil.encrypt(newPwd, "YOUR_AES_KEY_16B")
            )
        }

        httpRequest(
            { HttpClient.api.changePwd(json(dataMap)) },
            { result(newPwd) },
            { code, msg -> error(code, msg) },
            { compiler() }
        )
    }

}
