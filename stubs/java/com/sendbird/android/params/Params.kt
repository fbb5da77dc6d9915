// Stand-in for the Sendbird Chat SDK (com.sendbird.android.params): init and message-list settings.
package com.sendbird.android.params

import android.content.Context
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.message.ReplyType

class SqlCipherConfig(val password: String, val licenseCode: String? = null)

class LocalCacheConfig(val sqlCipherConfig: SqlCipherConfig? = null)

class InitParams(
    val appId: String,
    val context: Context,
    val useCaching: Boolean,
    val localCacheConfig: LocalCacheConfig = LocalCacheConfig(),
)

class UserUpdateParams(val nickname: String? = null, val profileImageUrl: String? = null)

/**
 * The SDK's MessageListParams has more settings, such as includeReactions and
 * includeParentMessageInfo, which this stub leaves out.
 */
class MessageListParams(
    var previousResultSize: Int = 20,
    var nextResultSize: Int = 0,
    var inclusive: Boolean = false,
    var reverse: Boolean = false,
    var messageTypeFilter: MessageTypeFilter = MessageTypeFilter.ALL,
    var senderUserIds: List<String>? = null,
    var customTypes: List<String>? = null,
    var replyType: ReplyType = ReplyType.NONE,
) {
    /** The custom types without blanks or repeats. */
    val refinedCustomTypes: Collection<String> get() = customTypes.orEmpty().filter { it.isNotBlank() }.toSet()
}
