/*
 * Requests a new Firebase ID token from the backend in two forms, one for RxJava and one for
 * coroutines. Both read the stored authorization value, country code, phone number, user id and
 * email from TonicApplication. From these they build the same UserDataDto with device "android".
 * The Rx form enqueues a Retrofit call and maps statuses to errors. The coroutine form returns the
 * service's DTO directly, using a service built without interceptors and sending the current
 * locale as well.
 */
package com.lannozo.repository

import com.lannozo.dtos.FirebaseIdTokenDto
import com.lannozo.dtos.PhoneDto
import com.lannozo.dtos.UserDataDto
import com.lannozo.main.TonicApplication
import com.lannozo.manager.LocaleManager
import com.lannozo.newRelic.NewRelicManager
import com.lannozo.services.MyApiEndpointInterface
import com.lannozo.services.ServiceGenerator
import com.lannozo.services.network.TonicApiInterface
import io.reactivex.Single
import io.reactivex.SingleEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthRepository: AuthRepositoryContract {

    /**
     * If the stored value lacks the "TWT " prefix, this records a custom NewRelic event, then
     * still sends the request with that value.
     */
    override fun renewToken(): Single<String> {

        val token = TonicApplication.getTwtFromJNI()
        // The !! assertion means a null value from getTwtFromJNI throws before any request is
        // built.
        if (!token!!.contains("TWT ")) {
            NewRelicManager.trackAppScreenErrorCustomEvent(
                errName = "Error",
                errOrigin = "WebView Interceptor",
                errDescription = "Error getting API authorization",
                errRequest = "firebase/token",
                errFBTokenFunction = "getFirebaseIdToken"
            )
        }
        var phoneDTO = PhoneDto()
        // Makes the country code start with a plus sign. A stored "52" becomes "+52", while "+52"
        // is kept unchanged.
        if(!TonicApplication.getPhoneCountryCodeFromSharedPreferences().contains("+")){
            phoneDTO.countryCode = "+"+TonicApplication.getPhoneCountryCodeFromSharedPreferences()
        }else{
            phoneDTO.countryCode = TonicApplication.getPhoneCountryCodeFromSharedPreferences()
        }
        phoneDTO.phoneNumber = TonicApplication.getPhoneNumberFromSharedPreferences()
        val user = UserDataDto()
        // The stored user id is parsed with toInt, so a non-numeric value throws
        // NumberFormatException at this line.
        user.uid = TonicApplication.getUserIdFromSharedPreferences().toInt()
        user.email = TonicApplication.getEmailFromSharedPreferences()
        user.phone = phoneDTO
        user.device = "android"

        val call =
            ServiceGenerator.createService(MyApiEndpointInterface::class.java).getFirebaseIdToken(token,user)

        return Single.create { emitter: SingleEmitter<String> ->
            try {
                call.enqueue(object : Callback<FirebaseIdTokenDto> {
                    override fun onResponse(
                        call: Call<FirebaseIdTokenDto>,
                        response: Response<FirebaseIdTokenDto>?
                    ) {
                        val statusCode = response?.code()

                        // Statuses other than 200, 400, 401 and 500 emit a generic error.
                        if (statusCode == HTTP_OK) {

                            // A 200 with no body or a null idToken emits an empty string, not an
                            // error.
                            emitter.onSuccess(response.body()?.idToken.orEmpty())

                        } else if(statusCode == HTTP_BAD_REQUEST) {

                            val error = Throwable("User not valid")

                            emitter.onError(error);
                        }else if(statusCode == HTTP_UNAUTHORIZED) {
                            val error = Throwable("Unauthorized")
                            emitter.onError(error);
                        }else if(statusCode == HTTP_INTERNAL_ERROR) {
                            val error = Throwable("Server down")
                            emitter.onError(error);
                        }else {
                            val error = Throwable("Unexpected status: $statusCode")
                            emitter.onError(error);
                        }
                    }

                    override fun onFailure(call: Call<FirebaseIdTokenDto>, t: Throwable?) {

                        if (t != null) {
                            emitter.onError(t)
                        }
                    }
                })

            } catch (e: Exception) {
                // Unlike AuthExternalVerificationRepository, this catches any Exception thrown
                // while enqueuing, not just IOException.
                emitter.onError(e)
            }

        }
    }

    companion object {
        private const val HTTP_OK: Int = 200
        private const val HTTP_BAD_REQUEST: Int = 400
        private const val HTTP_INTERNAL_ERROR: Int = 500
        private const val HTTP_UNAUTHORIZED: Int = 401
    }

    /**
     * No status mapping happens here. Whatever renewToken on TonicApiInterface returns or throws
     * reaches the caller directly, and the literal "Application" and the standard-format locale
     * are sent with the user data.
     */
    override suspend fun renewTokenWithCoroutine(): FirebaseIdTokenDto {
        val token = TonicApplication.getTwtFromJNI()
        val locale = LocaleManager.getCurrentLocaleStandardFormat(TonicApplication.getAppContext())
        val userPhone = PhoneDto()
        // Applies the same plus-sign normalisation as renewToken.
        userPhone.apply { countryCode = if(!TonicApplication.getPhoneCountryCodeFromSharedPreferences().contains("+")) "+" + TonicApplication.getPhoneCountryCodeFromSharedPreferences() else TonicApplication.getPhoneCountryCodeFromSharedPreferences()
            phoneNumber = TonicApplication.getPhoneNumberFromSharedPreferences() }
        val user = UserDataDto()
        user.apply { this.uid = TonicApplication.getUserIdFromSharedPreferences().toInt()
                    this.email = TonicApplication.getEmailFromSharedPreferences()
                    phone = userPhone
                    device = "android"
        }

        return ServiceGenerator.createServiceWithoutInterceptor(TonicApiInterface::class.java).renewToken(token, "Application", locale, user)
    }
}
