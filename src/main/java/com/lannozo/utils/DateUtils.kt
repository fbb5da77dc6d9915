/*
 * Date helpers: the current time, ISO 8601 UTC formatting, and calendar fields read in the
 * device's default time zone.
 */
package com.lannozo.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    /**
     * The Z is a literal, so this pattern only gives a correct result with the UTC zone set below.
     */
    private const val ISO_8601 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /** The current time in milliseconds, read from a calendar in the given time zone. */
    @JvmStatic
    fun getTimeInMillis(timeZone: String): Long? =
        Calendar.getInstance(TimeZone.getTimeZone(timeZone)).timeInMillis

    /** Formats epoch milliseconds as an ISO 8601 UTC time, e.g. 0 gives 1970-01-01T00:00:00.000Z. */
    @JvmStatic
    fun formatTimeStampToIso8601(timestamp: Long): String {
        // A new formatter on each call, so calls from several threads never share one
        // SimpleDateFormat.
        val format = SimpleDateFormat(ISO_8601, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(timestamp))
    }

    /**
     * The day of the month, starting at 1, in the default time zone.
     */
    @JvmStatic
    fun getDayFrom(date: Date): Int = field(date, Calendar.DAY_OF_MONTH)

    /** The month, 0-based (January is 0), as Calendar counts it. */
    @JvmStatic
    fun getMonthFrom(date: Date): Int = field(date, Calendar.MONTH)

    @JvmStatic
    fun getYearFrom(date: Date): Int = field(date, Calendar.YEAR)

    private fun field(date: Date, field: Int): Int {
        // Calendar.getInstance uses the default zone, so a date near midnight UTC can fall on a
        // different day than in its UTC form.
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(field)
    }
}
