/*
 * Switches a DrTonicFragment between its loader and its content inside the view lifecycle scope,
 * doing nothing when no view exists. Showing the loader hides the empty state and web view and
 * zeroes the web view's alpha so updateLoaderVisibility can fade it in; hiding it releases the
 * loader timer.
 */
package com.lannozo.ui.bottom_bar.dr_tonic

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lannozo.commons.logger.Logger
import kotlinx.coroutines.launch

internal fun DrTonicFragment.changeLoaderVisibility(isVisible: Boolean) {
    // View changes must run on the main thread
    viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
        Logger.i("Is Visible: $isVisible")
        when (isVisible) {
            true -> {
                emptyStateDrTonic.visibility = View.GONE
                webviewDrTonic.visibility = View.GONE
                drTonicLoader.visibility = View.VISIBLE
                webviewDrTonic.alpha = 0.0f
            }

            false -> {
                viewModel.releaseLoaderTimer()
                drTonicLoader.visibility = View.GONE
            }
        }
    }
}
