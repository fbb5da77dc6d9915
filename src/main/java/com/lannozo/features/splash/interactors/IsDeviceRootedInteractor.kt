/*
 * Decides whether the device is rooted by running three independent checks concurrently and
 * returning true if at least one reports root.
 */
package com.lannozo.features.splash.interactors

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class IsDeviceRootedInteractor(
  private val checkRootByProcessInteractor: CheckRootByProcessInteractor = CheckRootByProcessInteractor(),
  private val checkRootByBuildTagInteractor: CheckRootByBuildTagInteractor = CheckRootByBuildTagInteractor(),
  private val checkRootByBinaryPathInteractor: CheckRootByBinaryPathInteractor = CheckRootByBinaryPathInteractor()
) {
  suspend operator fun invoke(dispatcher: CoroutineDispatcher = Dispatchers.Default): Boolean =
    withContext(dispatcher) {
      // awaitAll waits for all three results before any is tested, so an early true does not skip
      // or cancel the others, and an exception from any check propagates out of invoke.
      listOf(
        async { checkRootByProcessInteractor(dispatcher) },
        async { checkRootByBuildTagInteractor(dispatcher) },
        async { checkRootByBinaryPathInteractor(dispatcher) },
      ).awaitAll().any { it }
    }
}
