/*
 * Exercises SearchActivity against StubServer after SignedInDoctor.signIn. Queries are set on the
 * SearchView, then the tests wait for section chips and result rows and read titles from rows
 * scrolled into view. open() replaces the activity reference, so every helper reads the newest
 * instance. The recent-searches test relies on a second open() seeing the hit the first instance
 * stored.
 */
package com.lannozo.search

import android.app.Activity
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lannozo.R
import com.lannozo.main.SignedInDoctor
import com.lannozo.main.waitUntil
import com.lannozo.updates.WebDisplayActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Global search against the stand-in server's content and news. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Before
    fun signIn() {
        SignedInDoctor.signIn()
    }

    private lateinit var activity: SearchActivity

    /**
     * Also stores the new activity, which all helpers below read.
     */
    private fun open() = Robolectric.buildActivity(SearchActivity::class.java).setup().get().also { activity = it }

    private fun list(id: Int) = activity.findViewById<RecyclerView>(id)

    /** Row [position] scrolled onto the screen, as the activity lays it out (no room given by the test). */
    private fun row(id: Int, position: Int): View =
        SignedInDoctor.rowOnScreen(list(id).apply { scrollToPosition(position) }, position)

    /**
     * Scrolls each adapter position into view in turn, so titles beyond the first screen are read
     * too. Text stays a CharSequence so highlight spans survive for the checks.
     */
    private fun titles(id: Int) = (0 until list(id).adapter!!.itemCount)
        .map { row(id, it).findViewById<TextView>(R.id.txv_search_result_title).text }

    /**
     * submit is false: the activity searches as the text changes, without a submit action.
     */
    private fun search(query: String) = activity.findViewById<SearchView>(R.id.search_view_global_search).setQuery(query, false)

    private fun chips() = activity.findViewById<ChipGroup>(R.id.cg_search_result)

    @Test
    fun queryListsHighlightedHitsUnderSectionChipsAndAskTonicAiReturnsIt() {
        open()
        search("guide")
        // Four chips: All plus one for each section that has hits.
        waitUntil { chips().childCount == 4 }
        assertEquals(listOf("All", "drugs", "guides", "news"), (0 until 4).map { (chips().getChildAt(it) as Chip).text.toString() })
        val shown = titles(R.id.recycler_search_result)
        assertEquals(listOf("Drug guide", "Hypertension guide", "New heart failure guideline", "Ask the assistant"),
            shown.map { it.toString() })
        // The first title carries exactly one BackgroundColorSpan, covering the matched query.
        val title = shown[0] as Spanned
        val mark = title.getSpans(0, title.length, BackgroundColorSpan::class.java).single()
        assertEquals("guide", title.substring(title.getSpanStart(mark), title.getSpanEnd(mark)))

        (chips().getChildAt(3) as Chip).isChecked = true
        waitUntil { list(R.id.recycler_search_result).adapter!!.itemCount == 1 }
        assertEquals(listOf("New heart failure guideline"), titles(R.id.recycler_search_result).map { it.toString() })

        // the field cleared and the same query typed again is searched again
        search("")
        search("guide")
        waitUntil { chips().childCount == 4 }

        // a query of two letters or less is not sent: the list and chips are emptied
        search("gu")
        waitUntil { list(R.id.recycler_search_result).adapter!!.itemCount == 0 }
        assertEquals(0, chips().childCount)

        search("guideline")
        waitUntil { list(R.id.recycler_search_result).adapter!!.itemCount == 2 }
        // For "guideline" there are two rows. Clicking row 1 ends the activity with RESULT_OK and
        // the query, instead of opening content.
        row(R.id.recycler_search_result, 1).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("guideline", shadowOf(activity).resultIntent.getStringExtra("query"))
    }

    @Test
    fun openedHitIsKeptAmongRecentSearchesAndShownNextTime() {
        open()
        // The recent list stays hidden while nothing is stored.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recycler_recent_search_result).visibility)
        search("flu")
        waitUntil { list(R.id.recycler_search_result).adapter?.itemCount == 2 }
        // Opening a hit starts WebDisplayActivity and records the hit as a recent search.
        row(R.id.recycler_search_result, 0).performClick()
        assertEquals(WebDisplayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // A fresh instance loads the stored hit back into the recent list.
        open()
        waitUntil { list(R.id.recycler_recent_search_result).adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.recycler_recent_search_result).visibility)
        assertEquals("Flu season starts", titles(R.id.recycler_recent_search_result).single().toString())
    }
}
