/*
 * Shows an auto-scrolling guide pager, gated on a stored "agree_agreement" flag. When that flag is
 * false, the activity opens the privacy screen and waits for an Event.PrivacyAction carrying its
 * own request code. Accepting stores the flag, grants policy to push and Umeng, and starts
 * scrolling; refusing finishes the activity. The pager's nextEvent clears "guide" and routes to
 * login or the main tab depending on whether a token is stored. spanConfig builds agreement text
 * whose two phrases open web terms pages.
 */
package com.ixroto.splash

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.common.eventbus.Subscribe
import com.ixroto.base.BaseActivity
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.event.Event
import com.ixroto.base.extra.getClickableSpan
import com.ixroto.base.extra.getColorByResId
import com.ixroto.base.extra.setSpanAction
import com.ixroto.base.extra.toSpannableString
import com.ixroto.base.http.URLConfig
import com.ixroto.base.third.PushManager
import com.ixroto.base.third.UmengManager
import com.ixroto.splash.adapter.AutoScrollUtil
import com.ixroto.splash.adapter.GuideViewPagerAdapter
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.splash.databinding.SplashGuideActivityBinding
import java.util.Locale

class GuideActivity : BaseActivity<SplashGuideActivityBinding>() {

    companion object {
        fun startGuideActivity(activity: Activity) {
            activity.startActivity(Intent(activity, GuideActivity::class.java))
        }

        /**
         * onMessageEvent drops any PrivacyAction whose requestCode differs from this value, so
         * answers meant for other screens are ignored.
         */
        const val PRIVACY_REQUEST_CODE = 0x31
    }

    private var adapter: GuideViewPagerAdapter? = null
    /**
     * Lazy, so the instance is created when showGuide first touches it and the same instance is
     * later started and destroyed.
     */
    private val autoScrollUtil by lazy { AutoScrollUtil() }

    override fun getViewBind() = SplashGuideActivityBinding.inflate(layoutInflater)

    /**
     * showGuide runs before the agreement check so the pager and autoScrollUtil are wired before
     * either branch can start scrolling.
     */
    override fun onViewBing() {
        showGuide()
        val isAgree = SharedPreferencesUtil.getBoolean("agree_agreement", false)
        if (!isAgree) {
            showAgreeDialog()
        } else {
            autoScrollUtil.startAutoScroll()
        }
    }

    private fun showGuide() {
        setStatusBarColor(com.beltevik.philips.iot.res.R.color.color_00000000, true)
        adapter = GuideViewPagerAdapter(this).also { adapter ->
            adapter.nextEvent = {
                jumpNext()
            }
            binding.viewPager.adapter = adapter
            autoScrollUtil.setViewPager(binding.viewPager)
            // The scroller takes its page count from the adapter, so it must be set after the
            // adapter is created.
            autoScrollUtil.totalItems = adapter.count
        }
    }

    private fun jumpNext() {
        SharedPreferencesUtil.putBoolean("guide", false)
        val token = SharedPreferencesUtil.getString("token")
        // A null or empty token leads to login; any other stored value goes straight to the main
        // tab.
        if (token.isNullOrEmpty()) {
            ARouter.getInstance().build("/account/LoginActivity").navigation()
        } else {
            ARouter.getInstance().build("/main/TabActivity").navigation()
        }
        // Finishing removes the guide from the back stack, so back does not return to it.
        finish()
    }

    private fun showAgreeDialog() {
        // The user's answer is not returned here; it arrives later as Event.PrivacyAction tagged
        // with PRIVACY_REQUEST_CODE.
        ARouter.getInstance().build("/account/PrivacyActivity")
            .withInt("requestCode", PRIVACY_REQUEST_CODE)
            .withBoolean("oneKeyLogin", false)
            .withBoolean("canNotClose",true)
            .navigation()
    }

    override fun isRegisterEvent(): Boolean = true

    @Subscribe
    fun onMessageEvent(event: Event.PrivacyAction) {
        if (event.requestCode != PRIVACY_REQUEST_CODE) {
            return
        }
        agreeAction(event.action)
        // Scrolling starts only on acceptance; on refusal agreeAction has already called finish.
        if (event.action) {
            autoScrollUtil.startAutoScroll()
        }
    }

    private fun agreeAction(isAgree: Boolean) {
        // The choice is saved even when false, so a later launch still sees false and shows the
        // privacy screen again.
        SharedPreferencesUtil.putBoolean("agree_agreement", isAgree)
        if (!isAgree) {
            finish()
        } else {
            // These steps run only on acceptance: push policy, then Umeng policy, then the push
            // receiver with the system NotificationManager.
            PushManager.submitPolicyGrant(true)
            UmengManager.submitPolicyGrantResult(this,true)
            PushManager.addPushReceiver(getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
        }
    }

    //权限说明蓝色字体
    private fun spanConfig(textView: TextView) {
        val content = getString(com.beltevik.philips.iot.res.R.string.agreement_content)
        val user_report = getString(com.beltevik.philips.iot.res.R.string.user_report)
        val privacy_report = getString(com.beltevik.philips.iot.res.R.string.privacy_report)


        val spannableString = content.toSpannableString()
        val userReportClick = getClickableSpan(false, {
            val language = Locale.getDefault().language
            // For example, with language "en" the query becomes lang=en&appkey= followed by this
            // app's package name, appended to URLConfig.SUPPORT_API.
            val url = String.format(
                URLConfig.SUPPORT_API + "/dist/agreed/philipsUserTerms?lang=%s&appkey=%s",
                language,
                packageName
            )
            LogUtils.e("url:" + url)
            ARouter.getInstance().build("/web/WebActivity")
                .withString("url", url).navigation()
        })
        spannableString.setSpanAction(
            user_report, userReportClick
        )
        // A second span, a colour span, goes on the same user_report text, so the phrase is both
        // clickable and coloured.
        spannableString.setSpanAction(
            user_report,
            ForegroundColorSpan(getColorByResId(com.beltevik.philips.iot.res.R.color.color_0072DB))
        )


        val privacyReportClick = getClickableSpan(
            false, {
            val language = Locale.getDefault().language
            val url = String.format(
                URLConfig.SUPPORT_API + "/dist/agreed/philipsPrivacy?lang=%s&appkey=%s",
                language,
                packageName
            )
            LogUtils.e("url:" + url)
            ARouter.getInstance().build("/web/WebActivity")
                .withString("url", url).navigation()
        })
        spannableString.setSpanAction(
            privacy_report, privacyReportClick
        )
        spannableString.setSpanAction(
            privacy_report,
           ForegroundColorSpan(getColorByResId(com.beltevik.philips.iot.res.R.color.color_0072DB))
        )
        // ClickableSpans only receive taps when the TextView uses LinkMovementMethod.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableString

        // Replaces the default tap highlight with color_00000000.
        textView.highlightColor = getColor(com.beltevik.philips.iot.res.R.color.color_00000000)
    }

    override fun onDestroy() {
        // Scrolling is torn down before super.onDestroy.
        autoScrollUtil.destroy()
        super.onDestroy()
    }

    override fun onDate(savedInstanceState: Bundle?) {
    }
}
