/*
 * Shared fixture for the app tests. It starts one HTTP server per JVM, registers a fresh doctor on
 * it through the verification and registration endpoints, and writes the sign-in into the app's
 * preferences. baseUrl must be resolved before any request is made, because resolving it starts
 * the server and publishes its port in a system property. rowOnScreen and waitUntil let tests wait
 * on work that finishes on the main looper.
 */
package com.lannozo.main

import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lannozo.login.UserSignInStatus
import com.lannozo.services.FirebaseMessagingService
import com.lannozo.stubserver.StubServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A doctor registered on the stand-in server and signed in on the app. */
object SignedInDoctor {

    /** The stand-in server the tests share (started here unless a port is already set). */
    val server: StubServer by lazy { StubServer.fromSettings() }

    // One server per JVM: the app's Retrofit base URL (host and port) is read once.
    val baseUrl: String by lazy {
        // A port already set in the property is used as is. Otherwise the server starts on port 0,
        // so the system picks a free one, and that port is written back to the property so every
        // later reader agrees.
        val port = System.getProperty("lannozo.api.port")
            ?: server.start(0).toString().also { System.setProperty("lannozo.api.port", it) }
        "https://${System.getProperty("lannozo.api.host")}:$port/"
    }

    /** Registers a doctor, stores the sign-in the app reads and returns the user id. */
    fun signIn(): String {
        val client = OkHttpClient()
        fun post(path: String, json: String) = client.newCall(Request.Builder().url(baseUrl + path)
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }
        // nanoTime modulo 100,000,000 adds up to eight digits after the fixed prefix, so each call
        // registers a different phone number.
        val number = "55${System.nanoTime() % 100_000_000}"
        val phone = """"countryCode":"+52","phoneNumber":"$number""""
        post("v1/auth/verification/external?type=voice", "{$phone}")
        // The code is taken from the last line of the file named by the lannozo.server.codes
        // property, as that line's second space-separated field. This relies on that line
        // belonging to the request just made.
        val code = File(System.getProperty("lannozo.server.codes")).readLines().last().split(" ")[1]
        post("v1/auth/verification/external/code", """{$phone,"code":"$code"}""")
        // The id is read as text and later converted with toLong, so it has to be numeric.
        val userId = StubServer.JSON.readTree(post("v0/auth/register", """{"firstName":"Ana","lastName":"Ruiz",$phone}"""))
            .get("id").asText()
        // The token stays valid for an hour (current seconds plus 3600).
        TonicApplication.saveIdTokenToSharedPreferences(StubServer.token(userId, System.currentTimeMillis() / 1000 + 3600))
        TonicApplication.saveUserIdToSharedPreferences(userId.toLong())
        TonicApplication.savePhoneCountryCodeToSharedPreferences("52")
        TonicApplication.savePhoneNumberToSharedPreferences(number)
        TonicApplication.saveUserSignInStatusToSharedPreferences(UserSignInStatus.SIGNIN.toString())
        // FCM hands the app its push token (there is no Firebase project here to ask for one)
        Robolectric.setupService(FirebaseMessagingService::class.java).onNewToken("fcm-$userId")
        return userId
    }

    /** Row [position] of a laid-out list, checked to be on screen: a list with no room fails. */
    fun rowOnScreen(list: RecyclerView, position: Int): View {
        // First waits for the list to bind the row. It then requires the row to be shown with a
        // visible rectangle of non-zero height, so a row that is bound but clipped or scrolled off
        // fails.
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val shown = Rect()
        assertTrue("row $position is not on screen", row.isShown && row.getGlobalVisibleRect(shown) && shown.height() > 0)
        return row
    }

    /** Runs the main looper (where Retrofit and Tasks call back) until the condition holds, 10 s at most. */
    fun waitUntil(seconds: Int = 10, condition: () -> Boolean) {
        // With the default of 10, the limit is 10,000 ms of wall time. idle() runs only what is
        // already due and never moves the looper's clock.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
