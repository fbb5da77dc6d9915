/*
 * Opens the country selector under Robolectric and waits until its list shows six rows and the
 * login-country table holds four phone codes, then follows the two ways out of it. Picking a row
 * either moves the activity's nav graph to the login fragment with that country's code preselected
 * in the spinner, or starts the waiting-list form. That form refuses malformed emails on the spot
 * and starts the thank-you activity after a valid one. Every result arrives after setup returns,
 * so each check polls through SignedInDoctor.waitUntil.
 */
package com.lannozo.country_selector

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.lannozo.R
import com.lannozo.country_selector.unavailable_country.UnavailableCountryActivity
import com.lannozo.country_selector.unavailable_country.UnavailableCountryConfirmationActivity
import com.lannozo.database.LannoZoDatabase
import com.lannozo.main.SignedInDoctor
import com.lannozo.main.SignedInDoctor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** Choosing a country against the stand-in server's seeded countries. */
@RunWith(RobolectricTestRunner::class)
class CountrySelectorTest {

    private lateinit var activity: InitialCountrySelectorActivity
    private lateinit var list: RecyclerView

    @Before
    fun openSelector() {
        // The value read here is discarded; the read only has to happen before the activity is
        // built, so whatever that read triggers is done first.
        SignedInDoctor.baseUrl
        activity = Robolectric.buildActivity(InitialCountrySelectorActivity::class.java).setup().get()
        list = activity.findViewById(R.id.recycler_view)
        // featured countries by featureOrder, "Other", the spacer row
        waitUntil { list.adapter?.itemCount == 6 }
        // the loaded countries fill the phone-code table the login screen reads
        waitUntil { storedPhoneCodes().size == 4 }
    }

    /**
     * Runs the Room query on a new single-thread executor and blocks on get(), so the query stays
     * off the main thread; every call opens a new LannoZoDatabase and a new executor.
     */
    private fun storedPhoneCodes() = Executors.newSingleThreadExecutor().submit<List<String>> {
        LannoZoDatabase(RuntimeEnvironment.getApplication()).loginCountryDao().getAllCountries().map { it.phoneCode }
    }.get()

    // a row the laid-out list shows on screen (none when the list has no room)
    private fun row(position: Int): View = SignedInDoctor.rowOnScreen(list, position)

    @Test
    fun supportedCountryLeadsToLoginWithItsPhoneCode() {
        // Positions 0 to 4 are the countries and "Other"; the sixth counted row is the spacer and
        // is not read.
        assertEquals(listOf("Mexico", "Colombia", "Brazil", "Spain", "Other"),
            (0..4).map { row(it).findViewById<TextView>(R.id.title).text.toString() })
        // Row 1 is "Colombia" in the order asserted above, so the spinner must end on "Colombia
        // (+57)".
        row(1).performClick()
        waitUntil { Navigation.findNavController(activity, R.id.fragment).currentDestination?.id == R.id.loginFragment }
        val spinner = activity.findViewById<Spinner>(R.id.sp_country_code)
        waitUntil { spinner.selectedItem == "Colombia (+57)" }
    }

    @Test
    fun unsupportedCountryJoinsTheWaitingListWithAValidEmail() {
        // Row 3 is "Spain", which starts the waiting-list form rather than the login fragment.
        row(3).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The started intent is handed to the new activity, so the form receives whatever extras
        // the selector put in it.
        val form = Robolectric.buildActivity(UnavailableCountryActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val email = form.findViewById<EditText>(R.id.edt_email_unavailable_country)
        val invalid = form.findViewById<TextView>(R.id.invalid_email_textview)
        // An empty field, an address with nothing after "@" and one without "@" must each leave
        // the invalid-email label visible.
        for (refused in listOf("", "ana@", "ana.example.com")) {
            email.setText(refused)
            form.findViewById<View>(R.id.submit_button).performClick()
            assertEquals(View.VISIBLE, invalid.visibility)
        }
        // Runs any work the refused submits posted before checking that none of them started an
        // activity.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(form).peekNextStartedActivity())

        email.setText("ana@example.com")
        form.findViewById<View>(R.id.submit_button).performClick()
        // A valid address hides the label as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, invalid.visibility)
        // the thank-you screen opens only on the server's answer carrying the stored sign-up
        waitUntil { shadowOf(form).peekNextStartedActivity() != null }
        val thanks = Robolectric.buildActivity(UnavailableCountryConfirmationActivity::class.java,
            shadowOf(form).nextStartedActivity).setup().get()
        assertEquals(activity.getString(R.string.country_selected_thank_you),
            thanks.findViewById<TextView>(R.id.thank_you_text_view).text.toString())
    }
}
