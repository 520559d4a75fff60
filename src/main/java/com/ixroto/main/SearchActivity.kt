/*
 * Lets the user search devices by a typed key and open one. The keyboard's search action clears
 * the list, resets page to 1 and calls searchDevice, which asks DeviceViewMode.queryDevice for 10
 * results and appends them to DeviceSearchListAdapter. Tapping a result hides the keyboard, routes
 * to /live/LiveActivity with the DeviceInfo and finishes this screen.
 */
package com.ixroto.main

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.base.BaseActivity
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.main.adapter.DeviceSearchListAdapter
import com.ixroto.main.viewmode.DeviceViewMode
import com.beltevik.philips.iot.main.databinding.MainSearchActivityBinding
import com.beltevik.philips.iot.res.R as RES_R

class SearchActivity : BaseActivity<MainSearchActivityBinding>() {
    companion object {
        fun startSearchActivity(activity: Activity) {
            val intent = Intent(activity, SearchActivity::class.java)
            val options =
                ActivityOptions.makeSceneTransitionAnimation(activity)
            activity.startActivity(intent, options.toBundle())
        }
    }

    private val viewMode: DeviceViewMode by lazy {
        ViewModelProvider(this).get(DeviceViewMode::class.java)
    }
    private val imm: InputMethodManager by lazy {
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
    private val adapter: DeviceSearchListAdapter by lazy {
        DeviceSearchListAdapter()
    }
    override fun getViewBind(): MainSearchActivityBinding {
        return MainSearchActivityBinding.inflate(layoutInflater)
    }

    /**
     * Page sent to queryDevice; reset to 1 on each new search so results start from the first
     * page.
     */
    private var page = 1
    override fun onViewBing() {
        binding.rvSearchList.layoutManager =
            LinearLayoutManager(this@SearchActivity)
        binding.rvSearchList.adapter = adapter
        adapter.setOnClickItemListener(object : DeviceSearchListAdapter.OnClickItemListener {
            override fun onClickItem(deviceInfo: DeviceInfo) {
                // currentFocus is null when no view holds focus, and then the keyboard is left
                // alone.
                currentFocus?.let {
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
                ARouter.getInstance().build("/live/LiveActivity")
                    .withParcelable("deviceInfo", deviceInfo)
                    .navigation()
                finish()
            }
        })
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Cleared first because addDevices only appends, so results for an earlier key
                // would otherwise stay in the list.
                adapter.clear()
                page = 1
                searchDevice()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Posted so focus and the keyboard are requested once the view is attached, after setup
        // has run.
        binding.etSearch.post {
            binding.etSearch.requestFocus()
            imm.showSoftInput(binding.etSearch, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun searchDevice() {
        val key = binding.etSearch.text.toString()
        // An empty key returns before showLoading, so there is no loading state to hide.
        if (key.isEmpty()) {
            showErrorMsg(getString(RES_R.string.please_input_search_key))
            return
        }
        showLoading()
        // Callbacks in order: the device list on success, two strings on failure shown as "second
        // (first)", and a third that calls hindLoading.
        viewMode.queryDevice(page, 10, "0", {
            adapter.addDevices(it)
            if (it.isEmpty()) {
                showErrorMsg(getString(RES_R.string.search_no_device))
            }
        }, { s, s2 ->
            showErrorMsg("$s2 ($s)")
        }, {
            hindLoading()
        }, key)
    }

    override fun onDate(savedInstanceState: Bundle?) {
    }

    override fun showWhitAnima(): Boolean {
        return true;
    }
}
