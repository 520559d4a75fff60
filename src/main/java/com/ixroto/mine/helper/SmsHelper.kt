package com.ixroto.mine.helper

import android.widget.TextView
import com.google.gson.JsonParser
import com.ixroto.base.BaseActivity
import com.ixroto.base.constant.Constant
import com.ixroto.base.extra.countDown
import com.ixroto.base.utils.PictureCheck
import com.ixroto.mine.viewmodel.VerifyCodeViewModel
import com.beltevik.philips.iot.res.R

/**
 * Sends a verification code to account, as the account screens do: the account is checked for
 * the view model's scene (phone with countryCode, or e-mail), the picture captcha is shown and
 * validated, the code is requested, and view counts down 120 s before it can send again. Errors
 * and loading go through the view model.
 */
fun sendSms(view: TextView, account: String, viewMode: VerifyCodeViewModel, countryCode: Int) {
    val context = view.context
    if (!viewMode.checkAccount(account, countryCode)) {
        viewMode.errorMsg(context.getString(viewMode.sendSmsError()))
        return
    }
    PictureCheck.showPictureCheck({ success: Boolean, response: String? ->
        if (success && response != null) {
            val json = try {
                JsonParser.parseString(response).asJsonObject
            } catch (e: Exception) {
                null
            }
            if (json != null) {
                viewMode.loading()
                viewMode.checkCaptcha(json, {
                    viewMode.sendSmsCode(account, countryCode, {
                        view.countDown(context.getString(R.string.send_check_code), Constant.VERIFY_SMS_DELAY)
                        (context as? BaseActivity<*>)?.showSuccessMsg(context.getString(R.string.sms_send_code_success))
                    }, { _, msg ->
                        viewMode.errorMsg(msg)
                    }, {
                        viewMode.closeLoading()
                    })
                }, { _, msg ->
                    viewMode.errorMsg(msg)
                    viewMode.closeLoading()
                }, {})
            }
        }
    }, { errMsg: String ->
        viewMode.errorMsg(errMsg)
    })
}
