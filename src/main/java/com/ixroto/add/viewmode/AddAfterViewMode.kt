package com.ixroto.add.viewmode

import androidx.lifecycle.ViewModel
import com.ixroto.base.bean.Login
import com.ixroto.base.bean.StoragePlan
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.data.sp.push.PushInfoSp
import com.ixroto.base.extra.aesDecrypt
import com.ixroto.base.extra.httpRequest
import com.ixroto.base.extra.json
import com.ixroto.base.extra.toObject
import com.ixroto.base.http.HttpClient
import com.ixroto.base.third.PushManager
import com.ixroto.base.utils.AesUtil

class AddAfterViewMode:ViewModel() {
    /**
     * Read from the stored "login" entry once, on first use, so a later login in the same
     * ViewModel is not picked up. With nothing stored, every field is blank.
     */
    private val loginInfo: Login by lazy {
        val loginStr = SharedPreferencesUtil.getString("login")
        if (loginStr.isEmpty()) {
            Login("", "", "", "", "", "")
        } else {
            loginStr.toObject(Login::class.java)
        }
    }

    fun updateDevName(did: String, devName: String, devFcn: String, result: () -> Unit, error: (String, String) -> Unit, compiler: () -> Unit) {
        // Only the device id is encrypted. The name and devFcn are sent as given.
        val parametersMap = mapOf(
            Pair("did", AesUtil.encrypt(did, "YOUR_AES_KEY_16B")),
            Pair("devName", devName),
            Pair("devFcn", devFcn)
        )
        httpRequest(
            block = {
                HttpClient.api.updateDevName(parametersMap.json())
            },
            success = {
                result()
            },
            error = { code, msg ->
                error(code, msg)
            },
            compiler = {
                compiler()
            }
        )
    }


    fun getStoragePlan(did:String, devType:String, result: (storagePlan: StoragePlan) -> Unit, error: (String, String) -> Unit, compiler: () -> Unit){
        httpRequest(
            block = {
                HttpClient.api.getStoragePlan(did,devType)
            },
            success = {
                result(it)
            },
            error = { code, msg ->
                error(code, msg)
            },
            compiler = {
                compiler()
            }
        )
    }

    fun registerDevList(result: (Boolean) -> Unit) {
        // Fall back to the register id when no push token is stored
        val pushTk = PushInfoSp.getPushToken().ifEmpty { PushInfoSp.getRegisterId() }
        // The alias sent here is the decrypted uid, the same value later passed to
        // PushManager.setAlias.
        val parametersMap = mapOf(
            Pair("pushTk", pushTk),
            Pair("registId", PushInfoSp.getRegisterId()),
            Pair("alias", loginInfo.uid.aesDecrypt(aesKey = "AES_KEY_PLACEHOLDER"))
        )
        httpRequest(
            block = {
                HttpClient.api.registerDevList(parametersMap.json())
            },
            success =  {
                PushManager.setAlias(loginInfo.uid.aesDecrypt(aesKey = "AES_KEY_PLACEHOLDER"))
                result.run {
                    invoke(true)
                }
            },
            error = { _, _ ->
                result(false)
            },
            compiler = {
            }
        )
    }
}
