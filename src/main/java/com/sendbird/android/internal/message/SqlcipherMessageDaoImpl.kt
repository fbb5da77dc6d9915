/*
 * Caches chat messages in an encrypted SQLCipher table. Each row keeps the full serialized message
 * in serialized_data, plus plain columns (channel, ids, timestamps, sending status, type, sender,
 * custom type, reply links) that let queries filter and order without decoding. Writes go through
 * toContentValues and reads come back through cursorToEntity, so both must agree with the column
 * names used in every selection. Multi-row changes run inside writer.cipherTransaction, and
 * SQLiteQueryBuilder reads use the reader connection. Upsert is the central write: it drops an
 * unsent local copy with the same request id, inserts, falls back to a timestamp-guarded update on
 * a constraint clash, then refreshes the copies of the message embedded in its replies.
 */
package com.sendbird.android.internal.message

import android.content.ContentValues
import android.database.Cursor
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.TIME_TO_KEEP_AUTO_RESEND
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MultipleFilesMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.poll.PollUpdateEvent
import com.sendbird.android.poll.PollVoteEvent
import net.zetetic.database.sqlcipher.SQLiteConstraintException
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder

/**
 * Implements MessageDao on top of the base content provider. The writer connection handles
 * inserts, updates, deletes and transactions, and the reader connection serves the builder-based
 * queries.
 */
internal class SqlcipherMessageDaoImpl(writer: SQLiteDatabase, reader: SQLiteDatabase) :
    SqlcipherContentProvider<BaseMessage>(writer, reader), MessageDao {
    /**
     * Table that every query, delete and update here targets; the same literal name is also
     * repeated inline in each call.
     */
    override val tableName: String = "sendbird_message_table"

    /**
     * Counts by opening a cursor over every row and reading its row count; a null cursor leaves
     * the result at 0.
     */
    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count()")
        var count = 0
        this.query("sendbird_message_table", null, null, null, null, null)?.use {
            count = it.count
        }

        return count
    }

    override fun countIn(channelUrl: String, sendingStatus: SendingStatus?): Int {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::count(). channelUrl: $channelUrl, sendingStatus: $sendingStatus",
        )
        val selection: String
        val queryParams: Array<String>
        // A null sendingStatus counts every message in the channel whatever its state; otherwise
        // only rows whose stored status string matches are counted.
        if (sendingStatus == null) {
            selection = "channel_url = ?"
            queryParams = arrayOf(channelUrl)
        } else {
            selection = "channel_url = ? AND sending_status = ?"
            queryParams = arrayOf(channelUrl, sendingStatus.value)
        }

        return this.query("sendbird_message_table", null, selection, queryParams, null, null)?.use {
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count(). count: ${it.count}")
            it.count
        } ?: 0
    }

    override fun getCountInChunk(channel: BaseChannel): Int {
        // Only a group or feed channel yields a chunk, the synced range of timestamps; when no
        // chunk is obtained the count is 0.
        val chunk = eitherGroupOrFeed(channel) { groupChannel -> groupChannel.messageChunk }

        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::getChunkMessageCount(${channel.url}). chunk=$chunk",
        )

        if (chunk == null) {
            return 0
        }

        // Both bounds are inclusive and sending status is not filtered, so pending or failed rows
        // inside the range count too. Example: for chunk 1000..2000, rows created at 1000, 1500
        // and 2000 are all counted.
        val selection = "channel_url = ? AND created_at >= ? AND created_at <= ?"
        val selectionArgs = arrayOf(channel.url, chunk.oldestTs.toString(), chunk.latestTs.toString())

        return this.query("sendbird_message_table", null, selection, selectionArgs, null, null)?.use {
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getChunkMessageCount(). count: ${it.count}")
            it.count
        } ?: 0
    }

    override fun clear() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::clear()")
        // A null selection removes every row of every channel.
        this.delete("sendbird_message_table", null, null)
    }

    // return resultCount, deletedBlobSize
    private fun deleteAll(channelUrl: String, sendingStatus: SendingStatus?): Pair<Int, Long> {
        // Returns the number of deleted rows plus the summed byte size of their serialized_data.
        // The size is measured only when a sending status is given, so a delete without a status
        // reports 0 bytes.
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl=$channelUrl, sendingStatus: $sendingStatus",
        )

        val selection: String
        val queryParams: Array<String>
        var deletedBlobSize = 0L
        if (sendingStatus != null) {
            selection = "channel_url = ? AND sending_status = ?"
            queryParams = arrayOf(channelUrl, sendingStatus.value)

            // The blobs are read before the delete, because afterwards the rows are gone. The
            // builder applies the same channel and status filter as the delete selection below.
            createQueryBuilder(channelUrl, sendingStatus)
                .query(reader, DbSet.MESSAGE_COLUMNS_SERIALIZE, null, null, null, null, null)
                ?.use { c ->
                    if (!c.isAfterLast) {
                        c.moveToFirst()
                    }
                    // An empty cursor reports isAfterLast straight away, so this loop is skipped;
                    // otherwise it walks from the first row to the end.
                    while (!c.isAfterLast) {
                        val blob = c.getBlob(c.getColumnIndexOrThrow("serialized_data"))
                        deletedBlobSize += blob.size.toLong()
                        c.moveToNext()
                    }
                }
        } else {
            selection = "channel_url = ?"
            queryParams = arrayOf(channelUrl)
        }

        val count = this.delete("sendbird_message_table", selection, queryParams)
        return count to deletedBlobSize
    }

    override fun deleteAll(
        channelUrls: List<String>,
        sendingStatus: SendingStatus?,
    ): Pair<Int, Long> {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl size=${channelUrls.size}, sendingStatus=$sendingStatus",
        )

        var resultCount = 0
        var deletedBlobSize = 0L
        // Running every per-channel delete in one transaction makes the batch all-or-nothing and
        // sums the results. Example: channels deleting 3 and 5 rows with 120 and 80 bytes return 8
        // to 200.
        return writer.cipherTransaction {
            channelUrls.forEach { channelUrl ->
                val pair = this@SqlcipherMessageDaoImpl.deleteAll(channelUrl, sendingStatus)
                resultCount += pair.first
                deletedBlobSize += pair.second
            }

            resultCount to deletedBlobSize
        }
    }

    override fun vacuum() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::vacuum()")
        // VACUUM rebuilds the database file and reclaims the space left by deleted rows; it runs
        // directly on the writer connection.
        writer.execSQL("VACUUM")
    }

    override fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::deleteAllByIds(), url: $channelUrl, size=${messageIds.size}",
        )

        // An empty id list returns early, which also avoids building an empty IN () clause.
        if (messageIds.isEmpty()) {
            return 0
        }

        var resultCount = 0
        return writer.cipherTransaction {
            // Ids are split into groups of 200 so each IN list stays bounded; 450 ids become three
            // deletes of 200, 200 and 50. The ids are Long values joined with commas into the SQL
            // text, while the channel url stays a bound argument.
            messageIds.chunked(200).forEach { chunkedLongs ->
                val selection = "channel_url = ? AND message_id IN (${chunkedLongs.joinToString()})"
                val selectionArgs = arrayOf(channelUrl)

                val count = super.delete("sendbird_message_table", selection, selectionArgs)
                resultCount += count
            }

            resultCount
        }
    }

    override fun deleteAllBefore(channelUrl: String, ts: Long): Int {
        Logger.devt(PredefinedTag.DB, "deleteAllBefore in channel: $channelUrl, ts: $ts")
        // The cutoff is inclusive: a message created exactly at ts is deleted too.
        val selection = "channel_url = ? AND created_at <= ?"
        val selectionArgs = arrayOf(channelUrl, ts.toString())

        val affectedRows = this.delete("sendbird_message_table", selection, selectionArgs)
        Logger.devt(PredefinedTag.DB, "deleteAllBefore(). affectedRows: $affectedRows")
        return affectedRows
    }

    /**
     * Returns the inserted row id or, on a duplicate, the number of rows the guarded update
     * changed (0 or 1), so callers treat a positive value as a write.
     */
    override fun upsert(channelUrl: String, message: BaseMessage) =
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::upsert() messageId:[${message.messageId}], requestId: [${message.requestId}]").let {
            val entity = toContentValues(message)

            writer.cipherTransaction {
                // Removes any unsent (non-SUCCEEDED) row with the same request id first, so a
                // delivered message replaces its local placeholder instead of sitting beside it.
                this@SqlcipherMessageDaoImpl.deleteLocalMessage(channelUrl, message)
                val id = try {
                    // insertOrThrow raises SQLiteConstraintException when the row already exists,
                    // which routes the write to update; update only writes when the stored
                    // updated_at is not newer.
                    super.insertOrThrow("sendbird_message_table", entity)
                } catch (e: SQLiteConstraintException) {
                    // message has already inserted.
                    this@SqlcipherMessageDaoImpl.update(channelUrl, message)
                }

                // Replies hold a copy of their parent, so when this message has children those
                // copies are refreshed; any result other than -1 passes this check.
                id.takeIf { it != -1L && message.hasChildMessages() }?.let {
                    updateParentMessageInChildMessages(message.channelUrl, message)
                }

                id
            }
        }

    private fun updateParentMessageInChildMessages(channelUrl: String, newParentMessage: BaseMessage) {
        Logger.devt(
            PredefinedTag.DB,
            "updateParentMessageInChildMessage, channelUrl: $channelUrl, parent messageId: ${newParentMessage.messageId}",
        )

        // Finds the replies stored under this parent's message id in the given channel.
        val selection = "channel_url = ? AND parent_message_id = ?"
        val selectionArgs = arrayOf(channelUrl, newParentMessage.messageId.toString())

        this.query(
            "sendbird_message_table",
            DbSet.MESSAGE_COLUMNS_SERIALIZE,
            selection,
            selectionArgs,
            null,
        )?.use { c ->
            if (!c.isAfterLast) {
                c.moveToFirst()
            }

            while (!c.isAfterLast) {
                val message = this.cursorToEntity(c)

                // Each reply is decoded, gets the new parent copy applied, and is written back
                // through update, which still applies the updated_at guard using the reply's own
                // timestamp.
                message?.let {
                    it.applyParentMessage(newParentMessage)
                    update(channelUrl, it)
                }

                c.moveToNext()
            }
        }
    }

    override fun deleteLocalMessages(channelUrl: String, messages: List<BaseMessage>): List<Boolean> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteLocalMessages()")

        return writer.cipherTransaction {
            // Returns one Boolean per input message, in the same order; true means a matching
            // unsent row was removed.
            messages.map {
                this@SqlcipherMessageDaoImpl.deleteLocalMessage(channelUrl, it)
            }
        }
    }

    private fun deleteLocalMessage(channelUrl: String, message: BaseMessage): Boolean {
        // Only rows not marked SUCCEEDED match, so a delivered message with the same request id is
        // never removed here.
        val selection = "channel_url = ? AND request_id = ? AND NOT sending_status = ?"
        val selectionArgs = arrayOf(channelUrl, message.requestId, SendingStatus.SUCCEEDED.value)

        val affectedRows = this.delete("sendbird_message_table", selection, selectionArgs)
        return affectedRows >= 1
    }

    override fun deleteFailedMessages(
        channel: BaseChannel,
        messages: List<BaseMessage>,
    ): List<String?> {
        Logger.devt(
            PredefinedTag.DB,
            "deleteFailedMessages in channel: ${channel.url}, messages: ${messages.size}",
        )

        return writer.cipherTransaction {
            // Results line up with the input list: the request id where a failed row was deleted,
            // and null otherwise.
            messages.map {
                val res = this@SqlcipherMessageDaoImpl.deleteFailedMessage(channel, it)
                if (res) {
                    it.requestId
                } else {
                    null
                }
            }
        }
    }

    private fun deleteFailedMessage(channel: BaseChannel, message: BaseMessage): Boolean {
        Logger.devt(
            PredefinedTag.DB,
            "deleteFailedMessage in channel: ${channel.url}, messageId: ${message.messageId}, requestId: ${message.requestId}",
        )

        // Only messages whose in-memory status is FAILED are looked up. The SQL also requires the
        // stored row to be FAILED, so a row that was already resent or delivered is left alone.
        if (message.sendingStatus == SendingStatus.FAILED) {
            val selection = "channel_url = ? AND request_id = ? AND sending_status = ?"
            val selectionArgs =
                arrayOf(channel.url, message.requestId, SendingStatus.FAILED.value)

            val affectedRows = this.delete("sendbird_message_table", selection, selectionArgs)
            return affectedRows >= 1
        }

        return false
    }

    override fun deleteAllFailedMessages(channel: BaseChannel): Boolean {
        Logger.devt(PredefinedTag.DB, "deleteAllFailedMessages in channel: ${channel.url}")

        val selection = "channel_url = ? AND sending_status = ?"
        val selectionArgs = arrayOf(channel.url, SendingStatus.FAILED.value)

        val affectedRows = this.delete("sendbird_message_table", selection, selectionArgs)
        // Returns true if at least one failed row was removed, and false when the channel had
        // none.
        return affectedRows >= 1
    }

    override fun update(channelUrl: String, message: BaseMessage): Long {
        val entity = toContentValues(message)

        // The updated_at <= ? guard stops a stale copy from overwriting newer stored data; an
        // equal timestamp still updates. Example: with stored 200, incoming 150 changes 0 rows,
        // while incoming 200 or 250 changes 1.
        val selection = "channel_url = ? AND updated_at <= ? AND message_id = ?"

        val selectionArgs = arrayOf(channelUrl, message.updatedAt.toString(), message.messageId.toString())
        return super.update("sendbird_message_table", entity, selection, selectionArgs).toLong()
    }

    override fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean {
        // An empty list returns false without opening a transaction.
        if (messages.isEmpty()) return false

        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::upsertAll() count: ${messages.size}")
        return writer.cipherTransaction {
            var rowCount = false
            messages.forEach { message ->
                val affectedRows: Long = this@SqlcipherMessageDaoImpl.upsert(channelUrl, message)
                // The result becomes true as soon as any single upsert reports a positive id or
                // changed-row count; it does not require all of them to succeed.
                if (affectedRows > 0) {
                    rowCount = true
                }
            }

            rowCount
        }
    }

    override fun updateAllNotificationStatusBefore(
        channelUrl: String,
        ts: Long,
        messageStatus: NotificationMessageStatus,
    ): Boolean {
        Logger.devt(
            PredefinedTag.DB,
            "updateAllNotificationStatusBefore in channel: $channelUrl, ts: $ts, messageStatus: $messageStatus",
        )

        return writer.cipherTransaction {
            // Loads SUCCEEDED messages created strictly before ts whose stored notification status
            // differs, so rows already at the target status are not rewritten.
            val messages =
                this@SqlcipherMessageDaoImpl.loadNotMatchedStatusMessagesBeforeTs(channelUrl, ts, messageStatus)
            messages.forEach {
                it.notificationMessageStatus = messageStatus
                update(channelUrl, it)
            }
            // Returns true whenever the transaction body completes, even if no message needed a
            // change.
            true
        }
    }

    override fun updatePollToMessages(channelUrl: String, polls: List<Poll>) {
        writer.cipherTransaction {
            polls.forEach { poll ->
                val message = get(channelUrl, poll.messageId)

                if (message is UserMessage && message.applyPoll(poll)) {
                    // For a row that already exists, upsert ends in the guarded update path,
                    // because the insert hits the constraint.
                    upsert(channelUrl, message)
                }
            }
        }
    }

    override fun updatePollUpdateEventToMessage(channelUrl: String, pollUpdateEvent: PollUpdateEvent) {
        writer.cipherTransaction {
            val message = get(channelUrl, pollUpdateEvent.messageId)

            if (message is UserMessage) {
                // The event is applied only when the cached message already holds a poll, but the
                // message is upserted in either case.
                message.poll?.applyPollUpdateEvent(pollUpdateEvent)
                upsert(channelUrl, message)
            }
        }
    }

    override fun updatePollVoteEventToMessage(channelUrl: String, pollVoteEvent: PollVoteEvent) {
        writer.cipherTransaction {
            val message = get(channelUrl, pollVoteEvent.messageId)

            if (message is UserMessage) {
                message.poll?.applyPollVoteEvent(pollVoteEvent)
                upsert(channelUrl, message)
            }
        }
    }

    override fun get(channelUrl: String, messageId: Long): BaseMessage? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getMessage()")

        val selection = "channel_url = ? AND message_id = ?"
        val selectionArgs = arrayOf(channelUrl, messageId.toString())

        return this.query(
            "sendbird_message_table",
            DbSet.MESSAGE_COLUMNS_SERIALIZE,
            selection,
            selectionArgs,
            null,
        )?.use {
            // An empty result makes get return null; otherwise the first matching row is decoded.
            if (!it.isAfterLast) {
                it.moveToFirst()
            } else {
                return null
            }
            cursorToEntity(it)
        }
    }

    override fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadPendingMessages in channel: ${channel.url}")
        // Pending messages of one channel, oldest first.
        val builder = createQueryBuilder(channel.url, SendingStatus.PENDING)

        return loadMessages(builder, "created_at ASC")
    }

    override fun loadAllPendingMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAllPendingMessages")
        // A null channel url leaves out the channel filter, so pending messages of every channel
        // are returned, oldest first.
        val builder = createQueryBuilder(null, SendingStatus.PENDING)

        return loadMessages(builder, "created_at ASC")
    }

    override fun deleteInvalidAndLoadAllPendingMessages(autoResendEnabled: Boolean): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "deleteInvalidAndLoadAllPendingMessages. autoResendEnabled=$autoResendEnabled")
        return writer.cipherTransaction {
            // The cutoff is now minus TIME_TO_KEEP_AUTO_RESEND; pending messages created before it
            // count as too old to resend automatically.
            val now = System.currentTimeMillis()
            val allPendingMessages = this@SqlcipherMessageDaoImpl.loadAllPendingMessages()
            val invalidSinceTs = now - TIME_TO_KEEP_AUTO_RESEND

            allPendingMessages.forEach { pendingMessage ->
                if (!pendingMessage.isAutoResendRegistered) {
                    // A pending message not registered for auto-resend is stored as FAILED with
                    // error code 800180. The clone is what gets written, and upsert removes the
                    // pending row by request id before inserting the clone.
                    val cloned = BaseMessage.clone(pendingMessage)
                    cloned?.apply {
                        sendingStatus = SendingStatus.FAILED
                        _errorCode = 800180
                        this@SqlcipherMessageDaoImpl.upsert(pendingMessage.channelUrl, this)
                    }
                    return@forEach
                }

                // When auto-resend is off, or the message is older than the cutoff, it is also
                // rewritten as a FAILED, unregistered row. Example: a message created twice the
                // keep time ago is rewritten, while one created a moment ago with auto-resend on
                // stays pending.
                if (!autoResendEnabled || pendingMessage.createdAt < invalidSinceTs) {
                    val cloned = BaseMessage.clone(pendingMessage)
                    cloned?.apply {
                        sendingStatus = SendingStatus.FAILED
                        isAutoResendRegistered = false
                        this@SqlcipherMessageDaoImpl.upsert(pendingMessage.channelUrl, this)
                    }
                }
            }

            // Reloading after the rewrites returns only the pending messages that survived.
            this@SqlcipherMessageDaoImpl.loadAllPendingMessages()
        }
    }

    override fun loadAutoResendRegisteredMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAutoResendRegisteredMessages")
        val builder = createQueryBuilder(null, SendingStatus.PENDING)
        // Pending rows from all channels that are flagged for auto-resend, oldest first; the
        // explicit " AND " is needed because the builder already holds the status filter.
        builder.appendWhere(" AND ")
        builder.appendWhere("auto_resend_registered = 1")
        return loadMessages(builder, "created_at ASC")
    }

    /**
     * Failed messages of one channel, oldest first.
     */
    override fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadFailedMessages for channel: ${channel.url}")
        val builder = createQueryBuilder(channel.url, SendingStatus.FAILED)

        return loadMessages(builder, "created_at ASC")
    }

    override fun loadAllFailedMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAllFailedMessages")
        val builder = createQueryBuilder(null, SendingStatus.FAILED)

        return loadMessages(builder, "created_at ASC")
    }

    override fun loadMessages(ts: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage> {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::loadMessages(), ts=$ts, channel: ${channel.url}, params: $params",
        )

        val messageList = mutableListOf<BaseMessage>()

        // Next page: messages strictly after ts, oldest first, limited to nextResultSize.
        if (params.nextResultSize > 0) {
            val builder = createQueryBuilderForSucceeded(channel, params)
            builder.appendWhere(" AND ")
            builder.appendWhere("created_at > $ts")
            val list = loadMessages(
                builder,
                "created_at ASC",
                params.nextResultSize,
            )
            Logger.devt(
                PredefinedTag.DB,
                ">> SqlcipherMessageDaoImpl::loadMessages(). nextResultSize: ${params.nextResultSize}, listSize: ${list.size}",
            )
            messageList.addAll(list)
        }

        // && binds tighter than ||, so rows exactly at ts are fetched when both directions are
        // requested or when inclusive is set. This part has no limit and is placed ahead of the
        // next page.
        if (params.previousResultSize > 0 && params.nextResultSize > 0 ||
            params.inclusive
        ) {
            val builder = createQueryBuilderForSucceeded(channel, params)
            builder.appendWhere(" AND ")
            builder.appendWhere("created_at = $ts")
            val list = loadMessages(builder, "created_at ASC")
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). equals listSize: ${list.size}")
            // addAll inserts elements into a list at the specified index.
            messageList.addAll(0, list)
        }

        // Previous page: rows strictly before ts, fetched newest first so the limit keeps the
        // closest ones, then reversed to ascending and prepended. Example with ts=100, both sizes
        // 2, and rows at 90, 95, 100, 105, 110, 120: next gives 105, 110; equal gives 100;
        // previous fetches 95, 90 and flips them; the final list is 90, 95, 100, 105, 110.
        if (params.previousResultSize > 0) {
            val builder = createQueryBuilderForSucceeded(channel, params)
            builder.appendWhere(" AND ")
            builder.appendWhere("created_at < $ts")

            // For group or feed channels, a positive messageOffsetTimestamp hides messages created
            // at or before it; a value of 0 or none adds no bound.
            var offsetTs: Long = eitherGroupOrFeed(channel) { groupChannel -> groupChannel.messageOffsetTimestamp } ?: 0
            if (offsetTs > 0) {
                builder.appendWhere(" AND ")
                builder.appendWhere("created_at > $offsetTs")
            }

            val list = loadMessages(builder, "created_at DESC", params.previousResultSize).reversed()
            Logger.devt(
                PredefinedTag.DB,
                ">> SqlcipherMessageDaoImpl::loadMessages(). prevResultSize: ${params.previousResultSize}, listSize: ${list.size}",
            )
            messageList.addAll(0, list)
        }

        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). total size: ${messageList.size}")
        // With reverse set, the whole ascending list is flipped to newest first.
        return if (params.reverse) messageList.reversed() else messageList
    }

    private fun loadNotMatchedStatusMessagesBeforeTs(
        channelUrl: String,
        ts: Long,
        status: NotificationMessageStatus,
    ): List<BaseMessage> {
        // Restricted to SUCCEEDED rows; the notification status value is escaped into the where
        // text as a quoted string rather than bound.
        val builder = createQueryBuilder(channelUrl, SendingStatus.SUCCEEDED)
        builder.appendWhere(" AND ")
        builder.appendWhere("created_at < $ts")
        builder.appendWhere(" AND ")
        builder.appendWhere("notification_message_status != ")
        builder.appendWhereEscapeString(status.value)

        return loadMessages(builder)
    }

    @Suppress("SameParameterValue")
    private fun loadMessages(
        builder: SQLiteQueryBuilder,
        order: String? = null,
        limit: Int = -1,
    ): List<BaseMessage> {
        Logger.devt(
            PredefinedTag.DB,
            "loadMessage(), query builder: $builder, order: $order, limit: $limit",
        )
        val messages = mutableListOf<BaseMessage>()

        // A negative limit passes null, which means no LIMIT clause. Selection and args stay null
        // because the builder's where clause already carries every filter.
        builder.query(
            reader,
            DbSet.MESSAGE_COLUMNS_SERIALIZE,
            null,
            null,
            null,
            null,
            order,
            if (limit >= 0) limit.toString() else null,
        )?.use {
            if (!it.isAfterLast) {
                it.moveToFirst()
            }

            // Rows that fail to decode are skipped, so the returned list can be shorter than the
            // cursor.
            while (!it.isAfterLast) {
                cursorToEntity(it)?.let { message ->
                    messages.add(message)
                }
                it.moveToNext()
            }
        }
        Logger.devt(PredefinedTag.DB, "++ total fetched message size=${messages.size}")

        return messages
    }

    private fun createQueryBuilder(
        channelUrl: String?,
        sendingStatus: SendingStatus,
    ): SQLiteQueryBuilder {
        // Every builder starts with a sending-status filter and an optional channel filter, both
        // escaped into the where text. Later appendWhere calls must add their own " AND " joiner.
        val builder = SQLiteQueryBuilder().apply {
            tables = "sendbird_message_table"
            appendWhere("sending_status = ")
            appendWhereEscapeString(sendingStatus.value)

            channelUrl?.let { url ->
                appendWhere(" AND ")
                appendWhere(
                    "channel_url = ",
                )
                appendWhereEscapeString(url)
            }
        }

        return builder
    }

    private fun createQueryBuilderForSucceeded(
        channel: BaseChannel,
        params: MessageListParams,
    ): SQLiteQueryBuilder {
        // Succeeded messages of the channel, narrowed by the filters in the params.
        return params.applyTo(createQueryBuilder(channel.url, SendingStatus.SUCCEEDED))
    }

    private fun MessageListParams.applyTo(builder: SQLiteQueryBuilder): SQLiteQueryBuilder {
        val filter = messageTypeFilter
        // ALL adds no type filter; any other value must match the message_type column written by
        // toContentValues.
        if (filter != MessageTypeFilter.ALL) {
            builder.appendWhere(" AND ")
            builder.appendWhere("message_type = ")
            builder.appendWhereEscapeString(filter.value)
        }

        val senderUserIds = this.senderUserIds
        // A null sender list means any sender; a non-null list restricts results to those ids.
        if (senderUserIds != null) {
            builder.appendWhere(" AND ")
            builder.appendWhere("sender_user_id IS NOT NULL AND sender_user_id IN " +
                SqlcipherContentProvider.toQueryString(senderUserIds))
        }

        val refinedCustomTypes = this.refinedCustomTypes
        // An empty list, or one containing "*", means any custom type.
        if (refinedCustomTypes.isNotEmpty() && !refinedCustomTypes.contains("*")) {
            builder.appendWhere(" AND ")
            builder.appendWhere("custom_type IS NOT NULL AND custom_type IN " +
                SqlcipherContentProvider.toQueryString(refinedCustomTypes.toList()))
        }

        // NONE keeps only top-level messages. ONLY_REPLY_TO_CHANNEL also keeps replies marked as
        // shown in the channel. Any other reply type adds no condition.
        when (replyType) {
            ReplyType.NONE -> {
                builder.appendWhere(" AND ")
                builder.appendWhere("parent_message_id <= 0")
            }

            ReplyType.ONLY_REPLY_TO_CHANNEL -> {
                builder.appendWhere(" AND ")
                builder.appendWhere("(")
                builder.appendWhere("parent_message_id <= 0")
                builder.appendWhere(" OR ")
                builder.appendWhere("is_reply_to_channel = 1")
                builder.appendWhere(")")
            }

            else -> {}
        }

        return builder
    }

    override fun cursorToEntity(cursor: Cursor): BaseMessage? {
        // Every branch decodes from the serialized_data column, so that column must be in the
        // cursor's projection.
        val data = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))

        return when (BaseMessage::class) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                BaseChannel.createInstanceFromSerializedData(data)?.apply {
                    val oldestRange =
                        cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                    if (oldestRange > 0) {
                        val latestRange =
                            cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                        val isPrevDone =
                            cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                        eitherGroupOrFeed(this) { groupChannel ->
                            groupChannel.messageChunk = MessageChunk(oldestRange, latestRange, isPrevDone)
                        }
                    }
                } as? BaseMessage
            }

            // Rebuilds the message from the blob alone; a decode result that is not a BaseMessage
            // becomes null.
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class ->
                BaseMessage.buildFromSerializedData(data) as? BaseMessage

            else -> null
        }
    }

    override fun toContentValues(content: BaseMessage): ContentValues {
        val cv = ContentValues()

        when (BaseMessage::class) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                val channel = content as BaseChannel
                eitherGroupOrFeed(channel) { groupChannel ->
                    groupChannel.messageChunk?.let { chunk ->
                        cv.put("synced_range_oldest", chunk.oldestTs)
                        cv.put("synced_range_latest", chunk.latestTs)
                        cv.put("synced_range_prev_done", chunk.prevSyncDone)
                    }
                }
                cv.put("serialized_data", channel.serialize())
                cv.put("channel_type", channel.channelType.value)
            }

            UserMessage::class, FileMessage::class, MultipleFilesMessage::class, AdminMessage::class, BaseMessage::class -> {
                // These columns mirror fields of the serialized blob so queries can filter on
                // them, and they must keep the column names used in the selections above.
                cv.put("channel_url", content.channelUrl)
                cv.put("channel_type", content.channelType.value)
                cv.put("message_id", content.messageId)
                cv.put("request_id", content.requestId)
                cv.put("created_at", content.createdAt)
                cv.put("updated_at", content.updatedAt)
                cv.put("sending_status", content.sendingStatus.value)
                cv.put(
                    "notification_message_status",
                    content.notificationMessageStatus.value,
                )
                cv.put("custom_type", content.customType)
                // A message without a sender stores an empty string, not null.
                cv.put("sender_user_id", content.sender?.userId ?: "")
                // The type comes from the runtime class: any BaseFileMessage subtype is stored as
                // FILE, and an unmatched type gets an empty string.
                val messageType = when (content) {
                    is UserMessage -> MessageTypeFilter.USER.value
                    is BaseFileMessage -> MessageTypeFilter.FILE.value
                    is AdminMessage -> MessageTypeFilter.ADMIN.value
                    else -> ""
                }
                cv.put("message_type", messageType)
                cv.put("parent_message_id", content.parentMessageId)
                cv.put("is_reply_to_channel", content.isReplyToChannel)
                // poll_id is 0 when the message is not a UserMessage or has no poll.
                if (content is UserMessage) {
                    cv.put("poll_id", content.poll?.id ?: 0L)
                } else {
                    cv.put("poll_id", 0)
                }
                cv.put("serialized_data", content.serialize())
                // loadAutoResendRegisteredMessages selects on this flag with
                // auto_resend_registered = 1.
                cv.put("auto_resend_registered", content.isAutoResendRegistered)
            }
        }

        return cv
    }
}
