/*
 * Robolectric tests of Messaging and the Sendbird pieces it relies on. The first initializes chat,
 * checks the user's name and the SQLCipher cache with its device-made password, then logs out and
 * checks the cache is emptied. The second feeds Sendbird pushes to the registered handler and
 * reads back the notifications it posts. The third writes channels and messages straight into the
 * cache and reads them back through list queries and filters. The tests share the application
 * context.
 */
package com.lannozo.messaging

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.RemoteMessage
import com.lannozo.main.SignedInDoctor.waitUntil
import com.lannozo.messaging.model.MessagingInitState
import com.lannozo.messaging.service.FirebaseMessagingServiceHandler
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.caching.SqlcipherDB
import com.sendbird.android.push.SendbirdFirebaseMessagingService
import com.sendbird.android.push.SendbirdPushHelper
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.PublicChannelFilter
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.SyncedRange
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MessagingTest {
    /**
     * Passed as the context to initialize, so the cache password's preferences are kept in this
     * application.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun initOfUserSucceedsOnEncryptedCacheAndLogoutClearsIt() {
        val messaging = Messaging()
        val states = mutableListOf<MessagingInitState>()
        // Every state is collected, since MIGRATING may come before SUCCEED; the wait therefore
        // checks membership, not equality.
        messaging.initialize(app, "app-1", "42", "Ann Lee", "https://example.org/photo_400.jpeg") { states += it }
        waitUntil(20) { MessagingInitState.SUCCEED in states }

        // SUCCEED is reported only after connect and then the name update, so the nickname is
        // already set.
        assertEquals("Ann Lee", SendbirdChat.currentUser?.nickname)
        val db = SendbirdChat.sendbirdChatMain.db
        // Because initialize passes a SqlCipherConfig, the cache is a SQLCipher database.
        assertTrue(db is SqlcipherDB && db.isOpened)
        // the cache's key is the device's own, not the app id that ships in the app
        val password = ReflectionHelpers.getField<String>(db, "password")
        assertTrue(password != "app-1" && password.length >= 32)
        // A channel is written straight into the cache so that logout has something to clear.
        db!!.channelDao!!.upsert(GroupChannel("ch1", "Cardiology", 100L))
        assertEquals(1, db.channelDao!!.count())

        messaging.logout()
        assertNull(SendbirdChat.currentUser)
        // A count of zero shows that clearCachedData ran in disconnect's callback.
        assertEquals(0, db.channelDao!!.count())
    }

    @Test
    fun sendbirdPushReachesTheRegisteredHandlerAsNotification() {
        // The permission is granted so that the handler may post notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        SendbirdPushHelper.registerPushHandler(FirebaseMessagingServiceHandler())
        // The service is built directly, and pushes reach it through direct onMessageReceived
        // calls.
        val service = Robolectric.buildService(SendbirdFirebaseMessagingService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        service.onMessageReceived(push("{\"channel\":{\"channel_url\":\"ch1\"}}"))
        val notification = notifications.allNotifications.single()
        assertEquals("Hello", shadowOf(notification).contentText)
        // The channel URL in the push payload has to reach the notification's content intent.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals("ch1", intent.getStringExtra("channel_url"))
        // The destination extra is checked against a fixed value the handler puts there.
        assertEquals(30, intent.getIntExtra("destination", 0))

        service.onMessageReceived(push("{\"channel\":{\"channel_url\":\"ch2\"}}"))
        // Sorted, because the order of the posted notifications is not fixed.
        assertEquals(listOf("ch1", "ch2"), notifications.allNotifications.map {
            shadowOf(it.contentIntent).savedIntent.getStringExtra("channel_url")
        }.sorted()) // each notification keeps its own channel

        service.onMessageReceived(push("not json"))
        // A payload that isn't JSON posts nothing, and no exception escapes onMessageReceived.
        assertEquals(2, notifications.allNotifications.size)
    }

    @Test
    fun channelsAndMessagesWrittenToTheCacheAreReadBackThroughTheListFilters() {
        val states = mutableListOf<MessagingInitState>()
        Messaging().initialize(app, "app-1", "42", "Ann Lee", "") { states += it }
        waitUntil(20) { MessagingInitState.SUCCEED in states }
        val channels = SendbirdChat.sendbirdChatMain.db!!.channelDao!!
        // ch1: created at 100, public, type doctors, with a synced range and a last message. ch2:
        // created at 200, type nurses, frozen, with no last message.
        val cardiology = GroupChannel("ch1", "Cardiology", 100L).apply {
            customType = "doctors"; isPublic = true; syncedRange = SyncedRange(5L, 9L, true)
            lastMessage = UserMessage()
        }
        val team = GroupChannel("ch2", "Team", 200L).apply { customType = "nurses"; isFrozen = true }
        assertTrue(channels.upsertAll(listOf(cardiology, team)))

        // Loads at most 10 channels; base is an optional starting token, a timestamp on the left
        // or a name on the right.
        fun urls(query: GroupChannelListQuery, base: Either<Long, String>? = null) =
            channels.loadChannels(query, 10, base).map { it.url }
        val byDate = GroupChannelListQueryOrder.CHRONOLOGICAL
        // Newest first: ch2 (200) comes before ch1 (100).
        assertEquals(listOf("ch2", "ch1"), urls(GroupChannelListQuery(byDate)))
        // Starting from timestamp 200 leaves only the older ch1.
        assertEquals(listOf("ch1"), urls(GroupChannelListQuery(byDate), Either.Left(200L)))
        // In this test, a name token under chronological order returns no channels.
        assertEquals(emptyList<String>(), urls(GroupChannelListQuery(byDate), Either.Right("Team")))
        // Leaving out frozen channels drops ch2.
        assertEquals(listOf("ch1"), urls(GroupChannelListQuery(byDate, includeFrozen = false)))
        // Leaving out empty channels drops ch2, the one without a last message.
        assertEquals(listOf("ch1"), urls(GroupChannelListQuery(byDate, includeEmpty = false)))
        assertEquals(listOf("ch2"), urls(GroupChannelListQuery(byDate, customTypesFilter = listOf("nurses"))))
        // Lower-case "cardio" matches "Cardiology", so the name filter ignores case.
        assertEquals(listOf("ch1"), urls(GroupChannelListQuery(byDate, channelNameContainsFilter = "cardio")))
        assertEquals(listOf("ch1"), urls(GroupChannelListQuery(byDate, publicChannelFilter = PublicChannelFilter.PUBLIC)))
        assertEquals(listOf("ch2"), urls(GroupChannelListQuery(byDate, customTypeStartsWithFilter = "nur")))
        // created before 100 but after 200 is an empty range, and the query throws instead of
        // returning nothing; the test also expects the exception's code shown.
        val invalid = assertThrows(SendbirdException::class.java) {
            urls(GroupChannelListQuery(byDate, createdBefore = 100L, createdAfter = 200L))
        }
        assertEquals(400111, invalid.code)
        // The synced range survives the round trip through the cache.
        assertEquals(SyncedRange(5L, 9L, true), (channels.get("ch1") as GroupChannel).syncedRange)

        val messages = SendbirdChat.sendbirdChatMain.db!!.messageDao!!
        // Every message goes to ch1 with status SUCCEEDED and request id "r" plus its id.
        fun message(id: Long, at: Long, text: String) = UserMessage().apply {
            channelUrl = "ch1"; messageId = id; requestId = "r$id"; createdAt = at; message = text
            sendingStatus = SendingStatus.SUCCEEDED
        }
        listOf(message(1, 10, "a"), message(2, 20, "b"), message(3, 30, "c")).forEach { messages.upsert("ch1", it) }
        // Writing id 2 again replaces the stored message rather than adding one, so the count
        // stays 3.
        messages.upsert("ch1", message(2, 20, "b2").apply { updatedAt = 25 })
        assertEquals(3, messages.count())
        // Only messages before 25 come back, oldest first: ids 1 (at 10) and 2 (at 20), the latter
        // with its replaced text; id 3 at 30 is left out.
        val before = messages.loadMessages(25L, cardiology, MessageListParams(previousResultSize = 10))
        assertEquals(listOf("a", "b2"), before.map { (it as UserMessage).message })
    }

    /**
     * The "sendbird" data key carries the JSON payload, and "message" the text the notification
     * shows.
     */
    private fun push(payload: String) = RemoteMessage.Builder("sender@fcm")
        .addData("sendbird", payload).addData("message", "Hello").build()
}
