/*
 * Receives resolved Branch routing results, campaign opens to track, and error messages.
 */
package com.lannozo.branch

import org.json.JSONObject

interface BranchCallback {
    fun onBranchFinish(intentDestination: Int, intentExtra: Map<String, String>)
    fun trackCampaignOpen(referringParams: JSONObject)
    fun trackingError(errorMessage: String)
}
