/*
 * Holds the optional texts for a calendar alert and its two buttons.
 */
package com.lannozo.dtos

data class CalendarAlertDto(
    val cancelBtn: String? = null,
    val confirmationBtn: String? = null,
    val description: String? = null,
    val title: String? = null
)
