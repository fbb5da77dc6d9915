/*
 * Turns Branch referral parameters, a JSONObject of link data, into analytics records.
 * trackCampaignOpen decides between a campaign-open event and a share-open event, and for
 * campaigns saves campaign, channel and feature as UTM values through TonicApplication.
 * trackRegistrationFromCampaign passes the same keys and the tags to MixPanelAnalytics when a
 * referring link exists. trackCallbackDuration reports slow callbacks to Firebase Analytics.
 */
package com.lannozo.branch;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.main.TonicApplication;

import java.util.Date;

import org.json.JSONObject;

public class BranchUtils {

    private static final String LOG_TAG = BranchUtils.class.getSimpleName();

    /**
     * These values must match the keys in the referral JSON exactly, because optString returns its
     * fallback for any key that is absent.
     */
    public static final String TAGS = "~tags";
    public static final String CHANNEL = "~channel";
    public static final String FEATURE = "~feature";
    public static final String CAMPAIGN = "~campaign";
    public static final String REFERRING_LINK = "~referring_link";
    public static final String DEEPLINK_PATH = "$deeplink_path";
    public static final String DEEPLINK_URL = "link_url";

    public static final String SHARED_FEATURE_NAME = "shared_feature_name";
    public static final String CANVAS_STEP_NAME = "canvas_step_name";
    public static final String CANVAS_NAME = "canvas_name";

    public static final String IDENTITY_ID = "$identity_id";
    public static final String CLICKED_BRANCH_LINK = "+clicked_branch_link";

    public static void trackCampaignOpen(JSONObject referringParams, Context parentContext) {
        // The "" defaults turn missing keys into empty strings for the isEmpty checks.
        // referringParams itself must not be null.
        String referralLink = referringParams.optString(REFERRING_LINK, "");
        String deeplinkPath = referringParams.optString(DEEPLINK_PATH, "");
        // A campaign needs both values. For example, a link with no path but with a link_url
        // counts as a share open, and with neither nothing is logged.
        if (!referralLink.isEmpty() && !deeplinkPath.isEmpty()) {
            BranchCustomEvents.trackCampaignOpened(parentContext);
            // optString without a default yields "" for a missing key, so an absent campaign is
            // saved as an empty string.
            TonicApplication.saveLoginUtmCampaignToSharedPreferences(referringParams.optString(CAMPAIGN));
            // Channel is stored as the UTM source and feature as the UTM medium.
            TonicApplication.saveLoginUtmSourceToSharedPreferences(referringParams.optString(CHANNEL));
            TonicApplication.saveLoginUtmMediumToSharedPreferences(referringParams.optString(FEATURE));
        } else if (!referringParams.optString(DEEPLINK_URL, "").isEmpty()) {
            BranchCustomEvents.trackShareOpened(parentContext);
        }
    }

    public static void trackRegistrationFromCampaign(JSONObject referringParams) {
        String referralLink = referringParams.optString(REFERRING_LINK, "");
        // Without a referring link nothing is recorded, even when campaign or tags are present.
        if (referralLink.isEmpty()) {
            return;
        }

        // optJSONArray returns null when the tags key is missing or does not hold an array.
        MixPanelAnalytics.setRegistrationCampaignInformation(
                referringParams.optString(BranchUtils.CAMPAIGN),
                referringParams.optString(BranchUtils.CHANNEL),
                referringParams.optString(BranchUtils.FEATURE),
                referringParams.optJSONArray(BranchUtils.TAGS));
    }

    public static void trackCallbackDuration(Date callbackStartDate, Context context) {
        Date currentDate = new Date();

        // Integer division truncates. For example, 10,999 ms gives 10 s and is not logged, while
        // 11,000 ms gives 11 s and is. callbackStartDate must not be null.
        long durationSeconds = (currentDate.getTime() - callbackStartDate.getTime()) / 1000;

        if (durationSeconds > 10) {
            Bundle params = new Bundle();
            params.putLong("seconds", durationSeconds);

            FirebaseAnalytics.getInstance(context).logEvent("Branch_Callback_Duration", params);
        }
    }

}
