/*
 * Holds the query fragments appended to bottom-bar web addresses and the loader timeout in
 * milliseconds.
 */
package com.lannozo.ui.bottom_bar.common

internal const val REDIRECT_PATH = "/redirect/"
internal const val LANGUAGE_QUERY_PARAMS = "?lang="
internal const val SOURCE_MENU_QUERY_PARAMS = "&sourceMenu=bottomBar"
internal const val QUERY_PARAMS = "&sourceMenu=bottomBar&tuid="
internal const val TIMESTAMP_QUERY_PARAMS = "&ts="
internal const val TUID_QUERY_PARAMS = "&tuid="

internal const val THIRTY_SECONDS = 30000L
