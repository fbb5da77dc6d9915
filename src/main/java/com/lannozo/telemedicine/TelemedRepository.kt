/*
 * Wraps the telemedicine REST calls as RxJava Singles. Each method reads the stored ID token and
 * prefixes it with "JWT ". It then builds the Retrofit Call from a service made by
 * ServiceGenerator and returns a Single that enqueues the call on subscription. Calls that return
 * a body succeed on a 2xx status with a non-null body and emit "Response not true" for any other
 * status. Calls that return Void map specific status codes to true or to an error. Failures
 * reported to onFailure, and IOExceptions from enqueue, become errors.
 */
package com.lannozo.telemedicine

import com.lannozo.dtos.TelemedActiveSessionDto
import com.lannozo.dtos.TelemedAppointmentDto
import com.lannozo.dtos.TelemedAppointmentParamsDto
import com.lannozo.dtos.TelemedSessionDto
import com.lannozo.dtos.TelemedSessionParamsDto
import com.lannozo.dtos.TelemedTokenDto
import com.lannozo.dtos.TelemedTokenParamsDto
import com.lannozo.login.CountryPhoneData
import com.lannozo.main.TonicApplication
import com.lannozo.manager.LocaleManager
import com.lannozo.services.MyApiEndpointInterface
import com.lannozo.services.ServiceGenerator

import io.reactivex.Single

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback

class TelemedRepository : TelemedRepositoryInterface {
    override fun checkPhoneNumber(phoneCode: String, phoneNumber: String): Single<Boolean> {
        // The token and the Call are fixed when this method runs, not when the Single is
        // subscribed. Retrofit lets a Call be enqueued only once, so each returned Single should
        // be subscribed to once.
        val tokenId = "JWT ${TonicApplication.getIdToken()}"
        // A leading plus is added to the country code, so phoneCode "34" is sent as "+34".
        val data = CountryPhoneData("+$phoneCode", phoneNumber)
        val call =
            ServiceGenerator.createService(MyApiEndpointInterface::class.java)
                .validatePhoneNumber(tokenId, data)

        return Single.create { emitter ->
            try {
                // enqueue returns at once; the Single completes later, when onFailure or
                // onResponse calls the emitter.
                call.enqueue(object : Callback<Void> {
                    override fun onFailure(call: Call<Void>, t: Throwable?) {
                        if (t != null) emitter.onError(t)
                    }

                    override fun onResponse(call: Call<Void>?, response: retrofit2.Response<Void>?) {
                        val statusCode = response?.code()

                        // 404 counts as success here, not an error. Any status other than 200,
                        // 404, 400 or 401 (or a null response) is emitted as an error.
                        when (statusCode) {
                            // The Boolean is only ever true, because every failure path emits an
                            // error, so subscribers don't need to check the value.
                            200 -> {
                                emitter.onSuccess(true)
                            }
                            404 -> {
                                emitter.onSuccess(true)
                            }
                            // Each error is a plain Throwable that carries only a message, so
                            // subscribers can tell 400 from 401 only by its text.
                            400 -> {
                                emitter.onError(Throwable("Number not valid"))
                            }
                            401 -> {
                                emitter.onError(Throwable("Unauthorized"))
                            }
                            else -> {
                                emitter.onError(Throwable("Unexpected response"))
                            }

                        }
                    }
                })
            } catch (e: IOException) {
                // An IOException thrown while enqueueing reaches the subscriber as an error
                // instead of escaping Single.create.
                emitter.onError(e)
            }

        }
    }

    override fun checkActiveSession(patientNumber: String): Single<TelemedActiveSessionDto> {
        val tokenId = "JWT ${TonicApplication.getIdToken()}"

        val call = ServiceGenerator.createService(MyApiEndpointInterface::class.java)
            .checkActiveTelemedSession(tokenId, patientNumber)
        return Single.create { emitter ->
            try {
                call.enqueue(object : Callback<TelemedActiveSessionDto> {
                    override fun onFailure(call: Call<TelemedActiveSessionDto>, t: Throwable?) {
                        if (t != null) emitter.onError(t)
                    }

                    override fun onResponse(
                        call: Call<TelemedActiveSessionDto>?,
                        response: retrofit2.Response<TelemedActiveSessionDto>?
                    ) {
                        // isSuccessful covers any 2xx status. A 3xx, 4xx or 5xx status, or a null
                        // response, goes to the error branch with the same message whatever the
                        // code; for example, a 401 becomes Throwable("Response not true").
                        if (response?.isSuccessful == true) {
                            val responseBody = response.body()

                            if (responseBody != null) {
                                emitter.onSuccess(responseBody)
                            }
                        }else{
                            emitter.onError(Throwable("Response not true"))
                        }
                    }
                })
            } catch (e: IOException) {
                emitter.onError(e)
            }
        }
    }

    override fun createSession(patientPhoneNumber: String, userId: String): Single<TelemedSessionDto> {
        val sessionDto = TelemedSessionParamsDto()
        // The patient's phone number is used as the room name. The locale is sent in the standard
        // format, not the normalized form that the interceptor puts in Accept-Language.
        sessionDto.roomName = patientPhoneNumber
        sessionDto.locale = LocaleManager.getCurrentLocaleStandardFormat(TonicApplication.getAppContext())
        sessionDto.createdBy = userId

        val tokenId = "JWT ${TonicApplication.getIdToken()}"
        val call =
            ServiceGenerator.createService(MyApiEndpointInterface::class.java)
                .createTelemedSession(tokenId, sessionDto)

        return Single.create { emitter ->
            try {
                call.enqueue(object : Callback<TelemedSessionDto> {
                    override fun onFailure(call: Call<TelemedSessionDto>, t: Throwable?) {
                        if (t != null) emitter.onError(t)
                    }

                    override fun onResponse(
                        call: Call<TelemedSessionDto>?,
                        response: retrofit2.Response<TelemedSessionDto>?
                    ) {
                        if (response?.isSuccessful == true) {
                            val responseBody = response.body()

                            if (responseBody != null) {
                                emitter.onSuccess(responseBody)
                            }
                        }else{
                            emitter.onError(Throwable("Response not true"))
                        }
                    }
                })
            } catch (e: IOException) {
                emitter.onError(e)
            }
        }
    }

    override fun deleteSession(sessionId: String): Single<Boolean> {
        val tokenId = "JWT ${TonicApplication.getIdToken()}"
        val call =
            ServiceGenerator.createService(MyApiEndpointInterface::class.java)
                .deleteTelemedSession(tokenId, sessionId)

        return Single.create { emitter ->
            try {
                call.enqueue(object : Callback<Void> {
                    override fun onFailure(call: Call<Void>, t: Throwable?) {
                        if (t != null) emitter.onError(t)
                    }

                    override fun onResponse(call: Call<Void>?, response: retrofit2.Response<Void>?) {
                        val statusCode = response?.code()

                        // Only 200/204 succeed and 400/404 fail. Other codes also fail.
                        when (statusCode) {
                            // As in checkPhoneNumber, success is always true, and 204 is accepted
                            // because a delete may return no content.
                            200 -> {
                                emitter.onSuccess(true)
                            }
                            204 -> {
                                emitter.onSuccess(true)
                            }
                            400 -> {
                                emitter.onError(Throwable("Error in server"))
                            }
                            404 -> {
                                emitter.onError(Throwable("Not found"))
                            }
                            else -> {
                                emitter.onError(Throwable("Unexpected response"))
                            }
                        }
                    }
                })
            } catch (e: IOException) {
                emitter.onError(e)
            }
        }
    }

    override fun createAppointment(sessionId: String, patientNumber: String, forwardSMS: Boolean): Single<TelemedAppointmentDto> {
        val appointmentParams = TelemedAppointmentParamsDto()
        appointmentParams.sessionId = sessionId
        appointmentParams.clientId = patientNumber
        // The appointment carries the given session id, the patient number as clientId, and the
        // forwardSMS flag, which is set through a setter.
        appointmentParams.setForwardSMS(forwardSMS)

        val tokenId = "JWT ${TonicApplication.getIdToken()}"
        val call =
            ServiceGenerator.createService(MyApiEndpointInterface::class.java)
                .sendTelemedAppointment(tokenId, appointmentParams)

        return Single.create { emitter ->
            try {
                call.enqueue(object : Callback<TelemedAppointmentDto> {
                    override fun onFailure(call: Call<TelemedAppointmentDto>, t: Throwable?) {
                        if (t != null) emitter.onError(t)
                    }

                    override fun onResponse(
                        call: Call<TelemedAppointmentDto>?,
                        response: retrofit2.Response<TelemedAppointmentDto>?
                    ) {
                        if (response?.isSuccessful == true) {
                            val responseBody = response.body()

                            if (responseBody != null) {
                                emitter.onSuccess(responseBody)
                            }
                        }else{
                            emitter.onError(Throwable("Response not true"))
                        }
                    }
                })
            } catch (e: IOException) {
                emitter.onError(e)
            }

        }
    }

    /**
     * Unlike the other methods, this one sends a params object that the caller has already built,
     * without changing it.
     */
    override fun createToken(tokenParams: TelemedTokenParamsDto): Single<TelemedTokenDto> {
        val tokenId = "JWT ${TonicApplication.getIdToken()}"
        val call =
            ServiceGenerator.createService(MyApiEndpointInterface::class.java)
                .getTelemedToken(tokenId, tokenParams)

        return Single.create { emitter ->
            try {
                call.enqueue(object : Callback<TelemedTokenDto> {
                    override fun onFailure(call: Call<TelemedTokenDto>, t: Throwable?) {
                        if (t != null) emitter.onError(t)
                    }

                    override fun onResponse(
                        call: Call<TelemedTokenDto>?,
                        response: retrofit2.Response<TelemedTokenDto>?
                    ) {
                        if (response?.isSuccessful == true) {
                            val responseBody = response.body()

                            if (responseBody != null) {
                                emitter.onSuccess(responseBody)
                            }
                        }else{
                            emitter.onError(Throwable("Response not true"))
                        }
                    }
                })
            } catch (e: IOException) {
                emitter.onError(e)
            }
        }
    }
}
