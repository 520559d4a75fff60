/*
 * Hosts one NewsFragment in the layout's fragment container so the news list can run on its own
 * screen.
 */
package com.ixroto.news

import android.os.Bundle
import com.ixroto.base.BaseActivity
import com.ixroto.news.fragment.NewsFragment
import com.beltevik.philips.iot.news.R
import com.beltevik.philips.iot.news.databinding.NewsDebugActivityBinding

class DebugActivity : BaseActivity<NewsDebugActivityBinding>() {

    /**
     * Created on first access, so the same fragment instance is reused whenever it is shown again.
     */
    val newsFragment by lazy {
        NewsFragment()
    }

    override fun getViewBind(): NewsDebugActivityBinding {
        return NewsDebugActivityBinding.inflate(layoutInflater)
    }

    override fun onViewBing() {
        showFragment(newsFragment, R.id.fl_fragment_container)
    }

    override fun onDate(savedInstanceState: Bundle?) {
    }
}
