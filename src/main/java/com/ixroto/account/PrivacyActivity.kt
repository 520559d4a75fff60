/*
 * Shows a consent screen whose text links to the user terms and privacy pages, then reports
 * whether the user agreed. Callers start it through the companion helper, which stores requestCode
 * and two flags as extras that the lazy properties read back. onViewBing builds the linked text
 * and wires both buttons to clickResult, which posts a PrivacyAction event with requestCode and
 * the choice, then closes the screen. When canNotClose is set, the back key is ignored and
 * declining also calls App.app.finishAll().
 */
package com.ixroto.account

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.base.BaseActivity
import com.ixroto.base.app.App
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.extra.getClickableSpan
import com.ixroto.base.extra.getColorByResId
import com.ixroto.base.extra.setSpanAction
import com.ixroto.base.extra.toLinkClickableSpan
import com.ixroto.base.extra.toSpannableString
import com.ixroto.base.http.URLConfig
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.account.databinding.AccountPrivacyActivityBinding
import com.beltevik.philips.iot.res.R as RES_R
import java.util.Locale

@Route(path = "/account/PrivacyActivity")
class PrivacyActivity : BaseActivity<AccountPrivacyActivityBinding>() {
    companion object {
        /**
         * The flags default to false, so a plain call gives the normal consent text and lets the
         * user back out.
         */
        fun startPrivacyActivity(
            activity: Activity,
            requestCode: Int,
            oneKeyLogin: Boolean = false,
            canNotClose: Boolean = false
        ) {
            val intent = Intent(activity, PrivacyActivity::class.java).apply {
                putExtra("requestCode", requestCode)
                putExtra("oneKeyLogin", oneKeyLogin)
                putExtra("canNotClose", canNotClose)
            }
            activity.startActivity(intent)
        }
    }

    private val requestCode: Int by lazy {
        // Falls back to 0 when the intent or extra is missing, so listeners then receive 0 as the
        // request code.
        intent?.getIntExtra("requestCode", 0) ?: 0
    }

    private val oneKeyLogin: Boolean by lazy {
        intent?.getBooleanExtra("oneKeyLogin", false) ?: false
    }

    private val canNotClose: Boolean by lazy {
        intent?.getBooleanExtra("canNotClose", false) ?: false
    }

    override fun getViewBind(): AccountPrivacyActivityBinding =
        AccountPrivacyActivityBinding.inflate(layoutInflater)

    override fun onViewBing() {
        setStatusBarColor(RES_R.color.color_00000000)
        val binding = binding
        binding.let {
            spanConfig(it.tvContent, oneKeyLogin)
            it.tvCancel.setOnClickListener {
                clickResult(false)
                // Declining still posts the refusal first; only then, in the mandatory mode,
                // App.app.finishAll() is called.
                if (canNotClose) App.app.finishAll()
            }

            it.tvSure.setOnClickListener { clickResult(true) }
        }
    }

    private fun clickResult(agree: Boolean) {
        // The event carries requestCode so each listener can match the answer to its own request;
        // it is posted before finish() on both buttons.
        EventBusUtil.eventBus.post(Event.PrivacyAction(requestCode, agree))
        finish()
    }

    /**
     * 获取协议内容
     */
    private fun spanConfig(textView: TextView, isOneKeyLogin: Boolean) {
        // One-key login swaps in a different text that also contains the one-key phrase linked
        // below.
        var content = getString(RES_R.string.agree_tip)
        if (isOneKeyLogin) {
            content = getString(RES_R.string.agree_one_key_tip)
        }

        val userReport = getString(RES_R.string.user_report)
        val privacyReport = getString(RES_R.string.privacy_report)
        val oneKeyTip = getString(RES_R.string.one_key_tip)

        val spannableString = content.toSpannableString().apply {
            if (isOneKeyLogin) {
                // The same phrase gets a clickable link span and then a color span; the one-key
                // link is only added when that phrase is present in the text.
                setSpanAction(
                    oneKeyTip, "https://wap.cmpassport.com/resources/html/contract.html".toLinkClickableSpan()
                )
                setSpanAction(
                    oneKeyTip,
                    ForegroundColorSpan(this@PrivacyActivity.getColorByResId(RES_R.color.color_0072DB))
                )
            }
            // The URL is built at tap time from URLConfig.SUPPORT_API, the device language code
            // and the package name; for example, language "en" gives
            // "...philipsUserTerms?lang=en&appkey=" followed by the package name.
            setSpanAction(
                userReport, getClickableSpan(clickAction = {
                    val language: String = Locale.getDefault().language // 设备语言
                    val url: String =
                        String.format(
                            URLConfig.SUPPORT_API + "/dist/agreed/philipsUserTerms?lang=%s&appkey=%s",
                            language,
                            this@PrivacyActivity.packageName
                        )
                    LogUtils.e("url:" + url)
                    ARouter.getInstance().build("/web/WebActivity").withString("url", url).navigation()
                })
            )
            setSpanAction(
                userReport,
                ForegroundColorSpan(this@PrivacyActivity.getColorByResId(RES_R.color.color_0072DB))
            )
            // Same as the terms link but with the privacy path, so both pages follow the current
            // device language.
            setSpanAction(
                privacyReport, getClickableSpan(clickAction = {
                    val language: String = Locale.getDefault().language // 设备语言
                    val url: String =
                        String.format(
                            URLConfig.SUPPORT_API + "/dist/agreed/philipsPrivacy?lang=%s&appkey=%s",
                            language,
                            this@PrivacyActivity.packageName
                        )
                    LogUtils.e("url:" + url)
                    ARouter.getInstance().build("/web/WebActivity").withString("url", url).navigation()
                })
            )
            setSpanAction(
                privacyReport,
                ForegroundColorSpan(this@PrivacyActivity.getColorByResId(RES_R.color.color_0072DB))
            )
        }
        // ClickableSpans only react to taps when the TextView uses LinkMovementMethod.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableString
        // Replaces the default highlight drawn while a link is pressed.
        textView.highlightColor =
            this.getColor(RES_R.color.color_00000000)
    }

    override fun onPhoneBackPressed() {
        // In the mandatory mode, back does nothing, so the user must pick one of the two buttons.
        if (canNotClose) return
        super.onPhoneBackPressed()
    }

    override fun onDate(savedInstanceState: Bundle?) {
    }
}
