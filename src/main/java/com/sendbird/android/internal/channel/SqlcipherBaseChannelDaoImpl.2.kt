package com.sendbird.android.internal.channel

import com.sendbird.android.channel.SuperChannelFilter
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.channel.query.PublicChannelFilter
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider.Companion.toQueryString
import com.sendbird.android.user.MemberState
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder

/**
 * Every clause is prefixed with " AND ", so the builder must already hold a where clause before
 * this runs; on an empty builder the query would start with a dangling AND.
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

    channelUrlsFilter?.takeIf { it.isNotEmpty() }?.let { urls ->
        builder.appendWhere(" AND ")
        // The list is inlined via toQueryString; an empty list is skipped above because "IN ()"
        // would be invalid or match nothing.
        builder.appendWhere("channel_url IN ${urls.toQueryString()}")
    }

    customTypeStartsWithFilter?.takeIf { it.isNotEmpty() }?.let { customTypeStartsWith ->
        builder.appendWhere(" AND ")
        builder.appendWhere("custom_type GLOB ")
        // The prefix goes through appendWhereEscapeString, so quotes in it are escaped; "*" is the
        // GLOB wildcard, so "abc" matches custom types starting with "abc", case-sensitively.
        builder.appendWhereEscapeString("$customTypeStartsWith*")
    }

    // Both bounds are inclusive, so equal values would admit only one instant; the check rejects
    // before <= after with error code 400111 before any clause is added.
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
        builder.appendWhere("custom_type IS NOT NULL AND custom_type IN ${customTypes.toQueryString()}")
    }


    channelNameContainsFilter?.let { channelNameContainsFilter ->
        builder.appendWhere(" AND ")
        builder.appendWhere("channel_name LIKE ")
        // Wrapped in "%" on both sides for a contains match; an empty string still adds the clause
        // and then matches any non-null name.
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
        // All three invited variants map to the same stored INVITED state, so the local query
        // cannot tell friend from non-friend invitations.
        MyMemberStateFilter.INVITED_BY_NON_FRIEND, MyMemberStateFilter.INVITED_BY_FRIEND, MyMemberStateFilter.INVITED -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("member_state = ")
            builder.appendWhereEscapeString(MemberState.INVITED.value)
        }
    }

    return builder
}
