/*
 * Builds a WebView in code, turns on JavaScript and loads the passed link. A plain WebViewClient
 * is set so links open inside this view rather than in a browser. Back steps through the page
 * history before the activity closes.
 */
package com.lannozo.updates

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lannozo.commons.BaseActivity

/**
 * Shows a page outside the app's domain (EXTRA_HTML_LINK) in a plain WebView, without the user
 * info or the app's bridge.
 */
class WebExternalDisplayActivity : BaseActivity() {

    companion object {
        const val EXTRA_HTML_LINK = "html_link"
    }

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra(EXTRA_HTML_LINK) ?: "")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
