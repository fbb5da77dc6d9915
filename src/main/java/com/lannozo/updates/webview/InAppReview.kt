/*
 * Runs the Play in-app review in two asynchronous steps: it requests a ReviewInfo from the
 * ReviewManager, then launches the review flow on the given activity with that ReviewInfo. The
 * outcome goes to the AppReviewListener. It gets true once the launch task completes. It gets
 * false when the request fails, after the exception is recorded with New Relic.
 */
package com.lannozo.updates.webview

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.newrelic.agent.android.NewRelic
import java.util.HashMap

object InAppReview {

    fun start(reviewManager: ReviewManager, activity: Activity, callback: AppReviewListener) {
        val request: Task<ReviewInfo> = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            run {
                if (task.isSuccessful) {
                    val reviewInfo: ReviewInfo = task.result
                    val flow: Task<Void?> = launch(activity, reviewManager, reviewInfo)
                    // The launch task's own result is never checked, so a launch that completes in
                    // any way reports true.
                    flow.addOnCompleteListener { _ ->
                        run {
                            callback.onInAppReviewDone(true)
                        }

                    }

                } else {
                    val reviewException: Exception = task.exception!!
                    val map: MutableMap<String, Any> = HashMap()
                    map["InAppReviewException"] = reviewException
                    NewRelic.recordHandledException(reviewException, map)

                    callback.onInAppReviewDone(false)
                }
            }
        }
    }

    private fun launch(activity: Activity,
                       manager: ReviewManager,
                       reviewInfo: ReviewInfo): Task<Void?> {
        return manager.launchReviewFlow(activity, reviewInfo)
    }
}
