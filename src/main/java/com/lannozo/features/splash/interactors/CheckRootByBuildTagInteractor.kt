/*
 * Runs CheckRootMethods.checkRootMethod1 on the dispatcher given to invoke and returns its
 * Boolean, so the caller decides which thread does the work.
 */
package com.lannozo.features.splash.interactors

import com.lannozo.utils.CheckRootMethods

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A device whose build tags contain "test-keys" counts as rooted (CheckRootMethods).
 */
class CheckRootByBuildTagInteractor {
  suspend operator fun invoke(dispatcher: CoroutineDispatcher): Boolean = withContext(dispatcher) {
    CheckRootMethods.checkRootMethod1()
  }
}
