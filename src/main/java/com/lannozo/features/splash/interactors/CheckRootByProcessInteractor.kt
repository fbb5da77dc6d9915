package com.lannozo.features.splash.interactors

import java.io.BufferedReader
import java.io.InputStreamReader

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A device where `which su` prints a line counts as rooted; errors count as not rooted
 * (see CheckRootMethods).
 */
class CheckRootByProcessInteractor {
  suspend operator fun invoke(dispatcher: CoroutineDispatcher): Boolean = withContext(dispatcher) {
    var process: Process? = null
    try {
      process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
      BufferedReader(InputStreamReader(process.inputStream)).use { it.readLine() != null }
    } catch (t: Throwable) {
      false
    } finally {
      process?.destroy()
    }
  }
}
