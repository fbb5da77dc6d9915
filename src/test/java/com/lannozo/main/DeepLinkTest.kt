/*
 * Robolectric tests that drive MainActivity through its two routing paths. The first opens a deep
 * link that goes through a Branch session and the deep-link manager, then polls until the web page
 * activity starts. The second hands over an already routed Updates destination, checks that it
 * opens at once, and recreates the activity to check it does not open twice.
 */
package com.lannozo.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.lannozo.updates.WebDisplayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A lannozo://update/… link opened from outside lands on the update page the server translates it to;
 * a rotation does not route the launch intent again.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Test
    fun updateLinkOpensTheTranslatedPage() {
        SignedInDoctor.signIn()
        // The package is set so the view intent resolves to this app.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("lannozo://update/news/heart-failure-guideline"))
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // The page arrives after work off the main thread, so the loop sleeps, drains the main
        // looper and checks the started activities until the web page shows or ten seconds pass.
        val end = System.currentTimeMillis() + 10_000
        var opened: Intent? = null
        while (opened?.component?.className != WebDisplayActivity::class.java.name) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes each intent it returns, so the last one seen is kept
            // when the queue is empty.
            opened = shadowOf(activity).nextStartedActivity ?: opened
        }
        // The page expected is the translated one, which differs from the link's own path.
        assertEquals(SignedInDoctor.baseUrl + "news/1", opened!!.getStringExtra(WebDisplayActivity.EXTRA_HTML_LINK))
    }

    @Test
    fun aRoutedPageOpensOnceAcrossARotation() {
        SignedInDoctor.signIn()
        val app = RuntimeEnvironment.getApplication()
        val routed = Intent(app, MainActivity::class.java)
            .putExtra(IntentRouter.DESTINATION, IntentRouter.DESTINATION_UPDATES)
            .putExtra(IntentRouter.UPDATE_URL, SignedInDoctor.baseUrl + "news/1")
        val controller = Robolectric.buildActivity(MainActivity::class.java, routed).setup()
        // A routed destination skips Branch, so the page starts during setup with no waiting.
        assertEquals(WebDisplayActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The recreate passes saved state to onCreate, which is why the launch intent is not
        // routed again.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
