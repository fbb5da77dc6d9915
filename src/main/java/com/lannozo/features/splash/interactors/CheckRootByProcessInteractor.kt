/*
 * Switches to the given dispatcher for CheckRootMethods.checkRootMethod3, which runs a process,
 * and returns whether that check judged the device rooted.
 */
package com.lannozo.features.splash.interactors

import com.lannozo.utils.CheckRootMethods

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A device where `which su` prints a line counts as rooted; errors count as not rooted
 * (CheckRootMethods).
 */
class CheckRootByProcessInteractor {
  suspend operator fun invoke(dispatcher: CoroutineDispatcher): Boolean = withContext(dispatcher) {
    CheckRootMethods.checkRootMethod3()
  }
}
