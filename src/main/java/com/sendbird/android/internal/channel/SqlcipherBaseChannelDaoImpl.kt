/*
 * Keeps group and feed channels in an encrypted SQLite table. Each row stores the serialized
 * channel plus copies of the fields that the list filters and orderings compare. Single-row reads
 * and writes call the base provider's query, delete and upsert directly, while the bulk methods
 * wrap their loops in cipherTransaction on the writer or reader database. loadChannels builds one
 * WHERE clause in three stages: the channel_type restriction, then the pagination bound taken from
 * the base value, then the query's filters through applyTo. Rows go to the table through
 * toContentValues and come back through cursorToEntity, which also restores the synced range from
 * its own columns.
 */
package com.sendbird.android.internal.channel

import android.content.ContentValues
import android.database.Cursor
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.channel.SuperChannelFilter
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.channel.query.PublicChannelFilter
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider.Companion.toQueryString
import com.sendbird.android.internal.caching.getColumnName
import com.sendbird.android.internal.caching.getOrderBy
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MultipleFilesMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.user.MemberState
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder

/**
 * Supplies the table name and the row conversions that this class's own methods use with the
 * provider's query, delete and upsert helpers.
 */
internal class SqlcipherBaseChannelDaoImpl(
        writer: SQLiteDatabase,
        reader: SQLiteDatabase
) : SqlcipherContentProvider<BaseChannel>(writer, reader),
        BaseChannelDao {
    /**
     * Every query and delete in this class targets this one table.
     */
    override val tableName: String = "sendbird_channel_table"

    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::count()")
        // With no selection the cursor spans every row, so its count is the number of rows. A null
        // cursor yields 0, and use closes the cursor either way.
        return query(tableName, null, null, null, null, null)?.use { it.count } ?: 0
    }

    override fun clear() {
        // A null where clause removes every row in the table.
        delete(tableName, null, null)
    }

    override fun get(channelUrl: String): BaseChannel? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::get(), channelUrl=$channelUrl")

        // The URL is bound as an argument, not spliced into the SQL. If several rows matched, only
        // the first would be converted.
        return query(
                tableName,
                DbSet.CHANNEL_COLUMNS_SERIALIZE,
                "channel_url = ?",
                arrayOf(channelUrl),
                null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // This can still be null when the serialized bytes do not yield a channel.
                cursorToEntity(cursor)

            } else {
                // just return null
                null
            }
        }
    }

    override fun upsert(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsert() ${channel.url}")
        // Open channels are never written: the method returns 0L without touching the database.
        // Every other channel returns the base upsert's result.
        return when (channel) {
            is OpenChannel -> 0L
            else -> super.upsert(tableName, toContentValues(channel))
        }
    }

    override fun upsertAll(channels: Collection<BaseChannel>): Boolean {
        // An empty collection returns false without opening a transaction.
        if (channels.isEmpty()) return false

        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsertAll(). channels: ${channels.size}")
        // This path calls the base upsert directly, so an OpenChannel here is not filtered out.
        // all stops at the first upsert that returns 0 or less; later channels are not attempted,
        // and the result is false.
        return writer.cipherTransaction {
            channels.all { channel ->
                upsert(tableName, toContentValues(channel)) > 0L
            }
        }
    }

    override fun deleteAll(channelUrls: List<String>): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::deleteAll(), size=${channelUrls.size}")
        // An empty list returns 0 without opening a transaction.
        if (channelUrls.isEmpty()) {
            return 0
        }

        var totalDeletedRecord = 0
        // Runs each per-URL delete in one write transaction and sums the counts. For example, two
        // URLs where only the first has a row yield 1.
        return writer.cipherTransaction {
            channelUrls.forEach {
                val deletedRecord = delete(it)
                totalDeletedRecord += deletedRecord
            }
            totalDeletedRecord
        }
    }

    override fun fetchAll(): List<BaseChannel> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::fetchAll()")
        val entities = mutableListOf<BaseChannel>()

        return reader.cipherTransaction {
            query(
                    tableName,
                    DbSet.CHANNEL_COLUMNS_SERIALIZE,
                    null,
                    null,
                    null)?.use { cursor ->

                if (cursor.count == 0) {
                    // The labelled return leaves the transaction lambda early with an empty list.
                    return@cipherTransaction emptyList()
                }

                // A fresh cursor sits before the first row, so this moves it onto the first row
                // before the loop.
                if (!cursor.isAfterLast) {
                    cursor.moveToFirst()
                }

                while (!cursor.isAfterLast) {
                    // A row that fails to convert is skipped instead of failing the whole fetch.
                    cursorToEntity(cursor)?.let { entities += it }
                    cursor.moveToNext()
                }
            }

            entities
        }
    }

    @Throws(SendbirdException::class)
    override fun loadChannels(query: GroupChannelListQuery, count: Int, base: Either<Long, String>?): List<GroupChannel> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::loadChannels(${query.order}), count: $count, base: $base")
        val entities = mutableListOf<GroupChannel>()

        return reader.cipherTransaction {
            val builder = SQLiteQueryBuilder()
            builder.tables = tableName
            // The value goes in quoted and escaped. Because this condition is always first, every
            // later condition begins with " AND ".
            builder.appendWhere("channel_type = ")
            builder.appendWhereEscapeString(ChannelType.GROUP.value)

            val order = query.order
            val columnName = order.getColumnName()
            // The comparison operator for the bound comes from the order's sort direction.
            val ps = order.channelSortOrder.paginationOperator
            // the base value must be of the type the order's column is sorted by
            if (columnName != null) {
                when (order) {
                    // For a chronological order, a string base is rejected by returning an empty
                    // list without querying. A numeric base adds a bound: for example, if the
                    // operator were "<", Left(500) would append " AND <column> < 500".
                    GroupChannelListQueryOrder.CHRONOLOGICAL -> {
                        if (base is Either.Right) {
                            Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::wrong base value for $order = $base")
                            return@cipherTransaction emptyList()

                        } else if (base is Either.Left) {
                            builder.appendWhere(" AND ")
                            // The Long is written straight into the SQL text.
                            builder.appendWhere("$columnName $ps ${base.value}")
                        }
                    }
                    GroupChannelListQueryOrder.LATEST_LAST_MESSAGE -> {
                        if (base is Either.Right) {
                            Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::wrong base value for $order = $base")
                            return@cipherTransaction emptyList()

                        } else if (base is Either.Left) {
                            builder.appendWhere(" AND ")
                            builder.appendWhere("$columnName $ps ${base.value}")
                        }
                    }
                    // Name ordering needs a string base. It is escaped and quoted after the column
                    // and operator, so a numeric base gives an empty list.
                    GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL -> {
                        if (base is Either.Left) {
                            Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::wrong base value for $order = $base")
                            return@cipherTransaction emptyList()

                        } else if (base is Either.Right) {
                            builder.appendWhere(" AND ")
                            builder.appendWhere("$columnName $ps ")
                            builder.appendWhereEscapeString(base.value)
                        }
                    }
                    else -> {}
                }
            }
            // Appends the query's filters after the channel_type and pagination conditions and may
            // throw SendbirdException for an invalid created range.
            query.applyTo(builder)

            // Ordering comes from the query's order, and count becomes the LIMIT text.
            builder.query(
                    reader,
                    DbSet.CHANNEL_COLUMNS_SERIALIZE,
                    null,
                    null,
                    null,
                    null,
                    query.order.getOrderBy(),
                    "$count"
            )?.use { cursor ->
                Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::cursor count: ${cursor.count}")

                if (!cursor.isAfterLast) {
                    cursor.moveToFirst()
                }

                while (!cursor.isAfterLast) {
                    (cursorToEntity(cursor) as? GroupChannel)?.let { entities.add(it) }
                    cursor.moveToNext()
                }
            }

            Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::loadChannels. list count: ${entities.size}")
            entities
        }
    }

    override fun hasChannel(channelUrl: String): Boolean {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::hasChannel(), channelUrl=$channelUrl")
        // No projection is needed, since only whether any matching row exists is checked.
        return query(
                tableName,
                null,
                "channel_url = ?",
                arrayOf(channelUrl),
                null
        )?.use { cursor ->
            cursor.count > 0
        } ?: false
    }

    override fun delete(channelUrl: String): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::delete(), channelUrl=$channelUrl}")
        // Returns the number of rows the provider reports deleted for this URL.
        return delete(tableName, "channel_url = ?", arrayOf(channelUrl))
    }

    override fun cursorToEntity(cursor: Cursor): BaseChannel? {
        // Throws if serialized_data is missing from the cursor's projection.
        val serializedData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))

        // The subject is always BaseChannel::class, which the first branch lists, so rows are
        // decoded as channels.
        return when (BaseChannel::class) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                BaseChannel.createInstanceFromSerializedData(serializedData)?.also { channel ->
                    val oldest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                    // An oldest value of 0 or less leaves the channel's syncedRange unset.
                    // toContentValues writes these columns only when a range exists.
                    if (oldest > 0L) {
                        val latest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                        // hasPrev is stored as 1 or 0, matching what toContentValues writes.
                        val hasPrev = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                        channel.eitherGroupOrFeed { it.syncedRange = SyncedRange(oldest, latest, hasPrev) }
                    }
                }
            }
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                BaseMessage.buildFromSerializedData(serializedData) as? BaseChannel
            }
            else -> null
        }
    }

    override fun toContentValues(content: BaseChannel): ContentValues {
        val contentValues = ContentValues()

        // The subject is BaseChannel::class, so the channel branch builds the values.
        return when (BaseChannel::class) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                // The synced-range columns are added only when the channel has a range. The filter
                // columns follow, and applyTo compares them to 1 or 0.
                content.eitherGroupOrFeed { channel ->
                    channel.syncedRange?.let {
                        contentValues.apply {
                            put("synced_range_oldest", it.oldestMessageTimestamp)
                            put("synced_range_latest", it.latestMessageTimestamp)
                            put("synced_range_prev_done", if (it.hasPrev) 1 else 0)
                        }
                    }
                    // The columns that the channel-list filters read.
                    contentValues.put("is_super", channel.isSuper)
                    contentValues.put("is_broadcast", channel.isBroadcast)
                    contentValues.put("is_exclusive", channel.isExclusive)
                    contentValues.put("is_public", channel.isPublic)
                    contentValues.put("member_count", channel.memberCount)
                    contentValues.put("member_state", channel.myMemberState.value)
                    contentValues.put("has_last_message", channel.lastMessage != null)
                }
                // This blob is what cursorToEntity decodes. The other columns exist so SQL can
                // filter and order without decoding it.
                contentValues.put("serialized_data", content.serialize())
                contentValues.put("channel_type", content.channelType.value)
                contentValues.put("channel_url", content.url)
                contentValues.put("created_at", content.createdAt)
                contentValues.put("channel_name", content.name)
                contentValues.put("custom_type", content.customType)
                contentValues.put("is_frozen", content.isFrozen)

                contentValues
            }
            UserMessage::class, FileMessage::class, MultipleFilesMessage::class, AdminMessage::class, BaseMessage::class -> {
                // Maps a message into message-table columns.
                val message = content as BaseMessage
                with(contentValues) {
                    put("channel_url", message.channelUrl)
                    put("channel_type", message.channelType.value)
                    put("message_id", message.messageId)
                    put("request_id", message.requestId)
                    put("created_at", message.createdAt)
                    put("updated_at", message.updatedAt)
                    put("sending_status", message.sendingStatus.value)
                    put("notification_message_status", message.notificationMessageStatus.value)
                    put("custom_type", message.customType)
                    // A message with no sender stores an empty string.
                    put("sender_user_id", message.sender?.userId ?: "")
                    // Any message type not matched below gets an empty string.
                    put("message_type", when (message) {
                        is UserMessage -> MessageTypeFilter.USER.value
                        is BaseFileMessage -> MessageTypeFilter.FILE.value
                        is AdminMessage -> MessageTypeFilter.ADMIN.value
                        else -> ""
                    })
                    put("parent_message_id", message.parentMessageId)
                    put("is_reply_to_channel", message.isReplyToChannel)
                    if (message is UserMessage) {
                        // A user message without a poll, and every other message type, store 0.
                        put("poll_id", message.poll?.id ?: 0L)
                    } else {
                        put("poll_id", 0)
                    }
                    put("serialized_data", message.serialize())
                    put("auto_resend_registered", message.isAutoResendRegistered)
                }
                contentValues
            }
            else -> contentValues
        }
    }
}

/**
 * Adds this query's filters to the builder, one condition per active filter. Each condition starts
 * with " AND ", so the builder must already hold a WHERE condition. Throws SendbirdException when
 * both created bounds are set and createdBefore is not greater than createdAfter.
 */
@Throws(SendbirdException::class)
private fun GroupChannelListQuery.applyTo(builder: SQLiteQueryBuilder): SQLiteQueryBuilder {
    // Only show channels with a last message if includeEmpty is false.
    if (!includeEmpty) {
        builder.appendWhere(" AND ")
        builder.appendWhere("has_last_message = 1")
    }

    if (!includeFrozen) {
        builder.appendWhere(" AND ")
        builder.appendWhere("is_frozen = 0")
    }

    // Read but not applied to the local query.
    includeChatNotification

    // Each filter value other than ALL adds exactly one flag condition.
    when (superChannelFilter) {
        SuperChannelFilter.ALL -> {
            // no filter
        }
        SuperChannelFilter.SUPER_CHANNEL_ONLY -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("is_super = 1")
        }
        SuperChannelFilter.BROADCAST_CHANNEL_ONLY -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("is_broadcast = 1")
        }
        SuperChannelFilter.EXCLUSIVE_CHANNEL_ONLY -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("is_exclusive = 1")
        }
        SuperChannelFilter.NONSUPER_CHANNEL_ONLY -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("is_super = 0")
        }
    }

    when (publicChannelFilter) {
        PublicChannelFilter.ALL -> {
            // no filter for public channel
        }
        PublicChannelFilter.PUBLIC -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("is_public = 1")
        }
        PublicChannelFilter.PRIVATE -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("is_public = 0")
        }
    }

    // An empty URL list counts as no filter; otherwise rows must match one of the listed URLs.
    channelUrlsFilter?.takeIf { it.isNotEmpty() }?.let { urls ->
        builder.appendWhere(" AND ")
        builder.appendWhere("channel_url IN ${toQueryString(urls)}")
    }

    customTypeStartsWithFilter?.takeIf { it.isNotEmpty() }?.let { customTypeStartsWith ->
        builder.appendWhere(" AND ")
        builder.appendWhere("custom_type GLOB ")
        // GLOB with a trailing * is a case-sensitive prefix match. For example, "sales" matches
        // custom types beginning with "sales".
        builder.appendWhereEscapeString("$customTypeStartsWith*")
    }

    // Both created bounds are inclusive. For example, before = 100 with after = 100 throws error
    // 400111, while before = 101 with after = 100 is accepted.
    createdBefore?.let { createdBefore ->
        createdAfter?.let { createdAfter ->
            if (createdBefore <= createdAfter) {
                throw SendbirdException("Invalid value: created_before is less than or equal to created_after.", 400111)
            }
        }
        builder.appendWhere(" AND ")
        builder.appendWhere("created_at <= $createdBefore")
    }
    createdAfter?.let { createdAfter ->
        builder.appendWhere(" AND ")
        builder.appendWhere("created_at >= $createdAfter")
    }

    customTypesFilter?.takeIf { it.isNotEmpty() }?.let { customTypes ->
        builder.appendWhere(" AND ")
        // An empty list adds nothing; rows with a null custom type are excluded explicitly.
        builder.appendWhere("custom_type IS NOT NULL AND custom_type IN ${toQueryString(customTypes)}")
    }


    channelNameContainsFilter?.let { channelNameContainsFilter ->
        builder.appendWhere(" AND ")
        builder.appendWhere("channel_name LIKE ")
        // LIKE with % on both sides matches the text anywhere in the name; SQLite's LIKE ignores
        // ASCII case. Only null skips this filter.
        builder.appendWhereEscapeString("%${channelNameContainsFilter}%")
    }

    when (myMemberStateFilter) {
        MyMemberStateFilter.ALL -> {
            // no filter
        }
        MyMemberStateFilter.JOINED -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("member_state = ")
            builder.appendWhereEscapeString(MemberState.JOINED.value)
        }
        // All three invited variants map to the same stored INVITED state, so the local query does
        // not tell friend invitations apart.
        MyMemberStateFilter.INVITED_BY_NON_FRIEND, MyMemberStateFilter.INVITED_BY_FRIEND, MyMemberStateFilter.INVITED -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("member_state = ")
            builder.appendWhereEscapeString(MemberState.INVITED.value)
        }
    }

    return builder
}
