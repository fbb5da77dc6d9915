/*
 * Backs a WebDisplayActivity with three background jobs: in-app review prompting, ID-token renewal
 * and Braze event tracking. Each RxJava subscription goes into compositeDisposable, which
 * onCleared clears together with InstrumentationManager's disposables. The review path runs
 * checkInAppReview, then startAppReview, then informAppReviewDisplayed with the review outcome.
 * checkJWT either saves user info to the activity's local storage at once or renews the token
 * first and saves user info when renewal ends.
 */
package com.lannozo.ui.components.web_component


import androidx.lifecycle.ViewModel

import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.newrelic.agent.android.NewRelic
import com.lannozo.analytics.braze.BrazeEvent
import com.lannozo.analytics.instrumentation.AppEvent
import com.lannozo.analytics.instrumentation.AppFeature
import com.lannozo.appreview.AppReviewFeature
import com.lannozo.appreview.AppReviewResult
import com.lannozo.database.repository.impl.UserRepository
import com.lannozo.main.Auth
import com.lannozo.main.TonicApplication
import com.lannozo.manager.AppReviewManager
import com.lannozo.manager.InstrumentationManager
import com.lannozo.newRelic.NewRelicManager
import com.lannozo.updates.WebDisplayActivity
import com.lannozo.updates.webview.AppReviewListener
import com.lannozo.updates.webview.InAppReview

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class WebViewModel(
    private val activity: WebDisplayActivity,
    private var userRepository: UserRepository
) : ViewModel() {

    /**
     * Holds every subscription started here so onCleared can drop them together.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Set only in startAppReview; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reviewManager: ReviewManager

    override fun onCleared() {
        super.onCleared()
        InstrumentationManager.clearDisposable()
        compositeDisposable.clear()
    }

    /**
     * Check if provided app session is request-able.
     */
    fun checkInAppReview(resources: String) {
        // The check always uses the PROMPT feature and runs on the IO scheduler, with its result
        // handled on the main thread; resources goes only into the tracking event.
        AppReviewManager.checkAppReview(AppReviewFeature.PROMPT.description)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<AppReviewResult>() {
                override fun onSuccess(result: AppReviewResult) {
                    // The prompt starts only when the result says show and its title is blank; a
                    // failed check does nothing.
                    if (result.show && result.title.isBlank()) {
                        val timestamp = System.currentTimeMillis()
                        InstrumentationManager.trackInAppReviews(
                            AppFeature.INAPPREVIEWS.description,
                            AppEvent.INAPP_REVIEW_REQUESTED.description,
                            timestamp,
                            resources
                        )

                        startAppReview()
                    }
                }

                override fun onError(e: Throwable) {
                }
            })
            .apply {
                compositeDisposable.add(this)
            }
    }

    internal fun startAppReview() {
        // A new ReviewManager is made per prompt, and InAppReview.start reports through the
        // listener whether the flow succeeded.
        reviewManager = ReviewManagerFactory.create(activity)
        InAppReview.start(
            reviewManager,
            activity,
            object : AppReviewListener {
                override fun onInAppReviewDone(isSuccess: Boolean) {
                    informAppReviewDisplayed(isSuccess)
                }
            }
        )
    }

    /**
     * Inform API that App Review was shown.
     */

    fun informAppReviewDisplayed(wasShown: Boolean) {
        // The report runs on the IO scheduler, and its disposable is kept so onCleared can cancel
        // it.
        AppReviewManager.informAppReviewWasShown(wasShown)
            .subscribeOn(Schedulers.io())
            .subscribe()
            .apply {
                compositeDisposable.add(this)
            }
    }

    /**
     * A Localized and optimized rule to check if token is expired or not
     * If is not expired, will save user info to the LocalStorage
     */
    fun checkJWT() {

        // getIdToken must return non-null, since !! throws otherwise; an unexpired token saves
        // user info at once with no renewal.
        if (!Auth.isTokenExpired(TonicApplication.getIdToken()!!)) {
            activity.saveUserInfoOnLocalStorage()
        } else {

            // Renewal tries Firebase first and on any error falls back to the Tonic API. If
            // Firebase fails and the API emits a non-empty token, that token is saved in doOnNext
            // and again in the success handler. If the fallback fails too, the error is logged and
            // then reaches the error handler.
            compositeDisposable.add(
                Auth.renewTokenThroughFirebase(true)
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext { t: Throwable ->
                        Auth.renewTokenThroughTonicApi().doOnNext { token ->
                            if (token.isNotEmpty()) {
                                TonicApplication.saveIdTokenToSharedPreferences(token)
                            }
                        }.doOnError { throwable ->
                            NewRelicManager.trackAppScreenErrorCustomEvent(
                                "firebase/token",
                                "WebView Interceptor",
                                throwable.message,
                                "",
                                "Method(checkJWT): Error when try to renew token through tonic api"
                            )
                        }
                    }
                    .doFinally {
                        // doFinally runs after success, error or disposal, so user info is saved
                        // whether or not renewal worked.
                        NewRelicManager.trackAppScreenErrorCustomEvent(
                            "firebase/token",
                            "WebView Interceptor",
                            "",
                            "",
                            "Method(checkJWT): Do finally call, save user info in local storage"
                        )
                        /** Once we finish renewing the token, we need save the user info*/
                        activity.saveUserInfoOnLocalStorage()
                    }
                    .subscribe(
                        { token ->
                            NewRelicManager.trackAppScreenErrorCustomEvent(
                                "firebase/token",
                                "WebView Interceptor",
                                "",
                                "",
                                "Method(checkJWT): Token renewed and saved into shared preferences"
                            )
                            // Saves the emitted token whether it came from Firebase or the API
                            // fallback; a Firebase token is saved only here.
                            TonicApplication.saveIdTokenToSharedPreferences(token)
                        },
                        { exception ->
                            NewRelicManager.trackAppScreenErrorCustomEvent(
                                "firebase/token",
                                "WebView Interceptor",
                                exception.message,
                                "",
                                "Method(checkJWT): Error when try to renew token, token is null in subscribe renew token"
                            )
                        }
                    )
            )
        }
    }

    fun trackBrazeEvent(triggerName: String) {

        // Blank or whitespace-only trigger names are ignored without touching the repository.
        if (triggerName.trim().isNotEmpty()) {
            compositeDisposable.add(
                Observable.fromCallable({
                    // subscribeOn runs this lookup on the IO scheduler, and observeOn also
                    // delivers on IO, so BrazeEvent.addEvent runs off the main thread.
                    userRepository.getOwnUser(TonicApplication.getRealm())
                }).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe({ user ->
                    BrazeEvent.addEvent(activity, triggerName, user!!)
                }, { e ->
                    val exception = Exception(e.message)
                    val exceptionAttributes =
                        mutableMapOf<String, Any>("custom_action_name" to "Error Get user details ViewModel")
                    // A lookup failure, or a null user (fromCallable rejects null), ends here and
                    // is recorded in New Relic with only the message kept.
                    NewRelic.recordHandledException(exception, exceptionAttributes)
                })
            )
        }
    }
}
