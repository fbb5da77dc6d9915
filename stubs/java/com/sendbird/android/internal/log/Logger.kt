// Stand-in for the Sendbird Chat SDK's logger (com.sendbird.android.internal.log): writes to android.util.Log.
package com.sendbird.android.internal.log

import android.util.Log

internal enum class PredefinedTag(val tag: String) { DB("DB"), STAT("STAT") }

/**
 * Logs every call; the SDK's logger filters by the set log level.
 */
internal object Logger {
    private const val TAG = "Sendbird"
    fun it(tag: PredefinedTag, message: String) {
        Log.i("$TAG-${tag.tag}", message)
    }
    fun dt(tag: PredefinedTag, message: String) {
        Log.d("$TAG-${tag.tag}", message)
    }
    fun devt(tag: PredefinedTag, message: String) {
        Log.v("$TAG-${tag.tag}", message)
    }
    fun dev(message: String) {
        Log.v(TAG, message)
    }
    fun d(message: String) {
        Log.d(TAG, message)
    }
    fun e(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }
}
