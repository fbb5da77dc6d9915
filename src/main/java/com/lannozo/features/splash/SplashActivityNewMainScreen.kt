package com.lannozo.features.splash

import android.content.Intent

/**
 * Opens the main screen with the given intent and closes the splash screen.
 */
internal fun SplashActivityNew.startMainScreen(intent: Intent) {
  // Finishing after the start removes the splash from the back stack, so Back does not return to
  // it.
  startActivity(intent)
  finish()
}
