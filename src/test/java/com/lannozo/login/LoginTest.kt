/*
 * Registers a new doctor through raw HTTP calls to SignedInDoctor.baseUrl, hands the app a push
 * token, then opens the country selector and picks row 0 so login starts on "Mexico (+52)". Each
 * test enters a number and follows the validation screen. The SMS code comes from a file in
 * FirebaseAuth.getStubDirectory(), and the voice code from the file named by the
 * lannozo.server.codes system property. Success is checked through the started activity, the
 * stored sign-in status, the stored user and the stored phone.
 */
package com.lannozo.login

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.lannozo.R
import com.lannozo.country_selector.InitialCountrySelectorActivity
import com.lannozo.main.MainActivity
import com.lannozo.main.SignedInDoctor
import com.lannozo.main.SignedInDoctor.waitUntil
import com.lannozo.main.TonicApplication
import com.lannozo.services.FirebaseMessagingService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Signing in with a phone number the stand-in server knows, by SMS (Firebase Auth stand-in) and by voice. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * "55" followed by nanoTime modulo 100,000,000 (a remainder of 1234 gives "551234"); JUnit
     * builds a new instance for each test, so each test registers its own number.
     */
    private val number = "55${System.nanoTime() % 100_000_000}"
    private lateinit var activity: InitialCountrySelectorActivity

    @Before
    fun registerDoctorAndOpenLogin() {
        val client = OkHttpClient()
        // Blocks on execute and returns the body as text; use closes the response, and a missing
        // body throws at the !!.
        fun post(path: String, json: String) = client.newCall(Request.Builder().url(SignedInDoctor.baseUrl + path)
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }
        // registered as the registration does: the number verified by a call first, then the form's fields
        val phone = """"countryCode":"+52","phoneNumber":"$number""""
        post("v1/auth/verification/external?type=voice", "{$phone}")
        // The code is read only after the verification request above has written it to the codes
        // file.
        post("v1/auth/verification/external/code", """{$phone,"code":"${voiceCode()}"}""")
        post("v0/auth/register", """{"firstName":"Ana","lastName":"Ruiz","email":"ana@example.com","dateOfBirth":"1990-05-17",
            "country":{"id":1,"code":"MX","name":"Mexico"},"phoneCountryCode":"52","phone":"$number"}""")
        // FCM hands the app its push token at first start (no push service here: without it
        // getPushToken's request to FirebaseMessaging fails, and the sign-in stops)
        Robolectric.setupService(FirebaseMessagingService::class.java).onNewToken("fcm-$number")

        activity = Robolectric.buildActivity(InitialCountrySelectorActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The same six rows as the country selector test; row 0 is Mexico.
        waitUntil(15) { list.adapter?.itemCount == 6 }
        SignedInDoctor.rowOnScreen(list, 0).performClick()
        waitUntil(15) { activity.findViewById<Spinner>(R.id.sp_country_code)?.selectedItem == "Mexico (+52)" }
    }

    /**
     * Takes the last line starting with "+52", the number and a space, and returns the word after
     * that space; it throws NoSuchElementException while no such line exists.
     */
    private fun voiceCode() = File(System.getProperty("lannozo.server.codes")).readLines()
        .last { it.startsWith("+52$number ") }.split(" ")[1]

    private fun destination() = Navigation.findNavController(activity, R.id.fragment).currentDestination?.id

    /** Enters the number and waits for the validation screen; returns the SMS code sent to it. */
    private fun openValidation(): String {
        // The old SMS file is deleted first, so the wait below only passes once a code is sent for
        // this attempt.
        val sms = File(FirebaseAuth.getStubDirectory(), "sms-52$number.txt").apply { delete() }
        activity.findViewById<EditText>(R.id.edt_phone_number).setText(number)
        activity.findViewById<View>(R.id.btn_next).performClick()
        // The screen must have moved to validation and the SMS file must exist before its code is
        // read.
        waitUntil(15) { destination() == R.id.loginValidationFragment && sms.exists() }
        return sms.readText().trim()
    }

    private fun typeCode(code: String) = activity.findViewById<EditText>(R.id.edt_sms_validation).setText(code)

    private fun assertSignedInOnMain() {
        waitUntil(15) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(UserSignInStatus.SIGNIN.toString(), TonicApplication.getUserSignInStatus())
        assertEquals("Ana", TonicApplication.getUserRepository().getUserById(TonicApplication.getRealm(),
            TonicApplication.getUserIdFromSharedPreferences()).firstName)
        // The stored phone country code "52" and the number must join to the registered phone.
        assertEquals("52$number", TonicApplication.getPhoneCountryCodeFromSharedPreferences() + TonicApplication.getPhoneNumberFromSharedPreferences())
    }

    @Test
    fun smsCodeSignsIn() {
        typeCode(openValidation())
        assertSignedInOnMain()
    }

    @Test
    fun voiceCodeSignsIn() {
        openValidation()
        // the call is offered once the 16 s resend timer ends
        val byCall = activity.findViewById<View>(R.id.txv_receive_code_by_call)
        assertEquals(View.GONE, byCall.visibility)
        // Seventeen seconds of looper time passes the 16-second resend timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(17))
        // The latest voice code is noted before the click, so the wait can see a newly issued one.
        val called = voiceCode()
        byCall.performClick()
        waitUntil(15) { voiceCode() != called }
        typeCode(voiceCode())
        assertSignedInOnMain()
    }

    @Test
    fun wrongCodeIsRefusedOnTheScreen() {
        val code = openValidation()
        // Picks six digits that differ from the sent code: "111111" if the code happens to be
        // "000000".
        typeCode(if (code == "000000") "111111" else "000000")
        val error = activity.findViewById<TextView>(R.id.tv_validation_code_error)
        waitUntil(15) { error.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.registration_confirmation_code_error_invalid), error.text.toString())
        assertEquals(R.id.loginValidationFragment, destination())
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun unknownNumberIsOfferedRegistration() {
        // This number was not registered in the setup, so a dialog with its formatted number is
        // expected and the screen stays on the login fragment.
        activity.findViewById<EditText>(R.id.edt_phone_number).setText("5599999999")
        activity.findViewById<View>(R.id.btn_next).performClick()
        waitUntil(15) { ShadowDialog.getLatestDialog() != null }
        assertEquals(activity.getString(R.string.login_user_not_registered_title, "+52 5599999999"),
            shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).title.toString())
        assertEquals(R.id.loginFragment, destination())
    }
}
