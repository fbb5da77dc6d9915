/*
 * Holds optional attribution values for a referral or campaign open as an immutable, serializable
 * value, plus a builder that copies an existing instance and overrides chosen fields. Every field
 * defaults to null or false, so an empty ReferringParams() is a valid starting point for the
 * builder.
 */
package com.lannozo.analytics.instrumentation

import java.io.Serializable

data class ReferringParams(
    val campaignName: String? = null,
    val redirectUrl: String? = null,
    val isReferral: Boolean = false,
    val referralType: String? = null,
    val referralId: String? = null,
    val deeplinkUrl: String? = null,
    val canvasName: String? = null,
    val canvasStepName: String? = null
) : Serializable {


    /**
     * The builder starts from every value of origin, so only fields whose setters are called
     * differ in the result. The origin instance itself stays unchanged.
     */
    class Builder(origin: ReferringParams) {
        private var campaignName: String? = origin.campaignName
        private var redirectUrl: String? = origin.redirectUrl
        private var isReferral: Boolean = origin.isReferral
        private var referralType: String? = origin.referralType
        private var referralId: String? = origin.referralId
        private var deeplinkUrl: String? = origin.deeplinkUrl
        private var canvasName: String? = origin.canvasName
        private var canvasStepName: String? = origin.canvasStepName


        /**
         * Setters accept only non-null values, so the builder cannot reset a field to null. Each
         * setter returns the builder for chaining.
         */
        fun campaignName(value: String) = apply { this.campaignName = value }
        fun redirectUrl(value: String) = apply { this.redirectUrl = value }
        fun isReferral(value: Boolean) = apply { this.isReferral = value }
        fun referralType(value: String) = apply { this.referralType = value }
        fun referralId(value: String) = apply { this.referralId = value }
        fun deeplinkUrl(value: String) = apply { this.deeplinkUrl = value }
        fun canvasName(value: String) = apply { this.canvasName = value }
        fun canvasStepName(value: String) = apply { this.canvasStepName = value }

        fun build() = ReferringParams(
            campaignName,
            redirectUrl,
            isReferral,
            referralType,
            referralId,
            deeplinkUrl,
            canvasName,
            canvasStepName
        )
    }
}
