// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal.message): a cached message span.
package com.sendbird.android.internal.message

data class MessageChunk(val oldestTs: Long, val latestTs: Long, val prevSyncDone: Boolean)
