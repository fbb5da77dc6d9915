/*
 * Callback interface that receives the outcome of an in-app review attempt.
 */
package com.lannozo.updates.webview

interface AppReviewListener {
    fun onInAppReviewDone(isSuccess: Boolean)
}
