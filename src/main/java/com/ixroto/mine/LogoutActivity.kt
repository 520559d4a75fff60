/*
 * Runs the logout flow. The button opens a confirm dialog, and only confirming starts the
 * LogoutViewModel request, with a loading indicator shown while it runs. On success, local user
 * data is cleared and the app routes to the login screen; on error, the message is shown. The
 * activity also applies TtfUtil fonts to its text views.
 */
package com.ixroto.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.base.BaseActivity
import com.ixroto.base.app.App
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.delUserInfo
import com.ixroto.base.utils.TtfUtil
import com.ixroto.mine.viewmodel.LogoutViewModel
import com.beltevik.philips.iot.mine.databinding.MineSettingLogoutActivityBinding

class LogoutActivity : BaseActivity<MineSettingLogoutActivityBinding>() {
  companion object {
    fun startLogoutActivity(
      activity: Activity
    ) {
      activity.startActivity(Intent(activity, LogoutActivity::class.java))
    }

  }
  /**
   * Created lazily on first use in delUser and scoped to this activity through ViewModelProvider.
   */
  val viewMode : LogoutViewModel by lazy {
    ViewModelProvider(this).get(LogoutViewModel::class.java)
  }


  override fun getViewBind(): MineSettingLogoutActivityBinding {
    return MineSettingLogoutActivityBinding.inflate(layoutInflater)
  }

  override fun onDate(savedInstanceState: Bundle?) {

  }

  override fun onViewBing() {
    binding.btnLogout.setOnClickListener {
      logoutTip()
    }
  }

  private fun logoutTip() {
    val content = getString(com.beltevik.philips.iot.res.R.string.logout_dialog_content)
    showConfirmDialog(content, { delUser() })
  }

  private fun delUser(){
    // The loading indicator shown here is hidden by the third callback passed to del.
    showLoading()
    viewMode.del({
      // On success, local user info is removed and the stored token is overwritten before all
      // activities close and the login route opens.
      delUserInfo()
      App.app.finishAll()
      SharedPreferencesUtil.putString("token", "")
      ARouter.getInstance().build("/account/LoginActivity").navigation()
    }, { _, msg ->
      showErrorMsg(msg)
    }, {
      hindLoading()
    })
  }

  override fun setTitle(): Int {
    return com.beltevik.philips.iot.res.R.string.setting_logout
  }

  /**
   * Only the logout button uses Medium weight; the other views use textByFontType's default type.
   */
  override fun initTypeFace() {
    super.initTypeFace()
    with(TtfUtil) {
      binding.tvWarn.textByFontType()
      binding.tvHint1.textByFontType()
      binding.tvHint11.textByFontType()
      binding.tvHint12.textByFontType()
      binding.tvHint2.textByFontType()
      binding.tvHint21.textByFontType()
      binding.tvHint22.textByFontType()
      binding.tvHint23.textByFontType()
      binding.tvHint3.textByFontType()
      binding.tvHint31.textByFontType()
      binding.btnLogout.textByFontType(ttfType = TtfUtil.TtfType.Medium)
    }
  }

}
