/*
 * Carries feature, resource and menu details for analytics; all five fields are nullable and
 * default to null.
 */
package com.lannozo.analytics.instrumentation

import java.io.Serializable

data class FeatureData(
    val featureGroup: String? = null,
    val feature: String? = null,
    val resourceCountry: String? = null,
    val resourceName: String? = null,
    val menuName: String? = null
) : Serializable
