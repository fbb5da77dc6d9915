/*
 * Analytics.Tags names the screens, buttons and load events used as analytics tags. Each constant
 * carries a string returned by getValue. Most values equal the constant's name, but
 * Updates_screen_level_2 and Updates_screen_level_3 use the short values "UPD2" and "UPD3", and
 * the last two start with a lowercase letter. Callers therefore need getValue(), not name(), to
 * get the tag text. Renaming a constant leaves its value unchanged.
 */
package com.lannozo.commons;

public class Analytics {
    public static enum Tags {
        Splash_screen("Splash_screen"),
        Registration_screen("Registration_screen"),
        Confirm_code_screen("Confirm_code_screen"),
        Create_pin_screen("Create_pin_screen"),
        Confirm_pin_screen("Confirm_pin_screen"),
        Onboarding_v1_screen_1("Onboarding_v1_screen_1"),
        Onboarding_v1_screen_2("Onboarding_v1_screen_2"),
        Onboarding_v1_screen_3("Onboarding_v1_screen_3"),
        Onboarding_v1_screen_4("Onboarding_v1_screen_4"),
        Onboarding_v1_screen_5("Onboarding_v1_screen_5"),
        Onboarding_v1_screen_6("Onboarding_v1_screen_6"),
        Onboarding_v1_screen_7("Onboarding_v1_screen_7"),
        Onboarding_v1_screen_8("Onboarding_v1_screen_8"),
        Onboarding_v1_screen_9("Onboarding_v1_screen_9"),
        Onboarding_v1_screen_10("Onboarding_v1_screen_10"),
        Onboarding_v1_screen_11("Onboarding_v1_screen_11"),
        All_set_screen("All_set_screen"),
        Archive_screen_level_1("Archive_screen_level_1"),
        Archive_screen_level_2("Archive_screen_level_2"),
        Archive_screen_level_3("Archive_screen_level_3"),
        Updates_screen("Updates_screen"),
        /**
         * The value differs from the constant name, so name() and getValue() give different
         * strings here.
         */
        Updates_screen_level_2("UPD2"),
        Updates_screen_level_3("UPD3"),
        Discussions_screen("Discussions_screen"),
        Tag_button("Tag_button"),
        Contacts_screen("Contacts_screen"),
        Urgent_button("Urgent_button"),
        Create_group_screen("Create_group_screen"),
        Community_all_screen("Community_all_screen"),
        Community_user_screen("Community_user_screen"),
        Invite_screen("Invite_screen"),
        Invite_button("Invite_button"),
        Settings_screen("Settings_screen"),
        Menu_screen("Menu_screen"),
        Self_profile_screen("Self_profile_screen"),
        Edit_self_profile_screen("Edit_self_profile_screen"),
        Help_button("Help_button"),
        Group_details_screen("Group_details_screen"),
        Edit_group_details_screen("Edit_group_details_screen"),
        Chat_main_screen("Chat_main_screen"),
        /**
         * Unlike the screen entries, the values are lowercase and describe loaded data, not a
         * screen or button.
         */
        Personal_info_loaded("personal_info_loaded"),
        Professional_info_loaded("professional_info_loaded");

        /**
         * Set once in the constructor and only read through getValue.
         */
        private String value;

        Tags(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
