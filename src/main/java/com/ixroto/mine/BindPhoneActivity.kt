/*
 * Binds a phone number to the account through the shared VerifyActivity flow, launched with
 * verifyType 1, and adds a country picker and a clear button. The country label starts from the
 * inherited locale and countryCode. A result from CountryCityActivity replaces both the shown name
 * and countryCode, and the code is kept in the label's tag too. On confirmation, the number from
 * mAccount is stored in the user info, a success message is shown, checkPwdSetting runs and the
 * screen closes.
 */
package com.ixroto.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.base.extra.updateUserInfo
import com.beltevik.philips.iot.mine.databinding.MineInfoBindPhoneActivityBinding
import com.beltevik.philips.iot.res.R

class BindPhoneActivity : VerifyActivity<MineInfoBindPhoneActivityBinding>() {

    override fun getViewBind(): MineInfoBindPhoneActivityBinding {
        return MineInfoBindPhoneActivityBinding.inflate(layoutInflater)
    }

    companion object {
        fun bindPhone(activity: Activity) {
            val intent = Intent(activity, BindPhoneActivity::class.java)
            intent.putExtra("verifyType", 1)
            activity.startActivity(intent)
        }
    }

    override fun onDate(savedInstanceState: Bundle?) {
        super.onDate(savedInstanceState)
        // The clear icon is visible only while the observed input value is non-empty.
        viewMode.mInputValue.observe(this) {
            binding.ivAccountClose.visibility =
                if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onViewBing() {
        super.onViewBing()

        binding.apply {
            rlSelectCountryCity.setOnClickListener {
                // The picker is opened for a result with request code 33; its countryName and
                // countryCode extras are read in onActivityResult.
                ARouter.getInstance()
                    .build("/account/CountryCityActivity")
                    .navigation(this@BindPhoneActivity, 33)
            }

            tvCountryCity.text = locale.displayCountry
            // The label's tag mirrors countryCode so that the code travels with the shown country.
            tvCountryCity.tag = countryCode

            etInputAccount.apply {
                addInputBackCall {
                    viewMode.updateAccount(it)
                }
            }

            ivAccountClose.setOnClickListener {
                etInputAccount.text?.clear()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val countryName = data?.getStringExtra("countryName")
            // When data is null or carries no code, countryCode becomes 0; when data is null, the
            // name shown becomes null.
            countryCode = data?.getIntExtra("countryCode", 0) ?: 0
            binding.tvCountryCity.text = countryName
            binding.tvCountryCity.tag = countryCode
        }
    }

    override fun confirmAction() {
        val phoneNumber = viewMode.mAccount.value
        phoneNumber?.let {
            updateUserInfo(mPhone = phoneNumber)
            showSuccessMsg(getString(R.string.bind_phone_success))
            checkPwdSetting(phoneNumber)
        }
        // As in BindEmailActivity, the screen closes even when no number was entered, and then
        // nothing is stored.
        finish()
    }

    override fun setTitle(): Int {
        return viewMode.verifyTitle()
    }
}
