package com.lannozo.features.splash.interactors

import android.os.Build

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A device whose build tags contain "test-keys" counts as rooted (see CheckRootMethods).
 */
class CheckRootByBuildTagInteractor {
  suspend operator fun invoke(dispatcher: CoroutineDispatcher): Boolean = withContext(dispatcher) {
    val buildTags: String? = Build.TAGS
    buildTags != null && buildTags.contains("test-keys")
  }
}
