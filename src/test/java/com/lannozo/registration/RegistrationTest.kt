/*
 * Drives the sign-up flow under Robolectric. One test checks that the help slides hand over to
 * RegistrationActivity. The other tests walk the photo step and the numbered screens by typing
 * into views, picking spinner positions and pressing next, letting the main looper run between
 * steps. Before each test the chosen country is written into shared preferences. The phone number
 * is built from the clock once per test instance, so each run registers a new user. The full run
 * ends by reading the SMS code from a file, fetching the new user from StubServer with a signed
 * JWT, and comparing every field and the uploaded photo bytes.
 */
package com.lannozo.registration

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lannozo.R
import com.lannozo.help.HelpSlidesActivity
import com.lannozo.login.UserSignInStatus
import com.lannozo.main.MainActivity
import com.lannozo.main.SignedInDoctor
import com.lannozo.main.TonicApplication
import com.lannozo.services.FirebaseMessagingService
import com.lannozo.utils.MediaUtils
import com.lannozo.utils_form.NewMultiSelectActivity
import com.lannozo.stubserver.StubServer
import com.google.firebase.auth.FirebaseAuth
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.GregorianCalendar
import javax.imageio.ImageIO

/** The intro slides and the five registration steps against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    /**
     * The Robolectric application, used here for shared preferences, permission grants and string
     * lookups.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * nanoTime % 100_000_000 lies in 0..99,999,999, so with the "55" prefix the number has at most
     * ten digits. For example, nanoTime 123456789012 gives "5556789012". The same value must be
     * used for typing, for the SMS file name and for the server's phone field.
     */
    private val phone = "55" + (System.nanoTime() % 100_000_000)

    @Before
    fun chooseMexico() {
        // The value is discarded, so only the act of reading the property matters here.
        SignedInDoctor.baseUrl
        // Mexico with phoneCode 52 matches the "52" expected later in the user's phoneCountryCode
        // and in the SMS file name. commit() writes synchronously, so the activity built
        // afterwards sees the choice.
        app.getSharedPreferences("TonicPreferences", Context.MODE_PRIVATE).edit().putString("SAVED_COUNTRY",
            """{"id":1,"name":"Mexico","code":"MX","phoneCode":"52","defaultLocale":"es-MX","supported":true}""").commit()
    }

    /**
     * Polls until the condition holds and fails with "timed out" after 15 seconds. Each round
     * sleeps 10 ms for background threads, then advances the paused main looper by 20 ms so posted
     * callbacks and delayed messages run. Without that idle step, results posted to the main
     * thread would never arrive. A condition already true returns at once without advancing
     * anything.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * setText runs the field's TextWatchers, which is what the screens' validation sees; no key
     * events are sent.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Spinner lists fill in after loading, so the helper waits until more than position items
     * exist. It then selects and advances the looper 20 ms so the posted selection listener runs
     * before the next step.
     */
    private fun Activity.choose(id: Int, position: Int) = findViewById<Spinner>(id).let {
        waitUntil { it.count > position }
        it.setSelection(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /**
     * A step is on screen once the fragment with that tag exists and has created its view.
     */
    private fun RegistrationActivity.step(tag: String) =
        waitUntil { supportFragmentManager.findFragmentByTag(tag)?.view != null }

    /**
     * Returns only when screen 1 is shown. Before that it waits for the phone codes, professions
     * and validator to load, since the spinners and next-step checks use them.
     */
    private fun openRegistration(takePhoto: Boolean = false): RegistrationActivity {
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        waitUntil { activity.phoneCountryCodeList != null && activity.professionList != null && activity.fieldsValidator != null }
        activity.step("RegistrationPhoto")
        if (takePhoto) {
            // the photo from the camera, allowed; the camera app writes a small JPEG into the file shared with it
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            // Clicking the photo opens a dialog, and its negative button is the one that leads on
            // to the camera intent here.
            activity.findViewById<View>(R.id.registration_photo_view).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The started camera intent names its output Uri. The test writes an 8x8 JPEG into the
            // attachments directory under that Uri's last path segment, as the camera app would.
            val camera = shadowOf(activity).nextStartedActivity
            @Suppress("DEPRECATION") val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg",
                File(MediaUtils.getAttachmentsPrivateDirectory(), output.lastPathSegment!!))
            // RESULT_OK is delivered with no data, so the activity has to read the photo from the
            // file it named, not from the result intent.
            shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
        }
        // Next is pressed with or without a photo, so the no-photo path also leaves the photo
        // step.
        activity.findViewById<View>(R.id.next_step).performClick()
        activity.step("RegistrationScreen1")
        return activity
    }

    /**
     * Fills screen 1 and presses next; the caller's arguments decide whether validation passes.
     * The date picker's month is zero-based, so updateDate(1990, 0, 15) is 15 January 1990, which
     * the full test compares as GregorianCalendar(1990, 0, 15) millis.
     */
    private fun RegistrationActivity.fillPersonalData(firstName: String, email: String) {
        type(R.id.first_name_view, firstName)
        type(R.id.last_name_view, "Ruiz")
        choose(R.id.spinner_phone_code_view, 1)
        type(R.id.phone_number_view, phone)
        type(R.id.email_view, email)
        findViewById<View>(R.id.date_of_birth_view).performClick()
        // The date field opens its dialog asynchronously, so the test waits for a DatePickerDialog
        // to be the latest dialog.
        waitUntil { ShadowDialog.getLatestDialog() is DatePickerDialog }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 0, 15) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the date callback fill the field before next is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        findViewById<View>(R.id.next_step).performClick()
    }

    @Test
    fun slidesOpenRegistrationWhenAskedTo() {
        val intent = Intent(app, HelpSlidesActivity::class.java)
            .putExtra(HelpSlidesActivity.EXTRA_GO_TO_REGISTRATION, true).putExtra(HelpSlidesActivity.EXTRA_COUNTRY_CODE, "MX")
        val slides = Robolectric.buildActivity(HelpSlidesActivity::class.java, intent).setup().get()
        val pager = slides.findViewById<ViewPager>(R.id.view_pager)
        // Six slides, so index 5 is the last one, and Done stays hidden until that slide is
        // current.
        assertEquals(6, pager.adapter!!.count)
        assertEquals(View.GONE, slides.findViewById<View>(R.id.done).visibility)
        pager.currentItem = 5
        shadowOf(Looper.getMainLooper()).idle()
        val done = slides.findViewById<View>(R.id.done)
        // isShown needs every ancestor visible, and getGlobalVisibleRect also needs part of the
        // view to lie on screen.
        assertTrue(done.isShown && done.getGlobalVisibleRect(Rect()))
        done.performClick()
        // With EXTRA_GO_TO_REGISTRATION set, Done starts RegistrationActivity and finishes the
        // slides.
        assertEquals(RegistrationActivity::class.java.name, shadowOf(slides).nextStartedActivity.component!!.className)
        assertTrue(slides.isFinishing)
    }

    @Test
    fun emptyNameAndInvalidEmailAreRefusedOnTheirStep() {
        val activity = openRegistration()
        activity.fillPersonalData("", "ana@")
        // Lets the validation posted by next run before the error views are read.
        shadowOf(Looper.getMainLooper()).idle()
        for ((error, message) in listOf(R.id.first_name_error_view to R.string.registration_first_name_error_required,
                R.id.email_error_view to R.string.registration_email_error_invalid)) {
            val view = activity.findViewById<TextView>(error)
            // Comparing visibility and text as a pair reports both in one failure message.
            assertEquals(View.VISIBLE to app.getString(message), view.visibility to view.text.toString())
        }
        // Screen 1 must still be the resumed step, so refused input never advances the flow.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("RegistrationScreen1")!!.isResumed)
    }

    @Test
    fun newDoctorRegistersThroughTheFiveStepsWithAPhotoAndLandsSignedIn() {
        val activity = openRegistration(takePhoto = true)
        activity.fillPersonalData("Ana", "ana@example.com")
        activity.step("RegistrationScreen2")
        activity.type(R.id.license_view, "1234567")
        activity.type(R.id.university_view, "Unam")
        activity.type(R.id.year_of_graduation_view, "2015")
        // Choosing a profession triggers loading of specialties. Next is pressed only once they
        // exist, because screen 3 picks from them.
        activity.choose(R.id.spinner_profession_view, 1)
        waitUntil { activity.specialtyList != null }
        activity.findViewById<View>(R.id.next_step).performClick()
        activity.step("RegistrationScreen3")
        activity.choose(R.id.spinner_specialty_view, 1)
        activity.choose(R.id.spinner_sub_specialty_view, 1)
        activity.choose(R.id.spinner_competency_view, 1)
        // back one step and on again: the choices made here are kept
        activity.onBackPressed()
        activity.step("RegistrationScreen2")
        activity.findViewById<View>(R.id.next_step).performClick()
        activity.step("RegistrationScreen3")
        // After returning, the competency position is awaited before specialty is read directly.
        waitUntil { activity.findViewById<Spinner>(R.id.spinner_competency_view).selectedItemPosition == 1 }
        assertEquals(1, activity.findViewById<Spinner>(R.id.spinner_specialty_view).selectedItemPosition)
        // The interests picker is opened only after loading has stopped and suggestions exist.
        waitUntil { activity.loadingInterests == false && activity.interestSuggestionList != null }
        // the interests picker opened from the interests field: the first suggestion (a row on screen), then OK
        activity.findViewById<View>(R.id.interests_other_view).performClick()
        val pick = shadowOf(activity).nextStartedActivity
        // The picker is built from the intent the activity started, as the system would launch it.
        // rowOnScreen(rows, 1) gives the row at adapter position 1 after layout. The picker's
        // result code and intent are then handed back through receiveResult.
        val picker = Robolectric.buildActivity(NewMultiSelectActivity::class.java, pick).setup().get()
        val rows = picker.findViewById<RecyclerView>(R.id.multi_select_recycler_view)
        SignedInDoctor.rowOnScreen(rows, 1).findViewById<View>(R.id.multi_select_item_text).performClick()
        shadowOf(picker).clickMenuItem(R.id.multi_select_ok)
        shadowOf(activity).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        activity.findViewById<View>(R.id.next_step).performClick()
        // FCM hands the app its push token, as a device does at first start
        Robolectric.setupService(FirebaseMessagingService::class.java).onNewToken("fcm-$phone")
        activity.step("RegistrationValidateSMS")
        // The code file is named from country code 52 and the phone, inside
        // FirebaseAuth.getStubDirectory().
        val sms = File(FirebaseAuth.getStubDirectory(), "sms-52$phone.txt")
        waitUntil { sms.isFile }
        activity.type(R.id.registration_sms_token, sms.readText())
        // Typing the code completes verification asynchronously; the test waits until an activity
        // has been started.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("comingFromRegistration", false))
        assertEquals(UserSignInStatus.SIGNIN.toString(), TonicApplication.getUserSignInStatus())
        val id = TonicApplication.getUserIdFromSharedPreferences().toString()
        // The photo upload can finish after sign-in, so the preference flag is awaited before the
        // server copy is compared.
        waitUntil { app.getSharedPreferences("TonicPreferences", Context.MODE_PRIVATE).getBoolean("userHasSubmittedPhoto", false) }
        // The JWT comes from StubServer.token for this user id, expiring 60 seconds from now in
        // epoch seconds.
        val user = OkHttpClient().newCall(Request.Builder().url(SignedInDoctor.baseUrl + "v0/users/$id")
            .header("Authorization", "JWT " + StubServer.token(id, System.currentTimeMillis() / 1000 + 60)).build())
            .execute().use { StubServer.JSON.readTree(it.body!!.string()) }
        // Exactly one photo_ file must exist, and its bytes must equal what generatePhotoUrl's URL
        // for externalPhotoUrl serves.
        val photo = File(MediaUtils.getAttachmentsPrivateDirectory()).listFiles { f -> f.name.startsWith("photo_") }!!.single()
        OkHttpClient().newCall(Request.Builder().url(MediaUtils.generatePhotoUrl(user.path("externalPhotoUrl").asText())).build())
            .execute().use { assertTrue(photo.readBytes().contentEquals(it.body!!.bytes())) }
        // Expected values line up by index with JSON pointers into the user.
        // "notificationToken/gcm_reg_token" is nested, which is why at("/...") is used. The
        // interest is the suggestion picked above, and the token is the one handed to the service.
        assertEquals(listOf("Ana", "Ruiz", "ana@example.com", "52", phone, GregorianCalendar(1990, 0, 15).timeInMillis.toString(),
            "1234567", "Unam", "2015", "Heart failure", "fcm-$phone"),
            listOf("firstName", "lastName", "email", "phoneCountryCode", "phone", "dateOfBirth", "license", "university",
                "yearOfGraduation", "interests", "notificationToken/gcm_reg_token").map { user.at("/$it").asText() })
        // The four spinner choices are checked by description. path() yields a missing node whose
        // asText is empty, so an absent field fails the comparison instead of throwing.
        assertEquals(listOf("Physician", "Cardiology", "Interventional cardiology", "Ultrasound"),
            listOf("profession", "specialty", "subSpecialty", "competency").map { user.path(it).path("description").asText() })
    }
}
