/*
 * Adds client headers to outgoing OkHttp requests and retries them when sending throws. For URLs
 * containing the app's domain, it adds User-Agent, Accept-Language, Software-Type, uuid, tonic-uid
 * and Specialty-id from stored app state. It also swaps an expired JWT Authorization header for a
 * freshly fetched token. Every request, matching or not, then goes through a loop that calls
 * chain.proceed up to four times while it throws. The loop returns the first response it gets or
 * rethrows the last exception.
 */
package com.lannozo.services.network

import android.os.Build
import android.util.Log

import com.squareup.okhttp.internal.Version
import com.lannozo.commons.logger.Logger
import com.lannozo.database.repository.impl.UserRepository
import com.lannozo.main.Auth
import com.lannozo.main.TonicApplication
import com.lannozo.manager.LocaleManager

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TonicInterceptor : Interceptor {
    private val LOG_TAG: String = TonicInterceptor::class.java.simpleName
    /**
     * This counts total tries, not retries: the loop runs with attempts 0 to 3, so one call plus
     * three retries.
     */
    private val MAX_ATTEMPS: Int = 4

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()

        val urlRequest: String = chain.request().url.toString()
        val tonicDomain: String = "medapp.example"

        // This is a plain substring test on the whole URL, so any host or path containing the
        // domain text matches; other URLs get none of these headers.
        if (urlRequest.contains(tonicDomain)) {
            builder.addHeader(
                "User-Agent",
                "TonicDoctors/2.43.10 (${TonicApplication.getAppContext().packageName}; build:368; Android ${Build.VERSION.RELEASE}) ${Version.userAgent()}"
            )

            val localeNormalized = LocaleManager.normalizeLocale(LocaleManager.getCurrentLocaleStandardFormat(TonicApplication.getAppContext()))
            // The !! makes a null normalized locale throw before the request is sent.
            builder.addHeader("Accept-Language", localeNormalized!!)

            // Only versioned paths, such as .../v1/auth/firebase/token, get the Software-Type
            // header.
            if (chain.request().url.toString().contains("v0/") || chain.request().url.toString().contains("v1/")) {
                builder.addHeader("Software-Type", "Application")
            }

            val uuid: String? = TonicApplication.getUUID()
            val specialty: Int = TonicApplication.getSpecialtyFromSharedPreferences()

            if (uuid != "" && uuid != null) {
                builder.addHeader("uuid", uuid)
            }

            if (chain.request().url.toString().contains("v1/content")) {
                // Content requests go without the tracking header when no tracking id is stored.
                val trackingId: String? = UserRepository().getTrackingId()

                if (trackingId != null) {
                    builder.addHeader("tonic-uid", trackingId)
                }
            }

            if (specialty != 0) {
                builder.addHeader("Specialty-id", "$specialty")
            }


            val header: String? = chain.request().headers.get("Authorization")

            if (header != null && header.contains("JWT") && chain.request().headers.get("Authorization") != null) {
                val tokenUnfiltered: String? = chain.request().headers.get("Authorization")
                // Example: "JWT abc.def " becomes "abc.def" before the expiry check.
                val tokenToCheck: String = tokenUnfiltered?.replace("JWT ", "")?.trim().toString()
                val isTokenExpired: Boolean = Auth.isTokenExpired(tokenToCheck)

                if (isTokenExpired) {
                    Log.d(LOG_TAG, "Firebase token is expired")
                    val newToken: String = Auth.getNewToken()

                    if (newToken.isNotEmpty()) {
                        // newBuilder copies the original headers, so the expired value must be
                        // removed first; addHeader alone would send two Authorization values. If
                        // the new token is empty, the expired header goes out unchanged.
                        builder.removeHeader("Authorization")
                        builder.addHeader("Authorization", "JWT $newToken")
                    }
                }
            }
        }

        val request = builder.build()

        var attempts: Int = 0

        var response: Response? = null
        var exception: Exception? = null

        // Only a thrown exception causes another attempt; any returned response, including an HTTP
        // error status, ends the loop.
        while (attempts < MAX_ATTEMPS && response == null) {
            try {
                response = chain.proceed(request)
            } catch (e: Exception) {
                exception = e
                Logger.e("Request failure: ${request.url}", e)
            } finally {
                attempts++
            }
        }

        response?.let { return it }
        // After four attempts that all threw, the last caught exception is rethrown to the caller.
        exception?.let { throw it } ?: throw RuntimeException("Max request attempts reached")
    }
}
