/*
 * Obtains and checks Firebase ID tokens for request and WebView interception, reporting each step
 * to NewRelicManager and the Android log. isTokenExpired decides whether a stored token must be
 * replaced. renewTokenThroughFirebase offers the Firebase path as an RxJava Single. getNewToken
 * blocks its caller and tries Firebase first through renewTokenThroughFirebaseWithCoroutine, then
 * AuthRepository through renewTokenThroughTonicApiWithCoroutine. A non-empty result from either
 * path is saved with TonicApplication.saveIdTokenToSharedPreferences before it is returned. The
 * object holds no state between calls apart from its log tag.
 */
package com.lannozo.main

import android.util.Log

import com.auth0.android.jwt.JWT
import com.google.firebase.auth.FirebaseAuth
import com.lannozo.commons.logger.Logger
import com.lannozo.dtos.FirebaseIdTokenDto
import com.lannozo.newRelic.NewRelicManager
import com.lannozo.repository.AuthRepository

import io.reactivex.Observable
import io.reactivex.Single

import java.util.Calendar
import java.util.Date

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

object Auth {

    private const val LOG_TAG = "TonicInterceptor"

    /**
     * Returns true in four cases: an empty token, one that cannot be parsed as a JWT, one with no
     * expiry claim, and one that expires within the margin below. For a missing expiry claim the
     * forced unwrap throws and the catch answers true. Every failure is logged and reported rather
     * than thrown.
     */
    fun isTokenExpired(idToken: String): Boolean {
        return try {
            if (idToken.isEmpty())
                return true

            val jwt = JWT(idToken)
            val expiresAt: Date? = jwt.expiresAt

            // Milliseconds until expiry, negative once the token has expired. For example, a token
            // expiring four minutes from now gives 240000, which is below 300000, so it counts as
            // expired.
            val interval = expiresAt!!.time - Calendar.getInstance().time.time

            // tokens expiring within the next five minutes count as expired
            interval < 300000L
        } catch (e: Exception) {
            NewRelicManager.trackAppScreenErrorCustomEvent(
                "firebase/token",
                "Auth",
                e.message,
                "",
                "Method(isTokenExpired): try catch error")
            Logger.e("Error when validating token: ${e.message}")
            true
        }
    }

    /**
     * Wraps Firebase's asynchronous getIdToken in a Single. A non-null token ends it with success.
     * A null token, a failed task or an exception thrown while starting the request ends it with
     * an error. forceRefresh is passed straight to Firebase.
     */
    fun renewTokenThroughFirebase(forceRefresh: Boolean): Single<String> {
        return Single.create { emitter ->
            try {
                val firebaseUser = FirebaseAuth.getInstance().currentUser
                firebaseUser?.getIdToken(forceRefresh)?.addOnSuccessListener {
                    if (it.token != null) {
                        Log.d(LOG_TAG, "WebView Interceptor renewTokenThroughFirebase addOnSuccessListener success")
                        NewRelicManager.trackAppScreenErrorCustomEvent(
                            "firebase/token",
                            "WebView Interceptor",
                            "",
                            "",
                            "Method(renewTokenThroughFirebase): onSuccessListener")
                        emitter.onSuccess(it.token!!)
                    } else {
                        Log.d(
                            LOG_TAG, "WebView Interceptor renewTokenThroughFirebase addOnSuccessListener token is null")
                        NewRelicManager.trackAppScreenErrorCustomEvent(
                            "firebase/token",
                            "WebView Interceptor",
                            "",
                            "",
                            "Method(renewTokenThroughFirebase): Error when try to renew token through firebase, token is null")
                        emitter.onError(Exception("Error when try to renew token through firebase, token is null"))
                    }
                }?.addOnFailureListener { exception ->
                    Log.d(LOG_TAG, "WebView Interceptor renewTokenThroughFirebase addOnFailureListener")
                    NewRelicManager.trackAppScreenErrorCustomEvent(
                        "firebase/token",
                        "WebView Interceptor",
                        exception.message,
                        "",
                        "Method(renewTokenThroughFirebase): OnFailureListener")
                    emitter.onError(exception)
                }
            } catch (e: Exception) {
                NewRelicManager.trackAppScreenErrorCustomEvent(
                    "firebase/token",
                    "WebView Interceptor",
                    e.message,
                    "",
                    "renewTokenThroughFirebase try catch error")
                Log.d(LOG_TAG, "Method(renewTokenThroughFirebase): try catch error")
                emitter.onError(e)
            }
        }
    }

    /**
     * Builds a new AuthRepository on every call and exposes its renewToken result as an
     * Observable.
     */
    fun renewTokenThroughTonicApi(): Observable<String> {
        return AuthRepository().renewToken().toObservable()
    }

    /**
     * Blocks the calling thread until renewal finishes. Returns the new token, or an empty string
     * when both paths yield nothing or any step throws. An exception from the AuthRepository call
     * propagates out of runBlocking and lands in the outer catch.
     */
    fun getNewToken(): String {
        return try {
            var authIdToken = ""
            val handler = CoroutineExceptionHandler { _, exception ->
                NewRelicManager.trackAppScreenErrorCustomEvent("renewToken",
                    "Auth",
                    exception.message,
                    "",
                    "Method(getNewToken): Handled crash in coroutine")

                Log.e(LOG_TAG, exception.message, exception)
            }
            // runBlocking waits for its async children, so authIdToken is fully assigned before it
            // is returned after the block.
            runBlocking(handler) {
                Log.d(LOG_TAG, "Interceptor start token renew through firebase")
                NewRelicManager.trackAppScreenErrorCustomEvent("firebase/token",
                    "Interceptor",
                    "",
                    "",
                    "Method(getNewToken): Start token renew through firebase")
                // Passing true makes Firebase refresh the token even if the cached one has not
                // expired. An empty result here means there was no signed-in user, a null token or
                // a failed task.
                val renewTokenThroughFirebase = async {
                    renewTokenThroughFirebaseWithCoroutine(true)
                }
                authIdToken = renewTokenThroughFirebase.await()
                if (authIdToken.isEmpty()) {
                    Log.d(LOG_TAG, "Interceptor start token renew through tonic api")
                    NewRelicManager.trackAppScreenErrorCustomEvent("firebase/token",
                        "Interceptor",
                        "",
                        "",
                        "Method(getNewToken): Start token renew through tonic api")
                    val renewTokenThroughTonicApi = async {
                        renewTokenThroughTonicApiWithCoroutine()
                    }
                    // This is the fallback path. If the returned idToken is itself empty, nothing
                    // is saved and the empty string is returned.
                    authIdToken = renewTokenThroughTonicApi.await().idToken
                }

                // Only non-empty tokens are persisted, so a renewal where both paths fail leaves
                // the saved value untouched by this method.
                if (authIdToken.isNotEmpty()) {
                    Log.d(LOG_TAG, "Token renewed and saved into shared preferences")
                    NewRelicManager.trackAppScreenErrorCustomEvent("firebase/token",
                        "Interceptor",
                        "",
                        "",
                        "Method(getNewToken): Token renewed and saved into shared preferences")
                    TonicApplication.saveIdTokenToSharedPreferences(authIdToken)
                }
            }
            authIdToken
        } catch (e: Exception) {
            NewRelicManager.trackAppScreenErrorCustomEvent(
                "firebase/token",
                "Interceptor",
                e.message,
                "",
                "Method(getNewToken): renew token try catch error")
            Log.d(LOG_TAG, "renew token try catch error")
            ""
        }
    }

    /**
     * Suspending counterpart of renewTokenThroughTonicApi. A failure from the repository is not
     * caught here and reaches the caller.
     */
    suspend fun renewTokenThroughTonicApiWithCoroutine(): FirebaseIdTokenDto {
        return AuthRepository().renewTokenWithCoroutine()
    }

    /**
     * Turns the Firebase task into a suspending call that resumes with a string instead of
     * throwing. It yields the token on success and an empty string for no signed-in user, a null
     * token or a failed task. getNewToken reads the empty string as its signal to fall back to the
     * repository.
     */
    suspend fun renewTokenThroughFirebaseWithCoroutine(forceRefresh: Boolean): String = suspendCoroutine { cont ->
        val firebaseUser = FirebaseAuth.getInstance().currentUser
        if (firebaseUser == null) {
            // no signed-in user: let the caller fall back to the tonic api
            cont.resume("")
            // Leaving the lambda here stops the continuation from being resumed a second time,
            // which would throw. It also lets firebaseUser be smart-cast to non-null below.
            return@suspendCoroutine
        }
        firebaseUser.getIdToken(forceRefresh)?.addOnSuccessListener {
            if (it.token != null) {
                NewRelicManager.trackAppScreenErrorCustomEvent("firebase/token",
                    "Interceptor",
                    "",
                    "",
                    "Method(renewTokenThroughFirebaseWithCoroutine): renewTokenThroughFirebase onSuccessListener")
                Log.d(LOG_TAG, "Interceptor renewTokenThroughFirebase addOnSuccessListener success")
                cont.resume(it.token!!)
            } else {
                Log.d(LOG_TAG, "Interceptor renewTokenThroughFirebase addOnSuccessListener token is null")
                NewRelicManager.trackAppScreenErrorCustomEvent("firebase/token",
                    "Interceptor",
                    "Error when try to renew token through firebase, token is null",
                    "",
                    "Method(renewTokenThroughFirebaseWithCoroutine): renewTokenThroughFirebase token is null")
                cont.resume("")
            }
        }?.addOnFailureListener { exception ->
            Log.d(LOG_TAG, "Interceptor renewTokenThroughFirebase addOnFailureListener")
            NewRelicManager.trackAppScreenErrorCustomEvent("firebase/token",
                "Interceptor",
                exception.message,
                "",
                "Method(renewTokenThroughFirebaseWithCoroutine): renewTokenThroughFirebase OnFailureListener")
            cont.resume("")
        }
    }
}
