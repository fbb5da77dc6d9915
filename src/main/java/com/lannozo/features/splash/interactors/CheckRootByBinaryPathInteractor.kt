package com.lannozo.features.splash.interactors

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A device with a su binary or Superuser.apk at a known path counts as rooted (see CheckRootMethods).
 */
class CheckRootByBinaryPathInteractor {
  suspend operator fun invoke(dispatcher: CoroutineDispatcher): Boolean = withContext(dispatcher) {
    arrayOf(
      "/system/app/Superuser.apk",
      "/sbin/su",
      "/system/bin/su",
      "/system/xbin/su",
      "/data/local/xbin/su",
      "/data/local/bin/su",
      "/system/sd/xbin/su",
      "/system/bin/failsafe/su",
      "/data/local/su",
      "/su/bin/su"
    ).any { File(it).exists() }
  }
}
