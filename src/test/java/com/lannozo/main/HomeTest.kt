/*
 * Signs a doctor in, stores a last-update date earlier than the server's, and opens MainActivity.
 * The first test checks that the drawer header gets the user's name, that the bottom bar swaps the
 * fragment in main_fragment_container, and that the hamburger opens a drawer whose rows switch
 * tabs or start activities. The second waits for the Updates feed's seven rows and for the stored
 * date to take the server's value. It then refreshes the feed and opens two cards. Rows are read
 * through SignedInDoctor.rowOnScreen, so a row must be scrolled into view first.
 */
package com.lannozo.main

import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lannozo.R
import com.lannozo.contacts.InviteColleaguesActivity
import com.lannozo.main.SignedInDoctor.waitUntil
import com.lannozo.telemedicine.TelemedicineActivity
import com.lannozo.ui.bottom_bar.dr_tonic.DrTonicFragment
import com.lannozo.ui.bottom_bar.jobs.JobsFragment
import com.lannozo.updates.MainUpdatesFragment
import com.lannozo.updates.WebDisplayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home screen of a signed-in doctor: bars, drawer and the Updates feed from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private lateinit var activity: MainActivity

    /** The stand-in server's last update date (data.json). */
    private val serverLastUpdate = "2026-12-01T00:00:00.000Z"

    @Before
    fun openHome() {
        SignedInDoctor.signIn()
        // a date from an earlier start, before the server's last update
        TonicApplication.saveLastUpdateToSharedPreferences("2026-11-30T00:00:00.000Z")
        // Built after the date is saved, so its start reads the earlier date.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Returns whichever fragment the container holds now, so each switch can be checked right
     * after selecting.
     */
    private fun tab() = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container)

    private fun feed() = activity.findViewById<RecyclerView>(R.id.recyclerViewMainUpdates)

    private fun shownAt(position: Int): View = SignedInDoctor.rowOnScreen(feed(), position)

    @Test
    fun signedInDoctorReachesHomeWhereBarAndDrawerSwitch() {
        assertTrue(tab() is MainUpdatesFragment)
        // the user comes from the API (nothing stored yet) into the drawer header
        waitUntil { activity.findViewById<TextView>(R.id.drawer_name).text.toString() == "Ana Ruiz" }

        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Setting selectedItemId runs the bar's selection listener as a tap would.
        bar.selectedItemId = R.id.bottom_bar_dr_tonic
        assertTrue(tab() is DrTonicFragment)
        bar.selectedItemId = R.id.bottom_bar_jobs
        assertTrue(tab() is JobsFragment)

        // the toolbar's hamburger opens the drawer; its rows lead on
        val hamburger = ArrayList<View>()
        // The hamburger is found by its content description; exactly one view may match, or
        // single() throws.
        activity.window.decorView.findViewsWithText(hamburger, "Open navigation drawer", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        hamburger.single().performClick()
        // Advances the clock through the drawer's timed steps, then the draw below moves the slide
        // on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.window.decorView.draw(Canvas()) // the drawer slides as frames are drawn
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START))
        // The Updates row puts MainUpdatesFragment back; the invite row starts
        // InviteColleaguesActivity.
        activity.findViewById<View>(R.id.drawer_updates).performClick()
        assertTrue(tab() is MainUpdatesFragment)
        activity.findViewById<View>(R.id.drawer_invite_colleagues).performClick()
        assertEquals(InviteColleaguesActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun updatesFeedShowsTheSeededSectionsReloadsAndOpensACard() {
        // 5 seeded items under 2 headers ("Tools", "Guides"); the jobs item leaves the feed for the Jobs tab
        waitUntil { feed().adapter?.itemCount == 7 }
        // the server's later date replaces the stored one, and the feed is loaded again
        waitUntil { TonicApplication.getLastUpdate() == serverLastUpdate }
        // The adapter is kept so the refresh below can be shown to replace it.
        val shown = feed().adapter!!
        // Position 0 is the first section header.
        assertEquals("Tools", shownAt(0).findViewById<TextView>(R.id.newsGroupTitle).text.toString())
        // the jobs item, last in "Tools", is not counted where the next section starts
        feed().scrollToPosition(5)
        // Scrolling first lays out position 5, which holds the "Guides" header.
        assertEquals("Guides", shownAt(5).findViewById<TextView>(R.id.newsGroupTitle).text.toString())

        // pull to refresh loads the content again into a new adapter
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshMainUpdatesLayout)
        // mListener is private, so it is read by reflection and onRefresh is called directly, as a
        // pull gesture's callback would be.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Passes only when a different adapter instance is in place and it again has seven rows.
        waitUntil { feed().adapter !== shown && feed().adapter?.itemCount == 7 }
        assertNotSame(shown, feed().adapter)

        // the hero card shows its title and opens its page
        val title = shownAt(1).findViewById<TextView>(R.id.item_hero_title)
        // isShown and a nonzero width show the title is laid out and visible, not only set.
        assertTrue(title.isShown && title.width > 0 && title.text.toString() == "Drug guide")
        shownAt(1).performClick()
        // nextStartedActivity removes this intent, so the check after the next click reads the
        // telemedicine start.
        val card = shadowOf(activity).nextStartedActivity
        assertEquals(WebDisplayActivity::class.java.name, card.component!!.className)
        assertEquals("https://localhost/content/drugs", card.getStringExtra(WebDisplayActivity.EXTRA_HTML_LINK))

        // the video consultation card opens telemedicine
        shownAt(4).performClick()
        assertEquals(TelemedicineActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
