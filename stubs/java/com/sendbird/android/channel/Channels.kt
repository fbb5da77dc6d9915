// Stand-in for the Sendbird Chat SDK (com.sendbird.android.channel): channels kept on this device,
// serialized as JSON (gson) for the local cache.
package com.sendbird.android.channel

import com.google.gson.Gson
import com.sendbird.android.internal.channel.SyncedRange
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.shadow.com.google.gson.JsonParser
import com.sendbird.android.user.MemberState

enum class ChannelType(val value: String) { OPEN("open"), GROUP("group"), FEED("feed") }

enum class MessageTypeFilter(val value: String) { ALL(""), USER("MESG"), FILE("FILE"), ADMIN("ADMM") }

enum class SuperChannelFilter { ALL, SUPER_CHANNEL_ONLY, BROADCAST_CHANNEL_ONLY, EXCLUSIVE_CHANNEL_ONLY, NONSUPER_CHANNEL_ONLY }

abstract class BaseChannel(var url: String = "", var name: String = "", var createdAt: Long = 0L) {
    var customType: String = ""
    var isFrozen: Boolean = false
    abstract val channelType: ChannelType

    fun serialize(): ByteArray = gson.toJsonTree(this).asJsonObject
        .apply { addProperty(TYPE_KEY, channelType.value) }.toString().toByteArray()

    companion object {
        private const val TYPE_KEY = "channel_type"
        internal val gson = Gson()

        @JvmStatic
        fun createInstanceFromSerializedData(data: ByteArray?): BaseChannel? = data?.let {
            val json = JsonParser.parseString(String(it)).asJsonObject
            when (json.get(TYPE_KEY)?.asString) {
                ChannelType.GROUP.value -> gson.fromJson(json, GroupChannel::class.java)
                ChannelType.FEED.value -> gson.fromJson(json, FeedChannel::class.java)
                ChannelType.OPEN.value -> gson.fromJson(json, OpenChannel::class.java)
                else -> null
            }
        }
    }
}

class GroupChannel(url: String = "", name: String = "", createdAt: Long = 0L) : BaseChannel(url, name, createdAt) {
    override val channelType: ChannelType get() = ChannelType.GROUP
    var isSuper = false
    var isBroadcast = false
    var isExclusive = false
    var isPublic = false
    var memberCount = 0
    var myMemberState = MemberState.NONE
    var messageOffsetTimestamp = 0L
    var syncedRange: SyncedRange? = null
    var messageChunk: MessageChunk? = null
    // Kept out of the serialized channel: gson can't rebuild the abstract message type.
    @Transient var lastMessage: BaseMessage? = null
}

/** A feed channel keeps its messages in a group channel of its own. */
class FeedChannel(url: String = "", name: String = "", createdAt: Long = 0L) : BaseChannel(url, name, createdAt) {
    override val channelType: ChannelType get() = ChannelType.FEED
    val groupChannel = GroupChannel(url, name, createdAt)
}

class OpenChannel(url: String = "", name: String = "", createdAt: Long = 0L) : BaseChannel(url, name, createdAt) {
    override val channelType: ChannelType get() = ChannelType.OPEN
}

/** Runs block on the group channel behind a group or feed channel; null for other channels. */
fun <T> BaseChannel.eitherGroupOrFeed(block: (GroupChannel) -> T): T? = when (this) {
    is GroupChannel -> block(this)
    is FeedChannel -> block(groupChannel)
    else -> null
}

@JvmName("eitherGroupOrFeedOf")
fun <T> eitherGroupOrFeed(channel: BaseChannel, block: (GroupChannel) -> T): T? = channel.eitherGroupOrFeed(block)
