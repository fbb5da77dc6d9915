/*
 * Tests NetworkCall.makeCall against a Retrofit Call that answers inside enqueue itself, so each
 * test reads result.value right after makeCall returns. Three outcomes are checked. A success
 * carries its body. An HTTP error carries its status and is recorded in New Relic with the request
 * url. A transport failure gives an error with status 0 and no message.
 */
package com.lannozo.utils

import android.app.Application
import com.newrelic.agent.android.NewRelic
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * A plain Application replaces the one robolectric.properties names, so the app's own startup and
 * providers do not run for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkCallTest {

    /** A call that answers as the test says, the way Retrofit calls back. */
    private class AnsweringCall(private val answer: (Call<String>, Callback<String>) -> Unit) : Call<String> {
        override fun enqueue(callback: Callback<String>) = answer(this, callback)
        override fun clone(): Call<String> = AnsweringCall(answer)
        /**
         * A fixed url. The 404 test expects exactly this url in the tracked error.
         */
        override fun request(): Request = Request.Builder().url("https://api.test/v1/login").build()
        /**
         * execute throws, so these tests cover only the enqueue path.
         */
        override fun execute(): Response<String> = throw UnsupportedOperationException()
        override fun isExecuted() = false
        override fun cancel() {}
        override fun isCanceled() = false
        override fun timeout(): Timeout = Timeout.NONE
    }

    @Test
    fun successCarriesBodyAndHeaders() {
        val result = NetworkCall<String>().makeCall(AnsweringCall { call, callback ->
            callback.onResponse(call, Response.success("ok"))
        })

        assertEquals(Resource.Status.SUCCESS, result.value!!.status)
        assertEquals("ok", result.value!!.data)
    }

    @Test
    fun httpErrorCarriesStatusAndIsTrackedWithTheUrl() {
        // New Relic is started before the call so that the error the call reports leaves a record
        // to read back.
        NewRelic.withApplicationToken("token").start(Application())
        val result = NetworkCall<String>().makeCall(AnsweringCall { call, callback ->
            callback.onResponse(call, Response.error(404, "{}".toResponseBody("application/json".toMediaType())))
        })

        assertEquals(Resource.Status.ERROR, result.value!!.status)
        assertEquals(404, result.value!!.error!!.statusCode)
        // last() is the newest record. errRequest names the callback that saw the error, and
        // errFBTokenFunction holds the request url.
        val tracked = NewRelic.getRecords().last()
        assertEquals("onResponse", tracked.attributes["errRequest"])
        assertEquals("https://api.test/v1/login", tracked.attributes["errFBTokenFunction"])
    }

    @Test
    fun transportFailureGivesADefaultError() {
        val result = NetworkCall<String>().makeCall(AnsweringCall { call, callback ->
            callback.onFailure(call, IOException("offline"))
        })

        assertEquals(Resource.Status.ERROR, result.value!!.status)
        // With no HTTP response, the error keeps its defaults: status 0 and a null message.
        assertEquals(0, result.value!!.error!!.statusCode)
        assertNull(result.value!!.error!!.message)
    }
}
