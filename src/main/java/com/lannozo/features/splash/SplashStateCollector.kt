/*
 * Maps each splash state from the view model to an action on the activity: LOADING is only logged,
 * ROOTED shows an alert, and SIGNIN or SIGNED navigates only once the activity's animation has
 * ended.
 */
package com.lannozo.features.splash

import com.lannozo.commons.logger.Logger
import com.lannozo.features.splash.models.SplashConstraintState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to changes of [SplashViewModel.initializationConstraintState] in the splash activity.
 */
internal class SplashStateCollector(private val activity: SplashActivityNew) : FlowCollector<SplashConstraintState> {
  override suspend fun emit(value: SplashConstraintState) {
    when (value) {
      SplashConstraintState.LOADING -> Logger.d("application verification is in progress, wait for conclusion")
      SplashConstraintState.SIGNIN -> {
        // While the animation is still running, this emit does no navigation.
        if (activity.hasAnimationEnded) activity.showCountrySelectorScreen()
      }
      SplashConstraintState.SIGNED -> {
        if (activity.hasAnimationEnded) activity.showMainScreen()
      }
      SplashConstraintState.ROOTED -> activity.showDeviceRootedAlertDialog()
    }
  }
}
