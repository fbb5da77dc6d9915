/*
 * Lists the app's analytics events, each with a human-readable description, grouped by area such
 * as sidebar, top bar, icon badge, settings, global search and bottom bar.
 */
package com.lannozo.analytics.instrumentation

enum class AppEvent(val description: String) {
    SIDEBAR_MENU_OPENED("Sidebar Menu Opened"),
    SIDEBAR_OPTION_CLICKED("Sidebar Option Clicked"),
    SIDEBAR_MENU_CLOSED("Sidebar Menu Closed"),
    INAPP_REVIEW_REQUESTED("Inapp Review Requested"),

    TOPBAR_OPTION_SELECTED("Topbar Option Selected"),
    ICON_BADGE_UPDATED("Icon Badge Updated"),

    /**
     * Settings constants use short names whose descriptions spell out the screen or prompt opened.
     */
    SETTINGS_CS_EMAIL_PROMPT_OPENED("Customer Service Email Prompt Opened"),
    SETTINGS_PP_OPENED("Privacy Policy Opened"),
    SETTINGS_TU_OPENED("Terms Of Use Opened"),

    GLOBAL_SEARCH_OPENED("Global Search Opened"),
    GLOBAL_SEARCH_RESOURCE_SEARCHED("Global Search Resource Searched"),
    GLOBAL_SEARCH_TAB_CLICKED("Global Search Tab Clicked"),
    GLOBAL_SEARCH_RESULT_CLICKED("Global Search Result Clicked"),
    GLOBAL_SEARCH_FIELD_CLEARED("Global Search Field Cleared"),

    BOTTOM_BAR_OPTION_CLICKED("Bottombar Option Clicked")
}
