/*
 * Toggles the jobs tab between its loader and its content inside the view lifecycle scope, doing
 * nothing when no view exists. Showing the loader hides the empty state and web view and zeroes
 * the web view's alpha for the later fade-in; hiding it releases the loader timer.
 */
package com.lannozo.ui.bottom_bar.jobs

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lannozo.commons.logger.Logger
import kotlinx.coroutines.launch

internal fun JobsFragment.changeLoaderVisibility(isVisible: Boolean) {
    // View changes must run on the main thread
    viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
        Logger.i("Is Visible: $isVisible")
        when (isVisible) {
            true -> {
                emptyStateJobs.visibility = View.GONE
                webviewJobs.visibility = View.GONE
                loaderJobs.visibility = View.VISIBLE
                webviewJobs.alpha = 0.0f
            }

            false -> {
                viewModel.releaseLoaderTimer()
                loaderJobs.visibility = View.GONE
            }
        }
    }
}
