package com.lannozo.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.lannozo.R
import com.lannozo.contacts.InviteColleaguesActivity
import com.lannozo.main.SignedInDoctor.waitUntil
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

/** The home screen of a signed-in doctor: bars, drawer and the Updates feed from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private lateinit var activity: MainActivity

    @Before
    fun openHome() {
        SignedInDoctor.signIn()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun tab() = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container)

    private fun feed() = activity.findViewById<RecyclerView>(R.id.recyclerViewMainUpdates)

    private fun shownAt(position: Int): View {
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        feed().scrollToPosition(position)
        feed().measure(exactly(1080), exactly(4000))
        feed().layout(0, 0, 1080, 4000)
        return feed().findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun signedInDoctorReachesHomeWhereBarAndDrawerSwitch() {
        assertTrue(tab() is MainUpdatesFragment)
        // the user comes from the API (nothing stored yet) into the drawer header
        waitUntil { activity.findViewById<TextView>(R.id.drawer_name).text.toString() == "Ana Ruiz" }

        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bar.selectedItemId = R.id.bottom_bar_dr_tonic
        assertTrue(tab() is DrTonicFragment)
        bar.selectedItemId = R.id.bottom_bar_jobs
        assertTrue(tab() is JobsFragment)

        val drawer = activity.findViewById<NavigationView>(R.id.nav_view).menu
        drawer.performIdentifierAction(R.id.drawer_updates, 0)
        assertTrue(tab() is MainUpdatesFragment)
        drawer.performIdentifierAction(R.id.drawer_invite_colleagues, 0)
        assertEquals(InviteColleaguesActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun updatesFeedShowsTheSeededSectionsReloadsAndOpensACard() {
        // 3 seeded items under 2 headers ("Tools", "Guides")
        waitUntil { feed().adapter?.itemCount == 5 }
        val shown = feed().adapter!!
        assertEquals("Tools", shownAt(0).findViewById<TextView>(R.id.newsGroupTitle).text.toString())

        // pull to refresh loads the content again into a new adapter
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshMainUpdatesLayout)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { feed().adapter !== shown && feed().adapter?.itemCount == 5 }
        assertNotSame(shown, feed().adapter)

        shownAt(1).performClick()
        val card = shadowOf(activity).nextStartedActivity
        assertEquals(WebDisplayActivity::class.java.name, card.component!!.className)
        assertEquals("https://localhost/content/drugs", card.getStringExtra(WebDisplayActivity.EXTRA_HTML_LINK))
    }
}
