/*
 * Drives TelemedicineActivity's navigation under Robolectric with a signed-in doctor. A link is
 * sent to a Portuguese number, the server creates a video session and an appointment, and an
 * OpenTok Session built in the test joins as the patient. The current screen is the nav host's
 * primary navigation fragment. Sessions are filtered by createdBy so that only this doctor's
 * count. Tests check that hanging up deletes the session, that destroying the activity drops the
 * doctor's stream, and that a too-short number is refused with no session created.
 */
package com.lannozo.telemedicine

import android.Manifest
import android.app.NotificationManager
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lannozo.R
import com.lannozo.database.LannoZoDatabase
import com.lannozo.login.CountryData
import com.lannozo.main.SignedInDoctor
import com.lannozo.main.SignedInDoctor.waitUntil
import com.lannozo.main.TonicApplication
import com.lannozo.telemedicine.call.TelemedCallFragment
import com.lannozo.telemedicine.callEnded.TelemedCallEndedFragment
import com.lannozo.telemedicine.sendLink.TelemedSendLinkFragment
import com.lannozo.telemedicine.startCall.TelemedStartCallFragment
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.Session
import com.opentok.android.Stream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.Executors

/** A doctor invites a patient to a video call, against the stand-in server and OpenTok stand-in. */
@RunWith(RobolectricTestRunner::class)
class TelemedicineTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<TelemedicineActivity>
    private val activity get() = controller.get()
    /**
     * Filled by signIn in setup and used to filter the server's sessions to this doctor.
     */
    private var userId = ""

    @Before
    fun signedInDoctor() {
        userId = SignedInDoctor.signIn()
        // Saved before the activity is built, so the activity's setup reads the value.
        TonicApplication.saveCheckShowVideoCallHelpToSharedPreferences(true)
        // the country list the phone code is picked from (SIM country "pt" under Robolectric)
        Executors.newSingleThreadExecutor().submit { // Room refuses the main thread
            LannoZoDatabase(app).loginCountryDao().insertAll(listOf(CountryData("pt", "351", "", "Portugal")))
        }.get()
        // Granted before setup so the call can publish camera and microphone without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        controller = Robolectric.buildActivity(TelemedicineActivity::class.java).setup()
    }

    /**
     * The shown destination is the primary navigation fragment of the nav host's child manager, or
     * null while nothing is attached.
     */
    private fun current(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.nav_host_telemedicine)
        ?.childFragmentManager?.primaryNavigationFragment

    private fun sendLinkTo(number: String) {
        assertTrue(current() is TelemedSendLinkFragment)
        // The phone code resolves from the Portugal row inserted in setup; typing earlier could
        // pair the number with another code.
        waitUntil { activity.findViewById<TextView>(R.id.txv_phone_code).text.toString() == "+351" }
        activity.findViewById<EditText>(R.id.edt_phone_number).setText(number)
        activity.findViewById<View>(R.id.btn_telemed_send_link_ok).performClick()
    }

    private fun mySessions() = SignedInDoctor.server.videoCallSessions().filter { it.path("createdBy").asText() == userId }

    /** Sends the link, starts the call and lets the patient join; [onDropped] hears the doctor's stream leave. */
    private fun callThePatient(onDropped: () -> Unit = {}) {
        sendLinkTo("912345678")
        waitUntil { current() is TelemedStartCallFragment }
        // single() also asserts that the send created exactly one session for this doctor.
        val session = mySessions().single()
        // roomName is the phone code +351 joined to the typed number.
        assertEquals("+351912345678", session.path("roomName").asText())
        // The appointment is tied to the session by sessionId and to the patient by the full
        // number.
        assertTrue(SignedInDoctor.server.appointments.any {
            it.path("sessionId") == session.path("sessionId") && it.path("clientId").asText() == "+351912345678"
        })

        activity.findViewById<View>(R.id.txv_telemed_start_call_label_1).performClick()
        // The call screen is ready once the doctor's publisher view sits in its container.
        waitUntil { current() is TelemedCallFragment && activity.findViewById<FrameLayout>(R.id.publisher_container).childCount == 1 }
        // the patient joins the room named by the server's session id and is seen by the doctor
        val patient = Session.Builder(app, "patient", session.path("sessionId").asText()).build()
        patient.setSessionListener(object : Session.SessionListener {
            // On connecting, the patient publishes a stream, which the doctor's subscriber
            // container then shows.
            override fun onConnected(s: Session) = s.publish(Publisher.Builder(app).build())
            override fun onDisconnected(s: Session) {}
            override fun onStreamReceived(s: Session, stream: Stream) {}
            override fun onStreamDropped(s: Session, stream: Stream) = onDropped()
            override fun onError(s: Session, error: OpentokError) {}
        })
        patient.connect("patient-token")
        // One child in the subscriber container means the doctor is receiving the patient's
        // stream.
        waitUntil { activity.findViewById<FrameLayout>(R.id.subscriber_container).childCount == 1 }
    }

    @Test
    fun linkSentToAValidNumberLeadsToACallThatEndsDeletingTheSession() {
        callThePatient()
        // leaving the app during the call raises the ongoing-call notification
        controller.userLeaving()
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)

        // Closing the call must remove the session on the server, so mySessions becomes empty.
        activity.findViewById<View>(R.id.btn_call_close).performClick()
        waitUntil { current() is TelemedCallEndedFragment }
        assertTrue(mySessions().isEmpty())
    }

    @Test
    fun leavingTheCallScreenEndsTheDoctorsPartInTheCall() {
        var dropped = false
        callThePatient { dropped = true }
        // Destroying the activity must end the doctor's publishing, which the patient's session
        // sees as a dropped stream.
        controller.pause().stop().destroy()
        waitUntil { dropped }
    }

    @Test
    fun anInvalidNumberIsRefused() {
        // A two-digit number fails validation: the error shows, the send-link screen stays, and no
        // session is created.
        sendLinkTo("12")
        val error = activity.findViewById<TextView>(R.id.txv_error_phone_code)
        waitUntil { error.visibility == View.VISIBLE && error.text.isNotEmpty() }
        assertEquals(app.getString(R.string.video_call_send_link_invalid_phone), error.text.toString())
        assertTrue(current() is TelemedSendLinkFragment)
        assertTrue(mySessions().isEmpty())
    }
}
