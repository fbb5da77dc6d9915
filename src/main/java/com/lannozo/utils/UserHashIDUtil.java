/*
 * Derives a tracking id from the stored user id and attaches it to urls as the tuid query
 * parameter.
 */
package com.lannozo.utils;

import android.net.Uri;

import com.lannozo.main.TonicApplication;

/**
 * The id that analytics and tracked links carry instead of the user id: the SHA-256 hash of the
 * stored user id, or null while no user id is stored (0).
 */
public final class UserHashIDUtil {

    static final String TUID_PARAM = "tuid";

    private UserHashIDUtil() {
    }

    public static String getUserIDForTracking() {
        long userId = TonicApplication.getUserIdFromSharedPreferences();
        // The decimal string is hashed, so user 42 gives the SHA-256 hex of "42".
        return userId == 0 ? null : SHA256MessageHasher.hash(Long.toString(userId));
    }

    /** The url with the tracking id added as the tuid query parameter; a null url gives null. */
    public static String getTrackedUrl(String url) {
        String trackingId = getUserIDForTracking();
        if (url == null || trackingId == null) {
            return url;
        }
        // Any existing query is kept and tuid is appended after it, with its value encoded.
        return Uri.parse(url).buildUpon().appendQueryParameter(TUID_PARAM, trackingId).build().toString();
    }
}
