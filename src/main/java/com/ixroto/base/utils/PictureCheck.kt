/*
 * Wraps a captcha client held in one shared field. init creates and configures the client for an
 * activity, showPictureCheck attaches listeners and starts verification, and destroy releases the
 * client. Calls must come in that order, because before init the field is null and the safe calls
 * make the other two methods do nothing.
 */
package com.ixroto.base.utils

import android.app.Activity
import com.geetest.gtcaptcha4.alicom.AlicomCaptcha4Client
import com.geetest.gtcaptcha4.alicom.AlicomCaptcha4Config
import com.google.gson.Gson
import com.ixroto.base.bean.PictureCheckError

object PictureCheck {
    private var alicomCaptcha4Client: AlicomCaptcha4Client? = null

    fun init(activity: Activity) {
        alicomCaptcha4Client = AlicomCaptcha4Client.getClient(activity)
        // 设置配置
        val config = AlicomCaptcha4Config.Builder()
            .setDebug(false)
            .setLanguage(LanguageUtil.nowLanguage)
            .setTimeOut(10000)
            .setCanceledOnTouchOutside(false)
            .build()
        alicomCaptcha4Client?.init("YOUR_CAPTCHA_ID", config)
    }

    fun showPictureCheck(
        onSuccessListener: AlicomCaptcha4Client.OnSuccessListener,
        onFailureListener: AlicomCaptcha4Client.OnFailureListener
    ) {
        alicomCaptcha4Client?.addOnSuccessListener(onSuccessListener)
            ?.addOnFailureListener { errorJson ->
                run {
                    // Starts as the raw error JSON. If it cannot be parsed into PictureCheckError,
                    // the exception is swallowed and the caller still gets this text as the
                    // message.
                    var msg = errorJson
                    try {
                        val pictureCheckError: PictureCheckError =
                            Gson().fromJson(errorJson, PictureCheckError::class.java)
                        msg = pictureCheckError.msg
                    } catch (e: Exception) {

                    }
                    onFailureListener.onFailure(msg)
                }
            }?.verifyWithCaptcha()
    }

    fun destroy() {
        alicomCaptcha4Client?.destroy()
    }
}
