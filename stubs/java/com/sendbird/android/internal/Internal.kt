// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal): app state, handler lists and
// network state that the SDK's main object is built from.
package com.sendbird.android.internal

import android.app.ActivityManager
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

internal class ApplicationStateHandler {
    /** True while this app's process is in the foreground. */
    fun isActive(): Boolean = ActivityManager.RunningAppProcessInfo().also { ActivityManager.getMyMemoryState(it) }
        .importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
}

/** Handlers by key; broadcast runs block for each, on the main thread when asked to. */
internal class Broadcaster<T>(private val onMainThread: Boolean) {
    private val handlers = ConcurrentHashMap<String, T>()

    fun subscribe(key: String, handler: T) {
        handlers[key] = handler
    }

    fun unsubscribe(key: String): T? = handlers.remove(key)

    fun broadcast(block: (T) -> Unit) {
        val run = Runnable { handlers.values.forEach(block) }
        if (onMainThread) Handler(Looper.getMainLooper()).post(run) else run.run()
    }
}

internal class NetworkReceiver(private val connectivityManager: ConnectivityManager) {
    @Suppress("DEPRECATION")
    val isNetworkConnected: Boolean get() = connectivityManager.activeNetworkInfo?.isConnected == true
}
