/*
 * Runs as a WorkManager job that reads icon badge counters and labels from its input data and
 * hands them to InstrumentationManager.trackIconBadgeUpdate.
 */
package com.lannozo.analytics.braze

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lannozo.manager.InstrumentationManager

class InstrumentationWorker(appContext: Context, workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        // Missing counter keys fall back to 0, so a job enqueued without them still reports zero
        // counts.
        val counterBefore = inputData.getInt("counter_before", 0)
        val counterNow = inputData.getInt("counter_now", 0)
        val triggerType = inputData.getString("trigger_type")
        val pushCampaignName = inputData.getString("campaign_name")
        val updateType = inputData.getString("update_type")

        // All three labels must be present, or nothing is tracked; the job still returns success
        // either way.
        if (triggerType != null
            && pushCampaignName != null
            && updateType != null) {
            InstrumentationManager.trackIconBadgeUpdate(
                counterBefore,
                counterNow,
                triggerType,
                pushCampaignName,
                updateType
            )
        }
        return Result.success()
    }

}
