/*
 * Drives two paths that end in the server's recorded instrumentation events: a bottom-bar tap on
 * the home screen, and a Braze campaign push that raises the icon badge and is then sent by a
 * queued WorkManager worker. Both tests sign in through SignedInDoctor first. Each then polls the
 * server's events list, under that list's own lock, until the expected event appears. Finally it
 * compares the event's fields with the app's enum descriptions and with the user data the app
 * stores.
 */
package com.lannozo.main

import android.Manifest
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.lannozo.R
import com.lannozo.analytics.braze.InstrumentationWorker
import com.lannozo.analytics.instrumentation.AppEvent
import com.lannozo.analytics.instrumentation.AppFeature
import com.lannozo.main.SignedInDoctor.waitUntil
import com.lannozo.services.FirebaseMessagingService
import com.lannozo.utils.UserHashIDUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An app event, fired as the home screen fires it, reaches the server's instrumentation store. */
@RunWith(RobolectricTestRunner::class)
class InstrumentationTest {

    @Test
    fun bottomBarClickReachesTheInstrumentationStoreWithItsProperties() {
        SignedInDoctor.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the home screen asks the server for the device's IP (GET v1/instrumentation/ip)
        waitUntil { TonicApplication.getIpAddress().isNotEmpty() }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_bar_jobs

        val jobs = activity.getString(R.string.bottom_bar_jobs)
        val events = SignedInDoctor.server.events
        // Re-run on every poll. The list is read inside synchronized on the same object because
        // the server can add events while the test searches. Matching on menu_name equal to the
        // localized jobs label ignores every other event already recorded.
        val clicked = { synchronized(events) { events.find { it["properties"]?.get("menu_name")?.asText() == jobs } } }
        waitUntil { clicked() != null }
        // Looked up again after the wait instead of being kept from it; the !! relies on the wait
        // having passed.
        val event = clicked()!!
        assertEquals(AppFeature.BOTTOM_BAR.description, event["feature"].asText())
        assertEquals(AppEvent.BOTTOM_BAR_OPTION_CLICKED.description, event["event"].asText())
        assertEquals("Lannozo - Doctors", event["properties"]["application"].asText())
        assertEquals(UserHashIDUtil.getUserIDForTracking(), event["user"]["uid"].asText())
        assertEquals(TonicApplication.getIpAddress(), event["user"]["ip"].asText())
    }

    @Test
    fun campaignPushRaisingTheIconBadgeReachesTheInstrumentationStore() {
        SignedInDoctor.signIn()
        val app = TonicApplication.getTonicApplication()
        // Clears any WorkManager left by an earlier test in this JVM so the test runtime can be
        // installed. PRESERVE_EXECUTORS keeps the configuration's background executors, so the
        // work finishes off the test thread and has to be polled for.
        WorkManagerImpl.setDelegate(null)
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().build(),
            WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // a Braze campaign push as FCM delivers it; Braze reports it received, BrazeCore queues the worker
        Robolectric.setupService(FirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(Bundle().apply {
            putString("_ab", "true"); putString("t", "Spring"); putString("a", "New courses")
            // The campaignName in the extras is what the badge lookup below matches on.
            putString("extra", """{"campaignName":"Spring courses","badgeNumber":"2"}""")
        }))
        val events = SignedInDoctor.server.events
        val badge = { synchronized(events) { events.find { it["properties"]?.get("campaign_name")?.asText() == "Spring courses" } } }
        // the worker waits for a network: the test driver reports one
        val queued = { WorkManager.getInstance(app).getWorkInfosByTag(InstrumentationWorker::class.java.name).get() }
        // The ids to release are only known once the worker has been queued, so its constraints
        // cannot be met any earlier.
        waitUntil { queued().isNotEmpty() }
        // (Braze's subscribers outlive an earlier test's application in this JVM: one work each)
        queued().forEach { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id) }
        // Releasing every queued work lets each one send its event; the lookup takes the first
        // event that matches.
        waitUntil { badge() != null }
        val properties = badge()!!["properties"]
        assertEquals(AppEvent.ICON_BADGE_UPDATED.description, badge()!!["event"].asText())
        // The push's badgeNumber of 2, counted from 0, is what the test expects to see reported as
        // a rise from 0 to 2, with the update type Increase.
        assertEquals(0, properties["counter_before"].asInt())
        assertEquals(2, properties["counter_now"].asInt())
        assertEquals("Push notification", properties["trigger_type"].asText())
        assertEquals("Increase", properties["update_type"].asText())
    }
}
