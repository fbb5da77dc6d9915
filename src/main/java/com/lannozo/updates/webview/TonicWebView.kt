package com.lannozo.updates.webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewpager.widget.ViewPager
import com.lannozo.R
import com.lannozo.main.ViewActivity
import com.lannozo.newRelic.NewRelicManager
import com.lannozo.ui.components.web_component.WebInterfaceCallback
import com.lannozo.updates.WebExternalDisplayActivity
import com.lannozo.utils.UserHashIDUtil
import org.json.JSONObject
import java.util.Locale

/**
 * WebView with the app settings, link handling and local storage support
 */
@SuppressLint(value = ["SetJavaScriptEnabled"])
class TonicWebView
constructor(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    private val LOG_TAG = "TonicWebView"
    private val APP_LINK = "app.link"
    private val MAIL_TO = "mailto:"
    private val TONIC_WEB_INTERFACE = "TonicAndroidInterface"
    private val TONIC_DOMAIN = "lannozo"
    private val TONIC_STORE_DOMAIN = "https://play.google.com/store/apps/"
    private val PDF = "pdf"
    private val MIME_TYPE = "text/html"
    private val ENCONDING = "utf-8"
    private val STORAGE_KEY = "userInfo"

    //Extra properties
    lateinit var userInfo: JSONObject

    // When set, this handler decides file chooser requests and its return value is given back to
    // the WebView. When null, the default chooser behaviour applies.
    var fileChooser: ((ValueCallback<Array<Uri>>?, WebChromeClient.FileChooserParams?) -> Boolean)? = null

    init {

        // The clients are installed before the settings so that page callbacks are in place before
        // any load.
        setupWebClient()
        setupSettings()
        setupWebTouch()
        setupDownload()
    }

    private fun setupSettings() {
        setFitsSystemWindows(true)
        // This reads the default user agent and then replaces it, so it must run once. Running it
        // again would append the suffix twice.
        settings.userAgentString = getUserAgent()
        settings.defaultTextEncodingName = ENCONDING
        // enable javascript
        settings.javaScriptEnabled = true
        setLayerType(View.LAYER_TYPE_SOFTWARE,null)
        // enable cache
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // enable hardware accelerated
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        settings.domStorageEnabled = true;
        // enable allow file access
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
    }

    /**
     * Solve the webview and viewpager problem
     */
    private fun setupWebTouch(){
        // Returning false leaves the event for the WebView to handle. Only the parent ViewPager's
        // intercepting is changed.
        setOnTouchListener(OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                requestDisallowParentInterceptTouchEvent(v, true)
            } else if (event.action == MotionEvent.ACTION_UP
                || event.action == MotionEvent.ACTION_CANCEL) {
                requestDisallowParentInterceptTouchEvent(v, false)
            }
            false
        })
    }

    private fun setupDownload (){
        // A download counts as a PDF when "pdf" appears in either the MIME type or the
        // Content-Disposition. Any other download is handed to an external viewer.
        setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->

            if (mimetype.contains(PDF) || contentDisposition.contains(PDF)) {

                // Here !! means a null tracked URL throws inside the download callback.
                val pdfUrl = UserHashIDUtil.getTrackedUrl(url)!!
                openPDFFile(pdfUrl)
            } else {

                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    Log.e(LOG_TAG, "No app can view the download: " + e.message)
                }
            }
        }
    }

    /**
     * Sets up the chrome client and the web view client
     */
    private fun setupWebClient() {

        webChromeClient = object : WebChromeClient() {

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                Log.e(LOG_TAG, "javascriptLog: " + consoleMessage!!.message())
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // A null fileChooser falls through to the default handling via the elvis operator.
                return fileChooser?.invoke(filePathCallback, fileChooserParams) ?: super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            }

        }

        webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request!!.url.toString()
                // The checks run in this order and the first match wins. For example, a lannozo
                // https URL that contains "app.link" is opened as an app link, not loaded in
                // place.
                return if (url.contains(MAIL_TO)) {

                    val email = context.getString(R.string.email_subject)
                    // Removing "mailto:" leaves the rest of the URL, query included, as the
                    // recipient.
                    val username = url.replace(MAIL_TO, "")

                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse(MAIL_TO) // only email apps should handle this

                    intent.putExtra(Intent.EXTRA_SUBJECT, email)
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(username))

                    // When no email app resolves, the link is still consumed. The WebView does not
                    // navigate to it.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    }
                    true

                } else if (url.contains(APP_LINK)) {

                    view?.let {
                        openAppLink(it, url)
                    }
                    true

                } else if (isTonicUrl(request.url)) {

                    // Tonic URLs are loaded in this WebView directly. Every other http(s) URL goes
                    // to WebExternalDisplayActivity.
                    view!!.loadUrl(url)
                    true

                } else {


                    val intent = Intent(context, WebExternalDisplayActivity::class.java)
                    intent.putExtra(WebExternalDisplayActivity.EXTRA_HTML_LINK, url)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(intent)

                    return true

                }

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The user info is written again on each page start, so every page that loads sees
                // the stored userInfo.
                setLocalStorage()

                // App links reached without a click, such as redirects, are caught here, since
                // shouldOverrideUrlLoading covers only some navigations.
                if (url!!.contains(APP_LINK)) {
                    openAppLink(view!!, url)
                }

            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only a main-frame error steps back one entry in history.
                if (request?.isForMainFrame == true) {
                    view?.goBack()
                }
                NewRelicManager.trackAppScreenErrorCustomEvent(
                    "WebView",
                    "WebViewBottombar",
                    error?.description.toString(),
                    "",
                    "Method(onReceivedError): error when try to load a url in webview"
                )
            }

        }

    }

    /**
     * Checks that the host of the URL belongs to the Tonic domain
     */
    private fun isTonicUrl(uri: Uri): Boolean {
        // Only https counts. A missing scheme or host gives false.
        val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: return false
        if (scheme != "https") {
            return false
        }
        val labels = uri.host?.lowercase(Locale.ROOT)?.trimEnd('.')?.split('.') ?: return false
        return labels.size >= 2 && labels[labels.size - 2] == TONIC_DOMAIN
    }

    private fun getUserAgent(): String {
        val userAgent: String = settings.userAgentString

        // Append the app flavour and environment
        return userAgent + "LannoZoFlavour: " + "Doctors" + "; Env: " + "Production"
    }

    /**
     * Open app link of the WebView
     * This link is opened using a native intent.
     *
     * @param webView WebView object
     * @param appLink String of the App Link
     */
    private fun openAppLink(webView: WebView, appLink: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(appLink)
            context.startActivity(intent)
        } catch (ane: ActivityNotFoundException) {
            // If the Deep Link cannot be open, just load in the WebView the Play Store link according the Deep Link host and query elements
            val uri = Uri.parse(appLink)
            // The fallback is the store path, then the deep link host, then "?" and the query.
            // With no query, the string contains "null".
            webView.loadUrl(
                TONIC_STORE_DOMAIN + uri.host + "?" + uri.query
            )
        }
    }

    /**
     * Open PDF files with the Webview
     *
     * @param pdfUrl String of the URL
     */
    private fun openPDFFile(pdfUrl: String) {
        // ViewActivity fetches and shows the file at FILE_URL.
        val intent = Intent(context, ViewActivity::class.java)
        intent.putExtra("ViewType", "internet")
        intent.putExtra("comingFromMessaging", false)
        intent.putExtra(ViewActivity.FILE_URL, pdfUrl)
        context.startActivity(intent)
    }

    /**
     * Request to intercept touch event in order to validate if the web view has been taken from
     * a view pager
     *
     * @param v View wher has been touch
     * @param disallowIntercept Boolean flag
     */
    private fun requestDisallowParentInterceptTouchEvent(v: View, disallowIntercept: Boolean) {

        val viewPager = ViewPager::class.java
        var vp = v as View?
        while(vp!!.parent != null && vp!!.parent is View) {
            if(viewPager.isInstance(vp!!.parent)) {
                viewPager.cast(vp!!.parent!!).requestDisallowInterceptTouchEvent(disallowIntercept)
            }
            vp = vp!!.parent as View?
        }
    }

    /**
     * Set the user info in the browser local storage of the WebView
     */
    private fun setLocalStorage() {
        // Nothing is written while userInfo is uninitialised or an empty object. JSONObject.quote
        // keeps the JSON inside a single JS string literal.
        if (::userInfo.isInitialized && userInfo!!.length() > 0) {
            // the value is passed as an escaped JS string literal
            evaluateJavascript("window.localStorage.setItem('$STORAGE_KEY'," + JSONObject.quote(userInfo.toString()) + ");", null)
        }
    }

    fun setupWebInterface(callBack: WebInterfaceCallback) {
        this.addJavascriptInterface(WebInterface(callBack), TONIC_WEB_INTERFACE)
    }

    // This loads a stub page under the target origin so that localStorage is written for that
    // origin. The page then replaces itself with url, so the stub is not kept in back history.
    fun forceSetLocalStorage(url: String) {
        if (::userInfo.isInitialized && userInfo!!.length() > 0) {
            // url is quoted with JSONObject.quote, so quotes in it cannot end the script string.
            loadDataWithBaseURL(
                url,
                "<script type='text/javascript'>" +
                        "localStorage.setItem('$STORAGE_KEY', " + JSONObject.quote(userInfo.toString()) + ");" +
                        "window.location.replace(" +
                        JSONObject.quote(url) + ");" +
                        "</script>",
                MIME_TYPE,
                ENCONDING,
                null
            );
        }
    }

    fun clearSessionStorage() {
        evaluateJavascript("sessionStorage.clear();", null)
    }

    fun checkLocalStorage() {
        // The value read back is ignored by the empty callback.
        evaluateJavascript("window.localStorage.getItem('$STORAGE_KEY');") {

        }
    }
}
