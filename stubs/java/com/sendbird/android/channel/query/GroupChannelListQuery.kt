// Stand-in for the Sendbird Chat SDK (com.sendbird.android.channel.query): the filters of a
// group-channel list.
package com.sendbird.android.channel.query

import com.sendbird.android.channel.SuperChannelFilter

enum class ChannelSortOrder(val paginationOperator: String) { ASCENDING(">"), DESCENDING("<") }

enum class GroupChannelListQueryOrder(val channelSortOrder: ChannelSortOrder) {
    CHRONOLOGICAL(ChannelSortOrder.DESCENDING),
    LATEST_LAST_MESSAGE(ChannelSortOrder.DESCENDING),
    CHANNEL_NAME_ALPHABETICAL(ChannelSortOrder.ASCENDING),
    METADATA_VALUE_ALPHABETICAL(ChannelSortOrder.ASCENDING),
}

enum class MyMemberStateFilter { ALL, JOINED, INVITED, INVITED_BY_FRIEND, INVITED_BY_NON_FRIEND }

enum class PublicChannelFilter { ALL, PUBLIC, PRIVATE }

/**
 * Only holds filters, with no next() or hasNext; the SDK's query loads pages of channels from the
 * server.
 */
class GroupChannelListQuery(
    val order: GroupChannelListQueryOrder = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE,
    val includeEmpty: Boolean = true,
    val includeFrozen: Boolean = true,
    val includeChatNotification: Boolean = false,
    val superChannelFilter: SuperChannelFilter = SuperChannelFilter.ALL,
    val publicChannelFilter: PublicChannelFilter = PublicChannelFilter.ALL,
    val channelUrlsFilter: List<String>? = null,
    val customTypeStartsWithFilter: String? = null,
    val createdBefore: Long? = null,
    val createdAfter: Long? = null,
    val customTypesFilter: List<String>? = null,
    val channelNameContainsFilter: String? = null,
    val myMemberStateFilter: MyMemberStateFilter = MyMemberStateFilter.ALL,
)
