// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal.pref): sync marks of the local cache.
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences

internal object LocalCachePrefs {
    private const val CHANNEL_SYNC_PREFIX = "channel_sync_"
    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        prefs = context.getSharedPreferences("com.sendbird.sdk.local_cache", Context.MODE_PRIVATE)
    }

    /** Forgets how far the channel list was synced, so the next sync starts over. */
    fun removeChannelSyncData() {
        val prefs = prefs ?: return
        prefs.edit().apply { prefs.all.keys.filter { it.startsWith(CHANNEL_SYNC_PREFIX) }.forEach { remove(it) } }.apply()
    }
}
