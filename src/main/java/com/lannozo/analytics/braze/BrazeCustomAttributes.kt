/*
 * Names under which the user's country, specialty and profession are sent to Braze as attributes
 * and event properties.
 */
package com.lannozo.analytics.braze

enum class BrazeCustomAttributes(val attributeName: String) {
    COUNTRY_PRACTICE("country_practice"),
    SPECIALTY_CODE("specialty_code"),
    SPECIALTY_NAME("specialty_name"),
    PROFESSION_CODE("profession_code"),
    PROFESSION_NAME("profession_name")
}
