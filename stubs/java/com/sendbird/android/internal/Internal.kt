// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal): app state, handler lists and
// network state that the SDK's main object is built from.
package com.sendbird.android.internal

import android.app.ActivityManager
import android.net.ConnectivityManager

internal class ApplicationStateHandler {
    /** True while this app's process is in the foreground. */
    fun isActive(): Boolean = ActivityManager.RunningAppProcessInfo().also { ActivityManager.getMyMemoryState(it) }
        .importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
}

/** Connection handlers, called on the main thread when onMainThread is set. */
internal class Broadcaster<T>(val onMainThread: Boolean)

internal class NetworkReceiver(val connectivityManager: ConnectivityManager)
