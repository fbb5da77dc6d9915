// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal.channel): the span of a
// channel's messages already synced to the cache.
package com.sendbird.android.internal.channel

data class SyncedRange(val oldestMessageTimestamp: Long, val latestMessageTimestamp: Long, val hasPrev: Boolean)
