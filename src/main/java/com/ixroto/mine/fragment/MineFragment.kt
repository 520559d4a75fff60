/*
 * Builds the account tab, which shows the signed-in account and stored device count and routes
 * each menu entry to another screen through ARouter or a web page. Several entries open a web
 * screen. The URL for these is built from the saved token, the locale language and a base URL. A
 * scan result comes back through a launcher that is registered in onDate. A valid share code is
 * passed to MineViewModel, and on success the stored device count goes up by one and the header is
 * redrawn.
 */
package com.ixroto.mine.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.base.BaseFragment
import com.ixroto.base.bean.checkQrcodeShare
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.getUserInfo
import com.ixroto.base.extra.isOpenHook
import com.ixroto.base.http.URLConfig
import com.ixroto.base.utils.WebViewUtil
import com.ixroto.mine.SelectDeviceActivity
import com.ixroto.mine.viewmodel.MineViewModel
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.base.BuildConfig
import com.beltevik.philips.iot.mine.databinding.MineMineFragmentBinding
import com.beltevik.philips.iot.res.R
import java.util.Locale

class MineFragment : BaseFragment<MineMineFragmentBinding>() {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, and lazy defers creating it
     * until a scan result needs it.
     */
    private val viewMode: MineViewModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }

    /**
     * Assigned only in addScanCall, so jumpScan fails with an uninitialized-property error if
     * onDate has not run first.
     */
    private lateinit var launch: ActivityResultLauncher<Intent>


    override fun getViewBind() = MineMineFragmentBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
        // AndroidX requires registerForActivityResult to be called before the fragment reaches
        // STARTED, so registration happens here rather than in a click handler.
        addScanCall()
    }

    override fun onViewBing() {
        setStatusBarColor(R.color.color_F5F8F9,true)

        binding.rlAccountLayout.setOnClickListener {
            ARouter.getInstance().build("/mine/AccountInfoActivity").navigation()
        }
        binding.mivApDirect.setOnClickListener {
            ARouter.getInstance().build("/mine/ApDirectActivity").navigation()
        }
        binding.mivSetting.setOnClickListener{
            ARouter.getInstance().build("/mine/SettingActivity").navigation()
        }
        binding.mivShare.setOnClickListener {
            SelectDeviceActivity.startSelectDeviceActivity(requireActivity())
        }
        binding.mivAlbum.setOnClickListener {
            ARouter.getInstance().build("/media/AlbumActivity").navigation()
        }
        binding.mivHelp.setOnClickListener {
            // Reads the token anew on each click, so a token saved after the view was built is
            // still used.
            val token = SharedPreferencesUtil.getString("token")
            val lang = Locale.getDefault().language

            var url = "${URLConfig.SUPPORT_API}"
            // BuildConfig.IS_TEST swaps in a fixed base address, and the same path and query are
            // then appended to it.
            if (BuildConfig.IS_TEST) {
                url = "https://test-web.example"
            }
            // lang is the bare ISO language code, for example "en" rather than "en_US".
            url += "/support/?tk=$token&lang=$lang&appType=4&topStatusHeight=0&navHeight=50&appKey=${requireActivity().packageName}&isShowAI=2"
            ARouter.getInstance().build("/web/WebActivity")
                .withString("url", url)
                .withBoolean("isShowTitleBar", false)
                .navigation()
        }
        binding.mivLte.setOnClickListener {
            val token = SharedPreferencesUtil.getString("token")
            val lang = Locale.getDefault().language

            var url = "${URLConfig.CLOUD_STORGE_WEB_API}"
            url += "/4GWeb/4G/recharge?token=$token&lang=$lang&appkey=4"
            ARouter.getInstance().build("/web/WebActivity")
                .withString("url", url)
                .navigation()
        }
        binding.mivCloudStorage.setOnClickListener {
            WebViewUtil.gotoBuyCloud(requireContext(), null)
        }
        binding.mivOrder.setOnClickListener {
            val token = SharedPreferencesUtil.getString("token")
            val lang = Locale.getDefault().language

            var url = "${URLConfig.CLOUD_STORGE_WEB_API}"
            url += "/cloudstorge/philips/myOrder?token=$token&lang=$lang&appkey=${requireActivity().packageName}&topStatusHeight=0&navHeight=50"
            ARouter.getInstance().build("/web/WebActivity")
                .withString("url", url)
                .withBoolean("isShowTitleBar", false)
                .navigation()
        }
        binding.ivScan.setOnClickListener {
            jumpScan()
        }
        // Runs after every listener is attached, so disabled entries keep their handlers but do
        // not receive clicks.
        testHide()
    }

    // Disables the web-based entries when hooking is detected
    private fun testHide() {
        if (isOpenHook()){
            binding.mivCloudStorage.isEnabled = false
            binding.mivLte.isEnabled = false
            binding.mivHelp.isEnabled = false
        }
    }

    /**
     * Showing a hidden fragment does not call onResume, so the status bar and header must be
     * refreshed here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            setStatusBarColor(R.color.color_F5F8F9,true)
            showUserInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        showUserInfo()
    }

    internal fun showUserInfo(){
        binding.apply {
            val account = getUserInfo()
            // Uses the first non-empty of email, phone and uid. For example, an empty email and a
            // phone of "123" give "123 >" after the next line.
            tvAccount.text = if (account.email.isNullOrEmpty()) (if (account.phone.isNullOrEmpty()) account.uid else account.phone) else account.email
            tvAccount.text = "${tvAccount.text} >"
            // Reads the count kept in preferences, which the scan success path increments locally.
            val deviceNum = SharedPreferencesUtil.getInt("device_all_count")
            LogUtils.e("设备数量:$deviceNum")
            val deviceCount = SharedPreferencesUtil.getInt("device_all_count")
            val deviceTitle = getString(R.string.how_device)
            tvCount.text = "$deviceCount $deviceTitle"
        }
    }


    private fun addScanCall(){
        // The launcher is told only about RESULT_OK with a non-null "result" extra. Cancelled
        // scans and missing extras do nothing.
        launch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val result =
                    it.data?.getStringExtra(
                        "result"
                    )
                if (result != null) {
                    // A null info from the parser is skipped without showing any message.
                    result.checkQrcodeShare { info ->
                        info?.apply {
                            // Codes whose appId is anything other than "4" are rejected with the
                            // invalid-code message and are never sent to the view model.
                            if (appId == "4") {
                                viewMode.shareByQrcode(this, {
                                    showSuccessMsg(getString(R.string.add_device_success))
                                    // Bumps the stored count by one before redrawing. For example,
                                    // a count of 3 becomes 4 and the header then shows "4"
                                    // followed by the device title.
                                    SharedPreferencesUtil.putInt("device_all_count", SharedPreferencesUtil.getInt("device_all_count") + 1)
                                    showUserInfo()
                                },{ _, msg ->
                                    showErrorMsg(msg)
                                },{ })
                            } else {
                                showErrorMsg(getString(R.string.qc_code_invalid))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun jumpScan(){
        val postCard = ARouter.getInstance().build("/scan/ScanActivity")
        // completion fills postCard.destination from ARouter's route table. This lets a plain
        // Intent be built and started through the launcher, so the scan result returns to
        // addScanCall.
        LogisticsCenter.completion(postCard)
        val intent = Intent(requireActivity(),postCard.destination)
        intent.putExtra("scan_type", 2449)
        intent.putExtra("scan_title",getString(R.string.scan_share))
        // Starting the scan through the launcher, rather than through ARouter navigation, is what
        // delivers the result to the callback registered in addScanCall.
        launch.launch(intent)
    }

}
