/*
 * Builds SplashViewModel with its default interactor. Any requested class that is neither
 * SplashViewModel nor one of its supertypes makes create throw IllegalArgumentException.
 */
package com.lannozo.features.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SplashViewModelFactory : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    if (modelClass.isAssignableFrom(SplashViewModel::class.java)) {
      @Suppress("UNCHECKED_CAST")
      return SplashViewModel() as T
    }
    throw IllegalArgumentException("Unknown SplashViewModelFactory class")
  }
}
