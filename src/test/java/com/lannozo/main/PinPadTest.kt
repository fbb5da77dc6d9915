/*
 * Exercises PinPadActivity through the intents the main screen would send it. It taps the digit
 * buttons, then reads the result code, the toasts and the PIN state that TonicApplication keeps.
 * One test sets a PIN with a confirmation step, unlocks with it and removes it. The other stores a
 * hashed PIN directly and recovers it through the forgot-PIN form, which accepts only the stored
 * user's email and licence. Every test begins signed in.
 */
package com.lannozo.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.lannozo.R
import com.lannozo.model.User
import com.lannozo.utils.SHA256MessageHasher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Runs the main looper (and its clock) until [condition] holds, for at most 10 s. */
internal fun waitUntil(condition: () -> Boolean) {
    // Each pass moves the main looper's clock forward by 100 ms so that delayed posts become due.
    // The 10 s limit, by contrast, is real wall time. A condition that never holds fails the test
    // with "timed out".
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}

/** The app PIN lock: set from the drawer's settings, asked when home opens, recovered, removed. */
@RunWith(RobolectricTestRunner::class)
class PinPadTest {

    /**
     * Set by signIn before every test; the recovery test uses it as the id of the Realm user.
     */
    private lateinit var userId: String

    @Before
    fun signIn() {
        userId = SignedInDoctor.signIn()
    }

    /**
     * Ordered so that index d holds the button for digit d, which type relies on.
     */
    private val digits = listOf(R.id.buttonDigit0, R.id.buttonDigit1, R.id.buttonDigit2, R.id.buttonDigit3,
        R.id.buttonDigit4, R.id.buttonDigit5, R.id.buttonDigit6, R.id.buttonDigit7, R.id.buttonDigit8, R.id.buttonDigit9)

    private fun pinPad(intent: Intent) = Robolectric.buildActivity(PinPadActivity::class.java, intent).setup().get()

    private fun Activity.type(pin: String) {
        // Each character c is mapped to digits[c - '0'], so "1234" clicks buttons 1, 2, 3 and 4. A
        // character that is not a digit gives an index outside the list.
        pin.forEach { findViewById<View>(digits[it - '0']).performClick() }
        // Idles once after the whole PIN so the activity's reaction to the last digit has run
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * With no action extra, the pad opens in its default mode, which these tests use as the unlock
     * prompt.
     */
    private fun intent(action: Int? = null) = Intent(RuntimeEnvironment.getApplication(), PinPadActivity::class.java)
        .apply { action?.let { putExtra("pinPadAction", it) } }

    @Test
    fun pinSetTwiceIsAskedOpensOnlyWithTheRightOneAndIsRemoved() {
        // the intents MainActivity sends: settings with the lock off, home opening, settings with it on
        val setting = pinPad(intent(PinPadActivity.ACTION_SET_NEW_PIN_FIRST_TIME))
        setting.type("1234")
        setting.type("4321") // a confirmation that differs starts over
        assertFalse(setting.isFinishing)
        assertEquals(setting.getString(R.string.pin_pad_error_incorrect), ShadowToast.getTextOfLatestToast())
        // Nothing is saved until two entries agree.
        assertFalse(TonicApplication.getIsPinCodeActive())
        setting.type("1234")
        assertFalse(setting.isFinishing) // asked a second time
        setting.type("1234")
        // The pad reports success through its result code.
        assertEquals(Activity.RESULT_OK, shadowOf(setting).resultCode)
        assertTrue(TonicApplication.getIsPinCodeActive())

        val login = pinPad(intent())
        login.type("9999")
        // A wrong PIN keeps the pad open and shows the incorrect-PIN toast.
        assertFalse(login.isFinishing)
        assertEquals(login.getString(R.string.pin_pad_error_incorrect), ShadowToast.getTextOfLatestToast())
        login.type("1234")
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)

        // Removal asks for the current PIN; once it is given, the lock is off.
        pinPad(intent(PinPadActivity.ACTION_REMOVE_PIN)).type("1234")
        assertFalse(TonicApplication.getIsPinCodeActive())
    }

    @Test
    fun forgottenPinIsReplacedOnlyWithTheUsersEmailAndLicence() {
        val realm = TonicApplication.getRealm()
        realm.beginTransaction()
        // This row holds the email and licence that the recovery form is compared against.
        // copyToRealmOrUpdate overwrites any row that has the same id.
        realm.copyToRealmOrUpdate(User().apply { id = userId.toLong(); email = "ana@example.org"; license = "MX-123" })
        realm.commitTransaction()
        // The PIN is saved as its hash, matching how the final assertion reads it back.
        TonicApplication.saveEncryptedPinToSharedPreferences(SHA256MessageHasher.hash("1234"))
        TonicApplication.setPinActive(true)

        val login = pinPad(intent())
        login.findViewById<View>(R.id.buttonForgotPin).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        fun recover(email: String, licence: String) {
            login.findViewById<EditText>(R.id.email_view).setText(email)
            login.findViewById<TextView>(R.id.license_view_pinpad).setText(licence)
            login.findViewById<View>(R.id.buttonNewPin).performClick()
        }
        // The right email with a wrong licence is refused: no activity starts and the licence
        // field shows an error.
        recover("ana@example.org", "MX-999")
        assertNull(shadowOf(login).nextStartedActivity)
        assertNotNull(login.findViewById<TextView>(R.id.license_view_pinpad).error)

        recover("ana@example.org", "MX-123")
        assertTrue(login.isFinishing)
        // The pad is rebuilt from the intent that recovery started, so it runs in whatever mode
        // recovery asked for. The two entries that follow set and confirm the new PIN.
        val newPin = pinPad(shadowOf(login).nextStartedActivity)
        newPin.type("5678")
        newPin.type("5678")
        assertEquals(SHA256MessageHasher.hash("5678"), TonicApplication.getSavedPin())
        assertTrue(TonicApplication.getIsPinCodeActive())
    }
}
