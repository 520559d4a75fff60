/*
 * Shows a settings screen whose switches and version row follow LiveData from SettingViewModel,
 * and runs the in-app update flow. onViewBing wires the click listeners, loads the stored switch
 * states and starts a version check; onDate subscribes to the view model so each row shows its
 * values. A version result with an update code opens VersionDialog, whose confirm button downloads
 * the APK matching the device's ABI through the ixuea DownloadManager and then hands the file to
 * SystemHelper to install. The current downloadInfo and loadManager are kept in fields so that
 * closing the progress dialog or destroying the fragment can remove the running download.
 */
package com.ixroto.mine.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.fs.freedom.basic.helper.SystemHelper
import com.fs.freedom.basic.listener.CommonResultListener
import com.ixuea.android.downloader.DownloadService
import com.ixuea.android.downloader.callback.DownloadListener
import com.ixuea.android.downloader.callback.DownloadManager
import com.ixuea.android.downloader.domain.DownloadInfo
import com.ixuea.android.downloader.exception.DownloadException
import com.ixroto.base.BaseFragment
import com.ixroto.base.bean.CheckVer
import com.ixroto.base.dialog.VersionDialog
import com.ixroto.base.extra.createLocalFilePath
import com.ixroto.base.extra.isOpenHook
import com.ixroto.base.http.URLConfig
import com.ixroto.base.utils.Screen
import com.ixroto.base.view.MenuItemView
import com.ixroto.mine.LanguageSettingActivity
import com.ixroto.mine.LogoutActivity
import com.ixroto.mine.SettingActivity
import com.ixroto.mine.viewmodel.SettingViewModel
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.mine.databinding.MineSettingFragmentBinding
import com.beltevik.philips.iot.res.R
import java.io.File
import java.util.Locale

class SettingFragment : BaseFragment<MineSettingFragmentBinding>() {

    /**
     * Created on first access and scoped to this fragment, so the observers in onDate and the
     * calls in onViewBing share one instance.
     */
    private val viewMode: SettingViewModel by lazy {
        ViewModelProvider(this)[SettingViewModel::class.java]
    }

    override fun getViewBind(): MineSettingFragmentBinding {
        return MineSettingFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // Observers use the fragment as owner and only render values; changes made by the user go
        // back to the view model through the listeners in addOnClickListener.
        viewMode.noticeState.observe(this) {
            binding.mivSettingSwitchNotice.switchChecked(it)
        }
        viewMode.decodeState.observe(this) {
            binding.mivSettingSwitchDecode.switchChecked(it)
        }
        viewMode.floatVideoState.observe(this) {
            binding.mivSettingSwitchFloatVideo.switchChecked(it)
        }

        viewMode.serviceState.observe(this) {
            binding.mivSettingSwitchServiceOpen.switchChecked(it)
        }


        viewMode.version.observe(this) {
            binding.mivSettingVersion.setContent(
                it,
                resources.getColor(R.color.color_2A2E32)
            )
        }

        viewMode.mLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hindLoading()
            }
        }

        viewMode.mErrorValue.observe(this) {
            showErrorMsg(it)
        }

        // mIsUpdate only toggles the update point on the version row, while mCheckVer below also
        // decides what to show.
        viewMode.mIsUpdate.observe(this) {
            checkUpdatePoint(it)
        }

        viewMode.mCheckVer.observe(this) {
            // The point is refreshed from the same result before the code is handled, so it
            // matches the dialog or toast that follows.
            checkUpdatePoint(it.isUpdate)
            // Codes 1, 2 and 3 all open the update dialog; 2 differs only inside updateVersion,
            // where it hides the skip button. 0 shows the up-to-date toast, and any other value
            // shows the server's content text.
            when (it.isUpdate) {
                "0" -> {
                    showSuccessMsg(getString(R.string.app_version_is_new))
                }
                "1" -> {
                    updateVersion(it)
                }
                "2" -> {
                    updateVersion(it)
                }
                "3" -> {
                    updateVersion(it)
                }
                else -> {
                    showSuccessMsg(it.content)
                }
            }
        }
    }

    override fun onViewBing() {
        addOnClickListener()
        // Switch states load before the first check; this automatic check passes true, while a
        // click on the version row calls checkAppVersion with its default argument.
        viewMode.initState()
        viewMode.checkAppVersion(true)
        // The service switch and its description are hidden whatever serviceState holds.
        binding.mivSettingSwitchServiceOpen.visibility = View.GONE
        binding.tvServiceDes.visibility = View.GONE
    }

    private fun addOnClickListener() {
        binding.mivSettingSwitchNotice.setOnCheckedChangeListener { buttonView, isChecked ->
            viewMode.updateNotice(isChecked)
        }
        binding.mivSettingSwitchDecode.setOnCheckedChangeListener { buttonView, isChecked ->
            viewMode.updateDecode(isChecked)
        }
        binding.mivSettingSwitchFloatVideo.setOnCheckedChangeListener { buttonView, isChecked ->
            viewMode.updateFloatVideo(isChecked)
        }
        binding.mivSettingSwitchServiceOpen.setOnCheckedChangeListener { buttonView, isChecked ->
            viewMode.updateService(isChecked)
        }
        binding.mivSettingLanguage.setOnClickListener {
            LanguageSettingActivity.startLanguageSettingActivity(requireActivity())
        }
        binding.mivSettingLogout.setOnClickListener {
            LogoutActivity.startLogoutActivity(requireActivity())
        }
        binding.mivSettingAgreement.setOnClickListener {
            // The device's language code and this app's package name fill the two %s slots in
            // order, e.g. lang=en&appkey= followed by the package name.
            val language = Locale.getDefault().language
            val url = String.format(
                URLConfig.SUPPORT_API + "/dist/agreed/philipsUserTerms?lang=%s&appkey=%s", language,
                requireActivity().packageName
            )
            LogUtils.e( "url:$url")
            // Opens the /web/WebActivity route with the built address as its "url" extra.
            ARouter.getInstance()
                .build("/web/WebActivity")
                .withString("url", url)
                .navigation()
        }
        binding.mivSettingPrivacy.setOnClickListener {
            // Built the same way as the agreement link above, only the path differs.
            val language = Locale.getDefault().language
            val url = String.format(
                URLConfig.SUPPORT_API + "/dist/agreed/philipsPrivacy?lang=%s&appkey=%s", language,
                requireActivity().packageName
            )
            LogUtils.e( "url:$url")

            ARouter.getInstance()
                .build("/web/WebActivity")
                .withString("url", url)
                .navigation()
        }
        binding.mivSettingVersion.setOnClickListener {
            viewMode.checkAppVersion()
        }

        binding.mivSettingAbout.setOnClickListener {
            (requireActivity() as SettingActivity).showVersionFragment()
        }
        // Runs after the listeners are attached and adjusts row visibility and text layout.
        testHide()
        mixTxtSetting()
    }

    private fun mixTxtSetting() {
        binding.apply {
            // The app number row gets 20dp on both sides; the other rows use the default 20dp
            // start and 60dp end padding.
            txtConfig(mivAppNum, 20, 20)
            txtConfig(mivSettingVersion)
            txtConfig(mivSettingLanguage)
            txtConfig(mivSettingAbout)
            txtConfig(mivSettingAgreement)
            txtConfig(mivSettingPrivacy)
            txtConfig(mivSettingLogout)
        }
    }

    private fun txtConfig(menu: MenuItemView, sLeft: Int = 20, sRight: Int = 60) {
        // tvLeftContent may be null, and then nothing changes. The text may wrap across lines up
        // to the window width, and the existing top and bottom padding is kept.
        menu.tvLeftContent?.apply {
            maxWidth = Screen.getWindowSize(context).width
            isSingleLine = false
            setPaddingRelative(
                Screen.dip2px(context, sLeft.toFloat()),
                paddingTop,
                Screen.dip2px(context, sRight.toFloat()),
                paddingBottom
            )
        }
    }

    private fun testHide() {
        // When isOpenHook() is true, the app number and about rows disappear, and the language row
        // stays visible but takes no clicks.
        if (isOpenHook()) {
            binding.mivAppNum.visibility = View.GONE
            binding.mivSettingAbout.visibility = View.GONE
            binding.mivSettingLanguage.isEnabled = false
        }
    }

    private fun checkUpdatePoint(it: String?) {
        // Codes 1, 2 and 3 show the update point; 0, null or any other value hides it.
        val need = when (it) {
            "1" -> true
            "2" -> true
            "3" -> true
            else -> false
        }
        binding.mivSettingVersion.showPoint(need)
    }

    private fun updateVersion(checkVer: CheckVer) {
        val dialog = VersionDialog.updateType(requireActivity(), checkVer.content)
        // Any update code other than 2 gets a skip button that only dismisses the dialog; with
        // code 2 there is no skip button, so confirming is the only choice offered.
        if (checkVer.isUpdate != "2") {
            dialog.cancelEvent = View.OnClickListener {
                dialog.dialog.dismiss()
            }
            dialog.showSkipBtn = true
        } else {
            dialog.showSkipBtn = false
        }
        // The prompt closes before the download dialog is built.
        dialog.sureEvent = View.OnClickListener {
            dialog.dialog.dismiss()
            downAndInstallApk(getDownUrl(checkVer))
        }
        dialog.build().show()
    }

    // Prefer the package built for the device's ABI when one matches.
    private fun getDownUrl(checkVer: CheckVer): String {
        // updateUrl is the fallback. E.g. SUPPORTED_ABIS [arm64-v8a, armeabi-v7a] picks armv8
        // because arm64 is tested first, [armeabi-v7a, armeabi] picks armv7, and [x86] keeps
        // updateUrl.
        var path = checkVer.updateUrl
        val abis = Build.SUPPORTED_ABIS
        if (abis.isNotEmpty()) {
            path = if (isArmType(abis, "arm64")) {
                checkVer.armv8
            } else if (isArmType(abis, "armeabi-v7a")) {
                checkVer.armv7
            } else {
                path
            }
        }
        return path
    }

    private fun isArmType(abis: Array<String>, type: String): Boolean {
        // Prefix match, so "arm64" matches "arm64-v8a"; the result is true if any ABI in the array
        // matches, at any position.
        val armType = abis.filter { it.startsWith(type) }
        return armType.isNotEmpty()
    }

    private fun downAndInstallApk(downUrl: String) {
        // An empty address, for example an empty ABI-specific field picked by getDownUrl, ends the
        // flow with the update-fail message.
        if (downUrl.isEmpty()) {
            showErrorMsg(getString(R.string.update_fail_tip))
            return
        }
        // The file name is the last URL segment, e.g. .../app.apk gives app.apk under "down". Any
        // file already there is deleted, so the download starts fresh.
        val fileFullPath = createLocalFilePath(downUrl.substringAfterLast("/"), "down", false)
        val file = File(fileFullPath)
        if (file.exists()) {
            file.delete()
        }
        // Dismissing this dialog calls stopApkDown, which removes the stored download.
        val dialog = VersionDialog.loadingType(requireActivity())
        dialog.dismissEvent = {
            stopApkDown()
        }
        dialog.showSkipBtn = false
        val downloadManager = DownloadService.getDownloadManager(requireActivity())
        // Stored in fields so that stopApkDown can find it; each new call replaces the previous
        // references.
        downloadInfo = DownloadInfo.Builder().apply {
            setUrl(downUrl)
            setPath(fileFullPath)
        }.build()
        downloadInfo?.setDownloadListener(object : DownloadListener {
            override fun onStart() {
                // The dialog is built and shown only when the download reports its start, not when
                // this method runs.
                dialog.build().show()
            }

            override fun onWaited() {

            }

            override fun onPaused() {

            }

            override fun onDownloading(progress: Long, size: Long) {
                // Percent from bytes received, e.g. 512 of 2048 gives 25.
                dialog.loadDown((progress.toDouble() / size * 100).toInt())
            }

            override fun onRemoved() {

            }

            override fun onDownloadSuccess() {
                // After success the confirm button installs the file at fileFullPath.
                dialog.sureEvent = View.OnClickListener {
                    dialog.dismiss()
                    installApk(fileFullPath)
                }
                dialog.loadSuc()
            }

            override fun onDownloadFailed(errorMsg: DownloadException?) {
                // After failure the same confirm button retries the same URL through retryDownApk.
                dialog.sureEvent = View.OnClickListener {
                    dialog.dismiss()
                    retryDownApk(downUrl)
                }
                dialog.loadFail()
            }

        })
        downloadManager.download(downloadInfo)
        loadManager = downloadManager
    }

    internal fun retryDownApk(downUrl: String) {
        // Shows loading for one second, then restarts the whole flow, which deletes any partial
        // file and opens a new progress dialog.
        showLoading()
        binding.root.postDelayed({
            hindLoading()
            downAndInstallApk(downUrl)
        }, 1000)
    }

    internal fun installApk(apkFilePath: String) {
        val file = File(apkFilePath)
        // The result comes back through the listener: an error message is shown as received, and
        // success shows the start-update text.
        SystemHelper.installApk(requireActivity(),
            file,
            null,
            null,
            null,
            object : CommonResultListener<File> {
                override fun onError(message: String) {
                    showErrorMsg(message)
                }

                override fun onSuccess(resultData: File) {
                    showSuccessMsg(getString(R.string.start_update_app))
                }
            })
    }

    /**
     * Set only in downAndInstallApk and read in stopApkDown; never reset, so both keep the last
     * download started.
     */
    var downloadInfo: DownloadInfo? = null

    var loadManager: DownloadManager? = null

    private fun stopApkDown() {
        // Does nothing until a download has been started.
        if (downloadInfo != null && loadManager != null) {
            loadManager!!.remove(downloadInfo!!)
        }
    }

    override fun onDestroy() {
        // Removes the tracked download when the fragment is destroyed.
        stopApkDown()
        super.onDestroy()
    }
}
