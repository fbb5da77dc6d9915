/*
 * Implements AppReviewContract by wrapping asynchronous Retrofit calls in RxJava Singles. Each
 * method reads the current id token and builds a service from ServiceGenerator. It prepares the
 * call when the method runs and enqueues it only when the Single is subscribed. HTTP status codes
 * are mapped case by case: some become values, others become errors with a short message.
 * Transport failures pass through from onFailure.
 */
package com.lannozo.repository

import com.lannozo.appreview.AppReviewResult
import com.lannozo.dtos.AppReviewCheckDTO
import com.lannozo.dtos.AppReviewDTO
import com.lannozo.main.TonicApplication
import com.lannozo.services.MyApiEndpointInterface
import com.lannozo.services.ServiceGenerator
import io.reactivex.Single
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppReviewRepository : AppReviewContract {

    /**
     * Resolves to an AppReviewResult. On 200 with a body, show is true and title is the body text;
     * on 200 without a body, the result is default-constructed.
     */
    override fun checkAppReview(userId: Long, feature: String): Single<AppReviewResult> {
        // The token is read when checkAppReview is called, not when the Single is subscribed.
        val token = "JWT ${TonicApplication.getIdToken()}"
        val retrofitInstance =
            ServiceGenerator.createService(MyApiEndpointInterface::class.java)
        val serviceCall = retrofitInstance.checkAppReview(token, userId, feature)
        // Retrofit's callback completes the emitter once the enqueued request finishes.
        return Single.create { emitter ->
            try {
                serviceCall.enqueue(object : Callback<AppReviewCheckDTO> {

                    override fun onFailure(call: Call<AppReviewCheckDTO>, t: Throwable?) {
                        // If t is null, the Single receives no signal.
                        t?.let { emitter.onError(it) }
                    }

                    override fun onResponse(
                        call: Call<AppReviewCheckDTO>,
                        response: Response<AppReviewCheckDTO>?
                    ) {
                        // A null response falls through to else, which gives the error "Unexpected
                        // response: null".
                        when (response?.code()) {
                            200 -> {
                                var data = AppReviewResult()
                                response.body()?.let { responseBody ->
                                    data.show = true
                                    data.title = responseBody.text
                                }
                                emitter.onSuccess(data)
                            }
                            // A 204 still means show is true, with an empty title. A 404 or 406
                            // means false.
                            204 -> emitter.onSuccess(AppReviewResult(true, ""))
                            400 -> emitter.onError(Throwable("User not valid"))
                            401 -> emitter.onError(Throwable("Unauthorized"))
                            404 -> emitter.onSuccess(AppReviewResult(false, ""))
                            406 -> emitter.onSuccess(AppReviewResult(false, ""))
                            500 -> emitter.onError(Throwable("Server down"))
                            else -> emitter.onError(Throwable("Unexpected response: ${response?.code()}"))
                        }
                    }
                })
            } catch (exception: IOException) {
                // Only an IOException thrown synchronously by enqueue is caught here.
                // Single.create routes other thrown exceptions to onError.
                emitter.onError(exception)
            }
        }
    }

    /**
     * Sends AppReviewDTO(wasShown). Resolves to true on 200, 201 or 204 and to false on 404 or
     * 406. A 400, 401, 500 or any other code becomes an error.
     */
    override fun setAppReviewDisplayed(userId: Long, wasShown: Boolean): Single<Boolean> {
        val token = "JWT ${TonicApplication.getIdToken()}"
        val retrofitInstance =
            ServiceGenerator.createService(MyApiEndpointInterface::class.java)
        val dto = AppReviewDTO(wasShown)
        val serviceCall = retrofitInstance.setAppReviewDisplayed(token, userId, dto)
        return Single.create { emitter ->
            try {
                serviceCall.enqueue(object : Callback<Void> {

                    override fun onFailure(call: Call<Void>, t: Throwable?) {
                        // If t is null, the Single receives no signal.
                        t?.let { emitter.onError(it) }
                    }

                    override fun onResponse(
                        call: Call<Void>,
                        response: Response<Void>?
                    ) {
                        // A null response reaches else, as in checkAppReview.
                        when (response?.code()) {
                            200 -> { emitter.onSuccess(true) }
                            201 -> emitter.onSuccess(true)
                            204 -> emitter.onSuccess(true)
                            400 -> emitter.onError(Throwable("User not valid"))
                            401 -> emitter.onError(Throwable("Unauthorized"))
                            404 -> emitter.onSuccess(false)
                            406 -> emitter.onSuccess(false)
                            500 -> emitter.onError(Throwable("Server down"))
                            else -> emitter.onError(Throwable("Unexpected response: ${response?.code()}"))
                        }
                    }
                })
            } catch (exception: IOException) {
                emitter.onError(exception)
            }
        }
    }
}
