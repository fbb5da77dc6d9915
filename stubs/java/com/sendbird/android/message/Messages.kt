// Stand-in for the Sendbird Chat SDK (com.sendbird.android.message): messages kept on this device,
// serialized as JSON (gson) for the local cache.
package com.sendbird.android.message

import com.google.gson.Gson
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.poll.Poll
import com.sendbird.android.shadow.com.google.gson.JsonParser
import com.sendbird.android.user.Sender

enum class SendingStatus(val value: String) {
    NONE("none"), PENDING("pending"), FAILED("failed"), SUCCEEDED("succeeded"), CANCELED("canceled")
}

enum class NotificationMessageStatus(val value: String) { NONE("NONE"), SENT("SENT"), READ("READ") }

enum class ReplyType(val value: String) { NONE("none"), ALL("all"), ONLY_REPLY_TO_CHANNEL("only_reply_to_channel") }

abstract class BaseMessage {
    var channelUrl: String = ""
    var channelType: ChannelType = ChannelType.GROUP
    var messageId: Long = 0L
    var requestId: String = ""
    var createdAt: Long = 0L
    var updatedAt: Long = 0L
    var sendingStatus: SendingStatus = SendingStatus.NONE
    var notificationMessageStatus: NotificationMessageStatus = NotificationMessageStatus.NONE
    var customType: String = ""
    var sender: Sender? = null
    var parentMessageId: Long = 0L
    var isReplyToChannel: Boolean = false
    var isAutoResendRegistered: Boolean = false
    var replyCount: Int = 0
    @Suppress("PropertyName")
    var _errorCode: Int = 0
    private var parentMessageData: String? = null

    val parentMessage: BaseMessage? get() = parentMessageData?.let { buildFromSerializedData(it.toByteArray()) }

    fun hasChildMessages(): Boolean = replyCount > 0

    fun applyParentMessage(parent: BaseMessage) {
        if (parent.messageId == parentMessageId) parentMessageData = String(parent.serialize())
    }

    /**
     * Unlike the SDK's serialize, this writes the fields as gson JSON plus a message_kind entry
     * naming the class, and buildFromSerializedData below reads back only that form.
     */
    fun serialize(): ByteArray = gson.toJsonTree(this).asJsonObject
        .apply { addProperty(KIND_KEY, this@BaseMessage.javaClass.simpleName) }.toString().toByteArray()

    companion object {
        private const val KIND_KEY = "message_kind"
        private val gson = Gson()
        // Only these four classes can be rebuilt, so data that names another class, or has no
        // message_kind, gives null.
        private val kinds = listOf(UserMessage::class.java, FileMessage::class.java,
            MultipleFilesMessage::class.java, AdminMessage::class.java).associateBy { it.simpleName }

        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): BaseMessage? = data?.let {
            val json = JsonParser.parseString(String(it)).asJsonObject
            kinds[json.get(KIND_KEY)?.asString]?.let { kind -> gson.fromJson(json, kind) }
        }

        @JvmStatic
        fun clone(message: BaseMessage): BaseMessage? = buildFromSerializedData(message.serialize())
    }
}

class UserMessage : BaseMessage() {
    var message: String = ""
    var poll: Poll? = null

    /** Takes the poll if it belongs to this message and is not older than the one held. */
    fun applyPoll(poll: Poll): Boolean {
        if (poll.messageId != messageId || (this.poll?.updatedAt ?: -1L) > poll.updatedAt) return false
        this.poll = poll
        return true
    }
}

abstract class BaseFileMessage : BaseMessage()

class FileMessage : BaseFileMessage()

class MultipleFilesMessage : BaseFileMessage()

class AdminMessage : BaseMessage()
