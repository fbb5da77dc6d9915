// Stand-in for the Sendbird Chat SDK's local cache (com.sendbird.android.internal.caching): the DB
// contract that SqlcipherDB fills, a plain database, and what the project's DAOs call.
package com.sendbird.android.internal.caching

import android.content.Context
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.channel.SqlcipherBaseChannelDaoImpl
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.message.SqlcipherMessageDaoImpl
import java.util.concurrent.TimeUnit
import net.zetetic.database.sqlcipher.SQLiteDatabase

/** Pending messages older than this are no longer resent. */
internal val TIME_TO_KEEP_AUTO_RESEND: Long = TimeUnit.DAYS.toMillis(3)

internal interface DB {
    val isOpened: Boolean
    val channelDao: BaseChannelDao?
    val messageDao: MessageDao?
    fun open(context: Context, handler: DBInitHandler): DB
    fun close()
    fun clearAll()
}

/** The unencrypted cache: the project's PlainDatabaseHelper, with the same DAOs over its database. */
internal class PlainDB : DB {
    private var helper: PlainDatabaseHelper? = null
    override var isOpened = false
        private set
    override var channelDao: BaseChannelDao? = null
        private set
    override var messageDao: MessageDao? = null
        private set

    @Synchronized
    override fun open(context: Context, handler: DBInitHandler): DB {
        handler.onStarted()
        if (!isOpened) {
            val helper = PlainDatabaseHelper(context, handler).also { this.helper = it }
            val database = SQLiteDatabase(helper.writableDatabase)
            channelDao = SqlcipherBaseChannelDaoImpl(database, database)
            messageDao = SqlcipherMessageDaoImpl(database, database)
            isOpened = true
        }
        handler.onCompleted()
        return this
    }

    @Synchronized
    override fun close() {
        helper?.close()
        isOpened = false
    }

    override fun clearAll() {
        if (!isOpened) return
        channelDao?.clear()
        messageDao?.clear()
    }
}

/** Runs block in one transaction, committed only when block returns. */
internal fun <T> SQLiteDatabase.cipherTransaction(block: () -> T): T {
    beginTransaction()
    try {
        return block().also { setTransactionSuccessful() }
    } finally {
        endTransaction()
    }
}

internal fun GroupChannelListQueryOrder.getColumnName(): String? = when (this) {
    GroupChannelListQueryOrder.CHRONOLOGICAL -> "created_at"
    GroupChannelListQueryOrder.LATEST_LAST_MESSAGE -> "last_message_ts"
    GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL -> "channel_name"
    GroupChannelListQueryOrder.METADATA_VALUE_ALPHABETICAL -> null
}

internal fun GroupChannelListQueryOrder.getOrderBy(): String? = getColumnName()?.let {
    "$it " + if (channelSortOrder.paginationOperator == ">") "ASC" else "DESC"
}
