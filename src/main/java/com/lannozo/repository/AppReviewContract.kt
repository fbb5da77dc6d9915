/*
 * Declares two app-review calls, each taking a user id and returning an RxJava Single.
 */
package com.lannozo.repository

import com.lannozo.appreview.AppReviewResult
import io.reactivex.Single

interface AppReviewContract {
    fun checkAppReview(userId: Long, feature: String): Single<AppReviewResult>
    fun setAppReviewDisplayed(userId: Long, isDisplayed: Boolean): Single<Boolean>
}
