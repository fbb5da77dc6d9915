/*
 * Holds only string constants for SharedPreferences: the first names the file and the other two
 * are keys inside it.
 */
package com.lannozo.utils;

/**
 * Names of the shared preferences file and keys that keep the registration screen to return to.
 */
public final class SharedPrefUtils {

    public static final String INTENT_SAVED_STATE = "intent_saved_state";
    public static final String INTENT_SAVED_STATE_DESTINATION = "intent_saved_state_destination";
    public static final String INTENT_SAVED_STATE_EXTRAS = "intent_saved_state_extras";

    private SharedPrefUtils() {
    }
}
