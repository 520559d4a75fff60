/*
 * Shows the app's version name and a build-time string on a settings screen, and applies the font
 * helper to its three text views. onViewBing fills both labels from getVersion, which reads this
 * package's versionName and falls back to a fixed string on any exception. getBuildTime formats
 * the current clock time, so the time shown is when the screen was bound. onDate does nothing.
 */
package com.ixroto.mine.fragment

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import com.ixroto.base.BaseFragment
import com.ixroto.base.app.App
import com.ixroto.base.extra.toYYYYMMDDSTR
import com.ixroto.base.utils.TtfUtil
import com.beltevik.philips.iot.mine.databinding.MineSettingVersionFragmentBinding
import com.beltevik.philips.iot.res.R

class VersionFragment: BaseFragment<MineSettingVersionFragmentBinding>() {
    override fun getViewBind(): MineSettingVersionFragmentBinding {
        return MineSettingVersionFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {

    }

    override fun onViewBing() {
        binding.apply {
            // The version appears in both labels, and the build label also shows the formatted
            // time.
            tvBuild.text = String.format(getString(R.string.curr_build_version_time), getVersion(),getBuildTime())
            tvVersion.text = String.format(getString(R.string.curr_version), getVersion())
        }
    }

    private fun getBuildTime():String {
        // Uses the time at the moment of the call, not a time stored when the app was built.
        return System.currentTimeMillis().toYYYYMMDDSTR()
    }

    override fun initTypeFace() {
        super.initTypeFace()
        binding.apply {
            TtfUtil.textByFontType(tvName)
            TtfUtil.textByFontType(tvBuild)
            TtfUtil.textByFontType(tvVersion)
        }
    }

    private fun getVersion(): String {
        return try {
            val pm: PackageManager = App.app.packageManager
            // Looks up this app's own package with no flags; only versionName is read.
            val pi: PackageInfo = pm.getPackageInfo(App.app.packageName, 0)
            pi.versionName
        } catch (e: Exception) {
            "0.0.1"
        }
    }
}
