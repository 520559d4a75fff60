/*
 * Base screen for checking an SMS verification code. onDate reads the verify type and account from
 * the launching intent, configures the shared view model and observes its input, error and loading
 * values. onViewBing then fills the texts and wires the send and confirm buttons. Text typed into
 * the code field goes to the view model through updateCode, which drives whether the confirm
 * button is enabled. A passing check calls confirmAction, which finishes the activity unless a
 * subclass overrides it.
 */
package com.ixroto.mine

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixroto.base.BaseActivity
import com.ixroto.base.constant.Constant
import com.ixroto.base.extra.userInfo
import com.ixroto.base.utils.PictureCheck
import com.ixroto.mine.helper.newInputFilter
import com.ixroto.mine.helper.sendSms
import com.ixroto.mine.viewmodel.VerifyCodeViewModel
import com.beltevik.philips.iot.mine.R
import java.util.Locale
import java.util.regex.Pattern

abstract class VerifyActivity<T : ViewBinding> : BaseActivity<T>() {

    val locale: Locale
        get() {
            return Locale.getDefault()
        }

    /**
     * Created on first access and shared by the observers, the click handlers and resetAccount.
     */
    val viewMode by lazy {
        ViewModelProvider(this).get(VerifyCodeViewModel::class.java)
    }
    open fun typeText(): TextView = binding.root.findViewById(R.id.tv_verify_type)
    open fun tipText(): TextView = binding.root.findViewById(R.id.tv_verify_tip)
    open fun verifyBtn(): TextView = binding.root.findViewById(R.id.tv_get_code)
    open fun verifyEditView(): EditText = binding.root.findViewById(R.id.et_input_code)
    open fun confirmBtn(): View = binding.root.findViewById(R.id.btn_next)

    /**
     * Starts at 2, the same fallback onDate uses when the intent has no "verifyType" extra.
     */
    var verifyType = 2
    var countryCode = 0
    var verifyAccount = ""

    fun resetAccount(account: String) {
        this.verifyAccount = account
        // Reconfigures the view model before rebinding so that onViewBing reads texts and the send
        // target for the new account.
        viewMode.config(verifyType, verifyAccount)
        onViewBing()
    }

    override fun onDate(savedInstanceState: Bundle?) {
        PictureCheck.init(this)
        // Dialing code for the device locale's country, for example region "DE" gives 49. It is
        // passed to sendSms.
        countryCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(locale.country)
        intent?.let {
            this.verifyType = it.getIntExtra("verifyType", 2)
            // A missing extra becomes an empty account rather than null.
            this.verifyAccount = it.getStringExtra("verifyAccount").run {
                this ?: ""
            }
        }
        viewMode.config(verifyType, verifyAccount)
        // Any input change re-evaluates the confirm button, so it is enabled only while the view
        // model reports input.
        viewMode.mInputValue.observe(this) { confirmBtn().isEnabled = !viewMode.isInputNull() }
        viewMode.mErrorValue.observe(this) { showErrorMsg(it) }
        viewMode.mLoading.observe(this) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hindLoading()
            }
        }
    }

    override fun onViewBing() {
        typeText().text = getString(viewMode.verifyTypeRes())
        tipText().text = "${getString(viewMode.verifyHintRes())} $verifyAccount"
        verifyBtn().apply {
            setOnClickListener {
                // Sends to viewMode.sendAccount() rather than to verifyAccount directly.
                sendSms(this, viewMode.sendAccount(), viewMode, countryCode)
            }
        }
        verifyEditView().addInputBackCall {
            viewMode.updateCode(it)
        }
        // Stays disabled until a code has been entered
        confirmBtn().apply {
            isEnabled = false
            setOnClickListener {
                // Submits the field's current text. Success runs confirmAction, failure shows the
                // message, and the last callback hides the loading indicator.
                viewMode.checkSmsVerifyCode(verifyEditView().text.toString(), {
                    confirmAction()
                }, { _, msg ->
                    showErrorMsg(msg)
                }, {
                    hindLoading()
                })
            }
        }
    }

    // Digits only, at most six characters
    open fun inputFilter() = arrayOf(
        newInputFilter(verifyEditView()) { source, _, _ ->
            val pattern = Pattern.compile("[0-9]+")
            val matcher = pattern.matcher(source.toString())
            // Returns "" when the inserted text is not all digits, and null when it is.
            if (!matcher.matches()) "" else null
        },
        InputFilter.LengthFilter(6)
    )

    /**
     * Default completion step after a successful check. Subclasses override it.
     */
    open fun confirmAction() {
        finish()
    }

    override fun onResume() {
        // PictureCheck is initialised again on each resume, before super.onResume.
        PictureCheck.init(this)
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        PictureCheck.destroy()
    }

    fun EditText.addInputBackCall(action: (String) -> Unit) {
        // Passes the whole field text after every edit, not only the changed part.
        addTextChangedListener(afterTextChanged = { action(it.toString()) })
    }

    fun checkPwdSetting(account: String) {
        // Opens the set-password screen only when the stored password is null or empty. Otherwise
        // it does nothing.
        if (userInfo.pwd.isNullOrEmpty()) {
            ARouter.getInstance()
                .build("/account/ForgetPwdActivity")
                .withString("account", account)
                .withInt("jumpType", Constant.JUMP_TYPE_SET_PWD)
                .navigation()
        }
    }
}
