/*
 * Connects the app's user profile and push handling to the Braze SDK. The user id, standard
 * attributes and custom attributes are copied onto the current Braze user, either from shared
 * preferences or from a UserDto, and a flag is saved after each attribute pass. For icon badge
 * tracking, the custom notification factory gives every payload a badge number and, where a
 * campaign name exists, a category of the form CN=name|BN=count. The push event subscriber and
 * resetBadgeCounterOfBrazeSilentPush later read these categories back from the system's active
 * notifications to sum badge counts. Each badge change is passed to trackIconBadgeEvent, which
 * queues an InstrumentationWorker job with the before and after counts.
 */
package com.lannozo.analytics.braze

import android.app.NotificationManager
import android.content.Context
import android.service.notification.StatusBarNotification
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.braze.Braze
import com.braze.IBrazeNotificationFactory
import com.braze.enums.BrazePushEventType
import com.braze.enums.Month
import com.braze.enums.Month.APRIL
import com.braze.enums.Month.AUGUST
import com.braze.enums.Month.DECEMBER
import com.braze.enums.Month.FEBRUARY
import com.braze.enums.Month.JANUARY
import com.braze.enums.Month.JULY
import com.braze.enums.Month.JUNE
import com.braze.enums.Month.MARCH
import com.braze.enums.Month.MAY
import com.braze.enums.Month.NOVEMBER
import com.braze.enums.Month.OCTOBER
import com.braze.enums.Month.SEPTEMBER
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeNotificationFactory
import com.braze.push.BrazeNotificationUtils
import com.braze.support.BrazeLogger
import com.newrelic.agent.android.NewRelic
import com.lannozo.analytics.braze.BrazeCustomAttributes.COUNTRY_PRACTICE
import com.lannozo.analytics.braze.BrazeCustomAttributes.PROFESSION_CODE
import com.lannozo.analytics.braze.BrazeCustomAttributes.PROFESSION_NAME
import com.lannozo.analytics.braze.BrazeCustomAttributes.SPECIALTY_CODE
import com.lannozo.analytics.braze.BrazeCustomAttributes.SPECIALTY_NAME
import com.lannozo.analytics.instrumentation.IconBadgeTriggerType
import com.lannozo.analytics.instrumentation.IconBadgeTriggerType.APPOPENEDONICON
import com.lannozo.analytics.instrumentation.IconBadgeTriggerType.APPOPENEDONPUSH
import com.lannozo.analytics.instrumentation.IconBadgeTriggerType.PUSHDELETED
import com.lannozo.analytics.instrumentation.IconBadgeTriggerType.PUSHNOTIFICATION
import com.lannozo.analytics.instrumentation.IconBadgeUpdateType
import com.lannozo.analytics.instrumentation.IconBadgeUpdateType.INCREASE
import com.lannozo.analytics.instrumentation.IconBadgeUpdateType.RESET
import com.lannozo.dtos.UserDto
import com.lannozo.main.TonicApplication
import com.lannozo.newRelic.NewRelicManager
import com.lannozo.utils.DateUtils

object BrazeCore {

    const val BRAZE_PUSH = "braze_push"
    const val BRAZE_SOURCE = "braze_source"

    /**
     * Log tag built by the Braze logger helper; every Log.d call in this object uses it.
     */
    private val TAG: String? = BrazeLogger.getBrazeLogTag(BrazeCore::class.java)

    /**
     * Prefixes of the two segments of a notification category. The factory writes the category as
     * CN=<campaign>|BN=<badge>, and getCampaignName and getBadgeNumber split it on |. The CN=
     * prefix is also what marks a notification as counted for the badge.
     */
    private const val campaignNamePrefix = "CN="
    private const val badgeNumberPrefix = "BN="

    fun migrateToBrazeIfNeeded(context: Context) {
        val user = Braze.getInstance(context).currentUser
        // The check is true only for a non-null user whose id is non-null and empty. For a null
        // user, a null id or an id already set, the id is still set and a handled exception is
        // also recorded.
        if (user?.userId?.isEmpty() == true) {
            setUserId(context)
        } else {
            setUserId(context)
            NewRelic.recordHandledException(Exception("Braze user is null when try to set user id"))
        }
    }

    fun setUserId(context: Context) {
        // The Braze user id is the stored country code followed directly by the stored phone
        // number, with no separator, so code 34 and number 600111222 give 34600111222.
        val brazeUserId = TonicApplication.getPhoneCountryCodeFromSharedPreferences() + TonicApplication.getPhoneNumberFromSharedPreferences()
        setBrazeUserId(context, brazeUserId)
    }

    private fun setBrazeUserId(context: Context, userId: String) {
        // changeUser switches Braze's current user to this id. Later currentUser calls in
        // setAttributes and setCustomAttributes write to that user.
        Braze.getInstance(context).changeUser(userId)
    }

    fun setAttributes(context: Context, userDto: UserDto) {
        val user = Braze.getInstance(context).currentUser
        // Built the same way as the Braze user id, but from the DTO fields.
        val phone = userDto.phoneCountryCode + userDto.phone
        Braze.getInstance(context).currentUser?.setPhoneNumber(phone)
        Braze.getInstance(context).currentUser?.setFirstName(userDto.firstName)
        Braze.getInstance(context).currentUser?.setLastName(userDto.lastName)
        Braze.getInstance(context).currentUser?.setEmail(userDto.email)
        val day = DateUtils.getDayFrom(userDto.dateOfBirth)
        // getBrazeMonth reads the month as a 0-based index, so 0 maps to JANUARY. Any value
        // outside 0..11 also becomes JANUARY.
        val month = getBrazeMonth(DateUtils.getMonthFrom(userDto.dateOfBirth))
        val year = DateUtils.getYearFrom(userDto.dateOfBirth)
        Braze.getInstance(context).currentUser?.setDateOfBirth(year, month, day)
        // The flag is saved whether or not currentUser was null during the setter calls above.
        TonicApplication.saveBrazeAttributesSettedIntoSharedPreferences(true)
    }

    fun setCustomAttributes(context: Context, userDto: UserDto) {
        val user = Braze.getInstance(context).currentUser
        // Each attribute is sent only when its whole chain of values is non-null. Ids are
        // converted to Int first, while names and the country code go as strings.
        userDto.country?.code?.let {
            user?.setCustomUserAttribute(COUNTRY_PRACTICE.attributeName, it)
        }
        userDto.specialty?.description?.let {
            user?.setCustomUserAttribute(SPECIALTY_NAME.attributeName, it)
        }
        userDto.specialty?.id?.toInt()?.let {
            user?.setCustomUserAttribute(SPECIALTY_CODE.attributeName, it)
        }
        userDto.profession?.id?.toInt()?.let {
            user?.setCustomUserAttribute(PROFESSION_CODE.attributeName, it)
        }
        userDto.profession?.description?.let {
            user?.setCustomUserAttribute(PROFESSION_NAME.attributeName, it)
        }
        // Saved regardless of how many attributes were sent, including none.
        TonicApplication.saveBrazeCustomAttributesIntoSharedPreferences(true)
    }

    fun setCustomBrazeNotificationFactory() {
        // Runs for each incoming Braze push before it is shown. It normalises badgeNumber and
        // campaignName in the payload extras so the event subscriber can read them back later,
        // then lets the default Braze factory build the notification.
        Braze.customBrazeNotificationFactory = IBrazeNotificationFactory { appboyNotificationPayload: BrazeNotificationPayload ->

            val badgeNumberRaw = appboyNotificationPayload.brazeExtras.getString("badgeNumber")?.trim()
            var campaignNameRaw = appboyNotificationPayload.brazeExtras.getString("campaignName")?.trim()

            // On the silent channel a category is always written, with a placeholder campaign name
            // when none is given, so every such notification is counted by
            // getIconBadgeNotifications.
            if (appboyNotificationPayload.notificationChannelId == "icon_badge_silent_notification") {

                if (appboyNotificationPayload.titleText == " ") {
                    // A title of exactly one space gets the fixed notification id 10000.
                    appboyNotificationPayload.customNotificationId = 10000
                }

                // A missing, blank or non-numeric badgeNumber becomes 1, and the extras are
                // rewritten to "1" so the later toInt in the event handler sees a number. For
                // example, " 4 " trims to 4 and "four" falls back to 1.
                if (!badgeNumberRaw.isNullOrBlank()) {
                    try {
                        appboyNotificationPayload.notificationBadgeNumber = badgeNumberRaw.toInt()
                    } catch (e: Exception) {
                        appboyNotificationPayload.notificationBadgeNumber = 1
                        appboyNotificationPayload.brazeExtras.putString("badgeNumber", "1")
                    }
                } else {
                    appboyNotificationPayload.notificationBadgeNumber = 1
                    appboyNotificationPayload.brazeExtras.putString("badgeNumber", "1")
                }

                if (campaignNameRaw.isNullOrBlank()) {
                    campaignNameRaw = "Campaign name not specified"
                    appboyNotificationPayload.brazeExtras.putString("campaignName", "Campaign name not specified")
                }

                // For example, campaign Spring with badge 3 gives CN=Spring|BN=3.
                appboyNotificationPayload.notificationCategory = "$campaignNamePrefix$campaignNameRaw|$badgeNumberPrefix${appboyNotificationPayload.notificationBadgeNumber}"

            } else {
                // Other channels get the same badge normalisation as the silent channel.
                if (!badgeNumberRaw.isNullOrBlank()) {
                    try {
                        appboyNotificationPayload.notificationBadgeNumber = badgeNumberRaw.toInt()
                    } catch (e: Exception) {
                        appboyNotificationPayload.notificationBadgeNumber = 1
                        appboyNotificationPayload.brazeExtras.putString("badgeNumber", "1")
                    }
                } else {
                    appboyNotificationPayload.notificationBadgeNumber = 1
                    appboyNotificationPayload.brazeExtras.putString("badgeNumber", "1")
                }
                // A category is written only when a campaign name is given, so a notification
                // without one is left out of badge counts.
                if (!campaignNameRaw.isNullOrBlank()) {
                    appboyNotificationPayload.notificationCategory = "$campaignNamePrefix$campaignNameRaw|$badgeNumberPrefix${appboyNotificationPayload.notificationBadgeNumber}"
                }
            }

            // Return the appropriate notification object
            BrazeNotificationFactory.instance.createNotification(appboyNotificationPayload)
        }
    }

    fun subscribeToBrazePushNotificationEvents(context: Context) {

        Braze.getInstance(context).subscribeToPushNotificationEvents { event ->
            val payload = event.notificationPayload
            when (event.eventType) {
                BrazePushEventType.NOTIFICATION_RECEIVED -> {

                    Log.d(TAG, "Received push notification.")
                    NewRelicManager.trackAppScreenErrorCustomEvent("pushNotification", "Notification", "", "", "NOTIFICATION_RECEIVED")

                    // Badge tracking runs only when both extras are present and non-empty. For a
                    // non-silent push without a campaign name the factory adds no default, so such
                    // pushes are skipped here.
                    if (payload.brazeExtras.getString("campaignName") != null && payload.brazeExtras.getString("campaignName") != "" &&
                        payload.brazeExtras.getString("badgeNumber") != null && payload.brazeExtras.getString("badgeNumber") != ""
                    ) {

                        val statusNotifications = getIconBadgeNotifications(context)
                        // Sums the BN values of every active notification whose category carries
                        // CN=.
                        var activeNotifications = getBadgeNumberCount(statusNotifications)

                        // The received notification is treated as already counted, so its own
                        // badge number is subtracted to get the earlier total. With active badges
                        // 2 and 3 and this push carrying 3, now is 5 and before is 2.
                        val notificationsBefore = activeNotifications - payload.brazeExtras.getString("badgeNumber")!!.trim().toInt()
                        Log.d(TAG, "Active notifications Now (with campaign): $activeNotifications")
                        Log.d(TAG, "Active notifications Before (with campaign): $notificationsBefore")

                        val campaignName = payload.brazeExtras.getString("campaignName")!!
                        trackIconBadgeEvent(context, campaignName, notificationsBefore, activeNotifications, PUSHNOTIFICATION, INCREASE)
                    }
                }

                BrazePushEventType.NOTIFICATION_OPENED -> {

                    NewRelicManager.trackAppScreenErrorCustomEvent("pushNotification", "Notification", "", "", "NOTIFICATION_OPENED")

                    if (payload.brazeExtras.getString("campaignName") != null && payload.brazeExtras.getString("campaignName") != "" &&
                        payload.brazeExtras.getString("badgeNumber") != null && payload.brazeExtras.getString("badgeNumber") != ""
                    ) {

                        val statusNotifications = getIconBadgeNotifications(context)
                        var activeNotifications = getBadgeNumberCount(statusNotifications)

                        // The opened notification is treated as already gone, so its badge is
                        // added back. With 2 remaining and this push carrying 3, before is 5 and
                        // now is 2.
                        val notificationsBefore = activeNotifications + payload.brazeExtras.getString("badgeNumber")!!.trim().toInt()
                        Log.d(TAG, "Active notifications Now (with campaign): $activeNotifications")
                        Log.d(TAG, "Active notifications Before (with campaign): $notificationsBefore")

                        val campaignName = payload.brazeExtras.getString("campaignName")!!
                        trackIconBadgeEvent(context, campaignName, notificationsBefore, activeNotifications, APPOPENEDONPUSH, RESET)
                    }
                }

                BrazePushEventType.NOTIFICATION_DELETED -> {

                    Log.d(TAG, "Received push notification deleted intent.")
                    NewRelicManager.trackAppScreenErrorCustomEvent("pushNotification", "Notification", "", "", "NOTIFICATION_DELETED")

                    if (payload.brazeExtras.getString("campaignName") != null && payload.brazeExtras.getString("campaignName") != "" &&
                        payload.brazeExtras.getString("badgeNumber") != null && payload.brazeExtras.getString("badgeNumber") != ""
                    ) {

                        val statusNotifications = getIconBadgeNotifications(context)
                        var activeNotifications = getBadgeNumberCount(statusNotifications)

                        // Same arithmetic as the opened case; only the trigger type differs.
                        val notificationsBefore = activeNotifications + payload.brazeExtras.getString("badgeNumber")!!.trim().toInt()
                        Log.d(TAG, "Active notifications Now (with campaign): $activeNotifications")
                        Log.d(TAG, "Active notifications Before (with campaign): $notificationsBefore")

                        val campaignName = payload.brazeExtras.getString("campaignName")!!
                        trackIconBadgeEvent(context, campaignName, notificationsBefore, activeNotifications, PUSHDELETED, RESET)
                    }
                }

                else -> Log.d(TAG, String.format("Ignoring intent with unsupported action %s", event.eventType.toString()))
            }
        }
    }

    /**
     * Cancels every counted notification whose tickerText is a single space and records one badge
     * event per cancelled notification, with the running total stepping down. For example, a total
     * of 6 where two such notifications carry 2 and 3 gives events 6→4 and 4→1; the remaining 1
     * comes from notifications that were not cleared.
     */
    fun resetBadgeCounterOfBrazeSilentPush(context: Context) {
        val statusNotifications = getIconBadgeNotifications(context)
        // The running total starts from all counted notifications, not only the ones cleared
        // below.
        var activeNotifications = getBadgeNumberCount(statusNotifications)

        for (notification in statusNotifications) {
            if (notification.notification.tickerText == " ") {
                val activeNotificationsBefore = activeNotifications

                BrazeNotificationUtils.cancelNotification(context, notification.id)
                val badgeNumberForNotification = getBadgeNumber(notification.notification.category)
                activeNotifications -= badgeNumberForNotification

                Log.d(TAG, "Active notifications Now (with campaign): $activeNotifications")
                Log.d(TAG, "Active notifications Before (with campaign): $activeNotificationsBefore")

                val campaignName = getCampaignName(notification.notification.category)
                trackIconBadgeEvent(context, campaignName, activeNotificationsBefore, activeNotifications, APPOPENEDONICON, RESET)
            }
        }
    }

    private fun getIconBadgeNotifications(context: Context): List<StatusBarNotification> {
        // A null NotificationManager yields an empty list.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        val statusNotifications = manager?.activeNotifications ?: arrayOf()
        // Keeps only notifications whose category contains CN=, which also guarantees a non-null
        // category for getBadgeNumber and getCampaignName.
        val iconBadgeNotifications = statusNotifications.toList().filter { it.notification.category?.contains(campaignNamePrefix) == true }

        return iconBadgeNotifications
    }

    private fun getBadgeNumberCount(statusBarNotifications: List<StatusBarNotification>): Int {
        var result = 0
        for (notification in statusBarNotifications) {
            val category = notification.notification.category
            val badgeNumber = getBadgeNumber(category)
            result += badgeNumber
        }

        return result
    }

    private fun getCampaignName(property: String): String {
        // Takes the text before the first |, so a campaign name that itself contains | is cut
        // short.
        return property.split("|").first().removePrefix(campaignNamePrefix)
    }

    private fun getBadgeNumber(property: String): Int {
        // Takes the text after the last | and throws NumberFormatException when that text is not
        // an integer.
        return property.split("|").last().removePrefix(badgeNumberPrefix).toInt()
    }

    private fun getBrazeMonth(month: Int): Month {
        return when (month) {
            0 -> JANUARY
            1 -> FEBRUARY
            2 -> MARCH
            3 -> APRIL
            4 -> MAY
            5 -> JUNE
            6 -> JULY
            7 -> AUGUST
            8 -> SEPTEMBER
            9 -> OCTOBER
            10 -> NOVEMBER
            11 -> DECEMBER
            else -> JANUARY
        }
    }

    /**
     * Does nothing when notifications are disabled for the app. Otherwise it queues a one-time
     * InstrumentationWorker job that waits for a network connection. The job's input holds both
     * counts, the campaign name and the descriptions of the trigger and update types.
     */
    private fun trackIconBadgeEvent(context: Context, campaingName: String, counterBefore: Int, counterNow: Int, triggerType: IconBadgeTriggerType, updateType: IconBadgeUpdateType) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            val constraintBuilder = Constraints.Builder()
            constraintBuilder.setRequiredNetworkType(NetworkType.CONNECTED)
            val data: Data = workDataOf(
                "counter_before" to counterBefore,
                "counter_now" to counterNow,
                "trigger_type" to triggerType.description,
                "campaign_name" to campaingName,
                "update_type" to updateType.description
            )

            val workRequestBuilder = OneTimeWorkRequest.Builder(InstrumentationWorker::class.java)
            val workRequest = workRequestBuilder
                .setInputData(data)
                .setConstraints(constraintBuilder.build())
                .build()

            WorkManager.getInstance(context).enqueue(workRequest)
        }
    }
}
