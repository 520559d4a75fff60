package com.ixroto.main

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixroto.base.BaseActivity
import com.ixroto.base.bean.PushNotify
import com.ixroto.base.constant.Constant
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.push.PushDistributeManager
import com.ixroto.main.fragment.DeviceListFragment
import com.ixroto.main.fragment.PlayBackFragment
import com.ixroto.mine.fragment.MineFragment
import com.ixroto.news.fragment.DeviceNewsListFragment
import com.beltevik.philips.iot.main.R
import com.beltevik.philips.iot.main.databinding.MainActivityTabBinding

/**
 * The main screen: device list, playback, alarm messages and mine, one tab each, switched by
 * show/hide so every page keeps its state.
 */
@Route(path = "/main/TabActivity")
class TabActivity : BaseActivity<MainActivityTabBinding>() {

    private val deviceListFragment by lazy { DeviceListFragment() }
    private val playBackFragment by lazy { PlayBackFragment() }
    private val newsFragment by lazy { DeviceNewsListFragment() }
    private val mineFragment by lazy { MineFragment() }

    /**
     * True while the news page is in edit mode; its own edit bars then replace the tab bar.
     */
    private var newsEdit = false

    override fun getViewBind(): MainActivityTabBinding {
        return MainActivityTabBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // A push that opened the app goes to the screen of its device.
        intent.getParcelableExtra<PushNotify>("pushNotify")?.let {
            PushDistributeManager.distribute(it, true)
        }
    }

    override fun onViewBing() {
        binding.rgBar.setOnCheckedChangeListener { _, checkedId -> showTab(checkedId) }
        binding.rbMain.isChecked = true
    }

    /**
     * Goes back to the device list tab.
     */
    fun showMainFragment() {
        binding.rbMain.isChecked = true
    }

    private fun showTab(checkedId: Int) {
        val fragment: Fragment = when (checkedId) {
            R.id.rb_playback -> playBackFragment
            R.id.rb_news -> newsFragment
            R.id.rb_mine -> mineFragment
            else -> deviceListFragment
        }
        binding.lineMain.isVisible = checkedId == R.id.rb_main
        binding.linePlayback.isVisible = checkedId == R.id.rb_playback
        binding.lineNews.isVisible = checkedId == R.id.rb_news
        binding.lineMine.isVisible = checkedId == R.id.rb_mine
        showFragment(fragment, R.id.fl_fragment_container)
    }

    /**
     * The news page reports its edit mode: 0 on, 1 off.
     */
    override fun jumpTypeAndAction(type: Any, action: (type: Any) -> Any) {
        when (type) {
            Constant.NEWS_ACTION_EDIT_OPEN -> newsEdit = true
            Constant.NEWS_ACTION_EDIT_EXIT -> newsEdit = false
            else -> return
        }
        binding.flBottom.isVisible = !newsEdit
    }

    /**
     * Back in edit mode asks the news page to confirm leaving it.
     */
    override fun onPhoneBackPressed() {
        if (newsEdit) {
            EventBusUtil.eventBus.post(Event.NewsAction(Constant.NEWS_ACTION_EDIT_BACK))
        } else {
            super.onPhoneBackPressed()
        }
    }
}
