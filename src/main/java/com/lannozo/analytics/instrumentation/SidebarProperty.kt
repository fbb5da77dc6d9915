/*
 * Maps a drawer menu item id to the enum constant whose description labels that drawer item. Ids
 * it does not recognise fall back to DRAWER_NO_ITEM.
 */
package com.lannozo.analytics.instrumentation

import com.lannozo.R

enum class SidebarProperty(val description: String) {
    /**
     * The empty description is returned both for DRAWER_ID and for any unmatched id.
     */
    DRAWER_NO_ITEM(""),
    DRAWER_ITEM_EDIT_PROFILE("Edit Profile"),
    DRAWER_ITEM_INVITE("Invite"),
    DRAWER_ITEM_MESSAGES("Messages"),
    DRAWER_ITEM_UPDATES("Updates"),
    DRAWER_ITEM_COMMUNITY("Community"),
    DRAWER_ITEM_DEFINITIONS("Settings"),
    DRAWER_ITEM_CME("CME Credits"),
    DRAWER_ITEM_PRIVACY("Privacy"),
    DRAWER_ITEM_MEDICAL_DEVICE("About"),
    DRAWER_ITEM_APP_REVIEW("App Review");

    companion object {
        const val DRAWER_ID = 0
        const val DRAWER_EDIT_PROFILE_ID = 1

        /**
         * Branches are tested top to bottom, so the fixed ids 0 and 1 match before any resource
         * id. An unlisted id, such as 42, yields DRAWER_NO_ITEM.
         */
        fun getDrawerProperty(menuId: Int) = when (menuId) {
            DRAWER_ID -> DRAWER_NO_ITEM
            DRAWER_EDIT_PROFILE_ID -> DRAWER_ITEM_EDIT_PROFILE
            R.id.drawer_rating -> DRAWER_ITEM_APP_REVIEW
            R.id.drawer_invite_colleagues -> DRAWER_ITEM_INVITE
            R.id.drawer_chat -> DRAWER_ITEM_MESSAGES
            R.id.drawer_cme -> DRAWER_ITEM_CME
            R.id.drawer_settings -> DRAWER_ITEM_DEFINITIONS
            R.id.drawer_profiles -> DRAWER_ITEM_COMMUNITY
            R.id.drawer_updates -> DRAWER_ITEM_UPDATES
            R.id.drawer_medical_device -> DRAWER_ITEM_MEDICAL_DEVICE
            R.id.drawer_privacy -> DRAWER_ITEM_PRIVACY
            else -> DRAWER_NO_ITEM
        }
    }
}
