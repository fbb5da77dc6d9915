/*
 * Runs a WorkManager background job that asks Auth.getNewToken for a fresh token and logs the
 * start of the renewal to New Relic.
 */
package com.lannozo.main

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.newrelic.agent.android.NewRelic
import com.lannozo.newRelic.NewRelicManager

class RenewTokenWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    companion object {
        val WORKER_NAME = "renewTokenWorker"
    }

    override fun doWork(): Result {
        NewRelicManager.trackAppScreenErrorCustomEvent("firebase/token",
            "RenewTokenWorker", "", "",
            "Method(doWork): Start token renew through workmanager")
        try {
            Log.d("RenewTokenWorker", "Renewing token")
            Auth.getNewToken()
        } catch (e: Exception) {
            // Any exception is recorded in New Relic as handled and then swallowed.
            NewRelic.recordHandledException(e, mutableMapOf<String, Any>("errorMessage" to "Error in RenewTokenWorker"))
        }

        // Success is returned even after a failure, so WorkManager does not retry this run.
        return Result.success()
    }
}
