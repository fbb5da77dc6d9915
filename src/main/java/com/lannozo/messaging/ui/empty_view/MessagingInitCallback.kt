/*
 * Listener with separate methods for a successful and a failed chat setup.
 */
package com.lannozo.messaging.ui.empty_view

interface MessagingInitCallback {
    fun onInitializeSuccess()
    fun onInitializeFailed()
}
