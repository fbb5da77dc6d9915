/*
 * Checks the whole share path from the Dr Tonic tab. The tab's JavaScript interface is called
 * directly with a share payload, and an item of the resulting picker dialog is clicked. The test
 * then checks three effects. The chooser's text carries a Branch link. Opening that link through
 * Branch returns the page's url and title. The stub server has received the payload's
 * instrumentation event, tagged with the user's tracking id.
 */
package com.lannozo.updates

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lannozo.R
import com.lannozo.dtos.CountryDto
import com.lannozo.dtos.UserDto
import com.lannozo.main.MainActivity
import com.lannozo.main.SignedInDoctor
import com.lannozo.main.SignedInDoctor.waitUntil
import com.lannozo.main.TonicApplication
import com.lannozo.updates.webview.TonicWebView
import com.lannozo.updates.webview.WebInterface
import com.lannozo.utils.UserHashIDUtil
import com.newrelic.agent.android.NewRelic
import io.branch.referral.Branch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sharing from a bottom-bar web page: Branch link in the share intent, share event on the server. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {

    @Test
    fun pickedChannelSendsTheBranchLinkAndPostsTheShareEvent() {
        val userId = SignedInDoctor.signIn()
        TonicApplication.getUserRepository().updateUser(TonicApplication.getRealm(), UserDto().apply {
            id = userId.toLong()
            country = CountryDto().apply { code = "MX"; name = "Mexico" }
        })
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_bar_dr_tonic
        // Runs the work posted by the tab switch, so the Dr Tonic web view is laid out and its
        // interface is registered before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val web = home.findViewById<TonicWebView>(R.id.webview_dr_tonic)
        // This is the object the page's script calls as TonicAndroidInterface. The test calls it
        // the way the page would.
        val bridge = shadowOf(web).getJavascriptInterface("TonicAndroidInterface") as WebInterface

        val page = "https://content.lannozo.example/guidelines/7"
        // The instrumentation block is the event the server should later hold: feature, name
        // "Content Shared" and content_id 7, which is checked at the end of the test.
        bridge.showShareSheet("""{"canonicalIdentifier":"guideline/7","link":"$page","linkTitle":"Heart failure",
            "featureName":"Dr Tonic","defaultMessage":"Read this:","instrumentation":{"feature":"Dr Tonic",
            "event":"Content Shared","properties":{"content_id":"7"}}}""")
        shadowOf(Looper.getMainLooper()).idle()
        // Picks the sixth item of the picker. The New Relic record checked at the end shows that
        // this item is the WhatsApp channel.
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(5)

        // the chooser sends the message with the Branch link, which opens the shared content
        val chooser = shadowOf(home).nextStartedActivity
        // The chooser wraps the actual send intent in EXTRA_INTENT, so the message text is read
        // from inside it.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Read this: https://lannozo.app.link/"))
        var opened: JSONObject? = null
        // substringAfter(": ") drops the "Read this: " prefix and keeps only the link. Branch
        // resolves that link's data and hands it to the callback asynchronously, hence the wait
        // that follows.
        Branch.sessionBuilder(home).withData(Uri.parse(text.substringAfter(": "))).withCallback { params, _ -> opened = params }.init()
        waitUntil { opened != null }
        assertEquals(page, opened!!.getString("link_url"))
        // The backslash escapes Kotlin's string template, so the key read is literally $og_title.
        assertEquals("Heart failure", opened!!.getString("\$og_title"))

        val events = SignedInDoctor.server.events
        // The server fills events from its own threads, so the list is read under its lock. The
        // lambda searches again on each call, which lets the wait poll it.
        val shared = { synchronized(events) { events.find { it["event"]?.asText() == "Content Shared" } } }
        waitUntil { shared() != null }
        assertEquals("7", shared()!!["properties"]["content_id"].asText())
        // uid must be the hashed tracking id from UserHashIDUtil, not the raw user id.
        assertEquals(UserHashIDUtil.getUserIDForTracking(), shared()!!["user"]["uid"].asText())
        assertTrue(NewRelic.getRecords().any { it.attributes.values.contains("Branch: onChannelSelected: WhatsApp") })
    }
}
