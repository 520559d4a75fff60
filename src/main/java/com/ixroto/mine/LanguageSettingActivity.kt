/*
 * Shows a selectable list of languages built from Constant.languageMap, and saves the chosen tag
 * once the user confirms a restart prompt. onDate reads the current country and builds
 * languageData, and onViewBing depends on that list already existing when it adds it to the
 * adapter. A tap marks one item as selected and then opens a delayed confirm dialog. Confirming
 * stores the choice and reopens the main tab screen; cancelling restores the selection to
 * languageCode.
 */
package com.ixroto.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.base.BaseActivity
import com.ixroto.base.app.App
import com.ixroto.base.constant.Constant
import com.ixroto.base.extra.country
import com.ixroto.base.extra.delayAction
import com.ixroto.base.extra.spCountry
import com.ixroto.mine.adapter.SelectLanguageAdapter
import com.ixroto.mine.bean.LanguageItem
import com.beltevik.philips.iot.mine.databinding.MineLanguageSettingActivityBinding
import java.util.Locale

class LanguageSettingActivity : BaseActivity<MineLanguageSettingActivityBinding>() {
  companion object {
    fun startLanguageSettingActivity(
      activity: Activity
    ) {
      activity.startActivity(Intent(activity, LanguageSettingActivity::class.java))
    }
  }

  private val adapter: SelectLanguageAdapter by lazy {
    SelectLanguageAdapter()
  }
  override fun getViewBind(): MineLanguageSettingActivityBinding {
    return MineLanguageSettingActivityBinding.inflate(layoutInflater)
  }

  /**
   * Starts as the default locale's country and is replaced in onDate by the country value; it
   * decides which item is preselected and which selection is restored on cancel.
   */
  private var languageCode: String = Locale.getDefault().country
  private var languageData: MutableList<LanguageItem> = mutableListOf()
  private val languages : Map<String, String> = Constant.languageMap

  override fun onDate(savedInstanceState: Bundle?) {
    languageCode = country
    getLanguageData()
  }

  override fun onViewBing() {
    binding.languageList.apply {
      layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
      adapter = this@LanguageSettingActivity.adapter
      setHasFixedSize(true)
    }
    // Every item's select flag is cleared before the tapped one is set, so exactly one item is
    // selected when openTipDialog runs.
    adapter.setOnItemClickListener { _,  _,position ->
      val maxPosition = adapter.data.size - 1
      val bean = adapter.data[position]
      if (maxPosition >= 0) {
        for (index in 0..maxPosition) {
          adapter.data[index].select = false
        }
      }
      bean.select = true
      adapter.notifyDataSetChanged()
      openTipDialog()
    }
    adapter.addData(languageData)
    showRightStr()
  }

  override fun setTitle(): Int {
    return com.beltevik.philips.iot.res.R.string.setting_language
  }

  private fun showRightStr() {

  }

  private fun openTipDialog(){

    val selectList = mutableListOf<LanguageItem>()
    adapter.data.forEach {
      if (it.select) {
        selectList.add(it)
      }
    }
    // After a tap only one item is selected, so index 0 is the tapped item; if nothing is
    // selected, no dialog opens.
    if (selectList.isNotEmpty()) {
      showTip(selectList[0].tag)
    }

  }

  private fun showTip(mTag: String) {
    binding.root.delayAction(300) {
      val content = getString(com.beltevik.philips.iot.res.R.string.does_restart_take_effect)
      showConfirmDialog(content, { saveLanguage(mTag) }, {
        // Cancelled: restore the selection to the current language
        val data = adapter.data
        // map is used only for its side effect of resetting the select flags; the list it returns
        // is discarded.
        data.map {
          it.select = it.tag == languageCode
          it
        }
        adapter.notifyDataSetChanged()
      })
    }
  }

  private fun getLanguageData() {
    languageData = languages.map {
      LanguageItem(it.key, it.value, it.value == languageCode)
    }.toMutableList()

  }
  /**
   * The dialog text says a restart is needed, so after storing the tag every activity is ended
   * through App.app.finishAll() and the main tab route is opened fresh.
   */
  private fun saveLanguage(languageCode: String) {
    spCountry = languageCode
    App.app.finishAll()
    ARouter.getInstance().build("/main/TabActivity").navigation()
  }
}
