/*
 * Verification screen reached before rebinding a phone number or email. The two launchers start it
 * with a verifyType code of 2 for phone or 4 for email, plus the account under verifyAccount. The
 * VerifyActivity base runs the verification and calls confirmAction, which uses that code to open
 * the matching bind screen.
 */
package com.ixroto.mine

import android.app.Activity
import android.content.Intent
import com.beltevik.philips.iot.mine.databinding.MineInfoPhoneOrEmailCodeActivityBinding

class ResetVerifyCodeActivity : VerifyActivity<MineInfoPhoneOrEmailCodeActivityBinding>() {

    companion object {
        fun resetPhone(activity: Activity, phoneNumber: String) {
            Intent(activity, ResetVerifyCodeActivity::class.java).
            apply {
                // Code 2 selects the phone branch in confirmAction.
                putExtra("verifyType", 2)
                putExtra("verifyAccount", phoneNumber)
            }.run {
                activity.startActivity(this)
            }
        }

        fun resetEmail(activity: Activity, email: String) {
            Intent(activity, ResetVerifyCodeActivity::class.java).
            apply {
                // Code 4 selects the email branch in confirmAction.
                putExtra("verifyType", 4)
                putExtra("verifyAccount", email)
            }.run {
                activity.startActivity(this)
            }
        }
    }

    // verifyType 2: phone reset, 4: email reset
    override fun confirmAction() {
        // Any other code matches no branch, so nothing opens and this screen stays open.
        when (verifyType) {
            4 -> {
                BindEmailActivity.bindEmail(this)
                finish()
            }
            2 -> {
                BindPhoneActivity.bindPhone(this)
                finish()
            }
        }
    }

    override fun getViewBind(): MineInfoPhoneOrEmailCodeActivityBinding {
        return MineInfoPhoneOrEmailCodeActivityBinding.inflate(layoutInflater)
    }

    override fun setTitle(): Int {
        // The title comes from the view model, so it follows the verification type instead of
        // being a fixed string.
        return viewMode.verifyTitle()
    }

}
