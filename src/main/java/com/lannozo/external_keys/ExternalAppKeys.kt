package com.lannozo.external_keys

import com.lannozo.main.TonicApplication

/**
 * Holds app keys for external SDKs, chosen by the build environment.
 */
object ExternalAppKeys {

  private const val PRODUCTION = "production"
  /**
   * The BETA key matches the value "development".
   */
  private const val BETA = "development"
  private const val STAGING = "staging"

  val messagingAppId: String
    get() {
      // The subject is a fixed literal, so only the production branch is ever taken.
      return when ("production") {
        PRODUCTION -> TonicApplication.sendbirdProdAppId()
        BETA -> TonicApplication.sendbirdBetaAppId()
        STAGING -> TonicApplication.sendbirdStagingAppId()
        else -> ""
      }
    }
}
