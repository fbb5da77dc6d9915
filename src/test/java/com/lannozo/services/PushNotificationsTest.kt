/*
 * Feeds RemoteMessage bundles straight into the app's FirebaseMessagingService and checks what
 * NotificationManager received. Each notification's content PendingIntent is followed to the
 * Intent it would launch. Three payload kinds run in one test: a sendbird chat push, the app's own
 * deeplink push, and a push marked by _ab that Braze handles. Notifications pile up across pushes,
 * so later checks pick theirs by an extra or a title instead of taking the only one.
 */
package com.lannozo.services

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.braze.push.NotificationTrampolineActivity
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.RemoteMessage
import com.lannozo.features.splash.SplashActivityNew
import com.lannozo.main.MainActivity
import com.lannozo.main.TonicApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pushes delivered to the app's FCM service as Firebase would deliver them. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {

    private val app = RuntimeEnvironment.getApplication() as TonicApplication
    /**
     * One service instance per test receives every push.
     */
    private val service = Robolectric.setupService(FirebaseMessagingService::class.java)

    /**
     * Each pair becomes a string extra of the Bundle that the RemoteMessage wraps as its data
     * payload.
     */
    private fun push(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))

    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * savedIntent is the Intent the PendingIntent was created with, which is what tapping it would
     * send.
     */
    private fun opened(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    @Test
    fun eachKindOfPushPostsANotificationOpeningItsScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        push("sendbird" to """{"channel":{"channel_url":"chat-7"}}""", "message" to "Hello doctor")
        val chat = opened(notifications().single())
        assertEquals(MainActivity::class.java.name, chat.component!!.className)
        // The chat push targets MainActivity with destination 30 and the channel_url taken from
        // the nested JSON.
        assertEquals(30, chat.getIntExtra("destination", 0))
        assertEquals("chat-7", chat.getStringExtra("channel_url"))

        // Marks MainActivity as not running, which routes the next push through the splash screen.
        app.setMainActivityRunning(false)
        push("title" to "Flu", "text" to "Season starts", "deeplink" to "lannozo://update/news/flu-season",
            "mixpanel_push" to "true", "utm_campaign" to "winter")
        // The chat notification has no deeplinkUrl, so the predicate leaves only the new one.
        val own = notifications().map(::opened).single { it.hasExtra("deeplinkUrl") }
        // the app is not on its home screen yet, so the push goes through the splash screen
        assertEquals(SplashActivityNew::class.java.name, own.component!!.className)
        assertEquals("lannozo://update/news/flu-season", own.getStringExtra("deeplinkUrl"))
        assertTrue(own.getBooleanExtra("mixpanel_push", false))
        assertEquals("winter", own.getStringExtra("utm_campaign"))

        // Braze builds its notification on its own threads; opening it goes through Braze's trampoline
        // to the app's BrazeBroadcastReceiver, which sends a signed-out user through the splash screen
        push("_ab" to "true", "t" to "New guideline", "a" to "Heart failure", "uri" to "lannozo://update/news/hf")
        // Braze posts on its own threads, so the test polls for up to 10 seconds for the
        // notification titled from "t".
        val end = System.currentTimeMillis() + 10_000
        fun braze() = notifications().find { it.extras.getCharSequence(Notification.EXTRA_TITLE) == "New guideline" }
        while (braze() == null) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(20) }
        // Launching the trampoline with the notification's intent replays a tap, and idling lets
        // the broadcast reach the receiver. The receiver's started activity lands on the
        // application's shadow, not on an activity's.
        Robolectric.buildActivity(NotificationTrampolineActivity::class.java, opened(braze()!!)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val splash = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivityNew::class.java.name, splash.component!!.className)
        assertEquals("lannozo://update/news/hf", splash.getStringExtra("deeplinkUrl"))
        assertTrue(splash.getBooleanExtra("userAlreadyRegistered", false))
    }

    @Test
    fun withoutThePostNotificationsPermissionNothingIsPosted() {
        // With the permission denied, neither a chat push nor a screenToShow push may post
        // anything.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        push("sendbird" to """{"channel":{"channel_url":"chat-7"}}""", "message" to "Hello doctor")
        push("title" to "Flu", "text" to "Season starts", "screenToShow" to "updates")
        assertTrue(notifications().isEmpty())
    }
}
