/*
 * Screen where the user changes their password, or sets one when there is no old password.
 * ResetPwdViewModel holds the typed values. Each field's text listener pushes its text into the
 * view model. An observer on mInputValue turns the confirm button on or off. A click checks that
 * the two new entries agree and that the new password meets checkPwdRule, then calls updatePwd
 * with success, error and completion callbacks.
 */
package com.ixroto.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseActivity
import com.ixroto.base.extra.checkPwdRule
import com.ixroto.base.extra.updateUserInfo
import com.ixroto.mine.helper.addInputConfig
import com.ixroto.base.extra.newInputFilter
import com.ixroto.mine.viewmodel.ResetPwdViewModel
import com.beltevik.philips.iot.mine.databinding.MineInfoChangePwdActivityBinding
import com.beltevik.philips.iot.res.R
import java.util.regex.Pattern

class ResetPwdActivity : BaseActivity<MineInfoChangePwdActivityBinding>() {

    companion object {
        fun startResetPwdActivity(activity: Activity) {
            activity.startActivity(Intent(activity, ResetPwdActivity::class.java))
        }
    }

    private val viewMode: ResetPwdViewModel by lazy {
        ViewModelProvider(this)[ResetPwdViewModel::class.java]
    }
    private var titleRes = R.string.change_pwd

    override fun getViewBind() = MineInfoChangePwdActivityBinding.inflate(layoutInflater)

    override fun setTitle() = titleRes
    override fun onDate(savedInstanceState: Bundle?) {
        // Each change to mInputValue recomputes the button state, so the button is enabled only
        // while isInputNull reports false.
        viewMode.mInputValue.observe(this) {
            binding.btnSure.isEnabled = !viewMode.isInputNull()
        }
    }

    override fun onViewBing() {
        binding.apply {
            // When isOldPwdNotEmpty is false, the old-password field is hidden and titleRes
            // changes to setting_pwd, so one screen serves both "change" and "set".
            val isShowOld = viewMode.isOldPwdNotEmpty()
            etInputOldPwd.visibility = if (isShowOld) View.VISIBLE else View.GONE
            if (!isShowOld) titleRes = R.string.setting_pwd
            etInputOldPwd.addTextChangedListener { viewMode.updateOldPwd(it) }
            etInputNewPwd.addTextChangedListener { viewMode.updateNewPwd(it) }
            etInputNewPwd2.addTextChangedListener { viewMode.updateNewPwd2(it) }
            // The button starts disabled so it cannot be pressed before the first input change
            // reaches the observer.
            btnSure.isEnabled = false
            btnSure.setOnClickListener {
                //1、检查输入的密码是否一致
                if (viewMode.isNewPwdValid()) {
                    //1.1、检查密码是否符合密码条件
                    if (viewMode.mNewPwd.value.toString().checkPwdRule()){
                        //1.2、显示loading
                        showLoading()
                        // The success callback stores the returned value as the user's password
                        // through updateUserInfo and then closes the screen. The error callback
                        // only shows the message. The third callback hides the loading shown just
                        // above.
                        viewMode.updatePwd(
                            viewMode.mOldPwd.value.toString(),
                            viewMode.mNewPwd.value.toString(), { updateUserInfo(mPwd = it); finish() },
                            { _, msg ->
                                showErrorMsg(msg)
                            },{
                                hindLoading()
                            })
                    }else{
                        // The two entries matched, but the new password failed checkPwdRule.
                        showErrorMsg(getString(R.string.pwd_does_not_comply_with_rules))
                    }
                } else {
                    // The new-password entries do not agree, so no request is made.
                    showErrorMsg(getString(R.string.pwd_not_like))
                }
            }
        }
    }

    private fun addInputBackCall(editText: EditText, action: (String) -> Unit) {
        editText.addInputConfig(
            action, arrayOf(editText.newInputFilter { source, start, end ->
                val p = Pattern.compile("[0-9a-zA-Z]+")
                val m = p.matcher(source.toString())
                if (!m.matches()) "" else null
            }, InputFilter.LengthFilter(32))
        )
    }
}
