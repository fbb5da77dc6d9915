/*
 * Runs the Dr. Tonic tab as a web view driven by a BottomBarItemWebViewModel created for
 * BottomBarType.DR_TONIC, with the page calling back through the WebInterfaceCallback methods.
 * onViewCreated builds both view models and wires the web view's bridge and file chooser. It then
 * observes three LiveData streams and calls checkJWT last. The URL stream feeds loadUrl, the
 * loader flag feeds updateLoaderVisibility, and the empty-state flag toggles its view directly.
 * File picks go through startActivityForResult and onActivityResult, which share the single
 * pending filePathCallback, and voice commands reach AudioRecordViewModel only once record-audio
 * permission is reported.
 */
package com.lannozo.ui.bottom_bar.dr_tonic

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lannozo.configs.TonicRemoteConfigs
import com.lannozo.databinding.FragmentDrTonicBinding
import com.lannozo.media.AudioRecordViewModel
import com.lannozo.media.AudioRecordViewModelFactory
import com.lannozo.ui.bottom_bar.BottomBarType
import com.lannozo.ui.bottom_bar.common.BottomBarItemViewModelFactory
import com.lannozo.ui.bottom_bar.common.BottomBarItemWebViewModel
import com.lannozo.ui.components.web_component.WebInterfaceCallback
import com.lannozo.updates.WebDisplayActivity
import com.lannozo.utils.PermissionsHelper
import kotlinx.coroutines.launch

private const val ANIMATION_DURATION = 250L
private const val CAMERA_PERMISSION_REQUEST_CODE = 1002
/**
 * Request code for the file picker; onActivityResult matches it to know the result belongs to
 * filePathCallback.
 */
private const val REQUEST_SELECT_FILE = 1001
private const val THREE_SECONDS = 3000L
/**
 * Serves both as the fragment argument key read in loadUrl and as the name of the query parameter
 * added to the page URL.
 */
private const val QUERY = "query"

/**
 * The Dr. Tonic bottom-bar tab: the assistant's page in a TonicWebView, with the bridge for the
 * loader, sharing, full screen pages, file uploads and voice dictation (sent for transcription).
 */
class DrTonicFragment : Fragment(), WebInterfaceCallback {

    private var _binding: FragmentDrTonicBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which sets _binding to null; the view
     * getters below throw outside that window.
     */
    private val binding get() = _binding!!
    internal val emptyStateDrTonic get() = binding.emptyStateDrTonic
    internal val webviewDrTonic get() = binding.webviewDrTonic
    internal val drTonicLoader get() = binding.drTonicLoader

    internal lateinit var viewModel: BottomBarItemWebViewModel
    private lateinit var audioRecordViewModel: AudioRecordViewModel
    /**
     * The web view's pending file-chooser callback; at most one is held, and it is cleared after
     * each delivery or failed launch.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDrTonicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model outlives view recreation but not the fragment
        // itself.
        viewModel = ViewModelProvider(this, BottomBarItemViewModelFactory(requireActivity(), BottomBarType.DR_TONIC))[BottomBarItemWebViewModel::class.java]
        audioRecordViewModel = ViewModelProvider(this, AudioRecordViewModelFactory(requireContext().applicationContext))[AudioRecordViewModel::class.java]
        webviewDrTonic.setupWebInterface(this)
        webviewDrTonic.fileChooser = { callback, params -> openFileChooser(callback, params) }
        // LiveData values arrive as Any?, so each lambda casts or compares; a loader or
        // empty-state value other than true, including null, counts as hidden.
        viewModel.getDrTonicUrl().observe(viewLifecycleOwner, DrTonicFragmentSamObserver { loadUrl(it as String?) })
        viewModel.getShowLoader().observe(viewLifecycleOwner, DrTonicFragmentSamObserver { updateLoaderVisibility(it == true) })
        viewModel.getShowEmptyState().observe(viewLifecycleOwner, DrTonicFragmentSamObserver {
            emptyStateDrTonic.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        viewModel.checkJWT()
    }

    private fun loadUrl(url: String?) {
        // Null or empty URLs are ignored, leaving the current page loaded.
        if (url.isNullOrEmpty()) return
        // The loader shows only under the remote flag; startLoaderTimer pairs with
        // releaseLoaderTimer, which runs when the loader is hidden or the view is destroyed.
        if (TonicRemoteConfigs.getBoolean(TonicRemoteConfigs.LOADERS_DR_TONIC)) {
            changeLoaderVisibility(true)
            viewModel.startLoaderTimer()
        }
        webviewDrTonic.userInfo = viewModel.userInfo
        // A question handed over from the global search goes to the assistant with the page.
        val query = arguments?.getString(QUERY)
        // With a query argument of sleep tips, a URL ending in /chat gets ?query=sleep%20tips (or
        // &query=... if it already has parameters), since appendQueryParameter encodes the value;
        // a null or blank argument leaves the URL unchanged.
        webviewDrTonic.forceSetLocalStorage(
            if (query.isNullOrBlank()) url
            else Uri.parse(url).buildUpon().appendQueryParameter(QUERY, query).build().toString()
        )
    }

    private fun openFileChooser(callback: ValueCallback<Array<Uri>>?, params: WebChromeClient.FileChooserParams?): Boolean {
        // Any still-pending request is cancelled by answering it with null before the new callback
        // is held.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = callback
        return try {
            // A null params throws NullPointerException, which the catch below does not handle.
            startActivityForResult(params!!.createIntent(), REQUEST_SELECT_FILE)
            true
        } catch (e: ActivityNotFoundException) {
            // With no app to handle the intent, the callback is dropped and false tells the caller
            // it will not be answered.
            filePathCallback = null
            false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_FILE) {
            // parseResult yields null for a cancelled or empty result, so the page's upload is
            // cancelled rather than left waiting; clearing afterwards keeps each callback answered
            // once.
            filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            filePathCallback = null
        }
    }

    override fun showShareSheet(shareParams: String) {
        // Posted to the main thread because bridge calls may arrive on another thread; with no
        // attached activity the call is dropped.
        activity?.runOnUiThread { viewModel.showShareSheet(shareParams) }
    }

    /** Hiding the loader fades the page in. */
    override fun updateLoaderVisibility(isVisible: Boolean) {
        changeLoaderVisibility(isVisible)
        // Runs only while a view lifecycle exists; the web view's alpha was zeroed when the loader
        // showed, so this fades it in over 250 ms.
        if (!isVisible) viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            webviewDrTonic.visibility = View.VISIBLE
            webviewDrTonic.animate().alpha(1.0f).setDuration(ANIMATION_DURATION)
        }
    }

    override fun startVoiceRecord(command: String, audioID: String) {
        activity?.runOnUiThread {
            // Any command other than VOICE_RECORD_START stops recording for that audio ID; a start
            // records only when PermissionsHelper reports record-audio permission, and otherwise
            // does nothing.
            if (command != WebDisplayActivity.VOICE_RECORD_START) {
                audioRecordViewModel.onRecord(false, audioID)
            } else if (PermissionsHelper.checkRecordAudioPermission(requireActivity(), true)) {
                audioRecordViewModel.onRecord(true, audioID)
            }
        }
    }

    override fun showFullScreenWebView(url: String) {
        startActivity(Intent(requireContext(), WebDisplayActivity::class.java).putExtra(WebDisplayActivity.EXTRA_HTML_LINK, url))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the timer started in loadUrl before the binding is dropped.
        viewModel.releaseLoaderTimer()
        _binding = null
    }
}
