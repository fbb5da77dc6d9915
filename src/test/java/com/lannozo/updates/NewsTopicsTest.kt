package com.lannozo.updates

import android.content.Intent
import android.os.Looper
import android.widget.GridView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.lannozo.R
import com.lannozo.main.SignedInDoctor
import com.lannozo.main.SignedInDoctor.waitUntil
import com.lannozo.services.ServiceGenerator
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException
import java.net.ServerSocket
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The legacy news topics: a topic lists its seeded news and opens an article; leaving it early is safe. */
@RunWith(RobolectricTestRunner::class)
class NewsTopicsTest {

    @Test
    fun topicListsItsNewsAndOpensAnArticle() {
        SignedInDoctor.signIn()
        val topic = Intent(RuntimeEnvironment.getApplication(), TopicActivity::class.java)
            .putExtra("newsId", 1L).putExtra("newsTitle", "Cardiology")
        val activity = Robolectric.buildActivity(TopicActivity::class.java, topic).setup().get()
        assertEquals("Cardiology", activity.supportActionBar!!.title.toString())
        val grid = activity.findViewById<GridView>(R.id.topic_preview_grid_view)
        // only topic 1's news, the heart failure guideline, as the screen lays it out
        waitUntil { grid.adapter?.count == 1 && grid.childCount == 1 }
        grid.getChildAt(0).performClick()
        val article = shadowOf(activity).nextStartedActivity
        assertEquals(NewsActivity::class.java.name, article.component!!.className)
        assertEquals(1L, article.getLongExtra("newsId", 0))

        val news = Robolectric.buildActivity(NewsActivity::class.java, article).setup().get()
        waitUntil { news.findViewById<TextView>(R.id.newsDetailTitle)?.text.toString() == "New heart failure guideline" }
        assertEquals("New heart failure guideline", news.supportActionBar!!.title.toString())
    }

    @Test
    fun leavingATopicBeforeItsNewsArriveIsSafe() {
        SignedInDoctor.signIn()
        val client = ServiceGenerator.retrofit().callFactory() as OkHttpClient
        // a slow answer holds the app's one request slot, so the topic's request waits behind it
        ServerSocket(0).use { slow ->
            client.newCall(Request.Builder().url("http://127.0.0.1:${slow.localPort}/").build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {}
                override fun onResponse(call: Call, response: Response) = response.close()
            })
            // a topic without news: its answer shows a warning from the screen's resources
            val topic = Intent(RuntimeEnvironment.getApplication(), TopicActivity::class.java)
                .putExtra("newsId", 99L).putExtra("newsTitle", "Empty")
            Robolectric.buildActivity(TopicActivity::class.java, topic).setup().pause().stop().destroy()
        }
        waitUntil { client.dispatcher.runningCallsCount() == 0 && client.dispatcher.queuedCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
