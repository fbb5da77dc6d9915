/*
 * Turns Branch's init result into one routing call on the shared callback. A clicked Branch link
 * routes from its referring parameters and saves the opened-from-deeplink flag. Anything else,
 * including an error, routes from the stored intent. Both fields are shared global state read when
 * Branch calls back, and a null callback or intent at that point means nothing is routed.
 */
package com.lannozo.branch

import android.content.Intent
import com.lannozo.main.IntentRouter
import com.lannozo.main.TonicApplication
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

object BranchListener : Branch.BranchReferralInitListener {

    var callback: BranchCallback? = null
    var intentToProcess: Intent? = null

    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {

        if (error == null) {
            // optBoolean defaults to false, so a missing flag falls through to the intent path.
            if(referringParams != null && referringParams.optBoolean("+clicked_branch_link", false)){
                TonicApplication.saveAppOpenedFromDeeplinkToSharedPreferences(true)

                val destination = IntentRouter.getDestinationFromBranch(referringParams)
                val parsedExtras = IntentRouter.getIntentExtrasFromBranch(destination, referringParams)
                callback?.onBranchFinish(destination, parsedExtras!!)
                callback?.trackCampaignOpen(referringParams)
            }
            else{
                intentToProcess?.let {
                    val destination = IntentRouter.getDestinationFromIntent(it)
                    val parsedExtras = IntentRouter.getIntentExtras(destination, it)
                    callback?.onBranchFinish(destination, parsedExtras!!)
                }

            }
        } else {
            // The error is reported only when an intent was stored.
            intentToProcess?.let {
                val destination = IntentRouter.getDestinationFromIntent(it)
                val parsedExtras = IntentRouter.getIntentExtras(destination, it)
                callback?.onBranchFinish(destination, parsedExtras!!)
                callback?.trackingError(error.message)
            }
        }

    }
}
