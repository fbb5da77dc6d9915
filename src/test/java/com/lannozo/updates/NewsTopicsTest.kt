/*
 * Drives the legacy topic screen end to end. A signed-in user opens TopicActivity for topic 1, the
 * test waits until the grid shows its single item, and clicks it. The intent recorded for that
 * click is then replayed into NewsActivity, whose detail title and action bar must show the seeded
 * news.
 */
package com.lannozo.updates

import android.content.Intent
import android.widget.GridView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.lannozo.R
import com.lannozo.main.SignedInDoctor
import com.lannozo.main.SignedInDoctor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The legacy news topics: a topic lists its seeded news and opens an article. */
@RunWith(RobolectricTestRunner::class)
class NewsTopicsTest {

    @Test
    fun topicListsItsNewsAndOpensAnArticle() {
        SignedInDoctor.signIn()
        val topic = Intent(RuntimeEnvironment.getApplication(), TopicActivity::class.java)
            .putExtra("newsId", 1L).putExtra("newsTitle", "Cardiology")
        // setup() takes the activity through create, start, resume and visible, so the grid can be
        // laid out and get children.
        val activity = Robolectric.buildActivity(TopicActivity::class.java, topic).setup().get()
        assertEquals("Cardiology", activity.supportActionBar!!.title.toString())
        val grid = activity.findViewById<GridView>(R.id.topic_preview_grid_view)
        // only topic 1's news, the heart failure guideline, as the screen lays it out
        waitUntil { grid.adapter?.count == 1 && grid.childCount == 1 }
        // childCount is part of the wait because getChildAt(0) is only non-null once the adapter's
        // view is laid out.
        grid.getChildAt(0).performClick()
        // The click only records the intent; nothing is started. Taking it here also removes it,
        // and the news screen is then built from that same intent.
        val article = shadowOf(activity).nextStartedActivity
        assertEquals(NewsActivity::class.java.name, article.component!!.className)
        assertEquals(1L, article.getLongExtra("newsId", 0))

        val news = Robolectric.buildActivity(NewsActivity::class.java, article).setup().get()
        // The detail loads asynchronously, so the test waits on the view before checking the
        // action bar title.
        waitUntil { news.findViewById<TextView>(R.id.newsDetailTitle)?.text.toString() == "New heart failure guideline" }
        assertEquals("New heart failure guideline", news.supportActionBar!!.title.toString())
    }
}
