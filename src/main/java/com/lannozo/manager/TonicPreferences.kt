/*
 * Declares native functions that return the jobsNavigator URL for the staging, prod and beta
 * environments.
 */
package com.lannozo.manager

object TonicPreferences {

    external fun jobsNavigatorUrlStaging(): String

    external fun jobsNavigatorUrlProd(): String

    external fun jobsNavigatorUrlBeta(): String
}
