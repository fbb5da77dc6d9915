// Stand-in for the Sendbird Chat SDK (com.sendbird.android.poll): a poll and its update and vote events.
package com.sendbird.android.poll

class Poll(val id: Long, val messageId: Long, var title: String, var updatedAt: Long = 0L) {
    val voteCounts: MutableMap<Long, Int> = mutableMapOf()

    fun applyPollUpdateEvent(event: PollUpdateEvent) {
        if (event.poll.id != id || event.poll.updatedAt < updatedAt) return
        title = event.poll.title
        updatedAt = event.poll.updatedAt
    }

    fun applyPollVoteEvent(event: PollVoteEvent) {
        if (event.pollId == id) voteCounts.putAll(event.voteCounts)
    }
}

class PollUpdateEvent(val poll: Poll) {
    val messageId: Long get() = poll.messageId
}

class PollVoteEvent(val messageId: Long, val pollId: Long, val voteCounts: Map<Long, Int>)
