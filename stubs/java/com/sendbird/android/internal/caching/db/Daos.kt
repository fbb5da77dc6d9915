// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal.caching.db): the DAO contracts
// that the project's SqlcipherBaseChannelDaoImpl and SqlcipherMessageDaoImpl fill.
package com.sendbird.android.internal.caching.db

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.poll.PollUpdateEvent
import com.sendbird.android.poll.PollVoteEvent

internal interface BaseChannelDao {
    fun count(): Int
    fun clear()
    fun get(channelUrl: String): BaseChannel?
    fun upsert(channel: BaseChannel): Long
    fun upsertAll(channels: Collection<BaseChannel>): Boolean
    fun deleteAll(channelUrls: List<String>): Int
    fun fetchAll(): List<BaseChannel>
    fun loadChannels(query: GroupChannelListQuery, count: Int, base: Either<Long, String>?): List<GroupChannel>
    fun hasChannel(channelUrl: String): Boolean
    fun delete(channelUrl: String): Int
}

internal interface MessageDao {
    fun count(): Int
    fun countIn(channelUrl: String, sendingStatus: SendingStatus?): Int
    fun getCountInChunk(channel: BaseChannel): Int
    fun clear()
    fun deleteAll(channelUrls: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long>
    fun vacuum()
    fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int
    fun deleteAllBefore(channelUrl: String, ts: Long): Int
    fun upsert(channelUrl: String, message: BaseMessage): Long
    fun deleteLocalMessages(channelUrl: String, messages: List<BaseMessage>): List<Boolean>
    fun deleteFailedMessages(channel: BaseChannel, messages: List<BaseMessage>): List<String?>
    fun deleteAllFailedMessages(channel: BaseChannel): Boolean
    fun update(channelUrl: String, message: BaseMessage): Long
    fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean
    fun updateAllNotificationStatusBefore(channelUrl: String, ts: Long, messageStatus: NotificationMessageStatus): Boolean
    fun updatePollToMessages(channelUrl: String, polls: List<Poll>)
    fun updatePollUpdateEventToMessage(channelUrl: String, pollUpdateEvent: PollUpdateEvent)
    fun updatePollVoteEventToMessage(channelUrl: String, pollVoteEvent: PollVoteEvent)
    fun get(channelUrl: String, messageId: Long): BaseMessage?
    fun loadPendingMessages(channel: BaseChannel): List<BaseMessage>
    fun loadAllPendingMessages(): List<BaseMessage>
    fun deleteInvalidAndLoadAllPendingMessages(autoResendEnabled: Boolean): List<BaseMessage>
    fun loadAutoResendRegisteredMessages(): List<BaseMessage>
    fun loadFailedMessages(channel: BaseChannel): List<BaseMessage>
    fun loadAllFailedMessages(): List<BaseMessage>
    fun loadMessages(ts: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage>
}
