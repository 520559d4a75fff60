/*
 * Binds an email to the account through the shared VerifyActivity flow and is launched with
 * verifyType 3. Text typed in the email field goes into the view model's account value. On
 * confirmation, that email is written into the stored user info, a success message is shown,
 * checkPwdSetting runs and the screen closes.
 */
package com.ixroto.mine

import android.app.Activity
import android.content.Intent
import com.ixroto.base.extra.updateUserInfo
import com.beltevik.philips.iot.mine.databinding.MineInfoBindEmailActivityBinding
import com.beltevik.philips.iot.res.R

class BindEmailActivity : VerifyActivity<MineInfoBindEmailActivityBinding>() {

    override fun getViewBind(): MineInfoBindEmailActivityBinding {
        return MineInfoBindEmailActivityBinding.inflate(layoutInflater)
    }

    companion object {
        fun bindEmail(activity: Activity) {
            val intent = Intent(activity, BindEmailActivity::class.java)
            intent.putExtra("verifyType", 3)
            activity.startActivity(intent)
        }
    }

    override fun onViewBing() {
        super.onViewBing()
        binding.etInputEmail.apply {
            addInputBackCall {
                // Each change to the input replaces mAccount, which confirmAction later reads.
                viewMode.updateAccount(it)
            }
        }
    }

    override fun confirmAction() {
        val emailAddress = viewMode.mAccount.value
        emailAddress?.let {
            updateUserInfo(mEmail = emailAddress)
            showSuccessMsg(getString(R.string.bind_email_success))
            checkPwdSetting(emailAddress)
        }
        // The screen closes even when mAccount is null, and in that case nothing is saved.
        finish()
    }

    override fun setTitle(): Int {
        return viewMode.verifyTitle()
    }
}
