/*
 * Wraps a Retrofit call so its outcome is published as LiveData holding a Resource that moves from
 * loading to success or error. makeCall stores the call and enqueues a clone with a fresh
 * callback, and cancel stops both. Failures and non-2xx responses are reported to NewRelicManager
 * before the error is posted.
 */
package com.lannozo.utils

import androidx.lifecycle.MutableLiveData
import com.lannozo.newRelic.NewRelicManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class NetworkCall<T> {

    lateinit var call: Call<T>

    private var activeCall: Call<T>? = null

    /**
     * The call is cloned before enqueueing so the stored call stays unexecuted and can be reused.
     * cancel() acts on both the stored call and the enqueued clone.
     */
    fun makeCall(call: Call<T>): MutableLiveData<Resource<T>> {
        this.call = call
        val callBack = CallBackKt<T>()
        // Setting value directly requires makeCall to run on the main thread, and observers see
        // loading before any result.
        callBack.result.value = Resource.loading(null)
        val clonedCall = this.call.clone()
        // Only the latest clone is kept, so after a second makeCall, cancel no longer reaches the
        // first clone.
        activeCall = clonedCall
        clonedCall.enqueue(callBack)
        return callBack.result
    }

    fun cancel() {
        // This check lets cancel run before any makeCall without throwing.
        if (::call.isInitialized)
            call.cancel()
        activeCall?.cancel()
    }

    class CallBackKt<T> : Callback<T> {
        var result: MutableLiveData<Resource<T>> =
            MutableLiveData()

        override fun onFailure(call: Call<T>, t: Throwable) {
            NewRelicManager.trackAppScreenErrorCustomEvent(
                "Error",
                "NetworkCall",
                t.message,
                "onFailure",
                call.request().url.toString()
            )
            // Transport failures post an APIError with status 0 and a null message.
            result.value = Resource.error(APIError())
            t.printStackTrace()
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            // isSuccessful covers codes 200 to 299, and the body may still be null.
            if (response.isSuccessful) {
                result.value =
                    Resource.success(response.headers(), response.body())
            } else {
                NewRelicManager.trackAppScreenErrorCustomEvent(
                    "Error",
                    "NetworkCall",
                    response.raw().networkResponse.toString(),
                    "onResponse",
                    call.request().url.toString()
                )
                result.value = Resource.error(ErrorUtils.parseError(response))
            }
        }
    }
}
