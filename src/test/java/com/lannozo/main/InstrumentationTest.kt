package com.lannozo.main

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lannozo.R
import com.lannozo.analytics.instrumentation.AppEvent
import com.lannozo.analytics.instrumentation.AppFeature
import com.lannozo.main.SignedInDoctor.waitUntil
import com.lannozo.utils.UserHashIDUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
        val clicked = { synchronized(events) { events.find { it["properties"]?.get("menu_name")?.asText() == jobs } } }
        waitUntil { clicked() != null }
        val event = clicked()!!
        assertEquals(AppFeature.BOTTOM_BAR.description, event["feature"].asText())
        assertEquals(AppEvent.BOTTOM_BAR_OPTION_CLICKED.description, event["event"].asText())
        assertEquals("Lannozo - Doctors", event["properties"]["application"].asText())
        assertEquals(UserHashIDUtil.getUserIDForTracking(), event["user"]["uid"].asText())
        assertEquals(TonicApplication.getIpAddress(), event["user"]["ip"].asText())
    }
}
