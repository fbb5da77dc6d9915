/*
 * Fetches a user's profile and registers a push token with the backend, reading credentials from
 * TonicApplication on each call. retrieveLastInfo wraps a callback-style Retrofit Call in an
 * RxJava Observable and picks the endpoint by whether an id token exists. retrieveUserLastInfo and
 * sendPushToken use the suspend TonicApiInterface. Failures are recorded in New Relic before being
 * passed on or turned into a false result.
 */
package com.lannozo.services

import com.newrelic.agent.android.NewRelic
import com.lannozo.dtos.UserDto
import com.lannozo.main.TonicApplication
import com.lannozo.newRelic.NewRelicManager
import io.reactivex.Observable
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserService {

    fun retrieveLastInfo(userId: Long): Observable<UserDto> {

        val idToken = TonicApplication.getIdToken()

        val maei = ServiceGenerator.createService(MyApiEndpointInterface::class.java)

        val userCall: Call<UserDto?>
        // A non-empty id token selects the JWT-authorised endpoint; an empty one falls back to
        // getUserById with the raw access token.
        if ("" != idToken) {
            userCall = maei.getUserByIdFBA("JWT $idToken", userId)
        } else {
            userCall = maei.getUserById(TonicApplication.getAccessToken(), userId)
        }

        // The Call is built eagerly above but only enqueued once a subscriber arrives.
        return Observable.create<UserDto> { emitter ->
            try {
                userCall.enqueue(object : Callback<UserDto?> {
                    override fun onResponse(call: Call<UserDto?>, response: Response<UserDto?>) {
                        // body() is null for a non-2xx status or an empty body, so both cases take
                        // the error branch below rather than onNext.
                        val userDto = response.body()

                        if (userDto != null) {
                            emitter.onNext(userDto)
                        }

                        if (userDto == null) {
                            // New Relic gets a plain Exception carrying the same message, while
                            // the subscriber receives the Throwable itself.
                            val throwable = Throwable("User Details null")
                            val exception = Exception(throwable.message)
                            val params: MutableMap<String, Any> = HashMap()
                            params["custom_action_name"] = "Error Get user details API"
                            NewRelic.recordHandledException(exception, params)
                            emitter.onError(throwable)
                        }
                    }

                    override fun onFailure(call: Call<UserDto?>, t: Throwable) {
                        val exception = Exception(t.message)
                        val params: MutableMap<String, Any> = HashMap()
                        params["custom_action_name"] = "Error Get user details API"
                        NewRelic.recordHandledException(exception, params)
                        emitter.onError(t)
                    }
                })
            }
            catch (ioException: IOException) {
                emitter.onError(ioException)
            }
        }
    }

    suspend fun retrieveUserLastInfo(userId: Long): UserDto? {
        val idToken = TonicApplication.getIdToken()
        val tai = ServiceGenerator.createService(TonicApiInterface::class.java)
        // Unlike retrieveLastInfo, this has no empty-token fallback, so an empty id token still
        // sends the header "JWT ".
        return tai.getUserByIdFBA("JWT $idToken", userId)
    }

    suspend fun sendPushToken(userId: String, pushToken: String) : Boolean {
        val idToken = TonicApplication.getIdToken()
        val token = "JWT  $idToken"
        val tai = ServiceGenerator.createService(TonicApiInterface::class.java)
        val params: MutableMap<String, String> = mutableMapOf()
        params["gcm_reg_token"] = pushToken

        // Any exception, including the HTTP error Retrofit throws for a non-2xx status, is logged
        // and reported as false. A true result means the request finished with a 2xx status.
        try {
            tai.sendPushToken(token, userId, params)
        } catch (exception: Exception) {

            NewRelicManager.trackAppScreenErrorCustomEvent(
                "PushToken",
                "PushToken",
                exception.message,
                "",
                "Method(sendPushToken): error when try to send push token to server.")

            return false
        }

        return true
    }
}
