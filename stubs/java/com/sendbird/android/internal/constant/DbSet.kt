// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal.constant): the columns the DAOs read.
package com.sendbird.android.internal.constant

internal object DbSet {
    val CHANNEL_COLUMNS_SERIALIZE = arrayOf(
        "channel_url", "serialized_data", "synced_range_oldest", "synced_range_latest", "synced_range_prev_done"
    )
    val MESSAGE_COLUMNS_SERIALIZE = arrayOf("channel_url", "message_id", "request_id", "serialized_data")
}
