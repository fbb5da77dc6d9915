/*
 * Logs named custom events to Braze with the user's country, specialty and profession attached as
 * properties. It uses the same keys as the custom attributes that BrazeCore sets on the user
 * profile.
 */
package com.lannozo.analytics.braze

import android.content.Context
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.lannozo.analytics.braze.BrazeCustomAttributes.COUNTRY_PRACTICE
import com.lannozo.analytics.braze.BrazeCustomAttributes.PROFESSION_CODE
import com.lannozo.analytics.braze.BrazeCustomAttributes.PROFESSION_NAME
import com.lannozo.analytics.braze.BrazeCustomAttributes.SPECIALTY_CODE
import com.lannozo.analytics.braze.BrazeCustomAttributes.SPECIALTY_NAME
import com.lannozo.dtos.UserDto

object BrazeEvent {

    const val UPDATES_OPEN_EVENT = "Updates Opened"
    const val USER_REGISTERED = "User Registered"

    fun addEvent(context: Context, event: String, user: UserDto) {
        // A property is added only when its value is non-null. Specialty and profession ids are
        // sent as Int and the rest as strings, so a user with no specialty sends only the
        // remaining keys.
        val brazeProperties = BrazeProperties()

        user.country?.code?.let {
            brazeProperties.addProperty(COUNTRY_PRACTICE.attributeName, it)
        }
        user.specialty?.id?.toInt()?.let {
            brazeProperties.addProperty(SPECIALTY_CODE.attributeName, it)
        }
        user.specialty?.description?.let {
            brazeProperties.addProperty(SPECIALTY_NAME.attributeName, it)
        }
        user.profession?.id?.toInt()?.let {
            brazeProperties.addProperty(PROFESSION_CODE.attributeName, it)
        }
        user.profession?.description?.let {
            brazeProperties.addProperty(PROFESSION_NAME.attributeName, it)
        }
        Braze.getInstance(context).logCustomEvent(event, brazeProperties)
    }
}
