/*
 * Static wrapper over Firebase Crashlytics for breadcrumb logs, recorded exceptions and flushing
 * unsent reports; the instance is looked up again on every call.
 */
package com.lannozo.commons.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

object Crashlytics {

    private val firebase: FirebaseCrashlytics
        get() = FirebaseCrashlytics.getInstance()

    @JvmStatic
    fun log(message: String) {
        firebase.log(message)
    }

    @JvmStatic
    fun record(throwable: Throwable) {
        firebase.recordException(throwable)
    }

    @JvmStatic
    fun sendReports() {
        firebase.sendUnsentReports()
    }
}
