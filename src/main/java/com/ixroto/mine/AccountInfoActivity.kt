/*
 * Shows the signed-in account's decrypted user id, bound phone, bound email and a password row,
 * and sends each row to the flow that binds, re-verifies or sets it. The user value is read from
 * userInfo on each access, so showPhoneAndEmail, which runs again from onResume, picks up changes
 * saved by those screens once they return. Logout asks for confirmation, then calls the
 * VerifyCodeViewModel with success, error and closing callbacks around a loading indicator.
 */
package com.ixroto.mine

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.base.BaseActivity
import com.ixroto.base.app.App
import com.ixroto.base.bean.Login
import com.ixroto.base.extra.delUserInfo
import com.ixroto.base.extra.hide
import com.ixroto.base.extra.singleClick
import com.ixroto.base.extra.userInfo
import com.ixroto.base.utils.AesUtil
import com.ixroto.mine.viewmodel.VerifyCodeViewModel
import com.beltevik.philips.iot.mine.databinding.MineAccountInfoActivityBinding
import com.beltevik.philips.iot.res.R
import android.os.Bundle

@Route(path = "/mine/AccountInfoActivity")
class AccountInfoActivity : BaseActivity<MineAccountInfoActivityBinding>() {

    /**
     * This has no backing field, so every access re-reads userInfo and never returns a stale copy.
     */
    val user: Login
        get() = userInfo

    /**
     * The view model is created on first use; onDate calls config() on it before anything else
     * uses it.
     */
    val viewMode: VerifyCodeViewModel by lazy {
        ViewModelProvider(this)[VerifyCodeViewModel::class.java]
    }

    override fun getViewBind(): MineAccountInfoActivityBinding {
        return MineAccountInfoActivityBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.config()
    }

    override fun onResume() {
        super.onResume()
        // The rows are rendered again here because the phone, email or password may have changed
        // in a screen opened from this one.
        showPhoneAndEmail()
    }

    override fun onViewBing() {
        binding.apply {
            // The stored uid is passed through AesUtil.decrypt before display, so the row shows
            // the decrypted form.
            mivUserId.setContentStr(AesUtil.decrypt(user.uid, "AES_KEY_PLACEHOLDER"))
            mivResetPwd.setOnClickListener {
                ResetPwdActivity.startResetPwdActivity(this@AccountInfoActivity)
            }
            btnLoginOut.singleClick {
                logoutTip()
            }
            // The rows are rendered once while the views are bound; onResume renders them again.
            showPhoneAndEmail()
        }
    }

    private fun logoutTip() {
        val title = getString(R.string.does_logout_user)
        // logoutUser runs only from the confirm action of this dialog.
        showConfirmDialog(title, {
            logoutUser()
        })
    }

    private fun logoutUser() {
        showLoading()
        // The error callback ignores the code and shows only the message; the trailing block hides
        // the loading indicator shown above.
        viewMode.logout({
            // All open activities are finished and the download record cleared before the login
            // screen is opened; the stored login and token go with the session, as on LogoutActivity.
            delUserInfo()
            App.app.finishAll()
            App.recordExt.clearDownLoadRecord()
            ARouter.getInstance().build("/account/LoginActivity").navigation()
        }, { _, msg ->
            showErrorMsg(msg)
        }) {
            hindLoading()
        }
    }

    private fun showPhoneAndEmail() {
        binding.apply {
            mivPhone.apply {
                val phone = user.phone
                setArrowContent(phone)
                // When a phone is bound, the arrow shows with the number and the oval text is
                // cleared. When none is bound, the arrow is hidden and the oval reads go_bind.
                showArrow(phone.isNullOrEmpty().not())
                setRightOvalContent(if (phone.isNullOrEmpty()) getString(R.string.go_bind) else "")
                setOnClickListener {
                    // The phone is read again at click time rather than taken from the value
                    // captured when the row was rendered.
                    val userPhone = user.phone
                    if (userPhone.isNullOrEmpty()
                            .not()
                    ) {//已绑定手机号，跳转到修改绑定手机号界面
                        // The current phone is verified first; ResetVerifyCodeActivity then opens
                        // binding of the new one. Binding a first phone is jumpType 1.
                        ResetVerifyCodeActivity.resetPhone(this@AccountInfoActivity, userPhone.orEmpty())
                    } else {
                        ARouter.getInstance().build("/account/AccountModifyActivity")
                            .withInt("jumpType", 1)
                            .navigation()
                    }
                }
            }
            mivEmail.apply {
                val email = user.email
                setArrowContent(email)
                showArrow(email.isNullOrEmpty().not())
                setRightOvalContent(if (email.isNullOrEmpty()) getString(R.string.go_bind) else "")
                setOnClickListener {
                    // The email is read again at click time, as in the phone row.
                    val useEmail = user.email
                    if (useEmail.isNullOrEmpty().not()) {
                        // Same scheme as the phone row: the current email is verified first,
                        // binding a first email is jumpType 3.
                        ResetVerifyCodeActivity.resetEmail(this@AccountInfoActivity, useEmail.orEmpty())
                    } else {
                        ARouter.getInstance().build("/account/AccountModifyActivity")
                            .withInt("jumpType", 3)
                            .navigation()
                    }
                }
                // showLine gets true only when a password is stored.
                showLine(user.pwd.isNullOrEmpty().not())
            }
            mivResetPwd.apply {
                val hasPwd = user.pwd.isNullOrEmpty().not()
                // The password row is hidden when neither a phone nor an email is bound. Otherwise
                // its label depends on the stored password: with a phone bound and pwd null, it
                // reads setting_pwd, and with a password set it reads change_pwd.
                if (user.phone.isNullOrEmpty() && user.email.isNullOrEmpty()) {
                    hide(true)
                } else {
                    if (hasPwd)
                        setLeftContent(getString(R.string.change_pwd))
                    else
                        setLeftContent(getString(R.string.setting_pwd))
                    hide(false)
                }
            }
        }

    }

    /**
     * This string resource is the screen title.
     */
    override fun setTitle(): Int {
        return R.string.my_info
    }
}
