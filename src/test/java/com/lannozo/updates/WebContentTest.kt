/*
 * Robolectric tests that sign a doctor in before each test and then drive the app's web content
 * screens. They build activities directly, read what a TonicWebView loaded through its shadow, and
 * fetch the JavaScript bridge object so they can call it as page script would. Results that arrive
 * later from the stub server are polled with waitUntil. The helpers open and bridge hold the
 * shared setup: open builds a WebDisplayActivity for a link, and bridge takes the interface out of
 * its web view.
 */
package com.lannozo.updates

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.webkit.WebResourceRequest
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.lannozo.R
import com.lannozo.dtos.CountryDto
import com.lannozo.dtos.UserDto
import com.lannozo.main.MainActivity
import com.lannozo.main.SignedInDoctor
import com.lannozo.main.SignedInDoctor.waitUntil
import com.lannozo.main.TonicApplication
import com.lannozo.main.ViewActivity
import com.lannozo.services.FirebaseMessagingService
import com.lannozo.stubserver.StubServer
import com.lannozo.ui.bottom_bar.dr_tonic.DrTonicFragment
import com.lannozo.updates.webview.TonicWebView
import com.lannozo.updates.webview.WebInterface
import com.newrelic.agent.android.NewRelic
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Content pages, their JS bridge, the Dr. Tonic tab with voice dictation and the Jobs tab. */
@RunWith(RobolectricTestRunner::class)
class WebContentTest {

    /**
     * Set in signIn before every test; the bridge test parses it to Long for the user record, and
     * the Dr. Tonic test puts it in a custom token.
     */
    private lateinit var userId: String
    /**
     * Used both as the link that is opened and as the base URL the loaded HTML is expected to
     * carry.
     */
    private val page = "https://content.lannozo.example/articles/1"

    /**
     * Runs before each test, so every test starts with a signed-in doctor.
     */
    @Before
    fun signIn() {
        userId = SignedInDoctor.signIn()
    }

    /**
     * Passes the link and the "native_loaders" flag as extras, then runs create, start and resume
     * through setup; loaders defaults to false.
     */
    private fun open(url: String, loaders: Boolean = false): WebDisplayActivity =
        Robolectric.buildActivity(WebDisplayActivity::class.java,
            Intent(TonicApplication.getAppContext(), WebDisplayActivity::class.java)
                .putExtra(WebDisplayActivity.EXTRA_HTML_LINK, url).putExtra("native_loaders", loaders)
        ).setup().get()

    /**
     * Takes the object the web view registered under that JavaScript name; the cast throws if no
     * WebInterface is found there.
     */
    private fun bridge(web: TonicWebView) = shadowOf(web).getJavascriptInterface("TonicAndroidInterface") as WebInterface

    @Test
    fun contentPageLoadsWithTheUserInfoInLocalStorage() {
        val web = open(page).findViewById<TonicWebView>(R.id.WebDisplayWebView)
        // The page is loaded as inline HTML with the article URL as its base, so both the base URL
        // and the injected script can be checked on this one record.
        val load = shadowOf(web).lastLoadDataWithBaseURL
        assertEquals(page, load.baseUrl)
        assertTrue(load.data.contains("localStorage.setItem('userInfo'"))
        assertTrue(load.data.contains(TonicApplication.getIdToken()))
    }

    @Test
    fun bridgeHidesTheLoaderAndSharesThroughTheShareSheet() {
        // Gives the stored user a country before the screen opens; toLong throws
        // NumberFormatException if the signed-in id is not numeric.
        TonicApplication.getUserRepository().updateUser(TonicApplication.getRealm(), UserDto().apply {
            id = userId.toLong()
            country = CountryDto().apply { code = "MX"; name = "Mexico" }
        })
        // With loaders set to true the loader view starts visible, as the next assertion checks.
        val activity = open(page, loaders = true)
        val loader = activity.findViewById<View>(R.id.view_web_loader)
        assertEquals(View.VISIBLE, loader.visibility)
        val bridge = bridge(activity.findViewById(R.id.WebDisplayWebView))
        // Calls the bridge directly with false, as page JavaScript would, which hides the loader.
        bridge.toggleLoader(false)
        assertEquals(View.GONE, loader.visibility)

        bridge.showShareSheet("""{"link":"$page","linkTitle":"Article","featureName":"updates","defaultMessage":"Read"}""")
        // The share sheet is shown through the main looper, so queued work is run before the
        // dialog is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun linkOutsideTheAppDomainOrWithoutHttpsOpensTheExternalDisplay() {
        val activity = open(page)
        val web = activity.findViewById<TonicWebView>(R.id.WebDisplayWebView)
        // Two cases: another host over https, and the app's own domain over plain http; both must
        // be intercepted.
        for (outside in listOf("https://www.example.org/guidelines", "http://www.lannozo.com/guidelines")) {
            val request = object : WebResourceRequest {
                override fun getUrl() = Uri.parse(outside)
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = true
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            // A return of true means the web view does not load the link itself; the external
            // screen is started from the application, so its shadow records the intent.
            assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request))
            val started = shadowOf(TonicApplication.getTonicApplication()).nextStartedActivity
            assertEquals(WebExternalDisplayActivity::class.java.name, started.component!!.className)
            assertEquals(outside, started.getStringExtra(WebExternalDisplayActivity.EXTRA_HTML_LINK))
        }
    }

    @Test
    fun pdfDownloadOpensThePdfScreenWhichFetchesTheFile() {
        val web = open(page).findViewById<TonicWebView>(R.id.WebDisplayWebView)
        // A stub server path stands as the file, so the download succeeds but its body is not a
        // PDF.
        val file = SignedInDoctor.baseUrl + "countries"
        // Arguments are the URL, an empty user agent, the content disposition, the MIME type and a
        // length of 0.
        shadowOf(web).downloadListener.onDownloadStart(file, "", "attachment; filename=guide.pdf", "application/pdf", 0)
        val started = shadowOf(TonicApplication.getTonicApplication()).nextStartedActivity
        // a screen that the manifest declares
        assertEquals(ViewActivity::class.java.name,
            TonicApplication.getAppContext().packageManager.resolveActivity(started, 0)!!.activityInfo.name)

        // Built from the started intent itself, so the PDF screen receives the same extras.
        val pdf = Robolectric.buildActivity(ViewActivity::class.java, started).setup().get()
        val warning = pdf.findViewById<TextView>(R.id.open_pdf_warning)
        // the file arrives; being no PDF, it is not opened
        waitUntil { warning.visibility == View.VISIBLE }
        assertEquals(pdf.getString(R.string.warning_pdf_not_opened), warning.text.toString())
        assertEquals(View.GONE, pdf.findViewById<View>(R.id.view_pdf_loader).visibility)
    }

    @Test
    fun drTonicLoadsItsUrlAndSendsARecordedClipForTranscription() {
        // The token expires an hour from now: current epoch seconds plus 3600.
        FirebaseAuth.getInstance().signInWithCustomToken(StubServer.token(userId, System.currentTimeMillis() / 1000 + 3600))
        shadowOf(TonicApplication.getTonicApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A bare FragmentActivity hosts the fragment alone; commitNow attaches it synchronously,
        // and idle then runs queued main-thread work.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DrTonicFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val web = activity.findViewById<TonicWebView>(R.id.webview_dr_tonic)
        // no URL stored yet: the tab takes the Tonic AI item of the server's content
        waitUntil { shadowOf(web).lastLoadDataWithBaseURL != null }
        assertEquals("https://localhost/content/tonic-ai?source=app", shadowOf(web).lastLoadDataWithBaseURL.baseUrl)

        val bridge = bridge(web)
        // Start and stop use the same clip name, and the test writes 64 bytes (0 to 63) to that
        // file between the two calls.
        bridge.invokeVoiceRecord("start", "clip1")
        // the recorder is a shadow: the clip it would write is put in its place
        val clip = File(activity.filesDir, "clip1.mp3").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        bridge.invokeVoiceRecord("stop", "clip1")
        // The clip file is gone once it has been handled; the New Relic record with the success
        // message then shows that the transcription request succeeded.
        waitUntil { !clip.exists() }
        waitUntil { NewRelic.getRecords().any { it.attributes.values.contains("Method(sendAudioToTranscript): Success in transcription request") } }
    }

    @Test
    fun jobsTabLoadsTheJobsPageAndClearsTheBadgeOnTheServer() {
        // the push token as Firebase hands it to the app (no Firebase project here)
        Robolectric.setupService(FirebaseMessagingService::class.java).onNewToken("push-token")
        // Built after the push token is delivered, so the home screen starts with that token
        // already handed to the app.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = home.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // the feed's jobs item shows the tab and gives its page
        waitUntil { bar.getBadge(R.id.bottom_bar_jobs) != null && bar.menu.findItem(R.id.bottom_bar_jobs).isVisible }
        // Setting the selected item triggers the tab's navigation listener, and idle lets its page
        // load run.
        bar.selectedItemId = R.id.bottom_bar_jobs
        shadowOf(Looper.getMainLooper()).idle()
        val web = home.findViewById<TonicWebView>(R.id.webview_jobs)
        // Only the prefix is compared because the ts value changes on each load.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.baseUrl
            .startsWith("https://localhost/content/jobs?country=mx&sourceMenu=bottomBar&ts="))

        // The badge endpoint is called with the current ID token in a JWT Authorization header.
        val badge = Request.Builder().url(SignedInDoctor.baseUrl + "v1/jobs/badge")
            .header("Authorization", "JWT " + TonicApplication.getIdToken()).build()
        // Polls with a fresh client each time until the server reports the badge as inactive; use
        // closes each response.
        waitUntil {
            OkHttpClient().newCall(badge).execute().use { it.body!!.string() }.contains("\"active\":false")
        }
    }
}
