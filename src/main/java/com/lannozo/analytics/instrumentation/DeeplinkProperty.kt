/*
 * Pairs optional referral parameters with feature data; both default to null.
 */
package com.lannozo.analytics.instrumentation

import java.io.Serializable

data class DeeplinkProperty(
    val referringParams: ReferringParams? = null,
    val featureData: FeatureData? = null
) : Serializable
