package com.lannozo.registration

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lannozo.R
import com.lannozo.help.HelpSlidesActivity
import com.facebook.FacebookSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The intro slides hand on to registration. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startFacebookSdk() {
        // what facebook-core's init provider does at start (Robolectric doesn't start library providers)
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(app)
    }

    @Test
    fun slidesOpenRegistrationWhenAskedTo() {
        val intent = Intent(app, HelpSlidesActivity::class.java)
            .putExtra(HelpSlidesActivity.EXTRA_GO_TO_REGISTRATION, true).putExtra(HelpSlidesActivity.EXTRA_COUNTRY_CODE, "MX")
        val slides = Robolectric.buildActivity(HelpSlidesActivity::class.java, intent).setup().get()
        val pager = slides.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(6, pager.adapter!!.count)
        assertEquals(View.GONE, slides.findViewById<View>(R.id.done).visibility)
        pager.currentItem = 5
        shadowOf(Looper.getMainLooper()).idle()
        slides.findViewById<View>(R.id.done).performClick()
        assertEquals(RegistrationActivity::class.java.name, shadowOf(slides).nextStartedActivity.component!!.className)
        assertTrue(slides.isFinishing)
    }
}
