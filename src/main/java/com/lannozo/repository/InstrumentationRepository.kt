/*
 * Sends instrumentation events to the backend and looks up the device IP. Both send overloads
 * build a Retrofit call through ServiceGenerator, then wrap its asynchronous enqueue in an RxJava
 * Single that turns the HTTP status into true, false or an error. The IP lookup is a suspend call
 * on a service built by the separate createServiceWithoutInterceptor factory.
 */
package com.lannozo.repository

import com.lannozo.dtos.DeviceIpDto
import com.lannozo.dtos.InstrumentationDto
import com.lannozo.services.MyApiEndpointInterface
import com.lannozo.services.ServiceGenerator
import com.lannozo.services.network.TonicApiInterface
import io.reactivex.Single
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InstrumentationRepository : InstrumentationContract {

	override fun sendInstrumentationEvent(instrumentationDto: InstrumentationDto): Single<Boolean> {
		// The Call is built when this method runs, but enqueue sits inside Single.create, so the
		// request is only sent once the Single is subscribed.
		val instrumentationRequest = ServiceGenerator.createService(MyApiEndpointInterface::class.java).instrumentation(instrumentationDto)
		return Single.create { emitter ->
			try {
				instrumentationRequest.enqueue(object : Callback<Void> {
					override fun onResponse(call: Call<Void>, response: Response<Void>?) {
						// A null response gives a null code and falls to the else branch, so a
						// null response and a 302 both end in "Unexpected response code".
						when (response?.code()) {
							200, 204 -> emitter.onSuccess(true)
							// 404 and 406 count as a rejected event rather than a failure, so
							// subscribers get false without an error.
							406, 404 -> emitter.onSuccess(false)
							400 -> emitter.onError(Throwable("User not valid"))
							401 -> emitter.onError(Throwable("Unauthorized"))
							500 -> emitter.onError(Throwable("Server down"))
							else -> emitter.onError(Throwable("Unexpected response code"))

						}
					}

					override fun onFailure(call: Call<Void>, t: Throwable?) {
						t?.let {
							emitter.onError(t)
						}
					}
				})
			} catch (error: IOException) {
				// An IOException thrown while enqueueing reaches subscribers as an error instead
				// of escaping create.
				emitter.onError(error)
			}
		}
	}

	override suspend fun getIp(): DeviceIpDto =
		ServiceGenerator.createServiceWithoutInterceptor(TonicApiInterface::class.java).getIpAdress()

	/**
	 * Uses the same status mapping as the DTO overload, but the request body is an untyped map.
	 */
	override fun sendInstrumentationEvent(payload: Map<Any, Any>): Single<Boolean> {
		val instrumentationRequest = ServiceGenerator.createService(MyApiEndpointInterface::class.java).instrumentation(payload)
		return Single.create { emitter ->
			try {
				instrumentationRequest.enqueue(object : Callback<Void> {
					override fun onResponse(call: Call<Void>, response: Response<Void>?) {
						when (response?.code()) {
							200, 204 -> emitter.onSuccess(true)
							406, 404 -> emitter.onSuccess(false)
							400 -> emitter.onError(Throwable("User not valid"))
							401 -> emitter.onError(Throwable("Unauthorized"))
							500 -> emitter.onError(Throwable("Server down"))
							else -> emitter.onError(Throwable("Unexpected response code"))

						}
					}

					override fun onFailure(call: Call<Void>, t: Throwable?) {
						t?.let {
							emitter.onError(t)
						}
					}
				})
			} catch (error: IOException) {
				emitter.onError(error)
			}
		}
	}
}
