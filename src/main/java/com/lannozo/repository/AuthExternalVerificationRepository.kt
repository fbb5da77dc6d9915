/*
 * Wraps three phone-verification endpoints as RxJava Singles: start asks the server to begin a
 * verification of a given type, verifyStatus asks whether the number is already verified, and
 * validateExternalCode submits the received code and yields a custom token. Each method builds its
 * request body and Retrofit Call as soon as it is invoked. The call is only enqueued when the
 * returned Single is subscribed. Retrofit's callbacks then complete the emitter, mapping each
 * status code to a value or to a Throwable with a fixed message. Transport failures reported to
 * onFailure are passed on unchanged.
 */
package com.lannozo.repository

import com.lannozo.dtos.AuthExternalVerificationCodeParams
import com.lannozo.dtos.AuthExternalVerificationParams
import com.lannozo.dtos.ExternalVerificationCodeResponse
import com.lannozo.main.TonicApplication
import com.lannozo.services.MyApiEndpointInterface
import com.lannozo.services.ServiceGenerator
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthExternalVerificationRepository: AuthExternalVerificationRepositoryContract {

    /**
     * Puts the country code and number in the request body and passes verificationType as a
     * separate argument. Only 200 emits true; 406, 404 and 500 each emit an error with its own
     * fixed message.
     */
    override fun start(phoneCode: String, phoneNumber: String, verificationType: String): Single<Boolean> {

        val data = AuthExternalVerificationParams()
        data.countryCode = phoneCode
        data.phoneNumber = phoneNumber

        // A new service instance is created on every call, and nothing goes over the network until
        // the Single below is subscribed.
        val call = ServiceGenerator.createService(MyApiEndpointInterface::class.java).externalVerification(verificationType, data)


        // enqueue returns at once, so the emitter is completed later from Retrofit's callback
        // rather than inside this lambda.
        return Single.create<Boolean> { emitter: SingleEmitter<Boolean> ->
            try {
                call.enqueue(object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>?) {
                        // response is declared nullable, so statusCode is an Int? and a null
                        // response yields null rather than throwing.
                        val statusCode = response?.code()

                        when (statusCode) {
                            HTTP_OK -> {
                                emitter.onSuccess(true)
                            }
                            HTTP_NOT_ACCEPTABLE -> {
                                val error = Throwable("Valid verification not found.")
                                emitter.onError(error)
                            }
                            HTTP_NOT_FOUND -> {
                                val error = Throwable("User not found")
                                emitter.onError(error)
                            }
                            HTTP_INTERNAL_ERROR -> {
                                val error = Throwable("Internal Server Error")
                                emitter.onError(error)
                            }
                        }
                    }

                    override fun onFailure(call: Call<Void>, t: Throwable?) {
                        // The failure Throwable is forwarded as is, so callers see the original
                        // network or conversion exception.
                        t?.let { error ->
                            emitter.onError(error)
                        }
                    }
                })
            } catch (e: IOException) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Unlike start, sends the number as separate arguments rather than a body, along with the
     * authorization value from TonicApplication.getTwtFromJNI.
     */
    override fun verifyStatus(phoneCode: String, phoneNumber: String): Single<Boolean> {

        val auth = TonicApplication.getTwtFromJNI()
        val call = ServiceGenerator.createService(MyApiEndpointInterface::class.java).externalVerificationCheck(phoneCode, phoneNumber, auth)


        return Single.create<Boolean> { emitter: SingleEmitter<Boolean> ->
            try {
                call.enqueue(object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>?) {
                        val statusCode = response?.code()

                        // Here 204 means verified and 406 means not yet verified (false rather
                        // than an error); 500 and any other code emit an error.
                        when (statusCode) {
                            HTTP_NO_CONTENT -> {
                                emitter.onSuccess(true)
                            }
                            HTTP_NOT_ACCEPTABLE -> {
                                emitter.onSuccess(false)
                            }
                            HTTP_INTERNAL_ERROR -> {
                                val error = Throwable("Internal Server Error")
                                emitter.onError(error)
                            }
                            else -> {
                                // A 401 produces "Unexpected response code: 401", and a null
                                // response produces "Unexpected response code: null".
                                val error = Throwable("Unexpected response code: $statusCode")
                                emitter.onError(error)
                            }
                        }
                    }

                    override fun onFailure(call: Call<Void>, t: Throwable?) {
                        t?.let { error ->
                            emitter.onError(error)
                        }
                    }
                })
            } catch (e: IOException) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Sends the country code, number, code and the fixed device name "Android" in one body. On 200
     * it emits the customToken from the response body. A 400 means the code was rejected, and 406
     * and 404 both produce "User not found".
     */
    override fun validateExternalCode(phoneCode: String, phoneNumber: String, code: String): Single<String> {

        val data = AuthExternalVerificationCodeParams()
        data.countryCode = phoneCode
        data.phoneNumber = phoneNumber
        data.code = code
        data.device = DEVICE

        val call = ServiceGenerator.createService(MyApiEndpointInterface::class.java).externalVerificationValidateCode(data)

        return Single.create<String> { emitter: SingleEmitter<String> ->
            try {
                call.enqueue(object : Callback<ExternalVerificationCodeResponse> {
                    override fun onResponse(call: Call<ExternalVerificationCodeResponse>, response: Response<ExternalVerificationCodeResponse>?) {
                        val statusCode = response?.code()

                        when (statusCode) {
                            HTTP_OK -> {
                                response?.body()?.customToken?.let { token ->
                                    emitter.onSuccess(token)
                                }
                            }
                            HTTP_BAD_REQUEST -> {
                                val error = Throwable("Invalid code")
                                emitter.onError(error)
                            }
                            HTTP_NOT_ACCEPTABLE -> {
                                val error = Throwable("User not found")
                                emitter.onError(error)
                            }
                            HTTP_NOT_FOUND -> {
                                val error = Throwable("User not found")
                                emitter.onError(error)
                            }
                            HTTP_INTERNAL_ERROR -> {
                                val error = Throwable("Internal Server Error")
                                emitter.onError(error)
                            }
                            else -> {
                                val error = Throwable("Unexpected response code: $statusCode")
                                emitter.onError(error)
                            }
                        }
                    }

                    override fun onFailure(call: Call<ExternalVerificationCodeResponse>, t: Throwable?) {
                        t?.let { error ->
                            emitter.onError(error)
                        }
                    }
                })
            } catch (e: IOException) {
                emitter.onError(e)
            }
        }
    }

    /**
     * These codes are shared by all three methods, but each method gives them its own meaning. For
     * example, 406 is success(false) in verifyStatus, "Valid verification not found." in start,
     * and "User not found" in validateExternalCode.
     */
    companion object {
        private const val HTTP_OK = 200
        private const val HTTP_BAD_REQUEST = 400
        private const val HTTP_INTERNAL_ERROR = 500
        private const val HTTP_NO_CONTENT = 204
        private const val HTTP_NOT_FOUND = 404
        private const val HTTP_NOT_ACCEPTABLE = 406
        private const val DEVICE = "Android"
    }
}
