/*
 * Hosts a TonicWebView that calls back into this activity as its WebInterfaceCallback. Through it
 * the page shares content, turns the app's loader on or off, records audio or opens another
 * full-screen page. onCreate reads the link and shows the empty state when the link is missing.
 * Only with a link does it ask the view model to check the JWT and the in-app review.
 * saveUserInfoOnLocalStorage later builds the user info and loads the page. Each callback that
 * touches views or the user store hands its work to runOnUiThread.
 */
package com.lannozo.updates

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.fasterxml.jackson.core.JsonProcessingException
import com.lannozo.commons.BaseActivity
import com.lannozo.databinding.ActivityWebDisplayBinding
import com.lannozo.dtos.ContentShareDto
import com.lannozo.main.TonicApplication
import com.lannozo.manager.LocaleManager
import com.lannozo.media.AudioRecordViewModel
import com.lannozo.media.AudioRecordViewModelFactory
import com.lannozo.newRelic.NewRelicManager
import com.lannozo.ui.components.web_component.WebInterfaceCallback
import com.lannozo.ui.components.web_component.WebViewModel
import com.lannozo.ui.components.web_component.WebViewModelFactory
import com.lannozo.updates.webview.TonicWebView
import com.lannozo.utils.Mapper
import com.lannozo.utils.PermissionsHelper
import com.lannozo.utils.UserHashIDUtil
import org.json.JSONObject

/**
 * Shows a backend content page (EXTRA_HTML_LINK) in a TonicWebView with the user info in local
 * storage and the TonicAndroidInterface bridge; "native_loaders" shows the app's loader until the
 * page hides it.
 */
class WebDisplayActivity : BaseActivity(), WebInterfaceCallback {

    companion object {
        const val EXTRA_HTML_LINK = "html_link"
        const val EXTRA_NATIVE_LOADERS = "native_loaders"
        const val VOICE_RECORD_START = "start"
    }

    private lateinit var binding: ActivityWebDisplayBinding
    private lateinit var webView: TonicWebView
    private lateinit var viewModel: WebViewModel
    /**
     * Created lazily on the first voice-record callback, so a page that never records never
     * creates it.
     */
    private val audioRecordViewModel: AudioRecordViewModel by lazy {
        ViewModelProvider(this, AudioRecordViewModelFactory(applicationContext))[AudioRecordViewModel::class.java]
    }
    /**
     * Empty when the intent has no link; then the empty state shows and no checks start.
     */
    private var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebDisplayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The layout's view is cast, so the layout must hold a TonicWebView there.
        webView = binding.WebDisplayWebView as TonicWebView
        webView.setupWebInterface(this)
        url = intent.getStringExtra(EXTRA_HTML_LINK) ?: ""
        // When native_loaders is absent, the loader starts hidden.
        updateLoaderVisibility(intent.getBooleanExtra(EXTRA_NATIVE_LOADERS, false))
        binding.emptyState.visibility = if (url.isEmpty()) View.VISIBLE else View.GONE
        viewModel = ViewModelProvider(this, WebViewModelFactory(this))[WebViewModel::class.java]
        if (url.isNotEmpty()) {
            viewModel.checkJWT()
            viewModel.checkInAppReview(url)
        }
    }

    /**
     * Writes the user info (with a fresh JWT) to the page's local storage and loads the page. The
     * view model may call this from a background thread.
     */
    fun saveUserInfoOnLocalStorage() {
        runOnUiThread {
            val userInfo = JSONObject()
            // The token is read when this runs, so each call writes the current one.
            userInfo.put("jwt", TonicApplication.getIdToken())
            userInfo.put("lang", LocaleManager.getCurrentLocaleStandardFormat(TonicApplication.getAppContext()))
            userInfo.put("device", "Android")
            userInfo.put("osVersion", Build.VERSION.SDK_INT)
            userInfo.put("appVersion", "2.43.10")
            userInfo.put("speciality", TonicApplication.getSpecialtyFromSharedPreferences())
            userInfo.put("buildCode", 368)
            userInfo.put("tuid", UserHashIDUtil.getUserIDForTracking())
            userInfo.put("audioGranted", PermissionsHelper.checkRecordAudioPermission(this, false))
            webView.userInfo = userInfo
            webView.forceSetLocalStorage(url)
        }
    }

    override fun showShareSheet(shareParams: String) {
        // Share JSON that fails to parse becomes null and ends in the error event below instead of
        // throwing.
        val content = try {
            Mapper.getMapper().readValue(shareParams, ContentShareDto::class.java)
        } catch (e: JsonProcessingException) {
            null
        }
        runOnUiThread {
            // A missing user or country also ends in the error event.
            val user = TonicApplication.getUserRepository().getOwnUserEntity(TonicApplication.getRealm())
            val country = user?.country
            if (content != null && country != null) {
                DeeplinkShare().showShareSheet(content, country.name, this, shareParams)
            } else {
                NewRelicManager.trackAppScreenErrorCustomEvent("WebView", "WebDisplayActivity", "", "",
                    "Method(showShareSheet): error when try to share a content")
            }
        }
    }

    override fun updateLoaderVisibility(isVisible: Boolean) {
        runOnUiThread {
            binding.viewWebLoader.root.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun startVoiceRecord(command: String, audioID: String) {
        runOnUiThread {
            // Any command other than start stops recording. Start records only when
            // checkRecordAudioPermission, called with true, returns true.
            if (command != VOICE_RECORD_START) {
                audioRecordViewModel.onRecord(false, audioID)
            } else if (PermissionsHelper.checkRecordAudioPermission(this, true)) {
                audioRecordViewModel.onRecord(true, audioID)
            }
        }
    }

    override fun showFullScreenWebView(url: String) {
        // Opens a new instance of this activity with only the link, so its loader starts hidden.
        startActivity(Intent(this, WebDisplayActivity::class.java).putExtra(EXTRA_HTML_LINK, url))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back walks the page history first and closes the activity only when there is none.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
