/*
 * Drives InviteColleaguesActivity against a ContentProvider serving fixed contact rows and a
 * server on which one of those contacts is registered. Setup signs a doctor in, registers the
 * member number through the verification flow, stores the doctor's own user record and then
 * installs AddressBook under the contacts authority. One test checks sorting, member marks and the
 * SMS invite to the others; the other checks that nothing is read without permission and that the
 * denial is shown.
 */
package com.lannozo.contacts

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannozo.R
import com.lannozo.database.TonicSharedPreferences
import com.lannozo.dtos.UserDto
import com.lannozo.main.SignedInDoctor
import com.lannozo.main.waitUntil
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The phone's address book: ContactsContract's phone rows. */
class AddressBook : ContentProvider() {
    override fun onCreate() = true
    /**
     * Every query gets all ROWS as mobile numbers with no label or photo, whatever projection,
     * selection or order is asked for.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(arrayOf(Phone.DISPLAY_NAME, Phone.TYPE, Phone.LABEL, Phone.NUMBER, Phone.PHOTO_URI)).apply {
            ROWS.forEach { addRow(arrayOf(it.first, Phone.TYPE_MOBILE, null, it.second, null)) }
        }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * Lives in the companion so the test fills it before any provider instance exists; each
         * setup clears it first.
         */
        val ROWS = mutableListOf<Pair<String, String>>()
    }
}

/** Inviting colleagues from the phone's contacts, against users registered on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class InviteColleaguesTest {

    /**
     * 55 plus eight digits from nanoTime, a ten-digit number that differs between runs so each
     * registration is new; a remainder of 1234 gives 5500001234.
     */
    private val member = "55" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    @Before
    fun addressBook() {
        SignedInDoctor.signIn()
        register(member)
        // the signed-in doctor, as login stores them: their country code is stripped from contacts
        TonicSharedPreferences.setEncryptedObject(UserDto().apply { phone = "5500000000"; phoneCountryCode = "52" }, "ENCRYPTED_USER_DTO")
        // Rui holds the registered number while Eva and Leo are unknown to the server; all carry
        // +52, the stored phoneCountryCode.
        AddressBook.ROWS.apply { clear(); add("Rui" to "+52 $member"); add("Eva" to "+52 5511112222"); add("Leo" to "+52 5533334444") }
        // Registering under ContactsContract.AUTHORITY routes the activity's ContactsContract
        // queries to AddressBook.
        Robolectric.buildContentProvider(AddressBook::class.java).create(ContactsContract.AUTHORITY)
    }

    /** A colleague already accepted (status 2) on the server. */
    private fun register(number: String) {
        val client = OkHttpClient()
        fun post(path: String, json: String) = client.newCall(Request.Builder().url(SignedInDoctor.baseUrl + path)
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }
        val phone = """"phoneCountryCode":"52","phone":"$number""""
        post("v1/auth/verification/external?type=voice", """{"countryCode":"+52","phoneNumber":"$number"}""")
        // The code is read from the last line of the file named by lannozo.server.codes, as its
        // second space-separated token.
        val code = File(System.getProperty("lannozo.server.codes")).readLines().last().split(" ")[1]
        post("v1/auth/verification/external/code", """{"countryCode":"+52","phoneNumber":"$number","code":"$code"}""")
        // Status id 2 registers the user as already accepted, so the contact counts as a member.
        post("v0/auth/register", """{"firstName":"Rui",$phone,"status":{"id":2}}""")
    }

    private fun open() = Robolectric.buildActivity(InviteColleaguesActivity::class.java).setup().get()

    @Test
    fun registeredContactsAreMembersAndTwoOthersGetOneSmsInvite() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewContacts)
        // Three rows means every address book entry has been loaded and matched.
        waitUntil { list.adapter?.itemCount == 3 }
        val rows = (0 until 3).map { SignedInDoctor.rowOnScreen(list, it) }
        // Rows are sorted by name, not kept in address book order.
        assertEquals(listOf("Eva", "Leo", "Rui"), rows.map { it.findViewById<TextView>(R.id.contactTitle).text.toString() })
        // members carry the app's mark, the others a box to tick
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.isContact).visibility })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.contactsCheckBox).visibility })

        // Ticks Eva and Leo, the two non-members.
        rows.take(2).forEach { it.findViewById<CheckBox>(R.id.contactsCheckBox).performClick() }
        shadowOf(activity).clickMenuItem(R.id.action_contacts_next)
        val sms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // Both numbers are joined with ';' without spaces, each keeping its +52.
        assertEquals("smsto:+525511112222;+525533334444", sms.data.toString())
        assertEquals(activity.getString(R.string.invite_colleagues_message), sms.getStringExtra("sms_body"))
    }

    @Test
    fun withoutThePermissionNoContactIsReadAndDenialIsToldInAToast() {
        val activity = open()
        waitUntil { true }
        // With READ_CONTACTS not granted, no adapter is set.
        assertNull(activity.findViewById<RecyclerView>(R.id.recyclerViewContacts).adapter)
        // The denial is delivered straight to the activity, as the system would after the
        // permission prompt.
        activity.onRequestPermissionsResult(20, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.global_permissions_contacts), ShadowToast.getTextOfLatestToast())
    }
}
