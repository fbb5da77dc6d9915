/*
 * Suspends while CheckRootMethods.checkRootMethod2 runs on the dispatcher the caller passes, and
 * returns its Boolean, where true means rooted by this test.
 */
package com.lannozo.features.splash.interactors

import com.lannozo.utils.CheckRootMethods

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A device with a su binary or Superuser.apk at a known path counts as rooted (CheckRootMethods).
 */
class CheckRootByBinaryPathInteractor {
  suspend operator fun invoke(dispatcher: CoroutineDispatcher): Boolean = withContext(dispatcher) {
    CheckRootMethods.checkRootMethod2()
  }
}
