/*
 * Maps an incoming Intent, or a Branch params object, to an integer destination code and then to a
 * string map of extras for that destination. Callers first pick a destination with
 * getDestinationFromIntent or getDestinationFromBranch. They then pass that same code into
 * getIntentExtras or getIntentExtrasFromBranch, whose switch reads only the fields that code
 * needs. The data URI host is checked before any extras, and a "mp" JSON payload, when present,
 * takes the place of the plain screenToShow and type extras. All members are static and share no
 * state.
 */
package com.lannozo.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IntentRouter {

    private static final String LOG_TAG = IntentRouter.class.getSimpleName();

    public static final String EXTERNAL_SCHEME = "http";
    public static final String HOST_UPDATE = "update";
    // Destinations
    public static final int DESTINATION_UNKNOWN = 0;
    public static final int DESTINATION_UPDATES = 10;
    public static final int DESTINATION_UPDATES_DEEPLINK = 11;
    public static final int DESTINATION_GROUP = 20;
    public static final int DESTINATION_MESSAGE = 30;
    public static final int DESTINATION_GROUP_CHANNEL = 50;
    // extras keys
    public static final String CHANNEL_URL = "channel_url";
    public static final String GROUP_ID = "groupId";
    public static final String DISCUSSION_ID = "discussionId";
    public static final String UPDATE_URL = "update_url";
    public static final String UPDATE_DEEPLINK_PATH = "update_deeplink_path";
    public static final String BRANCH_PARAMS = "branch_params";
    public static final String DEEPLINK_URL = "deeplinkUrl";
    public static final String URL = "URL";
    public static final String DESTINATION = "destination";
    public static final String SCREEN_TO_SHOW = "screenToShow";
    public static final String SUB_SCREEN_TO_SHOW = "subScreenToShow";

    /**
     * Only the host "update" is recognised, giving 11; every other host gives -1. That is below
     * DESTINATION_UNKNOWN, so callers' destination > 0 checks fall through to their other sources.
     */
    public static int getDestinationFromHost(String host) {
        switch (host) {
            case HOST_UPDATE:
                return DESTINATION_UPDATES_DEEPLINK;
            default:
                return -1;
        }
    }

    /**
     * Only DESTINATION_UPDATES_DEEPLINK adds anything: the URI's path segments joined with "/". A
     * path of /a/b gives update_deeplink_path "a/b", without the leading slash. Any other
     * destination returns an empty mutable map that callers may add to.
     */
    public static Map<String, String> getExtrasFromUri(Uri uri, int destination) {
        Map<String, String> extras = new HashMap<>();
        switch (destination) {
            case DESTINATION_UPDATES_DEEPLINK: {
                extras.put(UPDATE_DEEPLINK_PATH, TextUtils.join("/", uri.getPathSegments()));
                break;
            }
            default:
                break;
        }
        return extras;
    }

    /**
     * Tries sources in a fixed order: data URI host, then channel_url, then deeplinkUrl, then
     * either the "mp" payload or, when it is absent, the plain screenToShow and type extras. The
     * first match wins, so an intent with both channel_url and type "group" routes to 50, not 20.
     */
    public static int getDestinationFromIntent(Intent intent) {
        if (intent == null)
            return DESTINATION_UNKNOWN; //return 0

        if (intent.getData() != null && intent.getData().getHost() != null) {
            int destination = getDestinationFromHost(intent.getData().getHost());
            // Checking > 0 skips both the -1 of an unknown host and 0.
            if (destination > 0) {
                return destination;
            }
        }
        Bundle intentExtras = intent.getExtras();
        if (intentExtras == null)
            return DESTINATION_UNKNOWN; //return 0

        if (intentExtras.getString(CHANNEL_URL) != null) {
            return DESTINATION_GROUP_CHANNEL; //return 50
        }
        // Uses get rather than getString, so a deeplinkUrl of any value type counts here.
        if (intentExtras.get(DEEPLINK_URL) != null) {
            return DESTINATION_UPDATES_DEEPLINK; //return 11
        }

        String mixpanelPayload = intentExtras.getString("mp");
        if (mixpanelPayload != null) {
            // Fetch Mixpanel $extras from the payload that drive user navigation.
            try {
                // A parse failure is caught and logged, and control falls to the final return,
                // giving DESTINATION_UNKNOWN. The type extra is never consulted when "mp" is
                // present. optString yields "" for a missing key, so the switch never sees null.
                JSONObject MPData = new JSONObject(mixpanelPayload);
                String screenToShow = MPData.optString(SCREEN_TO_SHOW);
                switch (screenToShow) {
                    case "updates":
                        return DESTINATION_UPDATES; //return 10
                    default:
                        break;
                }
            } catch (Throwable t) {
                Log.d(LOG_TAG, "Couldn't get destination from mixpanel");
            }
        } else {
            // The "" defaults keep equals and switch from running on null when the extra is
            // missing.
            String screenToShow = intentExtras.getString(SCREEN_TO_SHOW, "");
            if (screenToShow.equals("updates")) {
                return DESTINATION_UPDATES; //return 10
            }
            String type = intentExtras.getString("type", "");
            if (!type.isEmpty()) {
                switch (type) {
                    case "group":
                        return DESTINATION_GROUP; //return 20
                    case "message":
                        return DESTINATION_MESSAGE; //return 30
                    default:
                        break;
                }
            }
        }

        return DESTINATION_UNKNOWN; //return 0
    }

    /**
     * Pass the code that getDestinationFromIntent returned for this same intent; data must be
     * non-null, since getExtras is called on it directly. Each branch writes one key, and an
     * unknown destination returns an empty map.
     */
    public static Map<String, String> getIntentExtras(int destination, Intent data) {
        // destinations => Updates: 10, Group: 20, GROUP_CHANNEL: 50
        Map<String, String> intentExtrasMap = new HashMap<>();
        Bundle extras = data.getExtras();
        switch (destination) {
            case DESTINATION_UPDATES: {
                // With no extras the key is still put with "", so callers always find update_url
                // for this destination.
                if (extras == null) {
                    intentExtrasMap.put(UPDATE_URL, "");
                    break;
                }
                String mixpanelPayload = extras.getString("mp");
                if (mixpanelPayload != null) {
                    // Fetch Mixpanel $extras from the payload that drive user navigation.
                    try {
                        // The URL comes from subScreenToShow inside the JSON, not from the
                        // top-level extra; a parse error stores "".
                        JSONObject MPData = new JSONObject(mixpanelPayload);
                        intentExtrasMap.put(UPDATE_URL, MPData.optString(SUB_SCREEN_TO_SHOW));
                    } catch (Throwable t) {
                        intentExtrasMap.put(UPDATE_URL, "");
                    }

                } else {

                    intentExtrasMap.put(UPDATE_URL, extras.getString(SUB_SCREEN_TO_SHOW, ""));
                }
                break;
            }
            case DESTINATION_GROUP_CHANNEL:
            case DESTINATION_GROUP:
            case DESTINATION_MESSAGE: {
                if (extras == null) {
                    intentExtrasMap.put(CHANNEL_URL, "");
                } else {
                    // Unlike the no-extras case, a missing channel_url here stores null as the
                    // value.
                    intentExtrasMap.put(CHANNEL_URL, extras.getString(CHANNEL_URL));
                }
                break;
            }
            case DESTINATION_UPDATES_DEEPLINK: {
                // A deeplinkUrl extra takes precedence over the data URI. If its scheme does not
                // contain "http", only the joined path is kept, so an app-scheme link becomes a
                // relative path. An http or https link is kept whole as a string.
                if (extras != null && extras.containsKey(DEEPLINK_URL)) {
                    Uri uri = Uri.parse(extras.getString(DEEPLINK_URL));
                    if (!uri.getScheme().contains(EXTERNAL_SCHEME)) {
                        intentExtrasMap.put(UPDATE_DEEPLINK_PATH, TextUtils.join("/", uri.getPathSegments()));
                    } else {
                        intentExtrasMap.put(UPDATE_DEEPLINK_PATH, uri.toString());
                    }
                } else if (data.getData() != null) {
                    // Falls back to the data URI, which is how an intent matched by host "update"
                    // in getDestinationFromIntent supplies its path.
                    intentExtrasMap.putAll(getExtrasFromUri(data.getData(), destination));
                }
                break;
            }
            default:
                break;
        }
        return intentExtrasMap;
    }

    // Branch Extras
    //----------------------------------------------------------------------------------------------

    /**
     * Derives the destination from the Branch referring params, using the deeplink path first
     * and the link url as a fallback.
     */
    public static int getDestinationFromBranch(JSONObject branchParams) {
        // Takes the first path segment as a host name, so a "$deeplink_path" of "update/123" gives
        // "update" and thus 11. A missing path splits "" into a one-element array, so index 0
        // always exists.
        String[] deeplinkPathSegments = branchParams.optString("$deeplink_path", "").split("/");
        int destination = getDestinationFromHost(deeplinkPathSegments[0]);
        if (destination > 0) {
            return destination;
        }
        // With no recognised path, any non-empty link_url is routed to the updates screen.
        if (!branchParams.optString("link_url", "").isEmpty()) {
            return DESTINATION_UPDATES;
        }
        return DESTINATION_UNKNOWN;
    }

    public static Map<String, String> getIntentExtrasFromBranch(int destination, JSONObject params) {
        String deeplinkUrl = params.optString("$deeplink_path", "");
        if (!deeplinkUrl.isEmpty()) {
            Map<String, String> extras = getExtrasFromUri(Uri.parse("lannozo://" + deeplinkUrl), destination);
            extras.put(BRANCH_PARAMS, JSONObjectInstrumentation.toString(params));
            return extras;
        }

        // Reached only without a deeplink path; it stores link_url as update_url and adds no
        // branch_params.
        String updateUrl = params.optString("link_url", "");
        if (!updateUrl.isEmpty()) {
            Map<String, String> extras = new HashMap<>();
            extras.put(UPDATE_URL, updateUrl);
            return extras;
        }

        return new HashMap<>();
    }
}
