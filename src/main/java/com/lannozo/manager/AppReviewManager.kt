/*
 * Wraps the app-review repository with the user id read from shared preferences and with New Relic
 * reporting, exposing each call as an RxJava Single. Errors from the service are recorded and
 * still reach the subscriber. Once clear has set the repository to null, both calls skip the
 * service and return a fixed negative Single instead.
 */
package com.lannozo.manager

import com.newrelic.agent.android.NewRelic
import com.lannozo.appreview.AppReviewResult
import com.lannozo.main.TonicApplication
import com.lannozo.newRelic.NewRelicManager
import com.lannozo.repository.AppReviewContract
import com.lannozo.repository.AppReviewRepository
import io.reactivex.Single

object AppReviewManager {

    /**
     * Nullable so clear can release it; nothing in this object creates it again.
     */
    private var appReviewRepository: AppReviewContract? = AppReviewRepository()

    fun clear() {
        appReviewRepository = null
    }

    //Call service that check is need to request am app review a
    //to an specific user
    fun checkAppReview(feature: String): Single<AppReviewResult> {
        //Get from shared preferences
        val userId = TonicApplication.getUserIdFromSharedPreferences()

        // doOnError only records the error; the fallback AppReviewResult(false, "") applies only
        // when the repository is null.
        return appReviewRepository?.checkAppReview(userId, feature)?.doOnError {
            NewRelic.recordHandledException(Exception("Error when try to check in app review endpoint"),
                    mutableMapOf<String?, Any?>("errorMessage" to it.localizedMessage))
        } ?: Single.just(AppReviewResult(false, ""))
    }

    //Inform to tonic api if was apreview was showed
    fun informAppReviewWasShown(wasShown: Boolean): Single<Boolean> {
        //Get from shared preferences
        val userId = TonicApplication.getUserIdFromSharedPreferences()

        // Success sends a New Relic screen event; an error is recorded and still passed
        // downstream, and a null repository yields false.
        return appReviewRepository?.setAppReviewDisplayed(userId, wasShown)?.doOnSuccess {
            NewRelicManager.trackAppScreenCustomEvent("View appeared in the screen",
                    "WebView showInAppReview success POST endpoint")
        }?.doOnError {
            NewRelic.recordHandledException(Exception("Error when try to inform in app review was displayed endpoint"),
                    mutableMapOf<String?, Any?>("errorMessage" to it.localizedMessage))
        } ?: Single.just(false)
    }
}
