/*
 * Builds its WebView in code and adds it to the layout's container, so onDestroy can detach and
 * destroy it. After each page finishes loading, the body text is read through JavaScript. If that
 * text is a JSON object carrying the invalid-session code, the app's authentication screen opens.
 * The token in use at each load is kept, so onResume can detect a renewed session and reload the
 * current address with the new token. File chooser requests, and the activity and permission
 * results they lead to, all go to one lazily created ImageUploaderUtil.
 */
package com.ixroto.web

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.ixroto.base.BaseActivity
import com.ixroto.base.app.App
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.http.ErrorCode
import com.ixroto.base.utils.ImageUploaderUtil
import com.beltevik.philips.iot.res.R
import com.beltevik.philips.iot.web.databinding.WebActivityBinding
import kotlin.jvm.internal.Ref

/**
 * The app's web page: loads extra "url" in a WebView under the title bar ("isShowTitleBar",
 * default shown; the title follows the page, or is the support title when "isOpenKeFu"). A page
 * that answers with the cloud's error JSON for an invalid session opens the session-expired
 * screen; once the session was renewed, the page is reloaded with the new token (handleTkParam).
 * File choosers of a page (picture upload in the support chat) go through ImageUploaderUtil.
 */
@Route(path = "/web/WebActivity")
class WebActivity : BaseActivity<WebActivityBinding>() {

    /**
     * A missing intent or extra gives an empty address, which load hands to the WebView as it is.
     */
    private val url by lazy { intent?.getStringExtra("url") ?: "" }
    private val isShowTitleBar by lazy { intent?.getBooleanExtra("isShowTitleBar", true) ?: true }
    private val isOpenKeFu by lazy { intent?.getBooleanExtra("isOpenKeFu", false) ?: false }
    private val imageUploader by lazy { ImageUploaderUtil(this) }

    /**
     * Assigned in onViewBing; onResume and onDestroy check isInitialized before touching it.
     */
    lateinit var webView: WebView

    /** The token the page was loaded with. */
    private var loadedToken = ""

    override fun getViewBind() = WebActivityBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewBing() {
        binding.title.root.visibility = if (isShowTitleBar) View.VISIBLE else View.GONE
        if (isOpenKeFu) binding.title.tvTitle.text = getString(R.string.customer_service_title)
        webView = WebView(this)
        binding.webContainer.addView(
            webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Returning false keeps every link inside this WebView instead of handing it to
            // another app.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false

            override fun onPageFinished(view: WebView, url: String?) {
                // evaluateJavascript hands back the result JSON-encoded, e.g. a body of {"a":1}
                // arrives as "{\"a\":1}" with its quotes escaped.
                view.evaluateJavascript("document.body ? document.body.innerText : ''") { checkPageError(it) }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                if (!isOpenKeFu && !title.isNullOrEmpty()) binding.title.tvTitle.text = title
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean = imageUploader.onShowFileChooser(filePathCallback, fileChooserParams)
        }
        load(url)
    }

    private fun load(pageUrl: String) {
        // Reading the token right before each load keeps loadedToken equal to the session the page
        // was opened with, so onResume reloads once per token change.
        loadedToken = SharedPreferencesUtil.getString("token")
        webView.loadUrl(pageUrl)
    }

    /**
     * bodyJson is the page text as evaluateJavascript gives it (a JSON string).
     */
    private fun checkPageError(bodyJson: String?) {
        val text = try {
            // Gson unwraps the JSON string literal back into the plain page text; a malformed
            // value throws and is treated as no error.
            Gson().fromJson(bodyJson, String::class.java)
        } catch (e: Exception) {
            null
        }
        // Only text that starts with a brace, after leading whitespace, is parsed for an error
        // code; HTML or plain-text pages stop here.
        if (text.isNullOrEmpty() || !text.trimStart().startsWith("{")) return
        val code = Ref.IntRef()
        parseErrorCode(text, code)
        if (code.element == ErrorCode.token无效.value) App.app.showAuthenticationActivity()
    }

    override fun onResume() {
        super.onResume()
        val token = SharedPreferencesUtil.getString("token")
        // An empty token means no session, so nothing is reloaded; the WebView's current address
        // is preferred over the extra, so the user stays on the page they navigated to.
        if (::webView.isInitialized && token.isNotEmpty() && token != loadedToken) {
            load(handleTkParam(webView.url ?: url, token))
        }
    }

    override fun onPhoneBackPressed() {
        // The back key walks the page history first and closes the activity only when there is
        // nothing left to go back to.
        if (webView.canGoBack()) webView.goBack() else finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imageUploader.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        imageUploader.handlePermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        if (::webView.isInitialized) {
            // The WebView is detached from its container before it is destroyed.
            binding.webContainer.removeView(webView)
            webView.destroy()
        }
        super.onDestroy()
    }
}
