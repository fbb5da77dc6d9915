/*
 * Runs the jobs tab as a web view driven by a BottomBarItemWebViewModel created for
 * BottomBarType.JOBS. onViewCreated wires the page bridge, observes the URL, loader and
 * empty-state LiveData, and calls checkJWT last. loadUrl may show the loader and start its timer
 * before handing user info and the URL to the web view. When the loader is hidden,
 * updateLoaderVisibility fades the page in; sharing and full-screen requests from the page are
 * handled here.
 */
package com.lannozo.ui.bottom_bar.jobs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lannozo.configs.TonicRemoteConfigs
import com.lannozo.databinding.FragmentJobsBinding
import com.lannozo.ui.bottom_bar.BottomBarType
import com.lannozo.ui.bottom_bar.common.BottomBarItemViewModelFactory
import com.lannozo.ui.bottom_bar.common.BottomBarItemWebViewModel
import com.lannozo.ui.components.web_component.WebInterfaceCallback
import com.lannozo.updates.WebDisplayActivity
import kotlinx.coroutines.launch

private const val ANIMATION_DURATION = 250L
private const val THREE_SECONDS = 3000L

/**
 * The Jobs bottom-bar tab: the jobs page in a TonicWebView (the home screen clears the jobs badge
 * when the tab is picked).
 */
class JobsFragment : Fragment(), WebInterfaceCallback {

    private var _binding: FragmentJobsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which sets _binding to null; the view
     * getters below throw outside that window.
     */
    private val binding get() = _binding!!
    internal val emptyStateJobs get() = binding.emptyStateJobs
    internal val webviewJobs get() = binding.webviewJobs
    internal val loaderJobs get() = binding.loaderJobs

    internal lateinit var viewModel: BottomBarItemWebViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentJobsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, BottomBarItemViewModelFactory(requireActivity(), BottomBarType.JOBS))[BottomBarItemWebViewModel::class.java]
        webviewJobs.setupWebInterface(this)
        viewModel.getJobsUrl().observe(viewLifecycleOwner, JobsFragmentSamObserver { loadUrl(it as String?) })
        // LiveData values come as Any?, so anything other than true, including null, hides the
        // loader.
        viewModel.getShowLoader().observe(viewLifecycleOwner, JobsFragmentSamObserver { updateLoaderVisibility(it == true) })
        viewModel.getShowEmptyState().observe(viewLifecycleOwner, JobsFragmentSamObserver {
            emptyStateJobs.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        viewModel.checkJWT()
    }

    private fun loadUrl(url: String?) {
        // Null or empty URLs are skipped, leaving the current page loaded.
        if (url.isNullOrEmpty()) return
        // The loader appears only under the remote flag for jobs; its timer is released when the
        // loader is hidden or the view is destroyed.
        if (TonicRemoteConfigs.getBoolean(TonicRemoteConfigs.LOADERS_JOBS)) {
            changeLoaderVisibility(true)
            viewModel.startLoaderTimer()
        }
        webviewJobs.userInfo = viewModel.userInfo
        webviewJobs.forceSetLocalStorage(url)
    }

    override fun showShareSheet(shareParams: String) {
        // Posted to the main thread because bridge calls may come from another thread; with no
        // attached activity the call is dropped.
        activity?.runOnUiThread { viewModel.showShareSheet(shareParams) }
    }

    /** Hiding the loader fades the page in. */
    override fun updateLoaderVisibility(isVisible: Boolean) {
        changeLoaderVisibility(isVisible)
        // Runs only while a view lifecycle exists; the web view's alpha was zeroed when the loader
        // showed, so this fades it in over 250 ms.
        if (!isVisible) viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            webviewJobs.visibility = View.VISIBLE
            webviewJobs.animate().alpha(1.0f).setDuration(ANIMATION_DURATION)
        }
    }

    /** Voice dictation belongs to the Dr. Tonic tab; the jobs page has none. */
    override fun startVoiceRecord(command: String, audioID: String) {
    }

    override fun showFullScreenWebView(url: String) {
        startActivity(Intent(requireContext(), WebDisplayActivity::class.java).putExtra(WebDisplayActivity.EXTRA_HTML_LINK, url))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.releaseLoaderTimer()
        _binding = null
    }
}
